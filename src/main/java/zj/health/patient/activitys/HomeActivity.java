/*
 * Builds the app's home screen. It sets up a left sliding menu, wires the header text views and
 * the grid buttons, and fills a looping banner either with three local images or through the
 * "LB001" request. When the stored "auto_login" flag is "1" and no session exists, it logs in from
 * saved credentials. refreshData runs from both onCreate and onResume, so each visit re-sends the
 * banner request and redraws the login state. Most button handlers pass the click to small
 * listener classes that open a screen or show a tip.
 */
package zj.health.patient.activitys;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.AppContext;
import com.lanrelor.rubik.adapter.HomePagerAdapter;
import com.lanrelor.rubik.adapter.HomePagerAdapter$HomePagerItem;
import com.lanrelor.rubik.henanrmyy.R;
import com.lanrelor.rubik.registration.UserRegisterHistoryActivity;
import com.lanrelor.rubik.user.LoginActivity;
import com.lanrelor.rubik.user.UpdatePassActivity;
import com.lanrelor.rubik.user.UpdateUserInfoActivity;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.utils.AesUtils;
import com.pelvofen.widget.loop.viewpager.AutoLoopViewPager;

import zj.health.patient.BK;
import zj.health.patient.utils.Toaster;

@SuppressLint("NewApi")
public class HomeActivity extends Activity {
	SlidingMenu slidingMenu;// 侧滑菜单
	ImageView headerImage;
	TextView titleText;
	TextView hintText;
	AutoLoopViewPager bannerPager;// 首页 标题滚动
	TableRow dotRow;// 滚动列表的导航点
	ImageView logoImage;
	TextView infoText;
	ImageView userIcon;
	TextView userName;
	TextView loginText;// 登录状态文字
	TextView noteView;// 滚动列表的对应文字点

	AppConfig appConfig;
	AppContext appContext;
	// header 上动态的页

	HomePagerAdapter pagerAdapter;

	SparseArray pagerItems = new SparseArray<HomePagerAdapter$HomePagerItem>();

