/*
 * Shows the static disclaimer layout under a header titled more_s. MoreMainActivity opens it from
 * the service-role entry in offline mode.
 */
package com.lanrelor.rubik.more;

import android.os.Bundle;

import com.umed.rubik.more.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

//免责提示
public class MoreDisclaimerActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_more_disclaimer);
		new HeaderView(this).setTitle(R.string.more_s);
	}
}
