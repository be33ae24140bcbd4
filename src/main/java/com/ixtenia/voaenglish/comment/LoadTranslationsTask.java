/*
 * Worker started by loadSavedTranslations that replaces fragment.transBeans with the stored list
 * away from the UI thread.
 */
package com.ixtenia.voaenglish.comment;

class LoadTranslationsTask implements Runnable {
    LoadTranslationsTask(TranslateFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public void run() {
        try {
            fragment.transBeans = fragment.dbOperate.getTranBookList();
            // A null or empty list sends 12 and a non-empty one sends 10; both lead the handler to
            // add the welcome item and refresh. A thrown exception sends 2 instead.
            if (fragment.transBeans == null || fragment.transBeans.size() < 1) {
                fragment.handler.sendEmptyMessage(12);
            } else {
                fragment.handler.sendEmptyMessage(10);
            }
        } catch (Exception e) {
            e.printStackTrace();
            fragment.handler.sendEmptyMessage(2);
        }
    }

    final TranslateFragment fragment;
}
