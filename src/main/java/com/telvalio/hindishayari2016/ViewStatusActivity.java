/*
 * Shows the quotes of UtilsText.QwtList one per page in a ViewPager, starting at the position in
 * the "id" extra. Buttons step between pages and copy or share the current quote, and a toggle on
 * each page writes the favorite flag to memory and to the ORMLite quote table. MyPagerAdapter
 * builds each page and stores that page's toggle, text view and quote in the activity fields
 * toggleFav, quoteTextView and item. The Prev and Next handlers and destroyItem then read those
 * fields. Back returns RESULT_OK so the list screen rebuilds from the shared list, and the
 * database helper is taken lazily and released in onDestroy.
 */
package com.telvalio.hindishayari2016;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.ClipboardManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.database.DB_Helper;
import com.database.Quote;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.telvalio.kwote.utils.UtilsText;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ViewStatusActivity extends Activity implements View.OnClickListener {

    private InterstitialAd iad;
    /**
     * Replaced in FIND_VIEW_BY_ID by UtilsText.QwtList itself; this empty list only exists until
     * then.
     */
    public List<Quote> quoteList = new ArrayList<>();
    ToggleButton toggleFav;
    Button btnShareText, btnNextText, btnPrevText, BtnCopyText;
    ViewPager myPager;
    int startPosition;
    TextView quoteTextView, txtViewStatus;
    ImageButton ib_back_;
    MyPagerAdapter adapter;
    View pageView;
    String shownQuote;
    /**
     * Both are overwritten by instantiateItem. currentQuote is the pager's current page at build
     * time, and item is the page just built, which can be a neighbour because ViewPager also
     * builds the pages beside the current one.
     */
    Quote currentQuote, item;
    String pageText;
    int id;
    LinearLayout llViewPager;
    Dao<Quote, Integer> _QuoteDao;
    DB_Helper databaseHelper = null;


    @Override
    public void onBackPressed() {
        Intent resultIntent = new Intent();
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The list screen rebuilds its rows only when it gets RESULT_OK for its request code.
        setResult(RESULT_OK, resultIntent);
        finish();
        overridePendingTransition(android.R.anim.slide_in_left,
                android.R.anim.fade_out);
        //when the interstitial ad is loaded then only the ad will be displayed.
        if (iad.isLoaded()) {
            iad.show();
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (iad != null) {
            iad.setAdListener(null);//reset the adlistener to null
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_status);

        //for full screen ad
        // Prepare the Interstitial Ad
        iad = new InterstitialAd(ViewStatusActivity.this);
        iad.setAdUnitId(getString(R.string.smartlockappin));
        AdRequest adRequest = new AdRequest
                .Builder()
                .build();
        iad.loadAd(adRequest);

        //for top banner ad
        AdView adView = (AdView) this.findViewById(R.id.adView);
        // The same AdRequest also serves the top banner.
        adView.loadAd(adRequest);

        FIND_VIEW_BY_ID();//find by id all pagerlist item
        //get db table
        try {
            _QuoteDao = getHelper().getQuoteDao();
            Log.d("DB", "# isTableExists :" + _QuoteDao.isTableExists() + "\n isUpdatable:- " + _QuoteDao.isUpdatable());
        } catch (SQLException e) {
            e.printStackTrace();
            Log.e("DB", "_QuoteDao_errror:" + e.getErrorCode());
        }
    }

    public DB_Helper getHelper() {
        if (databaseHelper == null) {
            // Lazy, like the list screen: one counted OpenHelperManager helper per activity,
            // released in onDestroy.
            databaseHelper = OpenHelperManager.getHelper(ViewStatusActivity.this, DB_Helper.class);
            databaseHelper.getWritableDatabase();
        }
        return databaseHelper;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
    }

    private void FIND_VIEW_BY_ID() {
        llViewPager = (LinearLayout) findViewById(R.id.llViewPager);
        adapter = new MyPagerAdapter();
        myPager = (ViewPager) findViewById(R.id.myviewpager);
        // This assigns the same list object, not a copy, so quoteList and UtilsText.QwtList are
        // one list.
        quoteList = UtilsText.QwtList;
        Log.d("PagerAdapter", "quoteList " + quoteList);
        Intent intent = getIntent();
        // The launching intent must carry extras; getInt gives 0 if "id" is missing from a present
        // bundle.
        startPosition = intent.getExtras().getInt("id");
        Log.d("PagerAdapter", "ViewPager CurrentItem id: " + startPosition);
        myPager.setAdapter(adapter);
        // Gap between pages, in pixels.
        myPager.setPageMargin(10);
        adapter.notifyDataSetChanged();
        // quoteList is the static list object, so this assigns the field its own value and
        // triggers a redraw.
        adapter.ChangeList(quoteList);
        // Called after the adapter is attached so the pager can jump to the tapped row; ViewPager
        // clamps an index outside 0 to count-1.
        myPager.setCurrentItem(startPosition);//set clicked point (imp)

        Log.d("PagerAdapter", "myPager.setCurrentItem(startPosition): " + startPosition);

        txtViewStatus = (TextView) findViewById(R.id.txtViewStatus);
        // Shows the text of the row tapped on the list screen; it stays fixed while pages change.
        txtViewStatus.setText(UtilsText.TextUpdate);

        btnPrevText = (Button) findViewById(R.id.btnPrevoustxt);
        btnPrevText.setOnClickListener(this);
        btnNextText = (Button) findViewById(R.id.btnNextText);
        btnNextText.setOnClickListener(this);
        btnShareText = (Button) findViewById(R.id.btnShareText);
        btnShareText.setOnClickListener(this);
        BtnCopyText = (Button) findViewById(R.id.btnCopyText);
        BtnCopyText.setOnClickListener(this);
        ib_back_ = (ImageButton) findViewById(R.id.ib_back_);
        ib_back_.setOnClickListener(this);
    }

    /**
     * The span covers the whole quote, for example 0 to 40 for a 40-character quote. shownQuote
     * must be non-null, and the text goes to the last-built page's TextView.
     */
    public void HighlightTextColor(int color) {
        Spannable WordtoSpan = new SpannableString(shownQuote);
        int startIndex = 0;
        int stopIndex = startIndex + shownQuote.length();
        WordtoSpan.setSpan(
                new ForegroundColorSpan(color),
                startIndex, stopIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        quoteTextView.setText(WordtoSpan);
    }

    /**
     * Writes val to the favorite column of every row whose quote text equals the argument; a
     * SQLException is only printed.
     */
    public void UpdateFav(int val, String quote) {
        try {
            UpdateBuilder<Quote, Integer> updateBuilder = _QuoteDao.updateBuilder();

            updateBuilder.updateColumnValue("favorite", val);
            updateBuilder.where().eq("quote", quote);
            updateBuilder.update();

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void ShareText() {

        // shownQuote is the quote of the page shown.
        // String.valueOf turns a null into the text "null".
        shownQuote = quoteList.get(myPager.getCurrentItem()).getQuote();
        String shareBody = String.valueOf(shownQuote);
        Log.d("PagerAdapter", "share Body " + shareBody);
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "Share Text"));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back_:
                onBackPressed();
                break;

            case R.id.btnPrevoustxt:   //show prevoius text

                // toggleFav and item belong to the last page built, which need not be the page
                // being left; favorite ids other than 0 or 1 leave the toggle as it is.
                if (item.getFavorite_id() == 1) {
                    toggleFav.setChecked(true);

                } else if (item.getFavorite_id() == 0) {
                    toggleFav.setChecked(false);
                }

                //show prevoius text
                myPager.setCurrentItem(myPager.getCurrentItem() - 1);
                adapter.ChangeList(quoteList);
                break;

            case R.id.btnCopyText:
                // Uses the text-package ClipboardManager and copies the quote of the page
                // currently shown.
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                shownQuote = quoteList.get(myPager.getCurrentItem()).getQuote();
                cm.setText(shownQuote);
                Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show();
                break;

            case R.id.btnShareText:

                //share text
                ShareText();
                break;
            case R.id.btnNextText:  //show next text

                if (item.getFavorite_id() == 1) {
                    toggleFav.setChecked(true);
                } else if (item.getFavorite_id() == 0) {
                    toggleFav.setChecked(false);
                }

                myPager.setCurrentItem(myPager.getCurrentItem() + 1);
                adapter.ChangeList(quoteList);
                break;

            default:
        }

    }

    //slider class
    public class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            Log.d("PagerAdapter", "Size: " + quoteList.size());
            // Read again on every call, so any change to quoteList's size takes effect at the next
            // notifyDataSetChanged.
            return quoteList.size();

        }

        /**
         * Only the shared static field is replaced. getCount and instantiateItem keep reading
         * quoteList.
         */
        public void ChangeList(List<Quote> _QwtList) {
            UtilsText.QwtList = _QwtList;
            this.notifyDataSetChanged();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so key and view match by
            // identity.
            return (view == object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            // Before the page is removed, the last-built toggle is set again from item's favorite
            // id.
            if (item.getFavorite_id() == 1) {
                toggleFav.setChecked(true);
            } else if (item.getFavorite_id() == 0) {
                toggleFav.setChecked(false);
            }
            container.removeView((View) object);

        }

        @Override
        public View instantiateItem(ViewGroup container, final int position) {

            // pageText belongs to the page being built at position, while shownQuote and
            // currentQuote come from the pager's current page; they differ when a neighbour page
            // is built.
            pageText = quoteList.get(position).getQuote();
            shownQuote = quoteList.get(myPager.getCurrentItem()).getQuote();
            currentQuote = quoteList.get(myPager.getCurrentItem());
            Log.d("PagerAdapter", "currentQuote " + currentQuote);
            LayoutInflater inflater = (LayoutInflater) container
                    .getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            pageView = inflater.inflate(R.layout.pager_raw_list_item, null);
            toggleFav = (ToggleButton) pageView
                    .findViewById(R.id.toggle_txt);

            item = quoteList.get(position);

            // The state is set before the listener below is attached, so loading a page writes
            // nothing to the database.
            if (item.getFavorite_id() == 1) {
                toggleFav.setChecked(true);
            } else if (item.getFavorite_id() == 0) {
                toggleFav.setChecked(false);
            }

            quoteTextView = (TextView) pageView.findViewById(R.id.txt_kwote_item);

            quoteTextView.setTextColor(Color.BLACK);
            quoteTextView.setTextSize(16);
            quoteTextView.setGravity(Gravity.LEFT);
            quoteTextView.setText(String.valueOf(pageText));

            quoteTextView.setMovementMethod(new ScrollingMovementMethod());
            //store the favorite state of this page's quote
            toggleFav.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Uses the captured position, so each toggle acts on its own page's quote
                    // rather than on item. The in-memory flag changes first; because this list is
                    // shared, the list screen sees it without a query.
                    String pageQuote = quoteList.get(position).getQuote();
                    quoteList.get(position).setFavorite_id(isChecked ? 1 : 0);
                    if (isChecked) {
                        UpdateFav(1, pageQuote);
                        Log.i("DB", "***Update favorite text set: " + 1);
                    } else {
                        UpdateFav(0, pageQuote);
                        Log.i("DB", "Update text Deselected : " + 0);
                    }
                    // Redraws the pager after the flag changes.
                    notifyDataSetChanged();
                }
            });

            // Each page fills the pager in both directions.
            container.addView(pageView, ViewPager.LayoutParams.MATCH_PARENT,
                    ViewPager.LayoutParams.MATCH_PARENT);
            return pageView;

        }
    }

}
