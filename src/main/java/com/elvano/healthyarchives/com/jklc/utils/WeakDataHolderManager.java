/*
 * Process-wide singleton registry that passes objects between components by string key while
 * holding them only weakly, so a stored object can be reclaimed once nothing else references it.
 * Callers must keep their own strong reference until the receiver calls getData, or they may get
 * null back.
 */
package com.elvano.healthyarchives.com.jklc.utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述:弱引用管理器     使用弱引用来处理对象的传递，避免使用Serializable
 */

public class WeakDataHolderManager {

    private static WeakDataHolderManager instance;

    //使用弱引用来处理对象的传递，避免使用Serializable
    private Map<String, WeakReference<Object>> map = new HashMap<String, WeakReference<Object>>();

    public static WeakDataHolderManager getInstance() {

        // The outer check skips locking once the instance exists; the inner check, inside the
        // lock, stops two threads that both saw null from creating two instances.
        if (instance == null) {
            // 同步代码块
            synchronized (WeakDataHolderManager.class) {
                // 第二次判断实例是否为空
                if (instance == null) {
                    instance = new WeakDataHolderManager();
                }
            }
        }

        return instance;
    }

    public void saveData(String id, Object object) {
        // Saving under an existing key replaces the earlier reference; entries stay in the map
        // after their objects are collected.
        map.put(id, new WeakReference<Object>(object));
    }


    public Object getData(String id) {
        WeakReference<Object> weakReference = map.get(id);
        if (weakReference != null) {
            return weakReference.get();
        } else {
            // Null covers both an unknown key and an object that has already been collected.
            return null;
        }
    }

}
