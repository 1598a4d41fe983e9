/*
 * Maps the Medicine table for OrmLite and loads all its rows, sorted by the letter column.
 * getMedicineList gets the helper from OpenHelperManager, queries through the helper's cached
 * medicine DAO, and releases the helper in a finally block. getViewType returns letterId, so rows
 * with the same letterId share a view type.
 */
package zj.health.patient.model;

import android.content.Context;
import android.util.Log;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.DatabaseTable;
import com.lanrelor.resource.AppConfig;

import java.sql.SQLException;
import java.util.List;

import zj.health.patient.db.HealthSqliteHealper;

/**
 * 药品实体类
 *
 */
@DatabaseTable(tableName = "Medicine")
public class Medicine implements MultiTypeViewTypeListener {

	// 自增长id
	@DatabaseField(generatedId = true, columnName = "id")
	public int rowId;

	// 药品id
	@DatabaseField(columnName = "medicine_id", index = true)
	public long medicineId;

	// 药品名称
	@DatabaseField(columnName = "medicine_name")
	public String medicineName;
	
	// 药品首字母
	@DatabaseField(columnName = "frist_letter")
	public String firstLetter;
	
	// 药品拼写
	@DatabaseField(columnName = "letter")
	public String letter;
	
	@DatabaseField(columnName = "letter_id")
	public int letterId;

	@Override
	public String toString() {
		return "Medicine [id=" + rowId + ", medicineId=" + medicineId
				+ ", medicineName=" + medicineName + ", letter=" + letter
				+ "]";
	}

	public Medicine() {
	}

	@Override
	public final int getViewType() {
		return letterId;
	}

	/**
	 * 药品数据
	 * 
	 * @param context
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static List getMedicineList(Context context) {
		// Each getHelper here must be matched by releaseHelper, which the finally block guarantees
		// even when the query throws.
		HealthSqliteHealper dbHealper = OpenHelperManager.getHelper(context, HealthSqliteHealper.class);
		List mList = null;
		try {
			Dao medicineDao = dbHealper.getMedicineDao();
			// 查询所有的数据列表
			long time = 0;
			// Timing only happens when AppConfig.debugMode is set.
			if (AppConfig.debugMode) {
				time = System.currentTimeMillis();
			}
			// Sorts ascending by letter. If the query fails, the exception is printed, mList stays
			// null, and null is returned.
			QueryBuilder builder = medicineDao.queryBuilder();
			builder.orderBy("letter", true);
			mList = medicineDao.query(builder.prepare());
			if (AppConfig.debugMode) {
				Log.d("Medicine", "use time: " + (System.currentTimeMillis() - time));
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			OpenHelperManager.releaseHelper();
		}

		return mList;
	}

}
