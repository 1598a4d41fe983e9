/*
 * Holds one row of an assay report list: its constructor copies four strings from a JSON object,
 * using empty strings for missing keys.
 */
package com.lanrelor.rubik.report.model;

import java.io.Serializable;

import org.json.JSONObject;

public class ListItemJYDModel implements Serializable {

	public String assayNo ;
	public String assayName ;
	public String sendTime ;
	public String patientName ;


	public ListItemJYDModel(JSONObject jsonObj) {
		this.assayNo = jsonObj.optString("assay_no");
		this.assayName = jsonObj.optString("assay_name");
		this.sendTime = jsonObj.optString("send_time");
		this.patientName = jsonObj.optString("patient_name");
	}


}
