/*
 * Lists the records of one catalog, passed in the Intent as a CatalogBean, in a pull-to-refresh
 * list with load-more paging. loadCatalog runs PageLoader for one page on a new thread.
 * PageLoader, RefreshHandler, LoadMoreListener and ObamaWeeklyHandler are all built from this
 * activity and share its records, adapter and layouts. Tapping a row opens NewsContent with the
 * whole list and that row's index.
 */
package com.ixtenia.voaenglish;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ixtenia.framework.reflesh.RefreshLayout;
import com.ixtenia.framework.reflesh.header.RefreshHeaderView;
import com.ixtenia.voaenglish.base.BaseActivity;
import com.ixtenia.voaenglish.entity.CatalogBean;
import com.ixtenia.voaenglish.entity.RecordBean;
import com.ixtenia.voaenglish.util.DateUtils;
import com.ixtenia.voaenglish.util.NetworkUtils;
import com.ixtenia.voaenglish.util.ResourceUtils;
import com.ixtenia.framework.animation.WrapperAdapter;
import com.ixtenia.framework.animation.AlphaInAnimationAdapter;
import com.ixtenia.framework.animation.AnimationAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ObamaWeekly extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener
{

	private LinearLayout feedbackButton;
	private LinearLayout reloadButton;
	CatalogBean catalog;
	/**
	 * Shared by reference with RecordAdapter2 and passed whole to NewsContent on a tap.
	 */
	List<RecordBean> records = new ArrayList<RecordBean>();
	List<RecordBean> cachedRecords = null;
	ListView listView;
	int page = 1;
	RecordAdapter2 adapter;
	int catalogType =0 ;
	RelativeLayout loadingLayout;
	RelativeLayout emptyLayout;
	RefreshLayout refreshLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_obama_weekly);
		catalog = (CatalogBean) getIntent().getSerializableExtra("bean");
		// Fixed at 7 whatever catalog was passed in.
		catalogType = 7;
		initTitleBar(catalog.getName());
		// loadingLayout is bound to empty_layout and emptyLayout to content_layout; onCreate and
		// the refresh click show emptyLayout and hide the list while a page loads.
		loadingLayout = (RelativeLayout) findViewById(R.id.empty_layout);
		emptyLayout = (RelativeLayout) findViewById(R.id.content_layout);
		reloadButton = (LinearLayout) findViewById(R.id.shortcut_refresh_layout);
		feedbackButton = (LinearLayout) findViewById(R.id.shortcut_feedback_layout);
		reloadButton.setOnClickListener(this);
		feedbackButton.setOnClickListener(this);
		
		initRefreshList();
		emptyLayout.setVisibility(View.VISIBLE);
		loadingLayout.setVisibility(View.GONE);
		listView.setVisibility(View.GONE);
		page = 1;
		loadCatalog(1);
	}
	
	/**
	 * Wraps RecordAdapter2 in WrapperAdapter and then AlphaInAnimationAdapter, with duration 900
	 * and initial delay 300, so rows fade in. Because the adapter holds the records list itself,
	 * changes to that list appear after the adapter is notified.
	 */
	public void initRefreshList() {
		
		refreshLayout = (RefreshLayout)findViewById(R.id.touchview_layout);
		listView = (ListView)findViewById(R.id.listview);
		
		RefreshHeaderView loadingHeadview = new RefreshHeaderView(this);
		loadingHeadview.setPadding(0, DateUtils.dpToPx(this, 35.0f), 0, 0);
		loadingHeadview.setTextColor(ResourceUtils.getColor(R.color.refresh_text_color));
		loadingHeadview.setTitle("English Radio...");
		// The refresh header closes after 1500.
		refreshLayout.setDurationToCloseHeader(1500);
		refreshLayout.setHeaderView(loadingHeadview);
		refreshLayout.addHeaderView(loadingHeadview);
		refreshLayout.setListView(listView);
		listView.setOnItemClickListener(this);
		listView.setFastScrollEnabled(true);
		listView.setSmoothScrollbarEnabled(true);
		
		refreshLayout.setListView(listView);
		adapter = new RecordAdapter2(this, records);
		AnimationAdapter animAdapter = new AlphaInAnimationAdapter(new WrapperAdapter(adapter));
		animAdapter.setDuration(900L);
		animAdapter.setInitialDelay(300L);
		animAdapter.setListView(listView);
		listView.setAdapter(animAdapter);
		listView.setOnItemClickListener(this);
		listView.setFastScrollEnabled(true);
		listView.setSmoothScrollbarEnabled(true);
		
		refreshLayout.setPtrHandler(new RefreshHandler(this));
		refreshLayout.setLoading(false);
		refreshLayout.setOnLoadListener(new LoadMoreListener(this));
	}
	
	/**
	 * The parameter shadows the page field, which is not changed here.
	 */
	public void loadCatalog(final int page){
		new Thread(new PageLoader(this,page)).start();
	}
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.shortcut_refresh_layout:
			// Reloads page 1 and returns the screen to its loading state.
			loadCatalog(1);
			emptyLayout.setVisibility(View.VISIBLE);
			loadingLayout.setVisibility(View.GONE);
			this.listView.setVisibility(View.GONE);
			break;
		case R.id.shortcut_feedback_layout:
			NetworkUtils.openFeedback(this);
			break;
		default:
			break;
		}
	}
	
	

	Handler handler = new ObamaWeeklyHandler(this);

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

		// pos is passed as the index into records, and NewsContent falls back to 0 when it is out
		// of range. The Serializable cast relies on records being an ArrayList.
		Intent mIntent = new Intent();
		mIntent.setClass(this, NewsContent.class);
		Bundle mBundle = new Bundle();
		mBundle.putInt("position", pos);
		mBundle.putSerializable("data", (Serializable) records);
		mBundle.putInt("type", 0);
		mIntent.putExtras(mBundle);
		startActivity(mIntent);
		animateTransition();

	}

	
}
