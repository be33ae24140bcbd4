/*
 * Screen that lists play records and lets the user delete checked ones. onCreate binds the list
 * and the header's right button to listener objects, and onResume starts RecordLoader on a new
 * thread. deleteSelected removes the checked rows from the database and from the list. records and
 * selection share positions as keys, so selection has to be rebuilt with initSelection whenever
 * records changes. handler is built on this activity and receives messages such as the empty-list
 * message from deleteSelected.
 */
package com.ixtenia.voaenglish;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ixtenia.voaenglish.base.BaseActivity;
import com.ixtenia.voaenglish.entity.DBOperate;
import com.ixtenia.voaenglish.entity.RecordBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("HandlerLeak")
public class RecordActivity extends BaseActivity {
	ListView listView = null;
	List<RecordBean> records;
	boolean editing = false;
	/**
	 * Checked flags keyed by position in records, from 0 to size-1.
	 */
	Map<Integer, Boolean> selection;
	RecordAdapter adapter = null;
	Handler handler = new RecordHandler(this);
	DBOperate dbOperate;
	RelativeLayout relativeLayout;
	LinearLayout linearLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_intro);
		setHeaderTitle(R.string.play_record);
		listView = (ListView) findViewById(R.id.ListView01);
		relativeLayout = (RelativeLayout) findViewById(R.id.relativeLayout0);
		linearLayout = (LinearLayout) findViewById(R.id.linearLayout_btn);
		// The right button in the header is shown with a delete icon, and its clicks go to
		// ButtonClickListener.
		rightButton.setVisibility(View.VISIBLE);
		dbOperate = new DBOperate();
		listView.setOnItemClickListener(new ItemClickListener(this));
		rightButton.setImageResource(R.drawable.icon_del);
		rightButton.setOnClickListener(new ButtonClickListener(this));
	}

	@Override
	protected void onDestroy() {
		// The database is closed before super.onDestroy.
		if (dbOperate != null) {
			dbOperate.closeDb();
		}
		
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// Runs on every resume, so changes made while the screen was away are picked up; any
			// exception here is dropped.
			loadRecords();
		} catch (Exception e) {
		}
	}

	/**
	 * Sets every index of records to false. A null or empty records leaves selection as it was.
	 */
	public void initSelection() {
		if (records != null && records.size() >= 1) {
			selection = new HashMap<Integer, Boolean>(records.size());
			for (int i = 0; i < records.size(); i++) {
				selection.put(i, false);
			}
		}
	}

	/**
	 * Selected rows are deleted and unselected rows are kept in order; for example, records
	 * [A,B,C] with selection {0:false,1:true,2:false} deletes B, leaves [A,C] and resets selection
	 * to {0:false,1:false}. If a step throws, the loop stops and records keeps only the rows
	 * copied so far.
	 */
	public void deleteSelected() {
		List<RecordBean> recordsTemp = new ArrayList<RecordBean>();
		try {
			if (dbOperate == null) {
				dbOperate = new DBOperate();
			}
			for (int i = 0; i < records.size(); i++) {
				if (selection != null && selection.get(i)) {
					dbOperate.deleteRecord(records.get(i).getId(), 1);
				} else {
					recordsTemp.add(records.get(i));
				}
			}
		} catch (Exception e) {
		}

		records = recordsTemp;
		if (records == null || records.size() < 1) {
			// 列表为空，交给handler处理
			handler.sendEmptyMessage(2);
		} else {
			adapter.notifyDataSetChanged();
		}
		// Rebuilt after the swap because the kept rows now sit at new indices.
		initSelection();
	}

	public void loadRecords() {
		// Each call starts its own thread, so the caller is not blocked.
		new Thread(new RecordLoader(this)).start();
	}

}
