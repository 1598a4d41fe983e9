/*
 * Shows one floor image chosen by the intent's "position" extra, which defaults to 0. Position 0
 * shows d5 and positions 1 to 4 show d1 to d4; any other value leaves the image view as the layout
 * defines it.
 */
package com.lanrelor.rubik.location;

import android.os.Bundle;
import android.widget.ImageView;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

public class HospitalViewShowImgActivity extends BaseActivity{

	
	/**
	 * Floor index taken from the intent in onCreate; the helper class above saves and restores it.
	 */
	int position;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_view_img);
		new HeaderView(HospitalViewShowImgActivity.this).setTitle(R.string.hospital_view_title);
		
		ImageView ivImg;
		
		position = getIntent().getIntExtra("position", 0);
		
		ivImg = (ImageView) findViewById(R.id.iv_hospital_floor);
		
		switch (position) {
		case 0:
			ivImg.setImageResource(R.drawable.d5);
			break;
		case 1:
			ivImg.setImageResource(R.drawable.d1);
			break;
		case 2:
			ivImg.setImageResource(R.drawable.d2);
			break;
		case 3:
			ivImg.setImageResource(R.drawable.d3);
			break;
		case 4:
			ivImg.setImageResource(R.drawable.d4);
			break;
		default:
			break;
		}
	}

}
