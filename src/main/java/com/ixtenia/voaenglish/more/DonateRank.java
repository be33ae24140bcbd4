/*
 * Donation ranking: queries the cloud donate table ordered by money, highest first, 20 rows per
 * page, and shows the results in a pull-to-refresh list with load-more. Each query passes
 * DonateFindListener a mode telling which action started it, and page selects the slice. The
 * refresh layout wraps the list, and the empty layout switches to it once there is content.
 */
package com.ixtenia.voaenglish.more;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import cn.bmob.v3.BmobQuery;

import com.ixtenia.framework.reflesh.RefreshLayout;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.entity.donate;
import com.ixtenia.voaenglish.player.ThemedActivity;
import com.ixtenia.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 赞助排行：云端赞助记录按金额排序，分页加载
 */
public class DonateRank extends ThemedActivity {
	List<donate> donateList = new ArrayList<donate>();
	List<donate> donates;
	int page = 0;
	Handler handler = new DonateRankHandler(this);
	DonateAdapter loader;
	ListView rankList;
	EmptyLayout emptyLayout;
	RefreshLayout refreshLayout;

	public static int getThemeMode() {
		// Exposes the base class's night mode as this screen's theme mode.
		return getNightMode();
	}

	/**
	 * mode 1首次加载，2下拉刷新，3加载更多，4重新加载
	 */
	void queryRank(int mode) {
		try {
			// A negative page is clamped to 0 so the skip never goes below zero.
			if (this.page <= 0) {
				this.page = 0;
			}
			BmobQuery<donate> query = new BmobQuery<donate>();
			query.order("-money");
			query.setLimit(20);
			// The skip is page times 20, so page 2 skips 40 rows and returns rows 41–60.
			query.setSkip(this.page * 20);
			query.findObjects(this, new DonateFindListener(this, mode));
		} catch (Exception e) {
		}
	}

	@Override
	protected void initContent() {
		this.emptyLayout.showLoadingView();
		queryRank(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_donate_list);
		setupTitleBarRes(R.string.donate_rank_title);
		this.rankList = (ListView) findViewById(R.id.donate_rank_list);
		this.emptyLayout = (EmptyLayout) findViewById(R.id.donate_empty_layout);
		this.refreshLayout = (RefreshLayout) findViewById(R.id.donate_refresh);
		this.emptyLayout.setInfoView(this.refreshLayout);
		this.emptyLayout.setonEmptyListener(new DonateNetListener(this));
		this.refreshLayout.setListView(this.rankList);
		this.refreshLayout.setPtrHandler(new DonateRefreshListener(this));
		this.refreshLayout.setOnLoadListener(new DonateLoadMoreListener(this));
	}
}
