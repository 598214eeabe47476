/*
 * Opens the viewer by tapping a quote in the first category's list, then checks its paging
 * buttons, the OK result that rebuilds the list, and share and copy. Share and copy must take the
 * quote of the page shown after paging, and the page toggle must write favorite to the database
 * and keep it through paging and rebuilding.
 */
package com.telvalio.hindishayari2016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ViewStatusActivityTest extends AppTest {

    @Test
    public void tapOnQuoteOpensViewerOnItAndNextPreviousTurnPages() {
        ViewStatusActivity viewer = openViewer();

        // The tapped row at position 1 is recorded in selected_id, and the pager opens on that
        // same item.
        assertEquals(1, quoteColumn("selected_id", QUOTE));
        assertEquals(QUOTE, ((TextView) viewer.findViewById(R.id.txtViewStatus)).getText().toString());
        ViewPager pager = viewer.findViewById(R.id.myviewpager);
        assertEquals(1, pager.getCurrentItem());

        viewer.findViewById(R.id.btnNextText).performClick();
        assertEquals(2, pager.getCurrentItem());
        viewer.findViewById(R.id.btnPrevoustxt).performClick();
        // Two taps on Previous from item 2 lead to item 0: 2 to 1, then 1 to 0.
        viewer.findViewById(R.id.btnPrevoustxt).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void backReturnsOkAndTheListIsRebuilt() {
        ViewStatusActivity viewer = openViewer();
        // Holds the list screen's current adapter, so the test can tell whether the result
        // replaced it.
        Object before = friendship._qwoteAdapter;

        viewer.findViewById(R.id.ib_back_).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
        shadowOf(friendship).receiveResult(viewer.getIntent(), Activity.RESULT_OK, new Intent());

        ListView quotes = friendship.findViewById(R.id.kwotes_list);
        assertNotSame(before, quotes.getAdapter());
        assertEquals(3, quotes.getAdapter().getCount());
    }

    @Test
    public void shareSendsTheQuoteAsPlainText() {
        ViewStatusActivity viewer = openViewer();

        viewer.findViewById(R.id.btnShareText).performClick();

        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real ACTION_SEND intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(QUOTE, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void copyPutsTheQuoteOnTheClipboard() {
        ViewStatusActivity viewer = openViewer();

        viewer.findViewById(R.id.btnCopyText).performClick();

        ClipboardManager clipboard = (ClipboardManager) viewer.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(QUOTE, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareAndCopyTakeThePageShownAfterPagingAwayAndBack() {
        // Position 2 is the last of the category's three quotes; Previous then Next returns to it,
        // and share and copy must use that page's text.
        ViewStatusActivity viewer = openViewer(2);
        viewer.findViewById(R.id.btnPrevoustxt).performClick();
        viewer.findViewById(R.id.btnNextText).performClick();

        viewer.findViewById(R.id.btnShareText).performClick();
        Intent send = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(LAST_QUOTE, send.getStringExtra(Intent.EXTRA_TEXT));
        viewer.findViewById(R.id.btnCopyText).performClick();
        ClipboardManager clipboard = (ClipboardManager) viewer.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(LAST_QUOTE, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void markOnTheLastPageStaysThroughPrevious() {
        ViewStatusActivity viewer = openViewer(2);
        pageToggle(viewer, LAST_QUOTE).performClick();

        viewer.findViewById(R.id.btnPrevoustxt).performClick();
        // The mark made on the last page is still 1 in the database after Previous moves away.
        assertEquals(1, quoteColumn("favorite", LAST_QUOTE));
    }

    @Test
    public void markIsShownWhenItsPageIsBuiltAgain() {
        ViewStatusActivity viewer = openViewer(0);
        String first = "A friend is the lamp you find lit when you come home late.";
        pageToggle(viewer, first).performClick();
        viewer.findViewById(R.id.btnNextText).performClick();
        // Two Nexts then one Previous go from page 0 to page 2 and back to page 1; if the pager
        // keeps one page on each side, page 0 is removed and built again, so its toggle must show
        // the stored mark.
        viewer.findViewById(R.id.btnNextText).performClick();
        viewer.findViewById(R.id.btnPrevoustxt).performClick();

        assertTrue(pageToggle(viewer, first).isChecked());
    }

    @Test
    public void toggleOnThePageMarksAndUnmarksTheFavourite() {
        ToggleButton toggle = pageToggle(openViewer(), QUOTE);

        // The click both checks the toggle and writes 1; a second click writes 0.
        toggle.performClick();
        assertTrue(toggle.isChecked());
        assertEquals(1, quoteColumn("favorite", QUOTE));

        toggle.performClick();
        assertEquals(0, quoteColumn("favorite", QUOTE));
    }
}
