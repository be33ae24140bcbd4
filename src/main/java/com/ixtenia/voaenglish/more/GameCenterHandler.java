/*
 * Drives the game list screen from messages. Code 1 follows a successful load, code 2 follows an
 * error or an empty list, and code 3 refreshes the adapter. On code 2, a reload happens while
 * loadState is below 2, and loadState is set to 2 first, so one more failure shows the error view.
 */
package com.ixtenia.voaenglish.more;

import android.os.Handler;
import android.os.Message;

class GameCenterHandler extends Handler {
    final GameCenter center;

    GameCenterHandler(GameCenter center) {
        this.center = center;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // An empty or null list is re-sent as code 2, so it takes the same retry path as a
                // failed load.
                if (center.games == null || center.games.size() < 1) {
                    center.handler.sendEmptyMessage(2);
                } else {
                    // The adapter is created and attached on the first non-empty result; later
                    // results only notify it.
                    if (center.gameAdapter != null) {
                        center.gameAdapter.notifyDataSetChanged();
                    } else {
                        center.gameAdapter = new GameListAdapter(center);
                        center.gameListView.setAdapter(center.gameAdapter);
                    }
                    center.emptyLayout.showContentView();
                }
                break;
            case 2:
                // Example: with loadState 0, the first failure sets it to 2 and reloads. A second
                // failure finds 2 and shows the error view.
                if (center.loadState < 2) {
                    center.loadState = 2;
                    center.loadGames();
                } else {
                    center.emptyLayout.showErrorView();
                }
                break;
            case 3:
                if (center.gameAdapter != null) {
                    center.gameAdapter.notifyDataSetChanged();
                } else {
                    center.gameAdapter = new GameListAdapter(center);
                }
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
