/*
 * Maps the Disease table for OrmLite and reads the whole table back, sorted by its letter column.
 * getDiseaseList borrows the database helper from OpenHelperManager, queries through the helper's
 * cached disease DAO, and then releases the helper. getViewType exposes letterId so list code can
 * group rows that share it.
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
 * 疾病实体类
 *
 */
@DatabaseTable(tableName = "Disease")
public class Disease implements MultiTypeViewTypeListener {

	public Disease() {
	}

	// 自增长id
	@DatabaseField(generatedId = true, columnName = "id")
	public int rowId;

	// 疾病Id
	@DatabaseField(columnName = "disease_id", index = true)
	public long diseaseId;

	// 疾病名称
	@DatabaseField(columnName = "disease_name")
	public String diseaseName;

	// 疾病拼写
	@DatabaseField(columnName = "letter")
	public String letter;
	
	// 疾病拼写首字母
	@DatabaseField(columnName = "frist_letter")
	public String firstLetter;
		
	@DatabaseField(columnName = "letter_id")
	public int letterId;
	
	@Override
	public String toString() {
		return "Disease [id=" + rowId + ", diseaseId=" + diseaseId
				+ ", diseaseName=" + diseaseName + ", letter=" + letter
				+ "]";
	}

	
	@Override
	public final int getViewType() {
		return letterId;
	}

	/**
	 * 疾病数据
	 * 
	 * @param context
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static List getDiseaseList(Context context) {
		// OpenHelperManager counts references to the helper; the releaseHelper call in finally
		// balances this call even when the query fails.
		HealthSqliteHealper dbHealper = OpenHelperManager.getHelper(context, HealthSqliteHealper.class);
		List diseaseList = null;
		try {				
			Dao diseaseDao = dbHealper.getDiseaseDao();
			// 查询所有的数据列表
			long time = 0;
			// Timing is measured and logged only in debug mode.
			if (AppConfig.debugMode) {
				time = System.currentTimeMillis();
			}
			// Returns every row sorted ascending by letter; on SQLException the method returns
			// null rather than an empty list.
			QueryBuilder builder = diseaseDao.queryBuilder();
			builder.orderBy("letter", true);
			diseaseList = diseaseDao.query(builder.prepare());
			if (AppConfig.debugMode) {
				Log.d("Disease", "use time: " + (System.currentTimeMillis() - time));
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			OpenHelperManager.releaseHelper();
		}

		return diseaseList;
	}
}
