/*
 * Holds one result line of an assay report, filled from a JSON object in its constructor, with
 * missing keys becoming empty strings.
 */
package com.lanrelor.rubik.report.model;

import java.io.Serializable;

import org.json.JSONObject;

public class ListItemJYDDetailModel implements Serializable {

	public String itemName;
	public String result;
	public String state;
	public String unit;
	public String rangeLow;
	public String abbrName;
	public String criticalLow;
	public String criticalHigh;
	public String resultRemark;


	public ListItemJYDDetailModel(JSONObject jsonObj) {
		this.itemName = jsonObj.optString("item_name");
		this.result = jsonObj.optString("result");
		// Only the state is trimmed, so a value such as " H " is stored as "H" while the other
		// fields keep any surrounding spaces.
		this.state = jsonObj.optString("state").trim();
		this.unit = jsonObj.optString("unit");
		this.rangeLow = jsonObj.optString("range_low");
		this.abbrName = jsonObj.optString("ywmc");
		this.criticalLow = jsonObj.optString("ymdljg");
		this.criticalHigh = jsonObj.optString("ymdxjg");
		this.resultRemark = jsonObj.optString("jgbz");
	}
}
