/*
 * Persists home-pager items in the pictrue_config preferences file and reads them back.
 * saveHomePagerItems wraps each JSON object in a HomePagerAdapter$HomePagerItem and
 * Java-serialises it. It stores the Base64 text under item0, item1 and so on, with the count under
 * top_count. loadHomePagerItems reverses this, putting each item into the SparseArray at its
 * index, and stops at the first item that fails to decode.
 */
package com.lanrelor.rubik;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.SparseArray;

import com.lanrelor.rubik.adapter.HomePagerAdapter$HomePagerItem;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

import org.json.JSONArray;

public class HomePageConfig {

    public static void saveHomePagerItems(Context context, JSONArray items) {
        // A null list or context makes this a no-op.
        if (items != null && context != null) {
            SharedPreferences sp = context.getSharedPreferences("pictrue_config", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            try {
                // All items go into one editor, so nothing reaches disk unless the whole loop
                // succeeds; an IOException skips the commit.
                for (int i = 0, l = items.length(); i < l; i++) {
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    ObjectOutputStream oos = new ObjectOutputStream(bos);
                    oos.writeObject(new HomePagerAdapter$HomePagerItem(items.optJSONObject(i)));
                    String base64 = Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
                    editor.putString("item" + i, base64);
                }
                // Keys left from an earlier, longer save stay in the file but are never read,
                // because loading stops at top_count.
                editor.putInt("top_count", items.length());
                editor.commit();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void loadHomePagerItems(Context context, SparseArray items) {
        SharedPreferences sp = context.getSharedPreferences("pictrue_config", Context.MODE_PRIVATE);
        // With no saved count the loop does not run and items is left unchanged.
        int size = sp.getInt("top_count", 0);

        for (int i = 0; i < size; i++) {
            try {
                String item = sp.getString("item" + i, null);
                // If the key is absent, item is null and getBytes throws NullPointerException,
                // which is not among the caught types.
                byte[] buff = Base64.decode(item.getBytes(), Base64.DEFAULT);
                ByteArrayInputStream bais = new ByteArrayInputStream(buff);
                ObjectInputStream ois = new ObjectInputStream(bais);
                items.put(i, (HomePagerAdapter$HomePagerItem) ois.readObject());
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
                // Stopping keeps the items already placed in the array and leaves the later
                // indexes empty.
                break;
            } catch (IOException e) {
                e.printStackTrace();
                break;
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                break;
            }
        }
    }
}
