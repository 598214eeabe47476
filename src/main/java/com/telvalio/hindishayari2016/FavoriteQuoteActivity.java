/*
 * Activity listing the quotes of one category, or the favourites, each row with a toggle that
 * marks it favourite. onCreate starts loading an interstitial ad and gets the ORMLite helper. It
 * then makes sure the bundled database is copied and queries quotes either by category_id or by
 * favorite = 1. The results are copied into Qwote_get_Q_arr for QwoteAdapter, which reads rows
 * from the static UtilsText.QwtList and writes toggles and taps straight to the database, matching
 * rows by quote text. Tapping a row opens ViewStatusActivity for a result; returning rebuilds the
 * adapter from the in-memory list. onDestroy releases the helper.
 */
package com.telvalio.hindishayari2016;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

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

public class FavoriteQuoteActivity extends Activity implements View.OnClickListener
{	
	ImageButton Ib_back;	
	TextView catName;
	int pos;
	private View currentSelectedView;
	/**
	 * Request code for ViewStatusActivity; onActivityResult rebuilds the list only when this code
	 * comes back.
	 */
	public static int backFromText = 123;

	LinearLayout ll_slider_kwote_listview;
	LinearLayout  content_listview_;

	// this is text view use for show kwote
	TextView txt1;

	// this variable used for save last select position
	public static int itemLastSelectedPosition = 0;
	public static int counter = 0;
	int cat_id;

	final String[] FaithArr = { "Faith is taking the first step even when you don't see the whole staircase.",
			"God didn't make a mistake when He made you. You need to see yourself as God sees you." };
	ArrayList<String> Qwote_get_arr;
	/**
	 * Fresh copies of the loaded quotes; the toggle listener updates them, and onActivityResult
	 * rebuilds the list from them.
	 */
	ArrayList<Quote> Qwote_get_Q_arr;

	Quote _Q;// simple create object

	//	Object for ListView
	ListView kwoteListview;

	ArrayAdapter<String> mKwoteQwoteAdapter = null;

	private Boolean firstTimeStartup = true;

	/**
	 * Obtained lazily by getHelper and released in onDestroy.
	 */
	private DB_Helper databaseHelper = null;
	private ArrayList<Quote> itemsQuote;
	/**
	 * Assigned in onCreate; UpdateFav and UpdateSelected use it directly rather than through
	 * getHelper.
	 */
	private Dao<Quote, Integer> _QuoteDao;
	private GenericRawResults<String[]> result;

	List<Quote> QwoteList = null;

	QwoteAdapter _qwoteAdapter = null;
	
	//Admob
	private InterstitialAd iad;
	
