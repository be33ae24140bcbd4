/*
 * Lists the listening records saved in the listen_collect table, lets the user remove them, and
 * opens the screen that fits each record's type. onResume calls loadRecords every time, which
 * reads the records on a LoadCollectTask thread. Long presses go to ItemLongClickListener, the
 * right button to SelectAllClickListener, and the dialog choice to DeleteRecordListener, each
 * built with this activity. showUnsubscribeDialog and removeCheckedRecords delete entries, then
 * either refresh the adapter or send message 2 to SubscribeHandler when nothing is left.
 */
package com.ixtenia.voaenglish.listen;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixtenia.voaenglish.CommonWeb;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.entity.DBOperate;
import com.ixtenia.voaenglish.entity.RecordBean;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.player.ThemedActivity;
import com.ixtenia.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class SubscribeActivity extends ThemedActivity implements AdapterView.OnItemClickListener {
	
	EmptyLayout emptyLayout;
	ListView listView = null;
	boolean loading = false;
	List<RecordBean> records;
	RecordAdapter adapter = null;
	/**
	 * Checked flags keyed by index in records; when null, removeCheckedRecords treats every record
	 * as unchecked and keeps it.
	 */
	SparseBooleanArray checkedItems;
	/**
	 * Built with this activity; onDestroy removes its pending messages and callbacks.
	 */
	Handler handler = new SubscribeHandler(this);
	/**
	 * Created lazily by loadRecords or removeCheckedRecords, whichever runs first.
	 */
	DBOperate dbOperate;

	/**
	 * Shows a dialog with a single item whose choice goes to DeleteRecordListener for the given
	 * position. A BadTokenException, which the window manager throws when the window can no longer
	 * show a dialog, and any other exception are swallowed, so no dialog appears.
	 */
	public void showUnsubscribeDialog(int position) {
		try {

			android.support.v7.app.AlertDialog.Builder alert = new android.support.v7.app.AlertDialog.Builder(
					SubscribeActivity.this)
					.setItems(new String[] { "取消订阅此栏目" },
							new DeleteRecordListener(SubscribeActivity.this,position));
			alert.create().show();
		} catch (WindowManager.BadTokenException e) {
		} catch (Exception e) {
		}
	}

	/**
	 * Rebuilds the list without the checked rows: each checked record is deleted from
	 * listen_collect, and an unchecked record, or one whose delete throws, is kept. For example,
	 * three records with only index 1 checked and a successful delete leave records 0 and 2.
	 */
	public void removeCheckedRecords() {
		List<RecordBean> noCheckedRecords = new ArrayList<RecordBean>();
		try {
			if (null == dbOperate) {
				dbOperate = new DBOperate();
			}
			for (int i = 0; i < records.size(); i++) {
				if (null != checkedItems && checkedItems.get(i)) {
					try {
						dbOperate.deleteRecord("listen_collect",
								records.get(i).getId());
					} catch (Exception e) {
						noCheckedRecords.add(records.get(i));
					}
				} else {
					noCheckedRecords.add(records.get(i));
				}
			}
		} catch (Exception e) {

		}
		try {
			// Clears every flag so the old indexes do not mark rows in the shorter list that
			// replaces records.
			for (int i = 0; i < checkedItems.size(); i++) {
				checkedItems.put(i, false);
			}
			records = noCheckedRecords;
			// An empty result sends message 2 instead of refreshing the adapter.
			if (records == null || records.size() < 1) {
				handler.sendEmptyMessage(2);
			} else {
				adapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
		}
	}

	@Override
	protected void initContent() {

		// Only reports the event; loading the list happens in onResume.
		trackEvent("listen_play_record");
	}

	/**
	 * Ensures dbOperate exists, then reads the records on a new thread through LoadCollectTask so
	 * the UI thread does not wait on the database.
	 */
	public void loadRecords() {

		if (null == dbOperate) {
			dbOperate = new DBOperate();
		}
		new Thread(new LoadCollectTask(this)).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.subscribe_activity);
		listView = (ListView) findViewById(R.id.subcribe_list);
		emptyLayout = (EmptyLayout) findViewById(R.id.empty_layout);
		emptyLayout.setInfoView(listView);
		listView.setDividerHeight(0);

		setupTitleBarRes(R.string.title_menu_subscribe);
		listView.setOnItemClickListener(this);
		// The select-all button starts hidden.
		rightButton.setVisibility(View.INVISIBLE);
		rightButton.setImageResource(R.drawable.uncheck_all_selector);
		rightButton.setOnClickListener(new SelectAllClickListener(this));

		listView.setOnItemLongClickListener(new ItemLongClickListener(this));
		
		// The loading view is shown first; onResume then starts the load.
		emptyLayout.showLoadingView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		if (null != handler) {
			handler.removeCallbacksAndMessages(null);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		try {
			// List positions include header views, so these are subtracted; a click on a header or
			// past the end falls outside the range and does nothing.
			int position = i-listView.getHeaderViewsCount();
			if (position >= 0 && position < records.size()) {

				Intent itt = new Intent();
				// Type 2 opens CommonWeb with the record's ad bean, and type 3 opens TEDStudy with
				// the book id as catId and fixed partId "5" and resType "4".
				if (records.get(position).getType() == 2) {
					itt.setClass(SubscribeActivity.this, CommonWeb.class);
					itt.putExtra("bean", records.get(position).getAdeBean());
				} else if(records.get(position).getType() == 3){
					itt.setClass(SubscribeActivity.this, TEDStudy.class);
					itt.putExtra("catId", records.get(position).getBookId());
					itt.putExtra("title", records.get(position).getTitleZh());
					itt.putExtra("partId",  "5");
					itt.putExtra("resType", "4");
					itt.putExtra("pb", records.get(position));
				}else if(records.get(position).getType() == 4){
					Class<?> clzz = null;
					try {
						// Type 4 resolves the target activity by appending the trimmed book id to
						// the package name, then copies each key of the record's JSON param string
						// into the intent as a string extra. Any error here is swallowed.
						clzz = Class.forName("com.ixtenia.voaenglish"+records.get(position).getBookId().trim());
						itt.setClass(this, clzz);
						itt.putExtra("pb", records.get(position));
						
						if(AppUtils.isNotBlank(records.get(position).getParam())){
							
							JSONObject param = new JSONObject(records.get(position).getParam().trim());
							
							Iterator<String> keys = param.keys();
							while(keys.hasNext()){
								
								String key = keys.next();
								itt.putExtra(key, param.getString(key));
							}
						}
						
					} catch (ActivityNotFoundException e) {
						
					} catch (Throwable e) {
						
					}
				}
				if(null != itt){
					startActivity(itt);
					applyEnterAnimation();
				}

			}
		} catch (Throwable e) {
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// Runs on every resume, so each return to this screen reads the table again.
			loadRecords();
		} catch (Exception e) {
		}
	}

}
