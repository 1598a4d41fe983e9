/*
 * Parses a response, or the object stored under key, into an instance of type through ParseUtil.
 */
package zj.health.patient.ui;

import android.text.TextUtils;

import org.json.JSONObject;

import zj.health.patient.utils.ParseUtil;

public class RequestBuilder$ObjectParse implements RequestBuilder$RequestParse {
    private String key;
    private Class type;

    public RequestBuilder$ObjectParse(String key, Class type) {
        this.key = key;
        this.type = type;
    }

    @Override
    public final Object parse(JSONObject jsonObject) {
        // A null or empty key parses the whole response object.
        if(TextUtils.isEmpty(key))
            return ParseUtil.parseObject(jsonObject, type);

        // optJSONObject gives null when the key is absent or not an object.
        return ParseUtil.parseObject(jsonObject.optJSONObject(key), type);
    }
}
