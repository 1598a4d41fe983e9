/*
 * Holds one article for list display, built either from a JSON object or from a Parcel. Both paths
 * rebuild spannedContent from content with Html.fromHtml, because the Spanned form is never
 * written to the Parcel. Through its two interfaces it reports title as its key and 0 as the view
 * type for every article.
 */
package zj.health.patient.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.Spanned;

import org.json.JSONObject;

import zj.health.patient.adapter.FactoryAdapter$AdapterSingleKeyListener;

/**
 * 文章实体模型
 *
 */
public class  ListItemActicleModel implements Parcelable, FactoryAdapter$AdapterSingleKeyListener, MultiTypeViewTypeListener {

		//小图片url
		public String smallPhoto;
		//大图片url	
		public String bigPhoto;
		//内容
		public String content;
		// content按HTML解析后的结果
		public Spanned spannedContent;
		//文章标题
		public String title;
		//发表日期
		public String date;
		//文章id
		public long articleId;
		//类别id
		public int classId;
		//上周点击量
		public String lastWeekClick;
		
		// 上月点击量
		public String lastMonthClick;
		public ListItemActicleModel(){
			
		}
		
		/**
		 * optString and optLong give an empty string or 0 for missing keys; classId stays 0 when
		 * class_id is absent.
		 */
		public ListItemActicleModel(JSONObject json){
			smallPhoto=json.optString("small_photo");
			bigPhoto=json.optString("big_photo");
			content=json.optString("content");
			spannedContent=Html.fromHtml(content);		
			title=json.optString("title");
			date=json.optString("date");
			articleId=json.optLong("id");
			if(json.has("class_id")){
				classId=json.optInt("class_id");
			}
		    lastWeekClick=json.optString("last_week_click");
		    lastMonthClick=json.optString("last_month_click");
		}
		
		
		/**
		 * Reads must follow the exact order used in writeToParcel; swapping two reads would
		 * silently put values into the wrong fields.
		 */
		protected ListItemActicleModel(Parcel in) {
			smallPhoto = in.readString();
			bigPhoto = in.readString();
			content = in.readString();
			spannedContent = Html.fromHtml(content);
			title = in.readString();
			date = in.readString();
			articleId = in.readLong();
			classId=in.readInt();
			lastWeekClick=in.readString();
			lastMonthClick = in.readString();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// spannedContent is left out here and regenerated from content on read.
			dest.writeString(smallPhoto);
			dest.writeString(bigPhoto);
			dest.writeString(content);
			dest.writeString(title);
			dest.writeString(date);
			dest.writeLong(articleId);
			dest.writeInt(classId);
			dest.writeString(lastWeekClick);
			dest.writeString(lastMonthClick);
		}

		/**
		 * Lets Android recreate single instances and arrays when unparceling.
		 */
		public static final Creator CREATOR = new Creator() {
			@Override
			public ListItemActicleModel createFromParcel(Parcel in) {
				return new ListItemActicleModel(in);
			}

			@Override
			public ListItemActicleModel[] newArray(int size) {
				return new ListItemActicleModel[size];
			}
		};

		@Override
		public final String getKey() {
			return title;
		}

		@Override
		public final int getViewType() {
			return 0;
		}
}
