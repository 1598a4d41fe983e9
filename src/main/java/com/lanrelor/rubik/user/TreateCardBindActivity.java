/*
 * Binds the treatment card passed under "data" once the user enters a valid ID card number. Submit
 * validates the number, then sends the card and ID number through TreateCardBindTask.
 * onBindSuccess shows a toast, sets RESULT_OK and finishes, while onResult ignores its argument.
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
 * 绑定就诊卡：输入就诊卡登记的身份证号验证
 */
public class TreateCardBindActivity extends BaseLoadingActivity implements View.OnClickListener {

    TreateCardModel card;
    EditText idCardEdit;

    @Override
    public final void onResult(Object result) {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_treate_card_bind);

        new HeaderView(this).setTitle(R.string.card_bind_type_1);

        // The "data" extra is required; without it the next line throws NullPointerException.
        card = getIntent().getParcelableExtra("data");
        ((TextView) BK.findViewIn(this, R.id.name)).setText(card.name);
        ((TextView) BK.findViewIn(this, R.id.treate_card)).setText(card.treateCard);
        idCardEdit = (EditText) BK.findViewIn(this, R.id.id_card);
        BK.findViewIn(this, R.id.submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Invalid input stops here with a toast, so no request is sent.
        if (!ValidUtils.isIdCard(idCardEdit)) {
            Toaster.showToastResId(this, R.string.valid_idcard);
            return;
        }
        TreateCardBindTask task = new TreateCardBindTask(this, this);
        task.putParam("treate_card", card.treateCard);
        task.putParam("id_card", idCardEdit.getText().toString());
        task.request.request();
    }

    public final void onBindSuccess() {
        Toaster.showToastResId(this, R.string.tip_bind_success);
        // RESULT_OK is what makes TreateCardCheckActivity close as well.
        setResult(RESULT_OK);
        finish();
    }
}
