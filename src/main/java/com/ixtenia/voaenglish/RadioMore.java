/*
 * Lists the available catalogs, fetched from Bmob sorted by their order column, up to 200 per
 * query. onCreate shows the loading layout and starts the query. CatalogQueryCallback and
 * RadioMoreHandler are both built from this activity and work with its catalogs, adapter and
 * layouts. The refresh shortcut reinitializes Bmob and reruns the query.
 */
package com.ixtenia.voaenglish;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;

import com.ixtenia.voaenglish.base.BaseActivity;
import com.ixtenia.voaenglish.entity.CatalogBean;
import com.ixtenia.voaenglish.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class RadioMore extends BaseActivity implements View.OnClickListener 
{
	
	int page = 1;
	
	List<CatalogBean> catalogs = new ArrayList<CatalogBean>();
	CatalogGridAdapter adapter;
	ListView listView = null;
	RelativeLayout emptyLayout,loadingLayout; 
	private LinearLayout refreshButton;
	private LinearLayout feedbackButton;
	
	/**
	 * Holds 25 icon resources, with index first; menu_btn15 is absent, so position 15 holds
	 * menu_btn16.
	 */
	int[]  categoryIcons = new int[]{
			R.drawable.index,
			R.drawable.menu_btn1,
			R.drawable.menu_btn2,
			R.drawable.menu_btn3,
			R.drawable.menu_btn4,
			R.drawable.menu_btn5,
			R.drawable.menu_btn6,
			R.drawable.menu_btn7,
			R.drawable.menu_btn8,
			R.drawable.menu_btn9,
			R.drawable.menu_btn10,
			R.drawable.menu_btn11,
			R.drawable.menu_btn12,
			R.drawable.menu_btn13,
			R.drawable.menu_btn14,
			R.drawable.menu_btn16,
			R.drawable.menu_btn17,
			R.drawable.menu_btn18,
			R.drawable.menu_btn19,
			R.drawable.menu_btn20,
			R.drawable.menu_btn21,
			R.drawable.menu_btn22,
			R.drawable.menu_btn23,
			R.drawable.menu_btn24,
			R.drawable.menu_btn25
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_totalorder);
		initTitleBar(translate("更多栏目"));
		page = 1;
		listView = (ListView)findViewById(R.id.listview);
		// emptyLayout is bound to empty_layout and loadingLayout to content_layout, which stays
		// visible while a query runs.
		emptyLayout = (RelativeLayout)findViewById(R.id.empty_layout);
		loadingLayout = (RelativeLayout)findViewById(R.id.content_layout);
		refreshButton = (LinearLayout) findViewById(R.id.shortcut_refresh_layout);
		feedbackButton = (LinearLayout) findViewById(R.id.shortcut_feedback_layout);
		refreshButton.setOnClickListener(this);
		feedbackButton.setOnClickListener(this);
		listView.setOnItemClickListener(new CatalogItemClickListener(this));
		listView.setVisibility(View.GONE);
		loadingLayout.setVisibility(View.VISIBLE);
		emptyLayout.setVisibility(View.GONE);
		// Bmob must be initialized before queryCatalogs; if either call throws, the loading layout
		// stays visible.
		try {
			Bmob.initialize(this, "YOUR_BMOB_APP_ID");
			this.queryCatalogs();
		} catch (Exception e) {
	
		}
		
	
	}
	
	Handler handler = new RadioMoreHandler(this);
	
	
	public void queryCatalogs(){
		// Sorts by the order column and caps a single fetch at 200 rows.
		BmobQuery query = new BmobQuery<CatalogBean>();
	       query.order("order");
	       query.setLimit(200);
	       query.findObjects(this, new CatalogQueryCallback(this));
	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.title_back_btn:
			goBack();
			break;
		case R.id.shortcut_refresh_layout:
			// Reinitializes Bmob before rerunning the query, then shows the loading layout and
			// hides the list.
			Bmob.initialize(this, "YOUR_BMOB_APP_ID");
			this.queryCatalogs();
			loadingLayout.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
			listView.setVisibility(View.GONE);
			break;
		case R.id.shortcut_feedback_layout:
			NetworkUtils.openFeedback(this);
			break;
		default:
			break;
		}
	}
}
