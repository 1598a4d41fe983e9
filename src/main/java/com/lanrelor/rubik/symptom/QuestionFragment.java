/*
 * Shows one question of a questionnaire: its title, a list of checkable options, its position as
 * seq/count, and previous and next buttons. The question and the total count arrive through the
 * newInstance arguments. They are copied into the saved fields on first creation and restored
 * afterwards, and onViewCreated uses them to set the labels and the adapter. The buttons and
 * option rows only post events on the shared bus; paging and collecting checked ids are left to
 * whichever subscriber receives them.
 */
package com.lanrelor.rubik.symptom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.github.dalvora.icepick.annotation.Icicle;
import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.symptom.adapter.ListItemCheckAdapter;
import com.lanrelor.rubik.symptom.model.ListItemQuestion;

import zj.health.patient.BK;
import zj.health.patient.activitys.base.BaseFragment;

public class QuestionFragment extends BaseFragment {
    /**
     * question.seq is 1-based and decides the button states; count is the number of questions in
     * the whole set.
     */
    @Icicle
    ListItemQuestion question;
    @Icicle
    int count;

    TextView questionTitle;
    Button lastButton;
    Button nextButton;
    TextView positionText;
    ListView optionList;
    ListItemCheckAdapter adapter;

    public static QuestionFragment newInstance(ListItemQuestion question, int size) {
        QuestionFragment instance = new QuestionFragment();
        Bundle b = new Bundle();
        b.putParcelable("questions", question);
        b.putInt("count", size);
        instance.setArguments(b);

        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                this.count = bundle.getInt("count");
                this.question = bundle.getParcelable("questions");
            }
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads the same arguments or saved state as onCreate, so question and count are filled in
        // before the view is built.
        if (savedInstanceState == null) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                this.count = bundle.getInt("count");
                this.question = bundle.getParcelable("questions");
            }
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        View v = inflater.inflate(R.layout.layout_fragment_symptom_question, container, false);
        questionTitle = (TextView) BK.findViewIn(v, R.id.symptom_question_title);
        lastButton = (Button) BK.findViewIn(v, R.id.last);
        nextButton = (Button) BK.findViewIn(v, R.id.next);
        positionText = (TextView) BK.findViewIn(v, R.id.symptom_question_current);
        optionList = (ListView) BK.findViewIn(v, R.id.list_view);

        // The listeners hold this fragment and read question and count when clicked, not when they
        // are attached.
        lastButton.setOnClickListener(new QuestionFragment$1(this));
        nextButton.setOnClickListener(new QuestionFragment$2(this));
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        questionTitle.setText(question.title);
        // count 1 is checked first because a single question is both first and last: back is
        // disabled and next shows submit. Otherwise seq 1 disables back, and seq equal to count
        // turns next into submit; for example, count 5 with seq 5 shows 5/5 and submit.
        if (count == 1) {
            lastButton.setText(R.string.frist);
            lastButton.setBackgroundResource(R.drawable.bg_frist_select);
            lastButton.setEnabled(false);
            nextButton.setText(R.string.submit);
        } else if (question.seq == 1) {
            lastButton.setText(R.string.frist);
            lastButton.setBackgroundResource(R.drawable.bg_frist_select);
            lastButton.setEnabled(false);
            nextButton.setText(R.string.next);
        } else if (question.seq == count) {
            lastButton.setText(R.string.last);
            nextButton.setText(R.string.submit);
        } else {
            lastButton.setText(R.string.last);
            nextButton.setText(R.string.next);
        }
        positionText.setText(question.seq + "/" + count);

        // An adapter already held in the field is reused rather than rebuilt, so the checked flags
        // on its items carry over.
        if (adapter == null) {
            adapter = new ListItemCheckAdapter(getActivity(), question.items);
        }
        optionList.setAdapter(adapter);

        // Tapping an option toggles that item and posts a CheckEvent.
        optionList.setOnItemClickListener(new QuestionFragment$3(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BK.bindObject(this);
    }
}