	@Override
	public void onBackPressed() {
		// CLEAR_TOP brings an existing MainActivity forward and finishes the activities above it.
		Intent in = new Intent(FavoriteQuoteActivity.this, MainActivity.class);						
		in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(in);
		overridePendingTransition(R.anim.dialog_close, 0);

		// The interstitial is shown only if its asynchronous load has finished; otherwise the user
		// just goes back.
		if (iad.isLoaded()) {
			iad.show();
		}	
				
		super.onBackPressed();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if (iad != null) {
			iad.setAdListener(null);
		}
	}
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fav_sub_cat_listview_slider_view);		
				
		// Loading starts at creation so the ad has time to be ready before the back press.
		iad = new InterstitialAd(this);		
		iad.setAdUnitId(getString(R.string.smartlockappin));
		AdRequest adRequest = new AdRequest.Builder().build();
		iad.loadAd(adRequest);
		
		ll_slider_kwote_listview = (LinearLayout) findViewById(R.id.ll_slider_kwote_listview);
		content_listview_ = (LinearLayout) findViewById(R.id.content_listview_);
	
		kwoteListview = (ListView) findViewById(R.id.kwotes_list);

		txt1 = (TextView) findViewById(R.id.txt1);
		txt1.setVisibility(View.GONE);
		
		Ib_back= (ImageButton) findViewById(R.id.ib_back_); 
		Ib_back.setOnClickListener(this);
		
		catName = (TextView) findViewById(R.id.txt_catname);		
		
		String cat_Name=getIntent().getStringExtra("Category_name");
		Log.d("DB", "get cat name: " + cat_Name);
		catName.setText(cat_Name);
		
		try {
			// getHelper must run first: constructing the helper sets DB_Helper's static context,
			// which createdatabase reads.
			getHelper();
			DB_Helper.createdatabase();
		} catch (IOException e1) {		
			e1.printStackTrace();
		}
		
		try {
			// A failure is only logged, leaving _QuoteDao null for the queries below.
			_QuoteDao = getHelper().getQuoteDao();
			Log.d("DB", "# isTableExists :" + _QuoteDao.isTableExists() +"\n isUpdatable:- "+ _QuoteDao.isUpdatable());
		} catch (SQLException e) {			
			e.printStackTrace();
			Log.e("DB", "_QuoteDao_errror:" + e.getErrorCode());
		}

		try {
			if (databaseHelper.isOpen()) {
				// Defaults to 0 when the intent carries no position.
				cat_id = getIntent().getIntExtra("Category_pos", 0);
				Log.d("DB", "cat_id: " + cat_id);
				Log.d("DB", "db Is open!!!");
				// Set before querying, so a failed query leaves an empty list rather than null for
				// getQwoteQ.
				QwoteList = new ArrayList<Quote>();
				Log.d("DB", "QwoteList.size():**** " + MainActivity.CategoryList.size());

				// a position past the last category stands for the favorites list
				if (cat_id > MainActivity.CategoryList.size()){
					// With 5 categories, a position of 6 loads favourites, while 5 still queries
					// category_id 5.
					QwoteList = getHelper().getFavorite(1);					
				}
				else{
					QwoteList = _QuoteDao.queryBuilder().where().eq("category_id", cat_id)
							.query();
					Log.d("DB", "table DB size***:" + QwoteList.size());											
				}
			} else {
				Log.d("DB", "db is close  !!!!");
				// Without an open database the screen falls back to every quote.
				QwoteList = _QuoteDao.queryForAll();
			}
		} catch (SQLException e)
		{
			e.printStackTrace();
			Log.e("DB", "_QuoteList_error:" + e.getErrorCode());
		}
			
		// The adapter constructor already points UtilsText.QwtList at this list; ChangeList
		// assigns it again and notifies the view.
		_qwoteAdapter = new QwoteAdapter(this, R.layout.fav_sub_cat_raw_list_item, getQwoteQ());
		kwoteListview.setAdapter(_qwoteAdapter);
		kwoteListview.invalidateViews();
		_qwoteAdapter.ChangeList(Qwote_get_Q_arr);
		
	}

	/**
	 * Copies only the text, favourite flag and selected value of each loaded quote into new Quote
	 * objects through the three-argument constructor.
	 */
	private ArrayList<Quote> getQwoteQ()
	{
		Qwote_get_Q_arr = new ArrayList<Quote>();
		for (int pos = 0; pos < QwoteList.size(); pos++) {
			_Q = new Quote(QwoteList.get(pos).getQuote(), QwoteList.get(pos).getFavorite_id(), QwoteList.get(pos).getSelected());
			Qwote_get_Q_arr.add(_Q);
		}
		return Qwote_get_Q_arr;
	}
	
	/**
	 * Builds a list of just the quote texts from QwoteList.
	 */
	private ArrayList<String> getQwoteStr()
	{
		Qwote_get_arr = new ArrayList<String>();
		for (int pos = 0; pos < QwoteList.size(); pos++) {
			String s = QwoteList.get(pos).getQuote();
			Qwote_get_arr.add(s);
		}
		return Qwote_get_arr;
	}
	
	/**
	 * OpenHelperManager hands out a shared, reference-counted helper; onDestroy pairs this with
	 * releaseHelper. getWritableDatabase opens the connection at once.
	 */
	public DB_Helper getHelper()
	{
		if (databaseHelper == null)
		{
			databaseHelper = OpenHelperManager.getHelper(this, DB_Helper.class);
			databaseHelper.getWritableDatabase();
		}
		return databaseHelper;
	}
	
	/**
	 * Count and items come from the static UtilsText.QwtList, not the superclass's list, so
	 * whichever list the latest constructor or ChangeList stored is what every row shows.
	 */
	public class QwoteAdapter extends ArrayAdapter<Quote> implements AdapterView.OnItemClickListener {
		public class ViewHolder {
			TextView textItem;
			ToggleButton toggleFav;
		}

		/* local */
		private Context mContext;
		int layoutResourceId;
		int select;

		View ConView;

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
			// The row position doubles as its id.
			return position;
		}

		public QwoteAdapter(Context context, int layoutResourceId, ArrayList<Quote> arrayList) {
			super(context, layoutResourceId, arrayList);
			mContext=context;
			this.layoutResourceId = layoutResourceId;
			UtilsText.QwtList = arrayList;
		}

		public void ChangeList(ArrayList<Quote> _QwtList) {
			UtilsText.QwtList = _QwtList;
			// this notifyDataSetChanged() used for update in the adapter
			notifyDataSetChanged();

		}

		@SuppressWarnings("deprecation")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent)	{
			
			ConView = convertView;
			ViewHolder holder;
			
			// A view is inflated only when none is recycled; a recycled view brings its ViewHolder
			// back from the tag.
			if (ConView == null) {
				holder = new ViewHolder();

				LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
				ConView = inflater.inflate(R.layout.fav_sub_cat_raw_list_item, parent, false);
				
				holder.textItem = (TextView) ConView.findViewById(R.id.txt_kwote_item);
				ConView.setBackgroundColor(Color.TRANSPARENT);
				holder.textItem.setTextColor(Color.parseColor("#000000"));			
				holder.toggleFav = (ToggleButton) ConView.findViewById(R.id.toggle_txt);
				ConView.setTag(holder);
			}			
			else
				holder = (ViewHolder) ConView.getTag();
			
			// Set on every bind because a recycled view keeps its earlier background; a view
			// reused from row 2 at row 3 must be reset to transparent.
			if (position % 2 == 0) {// striped background for even rows
				ConView.setBackgroundResource(R.drawable.list_patti);
			} else {
				ConView.setBackgroundColor(Color.TRANSPARENT);
			}
			
			final Quote item = UtilsText.QwtList.get(position);
			// Clearing the old listener before setChecked stops the recycled toggle from firing
			// the previous row's listener and writing to the database.
			holder.toggleFav.setOnCheckedChangeListener(null);
		
			// A favourite id other than 0 or 1 leaves the toggle in whatever state the recycled
			// view had.
			if (item.getFavorite_id() == 1) {
				holder.toggleFav.setChecked(true);
			} else if (item.getFavorite_id() == 0) {
				holder.toggleFav.setChecked(false);
			}
		
			holder.textItem.setText(String.valueOf(item.getQuote()));

			ConView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The tapped text goes into UtilsText.TextUpdate, and selected_id is set to 1
					// for every row with that text before the next screen opens.
					UtilsText.TextUpdate = String.valueOf(item.getQuote());
					UpdateSelected(1, item.getQuote());
					
					QwoteAdapter.this.notifyDataSetChanged();
					
					// The position passed on is the index within the displayed list, not a
					// database id.
					startViewStatusActivity(position);
				}
			});

			holder.toggleFav.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					// The in-memory item is updated too, so a rebuild from Qwote_get_Q_arr after
					// returning shows the new state.
					item.setFavorite_id(isChecked ? 1 : 0);
					if (isChecked) {
						// The update matches by text, so duplicate quotes all change together.
						UpdateFav(1, item.getQuote());
						Log.i("DB", "***Update favorite text set: 1");
					} else {
						UpdateFav(0, item.getQuote());
						Log.i("DB", "Update text Deselected : 0");
					}
				}
			});
			
			return ConView;
		}
		
		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		}		
	}

	@Override
	protected void onDestroy() {
		// Only a hint to the runtime; collection is not guaranteed.
		System.gc();
		
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		super.onDestroy();
		if (databaseHelper != null) {
			/**
			 * You'll need to release the helper once you are done with it in order to close the open connection to the
			 * database and clear any resources being held.
			 */
			OpenHelperManager.releaseHelper();
			// Nulling the field keeps a later call from releasing the shared helper twice.
			databaseHelper = null;
		}
	}

	public void addFavorite(Quote f) {
		try
		{
			f.setFavorite_id(1);
			// createOrUpdate inserts or updates depending on whether a row with the object's id
			// already exists.
			getHelper().getQuoteDao().createOrUpdate(f);
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public void delFavorite(Quote f)
	{
		try
		{
			f.setFavorite_id(0);
			// update matches by the object's id, so the quote must carry the id of a stored row.
			getHelper().getQuoteDao().update(f);
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Sets the favorite column to val on every row whose quote text equals quote; for example,
	 * UpdateFav(1, "x") marks all rows reading "x". SQL errors are only printed.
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
	
	/**
	 * Same text-matched update on selected_id; the only caller here passes 1, so nothing in this
	 * activity resets it to 0.
	 */
	public void UpdateSelected(int val, String quote) {
		try {
			UpdateBuilder<Quote, Integer> updateBuilder = _QuoteDao.updateBuilder();
			updateBuilder.updateColumnValue("selected_id", val);
			updateBuilder.where().eq("quote", quote);			
			updateBuilder.update();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	private void unhighlightCurrentRow(View rowView) {
		rowView.setBackgroundColor(Color.TRANSPARENT);
	}

	private void highlightCurrentRow(View rowView) {
		rowView.setBackgroundColor(Color.LTGRAY);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Cancelled results or other request codes leave the list as it is.
		if (resultCode == RESULT_OK) {
			if (requestCode == backFromText) {
				// Rebuilds from Qwote_get_Q_arr, which the toggles keep in step, without querying
				// the database again. getView inflates fav_sub_cat_raw_list_item whatever layout
				// id is passed here.
				_qwoteAdapter = new QwoteAdapter(this, R.layout.sub_cat_raw_list_item, Qwote_get_Q_arr);
				kwoteListview.setAdapter(_qwoteAdapter);
				kwoteListview.invalidateViews();
				_qwoteAdapter.ChangeList(Qwote_get_Q_arr);
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		// Only the back button is handled; other views fall through.
		switch (v.getId()) {		
		case R.id.ib_back_:			
			onBackPressed();
			break;
		}		
	}
	
	public void startViewStatusActivity(int pos) {
		Intent it = new Intent(this, ViewStatusActivity.class);

		it.putExtra("id", pos);
		it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		// The result comes back to onActivityResult with backFromText as its request code.
		startActivityForResult(it, backFromText);
		overridePendingTransition(R.anim.dialog_open, 0);
	}
	
}
