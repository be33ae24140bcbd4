/*
 * When the main screen's ad item has a non-blank url, opens CommonWeb with that item on top of
 * EnglishRadio, then finishes the main screen.
 */
package com.ixtenia.voaenglish;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import com.ixtenia.voaenglish.util.AppUtils;

class OpenWebClickListener implements View.OnClickListener {

    final ActivityMain activity;

    OpenWebClickListener(ActivityMain activity) {
        this.activity = activity;
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View view) {
        try {
            if (activity.adBean != null && AppUtils.isNotBlank((Object) activity.adBean.getUrl())) {
                // Drops any pending message 1 so that it is not delivered after this screen has
                // moved on.
                activity.handler.removeMessages(1);

                Intent intent = new Intent();
                intent.setClass(activity, CommonWeb.class);
                intent.putExtra("bean", activity.adBean);
                
                Intent intent2 = new Intent();
                intent2.setClass(activity, EnglishRadio.class);
                // startActivities stacks the activities in array order, so EnglishRadio sits under
                // CommonWeb and Back from the web page returns to it.
                Intent[] intents = new Intent[]{
                        intent2,
                        intent
                };
                activity.startActivities(intents);
                activity.finish();
                // The transition is overridden right after finish so that it applies to this exit.
                activity.overridePendingTransition(R.anim.translate_from_right, R.anim.translate_from_left);
            }

        } catch (Exception e) {
        }
    }
}
