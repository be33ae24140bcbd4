/*
 * Loads saved sentence notes on a background thread, sorts them by date and shows them in a
 * pinned-header list, with a long press leading to a delete confirmation. onCreate creates
 * dbOperate and wires the views before initContent starts NoteLoadTask. The task, the handler and
 * the listeners all work through this activity's fields. The speech manager is released when the
 * activity is destroyed.
 */
package com.ixtenia.voaenglish.more;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;

import com.simple.widget.media.SpeechManager;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.adapter.SentenceListAdapter;
import com.ixtenia.voaenglish.entity.DBOperate;
import com.ixtenia.voaenglish.entity.SentenceBean;
import com.ixtenia.voaenglish.player.ThemedActivity;
import com.ixtenia.widget.EmptyLayout;
import com.ixtenia.widget.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 笔记：按日期分组显示保存的句子笔记，长按删除
 */
public class ActivityNote extends ThemedActivity {
	DBOperate dbOperate;
	List<SentenceBean> sentences;
	SentenceListAdapter adapter;
	EmptyLayout emptyLayout;
	PinnedHeaderListView listView;
	// 每组的日期和该组第一条的位置，由adapter填写
	List<String> sortKeys = new ArrayList<String>();
	List<Integer> groupOffsets = new ArrayList<Integer>();
	SpeechManager mediaManager = new SpeechManager();
	Handler handler = new NoteHandler(this);

	/**
	 * 按日期排序，在加载线程中执行；分组由adapter按列表计算
	 */
	void prepareNotes() {
		// Sorts the list in place, so sentences must already be loaded before this is called.
		Collections.sort(this.sentences, new SortKeyComparator(this));
	}

	void showDeleteDialog(int position) {
		// The position goes to the delete listener, which acts only on confirmation; the negative
		// button has no listener, so it only dismisses the dialog.
		new AlertDialog.Builder(this).setTitle(localize("删除笔记"))
				.setMessage(localize("确定删除这条笔记吗?"))
				.setPositiveButton(localize("删除"), new NoteDeleteListener(this, position))
				.setNegativeButton(localize("取消"), null).create().show();
	}

	@Override
	protected void initContent() {
		// Loading is shown first so the list is not seen empty while the thread runs.
		this.emptyLayout.showLoadingView();
		new Thread(new NoteLoadTask(this)).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_note);
		setupTitleBarRes(R.string.note_title);
		this.dbOperate = new DBOperate();
		this.listView = (PinnedHeaderListView) findViewById(R.id.note_list);
		this.emptyLayout = (EmptyLayout) findViewById(R.id.note_empty_layout);
		this.emptyLayout.setInfoView(this.listView);
		this.listView.setOnItemLongClickListener(new NoteItemLongClickListener(this));
	}

	@Override
	protected void onDestroy() {
		// Frees speech playback before the activity goes away.
		this.mediaManager.release();
		super.onDestroy();
	}
}
