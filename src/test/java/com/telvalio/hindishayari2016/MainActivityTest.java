/*
 * Checks the main screen on first start: the bundled database is copied to the app's database
 * path, and the static category list holds four names in a set order. It also checks that a later
 * call to DB_Helper.createdatabase leaves a value written in between, that More sends a view
 * intent to the store page, and that the options menu offers Settings and handles it.
 */
package com.telvalio.hindishayari2016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.widget.Button;

import com.database.Category;
import com.database.DB_Helper;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivityTest extends AppTest {

    @Test
    public void firstStartCopiesBundledDatabaseAndListsCategories() {
        startMain();

        // The copy has to exist at the path that DB_Helper.DATABASE_NAME names, before any list
        // screen opens it.
        assertTrue(main.getDatabasePath(DB_Helper.DATABASE_NAME).exists());
        List<String> names = new ArrayList<>();
        for (Category category : MainActivity.CategoryList) {
            names.add(category.getName());
        }
        assertEquals(Arrays.asList("Friendship (दोस्ती)", "Love (प्यार)", "Life (ज़िंदगी)", "Hope (उम्मीद)"), names);
        assertEquals("Start all", ((Button) main.findViewById(R.id.btnStartAll)).getText().toString());
        assertNotNull(main.findViewById(R.id.adView));
    }

    @Test
    public void laterOpenOfTheDatabaseKeepsWhatWasWritten() throws Exception {
        startMain().getHelper().getWritableDatabase()
                .execSQL("UPDATE quote SET favorite = 1 WHERE quote = ?", new Object[] {LAST_QUOTE});

        // every list screen calls this on its start
        DB_Helper.createdatabase();

        // The favorite written before the call is still 1, so a second call must not copy the
        // bundled file over the live database.
        assertEquals(1, quoteColumn("favorite", LAST_QUOTE));
    }

    @Test
    public void moreOpensTheStorePage() {
        startMain().findViewById(R.id.btnMore).performClick();

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", intent.getDataString());
    }

    @Test
    public void menuHasSettings() {
        // The menu is built on a RoboMenu, and onCreateOptionsMenu must return true for it to be
        // shown.
        Menu menu = new RoboMenu(startMain());
        assertTrue(main.onCreateOptionsMenu(menu));

        assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle().toString());
        assertTrue(main.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
    }
}
