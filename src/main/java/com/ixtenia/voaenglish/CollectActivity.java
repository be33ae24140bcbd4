/*
 * Lists saved records with an editing flag and a per-row selection map. onResume starts a
 * LoadRecordsTask on a new thread every time the screen comes forward, and the DBOperate
 * connection opened in onCreate is closed in onDestroy. deleteSelected removes the marked rows
 * from both the database and the list, then rebuilds the selection to match the shorter list.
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
public class CollectActivity extends BaseActivity  {
	RelativeLayout emptyLayout;
	LinearLayout contentLayout;
	ListView listView =null;
	List<RecordBean> records;
	Map<Integer,Boolean> selected;

	boolean editing = false;
	DBOperate database;
	
	CollectAdapter adapter = null;

	Handler handler = new CollectHandler(this);
	
	
	/**
	 * Maps every index of records to false. With a null or empty list it returns early and leaves
	 * any earlier map in place.
	 */
	public void initSelection(){
		if(records==null||records.size()<1){
			return;
		}else {
			selected = new HashMap<Integer, Boolean>(records.size());
			for(int i=0;i<records.size();++i){
				selected.put(i, false);
			}
		}
	}
	

	/**
	 * Example: with three records and selection {0:false, 1:true, 2:false}, record 1 is deleted
	 * from the database and records keeps 0 and 2. initSelection then resets the map to {0:false,
	 * 1:false}, so its keys line up with the new indices.
	 */
	public void deleteSelected(){
		List<RecordBean> tempDatas = new ArrayList<RecordBean>();
		try{
			database = new DBOperate();
			for(int i=0;i<records.size();++i){
				if(selected!=null && selected.get(i)){
					database.deleteRecord(records.get(i).getId(), 2);
				}else{
					tempDatas.add(records.get(i));
				}
			}
		}catch(Exception e){
		}
		records = tempDatas;
		if(records == null || records.size()<1){
			handler.sendEmptyMessage(2);
		}else{
			adapter.notifyDataSetChanged();
		}
		this.initSelection();
	}

	public void loadRecords(){
		new Thread(new LoadRecordsTask(this)).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_content);
		setTitleRes(R.string.favorite_title);
		this.listView = (ListView) this.findViewById(R.id.listview);
		emptyLayout = (RelativeLayout) findViewById(R.id.emptyView);
		contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
		this.titleRightView.setVisibility(View.VISIBLE);
		database = new DBOperate();
		listView.setOnItemClickListener(new CollectItemClickListener(this));
		this.titleRightView.setImageResource(R.drawable.list_edit);
		this.titleRightView.setOnClickListener(new RightButtonClickListener(this));
	}
	
	@Override
	protected void onDestroy() {
		if(database!=null){
			database.closeDb();
		}
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		try{
			this.loadRecords();
		}catch(Exception e){
		}
	}
}
