/*
 * Builds a new JSONObject from this instance's annotated fields, reading each value by reflection.
 */
package cn.uc.gamesdk.network.params;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the request parameter groups: every field of the subclass that carries {@link Key}
 * goes into the JSON object under the key's name, in declaration order.
 */
public class Params {

    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        // getDeclaredFields gives only the runtime class's own fields, so annotated fields
        // declared in a superclass are left out.
        for (Field field : getClass().getDeclaredFields()) {
            Key key = field.getAnnotation(Key.class);
            if (key == null) {
                continue;
            }
            field.setAccessible(true);
            try {
                // With org.json a null value removes the key rather than writing null; a field
                // that fails is only printed and skipped, and the other fields still go in.
                json.put(key.value(), field.get(this));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }
}
