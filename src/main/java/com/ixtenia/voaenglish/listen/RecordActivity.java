/*
 * Shows a list of stored records of the kind given by the "type" extra, with multi-select
 * deletion. initContent creates the database access and adapter and starts RecordLoadTask on a new
 * thread; handler14 (a RecordHandler) receives messages on the main thread. selection is a
 * SparseBooleanArray indexed in step with records, rebuilt after every delete.
 */
package com.ixtenia.voaenglish.listen;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ListView;

import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.entity.DBOperate;
import com.ixtenia.voaenglish.entity.RecordBean;
import com.ixtenia.voaenglish.player.ThemedActivity;
import com.ixtenia.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class RecordActivity extends ThemedActivity {
	@Override
	protected void initContent() {
		dbOperate = new DBOperate();
		adapter = new RecordListAdapter(this);
		listView.setAdapter(adapter);
		loadRecords();
	}

	EmptyLayout emptyLayout;
	DBOperate dbOperate;
	ListView listView = null;
	boolean loading = false;
	RecordListAdapter adapter = null;
	int type = 1;
	List<RecordBean> records;
	RecordBean bean;
	SparseBooleanArray selection;

	/**
	 * Sets every index to unchecked; on a null or empty list it returns and leaves selection as it
	 * was.
	 */
	public void initSelection() {
		if (records == null || records.size() < 1)
			return;
		selection = new SparseBooleanArray(records.size());
		for (int i = 0; i < records.size(); i++) {
			selection.put(i, false);
		}
	}

	/**
	 * Keeps a record when it is unchecked or when deleting it throws, so only records the database
	 * removed drop out of the list.
	 */
	public void deleteSelected() {
		List<RecordBean> items = new ArrayList<RecordBean>();
		try {
			dbOperate = new DBOperate();
			for (int i = 0; i < records.size(); i++) {
				if (selection != null && selection.get(i)) {
					try {
						// type 3 deletes from category 2, type 4 from category 3, and every other
						// type from category 1.
						dbOperate.deleteRecord(records.get(i).getId(), type == 3 ? 2 : type == 4 ? 3 : 1);
					} catch (Exception e) {
						items.add(records.get(i));
					}
				} else {
					items.add(records.get(i));
				}
			}
		} catch (Exception e) {
		}

		records = items;
		if (records == null || records.size() < 1) {
			// An empty result sends message 2 to handler14 instead of refreshing the adapter.
			handler14.sendEmptyMessage(2);
		} else {
			adapter.notifyDataSetChanged();
		}
		// Positions shift after removal, so the selection is rebuilt all unchecked.
		initSelection();
	}

	public void bindRecordItem(final RecordViewHolder holder, final int position) {
		holder.checkBox.setOnClickListener(new ItemCheckListener(this, position));
	}

	Handler handler14 = new RecordHandler(this);

	public void loadRecords() {
		new Thread(new RecordLoadTask(this)).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listener_list);
		type = getIntent().getIntExtra("type", 1);
		bean = (RecordBean) getIntent().getParcelableExtra("bean");
		// Without a "bean" extra, a blank record with an empty pid is used.
		if (bean == null) {
			bean = new RecordBean();
			bean.setPid("");
		}

		switch (type) {
			case 1:
				setupTitleBarRes(R.string.listen_detail_recent);
				break;
			case 2:
				setupTitleBarRes(R.string.listen_detail_recent);
				break;
			case 3:
				setupTitleBarRes(R.string.listen_detail_recent);
				break;
			case 4:
				setupTitleBarRes(R.string.listen_detail_recent);
				break;
			default:
				break;
		}

		listView = (ListView) findViewById(R.id.listen_recod_list);
		emptyLayout = (EmptyLayout) findViewById(R.id.el_info_layout);
		emptyLayout.setInfoView(listView);
		emptyLayout.showLoadingView();

		rightButton.setVisibility(View.VISIBLE);
		listView.setOnItemClickListener(new RecordItemClickListener(this));
		if (bean != null) {
			extraButton.setVisibility(View.VISIBLE);
		} else {
			extraButton.setVisibility(View.GONE);
		}
		extraButton.setImageResource(R.drawable.nav_alp);
		extraButton.setOnClickListener(new RecordOpenListener(this));
		rightButton.setImageResource(R.drawable.ic_menu_delete);
		rightButton.setOnClickListener(new EditModeToggleListener(this));
	}

	@Override
	protected void onDestroy() {
		// The database is closed before the superclass teardown.
		if (dbOperate != null) {
			dbOperate.closeDb();
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
