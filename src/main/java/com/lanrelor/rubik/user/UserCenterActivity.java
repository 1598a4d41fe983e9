package com.lanrelor.rubik.user;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;
import com.pelvofen.utils.ActivityUtils;
import com.pelvofen.utils.ViewUtils;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

public class UserCenterActivity extends BaseActivity implements View.OnClickListener {

    public static boolean changePassEnabled = false;
    public static boolean treateCardEnabled = false;
    public static boolean bookHistoryEnabled = true;
    public static boolean treateCardManagerEnabled = false;
    public static boolean userInfoEnabled = true;
    public static boolean doctorCodeEnabled = false;
    public static boolean healthRecordsEnabled = false;
    public static boolean treateCardCaseEnabled = false;

    Button loginButton;
    TextView nameText;
    Button logoutButton;
    TextView bookHistoryText;
    TextView treateCardManagerText;
    TextView healthRecordsText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_user_center);

        loginButton = BK.findViewIn(this, R.id.user_center_login);
        loginButton.setOnClickListener(this);

        nameText = BK.findViewIn(this, R.id.user_center_name);
        nameText.setOnClickListener(this);

        findViewById(R.id.user_change_pass).setOnClickListener(this);
        findViewById(R.id.user_change_user_info).setOnClickListener(this);
        logoutButton = BK.findViewIn(this, R.id.submit);
        logoutButton.setOnClickListener(this);

        bookHistoryText = BK.findViewIn(this, R.id.user_book_history);
        bookHistoryText.setOnClickListener(this);

        treateCardManagerText = BK.findViewIn(this, R.id.treate_card_manager);
        treateCardManagerText.setOnClickListener(this);

        healthRecordsText = BK.findViewIn(this, R.id.user_health_records);
        healthRecordsText.setOnClickListener(this);
        if (treateCardManagerEnabled)
            treateCardManagerText.setVisibility(View.VISIBLE);
        if (healthRecordsEnabled)
            healthRecordsText.setVisibility(View.VISIBLE);

        new HeaderView(this).showHomeButton().setTitle(R.string.user_info_center_title);

        config = AppConfig.getInstance(this);
    }

    @Override
    public void onBackPressed() {
        ActivityUtils.startActivity(this, ((AppContext) getApplication()).getHomeClass());
    }

    private AppConfig config;

    @Override
    protected void onResume() {
        super.onResume();

        ViewUtils.setHidden(loginButton, AppContext.isLoggedIn);
        ViewUtils.setHidden(nameText, !AppContext.isLoggedIn);
        ViewUtils.setHidden(logoutButton, !AppContext.isLoggedIn);

        if (AppContext.isLoggedIn) {
            String name = config.getSecureValue("real_name");
            if (TextUtils.isEmpty(name)) {
                nameText.setText(R.string.user_info_ok);
            } else {
                nameText.setText(name);
            }
        }
    }

    // Opens the login screen when the user is not logged in yet
    private boolean isLoggedIn() {
        if (AppContext.isLoggedIn) {
            return true;
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            return false;
        }
    }

    private void openUpdateUserInfo() {
        if (isLoggedIn()) {
            startActivity(new Intent(this, UpdateUserInfoActivity.class));
        }
    }

    @Override
    public void onClick(View v) {
        int clickId = v.getId();
        if (clickId == R.id.user_center_login) {
            isLoggedIn();
        } else if (clickId == R.id.user_center_name) {
            openUpdateUserInfo();
        } else if (clickId == R.id.submit) {
            AppConfig config = AppConfig.getInstance(this);
            AppContext.isLoggedIn = false;
            AppContext.user = null;
            config.putValue("auto_login", "0");
            finish();
        } else if (clickId == R.id.user_change_user_info) {
            openUpdateUserInfo();
        } else if (clickId == R.id.user_change_pass) {
            if (isLoggedIn()) {
                startActivity(new Intent(this, UpdatePassActivity.class));
            }
        } else if (clickId == R.id.user_book_history) {
            if (!bookHistoryEnabled) {
                Toast.makeText(this, R.string.function_tip, Toast.LENGTH_SHORT).show();
            } else if (isLoggedIn()) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(this, AppConfig.registerHistoryActivityName));
                startActivity(intent);
            }
        } else if (clickId == R.id.treate_card_manager) {
            if (isLoggedIn() && treateCardManagerEnabled) {
                startActivity(new Intent(this, TreateCardManagerActivity.class));
            }
        } else if (clickId == R.id.user_health_records) {
            if (isLoggedIn() && healthRecordsEnabled) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(this, "com.lanrelor.rubik.healthrecords.activity.HealthRecordsMainActivity"));
                startActivity(intent);
            }
        }
    }
}
