/*
 * Holds a user profile read from a JSON object, built by GetUserInfoTask and copied into UserModel
 * to be stored. Each field uses optInt or optString, so a missing key gives 0 or an empty string,
 * not an exception. A null object leaves every field at its Java default (0 or null).
 */
package com.lanrelor.rubik.user.model;

import org.json.JSONObject;

public class UserInfoModel {
    public int id;
    public String loginName;
    public String realName;
    public String mobile;
    public String sex;
    public String idCard;
    public String treateCard;
    public String address;
    public String email;
    public String qq;
    public String province;
    public String city;
    public String birthday;
    public String loginTime;
    public String photo;

    public UserInfoModel() {
    }

    public UserInfoModel(JSONObject json) {
        if (json != null) {
            id = json.optInt("id");
            loginName = json.optString("login_name");
            realName = json.optString("real_name");
            // The mobile number is read from the key "moblie", spelled that way, not "mobile".
            mobile = json.optString("moblie");
            sex = json.optString("sex");
            idCard = json.optString("id_card");
            treateCard = json.optString("treate_card");
            address = json.optString("address");
            email = json.optString("email");
            qq = json.optString("qq");
            province = json.optString("province");
            city = json.optString("city");
            birthday = json.optString("birthday");
            loginTime = json.optString("login_time");
            photo = json.optString("photo");
        }
    }
}
