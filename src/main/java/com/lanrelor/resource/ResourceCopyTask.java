/*
 * Copies one raw resource into the file given as the first argument, in 2048-byte chunks. The
 * class extends AsyncTask, but AppContext calls doInBackground directly, so the copy runs on the
 * caller's thread. IOExceptions are printed and swallowed, and the method always returns null.
 */
package com.lanrelor.resource;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

class ResourceCopyTask extends AsyncTask<File, Void, Void> {
    private final int resourceId;
    final AppContext context;

    ResourceCopyTask(AppContext context, int resourceId) {
        this.context = context;
        this.resourceId = resourceId;
    }

    @Override
    protected Void doInBackground(File... params) {
        InputStream is = null;
        FileOutputStream os = null;

        try {
            is = context.getResources().openRawResource(resourceId);
            // Only the first file is used; an empty argument array throws
            // ArrayIndexOutOfBoundsException, which the IOException catch does not handle.
            File outputFile = params[0];

            byte[] buffer = new byte[2048];
            int size;

            os = new FileOutputStream(outputFile);

            // read returns -1 at end of stream; only size bytes of each chunk are written, so a
            // short final chunk adds no extra bytes.
            while ((size = is.read(buffer)) != -1) {
                os.write(buffer, 0, size);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
