/*
 * A hospital map destination that can cross Android component boundaries as a Parcelable. CREATOR
 * rebuilds instances through the protected Parcel constructor.
 */
package com.lanrelor.rubik.location.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanrelor.rubik.location.utils.BaiduMapInit;

public class HospitalLocationModel implements Parcelable {

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public HospitalLocationModel createFromParcel(Parcel source) {
            return new HospitalLocationModel(source);
        }
        public HospitalLocationModel[] newArray(int size) {
            return new HospitalLocationModel[size];
        }
    };

    public double latitude;
    public double longitude;
    public String title;
    public String address;
    public String phone;
    // 目的地城市: 医院所在城市
    public String city = BaiduMapInit.city;

    public HospitalLocationModel() {
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written as two doubles, then three strings. The Parcel constructor must read them
     * in exactly this order, or values shift into the wrong fields.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(title);
        dest.writeString(address);
        dest.writeString(phone);
    }

    /**
     * city is not read from the parcel, so a rebuilt instance gets whatever value the field
     * initializer yields when it is created.
     */
    protected HospitalLocationModel(Parcel in) {
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.title = in.readString();
        this.address = in.readString();
        this.phone = in.readString();
    }
}
