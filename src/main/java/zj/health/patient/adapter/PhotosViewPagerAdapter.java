/*
 * ViewPager adapter that shows one full-screen photo per URL. Each page is a new
 * PhotoCacheImageView added to the container and loaded with placeholder and error drawables and
 * with target sizes derived from the screen; destroyItem removes it again. The page object is the
 * view itself, which is why isViewFromObject compares identities.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

import com.lanrelor.resource.R$drawable;
import com.pelvofen.utils.Utils;
import com.pelvofen.widget.PhotoCacheImageView;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;

public class PhotosViewPagerAdapter extends PagerAdapter {
	private String[] urls;
	private final int screenWidth, screenHeight;

	public PhotosViewPagerAdapter(Context context, String[] actura) {
		// A null array becomes empty, so getCount returns 0 instead of failing.
		if (actura == null){
			urls = new String[]{};
		} else{
			this.urls = actura;
		}
		// Screen size is read once here, and pages created later reuse these values.
		this.screenWidth = Utils.getScreenWidth(context);
		this.screenHeight = Utils.getScreenHeight(context);
	}

	@Override
	public final int getCount() {
		return urls.length;
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		PhotoCacheImageView imageView  = new PhotoCacheImageView(container.getContext()) ;
		container.addView(imageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		String url = urls[position];
		PicassoBitmapOptions options = new PicassoBitmapOptions(imageView);
		options.placeholderResId = R$drawable.ico_image_default;
		options.errorResId = R$drawable.ico_image_error;
		options.targetWidth = options.limitSize(screenWidth);
		options.targetHeight = options.limitSize(screenHeight);
		// Every page load shares the same tag, the class's simple name.
		options.tag = PhotosViewPagerAdapter.class.getSimpleName();
		imageView.loadImage(url, options);
		return imageView;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View)object);
	}
}
