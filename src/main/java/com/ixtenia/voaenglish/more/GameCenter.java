/*
 * Shows a list of games loaded by a Bmob query ordered by rank. onCreate builds the list with an
 * animated adapter. initContent shows the loading view, initializes Bmob, starts the query and
 * registers a package-added receiver, which onDestroy unregisters. Query results go to
 * GameListLoadListener, item taps go to GameItemClickListener, and each resume posts message 3 to
 * GameCenterHandler.
 */
package com.ixtenia.voaenglish.more;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;

import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.player.ThemedActivity;
import com.ixtenia.widget.EmptyLayout;
import com.ixtenia.framework.animation.AnimationAdapter;
import com.ixtenia.framework.animation.WrapperAdapter;
import com.ixtenia.framework.animation.SwingInAnimationAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"HandlerLeak"})
public class GameCenter extends ThemedActivity implements View.OnClickListener {
    EmptyLayout emptyLayout;
    List<GameData> games = new ArrayList<>();
    GameListAdapter gameAdapter = null;
    ListView gameListView = null;
    ApkDownloader gameSource = null;
    Handler handler = new GameCenterHandler(this);
    int loadState = 0;
    private PackageChangeReceiver packageReceiver;

    // Failures, including a package with no launch activity (getLaunchIntentForPackage then
    // returns null), are swallowed, so the call can silently do nothing. The new-task flag lets a
    // non-activity context start the app.
    public static void launchApp(Context context, String packageName) {
        try {
            Intent i = context.getPackageManager().getLaunchIntentForPackage(packageName);
            // FLAG_ACTIVITY_NEW_TASK
            i.addFlags(268435456);
            context.startActivity(i);
        } catch (Exception e) {
        }
    }

    // getPackageInfo throws NameNotFoundException for a package that isn't installed, and that
    // maps to false.
    public static boolean isAppInstalled(Context context, String packagename) {
        try {
            if (context.getPackageManager().getPackageInfo(packagename, 0) != null) {
                return true;
            }
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // Package broadcasts carry a package: data URI, so the filter needs the package scheme to
    // match them. The receiver is kept so it can be unregistered later; registration errors are
    // only printed.
    public void registerPackageReceiver(Context context) {
        try {
            IntentFilter filter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
            filter.addDataScheme("package");
            filter.addAction("android.intent.action.PACKAGE_ADDED");
            this.packageReceiver = new PackageChangeReceiver(this);
            context.registerReceiver(this.packageReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Does nothing when registration never created a receiver.
    public void unregisterPackageReceiver(Context context) {
        if (this.packageReceiver != null) {
            context.unregisterReceiver(this.packageReceiver);
        }
    }

    // Fetches at most 100 games sorted by rank; results arrive in GameListLoadListener, and any
    // exception while building or sending the query is swallowed.
    public void loadGames() {
        try {
            BmobQuery<GameData> query = new BmobQuery<>();
            query.order("rank");
            query.setLimit(100);
            query.findObjects(this, new GameListLoadListener(this));
        } catch (Exception e) {
        }
    }

    @Override
    protected void initContent() {
        this.emptyLayout.showLoadingView();
        try {
            // Bmob is initialized before loadGames issues its query.
            Bmob.initialize(this, "YOUR_BMOB_APPLICATION_ID");
            loadGames();
            registerPackageReceiver(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back /*2131361950*/:
                exitActivity();
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_game_center);
        setupTitleBarRes(R.string.title_my_game);
        this.gameListView = (ListView) findViewById(R.id.game_list);
        this.emptyLayout = (EmptyLayout) findViewById(R.id.empty_layout);
        this.emptyLayout.setInfoView(this.gameListView);
        this.gameAdapter = new GameListAdapter(this);
        // The game adapter is wrapped twice, WrapperAdapter inside a swing-in animation that
        // starts after 900 ms and lasts 300 ms.
        AnimationAdapter animationAdapter = new SwingInAnimationAdapter(new WrapperAdapter(this.gameAdapter));
        animationAdapter.setInitialDelay(900L);
        animationAdapter.setDuration(300L);
        animationAdapter.setListView(this.gameListView);
        this.gameListView.setAdapter(animationAdapter);
        this.gameListView.setOnItemClickListener(new GameItemClickListener(this));
    }

    @Override
    protected void onDestroy() {
        unregisterPackageReceiver(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // The message is queued, so it is handled after this resume completes.
        this.handler.sendEmptyMessage(3);
        super.onResume();
    }
}
