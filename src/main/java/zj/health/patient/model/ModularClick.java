/*
 * Stores a click count for each interface as a row of the ModularClick table, and can also be
 * passed in a Parcel. The table columns come from the annotated fields, and the database generates
 * the id.
 */
package zj.health.patient.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 模块点击实体类
 *
 */
@DatabaseTable(tableName = "ModularClick")
public class ModularClick implements Parcelable {

	public ModularClick() {
	}

	@SuppressWarnings("unused")
	protected ModularClick(Parcel in) {
		// Fields are read in the same order writeToParcel writes them, which differs from their
		// declaration order; both methods must change together.
		rowId = in.readLong();
		apiDate = in.readString();
		apiName = in.readString();
		apiNameId = in.readString();
		clickCount = in.readLong();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(rowId);
		dest.writeString(apiDate);
		dest.writeString(apiName);
		dest.writeString(apiNameId);
		dest.writeLong(clickCount);
	}

	/**
	 * Android uses this to rebuild instances from a Parcel through the protected constructor.
	 */
	@SuppressWarnings("unused")
	public static final Creator<ModularClick> CREATOR = new Creator<ModularClick>() {
		@Override
		public ModularClick createFromParcel(Parcel in) {
			return new ModularClick(in);
		}

		@Override
		public ModularClick[] newArray(int size) {
			return new ModularClick[size];
		}
	};

	// 自增长id
	@DatabaseField(generatedId = true, columnName = "id")
	public long rowId;

	// 接口名称id
	@DatabaseField(columnName = "api_name_id")
	public String apiNameId;

	// 接口名称
	@DatabaseField(columnName = "api_name")
	public String apiName;

	// 创建日期
	@DatabaseField(columnName = "api_date")
	public String apiDate;

	// 点击量
	@DatabaseField(columnName = "count")
	public long clickCount;

	@Override
	public String toString() {
		// Labels apiNameId as apiNameID and clickCount as count.
		return "ModularClick [id=" + rowId + ", apiDate=" + apiDate
				+ ", apiName=" + apiName + ", apiNameID=" + apiNameId
				+ ", count=" + clickCount + "]";
	}

}
