/*
 * Static screen that shows the treatment card sample layout under a titled header; it holds no
 * state and handles no input.
 */
package com.lanrelor.rubik.user;

import android.os.Bundle;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

/**
 * 就诊卡样例图片
 */
public class TreateCardCaseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_treate_card_case);

        new HeaderView(this).setTitle(R.string.treate_card_case_title);
    }
}
