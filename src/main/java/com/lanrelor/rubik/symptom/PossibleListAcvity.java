/*
 * Shows the symptoms gathered so far and lets the user remove one, add more, or look up possible
 * diseases. The list merges the app-wide pending symptoms with the item passed in the intent.
 * Adding more stores the list back as pending and returns to the symptom check screen, while
 * submit sends the ids as JSON array text to the disease list.
 */
package com.lanrelor.rubik.symptom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.github.dalvora.icepick.annotation.Icicle;
import com.github.dalvora.icepick.bundle.Bundles;
import com.squareup.otto.Subscribe;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.symptom.adapter.ListItemSymptomAdapter;
import com.pelvofen.utils.ViewUtils;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Iterator;

import zj.health.patient.BK;
import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.model.ListItemPossibleSymptomModel;

public class PossibleListAcvity extends BaseActivity {
	
	@Icicle
	ArrayList selectedSymptoms;
	
	ListView listView;
	Button submitButton;
	TextView emptyText;
	AppContext appContext;
	
	private HeaderView header;
	private ListItemSymptomAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_top_listview);
		
		ViewUtils.setGone(findViewById(R.id.list_bottom_view), false);
		ViewUtils.setGone(findViewById(R.id.list_empty_view), false);
		
		listView = (ListView) BK.findViewIn(this, R.id.list_view);

		submitButton = (Button) BK.findViewIn(this, R.id.submit);
		emptyText = (TextView) BK.findViewIn(this, R.id.emptyview);

		submitButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Pending symptoms are cleared before leaving, so a later visit does not merge
				// this selection in again.
				appContext.clearPendingActivities();

				JSONArray symptoms = new JSONArray();
				JSONArray options = new JSONArray();
				int size = selectedSymptoms.size();

				// Each symptom adds its itemId, and its idList, when present, adds all its option
				// ids; e.g. two symptoms with two options each give two symptom ids and four
				// option ids.
				for (int i = 0; i < size; i = i + 1) {
					ListItemPossibleSymptomModel item = (ListItemPossibleSymptomModel) selectedSymptoms.get(i);

					symptoms.put(item.itemId);

					if (item.idList != null && !item.idList.isEmpty()) {
						int oSize = item.idList.size();
						for (int j = 0; j < oSize; j = j + 1) {
							options.put(item.idList.get(j));
						}
					}
				}

				Intent intent = new Intent(PossibleListAcvity.this, PossibleDiseaseListActivity.class);
				intent.putExtra("symptom_id_list", symptoms.toString());
				intent.putExtra("question_option_id_list", options.toString());
				startActivity(intent);
			}
		});

		this.findViewById(R.id.header_right_small).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The current selection becomes the pending list, so it is merged back in when
				// this screen opens again with another item.
				appContext.clearPendingActivities();
				appContext.addPendingActivities(selectedSymptoms);
				Intent intent = new Intent(PossibleListAcvity.this, SymptomCheckActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
			}
		});

		// The click handlers above read appContext only when clicked, so assigning it after
		// setting them up still works.
		appContext = AppContext.getInstance();

		header = new HeaderView(this).setRightSmallImage(R.drawable.ico_add);
		header.setTitle(R.string.symptom_possible_title);
		
		// When the reset flag is set, pending symptoms are cleared and the flag turned off before
		// they are merged in below.
		if (SharedPresUtils.shouldClearPending(this)) {
			appContext.clearPendingActivities();
			SharedPresUtils.setPendingReset(this, false);
		}
		
		if (savedInstanceState == null) {
			if (selectedSymptoms == null)
				selectedSymptoms = new ArrayList();

			selectedSymptoms.addAll(appContext.getPendingActivities());
			ListItemPossibleSymptomModel model = (ListItemPossibleSymptomModel) getIntent().getParcelableExtra("item");
			
			// Any entry with the same itemId as the incoming item is dropped before that item is
			// appended, so it appears once, at the end.
			Iterator iter = selectedSymptoms.iterator();
			while (iter.hasNext()) {
				ListItemPossibleSymptomModel item = (ListItemPossibleSymptomModel) iter.next();
				if (item.itemId == model.itemId) {
					iter.remove();
				}
			}
			
			selectedSymptoms.add(model);
		} else {
			Bundles.restoreInstanceState(this, savedInstanceState);
		}

		submitButton.setText(R.string.symptom_possible_watch);
		emptyText.setText(R.string.symptom_possible_empty_tip);

		adapter = new ListItemSymptomAdapter(PossibleListAcvity.this, selectedSymptoms);

		listView.setEmptyView(emptyText);
		listView.setAdapter(adapter);
		updateSubmitState();
	}

	private void updateSubmitState(){
		if (adapter.isEmpty()) {
			submitButton.setEnabled(false);
		} else {
			submitButton.setEnabled(true);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registration follows onResume and onPause, so delete events are received only while this
		// screen is in the foreground.
		BusProvider.getBus().register(this);
	}


	@Override
	protected void onPause() {
		super.onPause();
		BusProvider.getBus().unregister(this);
	}

	@Subscribe
	public void delete(ListItemPossibleSymptomModel model){
		// Removing from both lists keeps the pending list in step, so a deleted symptom does not
		// come back on the next merge.
		selectedSymptoms.remove(model);
		appContext.getPendingActivities().remove(model);

		adapter.notifyDataSetChanged();

		updateSubmitState();
	}
}
