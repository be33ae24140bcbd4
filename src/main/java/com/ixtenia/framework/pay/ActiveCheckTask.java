/*
 * Checks on a background thread whether the server still accepts this device's activation, using
 * the shared PayManager.requestParams. A failed answer while a network is present clears the
 * stored activation and blanks the shared parameter strings. Any non-null answer goes to
 * PayManager.handleActiveResponse, whose result is passed to the empty handleResult hook.
 */
package com.ixtenia.framework.pay;

import android.os.AsyncTask;

class ActiveCheckTask extends AsyncTask {

    ActiveCheckTask(PayManager paymanager) {
        owner = paymanager;
    }

    protected Boolean checkActive(Void... params) {
        boolean result = false;

        String response = null;

        String act = PayConfig.getServerUrl() + "connect/active?";
        String params1 = PayManager.requestParams;
        response = PayManager.netConfig.sendRequest(act, params1);

        PayHelper helper = new PayHelper(owner.context);

        // Requiring a network keeps activation when offline; blanking baseParams makes the payment
        // tasks rebuild it.
        if (helper.hasNetwork()
                && (response == null ||
                        !response.contains("Success"))) {
            PayConfig.clearActiveState();
            PayManager.requestParams = "";
            owner.baseParams = "";
        }

        if (response != null) {
            result = PayManager.handleActiveResponse(owner, response);
        }

        return result;
    }

    protected void handleResult(Boolean result) {}

    @Override
    protected Object doInBackground(Object... params) {
        return checkActive((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        handleResult((Boolean) result);
    }

    final PayManager owner;
}
