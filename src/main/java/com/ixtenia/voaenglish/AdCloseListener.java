/*
 * Handles the two actions of an ad widget for the activity held by ActivityMainHandler. It either
 * closes the ad, or opens the ad's detail page in CommonWeb with EnglishRadio beneath it and then
 * finishes the current activity.
 */
package com.ixtenia.voaenglish;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.ixtenia.voaenglish.entity.WealthAdBean;
import com.ixtenia.widget.AdActionListener;

class AdCloseListener implements AdActionListener {
    final ActivityMainHandler wealthAdActivity;

    AdCloseListener(ActivityMainHandler wealthAdActivity) {
        this.wealthAdActivity = wealthAdActivity;
    }

    @Override
    public void onClose() {
        wealthAdActivity.activity.closeAd();
    }

    @Override
    @SuppressLint("NewApi")
    public void onDetail(WealthAdBean data) {
        Intent intent = new Intent();
        intent.setClass(wealthAdActivity.activity, CommonWeb.class);
        intent.putExtra("bean", data);

        Intent home = new Intent();
        home.setClass(wealthAdActivity.activity, EnglishRadio.class);

        // The array order builds the back stack: EnglishRadio goes first and CommonWeb on top, so
        // backing out of the page lands on EnglishRadio.
        Intent[] arrayOfIntent = {home, intent};
        wealthAdActivity.activity.startActivities(arrayOfIntent);
        wealthAdActivity.activity.overridePendingTransition(R.anim.top_in, R.anim.left_out);
        wealthAdActivity.activity.finish();
    }
}
