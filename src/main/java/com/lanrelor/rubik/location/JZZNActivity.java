/*
 * Shows a fixed guide page in a WebView under a header title. The loading view is hidden as soon
 * as the load starts instead of waiting for the page to finish.
 */
package com.lanrelor.rubik.location;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

public class JZZNActivity extends BaseActivity{
	
	WebView webView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_webview);
		new HeaderView(this).setTitle("就诊导航");
		webView = (WebView) findViewById(R.id.webview);
		webView.loadUrl("http://portal.example:8000/api/jzdh.htm");
		findViewById(R.id.webview_loading).setVisibility(View.GONE);
		
	}
}
