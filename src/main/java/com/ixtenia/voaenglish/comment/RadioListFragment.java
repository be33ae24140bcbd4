/*
 * Shows one program's radio records as a paged list with pull-to-refresh, load-more, an
 * empty-state view and a multi-select edit bar. loadRecords is the single entry for loading: mode
 * 1 is the first (cache) load, mode 2 a refresh and mode 3 the next page. Each result arrives
 * either from a RadioListLoader thread or from a RadioListCloudListener callback. Both put the new
 * page in pendingRecords and post to RadioListHandler, which calls showRecords to merge it into
 * records and advance pageIndex. The loading flag blocks overlapping loads and is cleared on
 * completion.
 */
package com.ixtenia.voaenglish.comment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bmob.v3.AsyncCustomEndpoints;
import cn.bmob.v3.Bmob;

import com.ixtenia.framework.reflesh.RefreshLayout;
import com.ixtenia.framework.reflesh.header.RefreshHeaderView;
import com.ixtenia.voaenglish.CommonWeb;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.adapter.RecordAdapter;
import com.ixtenia.voaenglish.player.BaseRecordFragment;
import com.ixtenia.voaenglish.player.ThemedActivity;
import com.ixtenia.voaenglish.daily.DailyDataFetcher;
import com.ixtenia.voaenglish.entity.RecordBean;
import com.ixtenia.voaenglish.listen.TEDBmob;
import com.ixtenia.voaenglish.listen.TEDSturyContent;
import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.NetworkUtil;
import com.ixtenia.voaenglish.util.SettingsPrefs;
import com.ixtenia.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

