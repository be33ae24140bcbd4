// Stands in for the iFlytek speech SDK's Setting (com.iflytek.cloud; not served).
package com.iflytek.cloud;

public class Setting {

    static boolean showLog = true;

    public static void setShowLog(boolean show) {
        showLog = show;
    }
}
