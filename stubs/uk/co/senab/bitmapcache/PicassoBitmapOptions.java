/*
 * Stand-in for uk.co.senab.bitmapcache.PicassoBitmapOptions (the app's variant of the bitmap cache, not
 * available): how NetworkedCacheableImageView loads one image (size to decode, placeholder, error image).
 */
package uk.co.senab.bitmapcache;

import android.widget.ImageView;

public class PicassoBitmapOptions {

    /** The largest side decoded, in pixels. */
    private static final int MAX_SIZE = 2048;

    public String tag;
    public int targetHeight;
    public int targetWidth;
    public int errorResId;
    public int placeholderResId;
    public BitmapLruCache.RecyclePolicy recyclePolicy;

    public PicassoBitmapOptions(ImageView imageView) {
    }

    /** A size to decode to: the size asked for, at most MAX_SIZE. */
    public int limitSize(int size) {
        return Math.min(size, MAX_SIZE);
    }
}
