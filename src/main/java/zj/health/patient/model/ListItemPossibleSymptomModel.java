/*
 * Holds a symptom entry with its id, name, a have_question flag and an optional list of ids. It
 * can be built from values, from JSON or from a Parcel. Equality and hashing use only itemId,
 * symptom and haveQuestion, so two entries that differ only in idList count as equal.
 */
package zj.health.patient.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 症状总结和可能疾病数据模型
 */
public class ListItemPossibleSymptomModel implements Parcelable {

    // id
    public long itemId;

    // 症状名称
    public String symptom;

    // id集合
    public ArrayList idList;

    // 是否有问诊数据
    public String haveQuestion;

    /**
     * The size argument is stored as itemId, and haveQuestion stays null here.
     */
    public ListItemPossibleSymptomModel(long size, String symptom,
                                        ArrayList idList) {
        this.itemId = size;
        this.symptom = symptom;
        this.idList = idList;
    }

    /**
     * Entries built from JSON leave idList null.
     */
    public ListItemPossibleSymptomModel(JSONObject json) {
        itemId = json.optLong("id");
        symptom = json.optString("symptom");
        haveQuestion = json.optString("have_question");
    }

    // 判断是否有问诊数据
    public final boolean hasQuestion() {
        // Anything other than the string 0 counts as having question data: "0" gives false, while
        // "1", an empty string or null give true.
        return !"0".equals(haveQuestion);
    }

    @Override
    public int hashCode() {
        // Folds the long id into an int by XORing its high and low halves, so itemId 5 gives 5.
        // Each string then adds its hash after a multiplication by 31, with null counting as 0.
        int result = (int) (itemId ^ (itemId >>> 32));
        result = 31 * result + (symptom == null ? 0 : symptom.hashCode());
        return 31 * result + (haveQuestion == null ? 0 : haveQuestion.hashCode());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        final ListItemPossibleSymptomModel other = (ListItemPossibleSymptomModel) o;
        if (this.haveQuestion == null) {
            if (other.haveQuestion != null) {
                return false;
            }
        } else if (!this.haveQuestion.equals(other.haveQuestion)) {
            return false;
        }
        if (this.itemId != other.itemId) {
            return false;
        }
        if (this.symptom == null) {
            if (other.symptom != null) {
                return false;
            }
        } else if (!this.symptom.equals(other.symptom)) {
            return false;
        }
        return true;
    }

    protected ListItemPossibleSymptomModel(Parcel in) {
        itemId = in.readLong();
        symptom = in.readString();
        haveQuestion = in.readString();
        // A marker byte of 0x01 means a list follows; 0x00 restores null rather than an empty
        // list, matching writeToParcel.
        if (in.readByte() == 0x01) {
            idList = new ArrayList();
            in.readList(idList, Long.class.getClassLoader());
        } else {
            idList = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(itemId);
        dest.writeString(symptom);
        dest.writeString(haveQuestion);
        if (idList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(idList);
        }
    }

    @SuppressWarnings("unused")
    public static final Creator CREATOR = new Creator() {
        @Override
        public ListItemPossibleSymptomModel createFromParcel(Parcel in) {
            return new ListItemPossibleSymptomModel(in);
        }

        @Override
        public ListItemPossibleSymptomModel[] newArray(int size) {
            return new ListItemPossibleSymptomModel[size];
        }
    };
}
