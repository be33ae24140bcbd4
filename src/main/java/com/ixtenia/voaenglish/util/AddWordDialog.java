/*
 * A dialog-styled activity that adds a word, passed as a serialized WordUserLearn extra, to a word
 * book the user picks. onCreate starts WordBookLoader on a background thread, which reports to
 * AddWordDialogHandler. Message 1 fills the list. Message 2 (no books or a load error) inserts the
 * word with book id -1 and closes. Tapping a row runs WordSelectListener.
 */
package com.ixtenia.voaenglish.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.entity.DBOperate;
import com.ixtenia.voaenglish.entity.WordBookBean;
import com.ixtenia.voaenglish.entity.WordUserLearn;

import java.util.List;

@SuppressLint("HandlerLeak")
public class AddWordDialog extends Activity {

	ListView listView;
	List<WordBookBean> wordBooks;
	WordUserLearn wordUserLearn;
	DBOperate dbOperate;

	private TextView titleView;
	private LinearLayout container;
	/**
	 * 0 添加生词 1 移动生词
	 */
	int dialogType = 0;

	public void loadWordBooks() {
		new Thread(new WordBookLoader(this)).start();
	}

	Handler handler = new AddWordDialogHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_add_words);
		wordUserLearn = (WordUserLearn) this.getIntent().getSerializableExtra("bean");
		dialogType = this.getIntent().getIntExtra("type", 0);
		if (wordUserLearn == null) {
			this.finish();
		}
		titleView = (TextView) this.findViewById(R.id.dialog_tile);
		listView = (ListView) this.findViewById(R.id.listview);
		container = (LinearLayout) this.findViewById(R.id.container);
		titleView.setText("加入到生词本");
		listView.setOnItemClickListener(new WordSelectListener(this));
		dbOperate = new DBOperate();
		loadWordBooks();
	}

	public boolean onTouchEvent(MotionEvent event) {
		final int x = (int) event.getX();
		final int y = (int) event.getY();
		Rect rect = new Rect();
		container.getGlobalVisibleRect(rect);
		// A touch point outside the container's visible rectangle closes the dialog.
		if (!rect.contains(x, y)) {
			this.finish();
		}
		return super.onTouchEvent(event);
	}
}
