/*
 * Wires up a search box from the activity's layout: an edit field, a search button and a clear
 * icon. Each text change runs afterTextChanged, which toggles the clear icon and whether the
 * button is enabled. It also feeds the text to an optional Filter and, when submit-on-change is
 * on, reports it to the listener. Pressing the button trims the text, then either shows an
 * empty-input toast or passes the keyword to the listener. The setters return this, so
 * configuration can be chained after construction.
 */
package zj.health.patient;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;

import com.lanrelor.resource.R;
import com.pelvofen.utils.ViewUtils;

import zj.health.patient.utils.Toaster;

public class CustomSearchView implements TextWatcher {

	private Filter filter;
	public int emptyToastResId;
	public boolean submitOnChange = false;
	public OnSearchListener searchListener;
	EditText searchEdit;
	Button searchButton;
	ImageView clearButton;

	/**
	 * The activity's layout must contain search_edit, search_button and search_quit; the button
	 * starts disabled until there is text.
	 */
	public CustomSearchView(final Activity activity) {
		searchEdit = (EditText) BK.findViewIn(activity, R.id.search_edit);
		searchButton = (Button) BK.findViewIn(activity, R.id.search_button);
		clearButton = (ImageView) BK.findViewIn(activity, R.id.search_quit);

		searchEdit.addTextChangedListener(this);
		searchButton.setEnabled(false);

		clearButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Clearing the text re-enters afterTextChanged with empty input, which disables
				// the button and, when submit-on-change is on, reports an empty search.
				searchEdit.setText(null);
			}
		});

		searchButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				String keyword = searchEdit.getText().toString().trim();
				if (TextUtils.isEmpty(keyword)) {
					// A resId of 0 means no custom message was set, so the shared default string
					// is used.
					if (emptyToastResId != 0) {
						Toaster.showToastResId(view.getContext().getApplicationContext(), emptyToastResId);
					}
					else {
						Toaster.showToastResId(view.getContext().getApplicationContext(), R.string.search_empty_toast);
					}
				}
				else {
					if (searchListener != null) {
						searchListener.onSearch(keyword);
					}
				}
			}
		});
	}

	public final CustomSearchView setFilter(final Filter filter) {
		this.filter = filter;
		return setSearchButtonVisible(true);
	}

	public final CustomSearchView setHint(final int resId) {
		searchEdit.setHint(resId);
		return this;
	}

	public final CustomSearchView setSearchListener(final OnSearchListener listener) {
		this.searchListener = listener;
		return this;
	}

	public final CustomSearchView setEmptyToastResId(final int resId) {
		this.emptyToastResId = resId;
		return this;
	}

	public final CustomSearchView setSearchButtonVisible(final boolean show) {
		ViewUtils.setHidden(searchButton, show);
		return this;
	}

	public final CustomSearchView setSearchText(String text) {
		searchEdit.setText(text);
		// Puts the cursor after the last character: "abc" places it at 3, and null text gives 0.
		int length = 0;
		if (text != null) {
			length = text.length();
		}
		searchEdit.setSelection(length);
		return this;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s != null && !TextUtils.isEmpty(s.toString())) {
			ViewUtils.setHidden(clearButton, false);
			searchButton.setEnabled(true);
		}
		else {
			ViewUtils.setHidden(clearButton, true);
			searchButton.setEnabled(false);
		}
		if (filter != null) {
			filter.filter(s.toString());
		}
		// Unlike the button path, this passes untrimmed text, and passes empty text too.
		if (submitOnChange && searchListener != null) {
			searchListener.onSearch(s.toString());
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public final void enableSubmitOnChange() {
		this.submitOnChange = true;
	}

	public interface OnSearchListener {

		public void onSearch(String keyword);
	}
}
