/*
 * Converts a response JSONObject into a result object; RequestBuilder delegates parseResponse to
 * it.
 */
package zj.health.patient.ui;

import org.json.JSONObject;

public interface RequestBuilder$RequestParse {

    public Object parse(JSONObject jsonObject);

}
