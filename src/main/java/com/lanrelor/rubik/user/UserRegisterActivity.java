/*
 * Runs the screen that either registers a new account or, when the launching intent's action is
 * "forget_pswd", resets a password, using the same phone, verification code and password fields.
 * The get-code button checks the phone number, sends a PhoneValidTask and starts a 60-second
 * TimeCount. The submit button checks the phone, the password and the confirmation, then sends a
 * ResetPassTask or a UserRegisterTask. TimeCount and phoneWatcher share the counting flag, so
 * typing never re-enables the button during a countdown. The activity listens on the bus only
 * between onResume and onPause; a RegisterSuccessEvent opens LoginActivity with the phone and
 * closes this screen.
 */
package com.lanrelor.rubik.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.squareup.otto.Subscribe;
import com.lanrelor.rubik.user.event.RegisterSuccessEvent;
import com.lanrelor.rubik.user.task.PhoneValidTask;
import com.lanrelor.rubik.user.task.ResetPassTask;
import com.lanrelor.rubik.user.task.UserRegisterTask;
import com.pelvofen.utils.ActivityUtils;
import com.pelvofen.utils.AesUtils;
import com.pelvofen.valid.ValidUtils;

import zj.health.patient.BK;
import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.TextWatcherAdapter;
import zj.health.patient.utils.TextWatcherFactory;
import zj.health.patient.utils.Toaster;

public class UserRegisterActivity extends BaseLoadingActivity {
    /**
     * Made visible only when UserCenterActivity.doctorCodeEnabled is set; the same flag decides
     * whether submit sends the doctor code.
     */
    LinearLayout doctorArea;
    EditText doctorCodeEdit;

    Button getCodeButton;
    EditText phoneEdit;
    EditText passEdit;
    EditText verEdit;
    EditText confirmPassEdit;
    Button submitButton;
    /**
     * Replaced by a new timer on each accepted get-code tap and cancelled in onDestroy.
     */
    TimeCount timeCount;

    // "forget_pswd" switches the screen from registration to password reset
    String action;

    private TextWatcherFactory watcherFactory;

    /**
     * Set to true by TimeCount.onTick and back to false by onFinish; while it is true,
     * phoneWatcher leaves the get-code button alone.
     */
    boolean counting = false;

    /**
     * Holds the countdown label format, loaded in onCreate and filled with the remaining seconds
     * on every tick.
     */
    String getCodeFormat;
    /**
     * Enables the get-code button only when the phone field is non-empty, except during a
     * countdown, when the timer owns the button.
     */
    private TextWatcher phoneWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            if (!counting) {
                updateGetCodeButton();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_user_register);
        Intent intent = getIntent();
        action = intent.getAction();

        doctorArea = BK.findViewIn(this, R.id.area_doc_code);
        doctorCodeEdit = BK.findViewIn(this, R.id.user_doctor_code);

        if (UserCenterActivity.doctorCodeEnabled) {
            doctorArea.setVisibility(View.VISIBLE);
        }


        getCodeButton = BK.findViewIn(this, R.id.user_config_num);
        phoneEdit = BK.findViewIn(this, R.id.user_phone);
        passEdit = BK.findViewIn(this, R.id.user_pass);
        verEdit = BK.findViewIn(this, R.id.user_ver);
        confirmPassEdit = BK.findViewIn(this, R.id.user_config_pass);

