/*
 * Holds one row of an examination report list, read from a JSON object by its constructor; missing
 * keys become empty strings through optString.
 */
package com.lanrelor.rubik.report.model;

import java.io.Serializable;

import org.json.JSONObject;

public class ListItemJCDModel implements Serializable {

	public String checkNo;
	public String checkName;
	public String patientName;
	public String checkTime;
	public String rowId;

	public ListItemJCDModel(JSONObject jsonObj) {
		this.checkNo = jsonObj.optString("check_no");
		this.checkName = jsonObj.optString("check_name");
		this.patientName = jsonObj.optString("patient_name");
		this.checkTime = jsonObj.optString("check_time");
		// The row id is read from the key "rowid", which has no underscore unlike the other keys.
		this.rowId = jsonObj.optString("rowid");
	}
}
