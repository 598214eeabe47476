package com.telvalio.hindishayari2016;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Starts the screens as the app joins them: each from the intent the screen before it started. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static final String QUOTE = "Old friends keep the map of who we used to be.";
    static final String LAST_QUOTE = "Two cups of tea taste better than one.";

    MainActivity main;
    SubCategoryActivity friendship;

    @After
    public void releaseHelper() {
        // OpenHelperManager keeps its helper in a static field, which outlives this test's app.
        OpenHelperManager.getHelper(main, com.database.DB_Helper.class).close();
        OpenHelperManager.setHelper(null);
    }

    MainActivity startMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return main;
    }

    static <T extends Activity> T startNext(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The list's row at position, laid out as the screen shows it. */
    static View row(ListView list, int position) {
        layOut(list, 2000);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Lays the list out in a screen of the given height. */
    static void layOut(ListView list, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, height);
        ShadowLooper.idleMainLooper();
    }

    /** Start-all: the popup's list of categories. */
    ListView openPopup() {
        startMain().findViewById(R.id.btnStartAll).performClick();
        return main.pWindow.getContentView().findViewById(R.id.kwotes_list);
    }

    /** Start-all, then a tap on the category's name in the popup. */
    SubCategoryActivity openCategory(int position) {
        ListView categories = openPopup();
        row(categories, position).findViewById(R.id.txt_kwote_item).performClick();
        return startNext(main, SubCategoryActivity.class);
    }

    /** The second quote of the first category, tapped in its list. */
    ViewStatusActivity openViewer() {
        return openViewer(1);
    }

    /** The quote at position in the first category, tapped in its list. */
    ViewStatusActivity openViewer(int position) {
        friendship = openCategory(0);
        row((ListView) friendship.findViewById(R.id.kwotes_list), position).performClick();
        return startNext(friendship, ViewStatusActivity.class);
    }

    static ToggleButton pageToggle(ViewStatusActivity viewer, String quote) {
        ViewPager pager = viewer.findViewById(R.id.myviewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (quote.equals(((TextView) page.findViewById(R.id.txt_kwote_item)).getText().toString())) {
                return page.findViewById(R.id.toggle_txt);
            }
        }
        throw new AssertionError("no page shows " + quote);
    }

    int quoteColumn(String column, String quote) {
        Cursor cursor = main.getHelper().getReadableDatabase()
                .rawQuery("SELECT " + column + " FROM quote WHERE quote = ?", new String[] {quote});
        cursor.moveToFirst();
        int value = cursor.getInt(0);
        cursor.close();
        return value;
    }
}
