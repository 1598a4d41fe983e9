/*
 * Stand-in for uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView (the app's variant of the bitmap
 * cache, not available): an image view that shows the placeholder, then the image at the URL it is given,
 * taken from (or downloaded into) the served BitmapLruCache that the application hands out.
 */
package uk.co.senab.bitmapcache.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import uk.co.senab.bitmapcache.BitmapLruCache;
import uk.co.senab.bitmapcache.CacheableBitmapDrawable;
import uk.co.senab.bitmapcache.CacheableImageView;
import uk.co.senab.bitmapcache.PicassoBitmapOptions;

public class NetworkedCacheableImageView extends CacheableImageView {

    /** Implemented by the application: the bitmap cache shared by all image views. */
    public interface BitmapLruCacheListener {
        BitmapLruCache getBitmapCache();
    }

    private String url;

    public NetworkedCacheableImageView(Context context) {
        super(context);
    }

    public NetworkedCacheableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadImage(final String url, final PicassoBitmapOptions options) {
        this.url = url;
        final BitmapLruCache cache = ((BitmapLruCacheListener) getContext().getApplicationContext()).getBitmapCache();
        CacheableBitmapDrawable cached = TextUtils.isEmpty(url) ? null : cache.getFromMemoryCache(url);
        if (cached != null) {
            setImageDrawable(cached);
            return;
        }
        if (TextUtils.isEmpty(url)) {
            setImageResource(options.errorResId != 0 ? options.errorResId : options.placeholderResId);
            return;
        }
        setImageResource(options.placeholderResId);
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread() {
            @Override
            public void run() {
                CacheableBitmapDrawable drawable = null;
                try {
                    drawable = cache.getFromDiskCache(url, null);
                    if (drawable == null) {
                        drawable = cache.put(url, decode(download(url), options));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final CacheableBitmapDrawable loaded = drawable;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!url.equals(NetworkedCacheableImageView.this.url)) {
                            return;
                        }
                        if (loaded != null) {
                            setImageDrawable(loaded);
                        } else if (options.errorResId != 0) {
                            setImageResource(options.errorResId);
                        }
                    }
                });
            }
        }.start();
    }

    private static byte[] download(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            try (InputStream in = connection.getInputStream()) {
                return in.readAllBytes();
            }
        } finally {
            connection.disconnect();
        }
    }

    /** Decodes the image, sampled down to about the target size when one is given. */
    private static Bitmap decode(byte[] data, PicassoBitmapOptions options) {
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, decode);
        int sample = 1;
        while (options.targetWidth > 0 && options.targetHeight > 0
                && decode.outWidth / (sample * 2) >= options.targetWidth
                && decode.outHeight / (sample * 2) >= options.targetHeight) {
            sample *= 2;
        }
        decode.inJustDecodeBounds = false;
        decode.inSampleSize = sample;
        return BitmapFactory.decodeByteArray(data, 0, data.length, decode);
    }
}
