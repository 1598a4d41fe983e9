/*
 * Model for a time and queue-number pair, built from server JSON or rebuilt from a Parcel so it
 * can travel between Android components.
 */
package com.lanrelor.rubik.registration.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class ListItemScheduleQueues implements Parcelable
{
    /**
     * Expects a non-null json; missing keys give empty strings.
     */
    public ListItemScheduleQueues( JSONObject json )
    {
        time = json.optString( "time" );
        queueNo = json.optString( "queue_no" );
    }

    protected ListItemScheduleQueues( Parcel in )
    {
        time = in.readString();
        queueNo = in.readString();
    }

    public String time;
    public String queueNo;

    public static final Creator CREATOR = new Creator()
    {
        @Override
        public Object createFromParcel( Parcel in )
        {
            return new ListItemScheduleQueues( in );
        }

        @Override
        public Object[] newArray( int size )
        {
            return new ListItemScheduleQueues[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        // Written in the same order the Parcel constructor reads them, time then queueNo; changing
        // one side without the other swaps the values.
        dest.writeString( time );
        dest.writeString( queueNo );
    }
}
