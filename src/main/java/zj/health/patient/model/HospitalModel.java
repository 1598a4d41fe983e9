/*
 * Holds one hospital record parsed from a JSON object. Names, images and text are strings, while
 * the function_* and app_theme entries are numbers. Fields default to 0 or an empty string, and
 * toString prints each one under its JSON key.
 */
package zj.health.patient.model;

import org.json.JSONObject;

public class HospitalModel {
	
	public long recordId = 0;
	
	public String hospitalName = "";
	
	public String city = "";
	
	public long hospitalId = 0L;
	
	public String level = "";
	
	public String logo = "";
	
	public String mainLogo = "";
	
	public String appLogo = "";
	
	public String mainContent = "";
	
	public String appSize = "";
	
	public long functionIntroduce = 0L;
	
	public long functionRegister = 0L;
	
	public long functionReport = 0L;
	
	public long functionLocation = 0L;
	
	public long functionDoctor = 0L;
	
	public long functionStore = 0L;
	
	public long appTheme = 0L;
	
	public HospitalModel() {
		
	}
	
	/**
	 * Reads each field with optLong or optString, so a missing key yields 0 or an empty string
	 * instead of an exception. The id key fills recordId, while hospital_id fills hospitalId.
	 */
	public HospitalModel(JSONObject obj) {
		recordId = obj.optLong("id");
		hospitalName = obj.optString("name");
		city = obj.optString("city");
		hospitalId = obj.optLong("hospital_id");
		level = obj.optString("level");
		logo = obj.optString("logo");
		mainLogo = obj.optString("main_logo");
		appLogo = obj.optString("app_logo");
		mainContent = obj.optString("main_content");
		appSize = obj.optString("app_size");
		functionIntroduce = obj.optLong("function_introduce");
		functionRegister = obj.optLong("function_register");
		functionReport = obj.optLong("function_report");
		functionLocation = obj.optLong("function_location");
		functionDoctor = obj.optLong("function_doctor");
		functionStore = obj.optLong("function_store");
		appTheme = obj.optLong("app_theme");
	}

	@Override
	public String toString() {
		// Labels use the JSON key names rather than the field names; for example, recordId is
		// shown as id.
		return "HospitalModel:" + "id = " +  recordId + ","
				+ "name = " + hospitalName + ","
				+ "city = " + city + "," 
				+ "hospital_id = " + hospitalId + "," 
				+ "level = " + level + "," 
				+ "logo = " + logo + "," 
				+ "main_logo = " + mainLogo + "," 
				+ "app_logo = " + appLogo + "," 
				+ "main_content = " + mainContent + "," 
				+ "app_size = " + appSize + "," 
				+ "function_introduce = " + functionIntroduce	+ "," 
				+ "function_register = " + functionRegister + "," 
				+ "function_report = " + functionReport + "," 
				+ "function_location = " + functionLocation + "," 
				+ "function_doctor = " + functionDoctor + "," 
				+ "function_store = " + functionStore + "," 
				+ "app_theme = " + appTheme;
	}
}
