/*
 * Shows one reservation or registration record chosen by the intent extras "type" and "id", and
 * lets the user cancel a reservation. onCreate sets the header and button text from registerType,
 * then sends UserBookHistoryDetailTask with the id. The model passed to onResult goes to
 * showDetail, which keeps orderNum and fills the key/value list. For type 0 the submit button
 * opens a confirmation dialog whose positive button sends CancelRegisterTask with that orderNum;
 * for type 1 it goes home, as Back does.
 */
package com.lanrelor.rubik.registration;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.github.dalvora.icepick.annotation.Icicle;
import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.registration.adapter.RegisterDetailKeyValueAdapter;
import com.lanrelor.rubik.registration.model.UserRegisterDetailModel;
import com.lanrelor.rubik.registration.task.CancelRegisterTask;
import com.lanrelor.rubik.registration.task.UserBookHistoryDetailTask;
import com.pelvofen.utils.ActivityUtils;
import com.pelvofen.widget.LinearListView;

import java.util.ArrayList;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;
import zj.health.patient.model.KeyValueModel;
import zj.health.patient.utils.UIHelper;

/**
 * 功能：/我的预约详情页面
 */
public class UserRegisterDetailActivity extends BaseLoadViewActivity implements DialogInterface.OnClickListener, View.OnClickListener {

    // UI references.
    Button submitButton;
    TextView registerTipView;
    LinearListView listView;

    @Icicle
    int registerType;

    /**
     * Server id of the record, sent as a long in the detail request; it is 0 when the intent has
     * no "id" extra.
     */
    @Icicle
    int registerId;

    public String cardNo;

    /**
     * Taken from the loaded detail and stays null until showDetail runs; it is the only value the
     * cancel request sends.
     */
    public String orderNum;

    private final String validFlag = "Y";

    private final String invalidFlag = "0";

    /**
     * Casts the result to UserRegisterDetailModel without a check, so whatever reports here must
     * deliver that type.
     */
    @Override
    public final void onResult(Object result) {
        UserRegisterDetailModel detail = (UserRegisterDetailModel) result;
        showDetail(detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_detail);

        // Set up the form.
        submitButton = (Button) BK.findViewIn(this, R.id.submit);
        registerTipView = (TextView) BK.findViewIn(this, R.id.register_tip);
        listView = (LinearListView) BK.findViewIn(this, R.id.list_view);
        submitButton.setOnClickListener(this);

        // On first launch the extras are read, defaulting to 0. After recreation the saved fields
        // are restored and the intent is not read again.
        if (savedInstanceState == null) {
            registerType = getIntent().getIntExtra("type", 0);
            registerId = getIntent().getIntExtra("id", 0);
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }

        switch (registerType) {
            case 0://预约
                new HeaderView(this).setTitle(R.string.register_info);
                submitButton.setText(R.string.register_cancle);
                break;
            case 1://挂号
                new HeaderView(this).showHomeButton().setTitle(R.string.register_info);
                submitButton.setText(R.string.back_home);
                break;
        }
        registerTipView.setText(R.string.register_detail_tag);
        // 发起请求
        UserBookHistoryDetailTask getDetailTask = new UserBookHistoryDetailTask(this, this);
        getDetailTask.request.add("id", (long) registerId);
        getDetailTask.request.request();
    }

    /**
     * Back always opens the home screen and closes this one.
     */
    @Override
    public void onBackPressed() {
        goHome();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    protected final int getLoadResId() {
        return R.id.register_detail_loading;
    }

    @Override
    protected final int getContentResId() {
        return R.id.register_detail_content;
    }

    /**
     * For a reservation the cancel button is hidden unless isAbleDelete is exactly "Y". For
     * example, "Y" keeps it, while "N", "0", "" or null hide it.
     */
    public final void showDetail(UserRegisterDetailModel detail) {

        orderNum = detail.orderNum;

        switch (registerType) {
            case 0:
                fillDetailList(detail);
                if (!validFlag.equals(detail.isAbleDelete) || invalidFlag.equals(detail.isAbleDelete)) {
                    submitButton.setVisibility(View.GONE);
                }
                break;
            case 1:
                fillDetailList(detail);
                break;
        }
    }

    /**
     * Rows are built in a fixed display order. The visit-time value is always a composed string;
     * for example, date D, begin 08:00 and end 08:30 give "D(08:00-08:30)".
     */
    private void fillDetailList(UserRegisterDetailModel detail) {
        ArrayList<KeyValueModel> models = new ArrayList<KeyValueModel>();
        KeyValueModel.addIfNotEmpty(models, getString(R.string.register_doctor_dept), detail.deptName);
        KeyValueModel.addIfNotEmpty(models, getString(R.string.register_doctor_name), detail.doctName);
        KeyValueModel.addIfNotEmpty(models, getString(R.string.register_doctor_look_time), detail.date + "(" + detail.beginTime + "-" + detail.endTime + ")");
        // The fee is tested before the unit is appended, because "元" alone would count as
        // non-empty. For example, fee "12" shows "12元", and an empty fee adds no row.
        if (!TextUtils.isEmpty(detail.fee)) {
            KeyValueModel.addIfNotEmpty(models, getString(R.string.register_patient_fee), detail.fee + "元");
        }
        KeyValueModel.addIfNotEmpty(models, getString(R.string.register_seq_code), detail.regNo);
        KeyValueModel.addIfNotEmpty(models, getString(R.string.register_patient_name) + "  ", detail.name);
        KeyValueModel.addIfNotEmpty(models, getString(R.string.user_treate_card_text), detail.treatmentCard);
        KeyValueModel.addIfNotEmpty(models, getString(R.string.register_patient_idcard), detail.idCard);
        KeyValueModel.addIfNotEmpty(models, getString(R.string.register_patient_phone), detail.phone);
        KeyValueModel.addIfNotEmpty(models, getString(R.string.register_patient_regid), detail.orderNum);
        KeyValueModel.addIfNotEmpty(models, getString(R.string.register_status) + "  ", detail.status);

        listView.setAdapter(new RegisterDetailKeyValueAdapter(this, models));
    }

    /**
     * Only the positive button on a reservation sends CancelRegisterTask, keyed by order_num.
     * Other buttons and type 1 do nothing.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (registerType) {
            case 0:
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    CancelRegisterTask cancelRegisterTask = new CancelRegisterTask(this, this);
                    String orderNum = this.orderNum;
                    cancelRegisterTask.request.add("order_num", orderNum);
                    cancelRegisterTask.request.request();
                }
                break;
            case 1:

                break;
        }
    }

    /**
     * Starts the class that AppContext reports as home, then finishes so this screen does not stay
     * underneath.
     */
    private void goHome() {
        ActivityUtils.startActivity(this, AppContext.getInstance().getHomeClass());
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit) {
            switch (registerType) {
                case 0://预约
                    // The dialog is created with this activity as its second argument, and
                    // onClick(DialogInterface, int) handles its buttons.
                    UIHelper.createRegisterDialog(this, this).show();
                    break;
                case 1://挂号
                    goHome();
                    break;
            }
        }
    }
}
