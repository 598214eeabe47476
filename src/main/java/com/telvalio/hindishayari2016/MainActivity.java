/*
 * Shows the start screen with a banner ad and three buttons, and during onCreate loads every
 * category row through an ORMLite DAO into the static CategoryList. The all-categories button
 * builds a full-screen PopupWindow that lists those names through the inner CategoryAdapter.
 * Tapping a row's text or its button starts SubCategoryActivity with a one-based position and the
 * chosen name. The favourites button starts FavoriteQuoteActivity with position
 * CategoryList.size() + 1. Both launches use request code backFromText, and an OK result for that
 * code reopens the last popup, so pWindow must already have been built by then.
 */
package com.telvalio.hindishayari2016;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.database.Category;
import com.database.DB_Helper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity implements OnClickListener {

	LinearLayout ll_start_btns;
	Button btnStartAll, btnStartFav;
	Button btnMore;
	/**
	 * Filled from the app_name string resource in onCreate; it is static, so it is shared by every
	 * instance of this activity.
	 */
	public static String applicationName;
	ArrayList<Category> Category_get_C_arr;
	/**
	 * Assigned in onCreate from queryForAll. The favourites button and getCategorylist both read
	 * its size, so it must be non-null before either runs.
	 */
	public static List<Category> CategoryList = null;
	DB_Helper databaseHelper = null;
	ListView ListviewCategory;
	CategoryAdapter catAdpt = null;
	Category CName, item;
	PopupWindow pWindow;
	/**
	 * Request code for both child activities; onActivityResult compares against it before
	 * reopening the popup.
	 */
	public static final int backFromText = 123;
	String CatName;

	Dao<Category, Integer> _CategoryDao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		AdRequest adRequest = new AdRequest.Builder().build();
		AdView adView = (AdView) this.findViewById(R.id.adView);
		adView.loadAd(adRequest);
		applicationName = getResources().getString(R.string.app_name);

		FIND_VIEW_BY_ID();

		// getHelper runs first so that databaseHelper is non-null before createdatabase. An
		// IOException here is only logged, and startup continues.
		try {
			getHelper();

			DB_Helper.createdatabase();
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		try {
			_CategoryDao = getHelper().getCategoryDao();
			Log.d("DB", "# isTableExists :" + _CategoryDao.isTableExists()
					+ "\n isUpdatable:- " + _CategoryDao.isUpdatable());
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
			Log.e("DB", "_QuoteDao_errror:" + e.getErrorCode());

		}

		try {

			// The query runs only when the helper reports open. Otherwise the static CategoryList
			// keeps its earlier value, which is null on a first launch.
			if (databaseHelper.isOpen()) {
				// This empty list is replaced straight away by the list the DAO returns.
				CategoryList = new ArrayList<Category>();
				CategoryList = _CategoryDao.queryForAll();
			}
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
			Log.e("DB", "_QuoteList_error:" + e.getErrorCode());

		}
	}

	private void FIND_VIEW_BY_ID() {
		ll_start_btns = (LinearLayout) findViewById(R.id.ll_start_btns);
		btnMore = (Button) findViewById(R.id.btnMore);
		btnMore.setOnClickListener(this);
		btnStartAll = (Button) findViewById(R.id.btnStartAll);
		btnStartAll.setOnClickListener(this);
		btnStartFav = (Button) findViewById(R.id.btnStartFavorite);
		btnStartFav.setOnClickListener(this);

	}

	// Reopen the category popup when coming back from a quote screen.
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Other request codes and non-OK results are ignored, and super is not called.
		if (resultCode == RESULT_OK && requestCode == backFromText) {
			pWindow.showAtLocation(ll_start_btns, Gravity.CENTER, 0, 0);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnMore:
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));

			break;
		case R.id.btnStartAll:
			PopupOpenCategory();

			break;
		case R.id.btnStartFavorite:
			// CatName is set first because startFavQwoteIntent copies the field into the intent.
			CatName = "Favourite (पसंदीदा)";
			Log.d("DB", "***" + CatName + "***");
			Log.d("DB", "***Category_get_C_arr size" + CategoryList.size() + "***");
			startFavQwoteIntent(CategoryList.size());
			break;
		default:
			break;
		}

	}

	private void startFavQwoteIntent(int size) {
		Intent it = new Intent(MainActivity.this, FavoriteQuoteActivity.class);
		// One past the category count, so 12 loaded categories give 13. This is the position just
		// after the last one-based value that startQwoteIntent can send.
		it.putExtra("Category_pos", size + 1);
		it.putExtra("Category_name", CatName);
		it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivityForResult(it, backFromText);
		overridePendingTransition(R.anim.dialog_open, 0);
	}

	private void PopupOpenCategory() {
		LayoutInflater inflaterCatview = (LayoutInflater) this
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		View custompopview = inflaterCatview.inflate(
				R.layout.cat_listview_slider_view, null);

		// A focusable full-screen window. Giving PopupWindow a background drawable is what lets it
		// respond to outside touches and the back key on older Android versions.
		pWindow = new PopupWindow(custompopview, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, true);

		pWindow.setAnimationStyle(R.anim.dialog_open);
		pWindow.setFocusable(true);
		pWindow.setBackgroundDrawable(new BitmapDrawable());
		pWindow.setContentView(custompopview);

		ImageButton main_mask_back = (ImageButton) custompopview
				.findViewById(R.id.ib_back_);
		// Sets an OK result on this activity and dismisses only the popup; the activity itself
		// stays open.
		main_mask_back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent resultIntent = new Intent();
				setResult(RESULT_OK, resultIntent);
				overridePendingTransition(R.anim.dialog_close, 0);

				pWindow.dismiss();
			}
		});
		ListviewCategory = (ListView) custompopview.findViewById(R.id.kwotes_list);

		// The adapter gets a fresh list from getCategorylist. ChangeList then passes that same
		// Category_get_C_arr, so the rows do not change and notifyDataSetChanged only redraws
		// them.
		catAdpt = new CategoryAdapter(MainActivity.this, getCategorylist());
		ListviewCategory.setAdapter(catAdpt);
		ListviewCategory.invalidateViews();
		catAdpt.ChangeList(Category_get_C_arr);
		pWindow.showAtLocation(ll_start_btns, Gravity.CENTER, 0, 0);
	}

	/**
	 * Builds a new Category from each loaded category's name alone. The result is also kept in
	 * Category_get_C_arr, and each call replaces it.
	 */
	private ArrayList<Category> getCategorylist() {
		Category_get_C_arr = new ArrayList<Category>();
		for (int i = 0; i < CategoryList.size(); i++) {
			CName = new Category(CategoryList.get(i).getName());
			Category_get_C_arr.add(CName);
		}

		return Category_get_C_arr;

	}

	/**
	 * Binds category names to rows. Each row's text and button carry their position as a tag, and
	 * both start SubCategoryActivity for that position. getItem returns the position rather than
	 * the Category.
	 */
	public class CategoryAdapter extends BaseAdapter implements
			OnItemClickListener {

		public List<Category> CatList;
		LayoutInflater inflaterCat = null;
		Activity activity;

		int layoutResourceId;

		Context mContext;

		public CategoryAdapter(Activity activity,
				ArrayList<Category> ArrCategoryList) {

			this.activity = activity;
			this.CatList = ArrCategoryList;
			inflaterCat = LayoutInflater.from(activity);
			inflaterCat = activity.getLayoutInflater();
		}

		@Override
		public int getCount() {
			return CatList.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Replaces the backing list reference, without copying it, and tells the attached ListView
		 * to redraw.
		 */
		public void ChangeList(ArrayList<Category> _CatArrList) {
			this.CatList = _CatArrList;
			notifyDataSetChanged();

		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			// A row is inflated, and its children are cached in a ViewHolder tag, only when
			// convertView is null. Otherwise the recycled row's holder is reused.
			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflaterCat.inflate(R.layout.cat_raw_list_item,
						parent, false);

				convertView.setBackgroundColor(Color.TRANSPARENT);
				holder.textItem = (TextView) convertView
						.findViewById(R.id.txt_kwote_item);
				holder.btnSelect = (Button) convertView
						.findViewById(R.id.btn_select_cat);

				convertView.setTag(holder);

			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// The background is set on every bind, not only at inflation, because a recycled row
			// may have had the other parity. Even positions 0, 2 and so on get list_patti; odd
			// positions are transparent.
			if (position % 2 == 0)
				convertView.setBackgroundResource(R.drawable.list_patti);
			else
				convertView.setBackgroundColor(Color.TRANSPARENT);

			// item is an activity field that each bind overwrites, so it holds only the row bound
			// last.
			item = CatList.get(position);
			// The tags are reset on every bind so that recycled views report their current
			// position to the click listeners.
			holder.btnSelect.setTag(position);
			holder.textItem.setTag(position);
			holder.textItem.setText(item.getName());
			holder.textItem.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					int index = (Integer) v.getTag();

					// CatName must be set before startQwoteIntent, which puts the field into the
					// intent.
					CatName = CatList.get(index).getName();
					Log.d("DB", "****" + CatName + "***");
					Log.i("id", "****id:" + index);
					startQwoteIntent(index);
					pWindow.dismiss();

				}
			});
			holder.btnSelect.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					int index = (Integer) v.getTag();

					CatName = CatList.get(index).getName();

					Log.d("DB", "****" + CatName + "***");
					startQwoteIntent(index);
					Toast.makeText(activity, "Text upgrade!!", Toast.LENGTH_SHORT).show();
					pWindow.dismiss();
				}
			});

			return convertView;
		}

		public class ViewHolder {
			TextView textItem;
			Button btnSelect;

		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			startQwoteIntent(position);
			pWindow.dismiss();
		}

	}

	public void startQwoteIntent(int pos) {
		Intent it = new Intent(MainActivity.this, SubCategoryActivity.class);
		// Converts the zero-based list position to one-based, so the first row sends Category_pos
		// 1.
		it.putExtra("Category_pos", pos + 1);
		it.putExtra("Category_name", CatName);
		it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivityForResult(it, backFromText);
		overridePendingTransition(R.anim.dialog_open, 0);
	}

	/**
	 * Obtains the helper once through OpenHelperManager and opens the writable database. Later
	 * calls return the cached instance until onDestroy clears it.
	 */
	public DB_Helper getHelper() {
		if (databaseHelper == null) {
			databaseHelper = OpenHelperManager.getHelper(this, DB_Helper.class);
			databaseHelper.getWritableDatabase();
		}
		return databaseHelper;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the helper only if one was acquired. Setting the field to null means a later
		// getHelper call acquires a new one.
		if (databaseHelper != null) {
			OpenHelperManager.releaseHelper();
			databaseHelper = null;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		// Sets RESULT_OK before finishing, so a caller waiting on this activity receives OK; the
		// close animation is applied after finish.
		Intent resultIntent = new Intent();
		setResult(RESULT_OK, resultIntent);
		finish();
		overridePendingTransition(R.anim.dialog_close, 0);

	}
}
