// Stand-in for the RongCloud push helper: turns a JSON push payload into a Bundle of its fields.
package io.rong.push.core;

import android.os.Bundle;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class PushUtils {

    public static Bundle decode(String content) throws JSONException {
        JSONObject json = new JSONObject(content);
        Bundle bundle = new Bundle();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            bundle.putString(key, json.getString(key));
        }
        return bundle;
    }
}
