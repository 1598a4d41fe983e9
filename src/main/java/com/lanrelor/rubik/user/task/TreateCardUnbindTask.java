/*
 * Sends a card-unbind request. On success it shows the unbind-success message, removes the
 * selected row from the card list of TreateCardManagerActivity and resizes that list to fit its
 * content. The host activity must be a TreateCardManagerActivity, and its selectedPosition must
 * still point at the unbound card when the reply arrives.
 */
package com.lanrelor.rubik.user.task;

import android.app.Activity;

import com.lanrelor.rubik.user.R;
import com.lanrelor.rubik.user.TreateCardManagerActivity;
import com.lanrelor.rubik.user.adapter.ListItemTreatCardAdapter;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.utils.Toaster;

public class TreateCardUnbindTask extends RequestCallBackAdapter {

    public AppHttpRequest request;

    public TreateCardUnbindTask(Activity context, Object listener) {
        super(context, listener);
        request = new AppHttpRequest(context, this);
        request.apiName = "U001011";
    }

    @Override
    public final Object parseResponse(JSONObject jsonObject) {
        // The reply body is never read, and onSuccess does not use this constant; it works from
        // the activity's current selection instead.
        return 0;
    }

    @Override
    public final void onSuccess(Object o) {
        TreateCardManagerActivity activity = (TreateCardManagerActivity) this.activity;
        Toaster.showLongToastResId(activity, R.string.tip_unbind_success);
        // Remove the unbound card from the list if the selected position is still valid
        ListItemTreatCardAdapter adapter = activity.cardAdapter;
        int position = activity.selectedPosition;
        if (adapter.items != null && adapter.items.size() > position && position >= 0) {
            adapter.items.remove(position);
            adapter.notifyDataSetChanged();
        }
        // This runs even when no row was removed, so the list height is recalculated either way.
        TreateCardManagerActivity.setListHeightToContent(activity.cardList);
    }

}
