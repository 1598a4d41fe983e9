/*
 * Model for one queue-number row with department and doctor names, read from JSON; a null json
 * leaves all three fields null.
 */
package com.lanrelor.rubik.registration.model;

import org.json.JSONObject;

public class SequenceNumModel
{
    public String deptName;
    public String doctName;
    public String queueNo;

    public SequenceNumModel( JSONObject json )
    {
        if ( json != null )
        {
            deptName = json.optString( "dept_name" );
            doctName = json.optString( "doct_name" );
            queueNo = json.optString( "queue_no" );
        }
    }
}
