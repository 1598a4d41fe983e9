/*
 * Builds the "more" menu: a version label plus entries for service terms, update check, feedback,
 * a web page and the weixinUrl address. onCreate wires every entry to the single onClick, which
 * dispatches by view id. AppConfig.offlineMode turns the service-terms entry into a local
 * disclaimer screen and the update entry into a demo toast.
 */
package com.lanrelor.rubik.more;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;
import com.umed.rubik.more.R;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.UpdateUitl;
import zj.health.patient.activitys.WebClientActivity;
import zj.health.patient.activitys.base.BaseActivity;

//更多界面
public class MoreMainActivity extends BaseActivity implements OnClickListener {

	/**
	 * Static and read once in onCreate, so a change affects only activities created afterwards.
	 * When true, the header also shows a home button.
	 */
	public static boolean useCenteredHeader = true;

	/**
	 * Opened through an ACTION_VIEW intent, so whichever app handles the address displays it.
	 */
	private final String weixinUrl = "http://mp.weixin.qq.com/s?__biz=MjM5NTEzODI4NQ==&mid=207662355&idx=5&sn=fd3cd150cc0d76f49eda889d5c64d6c4&scene=4#wechat_redirect ";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_more);

		// Must be assigned before the setText call below; the field itself is declared after this
		// method.
		versionView = (TextView) BK.findViewIn(this, R.id.more_version_name);
		BK.findViewIn(this, R.id.more_service_role).setOnClickListener(this);
		BK.findViewIn(this, R.id.more_update).setOnClickListener(this);
		BK.findViewIn(this, R.id.more_feedback).setOnClickListener(this);
		BK.findViewIn(this, R.id.more_commont).setOnClickListener(this);
		BK.findViewIn(this, R.id.btn_weixin).setOnClickListener(this);
		if (useCenteredHeader) {
			new HeaderView(this).showHomeButton().setTitle(R.string.more_title);
		} else {
			new HeaderView(this).setTitle(R.string.more_title);
		}
		// The version_info string is formatted with AppContext.httpUserAgent as its argument.
		versionView.setText(getString(R.string.version_info,
				AppContext.httpUserAgent));

	}

	TextView versionView;

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.more_service_role) {
			// Offline builds show the bundled disclaimer; otherwise WebClientActivity is started
			// with no extras.
			if (AppConfig.offlineMode) {
				startActivity(new Intent(this, MoreDisclaimerActivity.class));
			} else {
				startActivity(new Intent(this, WebClientActivity.class));
			}
		} else if (id == R.id.more_update) {
			if (AppConfig.offlineMode) {
				// In offline mode no update check runs; a fixed demo-version notice is shown
				// instead.
				Toast.makeText(this, "当前版本是Demo演示版", Toast.LENGTH_LONG).show();
			} else {
				UpdateUitl.checkUpdate(this, true);
			}

		} else if (id == R.id.more_feedback) {
			startActivity(new Intent(this, FeedBackActivity.class));
		} else if (id == R.id.more_commont) {
			// WebClientActivity receives type 1, the page title from more_commont and the page
			// address as extras.
			Intent it = new Intent(this, WebClientActivity.class);
			it.putExtra("type", 1);
			it.putExtra("name", getString(R.string.more_commont));
			it.putExtra("url", "http://public.clinic.example/zly/tszx.aspx");
			startActivity(it);

		} else if (id == R.id.btn_weixin) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse(weixinUrl)));
		}
	}
}