        submitButton = BK.findViewIn(this, R.id.submit);
        HeaderView header = new HeaderView(this);
        // The action chosen here also decides, in both click listeners, which request is sent.
        if ("forget_pswd".equals(action)) {
            header.setTitle(com.lanrelor.rubik.user.R.string.user_forget_pass);
            submitButton.setText(com.lanrelor.rubik.user.R.string.submit);
        } else {
            header.setTitle(com.lanrelor.rubik.user.R.string.user_register_title_1);
        }
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks stop at the first failure, in this order: phone, password, then matching
                // confirmation, each with its own toast. The verification code field is not
                // checked here.
                if (!ValidUtils.isValidPhone(phoneEdit.getText().toString())) {
                    Toaster.showToastResId(UserRegisterActivity.this, R.string.valid_phone);
                } else if (!ValidUtils.isValidPassword(passEdit.getText().toString())) {
                    Toaster.showToastResId(UserRegisterActivity.this, R.string.valid_pass);
                } else if (!ValidUtils.isSame(passEdit.getText().toString(), confirmPassEdit.getText().toString())) {
                    Toaster.showToastResId(UserRegisterActivity.this, R.string.valid_pass_same);
                } else if ("forget_pswd".equals(action)) {
                    ResetPassTask task = new ResetPassTask(UserRegisterActivity.this, UserRegisterActivity.this);
                    String phone = phoneEdit.getText().toString();
                    String valid = verEdit.getText().toString();
                    String pass = passEdit.getText().toString();
                    task.request.add("phone", phone);
                    task.request.add("valid", valid);
                    // The password is passed through AesUtils.sha256 before sending, in both the
                    // reset and register branches.
                    task.request.add("password", AesUtils.sha256(pass));
                    task.request.request();
                } else {
                    UserRegisterTask task = new UserRegisterTask(UserRegisterActivity.this, UserRegisterActivity.this);
                    String phone = phoneEdit.getText().toString();
                    String pass = passEdit.getText().toString();
                    String valid = verEdit.getText().toString();
                    task.request.add("phone", phone);
                    task.request.add("password", AesUtils.sha256(pass));
                    task.request.add("valid", valid);
                    // The doctor code is sent only when its area was made visible, so the request
                    // matches what the user could fill in.
                    if (UserCenterActivity.doctorCodeEnabled){
                        task.request.add("doctor", doctorCodeEdit.getText().toString());
                    }

                            // The request is sent directly through the task's public request,
                            // without calling execute.
                            task.request.request();
                }
            }
        });

        getCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ValidUtils.isValidPhone(phoneEdit.getText().toString())) {
                    Toaster.showToastResId(UserRegisterActivity.this, R.string.valid_phone);
                } else {
                    String phone = phoneEdit.getText().toString();
                    if ("forget_pswd".equals(action)) {
                        // Type "1" asks for a password-reset code and type "0" for a registration
                        // code; the same phone check as submit runs first.
                        new PhoneValidTask(UserRegisterActivity.this, UserRegisterActivity.this).setPhoneAndType(phone, "1").execute();
                    } else {
                        new PhoneValidTask(UserRegisterActivity.this, UserRegisterActivity.this).setPhoneAndType(phone, "0").execute();
                    }
                    // The first onTick runs almost at once and disables the button, so no second
                    // tap can get through until onFinish.
                    timeCount = new TimeCount(UserRegisterActivity.this);
                    timeCount.start();
                }

            }
        });
        watcherFactory = new TextWatcherFactory();
        getCodeFormat = getString(R.string.user_next_times);

        // Lets the factory enable submit based on these four fields. The doctor code field is not
        // watched.
        watcherFactory.addEditText(phoneEdit).addEditText(verEdit).addEditText(passEdit).addEditText(confirmPassEdit);
        watcherFactory.setSubmitButton(submitButton);

        // Added on its own, separately from the factory, because it drives the get-code button
        // rather than submit.
        phoneEdit.addTextChangedListener(phoneWatcher);
    }

    /**
     * onResume also calls this during a countdown and may re-enable the button; the next onTick
     * disables it again within a second.
     */
    final void updateGetCodeButton() {
        getCodeButton.setEnabled(!TextUtils.isEmpty(phoneEdit.getText()));
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the ticks, which would otherwise keep writing to this destroyed
        // activity's button.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the bus registration lasts only while resumed, a RegisterSuccessEvent posted
        // while paused does not reach success.
        BusProvider.getBus().register(this);
        watcherFactory.updateSubmitState();
        updateGetCodeButton();
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getBus().unregister(this);
    }

    @Subscribe
    public void success(RegisterSuccessEvent registerSuccessEvent) {
        ActivityUtils.startActivity(this, LoginActivity.class, new ActivityUtils.OnIntentPutListener() {
            @Override
            public void onIntentPut(Intent intent) {
                intent.putExtra("phone", phoneEdit.getText().toString());
            }
        });
        finish();

    }

    @Override
    public final void onResult(Object response) {

    }

    // Locks the verification code button for 60 seconds and shows the remaining time
    static class TimeCount extends CountDownTimer {

        /**
         * As a static nested class, the timer reaches the activity only through this explicit
         * reference.
         */
        final UserRegisterActivity activity;

        public TimeCount(UserRegisterActivity registerActivity) {
            // Counts down 60000 ms in 1000 ms steps.
            super(60 * 1000, 1000);
            activity = registerActivity;
        }

        @Override
        public void onFinish() {
            activity.getCodeButton.setEnabled(true);
            activity.getCodeButton.setText(com.lanrelor.rubik.user.R.string.user_fetch_ver);
            activity.counting = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            activity.getCodeButton.setEnabled(false);
            activity.counting = true;
            // Shows whole seconds left, rounded down: 42500 ms left gives "42" in getCodeFormat.
            activity.getCodeButton.setText(String.format(activity.getCodeFormat, String.valueOf(millisUntilFinished / 1000)));
        }
    }

}
