/*
 * Follows the Start-all path: the popup lists the categories, a tap opens one of them, and back
 * from its quote list reopens the popup through the result. It also checks that a mark made in the
 * viewer shows once the quote is opened again from the list, and that a row's select button starts
 * the category with its position and name in the extras.
 */
package com.telvalio.hindishayari2016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

public class SubCategoryActivityTest extends AppTest {

    @Test
    public void startAllListsCategoriesInThePopupAndBackClosesIt() {
        ListView categories = openPopup();

        assertTrue(main.pWindow.isShowing());
        assertEquals(4, categories.getAdapter().getCount());
        TextView last = row(categories, 3).findViewById(R.id.txt_kwote_item);
        assertEquals("Hope (उम्मीद)", last.getText().toString());
        // Each category row takes its background from the list_patti drawable.
        assertEquals(R.drawable.list_patti,
                shadowOf(row(categories, 0).getBackground()).getCreatedFromResId());

        main.pWindow.getContentView().findViewById(R.id.ib_back_).performClick();
        assertFalse(main.pWindow.isShowing());
    }

    @Test
    public void tapOnCategoryShowsItsQuotesAndBackShowsThePopupAgain() {
        // Opening a category dismisses the popup, and the OK result sent by back shows it again.
        SubCategoryActivity love = openCategory(1);

        assertFalse(main.pWindow.isShowing());
        assertEquals("Love (प्यार)", ((TextView) love.findViewById(R.id.txt_catname)).getText().toString());
        ListView quotes = love.findViewById(R.id.kwotes_list);
        assertEquals(3, quotes.getAdapter().getCount());
        // Unlike a category row, a quote row here is itself the TextView, so it is cast directly.
        TextView first = (TextView) row(quotes, 0);
        assertEquals("Love speaks softly, and still the whole heart hears.", first.getText().toString());

        love.findViewById(R.id.ib_back_).performClick();
        assertTrue(love.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(love).getResultCode());
        // Back sets RESULT_OK and finishes; the popup reappears only once main receives that
        // result.
        shadowOf(main).receiveResult(love.getIntent(), Activity.RESULT_OK, new Intent());
        assertTrue(main.pWindow.isShowing());
    }

    @Test
    public void markMadeInTheViewerIsShownWhenTheQuoteIsOpenedAgain() {
        ViewStatusActivity viewer = openViewer();
        pageToggle(viewer, QUOTE).performClick();
        viewer.findViewById(R.id.ib_back_).performClick();
        shadowOf(friendship).receiveResult(viewer.getIntent(), Activity.RESULT_OK, new Intent());

        row((ListView) friendship.findViewById(R.id.kwotes_list), 1).performClick();
        // A fresh viewer is started, so its toggle must take the mark from the database rather
        // than from the closed one.
        assertTrue(pageToggle(startNext(friendship, ViewStatusActivity.class), QUOTE).isChecked());
    }

    @Test
    public void selectButtonOpensThatCategory() {
        ListView categories = openPopup();

        row(categories, 2).findViewById(R.id.btn_select_cat).performClick();

        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        // Row position 2 is sent as Category_pos 3, one more than the position, together with the
        // row's name.
        assertEquals(3, intent.getIntExtra("Category_pos", 0));
        assertEquals("Life (ज़िंदगी)", intent.getStringExtra("Category_name"));
        assertFalse(main.pWindow.isShowing());
    }
}
