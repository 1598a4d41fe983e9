/*
 * Holds a pair of schedule strings that can be built from server JSON and passed between Android
 * components as a Parcelable. The JSON constructor and the Parcel constructor fill the same two
 * fields. writeToParcel writes them back in the order that the Parcel constructor reads them.
 */
package com.lanrelor.rubik.registration.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class DoctorScheduleTimePair implements Parcelable
{
    public String source;
    public String sourceView;

    /**
     * A null json leaves both fields null, while a present object with a missing key gives an
     * empty string from optString.
     */
    public DoctorScheduleTimePair( JSONObject json )
    {
        if ( json != null )
        {
            source = json.optString( "source" );
            sourceView = json.optString( "source_view" );
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        // Keep this order in step with the Parcel constructor, source first and sourceView second,
        // or the values come back swapped.
        dest.writeString( source );
        dest.writeString( sourceView );
    }

    public DoctorScheduleTimePair( Parcel in )
    {
        source = in.readString();
        sourceView = in.readString();
    }

    public final static Creator CREATOR = new Creator()
                                        {
                                            @Override
                                            public Object createFromParcel( Parcel parcel )
                                            {
                                                return new DoctorScheduleTimePair( parcel );
                                            }

                                            @Override
                                            public Object[] newArray( int size )
                                            {
                                                return new DoctorScheduleTimePair[size];
                                            }
                                        };
}
