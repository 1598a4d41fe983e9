/*
 * Holds one answer option with its id, text, sequence number and checked state. JSON gives only
 * id, content and seq, while a Parcel round trip also keeps checked, written last as a single
 * byte.
 */
package com.lanrelor.rubik.symptom.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class ListItemQuestionItem implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new ListItemQuestionItem(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new ListItemQuestionItem[size];
        }
    };
    /**
     * Never read from JSON, so a newly parsed item starts unchecked, and only a Parcel or the
     * caller sets it to true.
     */
    public boolean checked;
    public String content;
    public long id;
    public int seq;

    public ListItemQuestionItem(JSONObject jsonObject) {
        this.id = jsonObject.optLong("id");
        this.content = jsonObject.optString("content");
        this.seq = jsonObject.optInt("seq");
    }

    protected ListItemQuestionItem(Parcel parcel) {
        this.id = parcel.readLong();
        this.content = parcel.readString();
        this.seq = parcel.readInt();
        // Any byte other than 0 counts as checked.
        this.checked = parcel.readByte() != (byte) 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.id);
        parcel.writeString(this.content);
        parcel.writeInt(this.seq);
        // Must stay in the same order as the reads in the Parcel constructor.
        parcel.writeByte((byte) (this.checked ? 1 : 0));
    }
}
