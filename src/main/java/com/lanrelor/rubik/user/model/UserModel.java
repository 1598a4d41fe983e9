/*
 * Holds the logged-in user's core fields parsed from JSON and saves them to AppConfig, where
 * GetUserInfoTask reads them back with the same keys. LoginTask builds it from a login response,
 * and GetUserInfoTask fills one from a UserInfoModel.
 */
package com.lanrelor.rubik.user.model;

import android.content.Context;

import com.lanrelor.resource.AppConfig;

import org.json.JSONObject;

public class UserModel {
    public int id;
    public String loginName;
    public String name;
    public String sex;
    public String idCard;
    public String treateCard;
    public String address;

    public UserModel() {
    }

    /**
     * Unlike UserInfoModel, there is no null check, so json must not be null. Missing keys give 0
     * or an empty string.
     */
    public UserModel(JSONObject json) {
        id = json.optInt("id");
        loginName = json.optString("login_name");
        name = json.optString("name");
        sex = json.optString("sex");
        idCard = json.optString("id_card");
        treateCard = json.optString("treate_card");
        address = json.optString("address");
    }

    /**
     * Every field except sex is stored with putSecureValue. Sex is stored with putValue, which is
     * why GetUserInfoTask reads it back with AppConfig.getValue. The id is stored as decimal text,
     * for example 42 becomes "42".
     */
    public final void saveToConfig(Context context) {
        AppConfig config = AppConfig.getInstance(context);
        config.putSecureValue("user_id", Integer.toString(this.id));
        config.putSecureValue("real_name", name);
        config.putValue("user_sex", sex);
        config.putSecureValue("id_card", idCard);
        config.putSecureValue("treate_card", treateCard);
        // The key is "addresss" with three s's, and readers must use the same spelling.
        config.putSecureValue("addresss", address);
    }
}
