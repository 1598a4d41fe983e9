/*
 * Holds one question with its id, title, sequence number and answer list. It can be built from
 * JSON or rebuilt from a Parcel, and it sorts by seq. The Parcel constructor reads fields in the
 * same order that writeToParcel writes them, and a flag byte marks whether the answer list was
 * null.
 */
package com.lanrelor.rubik.symptom.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.utils.ParseUtil;

public class ListItemQuestion implements Parcelable, Comparable {
    /**
     * Android uses this creator to rebuild ListItemQuestion objects and arrays of them from a
     * Parcel.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new ListItemQuestion(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new ListItemQuestion[size];
        }
    };
    public long id;
    public ArrayList items;
    public int seq;
    public String title;

    // Orders questions by seq; a null question sorts before this one
    @Override
    public int compareTo(Object obj) {
        ListItemQuestion listItemQuestion = (ListItemQuestion) obj;
        if (listItemQuestion == null) {
            return 1;
        }
        // Sorts in ascending order of seq: if this seq is 2 and the other's seq is 5, the result
        // is -1, so this question comes first.
        return listItemQuestion.seq == this.seq ? 0 : listItemQuestion.seq >= this.seq ? -1 : 1;
    }

    public ListItemQuestion(JSONObject jsonObject) {
        this.id = jsonObject.optLong("id");
        this.title = jsonObject.optString("title");
        this.seq = jsonObject.optInt("seq");
        // Answers come from the "list1" array, and the items field passed in is still null at this
        // point in construction.
        this.items = ParseUtil.parseList(this.items, jsonObject.optJSONArray("list1"), ListItemQuestionItem.class);
    }

    protected ListItemQuestion(Parcel parcel) {
        this.id = parcel.readLong();
        this.title = parcel.readString();
        this.seq = parcel.readInt();
        // A flag byte of 1 means a list follows; any other value leaves items null, matching what
        // writeToParcel writes.
        if (parcel.readByte() == (byte) 1) {
            this.items = new ArrayList();
            // The ListItemQuestionItem class loader lets readList find that class's creator for
            // each element.
            parcel.readList(this.items, ListItemQuestionItem.class.getClassLoader());
            return;
        }
        this.items = null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.id);
        parcel.writeString(this.title);
        parcel.writeInt(this.seq);
        // The write order here must stay the same as the Parcel constructor's read order, or the
        // fields would be misread.
        if (this.items == null) {
            parcel.writeByte((byte) 0);
            return;
        }
        parcel.writeByte((byte) 1);
        parcel.writeList(this.items);
    }
}
