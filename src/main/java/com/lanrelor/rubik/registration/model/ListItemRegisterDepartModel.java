/*
 * Model for one department row, read from a server JSON object, with all five values kept as
 * strings.
 */
package com.lanrelor.rubik.registration.model;

import org.json.JSONObject;

public class ListItemRegisterDepartModel
{
    public String deptName;
    public String deptId;
    /**
     * 描述
     */
    public String describe;
    /**
     * 年龄限制
     */
    public String ageLimit;
    /**
     * 科室类型
     */
    public String deptType;

    public ListItemRegisterDepartModel( JSONObject json )
    {
        // A null json leaves every field null, while a missing key gives an empty string, so
        // callers may see either.
        if ( json != null )
        {
            deptName = json.optString( "dept_name" );
            deptId = json.optString( "dept_id" );
            describe = json.optString( "describe" );
            ageLimit = json.optString( "age_limit" );
            deptType = json.optString( "dept_type" );
        }
    }
}
