/*
 * Screen with a fixed grid of shortcut entries and a grid of collected records. Records are
 * reloaded on every resume and restart. loadRecords starts a new thread running LoadCollectTask,
 * which fills records and posts a message to handler. MenuHandler then sets the record grid's
 * adapter or shows the empty text. Record taps go to MenuItemClickListener and the subscribe
 * button goes to SubscribeClickListener.
 */
package com.ixtenia.voaenglish.comment;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.adapter.MenuAdapter;
import com.ixtenia.voaenglish.entity.MenuBean;
import com.ixtenia.voaenglish.entity.RecordBean;
import com.ixtenia.widget.NoScrollGridview;

import java.util.ArrayList;
import java.util.List;

public class MenuFragment extends com.ixtenia.voaenglish.player.BaseFragment {
	private NoScrollGridview menuGrid;
	NoScrollGridview recordGrid;
	/**
	 * Created with the fragment, so it is bound to the looper of the thread that constructs the
	 * fragment.
	 */
	Handler handler = new MenuHandler(this);
	/**
	 * Written by the loader thread and read by MenuHandler and MenuItemClickListener. It is null
	 * until the first load finishes and is replaced on every load.
	 */
	List<RecordBean> records;
	TextView emptyView;

	public static MenuFragment newInstance() {
		MenuFragment fragment = new MenuFragment();

		return fragment;
	}

	@Override
	protected void onFragmentResume() {
		super.onFragmentResume();
		loadRecords();
	}

	@Override
	protected void onFragmentRestart() {
		super.onFragmentRestart();
		loadRecords();
	}

	@Override
	protected void initViews() {
		emptyView = (TextView) getView().findViewById(R.id.collect_result_empty);
		recordGrid = (NoScrollGridview) getView().findViewById(R.id.record_grid);
		menuGrid = (NoScrollGridview) getView().findViewById(R.id.menu_grid);
		getView().findViewById(R.id.dis_subscribe).setOnClickListener(new SubscribeClickListener(this));
		recordGrid.setOnItemClickListener(new MenuItemClickListener(this));
		// Must come after menuGrid is looked up, because buildMenu sets its adapter.
		buildMenu();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.comment_fragment_profile;
	}

	public void loadRecords() {
		new Thread(new LoadCollectTask(this)).start();
	}

	/**
	 * Builds nine fixed entries: the first six get id 1 and the last three get id 2. Each entry
	 * carries a label, an icon resource passed through setClassId, and a target class name as a
	 * string. MenuAdapter receives the whole list.
	 */
	public void buildMenu() {
		List<MenuBean> menus = new ArrayList<MenuBean>();
		MenuBean bean = new MenuBean();
		bean.setId(1);
		bean.setZh("笔记");
		bean.setClassId(R.drawable.ic_my_notes);
		bean.setTarget("more.ActivityNote");
		menus.add(bean);
		bean = new MenuBean();
		bean.setId(1);
		bean.setZh("收藏");
		bean.setClassId(R.drawable.ic_listen_collect);
		bean.setTarget("listen.CollectActivity");
		menus.add(bean);
		bean = new MenuBean();
		bean.setId(1);
		bean.setZh("缓存");
		bean.setClassId(R.drawable.ic_listen_cache);
		bean.setTarget("listen.CacheActivity");
		menus.add(bean);
		bean = new MenuBean();
		bean.setId(1);
		bean.setZh("我的精彩");
		bean.setClassId(R.drawable.ic_listen_pics);
		bean.setTarget("TouchPick");
		menus.add(bean);
		bean = new MenuBean();
		bean.setId(1);
		bean.setZh("收听记录");
		bean.setClassId(R.drawable.ic_listen_record);
		bean.setTarget("listen.RecordActivity");
		menus.add(bean);
		bean = new MenuBean();
		bean.setId(1);
		bean.setZh("意见反馈");
		bean.setClassId(R.drawable.ic_listen_feedback);
		bean.setTarget("more.FeedConversation");
		menus.add(bean);
		bean = new MenuBean();
		bean.setId(2);
		bean.setZh("分享好友");
		bean.setClassId(R.drawable.ic_my_share);
		bean.setTarget("user.ChatInfoGroup");
		menus.add(bean);
		bean = new MenuBean();
		bean.setId(2);
		bean.setZh("赞助我们");
		bean.setClassId(R.drawable.ic_settings_donate);
		bean.setTarget("more.DonateRank");
		menus.add(bean);
		bean = new MenuBean();
		bean.setId(2);
		bean.setZh("播放设置");
		bean.setClassId(R.drawable.ic_my_setting);
		bean.setTarget("more.LearnPlayControl");
		menus.add(bean);
		menuGrid.setAdapter(new MenuAdapter(getActivity(), menus));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
