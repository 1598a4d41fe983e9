/*
 * Fetches the card list with apiName "U001009" and turns the response's "list" array into
 * TreateCardModel objects. It then posts exactly one result on the event bus: the card matching
 * cardNo, the first card when cardNo is null, or a TaskFailEvent. Callers construct it, optionally
 * chain setCardNo, then call execute.
 */
package zj.health.patient.tasks;

import android.app.Activity;
import android.os.Message;

import com.pelvofen.httpclient.adapter.AppHttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import zj.health.patient.BusProvider;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.event.TaskFailEvent;
import zj.health.patient.model.TreateCardModel;
import zj.health.patient.utils.ParseUtil;

public class GetTreateCardListTask extends RequestCallBackAdapter {

    private AppHttpRequest request;

    // Card to pick from the returned list; the first card is posted when null.
    String cardNo;

    @Override
    public final Object parseResponse(JSONObject jsonObject) {
        // optJSONArray yields null when "list" is absent or is not an array.
        List<TreateCardModel> items = ParseUtil.parseList(new ArrayList<TreateCardModel>(), jsonObject.optJSONArray("list"), TreateCardModel.class);
        return items;
    }

    @Override
    public final void onSuccess(Object result) {
        List<TreateCardModel> treateCardModels = (List<TreateCardModel>) result;
        // A null or empty list counts as failure, so each path through onSuccess posts either one
        // model or one TaskFailEvent.
        if (null == treateCardModels || treateCardModels.size() <= 0) {
            BusProvider.getBus().post(new TaskFailEvent());
            return;
        }
        if (cardNo != null) {
            boolean success = false;
            for (int i = 0; i < treateCardModels.size(); i++) {
                // String.equals is false for a null treateCard, so such entries never match. For
                // example, cardNo "B" over cards A, B posts the second model, while "C" falls
                // through to the failure post.
                if (cardNo.equals(treateCardModels.get(i).treateCard)) {
                    BusProvider.getBus().post(treateCardModels.get(i));
                    success = !success;
                    break;
                }
            }
            if (!success) {
                BusProvider.getBus().post(new TaskFailEvent());
            }
        } else {
            BusProvider.getBus().post(treateCardModels.get(0));
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void handleMessage(Message msg) {
    }

    public GetTreateCardListTask(Activity context, Object listener) {
        super(context, listener);
        request = new AppHttpRequest(context, this);
        request.apiName = "U001009";
    }

    public final GetTreateCardListTask setCardNo(String cardNo) {
        this.cardNo = cardNo;
        return this;
    }

    public final void execute() {
        request.request();
    }
}
