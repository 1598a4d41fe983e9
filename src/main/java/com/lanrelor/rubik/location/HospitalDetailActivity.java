/*
 * Shows a hospital's details and offers three navigation buttons. onCreate binds the text views,
 * wires the buttons and starts a HospitalDetailTask with this activity as listener. The loaded
 * result arrives in onResult, which passes it to showDetail. showDetail fills the views, builds
 * the location model and sets ready; two of the buttons do nothing until that has happened.
 * getLoadResId and getContentResId give BaseLoadViewActivity the ids of the loading view and the
 * scrolling content.
 */
package com.lanrelor.rubik.location;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.location.model.HospitalDetail;
import com.lanrelor.rubik.location.model.HospitalLocationModel;
import com.lanrelor.rubik.location.task.HospitalDetailTask;
import com.lanrelor.rubik.location.utils.BaiduMapInit;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;

public class HospitalDetailActivity extends BaseLoadViewActivity {
    TextView nameView;
    TextView placeView;
    TextView trafficView;
    TextView webView;
    TextView phoneView;
    TextView departView;
    TextView descripView;

    /**
     * Set only by showDetail. It guards the two map buttons so they never start an activity with a
     * null locationModel.
     */
    boolean ready;
    HospitalLocationModel locationModel;

    /**
     * The result is cast to HospitalDetail, so the cast fails if the task delivers any other type.
     */
    @Override
    public final void onResult(Object result) {
        showDetail((HospitalDetail) result);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_hospital_description_1);

        nameView = (TextView) BK.findViewIn(this, R.id.hospital_detail_name);
        placeView = (TextView) BK.findViewIn(this, R.id.hospital_detail_place);
        trafficView = (TextView) BK.findViewIn(this, R.id.hospital_detail_traffic);
        webView = (TextView) BK.findViewIn(this, R.id.hospital_detail_web);
        phoneView = (TextView) BK.findViewIn(this, R.id.hospital_detail_phone);
        departView = (TextView) BK.findViewIn(this, R.id.hospital_detail_depart);
        descripView = (TextView) BK.findViewIn(this, R.id.hospital_detail_descrip);

        // This button opens JZZNActivity at once, without checking ready, because it passes no
        // extras.
        ImageButton navigationPerifheryButton = (ImageButton) findViewById(R.id.hospital_detail_navigation_perihery_jzdh);
        navigationPerifheryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(HospitalDetailActivity.this, JZZNActivity.class);
                HospitalDetailActivity.this.startActivity(i);
            }
        });

        // Both map buttons pass locationModel as the "model" extra. A tap before the detail has
        // loaded is dropped, not queued.
        findViewById(R.id.hospital_detail_navigation_perihery)
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (ready) {
                            Intent i = new Intent(HospitalDetailActivity.this, HospitalperiheryActivity.class);
                            i.putExtra("model", locationModel);
                            HospitalDetailActivity.this.startActivity(i);
                        }
                    }
                });
        findViewById(R.id.hospital_detail_navigation)
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (ready) {
                            Intent i = new Intent(HospitalDetailActivity.this, HospitalLocationActivity.class);
                            i.putExtra("model", locationModel);
                            HospitalDetailActivity.this.startActivity(i);
                        }
                    }
                });

        new HeaderView(this).setTitle(R.string.hospital_detail_title);
        // This activity is both the attached activity and the listener, so the result comes back
        // through onResult. request.request starts the only load.
        new HospitalDetailTask(this, this).request.request();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // State is only saved here; onCreate never restores it and always loads the detail again.
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    protected final int getLoadResId() {
        return R.id.hospital_detail_loading;
    }

    @Override
    protected final int getContentResId() {
        return R.id.hospital_detail_scroll;
    }

    public final void showDetail(HospitalDetail detail) {
        // The location model takes its coordinates, title and address from static fields, not from
        // detail, and a new model is built on each call.
        locationModel = new HospitalLocationModel();
        locationModel.latitude = BaiduMapInit.latitude;
        locationModel.longitude = BaiduMapInit.longitude;
        locationModel.title = BaiduMapInit.title;
        locationModel.address = BaiduMapInit.address;
        ready = true;
        nameView.setText(detail.hospitalName);
        placeView.setText(detail.address);
        trafficView.setText(detail.traffic);
        webView.setText(detail.webSite);
        phoneView.setText(detail.tel);
        departView.setText(detail.specialty);
        // description is rendered as HTML, so tags in it format the text; every other field is set
        // as plain text.
        descripView.setText(Html.fromHtml(detail.description));
        ready = true;
    }
}
