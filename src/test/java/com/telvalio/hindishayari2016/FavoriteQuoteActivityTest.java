/*
 * Drives the favourites screen the way a user reaches it: from the main screen's Favourite button,
 * after quotes were marked either through a viewer toggle or by writing the favorite column
 * directly. Each test then checks a path through that screen: the list it builds from marked rows,
 * its row toggles writing straight to the database, a row tap opening the viewer, and the OK
 * result rebuilding the list. Several tests check that an unmarked row is not shown as marked
 * again after its view is laid out, rebound or scrolled back.
 */
package com.telvalio.hindishayari2016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Test;

public class FavoriteQuoteActivityTest extends AppTest {

    /**
     * The quote that fills row 0 once openHopeAsFavourites has marked its rows, and the first page
     * when that row opens the viewer.
     */
    static final String HOPE_FIRST = "Even the longest night ends in a morning.";

    /**
     * Needs main to be started already, because it clicks on the main field and reads the intent
     * that main issued.
     */
    FavoriteQuoteActivity openFavourites() {
        main.findViewById(R.id.btnStartFavorite).performClick();
        return startNext(main, FavoriteQuoteActivity.class);
    }

    /** The Hope quotes marked favourite, then Favourite on the main screen. */
    FavoriteQuoteActivity openHopeAsFavourites() {
        // The write goes through the helper before the favourites screen starts, so its list is
        // built from rows that are already marked; the following tests rely on this to get three
        // rows.
        startMain().getHelper().getWritableDatabase()
                .execSQL("UPDATE quote SET favorite = 1 WHERE category_id = ?", new Object[] {4});
        return openFavourites();
    }

    @Test
    public void quoteMarkedInTheViewerIsListedAndItsToggleUnmarksIt() {
        pageToggle(openViewer(), QUOTE).performClick();

        FavoriteQuoteActivity favourites = openFavourites();
        // The screen receives position 5 in the Category_pos extra, one past the four categories
        // that MainActivityTest lists.
        assertEquals(5, favourites.getIntent().getIntExtra("Category_pos", 0));
        assertEquals("Favourite (पसंदीदा)", ((TextView) favourites.findViewById(R.id.txt_catname)).getText().toString());
        ListView quotes = favourites.findViewById(R.id.kwotes_list);
        // One row, because only the quote toggled in the viewer is marked at this point.
        assertEquals(1, quotes.getAdapter().getCount());
        View row = row(quotes, 0);
        assertEquals(QUOTE, ((TextView) row.findViewById(R.id.txt_kwote_item)).getText().toString());
        ToggleButton toggle = row.findViewById(R.id.toggle_txt);
        assertTrue(toggle.isChecked());

        // Each click writes at once: the first unmarks, so favorite becomes 0, and the second
        // marks it again, so favorite becomes 1.
        toggle.performClick();
        assertEquals(0, quoteColumn("favorite", QUOTE));
        toggle.performClick();
        assertEquals(1, quoteColumn("favorite", QUOTE));
    }

    @Test
    public void rowTapMarksSelectedAndOpensTheViewerWhoseResultRebuildsTheList() {
        FavoriteQuoteActivity favourites = openHopeAsFavourites();
        ListView quotes = favourites.findViewById(R.id.kwotes_list);
        assertEquals(3, quotes.getAdapter().getCount());

        row(quotes, 2).performClick();
        String third = "Keep one window open; the wind knows the way.";
        // Tapping position 2 sets selected_id on that quote before the viewer starts, and the
        // viewer gets the same position 2 in its id extra.
        assertEquals(1, quoteColumn("selected_id", third));
        ViewStatusActivity viewer = startNext(favourites, ViewStatusActivity.class);
        assertEquals(2, viewer.getIntent().getIntExtra("id", -1));
        assertEquals(third, ((TextView) viewer.findViewById(R.id.txtViewStatus)).getText().toString());

        Object before = quotes.getAdapter();
        // The back click alone does not reach the list screen here; the result is handed over by
        // hand, and it must give a new adapter with the same three rows.
        shadowOf(favourites).receiveResult(viewer.getIntent(), Activity.RESULT_OK, new Intent());
        assertNotSame(before, quotes.getAdapter());
        assertEquals(3, quotes.getAdapter().getCount());
    }

    @Test
    public void unmarkedRowStaysUnmarkedWhenAnotherRowIsTapped() {
        ListView quotes = openHopeAsFavourites().findViewById(R.id.kwotes_list);
        ((ToggleButton) row(quotes, 0).findViewById(R.id.toggle_txt)).performClick();

        row(quotes, 1).performClick();
        // Lays the list out again so that row 0 is bound anew after the tap on row 1; the unmark
        // must still hold in the database.
        row(quotes, 0);
        assertEquals(0, quoteColumn("favorite", HOPE_FIRST));
    }

    @Test
    public void unmarkInTheViewerIsShownOnItsRowBack() {
        FavoriteQuoteActivity favourites = openHopeAsFavourites();
        ListView quotes = favourites.findViewById(R.id.kwotes_list);
        row(quotes, 0).performClick();
        ViewStatusActivity viewer = startNext(favourites, ViewStatusActivity.class);
        pageToggle(viewer, HOPE_FIRST).performClick();
        viewer.findViewById(R.id.ib_back_).performClick();
        // The unmark happens in the viewer, so row 0 shows it only after this result has rebuilt
        // the list.
        shadowOf(favourites).receiveResult(viewer.getIntent(), Activity.RESULT_OK, new Intent());

        assertFalse(((ToggleButton) row(quotes, 0).findViewById(R.id.toggle_txt)).isChecked());
    }

    @Test
    public void scrollingALongListKeepsAnUnmarkedRowUnmarked() {
        startMain().getHelper().getWritableDatabase()
                .execSQL("UPDATE quote SET favorite = ?", new Object[] {1});
        ListView quotes = openFavourites().findViewById(R.id.kwotes_list);
        // A 300-pixel screen shows only some of the rows, so scrolling reuses row views for other
        // quotes.
        layOut(quotes, 300);
        String top = ((TextView) quotes.getChildAt(0).findViewById(R.id.txt_kwote_item)).getText().toString();
        ((ToggleButton) quotes.getChildAt(0).findViewById(R.id.toggle_txt)).performClick();

        // Scrolls 100 pixels at a time until the last row is visible; the top row's view leaves
        // the screen and is bound to other rows.
        while (quotes.getLastVisiblePosition() < quotes.getCount() - 1) {
            quotes.scrollListBy(100);
        }
        assertEquals(0, quoteColumn("favorite", top));
        // Scrolls back to the top, so row 0 is bound again and must still show unmarked.
        while (quotes.getFirstVisiblePosition() > 0) {
            quotes.scrollListBy(-100);
        }
        assertFalse(((ToggleButton) quotes.getChildAt(0).findViewById(R.id.toggle_txt)).isChecked());
    }

    @Test
    public void withNoFavouriteTheListIsEmptyAndBackStartsMain() {
        startMain();
        FavoriteQuoteActivity favourites = openFavourites();
        assertEquals(0, ((ListView) favourites.findViewById(R.id.kwotes_list)).getAdapter().getCount());

        favourites.findViewById(R.id.ib_back_).performClick();

        // Back here starts the main screen as a plain start, not one that waits for a result.
        Intent intent = shadowOf(favourites).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    }
}
