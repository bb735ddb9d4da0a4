/*
 * Copies a bundled SQLite area database from the APK assets into the app's files directory and
 * answers lookups against its china_area table. Each query method gets a handle from openDatabase,
 * which copies the asset first if the local file is absent. It then runs one parameterized query
 * and closes both the cursor and the database, so no connection is held between calls. Rows form a
 * tree: AREA_LEVEL 1 marks provinces and FATHER_NODE points at a parent's ID, so callers go from
 * province name to ID to child names or IDs. A lookup that matches nothing returns an empty list
 * or an empty string.
 */
package com.elvano.healthyarchives.com.jklc.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class AssetsDbHelp {

    /**
     * Resolved when the helper is constructed, so ExitApplication.context must already be set by
     * then; it is the same path that openDatabase builds by string concatenation.
     */
    File file = new File(ExitApplication.context.getFilesDir(), "area_new.db");

    /**
     * 将assets中的数据库复制到应用的files目录下
     */
    public void copyDB() {
        // The copy runs only when no file exists yet, so writes made to the local copy through the
        // read-write handle are not overwritten by the asset on later calls.
        if (!file.exists()) {
            // 从包下面获取数据库
            AssetManager assets = ExitApplication.context.getAssets();
            // Any exception during the copy is printed and swallowed, so the caller gets no signal
            // that the copy failed.
            try {
                InputStream is = assets.open("area_new.db");
                FileOutputStream fos = new FileOutputStream(file);
                // 每次读取1024个字节
                byte[] bys = new byte[1024];
                // read returns -1 at end of stream, and only the first len bytes of the buffer are
                // valid on each pass, which is why write is bounded by len.
                int len;
                // 一直复制读取到-1
                while ((len = is.read(bys)) != -1) {
                    // 从第0个字节开始，len-读取了多少个字节
                    fos.write(bys, 0, len);
                }
                fos.flush();
                fos.close();
                is.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns a read-write handle to the local copy. If no regular file exists at the path, the
     * asset is copied there and the method calls itself to open the result. An IOException while
     * copying returns null instead, and every query method checks for that null before querying.
     */
    public SQLiteDatabase openDatabase(Context context) {

        SQLiteDatabase database = null;
        String dbfile = ExitApplication.context.getFilesDir()  + "/" + "area_new.db";
        File jhPath = new File(dbfile);
        if (jhPath.exists() && !jhPath.isDirectory()) {
            database = SQLiteDatabase.openDatabase(jhPath.getAbsolutePath(), null,
                    SQLiteDatabase.OPEN_READWRITE);

        } else {
            File dir = new File(ExitApplication.context.getFilesDir() , "area_new.db");
            try {
                InputStream is = context.getAssets().open("area_new.db");
                FileOutputStream fos = new FileOutputStream(jhPath);
                byte[] buffer = new byte[1024];
                int count = 0;
                while ((count = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, count);
                }
                fos.flush();
                fos.close();
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
                return database;
            }
            // After a successful copy the file exists, so this recursive call takes the first
            // branch and opens it.
            database = openDatabase(context);
        }
        return database;
    }

    /*
     * 从表中查找出省份
     */
    public ArrayList<String> searchProvinceName(Context context) {
        SQLiteDatabase db = openDatabase(context);
        ArrayList<String> name = new ArrayList<String>();
        if (db != null) {
            // Level 1 rows are the provinces; with no ORDER BY, the list comes back in whatever
            // order SQLite returns the rows.
            String sql = "select AREA_NAME from china_area where AREA_LEVEL = ?";
            String[] selectionArgs = new String[] {"1"};
            Cursor cursor = db.rawQuery(sql, selectionArgs);
            if (cursor != null) {
                String[] sTemp = cursor.getColumnNames();
                int count = cursor.getCount();
                while (cursor.moveToNext()) {
                    String string = cursor.getString(0);
                    name.add(string);
                }
                cursor.close();
            }
            db.close();
        }
        return name;
    }

    /*
     * 通过省份名 查找ID
     */

    public String searchProvinceIdByName(String provinceName) {
        // Unlike searchProvinceName, this uses the application-wide context instead of one passed
        // in, as do the remaining lookups.
        SQLiteDatabase db = openDatabase(ExitApplication.context);
        String id = "";
        if (db != null) {
            String sql = "select ID from china_area where AREA_NAME = ?";
            String[] selectionArgs = new String[] {provinceName};
            Cursor cursor = db.rawQuery(sql, selectionArgs);
            if (cursor != null) {
                // If several rows share the name, each pass overwrites id, so the last row
                // returned wins; no match leaves the empty string.
                while (cursor.moveToNext()) {
                    id = cursor.getString(0);
                }
                cursor.close();
            }
            db.close();
        }
        return id;
    }


    /*
     *
     * 通过父id获取 城市id
     */

    public ArrayList<String> searchProvinceIdById(String id) {
        SQLiteDatabase db = openDatabase(ExitApplication.context);
        ArrayList<String> idS = new ArrayList<String>();
        if (db != null) {
            // Collects the IDs of all direct children of the given parent ID, for example the city
            // IDs under a province ID obtained from searchProvinceIdByName.
            String sql = "select ID from china_area where FATHER_NODE = ?";
            String[] selectionArgs = new String[] {id};
            Cursor cursor = db.rawQuery(sql, selectionArgs);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String s = cursor.getString(0);
                    idS.add(s);
                }
                cursor.close();
            }
            db.close();
        }
        return idS;
    }

    /*
     *
     * 通过省份id 查找市名字
     */

    public ArrayList<String> searchCityName(String provinceId) {
        SQLiteDatabase db = openDatabase(ExitApplication.context);
        ArrayList<String> cityName = new ArrayList<String>();
        if (db != null) {
            // Same FATHER_NODE filter as searchProvinceIdById, but it selects the names of the
            // children rather than their IDs.
            String sql = "select AREA_NAME from china_area where FATHER_NODE = ?";
            String[] selectionArgs = new String[] {provinceId};
            Cursor cursor = db.rawQuery(sql, selectionArgs);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String string = cursor.getString(0);
                    cityName.add(string);
                }
                cursor.close();
            }
            db.close();
        }
        return cityName;
    }

    /*
     *
     * 通过ID 查找名字
     */
    public String searchNameByID(String id) {
        SQLiteDatabase db = openDatabase(ExitApplication.context);
        String cityName = "";
        if (db != null) {
            String sql = "select AREA_NAME from china_area where  ID = ?";
            String[] selectionArgs = new String[] {id};
            Cursor cursor = db.rawQuery(sql, selectionArgs);
            if (cursor != null) {
                // The last matching row wins; an unknown ID leaves the empty string.
                while (cursor.moveToNext()) {
                    cityName = cursor.getString(0);
                }
                cursor.close();
            }
            db.close();
        }
        return cityName;
    }

}
