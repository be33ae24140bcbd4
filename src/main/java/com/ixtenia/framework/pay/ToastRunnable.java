/*
 * Shows a long toast (duration 1 is Toast.LENGTH_LONG) using the context of the TenpayTask it was
 * built with.
 */
package com.ixtenia.framework.pay;

import android.widget.Toast;

class ToastRunnable implements Runnable {
    @Override
    public void run()
    {
        Toast.makeText(holder.context, "", 1).show();
    }

    ToastRunnable(TenpayTask tenpayTask)
    {
        holder = tenpayTask;
    }

    final TenpayTask holder;
}
