/*
 * Lists the records stored in the "listen_cache" table, lets the user mark rows in edit mode and
 * delete them, and opens a record when it is tapped. loadRecords starts a LoadCacheTask thread on
 * every resume, and handler10 receives messages for the UI. deleteChecked and onItemClick share
 * records and checkedItems by row index, so both depend on records having been loaded first.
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
public class CacheActivity extends ThemedActivity implements AdapterView.OnItemClickListener {

    ListView listView = null;
    EmptyLayout emptyLayout;
    /**
     * When true, taps toggle checkedItems instead of opening a record.
     */
    boolean editing = false;
    List<RecordBean> records;
    CacheAdapter adapter = null;
    /**
     * Marks are keyed by row index into records, not by list position including headers.
     */
    SparseBooleanArray checkedItems;
    DBOperate dbOperate;

    /**
     * deleteChecked posts message 2 here when no records remain; onDestroy clears anything still
     * pending.
     */
    Handler handler10 = new CacheHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listen_cache);
        listView = (ListView) findViewById(R.id.record_list_view);
        emptyLayout = (EmptyLayout) findViewById(R.id.empty_layout);
        emptyLayout.setInfoView(listView);
        listView.setDividerHeight(0);
        setupTitleBarRes(R.string.download_cache);
        listView.setOnItemClickListener(this);
        // The edit button starts invisible; its clicks go to CacheEditClickListener.
        rightButton.setVisibility(View.INVISIBLE);
        findViewById(R.id.btn_right_word).setVisibility(View.INVISIBLE);
        rightButton.setImageResource(R.drawable.ic_action_edit);
        rightButton
                .setOnClickListener(new CacheEditClickListener(this));
        emptyLayout.showLoadingView();

    }

    @Override
    protected void initContent() {
        trackEvent("listen_play_record");
    }

    public void deleteChecked() {
        // records2 collects the survivors: unchecked rows, plus checked rows whose delete threw,
        // so a failed delete keeps its row on screen. For example, [A, B, C] with B checked and
        // deleted gives [A, C].
        List<RecordBean> records2 = new ArrayList<>();
        try {
            if (dbOperate == null) {
                dbOperate = new DBOperate();
            }
            for (int i = 0; i < records.size(); i++) {
                if (checkedItems != null && checkedItems.get(i)) {
                    try {
                        dbOperate.deleteRecord("listen_cache", records.get(i)
                                .getId());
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
            // Row indices shift after removal, so old marks are reset instead of being carried
            // over to different rows.
            for (int i = 0; i < checkedItems.size(); i++) {
                checkedItems.put(i, false);
            }
            records = records2;
            // An empty survivor list is reported to the handler as message 2 instead of refreshing
            // the adapter.
            if (records == null || records.size() < 1) {
                handler10.sendEmptyMessage(2);
            } else {

                adapter.notifyDataSetChanged();
            }
        } catch (Exception ignored) {
        }
    }

    public void loadRecords() {
        // dbOperate is created on the calling thread before the loader thread starts.
        if (dbOperate == null) {
            dbOperate = new DBOperate();
        }
        new Thread(new LoadCacheTask(this)).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Records are read again from the database each time the screen returns to the front.
            loadRecords();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        try {
            // Header rows are subtracted first: with one header, position 1 maps to records index
            // 0.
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
            // Type 2 records open in CommonWeb with their getAdeBean payload; all others open
            // RecordActivity with the whole bean and type 4.
            if (records.get(postion2).getType() == 2) {
                intent.setClass(this, CommonWeb.class);
                intent.putExtra("bean", records.get(postion2).getAdeBean());
            } else {
                intent.setClass(this, RecordActivity.class);
                intent.putExtra("bean", records.get(postion2));
                intent.putExtra("type", 4);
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

        if (handler10 != null) {
            // Passing null removes every pending callback and message, so none of them runs
            // against the destroyed activity.
            handler10.removeCallbacksAndMessages(null);
        }
    }

}
