/*
 * Handles the next-question button by posting a PositionEvent whose target is the current 1-based
 * seq plus one, with the total count. On the final question the target is larger than the count.
 */
package com.lanrelor.rubik.symptom;

import android.view.View;

import com.lanrelor.rubik.symptom.event.PositionEvent;

import zj.health.patient.BusProvider;

class QuestionFragment$2 implements View.OnClickListener {
    final QuestionFragment fragment;

    QuestionFragment$2(QuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        PositionEvent positionEvent = new PositionEvent(fragment.question.seq + 1, fragment.count);
        BusProvider.getBus().post(positionEvent);
    }
}
