/*
 * Hosts the possible-disease list fragment, passing it the symptom and option id strings received
 * in the intent, with the header set to lead back to the symptom check screen.
 */
package com.lanrelor.rubik.symptom;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.github.dalvora.icepick.annotation.Icicle;
import com.github.dalvora.icepick.bundle.Bundles;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class PossibleDiseaseListActivity extends BaseFragmentActivity {
	@Icicle
    String symptomIdList;
	@Icicle
    String questionOptionIdList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_list_fragment);
		new HeaderView(this).setTitle(R.string.symptom_possible_disease).setTargetClass(SymptomCheckActivity.class);
		// Intent extras are read only on first creation; on recreation the @Icicle fields come
		// back from saved state.
		if(savedInstanceState == null ){
			symptomIdList = getIntent().getStringExtra("symptom_id_list");
			questionOptionIdList = getIntent().getStringExtra("question_option_id_list");
		} else{
			Bundles.restoreInstanceState(this, savedInstanceState);
		}
		
		// The fragment is replaced on every onCreate, so after recreation a fresh fragment built
		// from the restored ids takes the container.
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.list_container, PossiableDiseaseFragment.newInstance(symptomIdList,questionOptionIdList));
		transaction.commit();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
	}
}
