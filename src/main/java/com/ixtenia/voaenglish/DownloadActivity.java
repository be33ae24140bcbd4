/*
 * Lists downloaded records with an editing flag and a per-row selection map. onResume starts a
 * DownloadLoadTask on a new thread every time the screen comes forward, and the DBOperate
 * connection is opened in onCreate and closed in onDestroy. deleteSelected drops the marked rows
 * from the database and rebuilds records from the unmarked ones.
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
public class DownloadActivity extends BaseActivity {

	RelativeLayout emptyLayout;
	LinearLayout contentLayout;
	ListView listView =null;
	List<RecordBean> records;
	Map<Integer,Boolean> selected;

	boolean editing = false;
	DBOperate database;
	
	DownloadAdapter adapter = null;

	Handler handler = new DownloadHandler(this);
	

	/**
	 * Example: with records [a, b, c] and selection {0:true, 1:false, 2:false}, a is deleted from
	 * the database and records becomes [b, c]. If every row is marked, records becomes empty and
	 * handler message 2 is sent instead of refreshing the adapter.
	 */
	public void deleteSelected(){
		List<RecordBean> tempDatas = new ArrayList<RecordBean>();
		try{
			// Reuses the connection opened in onCreate and creates one only when it is null.
			if(database == null) database = new DBOperate();
			for(int i=0;i<records.size();++i){
				if(selected!=null && selected.get(i)){
					database.deleteRecord(records.get(i).getId(), 3);
				}else{
					tempDatas.add(records.get(i));
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		records = tempDatas;
		if(records == null || records.size()<1){
			handler.sendEmptyMessage(2);
		}else{
			adapter.notifyDataSetChanged();
		}
	}

	public void loadRecords(){
		new Thread(new DownloadLoadTask(this)).start();
	}

	
	/**
	 * Sets every index of records to false. A null or empty list returns early and keeps any
	 * earlier map.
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
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_content);
		setTitleRes(R.string.download_title);
		this.listView = (ListView) this.findViewById(R.id.listview);
		emptyLayout = (RelativeLayout)findViewById(R.id.emptyView);
		contentLayout = (LinearLayout)findViewById(R.id.contentLayout);
		this.titleRightView.setVisibility(View.VISIBLE);
		//连接数据库
		database = new DBOperate();
		listView.setOnItemClickListener(new DownloadItemClickListener(this));
		this.titleRightView.setImageResource(R.drawable.list_edit);
		this.titleRightView.setOnClickListener(new DownloadRightButtonClickListener(this));
	}
	
	@Override
	protected void onDestroy() {
		if(database!=null)
			database.closeDb();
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
