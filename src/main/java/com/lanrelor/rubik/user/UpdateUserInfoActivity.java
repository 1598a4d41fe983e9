package com.lanrelor.rubik.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.github.dalvora.icepick.annotation.Icicle;
import com.github.dalvora.icepick.bundle.Bundles;
import com.squareup.otto.Subscribe;
import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.user.event.RegisterSuccessEvent;
import com.lanrelor.rubik.user.task.GetUserInfoTask;
import com.lanrelor.rubik.user.task.UpdateUserInfoTask;
import com.pelvofen.valid.ValidUtils;

import zj.health.patient.BK;
import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.TextWatcherAdapter;
import zj.health.patient.utils.Toaster;

@SuppressWarnings("unused")
public class UpdateUserInfoActivity extends BaseLoadingActivity implements View.OnClickListener {

    @Icicle
    int fromPage;

    @Override
    public final void onResult(Object result) {}

    public EditText nameEdit;
    public EditText treateCardEdit;
    public EditText idCardEdit;
    public EditText addressEdit;

    public CheckBox maleCheck;
    public CheckBox femaleCheck;

    Button submitButton;

    ImageView caseImage;

    public AppConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_user_change_info);

        config = AppConfig.getInstance(this);
        if (UserCenterActivity.treateCardEnabled)
            findViewById(R.id.treate_sign).setVisibility(View.VISIBLE);
        submitButton = BK.findViewIn(this, R.id.submit);
        nameEdit = BK.findViewIn(this, R.id.user_update_name);
        treateCardEdit = BK.findViewIn(this, R.id.user_update_treate);
        idCardEdit = BK.findViewIn(this, R.id.user_update_idcard);
        addressEdit = BK.findViewIn(this, R.id.user_update_address);
        maleCheck = BK.findViewIn(this, R.id.user_update_sex);
        femaleCheck = BK.findViewIn(this, R.id.user_update_sex_1);
        caseImage = BK.findViewIn(this, R.id.trcard_case);
        if (UserCenterActivity.treateCardCaseEnabled) {
            caseImage.setVisibility(View.VISIBLE);
            caseImage.setOnClickListener(this);
        }
        submitButton.setOnClickListener(this);
        maleCheck.setOnClickListener(this);
        femaleCheck.setOnClickListener(this);

        String idCard = config.getSecureValue("id_card");
        String name = config.getSecureValue("real_name");
        String treateCard = config.getSecureValue("treate_card");
        String address = config.getSecureValue("addresss");

        addressEdit.setText(address);

        if ("1".equals(AppConfig.getValue("user_sex"))) {
            maleCheck.setChecked(true);
            femaleCheck.setChecked(false);
        } else {
            femaleCheck.setChecked(true);
            maleCheck.setChecked(false);
        }

        nameEdit.setText(name);
        idCardEdit.setText(idCard);
        treateCardEdit.setText(treateCard);

        new HeaderView(this).setTitle(R.string.user_change_info_title);

        if (savedInstanceState == null) {
            fromPage = getIntent().getIntExtra("from", 0);
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }

        nameEdit.addTextChangedListener(textWatcher);
        idCardEdit.addTextChangedListener(textWatcher);
        treateCardEdit.addTextChangedListener(textWatcher);
        addressEdit.addTextChangedListener(textWatcher);

        new GetUserInfoTask(this, this)
                .request.request();
    }

    // The treatment card is only required when that feature is turned on
    final boolean isInputValid() {
        return !(TextUtils.isEmpty(nameEdit.getText())
                || TextUtils.isEmpty(idCardEdit.getText())
                || TextUtils.isEmpty(addressEdit.getText().toString().trim())
                || (UserCenterActivity.treateCardEnabled && TextUtils.isEmpty(treateCardEdit.getText())));
    }

    private TextWatcherAdapter textWatcher = new TextWatcherAdapter() {
        @Override public void afterTextChanged(Editable s) {
            submitButton.setEnabled(isInputValid());
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        BusProvider.getBus().register(this);
        submitButton.setEnabled(isInputValid());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getBus().unregister(this);
    }

    @Subscribe
    public void success(RegisterSuccessEvent event) {
        config.putSecureValue("real_name", nameEdit.getText().toString());
        config.putSecureValue("id_card", idCardEdit.getText().toString());
        config.putSecureValue("treate_card", treateCardEdit.getText().toString());
        config.putSecureValue("addresss", addressEdit.getText().toString());
        config.putValue("user_sex", maleCheck.isChecked() ? "1" : "2");
        if (fromPage != 0)
            setResult(1003);
        finish();
    }

    @Override
    public void onClick(View v) {
        int clickId = v.getId();
        if (clickId == R.id.trcard_case) {
            startActivity(new Intent(this, TreateCardCaseActivity.class));
        } else if (clickId == R.id.submit) {
            if (!ValidUtils.isIdCard(idCardEdit)) {
                Toaster.showToastResId(this, R.string.valid_idcard);
                return;
            }
            UpdateUserInfoTask task = new UpdateUserInfoTask(this, this);
            task.request.add("name", nameEdit.getText().toString());
            task.request.add("treate_card", treateCardEdit.getText().toString());
            task.request.add("id_card", idCardEdit.getText().toString());
            task.request.add("sex", maleCheck.isChecked() ? "1" : "2");
            task.request.add("address", addressEdit.getText().toString());
            task.request.request();
        } else if (clickId == R.id.user_update_sex) {
            maleCheck.setChecked(true);
            femaleCheck.setChecked(false);
        } else if (clickId == R.id.user_update_sex_1) {
            femaleCheck.setChecked(true);
            maleCheck.setChecked(false);
        }
    }
}
