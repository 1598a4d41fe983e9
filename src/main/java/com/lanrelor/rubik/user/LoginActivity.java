/*
 * Screen for signing in with a phone number and password that can prefill and remember credentials
 * and sign in automatically on open. onCreate wires the views and restores from. It then reads the
 * stored "user_name", "re_pass", "auto_login" and "pass_word" values from AppConfig to set both
 * checkboxes and any saved password. login sends a LoginTask with the password hashed by SHA-256,
 * and the result reaches onResult. finishLogin then stores the checkbox choices, saves the user
 * model and closes the screen. The dialog's positive button sends a ForgetPassTask for the typed
 * phone.
 */
package com.lanrelor.rubik.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.github.dalvora.icepick.annotation.Icicle;
import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.user.model.UserModel;
import com.lanrelor.rubik.user.task.ForgetPassTask;
import com.lanrelor.rubik.user.task.LoginTask;
import com.pelvofen.utils.AesUtils;
import com.pelvofen.valid.ValidUtils;

import zj.health.patient.BK;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.TextWatcherAdapter;
import zj.health.patient.utils.Toaster;
import zj.health.patient.utils.UIHelper;

public class LoginActivity extends BaseLoadingActivity implements DialogInterface.OnClickListener {

    Button submitButton;
    TextView headerTitle;
    EditText passwordInput;
    EditText userNameInput;
    CheckBox autoLoginCheck;
    CheckBox rememberPswCheck;
    /**
     * Non-zero means the caller passed a "from" extra, so finishLogin reports back with setResult
     * instead of opening the user center. Bundles saves and restores this field across recreation.
     */
    @Icicle
    int from;
    /**
     * Replaced by a new task on every login call.
     */
    private LoginTask loginTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_user_login);
        submitButton = (Button) BK.findViewIn(this, R.id.submit);
        headerTitle = (TextView) BK.findViewIn(this, R.id.header_title);
        passwordInput = (EditText) BK.findViewIn(this, R.id.user_pass);
        userNameInput = (EditText) BK.findViewIn(this, R.id.user_name);

        autoLoginCheck = (CheckBox) BK.findViewIn(this, R.id.user_auto_login);
        rememberPswCheck = (CheckBox) BK.findViewIn(this, R.id.user_rember_psw);

        findViewById(R.id.header_left_small).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        findViewById(R.id.user_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, UserRegisterActivity.class);
                intent.setAction("register");
                startActivity(intent);
            }
        });
        findViewById(R.id.user_password_find).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With user info enabled, password recovery goes to the register screen with the
                // forget_pswd action. Otherwise the typed phone must be non-empty and valid before
                // the confirmation dialog opens, and its buttons come back to onClick at the end
                // of this class.
                if (UserCenterActivity.userInfoEnabled) {
                    Intent intent = new Intent(LoginActivity.this, UserRegisterActivity.class);
                    intent.setAction("forget_pswd");
                    startActivity(intent);
                } else {

                    if (TextUtils.isEmpty(userNameInput.getText().toString())) {
                        Toaster.showToastResId(LoginActivity.this, R.string.tip_empty_phone);
                    } else if (!ValidUtils.isValidPhone(userNameInput.getText().toString())) {
                        Toaster.showToastResId(LoginActivity.this, R.string.valid_phone);
                    } else {
                        UIHelper.createFindPasswordDialog(LoginActivity.this, LoginActivity.this).show();
                    }

                }
            }
        });
        findViewById(R.id.user_auto_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any click on auto login ticks remember password, because auto login reads the
                // stored password. Unticking auto login leaves remember ticked.
                rememberPswCheck.setChecked(true);
            }
        });
        findViewById(R.id.user_rember_psw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unticking remember password clears auto login, so auto login is never on without
                // remember.
                if (!rememberPswCheck.isChecked()) {
                    autoLoginCheck.setChecked(false);
                }
            }
        });
        headerTitle.setText(R.string.user_login_title);

        if (savedInstanceState == null) {
            // On a fresh start, from comes from the intent and is 0 when the extra is absent.
            // After recreation, Bundles restores it instead.
            from = getIntent().getIntExtra("from", 0);
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }

        // Both fields share one watcher, so submit is enabled only while both are non-empty. The
        // watcher is attached before the stored text is filled in, so the restored values set the
        // button state.
        userNameInput.addTextChangedListener(passwordWatcher);
        passwordInput.addTextChangedListener(passwordWatcher);
        AppConfig.getInstance(this);
        String rePass = AppConfig.getValue("re_pass");
        String userName = AppConfig.getValue("user_name");
        String autoLogin = AppConfig.getValue("auto_login");
        userNameInput.setText(userName);
        Log.e("", "<<<<<<<AUTO_LOGIN : " + autoLogin);
        if ("1".equals(autoLogin)) {
            autoLoginCheck.setChecked(true);
            rememberPswCheck.setChecked(true);
            // The password was encrypted with the user name as key, so it decrypts with the same
            // stored user name.
            passwordInput.setText(AesUtils.decrypt(userName, AppConfig.getValue("pass_word")));
            // Automatic sign-in starts only when the stored phone and the decrypted password both
            // pass validation.
            if (ValidUtils.isValidPhone(userNameInput.getText().toString()) && ValidUtils.isValidPassword(passwordInput.getText().toString()))
                login();
        } else {
            if ("1".equals(rePass)) {
                autoLoginCheck.setChecked(false);
                rememberPswCheck.setChecked(true);
                passwordInput.setText(AesUtils.decrypt(userName, AppConfig.getValue("pass_word")));
            } else {
                autoLoginCheck.setChecked(false);
                rememberPswCheck.setChecked(false);
            }
        }

        // Looks up the submit button id by reflection and prints the button's label
        try {
            Class<?> cls = Class.forName("com.lanrelor.rubik.user.R$id");
            //获取ID的值
            int id = cls.getField("submit").getInt(this);
            int submit = R.id.submit;
            findViewById(R.id.submit);
            findViewById(submit);
            //强转
            Button b = (Button) findViewById(id);
            System.out.println(b.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        userNameInput.setText(intent.getStringExtra("phone"));
        // Clearing the password also disables submit through the watcher, so the new phone is
        // never sent with the old password.
        passwordInput.setText(null);
    }

    /**
     * Both fields are read when this is called. The server receives the SHA-256 hash of the
     * password, not its text.
     */
    final void login() {
        loginTask = new LoginTask(this, this);
        String userName = userNameInput.getText().toString();
        String password = passwordInput.getText().toString();
        loginTask.request.add("login_name", userName);
        loginTask.request.add("password", AesUtils.sha256(password));
        loginTask.request.request();
    }

    private TextWatcher passwordWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            submitButton.setEnabled(!TextUtils.isEmpty(userNameInput.getText()) && !TextUtils.isEmpty(passwordInput.getText()));
        }
    };

    @Override
    public final void onResult(Object result) {
        // The result is the UserModel produced by LoginTask.
        UserModel model = (UserModel) result;
        finishLogin(model);
    }

    public final void finishLogin(UserModel model) {
        AppConfig config = AppConfig.getInstance(this);

        String userName = userNameInput.getText().toString();
        config.setUserName(userName);

        // Auto login stores re_pass "1" and auto_login "1". Remember alone stores "1" and "0".
        // Neither box stores "0" and "0" with an empty password. onCreate reads these same three
        // cases back.
        if (autoLoginCheck.isChecked()) {
            config.putValue("re_pass", "1");
            config.putValue("auto_login", "1");
            config.putValue("pass_word", AesUtils.encrypt(userName, passwordInput.getText().toString()));
        } else {
            if (rememberPswCheck.isChecked()) {
                config.putValue("re_pass", "1");
                config.putValue("auto_login", "0");
                config.putValue("pass_word", AesUtils.encrypt(userName, passwordInput.getText().toString()));
            } else {
                config.putValue("re_pass", "0");
                config.putValue("auto_login", "0");
                config.putValue("pass_word", "");
            }
        }
        model.saveToConfig(this);
        // A non-zero from returns code 1002 to the caller. Otherwise the user center opens only
        // when changePassEnabled is set.
        if (from != 0) {
            setResult(1002);
        } else if (UserCenterActivity.changePassEnabled) {
            startActivity(new Intent(this, UserCenterActivity.class));
        }
        finish();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive button sends the reset request, using whatever phone is in the user
        // name field at that moment.
        if (DialogInterface.BUTTON_POSITIVE == which) {
            ForgetPassTask task = new ForgetPassTask(this, this);
            task.request.add("phone", userNameInput.getText().toString());
            task.request.request();
        }
    }

}
