package com.lanrelor.rubik.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.squareup.otto.Subscribe;
import com.lanrelor.rubik.user.event.RegisterSuccessEvent;
import com.lanrelor.rubik.user.task.UpdatePassTask;
import com.pelvofen.utils.AesUtils;
import com.pelvofen.valid.ValidUtils;

import zj.health.patient.BK;
import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.TextWatcherAdapter;
import zj.health.patient.utils.Toaster;

@SuppressWarnings("unused")
public class UpdatePassActivity extends BaseLoadingActivity {

    @Override
    public final void onResult(Object result) {}

    EditText oldPassEdit;
    EditText newPassEdit;
    EditText confirmPassEdit;

    Button submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_user_change_pass);

        new HeaderView(this).setTitle(R.string.user_change_pass_title);
        submitButton = BK.findViewIn(this, R.id.submit);
        oldPassEdit = BK.findViewIn(this, R.id.user_old_pass);
        newPassEdit = BK.findViewIn(this, R.id.user_new_pass);
        confirmPassEdit = BK.findViewIn(this, R.id.user_config_pass);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ValidUtils.isNotEmpty(oldPassEdit.getText().toString())
                        || !ValidUtils.isNotEmpty(newPassEdit.getText().toString())
                        || !ValidUtils.isNotEmpty(confirmPassEdit.getText().toString())) {
                    Toaster.showToastResId(UpdatePassActivity.this, R.string.valid_pass);
                    return;
                }

                if (!ValidUtils.isSame(newPassEdit.getText().toString(), confirmPassEdit.getText().toString())) {
                    Toaster.showToastResId(UpdatePassActivity.this, R.string.user_pass_not_same);
                    return;
                }
                // Both passwords are sent encrypted
                UpdatePassTask task = new UpdatePassTask(UpdatePassActivity.this, UpdatePassActivity.this);
                task.request.add("old_psw", AesUtils.sha256(oldPassEdit.getText().toString()));
                task.request.add("new_psw", AesUtils.sha256(newPassEdit.getText().toString()));
                task.request.request();
            }
        });

        oldPassEdit.addTextChangedListener(textWatcher);
        newPassEdit.addTextChangedListener(textWatcher);
        confirmPassEdit.addTextChangedListener(textWatcher);
    }

    final boolean isInputValid() {
        return !(TextUtils.isEmpty(oldPassEdit.getText())
                || TextUtils.isEmpty(newPassEdit.getText())
                || TextUtils.isEmpty(confirmPassEdit.getText()));
    }

    private TextWatcherAdapter textWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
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
    protected void onPause() {
        super.onPause();
        BusProvider.getBus().unregister(this);
    }

    @Subscribe public void success(RegisterSuccessEvent event) {
        setResult(1002);
        finish();
    }
}