	/**
	 * Starts at 0, so the first back press always falls outside the exit window.
	 */
	private long lastExitTime;
	/**
	 * Multiplied by 60 in onKeyDown to give a 3000 ms double-press window.
	 */
	private long pollInterval = 50;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_home);

		// 侧滑菜单
		slidingMenu = new SlidingMenu(this);
		slidingMenu.setMode(SlidingMenu.LEFT);
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
		slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
		slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		// 设置淡入淡出的幅度
		slidingMenu.setFadeDegree(0.35f);

		slidingMenu.attachToActivity(this, 1);
		slidingMenu.setMenu(R.layout.layout_home_menu);
		slidingMenu.getContent().setAlpha(50);
		slidingMenu.setClickable(true);
		slidingMenu.showContent();
		// 获取控件
		BK.bindActivity(this);
		// These four views must already be set by the call above, because nothing else in this
		// class assigns them.
		infoText.setOnClickListener(new HomeRegisterListener(this));
		hintText.setOnClickListener(new HomeUpdatePassListener(this));
		loginText.setOnClickListener(new HomeLogoutListener(this));
		titleText.setOnClickListener(new HomeUserInfoListener(this));
		findViewById(R.id.menu_item2).setOnClickListener(new HomeRegisterNoteListener(this));

		appConfig = AppConfig.getInstance(this);
		appContext = new AppContext();
		refreshData();
		UpdateUitl.checkUpdate(this, false);
		// Logging out sets "auto_login" to "0", which keeps this block from running on later
		// starts until the flag is set again.
		if ("1".equals(AppConfig.getInstance(this).getValue("auto_login")) && !AppContext.isLoggedIn) {
			AppHttpRequest http = new AppHttpRequest(this, new HomeActivity$1(this));
			http.apiName = "U001003";// login
			http.add("login_name", AppConfig.getValue("user_name"));
			// The saved password is decrypted from the stored value together with the stored user
			// name, then sent only as its SHA-256 hash.
			String pass = AesUtils.decrypt(AppConfig.getValue("user_name"), AppConfig.getValue("pass_word"));
			http.add("password", AesUtils.sha256(pass));
			http.add("type", "1");
			http.request();
		}
	}

	/**
	 * Runs on every onCreate and onResume, so a fresh launch sends two LB001 requests and sets up
	 * the dot resources twice.
	 */
	private void refreshData() {
		bannerPager.setNoteText(noteView);
		bannerPager.setFocused(R.drawable.bg_dot_focused);
		bannerPager.setNormal(R.drawable.bg_dot_normal);
		// 当无网络时，初始化banner
		Boolean networkAvailable = false;
		// Any network in the CONNECTED state counts as online; a null manager or an empty list is
		// treated as offline.
		ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			final android.net.NetworkInfo[] networkInfo = cm.getAllNetworkInfo();
			if (networkInfo != null && networkInfo.length > 0) {
				for (int i = 0; i < networkInfo.length; i++) {
					System.out.println(i + "===状态===" + networkInfo[i].getState());
					System.out.println(i + "===类型===" + networkInfo[i].getTypeName());
					// 判断当前网络状态是否为连接状态
					if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
						networkAvailable = true;
						break;
					}
				}
			}
		}
		// Offline, the three local images fill the banner at once; the LB001 request below is sent
		// either way.
		if (!networkAvailable) {
			initBanner();
		}
		AppHttpRequest http = new AppHttpRequest(this, new HomeActivity$2(this));
		http.apiName = "LB001";
		http.add("client_type", 0);
		http.request();
		updateUserState();
	}

	/**
	 * An incoming intent whose "exit" extra is true closes this screen; any other intent changes
	 * nothing.
	 */
	protected void onNewIntent(android.content.Intent intent) {

		super.onNewIntent(intent);

		if (intent != null) {
			boolean exit = intent.getBooleanExtra("exit", false);

			if (exit) {

				this.finish();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The loop restarts only when the pager's own autoLoop flag is set; onPause stops it
		// unconditionally.
		if (bannerPager.autoLoop) {
			bannerPager.startAutoLoop();
		}
		refreshData();
		updateUserState();
	}

	@Override
	protected void onPause() {

		super.onPause();

		bannerPager.stopAutoLoop();
	}

	/**
	 * Prefers the secure "real_name" value and falls back to the stored user name when that is
	 * empty; logged out, the name is cleared and the label offers login.
	 */
	final void updateUserState() {
		if (AppContext.isLoggedIn) {
			String nickname = appConfig.getSecureValue("real_name");
			if (TextUtils.isEmpty(nickname)) {
				userName.setText(appConfig.getUserName());
			} else {
				userName.setText(nickname);
			}
			userIcon.setImageResource(R.drawable.btn_user_logined_selector);
			loginText.setText("    退出登录");
		} else {
			userName.setText("");
			userIcon.setImageResource(R.drawable.btn_user_unlogin_selector);
			loginText.setText("    登录");
		}
	}

	public void userInfo(View view) {
		if (AppContext.isLoggedIn) {
			startActivity(new Intent(this, UpdateUserInfoActivity.class));
		} else {
			Intent intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
		}
	}

	public void register(View view) {
		startActivity(new Intent(this, UserRegisterHistoryActivity.class));
	}

	/**
	 * Clears the in-memory session and turns auto-login off, then refreshes the menu labels and
	 * slides the menu closed; without a session it opens the login screen instead.
	 */
	public void logout(View view) {
		if (AppContext.isLoggedIn) {
			AppConfig appConfig = AppConfig.getInstance(this);
			AppContext.isLoggedIn = false;
			AppContext.user = null;
			appConfig.putValue("auto_login", "0");
			updateUserState();
			slidingMenu.showContent();
		} else {
			Intent intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
		}
	}

	public void updatePass(View view) {
		if (AppContext.isLoggedIn) {
			startActivity(new Intent(this, UpdatePassActivity.class));

		} else {
			Intent intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
		}
	}

	/**
	 * Delegates to HomeMenuListener: in offline mode it shows the function tip, with a session it
	 * opens the sliding menu, and otherwise it opens the login screen.
	 */
	public void login(View view) {
		new HomeMenuListener(this).onClick(view);
	}

	public void article(View view) {
		new HomeArticleListener(this).onClick(view);
	}

	public void depart(View view) {
		new HomeDepartmentListener(this).onClick(view);
	}

	public void healthPedia(View view) {
		new HomeHealthCategoryListener(this).onClick(view);
	}

	public void symptom(View view) {
		new HomeSymptomCheckListener(this).onClick(view);
	}

	public void report(View view) {
		new HomeReportSearchListener(this).onClick(view);
	}

	public void more(View view) {
		new HomeMoreListener(this).onClick(view);
	}

	public void navigation(View view) {
		new HomeHospitalListener(this).onClick(view);
	}

	/**
	 * These three handlers and their listeners all show the same function_tip toast.
	 */
	public void askonline(View view) {
		new HomeFunctionTipListener(this).onClick(view);
	}

	public void satisfaction(View view) {
		new HomeFunctionTipSecondListener(this).onClick(view);
	}

	public void online(View view) {
		new HomeFunctionTipThirdListener(this).onClick(view);
	}

	// 监听返回键，连按两次退出App
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Example: a press at 10000 ms with lastExitTime 0 gives a gap of 10000 ≥ 3000, so it
		// records the time, shows the tip and consumes the key; a second press 1200 ms later
		// finishes the activity. Other keys return false and are not consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			long currentTime = System.currentTimeMillis();

			if ((currentTime - lastExitTime) >= pollInterval * 60) {

				lastExitTime = System.currentTimeMillis();

				Toaster.showToastResId(this, R.string.exit_tip);

				return true;
			} else {

				finish();
			}
		}
		return false;
	}

	/**
	 * Builds three local items with images 1 to 3 and the same formatted title, then adds one dot
	 * per item so the indicator count matches the adapter.
	 */
	private void initBanner() {
		SparseArray items = new SparseArray<HomePagerAdapter$HomePagerItem>();
		bannerPager.setNoteText(noteView);
		bannerPager.setFocused(R.drawable.bg_dot_focused);
		bannerPager.setNormal(R.drawable.bg_dot_normal);

		for (int i = 0; i < 3; i++) {
			HomePagerAdapter$HomePagerItem item = new HomePagerAdapter$HomePagerItem();
			switch (i) {
			case 0:
				item.imageResource = R.drawable.bg_header_1;
				item.title = getString(R.string.head_text, getString(R.string.head_text));
				break;

			case 1:
				item.imageResource = R.drawable.bg_header_2;
				item.title = getString(R.string.head_text, getString(R.string.head_text));
				break;

			default:
				item.imageResource = R.drawable.bg_header_3;
				item.title = getString(R.string.head_text, getString(R.string.head_text));
				break;
			}
			items.put(i, item);
		}

		HomePagerAdapter adapter = new HomePagerAdapter(this, items);

		bannerPager.setAdapter(adapter);

		// Must stay equal to the number of items put in the loop above.
		addDots(3);

		adapter.refresh();

		bannerPager.setChange(true);
	}

	/**
	 * Clears both the pager's dot list and the row before adding dots, so repeated calls never
	 * duplicate them. A count of zero or less leaves the existing dots untouched.
	 */
	final void addDots(int count) {
		if (count > 0) {
			bannerPager.dotViews.clear();
			dotRow.removeAllViews();
			for (int i = 0; i < count; i++) {
				ImageView dot = new ImageView(this);
				dot.setAdjustViewBounds(true);

				// The first dot starts focused, matching page 0.
				if (i == 0) {
					dot.setImageResource(R.drawable.bg_dot_focused);
				} else {
					dot.setImageResource(R.drawable.bg_dot_normal);
				}

				// The sizes are in pixels: each dot is 15×15 with a 7 px left gap, and gravity 16
				// is Gravity.CENTER_VERTICAL.
				TableRow.LayoutParams params = new TableRow.LayoutParams(15, 15);
				params.leftMargin = 7;
				params.gravity = 16;
				dotRow.addView(dot, params);
				// The pager keeps its own list of the same views so it can switch the focused and
				// normal images as pages change.
				bannerPager.dotViews.add(dot);
			}
		}
	}

}
