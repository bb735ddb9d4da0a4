/*
 * Tests the address picker reached from MyMessage. Each test seeds the TestBackend areas catalog,
 * logs in, and opens MyMessage with the user id as an extra. It then walks the level screens with
 * pick, which waits for a level's list to load, clicks the named row, checks that the level
 * finished, and builds the next level from the intent it started. The assertions read the user
 * record TestBackend stored and compare the saved ids with the rows chosen at each level.
 */
package com.elvano.healthyarchives.com.jklc.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.TestBackend;
import com.elvano.healthyarchives.com.jklc.activity.CityActivity;
import com.elvano.healthyarchives.com.jklc.activity.CountyActivity;
import com.elvano.healthyarchives.com.jklc.activity.MyMessage;
import com.elvano.healthyarchives.com.jklc.activity.ProvinceActivity;
import com.elvano.healthyarchives.com.jklc.activity.RuralActivity;
import com.elvano.healthyarchives.com.jklc.activity.TownActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AreaPickerTest {

    /** MyMessage › province › city › county › town › village; the chosen ids are saved with the profile. */
    @Test
    public void pickingAnAreaLevelByLevelSavesItsIds() throws Exception {
        // The catalog must be written before any screen opens, because each level loads its rows
        // from it.
        writeAreas();
        int user = HistoryLogin.login("13800030010");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyMessage.class);
        // The uID extra is passed as a String, not an int.
        intent.putExtra("uID", String.valueOf(user));
        // Built directly because nothing started MyMessage. Every later screen comes from the
        // intent the previous level started.
        MyMessage message = Robolectric.buildActivity(MyMessage.class, intent).setup().get();

        HistoryLogin.click(message, R.id.rv_address);
        ProvinceActivity province = HistoryLogin.next(message, ProvinceActivity.class);
        CityActivity city = pick(province, "广东省", CityActivity.class);
        CountyActivity county = pick(city, "广州市", CountyActivity.class);
        TownActivity town = pick(county, "天河区", TownActivity.class);
        RuralActivity rural = pick(town, "五山街道", RuralActivity.class);
        // The village level starts no further screen, so pick is given null and only checks that
        // the level finished.
        pick(rural, "华工社区", null);

        TextView address = message.findViewById(R.id.tv_address1);
        // Only the province, city and district prefix of the address text is compared.
        assertTrue(address.getText().toString(), address.getText().toString().startsWith("广东省广州市天河区"));
        // community_id is the last level saved, so its presence means the whole pick has reached
        // the server. The ids asserted below follow the catalog path: province 440000, city
        // 440100, district 440106, street 440106003, village 100301.
        assertTrue(TestBackend.waitFor(() -> TestBackend.server().records("users", String.valueOf(user)).get(0).has("community_id")));
        JsonObject stored = TestBackend.server().records("users", String.valueOf(user)).get(0);
        assertEquals(440000, stored.get("province_id").getAsInt());
        assertEquals(440106, stored.get("district_id").getAsInt());
        assertEquals(100301, stored.get("community_id").getAsInt());
    }

    /** A city without counties ends the pick at the county level with the province and city ids. */
    @Test
    public void cityWithoutCountiesEndsThePick() throws Exception {
        writeAreas();
        int user = HistoryLogin.login("13800030013");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyMessage.class);
        intent.putExtra("uID", String.valueOf(user));
        MyMessage message = Robolectric.buildActivity(MyMessage.class, intent).setup().get();

        HistoryLogin.click(message, R.id.rv_address);
        ProvinceActivity province = HistoryLogin.next(message, ProvinceActivity.class);
        CityActivity city = pick(province, "广东省", CityActivity.class);
        // 441900 has no child rows in the catalog, so the county level has nothing to list and is
        // expected to finish by itself.
        CountyActivity county = pick(city, "东莞市", CountyActivity.class);
        assertTrue(TestBackend.waitFor(county::isFinishing));

        assertTrue(TestBackend.waitFor(() -> TestBackend.server().records("users", String.valueOf(user)).get(0).has("city_id")));
        JsonObject stored = TestBackend.server().records("users", String.valueOf(user)).get(0);
        assertEquals(441900, stored.get("city_id").getAsInt());
        // Accepts a missing district_id or one at or below zero, as either means no district was
        // chosen.
        assertTrue(!stored.has("district_id") || stored.get("district_id").getAsInt() <= 0);
    }

    private static void writeAreas() throws Exception {
        // Each row's parent_id links it to the level above, and 0 marks a top-level row. 110000 is
        // a second top-level row with no children, so the first list has more than one row to
        // choose from.
        TestBackend.catalog("areas", "["
                + "{\"id\":440000,\"name\":\"广东省\",\"parent_id\":0},"
                + "{\"id\":110000,\"name\":\"北京市\",\"parent_id\":0},"
                + "{\"id\":440100,\"name\":\"广州市\",\"parent_id\":440000},"
                + "{\"id\":441900,\"name\":\"东莞市\",\"parent_id\":440000},"
                + "{\"id\":440106,\"name\":\"天河区\",\"parent_id\":440100},"
                + "{\"id\":440106003,\"name\":\"五山街道\",\"parent_id\":440106},"
                + "{\"id\":100301,\"name\":\"华工社区\",\"parent_id\":440106003}]");
    }

    /** Waits for the level's list, taps the named row and builds the next level (none: the picker closes). */
    private static <T extends Activity> T pick(Activity level, String name, Class<T> next) {
        ListView list = level.findViewById(R.id.lv_data);
        // The list fills asynchronously from TestBackend, so the wait needs both an adapter and a
        // row matching the name before clicking.
        assertTrue(TestBackend.waitFor(() -> list.getAdapter() != null && position(list, name) >= 0));
        int at = position(list, name);
        // performItemClick needs the row's view, which getView builds when no recycled view is
        // given. The row index is passed as both position and id.
        list.performItemClick(list.getAdapter().getView(at, null, list), at, at);
        // Each level finishes itself when a row is picked. This is checked before the next level
        // is built from the intent it started.
        assertTrue(level.isFinishing());
        return next == null ? null : HistoryLogin.next(level, next);
    }

    private static int position(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // A row matches when its toString equals the name or contains it, and the first match
            // wins. For example, a row whose text has extra words after "天河区" is still found.
            if (name.equals(String.valueOf(item)) || String.valueOf(item).contains(name)) return i;
        }
        return -1;
    }
}
