/*
 * Result of a registration request: a numeric id and a string registration id, read from JSON.
 */
package com.lanrelor.rubik.registration.model;

import org.json.JSONObject;

public class RegisterResult
{
    public int id;
    public String regId;

    public RegisterResult()
    {

    }

    /**
     * A null json leaves id at 0 and regId null.
     */
    public RegisterResult( JSONObject json )
    {
        if ( json != null )
        {
            id = json.optInt( "id" );
            regId = json.optString( "reg_id" );
        }
    }
}
