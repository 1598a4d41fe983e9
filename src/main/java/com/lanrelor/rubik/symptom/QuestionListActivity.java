/*
 * Runs a questionnaire for one symptom class. onCreate requests the questions for the class id and
 * the user's sex, and onResult hands the returned list to showQuestions, which builds one
 * QuestionFragment page per question. While resumed, the activity listens on the bus: a
 * PositionEvent pages the view pager, and a CheckEvent updates the collected ids of checked
 * options. Moving beyond the final question opens PossibleListAcvity with the class id, the name
 * and the collected ids.
 */
package com.lanrelor.rubik.symptom;

import android.content.Intent;
import android.os.Bundle;

import com.github.dalvora.icepick.annotation.Icicle;
import com.github.dalvora.icepick.bundle.Bundles;
import com.squareup.otto.Subscribe;
import com.lanrelor.rubik.symptom.adapter.QuestionFragmentStateAdapter;
import com.lanrelor.rubik.symptom.event.CheckEvent;
import com.lanrelor.rubik.symptom.event.PositionEvent;
import com.lanrelor.rubik.symptom.model.ListItemQuestion;
import com.lanrelor.rubik.symptom.task.QuestionListTask;
import com.pelvofen.widget.HackyViewPager;

import java.util.ArrayList;

import zj.health.patient.BK;
import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewFragmentActivity;
import zj.health.patient.model.ListItemPossibleSymptomModel;

public class QuestionListActivity extends BaseLoadViewFragmentActivity {
    HackyViewPager pager;

    @Icicle
    long classId;
    @Icicle
    String className;

    /**
     * Ids of the options currently checked, in the order they were checked; null until the first
     * CheckEvent arrives, and kept across restarts.
     */
    @Icicle
    ArrayList checkedIds;

    @Override
    public final void onResult(Object result) {
        // The task result is cast to a list and passed on unchanged.
        showQuestions((ArrayList) result);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_top_viewpage);

        pager = (HackyViewPager) BK.findViewIn(this, R.id.pager);

        if (savedInstanceState == null) {
            classId = getIntent().getLongExtra("class_id", 0);
            className = getIntent().getStringExtra("class_name");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }

        new HeaderView(this).setTitle(className);

        boolean sex = SharedPresUtils.isMale(this);

        QuestionListTask task = new QuestionListTask(this, this);
        // The sex code is 1 when SharedPresUtils.isMale returns true and 2 otherwise.
        String sexCode = sex ? "1" : "2";
        task.pageRequest.add("id", Long.valueOf(classId));
        task.pageRequest.add("sex", sexCode);
        // The request is sent on every onCreate, including after a restore, and its result arrives
        // through onResult.
        task.pageRequest.request();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    protected final int getLoadResId() {
        return R.id.viewpage_loading;
    }

    @Override
    protected final int getContentResId() {
        return R.id.pager;
    }

    public final void showQuestions(final ArrayList<ListItemQuestion> result) {
        QuestionFragmentStateAdapter adapter = new QuestionFragmentStateAdapter(getSupportFragmentManager());
        adapter.items = result;

        if (result != null) {
            adapter.fragments = new ArrayList<>();
            for (ListItemQuestion question : result) {
                // seq is the 1-based position and is set before newInstance, so each fragment
                // receives a question that is already numbered. With 3 questions they get seq 1, 2
                // and 3 and a count of 3, and page index i shows seq i + 1.
                int seq = result.indexOf(question) + 1;
                question.seq = seq;
                adapter.fragments.add(QuestionFragment.newInstance(question, result.size()));
            }
        }
        pager.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the activity is registered only between onResume and onPause, events posted
        // while it is paused are not delivered here.
        BusProvider.getBus().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getBus().unregister(this);
    }

    @Subscribe
    public void next(PositionEvent event) {
        if (event != null) {
            // moving past the last question opens the result list
            if (event.offset < event.position) {
                Intent it = new Intent(this, PossibleListAcvity.class);
                // If no option was ever toggled, checkedIds is still null when the model is built.
                it.putExtra("item", new ListItemPossibleSymptomModel(classId, className, checkedIds));
                startActivity(it);
            } else {
                // Page index i holds seq i + 1, so subtracting one shows the question whose seq
                // equals position.
                pager.setCurrentItem(event.position - 1);
            }
        }
    }

    @Subscribe
    public void check(CheckEvent event) {
        if (checkedIds == null) {
            checkedIds = new ArrayList();
        }
        if (event != null) {
            if (event.checked) {
                // Ticking adds the id and unticking removes it, so the list follows the current
                // selection.
                checkedIds.add(event.id);
            } else {
                checkedIds.remove(event.id);
            }
        }
    }
}
