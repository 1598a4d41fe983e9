/*
 * Decodes drawable resources into lower-memory bitmap formats and frees bitmaps held by drawables.
 * Both loaders share decodeResource, which streams the raw resource through BitmapFactory with a
 * chosen pixel config. The result is wrapped in a BitmapDrawable tied to the context's resources.
 */
package zj.health.patient.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.lanrelor.resource.AppConfig;

import java.io.IOException;
import java.io.InputStream;

/**
 * 
 * 图片处理类
 * 
 */
public final class BitmapUtils {

	// 是否为调试模式
	private static final boolean isDebug = AppConfig.debugMode;

	// 回收资源中的图片
	public static void recycleDrawable(BitmapDrawable bitmapDrawable) {
		// Skips null drawables, drawables without a bitmap and bitmaps already recycled, so
		// calling it twice on the same drawable is harmless.
		if (bitmapDrawable != null && bitmapDrawable.getBitmap() != null
				&& !bitmapDrawable.getBitmap().isRecycled()) {
			bitmapDrawable.getBitmap().recycle();
		}
	}

	/**
	 * 读取ARGB4444Drawable图片
	 * 
	 * @param context
	 *            上下文引用，是BitmapDrawable依附的资源源泉
	 * @param id
	 *            资源ID
	 * @return 返回占用内存比较小，质量没有万全的BitmapDrawable
	 */
	@SuppressWarnings("deprecation")
	public static BitmapDrawable loadArgb4444Drawable(Context context, int id) {
		return new BitmapDrawable(context.getResources(), decodeResource(
				context, id, Bitmap.Config.ARGB_4444));
	}

	/**
	 * 读取RGB565Drawable图片
	 * 
	 * @param context
	 *            上下文引用，是BitmapDrawable依附的资源源泉
	 * @param id
	 *            资源ID
	 * @return 返回占用内存相比ARGB4444Drawable比较大，且质量比较好的BitmapDrawable
	 */
	@SuppressWarnings("deprecation")
	public static BitmapDrawable loadRgb565Drawable(Context context, int id) {
		return new BitmapDrawable(context.getResources(), decodeResource(
				context, id, Bitmap.Config.RGB_565));
	}

	private static Bitmap decodeResource(Context context, int id, Bitmap.Config config) {
		final BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
		// ARGB_4444 keeps alpha at 16 bits per pixel, while RGB_565 drops alpha, also at 16 bits,
		// against 32 bits for ARGB_8888.
		bitmapOptions.inPreferredConfig = config;
		bitmapOptions.inPurgeable = true;
		bitmapOptions.inInputShareable = true;

		InputStream in = context.getResources().openRawResource(id);
		try {
			return BitmapFactory.decodeStream(in, null, bitmapOptions);
		} finally {
			try {
				// Closing in finally releases the resource stream whether decoding succeeds or
				// throws; a failure to close is ignored.
				in.close();
			} catch (IOException e) {
			}
		}
	}

}
