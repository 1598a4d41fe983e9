/*
 * Runs a multiple-choice questionnaire one question at a time on a single screen. onCreate loads
 * the question, answer and result string arrays and shows the first question. A RadioGroup
 * listener keeps a running score from the checked option, and each submit click moves
 * questionIndex on. After the last question, the score, together with whether any submitted answer
 * was option 5 or 6, picks one result string. That string is sent to ToolResultActivity and this
 * screen finishes. The listener and onClick share score, selectedOption, peakOption and
 * questionIndex, and saved state passes through Bundles.
 */
package com.lanrelor.rubik.healthpedia.tools;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.healthpedia.R;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.utils.SimpleResGeter;

public class ToolProstatitisActivity extends BaseActivity implements View.OnClickListener{

  /**
   * Sum of the weights of all answers: option 1 weighs 0 and options 2 to 6 weigh 1 to 5.
   */
  int score;
  /**
   * Weight of the option checked on the current question, kept so that changing the answer can
   * take it back out of score.
   */
  int selectedOption;
  /**
   * Becomes 5 or 6 once a submitted answer had weight 4 or 5, and stays 0 otherwise.
   */
  private int peakOption;
  private int questionIndex;
  private RadioButton optionButton1, optionButton2, optionButton3, optionButton4, optionButton5, optionButton6;
  private RadioGroup optionGroup;
  private TextView questionTitle;
  private HeaderView header;
  private String[] questions, results;
  private String questionText;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_tool_prostatitis);
    BK.findViewIn(this, R.id.submit).setOnClickListener(this);
    optionButton1 = (RadioButton) BK.findViewIn(this, R.id.rb_option1);
    optionButton2 = (RadioButton) BK.findViewIn(this, R.id.rb_option2);
    optionButton3 = (RadioButton) BK.findViewIn(this, R.id.rb_option3);
    optionButton4 = (RadioButton) BK.findViewIn(this, R.id.rb_option4);
    optionButton5 = (RadioButton) BK.findViewIn(this, R.id.rb_option5);
    optionButton6 = (RadioButton) BK.findViewIn(this, R.id.rb_option6);
    optionGroup = (RadioGroup) BK.findViewIn(this, R.id.rg_options);
    questionTitle = (TextView) BK.findViewIn(this, R.id.tv_test_question_title);

    // Restoring runs before questionIndex is read below to choose the question text and the
    // progress title.
    Bundles.restoreInstanceState(this, savedInstanceState);

    questions = SimpleResGeter.getStringArray(this, R.array.tool_prostatitis_test_questions);

    results = SimpleResGeter.getStringArray(this, R.array.tool_prostatitis_test_result);

    // Buttons 1 to 6 take entries 0 to 5, so this array needs at least six items.
    String[] options1 = SimpleResGeter.getStringArray(this, R.array.tool_prostatitis_test_options1);
    optionButton1.setText(options1[0]);
    optionButton2.setText(options1[1]);
    optionButton3.setText(options1[2]);
    optionButton4.setText(options1[3]);
    optionButton5.setText(options1[4]);
    optionButton6.setText(options1[5]);

    questionTitle.setText(questions[questionIndex]);

    optionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // the option chosen before on this question no longer counts
        score -= selectedOption;
        // Example: checking option 4 gives score -0 +3, and switching to option 2 then gives -3
        // +1, a net of +1.
        if(checkedId == R.id.rb_option2){
          score++;
          selectedOption = 1;
        }else if (checkedId == R.id.rb_option3){
          score += 2;
          selectedOption = 2;
        }else if (checkedId == R.id.rb_option4){
          score += 3;
          selectedOption = 3;
        }else if (checkedId == R.id.rb_option5){
          score += 4;
          selectedOption = 4;
        }else if (checkedId == R.id.rb_option6){
          score += 5;
          selectedOption = 5;
        }else {
          selectedOption = 0;
        }
      }
    });
    questionText = getString(R.string.tool_question, formatProgress());
    header = new HeaderView(this).setTitle(questionText);
  }

  /**
   * For index 0 of 10 questions this gives "1/10".
   */
  private String formatProgress() {
    return (questionIndex + 1) + "/" + questions.length;
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    Bundles.saveInstanceState(this, outState);
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.submit) {
      questionIndex++;
      // Only weights 4 and 5 (options 5 and 6) set the flag, which the result mapping checks for
      // low scores.
      if(selectedOption > 3){
        peakOption = selectedOption + 1;
      }
      // Reset before the next question, so the listener fired by setChecked below subtracts
      // nothing and the submitted answer stays in score.
      selectedOption = 0;
    }
    if(questionIndex >= questions.length){
      String result = "";
      // Scores 1 to 7 give results[0] if the flag is set and results[1] if not; 8 to 19 give
      // results[2]; 20 to 35 give results[0]; 0 gives results[3]; any other score leaves the empty
      // string.
      if(score > 0 && score < 8){
        if(peakOption > 3){
          result = results[0];
        }else{
          result = results[1];
        }
      }else if(score > 7 && score < 20){
        result = results[2];
      }else if(score > 19 && score < 36){
        result = results[0];
      }else if(score == 0){
        result = results[3];
      }

      Intent intent = new Intent(this, ToolResultActivity.class);
      intent.putExtra("result", result);
      startActivity(intent);
      finish();
    }else{
      questionText = getString(R.string.tool_question, formatProgress());
      header.setTitle(questionText);
      questionTitle.setText(questions[questionIndex]);
      // The last question uses a different set of answers
      if(questionIndex == questions.length - 1){
        String[] options2 = SimpleResGeter.getStringArray(this, R.array.tool_prostatitis_test_options2);
        optionButton1.setText(options2[0]);
        optionButton2.setText(options2[1]);
        optionButton3.setText(options2[2]);
        optionButton4.setText(options2[3]);
        optionButton5.setText(options2[4]);
        optionButton6.setText(options2[5]);
      }
      // Checking option 1 fires the listener, which records weight 0 as the default answer for the
      // new question.
      optionButton1.setChecked(true);
    }
  }
}
