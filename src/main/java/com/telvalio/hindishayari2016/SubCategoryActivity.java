/*
 * Lists the quotes of one category, read from an ORMLite quote table, and opens ViewStatusActivity
 * on them when a row is tapped. onCreate reads the category from the launching intent and queries
 * the matching rows. getQwoteQ copies them into Qwote_get_Q_arr, which goes to QwoteAdapter; its
 * constructor and ChangeList publish that list through the static UtilsText.QwtList, which the
 * viewer reads too. A row tap marks the quote as selected in the database before the viewer
 * starts. The database helper is obtained lazily in getHelper and released in onDestroy. An
 * interstitial ad is loaded in onCreate and shown on back only if it has finished loading.
 */
package com.telvalio.hindishayari2016;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.database.DB_Helper;
import com.database.Quote;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.telvalio.kwote.utils.UtilsText;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class SubCategoryActivity extends Activity implements View.OnClickListener {

    /**
     * Set in QwoteAdapter.getView to the quote of the row bound most recently, so it follows
     * scrolling rather than the tapped row.
     */
    public static Quote item;

    View currentSelectedView;
    private InterstitialAd iad;
    int pos;
    ImageButton Ib_back;
    TextView catName;
    /**
     * Request code passed to startActivityForResult in startViewStatusActivity and matched in
     * onActivityResult before the list is rebuilt.
     */
    public static int backFromText = 123;
    public static int itemLastSelectedPosition = 0;
    public static int counter = 0;
    LinearLayout content_listview_;
    TextView txt1;
    //slider layout
    LinearLayout ll_slider_kwote_listview;
    ArrayList<Quote> itemsQuote;
    ListView kwoteListview;
    Quote _Q;
    /**
     * Copies built by getQwoteQ; this is the list object the adapter and UtilsText.QwtList point
     * at, and onBackPressed and onActivityResult install it again.
     */
    ArrayList<Quote> Qwote_get_Q_arr;
    ArrayList<String> Qwote_get_arr;
    /**
     * Stays null if getQuoteDao throws in onCreate.
     */
    Dao<Quote, Integer> _QuoteDao;
    GenericRawResults<String[]> result;
    int cat_id;
    //store string locally
    final String[] FaithArr = {"Faith is taking the first step even when you don't see the whole staircase.", "God didn't make a mistake when He made you. You need to see yourself as God sees you."};
    ArrayAdapter<String> mKwoteQwoteAdapter = null;
    Boolean firstTimeStartup = true;
    DB_Helper databaseHelper = null;

    List<Quote> QwoteList = null;
    public QwoteAdapter _qwoteAdapter = null;
    @Override
    public void onBackPressed() {
        // Points the shared UtilsText.QwtList back at this screen's list before leaving, so the
        // next reader of that static field sees these quotes.
        _qwoteAdapter.ChangeList(Qwote_get_Q_arr);
        Intent resultIntent = new Intent();
        setResult(RESULT_OK, resultIntent);
        finish();
        overridePendingTransition(R.anim.dialog_close, 0); //set activity back animation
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
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sub_cat_listview_slider_view);

        //for full screen ad
        // Prepare the Interstitial Ad
        iad = new InterstitialAd(SubCategoryActivity.this);
        iad.setAdUnitId(getString(R.string.smartlockappin));
        AdRequest adRequest = new AdRequest
                .Builder()
                .build();
        iad.loadAd(adRequest);

        //inntialisation with id
        ll_slider_kwote_listview = (LinearLayout) findViewById(R.id.ll_slider_kwote_listview);
        content_listview_ = (LinearLayout) findViewById(R.id.content_listview_);

        kwoteListview = (ListView) findViewById(R.id.kwotes_list);
        txt1 = (TextView) findViewById(R.id.txt1);
        txt1.setVisibility(View.GONE);

        //inntialisation with id
        Ib_back = (ImageButton) findViewById(R.id.ib_back_);
        Ib_back.setOnClickListener(this);
        catName = (TextView) findViewById(R.id.txt_catname);

        // Category_name is only displayed; the query below filters on the separate Category_pos
        // extra.
        String cat_Name = getIntent().getStringExtra("Category_name");
        Log.d("DB", "get cat name: " + cat_Name);
        catName.setText(cat_Name);
        try {
            getHelper();
            // An IOException here is only printed, and onCreate goes on to the DAO lookup.
            DB_Helper.createdatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        //get db table
        try {
            _QuoteDao = getHelper().getQuoteDao();
            Log.d("DB", "# isTableExists :" + _QuoteDao.isTableExists() + "\n isUpdatable:- " + _QuoteDao.isUpdatable());
        } catch (SQLException e) {
            e.printStackTrace();
            Log.e("DB", "_QuoteDao_errror:" + e.getErrorCode());
        }
        //check db is open or not!!

        try {
            if (databaseHelper.isOpen()) {//if opened
                // Defaults to 0 when the extra is absent and is matched directly against the
                // category_id column.
                cat_id = getIntent().getIntExtra("Category_pos", 0);
                Log.d("DB", "cat_id: " + cat_id);
                Log.d("DB", "db Is open!!!");
                QwoteList = new ArrayList<Quote>();
                // Example: with 5 entries in MainActivity.CategoryList, ids 0 to 5 are queried,
                // while 6 leaves QwoteList as the empty list created above and the screen shows no
                // rows.
                if (cat_id <= MainActivity.CategoryList.size()) {
                    QwoteList = _QuoteDao.queryBuilder().where().eq("category_id", cat_id).query();
                    Log.d("DB", "table DB size***:" + QwoteList.size());
                }
            } else {
                //close
                Log.d("DB", "db is close  !!!!");
                // Reached when the helper reports the database closed; then every quote in the
                // table is listed, whatever its category.
                QwoteList = _QuoteDao.queryForAll();
            }
        } catch (SQLException e) {
            e.printStackTrace();
            Log.e("DB", "_QuoteList_error:" + e.getErrorCode());
        }

        // getQwoteQ runs first because it fills Qwote_get_Q_arr, the same list object ChangeList
        // passes again below.
        _qwoteAdapter = new QwoteAdapter(SubCategoryActivity.this, R.layout.sub_cat_raw_list_item, getQwoteQ());
        kwoteListview.setAdapter(_qwoteAdapter);
        kwoteListview.invalidateViews();
        _qwoteAdapter.ChangeList(Qwote_get_Q_arr);
    }

    /**
     * Builds a new Quote from the text, favorite id and selected value of each row in QwoteList,
     * in query order, and stores the result in Qwote_get_Q_arr as well as returning it. An empty
     * QwoteList gives an empty list.
     */
    private ArrayList<Quote> getQwoteQ() {
        Qwote_get_Q_arr = new ArrayList<>();
        for (int pos = 0; pos < QwoteList.size(); pos++) {
            //per quote
            _Q = new Quote(QwoteList.get(pos).getQuote(), QwoteList.get(pos).getFavorite_id(), QwoteList.get(pos).getSelected());
            Qwote_get_Q_arr.add(_Q);
        }

        return Qwote_get_Q_arr;
    }

    /**
     * Collects only the quote text of each row in QwoteList, replacing Qwote_get_arr with a new
     * list on every call.
     */
    private ArrayList<String> getQwoteStr() {
        Qwote_get_arr = new ArrayList<>();
        for (int pos = 0; pos < QwoteList.size(); pos++) {
            //per quote
            String s = QwoteList.get(pos).getQuote();
            Qwote_get_arr.add(s);
        }

        return Qwote_get_arr;
    }

    /**
     * ORMLite's OpenHelperManager counts each getHelper against a releaseHelper, so the field
     * keeps one helper per activity and onDestroy releases it once; getWritableDatabase opens the
     * database up front.
     */
    public DB_Helper getHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(SubCategoryActivity.this, DB_Helper.class);
            databaseHelper.getWritableDatabase();
        }
        return databaseHelper;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back_:
                onBackPressed();
                break;
            default:
        }
    }

    @Override
    protected void onDestroy() {
        System.gc();
        //auto lock on
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
        if (databaseHelper != null) {
            //closing db
            OpenHelperManager.releaseHelper();
            // Nulling the field makes a later getHelper call fetch a new helper instead of
            // returning the released one.
            databaseHelper = null;
        }

    }

    /**
     * Sets favorite id 1 on the object, then createOrUpdate inserts or updates its row depending
     * on whether its id is already stored. Errors are printed and otherwise ignored.
     */
    public void addFavorite(Quote f) {
        try {
            f.setFavorite_id(1);
            getHelper().getQuoteDao().createOrUpdate(f);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sets favorite id 0 on the object and writes it with update, which matches the row by the
     * entity's id. Errors are printed only.
     */
    public void delFavorite(Quote f) {
        try {
            f.setFavorite_id(0);
            getHelper().getQuoteDao().update(f);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sets selected_id to 1 on every row whose quote text equals the argument, so duplicate texts
     * are all marked; no method in this class sets it back to 0.
     */
    public void UpdateSelected1(String quote) {
        try {
            UpdateBuilder<Quote, Integer> updateBuilder = _QuoteDao.updateBuilder();

            updateBuilder.updateColumnValue("selected_id", 1);
            updateBuilder.where().eq("quote", quote);
            updateBuilder.update();
            Log.i("text", "Update qwery :" + updateBuilder);

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Row highlight helpers: light gray marks a row and transparent restores the default.
     */
    private void unhighlightCurrentRow(View rowView) {
        rowView.setBackgroundColor(Color.TRANSPARENT);
    }

    private void highlightCurrentRow(View rowView) {
        rowView.setBackgroundColor(Color.LTGRAY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Rebuilds the rows from Qwote_get_Q_arr, which the viewer's toggle keeps in step. The
        // database is not queried again here.
        if (resultCode == RESULT_OK) {
            // A result for any other request code leaves the rows as they are.
            if (requestCode == backFromText) {
                _qwoteAdapter = new QwoteAdapter(SubCategoryActivity.this,
                        R.layout.sub_cat_raw_list_item, Qwote_get_Q_arr);
                kwoteListview.setAdapter(_qwoteAdapter);
                kwoteListview.invalidateViews();
                _qwoteAdapter.ChangeList(Qwote_get_Q_arr);
            }
        }
    }

    /**
     * Passes the tapped position as "id"; the viewer opens on that page, which matches the row
     * only because both screens index the same UtilsText.QwtList.
     */
    public void startViewStatusActivity(int pos) {
        Intent it = new Intent(SubCategoryActivity.this, ViewStatusActivity.class);
        it.putExtra("id", pos);
        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivityForResult(it, backFromText);
        overridePendingTransition(R.anim.dialog_open, 0); //set open animation
    }

    //slider list
    public class QwoteAdapter extends ArrayAdapter<Quote> implements AdapterView.OnItemClickListener {
        int layoutResourceId;
        View ConView;
        private Context mContext;
        int select;

        /**
         * Count and items come from the static UtilsText.QwtList rather than the list handed to
         * super, so ChangeList can swap the rows without a new adapter; the constructor publishes
         * its list there first.
         */
        public QwoteAdapter(Context context, int Resource, ArrayList<Quote> objects) {
            super(context, Resource, objects);
            mContext = context;
            layoutResourceId = Resource;
            UtilsText.QwtList = objects;
        }

        @Override
        public int getCount() {
            return UtilsText.QwtList.size();
        }

        @Override
        public Quote getItem(int position) {
            return UtilsText.QwtList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Replaces the shared static list and redraws; the viewer's pager reads the same field, so
         * the swap reaches it as well.
         */
        public void ChangeList(ArrayList<Quote> _QwtList) {
            UtilsText.QwtList = _QwtList;
            this.notifyDataSetChanged();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            ConView = convertView;

            // Only a newly inflated row gets a ViewHolder tag; recycled rows already carry one, so
            // the else branch can cast getTag.
            if (ConView == null) {
                holder = new ViewHolder();
                ConView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.sub_cat_raw_list_item, parent, false);
                //main thru bind with id
                holder.textItem = (TextView) ConView.findViewById(R.id.txt_kwote_item);
                //set default state and align adapter
                ConView.setBackgroundColor(Color.TRANSPARENT);  //default normal mode
                //access item
                holder.textItem.setTextColor(Color.parseColor("#000000"));
                ConView.setTag(holder);//mandatory final do not miss

            } else {
                holder = (ViewHolder) ConView.getTag();//mandatory
            }
            // Stripes alternate rows: positions 0, 2 and 4 get the list_patti drawable, 1, 3 and 5
            // are cleared. It runs on every bind because a recycled view keeps the previous row's
            // background.
            if (position % 2 == 0) {
                //set stripe
                ConView.setBackgroundResource(R.drawable.list_patti);
            } else {
                //undo stripe
                ConView.setBackgroundColor(Color.TRANSPARENT);
            }
            //access values from the list
            item = UtilsText.QwtList.get(position);

            holder.textItem.setText(String.valueOf(item.getQuote()));
            // position is final, so each listener captures the row bound now; every rebind
            // attaches a new listener.
            ConView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //get text of the clicked row
                    UtilsText.TextUpdate = String.valueOf(UtilsText.QwtList.get(position).getQuote());
                    UpdateSelected1(UtilsText.TextUpdate);
                    Log.i("text", "UpdateSelected 1");
                    notifyDataSetChanged();
                    // The selected_id update above has already run by the time the viewer starts.
                    startViewStatusActivity(position);
                }
            });

            return ConView;
        }

        /**
         * Row taps are handled by the click listener set on each row in getView.
         */
        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

        }

        //cache
        public class ViewHolder {
            TextView textItem;
        }
    }
}
