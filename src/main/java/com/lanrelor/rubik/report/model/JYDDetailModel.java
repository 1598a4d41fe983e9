/*
 * Holds one assay report's detail: header strings are copied from a JSON object, and the object's
 * "list" array is turned into one row model per element, kept in array order in items.
 */
package com.lanrelor.rubik.report.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class JYDDetailModel implements Serializable {

	public String assayNo;
	public String assayName;
	public String patientName;
	public String sampleName;
	public String patientId;
	public String sendTime;
	public String auditDoctor;
	public String auditTime;
	public String jyType;
	public ArrayList<ListItemJYDDetailModel> items = new ArrayList<ListItemJYDDetailModel>();
	public int itemCount;

	public JYDDetailModel(JSONObject jsonObj) {
		this.assayNo = jsonObj.optString("assay_no");
		this.assayName = jsonObj.optString("assay_name");
		this.patientName = jsonObj.optString("patient_name");
		this.sampleName = jsonObj.optString("sample_name");
		this.patientId = jsonObj.optString("patient_id");
		this.sendTime = jsonObj.optString("send_time");
		this.auditDoctor = jsonObj.optString("audit_doctor");
		this.auditTime = jsonObj.optString("audit_time");
		this.jyType = jsonObj.optString("jy_type");

		// A missing or non-array "list" gives null here; the null check in the loop condition then
		// leaves items empty instead of failing.
		JSONArray arr = jsonObj.optJSONArray("list");

		for (int i = 0; arr != null && i < arr.length(); i++) {
			ListItemJYDDetailModel item = new ListItemJYDDetailModel(arr.optJSONObject(i));
			items.add(item);
		}

	}
}
