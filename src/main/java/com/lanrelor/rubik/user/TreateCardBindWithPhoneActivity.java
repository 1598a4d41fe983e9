/*
 * Binds the treatment card passed under "data" after the user enters a valid phone number. Submit
 * checks the number, then sends the card number and phone through TreateCardBindTask.
 * onBindSuccess shows a toast, sets RESULT_OK and finishes, while onResult does nothing.
 */
package com.lanrelor.rubik.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrelor.rubik.user.task.TreateCardBindTask;
import com.pelvofen.valid.ValidUtils;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.model.TreateCardModel;
import zj.health.patient.utils.Toaster;

/**
 * 绑定就诊卡：输入就诊卡登记的手机号验证
 */
public class TreateCardBindWithPhoneActivity extends BaseLoadingActivity implements View.OnClickListener {

    TreateCardModel card;
    EditText phoneEdit;

    @Override
    public final void onResult(Object result) {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_treate_card_bind_phone);

        new HeaderView(this).setTitle(R.string.card_bind_type_2);

        // Requires the "data" extra; a missing card throws NullPointerException on the next line.
        card = getIntent().getParcelableExtra("data");
        ((TextView) BK.findViewIn(this, R.id.name)).setText(card.name);
        ((TextView) BK.findViewIn(this, R.id.treate_card)).setText(card.treateCard);
        phoneEdit = (EditText) BK.findViewIn(this, R.id.phone);
        BK.findViewIn(this, R.id.submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Checks the text before any request; a failure only shows a toast.
        if (!ValidUtils.isValidPhone(phoneEdit.getText().toString())) {
            Toaster.showToastResId(this, R.string.valid_phone);
            return;
        }
        TreateCardBindTask task = new TreateCardBindTask(this, this);
        task.putParam("treate_card", card.treateCard);
        // The raw text, untrimmed, is sent as the phone.
        task.putParam("phone", phoneEdit.getText().toString());
        task.request.request();
    }

    public final void onBindSuccess() {
        Toaster.showToastResId(this, R.string.tip_bind_success);
        // The caller reads RESULT_OK as a successful bind, and TreateCardCheckActivity then
        // finishes too.
        setResult(RESULT_OK);
        finish();
    }
}
