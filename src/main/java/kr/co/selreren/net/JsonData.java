package kr.co.selreren.net;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * A JSON object answer. A body that is not a JSON object reads as an empty one.
 */
public class JsonData {
    private JSONObject json;

    /**
     * A body that is not a JSON object gives an empty object, so every read returns its default
     * instead of throwing.
     */
    public JsonData(String body) {
        try {
            json = new JSONObject(body);
        } catch (JSONException e) {
            json = new JSONObject();
        }
    }

    /**
     * A missing key reads as "".
     */
    public String getValue(String key) {
        return json.optString(key, "");
    }

    /**
     * A missing key or a value that is not a number reads as 0.
     */
    public int getValueInt(String key) {
        return json.optInt(key);
    }

    // the whole object into a bean of String fields, field by field name
    public <T> T getBean(Class<T> type) {
        return toBean(json, type);
    }

    // the array under key into a list of beans
    public <T> ArrayList<T> getBeanList(String key, Class<T> type) {
        ArrayList<T> list = new ArrayList<T>();
        // A missing key or a value that is not an array gives an empty list.
        JSONArray array = json.optJSONArray(key);
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(toBean(array.optJSONObject(i), type));
        }
        return list;
    }

    /**
     * The type needs a no-argument constructor. Every declared field must be a String, since each
     * gets the key of its name, or "" when absent.
     */
    private static <T> T toBean(JSONObject obj, Class<T> type) {
        try {
            T bean = type.getDeclaredConstructor().newInstance();
            for (Field field : type.getDeclaredFields()) {
                field.setAccessible(true);
                field.set(bean, obj.optString(field.getName(), ""));
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(type.getName(), e);
        }
    }
}
