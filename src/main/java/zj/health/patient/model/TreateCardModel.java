/*
 * A treatment-card record built either from a server JSON object or from a Parcel, so it can be
 * passed between screens. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them: id, then name, phone, card number and ID number. Changing one order
 * without the other shifts every value into the wrong field.
 */
package zj.health.patient.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * 就诊卡实体模型
 *
 */
public class TreateCardModel implements Parcelable {

	// 就诊卡记录id
	public int id;
	// 姓名
	public String name;
	// 手机号
	public String phone;
	// 就诊卡号
	public String treateCard;
	// 身份证号
	public String idCard;

	public TreateCardModel(JSONObject json) {
		// The opt getters return 0 for a missing id and an empty string for a missing text key, so
		// a missing field throws no JSONException.
		id = json.optInt("id");
		name = json.optString("name");
		phone = json.optString("phone");
		treateCard = json.optString("treate_card");
		idCard = json.optString("id_card");
	}

	protected TreateCardModel(Parcel in) {
		id = in.readInt();
		name = in.readString();
		phone = in.readString();
		treateCard = in.readString();
		idCard = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeString(name);
		dest.writeString(phone);
		dest.writeString(treateCard);
		dest.writeString(idCard);
	}

	public static final Creator<TreateCardModel> CREATOR = new Creator<TreateCardModel>() {
		@Override
		public TreateCardModel createFromParcel(Parcel in) {
			return new TreateCardModel(in);
		}

		@Override
		public TreateCardModel[] newArray(int size) {
			return new TreateCardModel[size];
		}
	};
}
