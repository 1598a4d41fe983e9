/*
 * Contract for turning one page's JSON response into a list of items.
 */
package zj.health.patient.ui;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 
 * 数据处理解析接口
 * 
 */
public interface RequestPagerBuilder$RequestPagerParse {

	ArrayList<?> parse(JSONObject jsonObect);

}