@SuppressLint({"HandlerLeak"})
public class RadioListFragment extends BaseRecordFragment
  implements View.OnClickListener, AdapterView.OnItemClickListener
{
  // Built in onCreate and passed to the results-array parser for part ids 3 and 6.
  String resultKey;
  RefreshLayout refreshLayout;
  ListView listView;
  EmptyLayout emptyLayout;
  // Either 1 or 2; toggled by the sort button and sent as "od" to the endpoint and to the loader.
  int sortOrder=1;
  // Page to request next. showRecords increments it after each page it shows, the cloud listener
  // steps it back after an empty page, and refreshes reset it to 0.
  int pageIndex = 0;
  List<RecordBean> records = new ArrayList<>();
  RecordAdapter adapter = null;
  // Hand-off from the loader thread or cloud callback to showRecords; set to null once merged.
  List<RecordBean> pendingRecords;
  boolean loading = false;
  private String title;
  private RelativeLayout editBar;
  private TextView sortLabel;
  private TextView selectAllView;
  private com.c.b.a.b_2 downloader;
  private boolean allSelected = false;
  private boolean editMode = false;
  // Replaced in onCreate by a key per part and program; used for the refresh timestamp and the
  // cache file name.
  String cacheKey = "listen_info_";
  boolean needsRefresh = false;
  String programId="5";
  String partId="1";
  Handler handler =new RadioListHandler(this);

  public static RadioListFragment newInstance(String title, String programId, String partId)
  {
    RadioListFragment fragment = new RadioListFragment();
    Bundle args = new Bundle();
    args.putString("pid", programId);
    args.putString("partId", partId);
    args.putString("title", title);
    fragment.setArguments(args);
    return fragment;
  }

  public void loadPage(int mode, boolean fromCache)
  {
    // Runs the load on a new thread, passing the mode and flag to RadioListLoader unchanged.
    new Thread(new RadioListLoader(this, fromCache, mode)).start();
  }

  public void showRecords(boolean reset)
  {
    try
    {
      // A reset empties the existing list in place, creating one only when it is null.
      if (reset)
      {
        if (records== null)
          records = new ArrayList();
        else {
          records.clear();
        }

      }

      if ((records== null) || (this.pendingRecords == null)) {
        this.handler.sendEmptyMessage(3);
        return;
      }

      Iterator iterator = this.pendingRecords.iterator();

      // Records already present (found by indexOf, so by equals) are skipped, so overlapping pages
      // don't add duplicates.
      while (iterator.hasNext()) {
        RecordBean recordBean = (RecordBean)iterator.next();
        if (records.indexOf(recordBean) == -1)
          records.add(recordBean);
      }
      if ((reset) && (AppConstants.AD_DATA != null))
        AppUtils.insertWealthAds(records);
      // The adapter update runs as a separate message after the current one finishes.
      this.handler.sendEmptyMessage(18);
      this.pageIndex += 1;
      // Pages are requested 20 at a time, so 19 or fewer items means the last page: 12 items turns
      // load-more off, while 20 keeps it on.
      if (this.pendingRecords.size() <= 19)
        this.refreshLayout.setEnableLoadMore(false);
      else {
        this.refreshLayout.setEnableLoadMore(true);
      }
      this.pendingRecords = null;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    this.loading = false;
  }

  public void loadRecords(boolean fromCache, int mode)
  {
    try
    {
      if (this.loading)
        return;
      this.loading = true;

      // The cloud listener can leave the index at -1 after an empty answer; this brings it back to
      // 0.
      if (this.pageIndex <= 0) {
        this.pageIndex = 0;
      }
      if (fromCache) {
        loadPage(mode, true);
      }
      else if (!NetworkUtil.isNetworkAvailable(getActivity())) {
        this.loading = false;
        this.refreshLayout.finishLoading();
        this.refreshLayout.refreshComplete();
      }
      else if (DailyDataFetcher.getBatSegment(2, "0").contains("1")) {
        loadPage(mode, false);
      }
      else {
        // Asks for page pi with 20 items (pc), in sort order od, for this program.
        JSONObject request = new JSONObject();
        request.put("pi", this.pageIndex);
        request.put("pc", 20);
        request.put("pid", this.programId);
        request.put("pt", "11");
        request.put("od", this.sortOrder);
        new AsyncCustomEndpoints().callEndpoint(getActivity(), "ListenRadio", request, new RadioListCloudListener(this, mode, fromCache));
      }
    }
    catch (Exception e)
    {
      this.loading = false;
      this.handler.sendEmptyMessage(3);
    }
  }

  @Override
  protected void afterViewCreated()
  {
    initViews();
    this.pageIndex = 0;
  }

  @Override
  protected void initData()
  {
    try
    {
      Bmob.initialize(getActivity(), "YOUR_BMOB_APP_ID");
      // Loads mode 1 from cache first; checkCacheAndRefresh then schedules a network refresh if
      // the stored stamp is old.
      loadRecords(true, 1);
      checkCacheAndRefresh();
    }
    catch (Exception e)
    {
    }
  }

  @Override
  protected int getLayoutId()
  {
    return R.layout.listen_info_main;
  }

  public void checkCacheAndRefresh()
  {
    // The stamp is written by mode 2 loads; when AppUtils.isWithinTwelveHours rejects it, a reset
    // task runs after 666 ms.
    if (AppUtils.isWithinTwelveHours(SettingsPrefs.getLong(cacheKey, 0L)))
    {
      this.needsRefresh = false;
      return;
    }

    this.refreshLayout.postDelayed(new RadioListResetTask(this), 666L);
  }

  public void initViews()
  {
    getView().findViewById(R.id.dic_normal).setVisibility(View.GONE);
    this.refreshLayout = ((RefreshLayout)getView().findViewById(R.id.swipe_refresh_layout));
    this.listView = ((ListView)getView().findViewById(R.id.listView));
    this.emptyLayout = ((EmptyLayout)getView().findViewById(R.id.empty_layout));
    this.emptyLayout.setInfoView(this.listView);
    RefreshHeaderView headerView = new RefreshHeaderView(getActivity());
    headerView.setPadding(0, AppUtils.dpToPx(getActivity(), 35.0F), 0, 0);
    headerView.setColor(ThemedActivity.getThemeIconColor(getActivity(), 1));
    headerView.setTitle("English Radio...");

    this.refreshLayout.setDurationToCloseHeader(1500);

    this.refreshLayout.setHeaderView(headerView);
    this.refreshLayout.addUIHandler(headerView);
    this.refreshLayout.setListView(this.listView);
    this.listView.setOnItemClickListener(this);
    this.listView.setFastScrollEnabled(true);
    this.listView.setSmoothScrollbarEnabled(true);
    this.refreshLayout.setListView(this.listView);

    this.adapter = new RecordAdapter(getActivity(), this.records);
    this.listView.setAdapter(this.adapter);
    this.listView.setOnItemClickListener(this);
    this.listView.setFastScrollEnabled(true);
    this.listView.setSmoothScrollbarEnabled(true);
    // Pull-to-refresh, load-more and the empty-state retry map to loadRecords modes 2, 3 and 2.
    this.refreshLayout.setPtrHandler(new RadioListPtrHandler(this));
    this.refreshLayout.setLoading(false);
    this.refreshLayout.setOnLoadListener(new RadioListLoadListener(this));
    this.emptyLayout.setonEmptyListener(new RadioListEmptyListener(this));
  }

  @Override
  public View getScrollView()
  {
    return this.listView;
  }

  @Override
  public void onClick(View v)
  {
    int selectAllRes = 2130837911;
    switch (v.getId())
    {
    case R.id.btnSelect:
      this.editMode = true;
      this.adapter.setEditMode(this.records, this.editMode);
      this.editBar.setVisibility(View.VISIBLE);
      this.allSelected = false;
      this.selectAllView.setCompoundDrawablesWithIntrinsicBounds(0, 0, !this.allSelected ? 2130837910 : selectAllRes, 0);
      break;
    case R.id.sortButton:
      // Switching the order restarts from page 0 before the layout is asked to refresh.
      if (this.sortOrder == 1)
      {
        this.sortOrder = 2;
        this.sortLabel.setCompoundDrawablesWithIntrinsicBounds(2130837916, 0, 0, 0);
      }
      else{
        this.sortOrder = 1;
        this.sortLabel.setCompoundDrawablesWithIntrinsicBounds(2130837915, 0, 0, 0);
      }
      this.pageIndex = 0;
      this.refreshLayout.autoRefresh();
      break;
    case R.id.btnCaceal:
      this.allSelected = false;
      this.editMode = false;
      this.editBar.setVisibility(View.GONE);
      this.adapter.setEditMode(this.records, this.editMode);
      break;
    case R.id.btnDownload:
      this.downloader = com.c.b.a.c_2.a();
      this.downloader.b(AppConstants.DOWNLOAD_DIR);
      for (RecordBean record : this.adapter.getSelectedRecords())
      {
        com.c.a.h.f_2 request = com.c.a.a_2.a(record.getMp3());
        this.downloader.a("voa" + record.getBookId() + ".eng", record.getBookId(), request, null);
      }
      showIconToast(2130838253, 2131427453);
      break;
    case R.id.selectAllBtn:
      this.allSelected = (!this.allSelected);
      this.adapter.setAllSelected(this.records, true, this.allSelected);
      this.selectAllView.setCompoundDrawablesWithIntrinsicBounds(0, 0, !this.allSelected ? 2130837910 : selectAllRes, 0);
      break;
    default:
      break;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.programId = getArguments().getString("pid");
    this.partId = getArguments().getString("partId");

    this.title = getArguments().getString("title");
    // With partId "1" and programId "5", the key is "ted_bmob_listen_info_1_5".
    this.cacheKey = ("ted_bmob_listen_info_" + this.partId + "_" + this.programId);
    StringBuffer keyBuffer = new StringBuffer();
    keyBuffer.append(this.programId).append("#");
    keyBuffer.append(this.partId).append("#");
    keyBuffer.append(this.partId).append("#");
    keyBuffer.append("1").append("#");
    keyBuffer.append(this.title);
    // Joins the program id, the part id twice, "1" and the title with '#', for example
    // "5#1#1#1#News".
    this.resultKey = keyBuffer.toString();
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    int pos=0;
    try {
      // List header views shift the position, so they are subtracted to get the index into
      // records.
      pos = position - this.listView.getHeaderViewsCount();
      if (this.editMode)
      {
        // In edit mode a tap only toggles selection and opens nothing.
        this.adapter.toggleSelection(pos);
        return;
      }

      Intent intent = new Intent();
      // The record type picks the target. Type 2 opens CommonWeb with the ad bean, type 3 opens
      // TEDBmob for that book id, type 4 opens a class named by the book id, and any other type
      // opens TEDSturyContent with the whole list and the tapped index.
      if (this.records.get(pos).getType()  == 2)
      {
        intent.setClass(getActivity(), CommonWeb.class);
        intent.putExtra("bean", this.records.get(pos).getAdeBean());
      }
      else if (this.records.get(pos).getType() == 3)
      {
        intent.setClass(getActivity(), TEDBmob.class);
        intent.putExtra("pid", this.records.get(pos).getBookId());
        intent.putExtra("title", this.records.get(pos).getTitleZh());
        intent.putExtra("partId", "5");
        intent.putExtra("resType", "4");
      }else if (this.records.get(pos).getType() == 4) {
        try {
          // the book id names the target activity class
          intent.setClass(getActivity(), Class.forName("com.ixtenia.voaenglish" + this.records.get(pos).getBookId().trim()));
          if (AppUtils.isNotBlank(this.records.get(pos).getParam())) {
            // Each key of the JSON param becomes a string extra; for example, {"id":"7"} adds the
            // extra id = "7".
            JSONObject param23 = new JSONObject(this.records.get(pos).getParam());
            Iterator<String> i = param23.keys();

            while (i.hasNext()) {
              String parKey = i.next();
              intent.putExtra(parKey, param23.getString(parKey));
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }else {
        intent.setClass(getActivity(), TEDSturyContent.class);
        Bundle extras = new Bundle();
        extras.putParcelableArrayList("data", (ArrayList)this.records);
        extras.putInt("position", pos);
        extras.putString("parentName", "");
        intent.putExtras(extras);
      }
      if (intent != null)
      {
        startActivity(intent);
        applyTransition();
      }
    }catch (Throwable t){
      t.printStackTrace();
    }

  }
}
