/*
 * Touch listener that gives a row press feedback. On touch-down it shows a highlight layer and
 * turns the label white, and on release or cancel it hides the layer and turns the label black
 * again.
 */
package com.ixtenia.framework.pay.balance;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

class HighlightTouchListener implements View.OnTouchListener {
    final PaymentOptionAdapter adapter;
    final LinearLayout highlight;
    final TextView label;

    HighlightTouchListener(PaymentOptionAdapter adapter, LinearLayout highlight, TextView label) {
        this.adapter = adapter;
        this.highlight = highlight;
        this.label = label;
    }

    public boolean onTouch(View v, MotionEvent event) {
        // The numeric cases are MotionEvent action codes: 0 is ACTION_DOWN, 1 is ACTION_UP and 3
        // is ACTION_CANCEL. Move events and all other actions leave the row as it is.
        switch (event.getAction()) {
            case 1:
            case 3:
                highlight.setVisibility(View.INVISIBLE);
                label.setTextColor(Color.BLACK);
                break;
            case 0:
                highlight.setVisibility(View.VISIBLE);
                label.setTextColor(Color.WHITE);
                break;
        }
        // Returning false leaves the event unconsumed, so the row's click listener still receives
        // the tap.
        return false;
    }
}
