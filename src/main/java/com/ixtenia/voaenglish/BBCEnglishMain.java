/*
 * Shows a pull-to-refresh list of records for one catalog passed in the launching Intent. onCreate
 * reads the catalog and news type, wires the two bottom buttons, builds the list and its animated
 * adapter through initViews, and then starts loading page 1 on a background thread. Tapping an
 * item opens NewsContent with the whole record list and the tapped position, then calls
 * finishWithAnim on this screen.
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
import com.ixtenia.framework.reflesh.header.HeaderView;
import com.ixtenia.voaenglish.base.BaseActivity;
import com.ixtenia.voaenglish.entity.CatalogBean;
import com.ixtenia.voaenglish.entity.RecordBean;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.DateUtils;
import com.ixtenia.voaenglish.util.ResourceUtils;
import com.ixtenia.framework.animation.AnimationAdapter;
import com.ixtenia.framework.animation.WrapperAdapter;
import com.ixtenia.framework.animation.ScaleInAnimationAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BBCEnglishMain extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener {
	RefreshLayout refreshLayout;
	ListView listView;
	RecordAdapter2 adapter;
	RelativeLayout loadingLayout,emptyLayout;
	private LinearLayout leftButton,rightButton;
	CatalogBean catalog;
	List<RecordBean> records = new ArrayList<RecordBean>();
	List<RecordBean> pendingRecords = null;
	int page = 1;
	int newsType = 0;
	Handler handler = new MainHandler(this);
	
	

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.leftBottomView:
			// Reloads from page 1 and switches back to the empty view, hiding both the list and
			// the loading view.
			this.loadPage(1);
			emptyLayout.setVisibility(View.VISIBLE);
			loadingLayout.setVisibility(View.GONE);
			listView.setVisibility(View.GONE);
			break;
		case R.id.rightBottomView:
			AppUtils.openAbout(this);
			break;
		default:
			break;
		}
	}

	public void initViews() {
		refreshLayout = (RefreshLayout) this.findViewById(R.id.newsRefreshLayout);
		listView = (ListView) this.findViewById(R.id.newsListView);
		// 设置刷新需要显示的View
		HeaderView headerView = new HeaderView(this);
		headerView.setPadding(0, DateUtils.dipToPx(this, 35.0F), 0, 0);
		headerView.setTextColor(ResourceUtils.getColor(R.color.black));
		headerView.setTitle("English Radio...");
		// 设置刷新完成之后 Header View 关闭的时间
		refreshLayout.setDurationToCloseHeader(1500);
		// 设置Pull to Refresh Header
		refreshLayout.setHeaderView(headerView);
		refreshLayout.addHeaderView(headerView);
		refreshLayout.setListView(listView);
		//listview on item click event
		listView.setOnItemClickListener(this);
		listView.setFastScrollEnabled(true);
		listView.setSmoothScrollbarEnabled(true);
		refreshLayout.setListView(listView);
		//create data adapter
		adapter = new RecordAdapter2(this, records);
		// 设置动画
		AnimationAdapter animAdapter = new ScaleInAnimationAdapter(new WrapperAdapter(adapter));
		animAdapter.setDuration(900L);
		animAdapter.setInitialDelay(300L);
		animAdapter.setListView(listView);
		// The ListView gets the animating wrapper around RecordAdapter2, not RecordAdapter2 itself.
		listView.setAdapter(animAdapter);
		listView.setOnItemClickListener(this);
		listView.setFastScrollEnabled(true);
		listView.setSmoothScrollbarEnabled(true);
		//设置PtrHandler
		refreshLayout.setPtrHandler(new PullRefreshHandler(this));
		refreshLayout.setLoading(false);
		refreshLayout.setOnLoadListener(new LoadMoreListener(this));
	}


	/**
	 * Each call starts a new thread, so calling it again before an earlier load finishes runs two
	 * PageLoadTasks at once; the page number goes to the task and is not stored in the page field.
	 */
	public void loadPage(int pagenum){
		new Thread(new PageLoadTask(this, pagenum)).start();

	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		Intent intent = getIntent();
		// The catalog extra must be present, because its name is used at once for the title bar
		// and a null catalog throws there.
		catalog = (CatalogBean) intent.getSerializableExtra("bean");
		newsType = intent.getIntExtra("newsType", 0);
		this.initTitleBar(catalog.getName());
		loadingLayout = (RelativeLayout) this.findViewById(R.id.bottomView);
		emptyLayout = (RelativeLayout) this.findViewById(R.id.emptyView);	
		leftButton = (LinearLayout) this.findViewById(R.id.leftBottomView);
		rightButton = (LinearLayout) this.findViewById(R.id.rightBottomView);
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		//init all views
		this.initViews();
		emptyLayout.setVisibility(View.VISIBLE);
		loadingLayout.setVisibility(View.GONE);
		listView.setVisibility(View.GONE);
		this.page = 1;
		this.loadPage(1);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.setClass(this, NewsContent.class);
		Bundle bundle = new Bundle();
		bundle.putInt("position", position);
		// The cast holds because records is created as an ArrayList, which is Serializable, so the
		// receiver gets the full list along with the position.
		bundle.putSerializable("data", (Serializable) records);
		bundle.putInt("type", 0);
		intent.putExtras(bundle);
		startActivity(intent);
		finishWithAnim();
	}
}
