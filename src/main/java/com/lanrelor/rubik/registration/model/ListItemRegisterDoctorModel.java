/*
 * Model for one doctor row in a list, read from a server JSON object into public string fields.
 * Department and doctor ids come with their names. The photo field holds whatever string the
 * server sends.
 */
package com.lanrelor.rubik.registration.model;

import org.json.JSONObject;

public class ListItemRegisterDoctorModel
{
    /**
     * 科室Id
     */
    public String deptId;
    /**
     * 医生Id
     */
    public String doctId;
    /**
     * 医生名称
     */
    public String doctName;
    /**
     * 性别
     */
    public String sex;
    /**
     * 学历
     */
    public String education;
    /**
     * 头像
     */
    public String photo;
    /**
     * 个人资料
     */
    public String resume;

    public String title;

    public String deptName;

    public ListItemRegisterDoctorModel( JSONObject json )
    {
        // A null json leaves all fields null; otherwise each absent key becomes an empty string
        // through optString.
        if ( json != null )
        {
            deptId = json.optString( "dept_id" );
            deptName = json.optString( "dept_name" );
            doctId = json.optString( "doct_id" );
            doctName = json.optString( "doct_name" );
            sex = json.optString( "sex" );
            education = json.optString( "education" );
            deptName = json.optString( "dept_name" );
            title = json.optString( "title" );
            resume = json.optString( "resume" );
            photo = json.optString( "photo" );
        }
    }
}
