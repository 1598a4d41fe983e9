/*
 * Holds one examination report's detail, copying eight strings from a JSON object into public
 * fields in its constructor so the record can be serialized and passed on.
 */
package com.lanrelor.rubik.report.model;

import java.io.Serializable;

import org.json.JSONObject;

public class JCDDetailModel implements Serializable {

	public String checkNo;
	public String checkName;
	public String patientName;
	public String checkTime;
	public String patientId;
	public String result;
	public String conclusion;
	public String checkDoctor;

	/**
	 * optString gives an empty string, not null, for a missing key, so every field is non-null
	 * after construction.
	 */
	public JCDDetailModel(JSONObject jsonObj) {
		this.checkNo = jsonObj.optString("check_no");
		this.checkName = jsonObj.optString("check_name");
		this.patientName = jsonObj.optString("patient_name");
		this.checkTime = jsonObj.optString("check_time");
		this.patientId = jsonObj.optString("patient_id");
		this.result = jsonObj.optString("result");
		this.conclusion = jsonObj.optString("conclusion");
		this.checkDoctor = jsonObj.optString("check_doctor");
	}
}
