/*
 * Looks up treatment cards by holder name and card number, lists the matches, and on a tap asks
 * whether to bind by ID card or by phone. Submit starts TreateCardCheckTask, and showCards
 * installs an adapter for the cards it is given. A row tap stores selectedCard, and the dialog
 * callback hands it to the chosen bind screen. A RESULT_OK from that screen closes this one too.
 */
package com.lanrelor.rubik.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.rubik.user.adapter.ListItemTreatCardAdapter;
import com.lanrelor.rubik.user.task.TreateCardCheckTask;

import java.util.ArrayList;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.model.TreateCardModel;
import zj.health.patient.utils.Toaster;

/**
 * 查询医院登记的就诊卡（姓名 + 就诊卡号），选择一张后按选定的方式绑定
 */
public class TreateCardCheckActivity extends BaseLoadingActivity implements View.OnClickListener, DialogInterface.OnClickListener {

    EditText nameEdit;
    EditText cardEdit;
    ListView cardList;
    TextView tipView;
    ListItemTreatCardAdapter cardAdapter;
    /**
     * Set by a row tap just before the choice dialog opens; read by the dialog callback.
     */
    TreateCardModel selectedCard;

    @Override
    public final void onResult(Object result) {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_treate_card_check);

        new HeaderView(this).setTitle(R.string.treate_card_check_title);

        nameEdit = (EditText) BK.findViewIn(this, R.id.name);
        cardEdit = (EditText) BK.findViewIn(this, R.id.treate_card);
        cardList = (ListView) BK.findViewIn(this, R.id.treat_card_list);
        tipView = (TextView) BK.findViewIn(this, R.id.treate_tip);
        BK.findViewIn(this, R.id.submit).setOnClickListener(this);

        cardList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // Depends on showCards having installed cardAdapter for the rows shown.
                selectedCard = (TreateCardModel) cardAdapter.getItem(pos);
                // Item order matters: 0 is ID card binding and 1 is phone binding, matching the
                // dialog callback.
                String[] types = {getString(R.string.card_bind_type_1), getString(R.string.card_bind_type_2)};
                new AlertDialog.Builder(TreateCardCheckActivity.this)
                        .setTitle(R.string.card_bind_type_choose)
                        .setItems(types, TreateCardCheckActivity.this)
                        .create().show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Both fields must be non-empty; otherwise the query is not sent.
        if (TextUtils.isEmpty(nameEdit.getText()) || TextUtils.isEmpty(cardEdit.getText())) {
            Toaster.showToastResId(this, R.string.treate_card_check_empty);
            return;
        }
        TreateCardCheckTask task = new TreateCardCheckTask(this, this);
        task.request.add("name", nameEdit.getText().toString());
        task.request.add("treate_card", cardEdit.getText().toString());
        task.execute();
    }

    public final void showCards(ArrayList<TreateCardModel> cards) {
        // A null or empty result shows the tip instead of the list. For example, two matches
        // install a new adapter with two rows.
        if (cards == null || cards.size() == 0) {
            tipView.setVisibility(View.VISIBLE);
            cardList.setVisibility(View.GONE);
        } else {
            tipView.setVisibility(View.GONE);
            cardList.setVisibility(View.VISIBLE);
            cardAdapter = new ListItemTreatCardAdapter(this, cards);
            cardList.setAdapter(cardAdapter);
        }
    }

    // 0: 身份证验证绑定, 1: 手机号验证绑定
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A which of 0 opens ID card binding; any other value opens phone binding.
        Intent intent = new Intent(this, which == 0 ? TreateCardBindActivity.class : TreateCardBindWithPhoneActivity.class);
        intent.putExtra("data", selectedCard);
        // Request code 1 is not checked later; only the result code counts.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful bind ends the lookup too, returning past this screen.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }
}
