/*
 * Shows one doctor's profile: name, position, skills, clinic time, place, fee and a photo. The
 * doctor id comes from the class_id intent extra on first creation or from saved state afterwards.
 * A DoctorDetailTask is sent with that id on every onCreate, and its result arrives in onResult
 * and is drawn by showDetail. The load and content ids below point the base class at the loading
 * view and the scroll view.
 */
package com.lanrelor.rubik.doctor;

import android.os.Bundle;
import android.widget.TextView;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.doctor.model.DoctorDetail;
import com.lanrelor.rubik.doctor.task.DoctorDetailTask;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;
import zj.health.patient.utils.Utils;

public class DoctorDetailActivity extends BaseLoadViewActivity {

    /**
     * Despite its name, classId holds a doctor's id, as put in the intent by DoctorListActivity
     * and DoctorSearchFragment.
     */
    long classId;
    String className;
    NetworkedCacheableImageView doctorPhoto;
    TextView nameText;
    TextView positionText;
    TextView goodAtText;
    TextView outPatientTimeText;
    TextView outPatientPlaceText;
    TextView outPatientFeeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_doctor_detail);
        doctorPhoto = (NetworkedCacheableImageView) BK.findViewIn(this, R.id.doctor_detail_photo);
        nameText = (TextView) BK.findViewIn(this, R.id.doctor_detail_name);
        positionText = (TextView) BK.findViewIn(this, R.id.doctor_detail_position);
        goodAtText = (TextView) BK.findViewIn(this, R.id.doctor_detail_good_at);
        outPatientTimeText = (TextView) BK.findViewIn(this, R.id.doctor_detail_out_patient_time);
        outPatientPlaceText = (TextView) BK.findViewIn(this, R.id.doctor_detail_out_patient_place);
        outPatientFeeText = (TextView) BK.findViewIn(this, R.id.doctor_detail_out_patient_fee);

        if (savedInstanceState == null) {
            // Falls back to 0 when the extra is absent; className is null then.
            classId = getIntent().getLongExtra("class_id", 0);
            className = getIntent().getStringExtra("class_name");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }

        new HeaderView(this).setTitle(R.string.doctor_detail_title);
        DoctorDetailTask task = new DoctorDetailTask(this, this);
        task.request.add("id", Long.valueOf(classId));
        // The request is sent again on recreation, so the detail is reloaded rather than kept in
        // saved state.
        task.request.request();
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override protected int getLoadResId() {
        return R.id.doctor_detail_loading;
    }

    @Override protected int getContentResId() {
        return R.id.doctor_detail_scroll;
    }

    @Override public void onResult(Object r) {
        // The result is expected to be a DoctorDetail; any other type fails the cast.
        showDetail((DoctorDetail) r);
    }

    /**
     * Every text field of detail must be non-null, since each is trimmed before it is shown.
     */
    public void showDetail(DoctorDetail detail) {
        nameText.setText(detail.name.trim());
        positionText.setText(detail.position.trim());
        goodAtText.setText(detail.especialSkill.trim());
        outPatientTimeText.setText(detail.time.trim());
        outPatientPlaceText.setText(detail.place.trim());
        outPatientFeeText.setText(detail.registerFee.trim());
        PicassoBitmapOptions options = new PicassoBitmapOptions(doctorPhoto);
        // The placeholder comes from the current theme's bg_default_doctor attribute, so each
        // theme can supply its own image.
        options.placeholderResId = Utils.resolveViewAttrResId(doctorPhoto, R.attr.bg_default_doctor);
        doctorPhoto.loadImage(detail.photo, options);
    }
}
