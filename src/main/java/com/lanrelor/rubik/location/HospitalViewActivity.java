/*
 * Shows a zoomable hospital floor-plan image and opens FloorListActivity for the area the user
 * taps. Tap positions from PhotoViewAttacher are scaled into the coordinate space of polygon areas
 * parsed from an XML resource, and the first area containing the point supplies the id and name
 * passed on. A header button opens the same list in a search mode, and the bitmap is recycled in
 * onDestroy.
 */
package com.lanrelor.rubik.location;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.pelvofen.widget.imagemap.ParseMap;
import com.pelvofen.widget.imagemap.PolyArea;

import java.util.ArrayList;
import java.util.Iterator;

import uk.co.senab.photoview.PhotoViewAttacher;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.utils.BitmapUtils;

public class HospitalViewActivity extends BaseActivity {

	ImageView imageView;

	/**
	 * 视图页面头
	 */
	private HeaderView headerView;


	/**
	 * Raw list of PolyArea items parsed from R.xml.hospital, tested in list order on each tap.
	 */
	ArrayList areas = null;

	private BitmapDrawable mapDrawable = null;
	private PhotoViewAttacher photoAttacher;

	/**
	 * Half the bitmap's width and height; taps are scaled by these, so area coordinates live in a
	 * space half the image's pixel size.
	 */
	int centerX;
	int centerY;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_hospital_view);
    // 初始化页面控件
		imageView = (ImageView) BK.findViewIn(HospitalViewActivity.this, R.id.hospital_view_image);
		// 初始化页面的头
		headerView = new HeaderView(HospitalViewActivity.this).setTitle(R.string.hospital_view_title);
		if (HospitalWebDetailActivity.showJavaScriptEnabled) {
			headerView.setRightSmallImage(R.drawable.ico_search_white);
		}
		//初始化地图
		mapDrawable = BitmapUtils.loadArgb4444Drawable(HospitalViewActivity.this, R.drawable.bg_hospital_floor);
		// Reads the size from the decoded bitmap, so it depends on the density at which the
		// drawable was loaded.
		centerX = mapDrawable.getBitmap().getWidth() / 2;
		centerY = mapDrawable.getBitmap().getHeight() / 2;
		
		// 解析医院地图信息
		areas = ParseMap.parse(this, R.xml.hospital);
		
		imageView.setImageDrawable(mapDrawable);
		photoAttacher = new PhotoViewAttacher(imageView);

		photoAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

			@Override
			public final void onPhotoTap(View view, float x, float yy) {

				x *= centerX;
				yy *= centerY;
				// 遍历areas查找点中区域
				boolean findFlag = false;
				PolyArea area = null;
				
				// Stops at the first area that contains the point, so when areas overlap the
				// earlier one in the XML wins.
				for (Iterator i = areas.iterator(); i.hasNext();) {
					area = (PolyArea) i.next();
					if (findFlag = area.contains(x, yy)) {
						break;
					}
				}

				// A tap outside every area does nothing.
				if (findFlag) {
					// 提供交互

					Intent it = new Intent(HospitalViewActivity.this,FloorListActivity.class);
					// Passes the area under the keys "id" and "keywrod", spelled as shown; the
					// receiving screen must read the same keys.
					it.putExtra("id", area.id);
					it.putExtra("keywrod", area.name);
					startActivity(it);
				}

			}
		});
		// Attached even when the search icon is not shown; it opens the list with type 1 instead
		// of an area.
		BK.findViewIn(HospitalViewActivity.this, R.id.header_right_small).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent it = new Intent(HospitalViewActivity.this,FloorListActivity.class);
				it.putExtra("type", 1);
				startActivity(it);
			}
		});

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Recycles the bitmap only if it still exists and has not already been recycled, then
		// drops the reference.
		if (mapDrawable != null) {
			if (mapDrawable.getBitmap() != null
					&& !mapDrawable.getBitmap().isRecycled()) {
				mapDrawable.getBitmap().recycle();
			}
			mapDrawable = null;
		}
	}
}
