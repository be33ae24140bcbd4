/*
 * Lists saved records from the "listen_store" table, supports marking and deleting them in edit
 * mode, and opens a record when it is tapped. Each resume starts a CollectLoader thread through
 * loadRecords, and handler11 receives messages for the UI. deleteChecked and onItemClick share
 * records and checkedItems by row index.
 */
package com.ixtenia.voaenglish.listen;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixtenia.voaenglish.CommonWeb;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.entity.DBOperate;
import com.ixtenia.voaenglish.entity.RecordBean;
import com.ixtenia.voaenglish.player.ThemedActivity;
import com.ixtenia.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class CollectActivity extends ThemedActivity implements
		AdapterView.OnItemClickListener {

	ListView listView = null;
	EmptyLayout emptyLayout;
	/**
	 * When true, taps toggle marks instead of opening records.
	 */
	boolean editing = false;
	List<RecordBean> records;
	CollectAdapter adapter = null;
	SparseBooleanArray checkedItems;
	DBOperate dbOperate;

	Handler handler11 = new CollectHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_listen_cache);
		listView = (ListView) findViewById(R.id.record_list_view);
		emptyLayout = (EmptyLayout) findViewById(R.id.empty_layout);
		emptyLayout.setInfoView(listView);
		listView.setDividerHeight(0);
		setupTitleBarRes(R.string.play_collect);
		listView.setOnItemClickListener(this);
		rightButton.setVisibility(View.INVISIBLE);
		findViewById(R.id.btn_right_word).setVisibility(View.INVISIBLE);
		rightButton.setImageResource(R.drawable.ic_action_edit);
		rightButton.setOnClickListener(new CollectEditClickListener(this));
		emptyLayout.showLoadingView();

	}

	@Override
	protected void initContent() {
		trackEvent("listen_play_record");
	}

	public void deleteChecked() {
		// The survivors are unchecked rows plus checked rows whose delete threw, so a row stays
		// visible if its database delete fails.
		List<RecordBean> records2 = new ArrayList<>();
		try {
			if (dbOperate == null) {
				dbOperate = new DBOperate();
			}
			for (int i = 0; i < records.size(); i++) {
				if (checkedItems != null && checkedItems.get(i)) {
					try {
						dbOperate.deleteRecord("listen_store", records
								.get(i).getId());
					} catch (Exception e) {
						records2.add(records.get(i));
					}
				} else {
					records2.add(records.get(i));
				}
			}
		} catch (Exception ignored) {

		}

		try {
			// Positions change after removal, so stale marks are reset rather than left pointing
			// at different rows.
			for (int i = 0; i < checkedItems.size(); i++) {
				checkedItems.put(i, false);
			}
			records = records2;
			if (records == null || records.size() < 1) {
				// With no rows left, message 2 goes to handler11 instead of an adapter refresh.
				handler11.sendEmptyMessage(2);
			} else {

				adapter.notifyDataSetChanged();
			}
		} catch (Exception ignored) {
		}
	}

	public void loadRecords() {
		if (dbOperate == null) {
			dbOperate = new DBOperate();
		}
		new Thread(new CollectLoader(this)).start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			loadRecords();
		} catch (Exception ignored) {
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			// Position minus the header count gives the records index; taps outside that range are
			// ignored.
			int postion2 = position - listView.getHeaderViewsCount();
			if (postion2 < 0 || postion2 >= records.size()) {
				return;
			}
			// In edit mode a tap marks or unmarks the row for deletion.
			if (editing) {
				checkedItems.put(postion2, !checkedItems.get(postion2));
				return;
			}
			Intent intent = new Intent();
			// Type 2 opens CommonWeb with getAdeBean; other records open RecordActivity with type
			// 3.
			if (records.get(postion2).getType() == 2) {
				intent.setClass(this, CommonWeb.class);
				intent.putExtra("bean", records.get(postion2).getAdeBean());
			} else {
				intent.setClass(this, RecordActivity.class);
				intent.putExtra("bean", records.get(postion2));
				intent.putExtra("type", 3);
			}
			if (intent != null) {
				startActivity(intent);
				applyEnterAnimation();

			}
		} catch (Throwable ignored) {
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		if (handler11 != null) {
			// Drops all pending handler messages and callbacks once the activity is destroyed.
			handler11.removeCallbacksAndMessages(null);
		}
	}

}
