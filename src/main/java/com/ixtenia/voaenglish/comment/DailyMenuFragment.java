/*
 * Shows the daily menu as a vertical list of cells inside a swipe-to-refresh layout. All loads go
 * through loadMenu. A cache pass runs on a DailyMenuLoader thread, while a network pass either
 * calls the "RadioMain" cloud endpoint or, when the server type says so, runs the same loader
 * without the cache flag. Worker threads and cloud callbacks put their list in pendingMenuList and
 * post to DailyMenuHandler, which builds the views on the handler's thread. The loading flag keeps
 * two loads from overlapping.
 */
package com.ixtenia.voaenglish.comment;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import cn.bmob.v3.AsyncCustomEndpoints;
import cn.bmob.v3.Bmob;

import com.ixtenia.framework.widget.SwipRefreshLayout;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.player.BaseFragment;
import com.ixtenia.voaenglish.entity.DailyControl;
import com.ixtenia.voaenglish.entity.MenuBeanMain;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.CardColors;
import com.ixtenia.voaenglish.util.NetworkUtil;
import com.ixtenia.voaenglish.util.SettingsPrefs;

import java.util.List;

import org.json.JSONObject;

public class DailyMenuFragment extends BaseFragment
{
  List<MenuBeanMain> menuList;
  List<MenuBeanMain> pendingMenuList;
  LinearLayout menuLayout;
  SwipRefreshLayout refreshLayout;
  private final String cacheKey = "daily_menu";
  boolean cacheMissing = false;
  /**
   * Set at the start of loadMenu and cleared by the completion paths in the listener, loader and
   * handler; while it is true, further loadMenu calls return at once.
   */
  boolean loading = false;
  Handler handler = new DailyMenuHandler(this);

  public static DailyMenuFragment newInstance() {
    return new DailyMenuFragment();
  }

  public void loadMenu(boolean fromCache)
  {
    try {
      if (this.loading) {
        return;
      }
      this.loading = true;

      if (fromCache) {
        loadMenuInBackground(true);
        return;
      }

      if (!NetworkUtil.isNetworkAvailable(getActivity())) {
        this.loading = false;
        this.refreshLayout.setRefreshing(false);
        return;
      }
      // When this value contains "1" (for example "1" or "10"), the menu comes from the background
      // loader instead of the cloud endpoint.
      String serverType = DailyControl.getServerType(1, "0");

      int useLocal = 0;
      if (serverType.contains("1")) {
        useLocal = 1;
      }

      if (useLocal != 0) {
        loadMenuInBackground(false);
        return;
      }
      JSONObject request = new JSONObject();
      request.put("pt", "2");
      request.put("ver", AppUtils.getVersionCode(getActivity()));
      request.put("token", "");
      new AsyncCustomEndpoints().callEndpoint(getActivity(), "RadioMain", request, new DailyMenuCloudListener(this, fromCache));
    }
    catch (Throwable t)
    {
      this.loading = false;
      loadMenuInBackground(false);
    }
  }

  public void loadMenuInBackground(boolean fromCache)
  {
    new Thread(new DailyMenuLoader(this, fromCache)).start();
  }

  @Override
  protected void afterViewCreated()
  {
    initViews();
  }

  @Override
  protected void initData()
  {
    try
    {
      Bmob.initialize(getActivity(), "YOUR_BMOB_APP_ID");
      loadMenu(true);
      // Runs after the cache load has started; if that load is still running when the delayed
      // refresh fires, loadMenu(false) returns at its loading check.
      refreshIfExpired();
      return;
    }
    catch (Exception e)
    {
    }
  }

  @Override
  protected int getLayoutId()
  {
    return R.layout.fragment_daily_menu;
  }

  public void initViews()
  {
    this.menuLayout = ((LinearLayout)getView().findViewById(R.id.listView));
    this.refreshLayout = ((SwipRefreshLayout)getView().findViewById(R.id.swipe_refresh_layout));
    this.refreshLayout.setLoading(false);
    this.refreshLayout.setEnableLoadMore(false);
    this.refreshLayout.setColorSchemeResources(CardColors.getBackgroundResId());
    this.refreshLayout.setSize(1);
    this.refreshLayout.setOnRefreshListener(new DailyMenuRefreshListener(this));
  }

  public View createDivider()
  {
    View divider = new View(getActivity());
    divider.setBackgroundColor(0);
    // Transparent, full width (-1 is MATCH_PARENT) and 8 dp tall; the handler adds one after every
    // cell.
    divider.setLayoutParams(new LinearLayout.LayoutParams(-1, AppUtils.dpToPx(getActivity(), 8.0F)));
    return divider;
  }

  public void refreshIfExpired()
  {
    // The stamp is written when DailyMenuHandler shows a menu, and is reset to 0 by the loader and
    // by message 120 when a cache load finds nothing.
    if (AppUtils.isWithinTwelveHours(SettingsPrefs.getLong("daily_menu", 0L)))
    {
      this.cacheMissing = false;
      return;
    }

    this.cacheMissing = true;
    this.menuLayout.postDelayed(new DailyMenuDelayedRefresh(this), 666L);
  }
}
