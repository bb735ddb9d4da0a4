/*
 * Robolectric tests for AssetsDbHelp: copyDB puts area_new.db in the app's files directory, after
 * which area ids turn into names. The second test puts a directory at that path first, so every
 * lookup comes back empty.
 */
package com.elvano.healthyarchives.com.jklc.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AssetsDbHelpTest {

    @Test
    public void copiesAreaDatabaseAndTurnsIdsIntoNames() {
        Context context = RuntimeEnvironment.getApplication();
        File db = new File(context.getFilesDir(), "area_new.db");
        // The database must be absent before copyDB runs, or this test would not prove the copy
        // made it.
        assertFalse(db.exists());

        AssetsDbHelp help = new AssetsDbHelp();
        help.copyDB();

        assertTrue(db.isFile());
        assertEquals("广东省", help.searchNameByID("440000"));
        assertEquals("广州市", help.searchNameByID("440100"));
        assertEquals("天河区", help.searchNameByID("440106"));
        // An unknown id gives an empty string.
        assertEquals("", help.searchNameByID("999999"));
        ArrayList<String> provinces = help.searchProvinceName(context);
        assertTrue(provinces.contains("广东省"));
        // Only provinces are listed, so a city name is absent.
        assertFalse(provinces.contains("广州市"));
    }

    @Test
    public void directoryInPlaceOfDatabaseGivesNoNames() {
        Context context = RuntimeEnvironment.getApplication();
        File db = new File(context.getFilesDir(), "area_new.db");
        // A directory placed at the database path is left in place by copyDB.
        assertTrue(db.mkdirs());

        AssetsDbHelp help = new AssetsDbHelp();
        help.copyDB();

        assertTrue(db.isDirectory());
        assertEquals("", help.searchNameByID("440106"));
        // With that directory in place, both lookups give empty results and do not throw.
        assertTrue(help.searchProvinceName(context).isEmpty());
    }
}
