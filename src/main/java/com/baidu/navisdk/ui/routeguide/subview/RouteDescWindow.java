/*
 * Shows a popup centred over an anchor view with a distance, a time string whose numbers are
 * coloured, and a marquee line. The constructor inflates the layout and wires the key, dismiss and
 * touch handlers. Callers set text through setDistanceAndTime and setMarqueeText, then call show,
 * which measures again so the popup fits that text. show queues message 1 on the handler for 2000
 * ms later, and dismiss cancels it.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.navisdk.ui.widget.AlwaysMarqueeTextView;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.common.ScreenUtil;
import com.baidu.navisdk.util.jar.JarUtils;
import com.baidu.navisdk.util.logic.RoutePlanUtil;
import com.lanrelor.rubik.henanrmyy.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 
 *<br> 文件名：RouteDescWindow.java
 *<br> 类名：RouteDescWindow
 */
public class RouteDescWindow extends PopupWindow {
	
	/*
	 * =============================================
	 * member variables
	 * =============================================
	 */
	final Context	context;
	private View	anchorView;
	protected SubviewListener listener;
	
	private TextView              distanceView;                                       
	private TextView              timeView;                                           
	private TextView              descView;
	private AlwaysMarqueeTextView marqueeView;
	/**
	 * Built during field initialisation, before the constructor body runs, and given this window;
	 * message 1 is the only message that show and dismiss touch.
	 */
	private Handler               handler = new RouteDescWindowHandler(this);
	

	
	/*
	 * =============================================
	 * member methods
	 * =============================================
	 */
	public RouteDescWindow(Context context, View anchorView, SubviewListener listener) {
		super(context);
		this.context = context;
		this.listener = listener;
		this.anchorView = anchorView;
		// The context is cast to Activity here, so it must be one; the four views below are looked
		// up by their ids in this inflated tree.
		View contentView = JarUtils.inflate((Activity) this.context, R.layout.layout_fragment_refresh, null);
		distanceView      = ((TextView) contentView.findViewById(R.id.symptom_sex_width));
		timeView          = ((TextView) contentView.findViewById(R.id.activity_horizontal_margin));
		descView          = ((TextView) contentView.findViewById(R.id.activity_vertical_margin));
		marqueeView       = ((AlwaysMarqueeTextView) contentView.findViewById(R.id.slidingmenu_offset));
		// -2 is LayoutParams.WRAP_CONTENT for both width and height.
		setWindowLayoutMode(-2, -2);
		setContentView(contentView);

		// A transparent but non-null background, which PopupWindow needs before touches outside
		// the popup can dismiss it.
		setBackgroundDrawable(new ColorDrawable(0));
		setAnimationStyle(R.style.NumberProgressBar_Default);
		// Sizes the popup once now; show measures again because text set later can change the
		// size.
		measureContent();
		setOutsideTouchable(true);
		getContentView().setFocusableInTouchMode(true);
		setTouchable(true);
		getContentView().setOnKeyListener(new RouteDescKeyListener(this));
		setOnDismissListener(new RouteDescDismissListener(this));
		setTouchInterceptor(new RouteDescTouchInterceptor(this));
	}
	
	public void setDistanceAndTime(int distance, int time) {
		// The first element of the formatted distance goes to distanceView and the second to
		// timeView; the formatted time string goes through highlightNumbers into descView.
		String[] value = RoutePlanUtil.formatDistance(distance, RoutePlanUtil.UnitLangEnum.ZH);
		String descTime = RoutePlanUtil.formatTime2(time, 2);
		distanceView.setText(value[0]);
		timeView.setText(value[1]);
		highlightNumbers(descTime);
	}
	
	public void setMarqueeText(String str){
		marqueeView.setText(str);
	}
	
	public void show() {
		LogUtil.e("RouteGuide", "show");
		try {
		    if(null == context || ((Activity) this.context).isFinishing()) {
		        return;
		    }
		    if(null != this.listener) {
		        this.listener.onRouteDescWindowShow();
		    }
			measureContent();
	        this.showAtLocation(this.anchorView, Gravity.CENTER, 0, 0);
			getContentView().setFocusable(true);
			setFocusable(true);
			// Any pending message 1 is dropped before a new one is queued, so repeated shows leave
			// one delayed message, timed from the latest show.
			handler.removeMessages(1);
			handler.sendEmptyMessageDelayed(1, 2000);
		} catch (Exception e) {
		}
	}

	private void measureContent() {
		// Width is capped at the screen width; the measured size then becomes the popup's own
		// width and height.
		getContentView().measure(MeasureSpec.makeMeasureSpec(ScreenUtil.getWidth(context), MeasureSpec.AT_MOST),
				LayoutParams.WRAP_CONTENT);
		setWidth(getContentView().getMeasuredWidth());
		setHeight(getContentView().getMeasuredHeight());
	}

	@Override
	public void dismiss() {
		// Cancelled first, even when the popup is not showing, so a delayed message from show
		// cannot arrive after dismissal.
		handler.removeMessages(1);
		if (context == null || !isShowing()) {
			return;
		}
		if (this != null) {
			try {
				super.dismiss();
			} catch (Exception e) {
			}
		}
		setFocusable(false);
		getContentView().setFocusable(false);
	}
	
	private void highlightNumbers(String text){
		Spannable span = new SpannableString(text);
		Pattern pttn;
		int colorValue = 0xffb0f526;
		// Matches runs of digits, dots and '<'. For "1 h 20 min" it colours "1" (0 to 1) and "20"
		// (4 to 6); text with no such run is shown uncoloured.
		pttn = Pattern.compile("[0-9.<]+"); //数字黄色高亮显示
		Matcher mc = pttn.matcher(text);
		while (mc.find()) {
			span.setSpan(new ForegroundColorSpan(colorValue), mc.start(), mc.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		descView.setText(span);
	}
}
