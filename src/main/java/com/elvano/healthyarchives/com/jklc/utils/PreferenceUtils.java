/*
 * Reads and writes typed values in one private SharedPreferences file. Serializable objects are
 * stored by Java-serialising them and saving the Base64 text under a string key. saveObject and
 * readObject form a pair: readObject only understands values written by saveObject. Both log
 * failures and swallow them instead of throwing.
 */
package com.elvano.healthyarchives.com.jklc.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * SharedPreferences 工具类,数据保存在 "jklc" 文件中
 */
public class PreferenceUtils {

    private static final String NAME = "jklc";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get on the same file already sees the new value.
        getSp(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return getSp(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    /**
     * 保存可序列化的对象(Base64 编码后存入)
     */
    public static void saveObject(Context context, String key, Object object) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            // The object and everything it references must be Serializable. Otherwise writeObject
            // throws, the error is logged and nothing is stored, so any older value under the key
            // stays.
            oos.writeObject(object);
            // Closing flushes the object stream into baos before its bytes are read.
            oos.close();
            putString(context, key, Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));
        } catch (Exception e) {
            LogUtil.e("saveObject", e.toString());
        }
    }

    /**
     * 读取保存的对象,没有时返回 null
     */
    public static Object readObject(Context context, String key) {
        String value = getString(context, key, null);
        // A missing key gives null. A stored value that is not Base64 of a serialised object, or
        // whose class has changed incompatibly, also ends in null through the catch below.
        if (value == null) {
            return null;
        }
        try {
            ObjectInputStream ois = new ObjectInputStream(
                    new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)));
            Object object = ois.readObject();
            ois.close();
            return object;
        } catch (Exception e) {
            LogUtil.e("readObject", e.toString());
            return null;
        }
    }
}
