/*
 * Shows front and rear body images of one sex, lets the user flip sides, pick an age and switch
 * sex, and turns a tap inside a body region into a BodyEvent on the event bus. Each sex has an
 * image pair and polygon hot-area lists parsed from XML, which switchSex swaps together. Sex, age
 * and the tips flag are read from shared preferences when the view is created and written back in
 * onPause.
 */
package com.lanrelor.rubik.symptom;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrelor.rubik.symptom.event.BodyEvent;
import com.pelvofen.utils.NumberUtils;
import com.pelvofen.widget.imagemap.AnimationAply;
import com.pelvofen.widget.imagemap.ParseMap;
import com.pelvofen.widget.imagemap.PolyArea;
import com.pelvofen.widget.titlepup.ActionItem;
import com.pelvofen.widget.titlepup.TitlePopup;

import java.util.ArrayList;
import java.util.Iterator;

import uk.co.senab.photoview.PhotoViewAttacher;

import zj.health.patient.BK;
import zj.health.patient.BusProvider;
import zj.health.patient.activitys.base.BaseFragment;
import zj.health.patient.utils.BitmapUtils;
import zj.health.patient.utils.UIHelper;

public class BodyPhotoFragment extends BaseFragment implements TitlePopup.OnItemOnClickListener, PhotoViewAttacher.OnPhotoTapListener {
	ImageView infoIcon;
	ImageView frontPhoto, rearPhoto, sexImage;
	Button ageButton, flipButton;
	RelativeLayout sexPanel;
	PhotoViewAttacher frontAttacher, rearAttacher;
	TitlePopup agePopup;
	TextView genderText;
	private String ageFormat;
	private String[] ageOptions;
	private boolean isFemale, tipsShown;
	/**
	 * Position in the age popup; the shown and stored age is this value plus 16, so 0 means 16.
	 */
	private int selectedAge;
	/** 正面热区 **/
	private ArrayList frontAreas = null;
	/** 背面热区 **/
	private ArrayList rearAreas = null;
	/**
	 * The pair for the sex not on screen is recycled by switchSex, and all four are recycled by
	 * onDestroyView.
	 */
	private BitmapDrawable maleRearBitmap = null;
	private BitmapDrawable maleFrontBitmap = null;
	private BitmapDrawable femaleRearBitmap = null;
	private BitmapDrawable femaleFrontBitmap = null;

	public static BodyPhotoFragment newInstance() {
		BodyPhotoFragment fragment = new BodyPhotoFragment();
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		ageFormat = getActivity().getString(R.string.age);
		ageOptions = getActivity().getResources().getStringArray(R.array.symptom_ages);
		
		agePopup = new TitlePopup(getActivity(), R.layout.layout_symptom_age);
		agePopup.listener = this;
		agePopup.popupType = 4;
		agePopup.listViewId = R.id.list_view;
		agePopup.itemLayoutId = R.layout.list_item_symptom_age;
		agePopup.itemTextId = R.id.symptom_list_item_age;
		agePopup.setItems(ageOptions);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.layout_symptom_body_photo, container, false);
		
		sexPanel = (RelativeLayout) BK.findViewIn(view, R.id.sex_panel);
		ageButton = (Button) BK.findViewIn(view, R.id.symptom_age);
		sexImage = (ImageView) BK.findViewIn(view, R.id.symptom_sex);
		flipButton = (Button) BK.findViewIn(view, R.id.symptom_body_flip);
		frontPhoto = (ImageView) BK.findViewIn(view, R.id.symptom_photo_front);
		rearPhoto = (ImageView) BK.findViewIn(view, R.id.symptom_photo_rear);
		infoIcon = (ImageView) BK.findViewIn(view, R.id.info);
		genderText = (TextView) BK.findViewIn(view, R.id.gender);
		
		flipButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The visible side decides the flip: from the front it rotates by -90 toward the
				// rear and changes the button image, otherwise it rotates by 90 back to the front.
				if (frontPhoto.getVisibility() == View.VISIBLE) {
					AnimationAply.applyRotation(frontAttacher, rearAttacher,-90);
					flipButton.setBackgroundResource(R.drawable.btn_rotate_1);
				} else {
					AnimationAply.applyRotation(rearAttacher, frontAttacher,90);
					flipButton.setBackgroundResource(R.drawable.btn_rotate);
				}
			}
		});
		
		ageButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				agePopup.show(v, v);
			}
		});
		
		sexPanel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				switchSex();
			}
		});
		
		infoIcon.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showTips();
			}
		});
		
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// tipsShown was set from preferences in onViewCreated, which runs before this callback, so
		// the dialog follows the stored flag.
		if(tipsShown)
			showTips();
	}

	final void showTips() {
		UIHelper.createMessageDialog(getActivity(), R.string.symptom_tips, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).show();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		tipsShown = SharedPresUtils.isTipsShown(getActivity());
		isFemale = SharedPresUtils.isFemale(getActivity());
		// Negating first makes switchSex flip the flag back: a stored true becomes false here and
		// true again inside switchSex, so the flag ends equal to the stored value.
		isFemale = !isFemale;
		frontAttacher = new PhotoViewAttacher(frontPhoto);
		rearAttacher = new PhotoViewAttacher(rearPhoto);
		frontAttacher.setOnPhotoTapListener(this);
		rearAttacher.setOnPhotoTapListener(this);
		
		switchSex();
		ageButton.setText(String.format(ageFormat, SharedPresUtils.getAge(getActivity())));
		// Stored age text becomes the popup position by subtracting 16, e.g. a stored "30" gives
		// 14, which onPause writes back as "30".
		selectedAge = NumberUtils.toInt(SharedPresUtils.getAge(getActivity())) - 16;
	}
	
	/**
	 * Toggles the flag and loads the other image pair and hot areas; the new bitmaps are set on
	 * both views before the other pair is recycled, so neither view is left showing a recycled
	 * bitmap.
	 */
	public final void switchSex() {
		if (!isFemale) {
			isFemale = true;
			sexImage.setSelected(true);
			genderText.setText(R.string.sex_man);
			maleFrontBitmap = BitmapUtils.loadRgb565Drawable(getActivity(), R.drawable.man_body_up);
			maleRearBitmap = BitmapUtils.loadRgb565Drawable(getActivity(), R.drawable.man_body_down);
			frontPhoto.setImageDrawable(maleFrontBitmap);
			rearPhoto.setImageDrawable(maleRearBitmap);
			
			BitmapUtils.recycleDrawable(femaleFrontBitmap);
			BitmapUtils.recycleDrawable(femaleRearBitmap);
			
			// Hot areas are replaced together with the images, so taps are tested against the
			// polygons of the pair now shown.
			frontAreas = ParseMap.parse(getActivity(), R.xml.man_up);
			rearAreas = ParseMap.parse(getActivity(), R.xml.man_down);
		} else {
			isFemale = false;
			sexImage.setSelected(false);
			genderText.setText(R.string.sex_feman);
			femaleFrontBitmap = BitmapUtils.loadRgb565Drawable(getActivity(), R.drawable.women_body_up);
			femaleRearBitmap = BitmapUtils.loadRgb565Drawable(getActivity(), R.drawable.women_body_down);
			frontPhoto.setImageDrawable(femaleFrontBitmap);
			rearPhoto.setImageDrawable(femaleRearBitmap);
			
			BitmapUtils.recycleDrawable(maleFrontBitmap);
			BitmapUtils.recycleDrawable(maleRearBitmap);
			
			frontAreas = ParseMap.parse(getActivity(), R.xml.women_up);
			rearAreas = ParseMap.parse(getActivity(), R.xml.women_down);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Writing on each pause lets the next onViewCreated restore the same sex, age and tips
		// state.
		SharedPresUtils.saveTipsShown(getActivity());
		SharedPresUtils.saveFemale(getActivity(), isFemale);
		SharedPresUtils.saveAge(getActivity(), String.valueOf(selectedAge + 16));
		// A showing popup is dismissed so its window does not stay up over the paused screen.
		if(agePopup!=null&&agePopup.isShowing())
			agePopup.dismiss();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		BK.bindObject(this);
		BitmapUtils.recycleDrawable(femaleFrontBitmap);
		BitmapUtils.recycleDrawable(femaleRearBitmap);
		BitmapUtils.recycleDrawable(maleFrontBitmap);
		BitmapUtils.recycleDrawable(maleRearBitmap);
		frontAttacher = null;
		rearAttacher = null;
	}
	
	@Override
    public final void onPhotoTap(View view, float x, float y) {
		
		// scale the relative tap position to the image map's coordinates
		x = x * 319;
		// For example a tap at relative (0.5, 0.25) becomes (159.5, 145).
		y = y * 580;
		
		boolean isOnRegion = false;
		PolyArea part = null;
		
		// Only the list for the side currently visible is searched, and the first polygon
		// containing the point ends the search.
		ArrayList items = frontPhoto.getVisibility() == View.VISIBLE ? frontAreas : rearAreas;
		for (Iterator localIterator = items.iterator();localIterator.hasNext();) {
			part = (PolyArea) localIterator.next();
			
			if (isOnRegion = part.contains(x, y))
				break;
		}
		// part still holds the last polygon tried when none matched, so the flag, not part,
		// decides whether an event is posted.
		if (isOnRegion) {
			BodyEvent event = new BodyEvent(part.id, part.name);
	        BusProvider.getBus().post(event);
		}
	}

	@Override
	public final void onItemClick(ActionItem item, int position) {
		// The popup position is stored directly and the button shows it plus 16, e.g. position 4
		// shows age 20.
		selectedAge = position;
		ageButton.setText(String.format(ageFormat, String.valueOf(selectedAge + 16)));
	}
}
