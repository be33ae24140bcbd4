/*
 * Wraps index.loadData(false) as a Runnable so the call can be posted or deferred.
 */
package com.ixtenia.voaenglish;

class RefreshRunnable implements Runnable {
    final RadioOnlineIndex index;

    RefreshRunnable(RadioOnlineIndex radioOnlineIndex) {
        this.index = radioOnlineIndex;
    }

    @Override
    public void run() {
        index.loadData(false);
    }
}
