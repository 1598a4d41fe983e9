/*
 * Fetches the user's profile, parses it into a UserInfoModel, and, when the listener is an
 * UpdateUserInfoActivity, fills that screen's form. It then copies the profile into a UserModel
 * and saves it to AppConfig. Any other listener gets no visible effect. Values stored earlier by
 * UserModel.saveToConfig fill the form when the model is null.
 */
package com.lanrelor.rubik.user.task;

import android.app.Activity;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.user.UpdateUserInfoActivity;
import com.lanrelor.rubik.user.model.UserInfoModel;
import com.lanrelor.rubik.user.model.UserModel;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class GetUserInfoTask extends RequestCallBackAdapter implements ListPagerRequestListener {
    public AppHttpRequest request;

    public GetUserInfoTask(Activity activity, Object listener) {
        super(activity, listener);
        request = new AppHttpRequest(activity, this);
        request.apiName = "U001007";
    }

    @Override
    public final Object parseResponse(JSONObject response) {
        // Accepts both a response that wraps the profile in "user" and a flat one; either way a
        // non-null model is returned.
        if(response.has("user")){
            return new UserInfoModel(response.optJSONObject("user"));
        }else{
            return new UserInfoModel(response);
        }
    }

    @Override
    public final void onSuccess(Object response) {
        UserInfoModel model = (UserInfoModel) response;
        if (listener instanceof UpdateUserInfoActivity) {
            UpdateUserInfoActivity updateUserInfoActivity = (UpdateUserInfoActivity) listener;
            if(model != null){
                updateUserInfoActivity.nameEdit.setText(model.realName);
                updateUserInfoActivity.idCardEdit.setText(model.idCard);
                updateUserInfoActivity.treateCardEdit.setText(model.treateCard);
                updateUserInfoActivity.addressEdit.setText(model.address);
                // Only "1" selects male; any other value, including an empty string, selects
                // female. Both boxes are always set so that exactly one is checked.
                if ("1".equals(model.sex)) {
                    updateUserInfoActivity.maleCheck.setChecked(true);
                    updateUserInfoActivity.femaleCheck.setChecked(false);
                } else {
                    updateUserInfoActivity.femaleCheck.setChecked(true);
                    updateUserInfoActivity.maleCheck.setChecked(false);
                }
            }else{
                // fall back to the values stored locally
                String id_cardV = updateUserInfoActivity.config.getSecureValue("id_card");
                String real_nameV = updateUserInfoActivity.config.getSecureValue("real_name");
                String treate_cardV = updateUserInfoActivity.config.getSecureValue("treate_card");
                String addresssV = updateUserInfoActivity.config.getSecureValue("addresss");

                updateUserInfoActivity.addressEdit.setText(addresssV);
                // Sex was stored with putValue, not as a secure value, so it is read through the
                // static getValue.
                String vv = AppConfig.getValue("user_sex");
                if ("1".equals(vv)) {
                    updateUserInfoActivity.maleCheck.setChecked(true);
                    updateUserInfoActivity.femaleCheck.setChecked(false);
                } else {
                    updateUserInfoActivity.femaleCheck.setChecked(true);
                    updateUserInfoActivity.maleCheck.setChecked(false);
                }
                updateUserInfoActivity.nameEdit.setText(real_nameV);
                updateUserInfoActivity.idCardEdit.setText(id_cardV);
                updateUserInfoActivity.treateCardEdit.setText(treate_cardV);
            }

            // Saving the fetched values means the stored copy is what the fallback branch reads on
            // a later call.
            UserModel userModel = new UserModel();
            userModel.id = model.id;
            userModel.address = model.address;
            userModel.loginName = model.loginName;
            userModel.name = model.realName;
            userModel.idCard = model.idCard;
            userModel.treateCard = model.treateCard;
            userModel.sex = model.sex;
            userModel.saveToConfig(updateUserInfoActivity);

        }

    }

    @Override
    public final void execute() {
        request.request();
    }

    @Override
    public final void loadMore() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final int getSuccessTipId() {
        return 0;
    }

    @Override
    public final boolean isLastPage() {
        return false;
    }

    @Override
    public final int getDefaultCode() {
        return -1;
    }
}
