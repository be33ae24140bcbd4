/*
 * Shows the radio groups for one pid and partId, and opens a detail screen when a group is tapped.
 * requestGroups either starts a background LoadDataTask or calls the ListenRadio cloud endpoint.
 * Results land in pendingGroups, and mergeGroups folds them into groups and then signals handler9.
 * Both paths share the loading flag: requestGroups sets it and drops any call made while it is
 * set, and mergeGroups or the failure branches clear it. initViews must run before any request,
 * because the failure branches and refreshIfStale use refreshLayout and listView.
 */
package com.ixtenia.voaenglish.listen;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.bmob.v3.AsyncCustomEndpoints;
import cn.bmob.v3.Bmob;

import com.ixtenia.framework.widget.SwipRefreshLayout;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.entity.RadioGroup;
import com.ixtenia.voaenglish.player.ThemedActivity;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.CardColors;
import com.ixtenia.voaenglish.util.NetworkUtil;
import com.ixtenia.voaenglish.util.SettingsPrefs;
import com.ixtenia.voaenglish.daily.DailyDataFetcher;
import com.ixtenia.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ActivityGroup extends ThemedActivity implements
        AdapterView.OnItemClickListener {
    private String title;

    SwipRefreshLayout refreshLayout;
    EmptyLayout emptyLayout;
    ListView listView;
    RadioGroupAdapter adapter;
    String partId;
    String pid;
    List<RadioGroup> groups = null;
    List<RadioGroup> pendingGroups;
    boolean loading = false;
    /**
     * Prefs key for the last-load timestamp; for partId "3" and pid "12" it is
     * "listen_group_3_12".
     */
    String cacheKey;
    boolean needRefresh = false;

    /**
     * Counts merges; it goes up once for each mergeGroups call that gets past its null check.
     */
    int loadedPages = 0;

    Handler handler9 = new ListenMessageHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recordsgroup);

        Intent intent = getIntent();
        pid = intent.getStringExtra("pid");
        partId = intent.getStringExtra("partId");
        title = intent.getStringExtra("title");

        cacheKey = "listen_group_" + partId + "_" + pid;

        setupTitleBar(title);

        initViews();

    }

    @Override
    protected void initContent() {
        try {
            Bmob.initialize(this, "YOUR_BMOB_APP_ID");
            // The forced first request skips the connectivity check and the cloud call, and goes
            // straight to loadFromNetwork with page 1.
            requestGroups(true, 1);
            refreshIfStale();
        } catch (Exception e) {
        }
    }

    public void refreshIfStale() {
        // The stored time defaults to 0L when nothing has been saved under cacheKey.
        if (AppUtils.isWithinTwelveHours(SettingsPrefs.getLong(cacheKey, 0L))) {
            needRefresh = false;
        } else {
            needRefresh = true;
            // When the data is stale, RefreshTask is posted on the list view's queue and runs on
            // the UI thread 666 ms later.
            listView.postDelayed(new RefreshTask(this), 666);
        }
    }

    public void requestGroups(boolean force, int pageIndex) {
        try {
            // Only one request runs at a time; a call made while loading is dropped, not queued.
            if (loading) {
                return;
            }
            loading = true;
            if (force) {
                loadFromNetwork(pageIndex, true);
            } else {
                if (!NetworkUtil.isConnected(this)) {
                    // Offline, the flag is reset and both the refresh and the load-more indicators
                    // are stopped before returning.
                    loading = false;
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    return;
                }

                // The segment decides the source: if it contains "1" the background task loads the
                // page, otherwise the cloud endpoint is queried.
                boolean checked = DailyDataFetcher.getBatSegment(2, "0").contains("1");
                if (checked) {
                    loadFromNetwork(pageIndex, false);
                } else {
                    // The cloud parameters are fixed except for pid (pi 0, pc 100, pt 0);
                    // pageIndex and force reach only CloudCatalogListener.
                    JSONObject params = new JSONObject();
                    params.put("pi", 0);
                    params.put("pc", 100);
                    params.put("pid", pid);
                    params.put("pt", 0);
                    new AsyncCustomEndpoints().callEndpoint(this, "ListenRadio", params, new CloudCatalogListener(this, pageIndex, force));
                }
            }
        } catch (Exception e) {
            // Any exception, including one from building the JSON, clears the flag so later
            // requests are not blocked, and posts message 3.
            loading = false;
            handler9.sendEmptyMessage(3);
        }
    }

    public void loadFromNetwork(int pageIndex, boolean isRefresh) {
        // Runs the load off the UI thread, handing isRefresh and pageIndex to the task unchanged.
        new Thread(new LoadDataTask(this, isRefresh, pageIndex)).start();
    }

    public void mergeGroups(boolean isRefresh) {
        try {
            // A refresh empties the list first, so merged results replace the earlier entries
            // rather than extend them.
            if (isRefresh) {
                if (groups == null) {
                    groups = new ArrayList<>();
                } else {
                    groups.clear();
                }
            }

            // Without a refresh, groups can still be null on the first merge; this early return
            // clears loading itself because it skips the reset at the end.
            if (groups == null || pendingGroups == null) {
                loading = false;
                handler9.sendEmptyMessage(3);
                return;
            }
            for (RadioGroup group : pendingGroups) {
                // indexOf relies on RadioGroup.equals, so an entry equal to one already listed is
                // skipped and first-seen order is kept.
                int positon = groups.indexOf(group);
                if (positon == -1) {
                    groups.add(group);
                }
            }

            handler9.sendEmptyMessage(18);
            loadedPages++;
            // Clearing pendingGroups means a second merge without new data takes the null branch
            // and sends message 3.
            pendingGroups = null;
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        // Reached both after success and after a caught exception, so the flag is released in
        // either case.
        loading = false;
    }

    public void initViews() {
        refreshLayout = (SwipRefreshLayout) findViewById(R.id.swip_refresh);
        listView = (ListView) findViewById(R.id.list_view);
        refreshLayout.setListView(listView);
        refreshLayout
                .setWithoutCount(false);
        refreshLayout.setLoading(false);
        refreshLayout.setColorSchemeResources(CardColors.getBackgroundResId());
        refreshLayout.setSize(1);
        emptyLayout = (EmptyLayout) findViewById(R.id.empty_layout);
        emptyLayout.setInfoView(listView);

        listView.setOnItemClickListener(this);
        listView.setSmoothScrollbarEnabled(true);
        refreshLayout.setOnRefreshListener(new RefreshListener(this));

        // Load-more is disabled here, even though a load listener is attached just below.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setLoading(false);
        refreshLayout.setOnLoadListener(new GroupRefreshCallback(this));
        emptyLayout.setonEmptyListener(new DialogCallbackListener(this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        Intent intent = new Intent();
        intent.setClass(this, ActivityModel.class);
        // position indexes groups directly, with no header offset; the tapped group's gid becomes
        // the next screen's "pid", and partId is always "3".
        intent.putExtra("pid", groups.get(position).getGid());
        intent.putExtra("title", groups.get(position).getTitle());
        intent.putExtra("desc", groups.get(position).getDesc());
        intent.putExtra("pic", groups.get(position).getPic());
        intent.putExtra("unit", groups.get(position).getUnit());
        intent.putExtra("partId", "3");
        startActivity(intent);
        applyEnterAnimation();

    }

}
