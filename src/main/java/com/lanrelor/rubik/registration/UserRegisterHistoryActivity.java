/*
 * Hosts the reservation history list. For intent type 0 it sets the record title and puts a new
 * UserBookHistoryFragment into list_container; any other type leaves the container empty.
 */
package com.lanrelor.rubik.registration;

import android.os.Bundle;

import com.github.dalvora.icepick.bundle.Bundles;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

/**
 * 功能：我的预约 、 更多挂号记录列表页面
 */
public class UserRegisterHistoryActivity extends BaseFragmentActivity {

    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);
        if (savedInstanceState == null) {
            // type stays 0 when the extra is missing. After recreation its value comes from the
            // saved state through Bundles.
            type = getIntent().getIntExtra("type", type);
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        switch (type) {
            case 0:
                new HeaderView(this).setTitle(R.string.user_register_record);
                UserBookHistoryFragment fteacherHistoryFragment = UserBookHistoryFragment.newInstance();
                // replace runs on each creation, so a recreated activity swaps any restored
                // fragment for a fresh one.
                getSupportFragmentManager().beginTransaction().replace(R.id.list_container, fteacherHistoryFragment).commit();
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }
}
