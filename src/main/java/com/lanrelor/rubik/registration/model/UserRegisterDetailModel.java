/*
 * Model for the detail of one user registration, read from a server JSON object into string
 * fields. Every value, including fee, status and the refund flag, stays a raw string. Screens that
 * show or test these values must parse or compare the text themselves.
 */
package com.lanrelor.rubik.registration.model;

import org.json.JSONObject;

public class UserRegisterDetailModel
{

    public String deptName;
    public String doctName;
    public String date;
    /**
     * 交易单号
     */
    public String regNo;
    /**
     * 挂号单号
     */
    public String regId;
    /**
     * 身份证号
     */
    public String idCard;
    /**
     * 就诊卡号
     */
    public String treatmentCard;
    /**
     * 姓名
     */
    public String name;
    /**
     * 是否可以退号
     */
    public String isAbleDelete;
    /**
     * 预约号
     */
    public String id;
    /**
     * 挂号费
     */
    public String fee;
    /**
     * 状态
     */
    public String status;
    /**
     * 手机号码
     */
    public String phone;

    /**
     * 排号
     */
    public String orderNum;
    /**
     * 就诊时间区间
     */
    public String beginTime;
    public String endTime;

    /**
     * A null json leaves all fields null; with a present json, each missing key becomes an empty
     * string.
     */
    public UserRegisterDetailModel( JSONObject json )
    {
        if ( json != null )
        {
            // The reservation number is read as a string here, unlike RegisterResult, which reads
            // its id as an int.
            id = json.optString( "id" );
            deptName = json.optString( "dept_name" );
            doctName = json.optString( "doct_name" );
            date = json.optString( "date" );
            regNo = json.optString( "reg_no" );
            regId = json.optString( "reg_id" );
            idCard = json.optString( "id_card" );
            treatmentCard = json.optString( "treatment_card" );
            name = json.optString( "name" );
            regId = json.optString( "reg_id" );
            fee = json.optString( "fee" );
            status = json.optString( "status" );
            phone = json.optString( "phone" );
            // The flag is stored as the server sends it; nothing here turns it into a boolean.
            isAbleDelete = json.optString( "is_able_delete" );
            orderNum = json.optString( "order_num" );
            beginTime = json.optString( "begin_time" );
            endTime = json.optString( "end_time" );
        }
    }
}
