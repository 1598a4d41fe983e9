package zj.health.patient.activitys;

import android.content.Intent;
import android.view.View;

import com.lanrelor.rubik.article.ArticleTabCategroryActivity;

class HomeArticleListener implements View.OnClickListener {
	/** 首页 */
	private final HomeActivity activity;

	HomeArticleListener(HomeActivity activity) {
		this.activity = activity;
	}

	/**
	 * Called when a view has been clicked.
	 *
	 * @param v The view that was clicked.
	 */
	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, ArticleTabCategroryActivity.class));
	}
}
