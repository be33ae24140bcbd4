/*
 * Sends login, registration and user lookup requests as one HTTP GET and returns the response
 * body. requestLogin builds a query string from the PayInfo fields (getContent as username, getTag
 * as password), PaySdk.signature and device identifiers, passes it through PayHelper.encryptUrl,
 * and appends it as info after url plus flag. requestLoginJson parses that body, so a failed
 * request that yields an empty string makes it throw JSONException.
 */
package com.ixtenia.framework.pay.balance;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.ixtenia.framework.pay.PayHelper;
import com.ixtenia.framework.pay.PaySdk;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

public class LoginApi {

    /**
     * Returns the SIM subscriber id, or "" when the platform gives null.
     */
    private static String getSubscriberId2(Context context) {
        TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String subscriberId = telephonyManager.getSubscriberId();
        if (subscriberId == null) {
            return "";
        } else {
            return subscriberId;
        }
    }

    public static JSONObject requestLoginJson(Context context,String url, PayInfo pc, String flag) throws JSONException, IOException {
        String requestLogin = requestLogin(context,url, pc, flag);
        JSONObject jsonObject = new JSONObject(requestLogin);
        return jsonObject;
    }
    private static String getDeviceId(Context context) {
        String uuid = "";
        try {
            final TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                uuid = tm.getDeviceId();
                // Falls back to the Wi-Fi based id only when the device id is exactly ""; a null
                // device id is kept and returned as null, while a null TelephonyManager leaves "".
                if ("".equals(uuid) && !"".equals(getMacId(context).trim())) {
                    uuid = getMacId( context);
                }
            }

            Log.e("udid2", uuid+"-------");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uuid;
    }


    /**
     * flag both picks the parameters and becomes the path after url, e.g. flag "Login_yuebao"
     * requests url + "Login_yuebao?info=..."; for "modifypwd" or an unknown flag session stays
     * null and the query reads "info=null".
     */
    public static String requestLogin(Context context,String url, PayInfo pc, String flag) throws IOException {
        String session=null;
        String loginJson = "";

        // The stored last_login_udid is sent only on registration, and as "null" when nothing was
        // saved.
        String udid = context.getSharedPreferences("com.wanpu.login",
                0).getString("last_login_udid", null);
        if ("Login_yuebao".equals(flag)) {
            session = "username=" + pc.getContent() + "&password="
                    + pc.getTag() + "&sessionID=" + PaySdk.signature + "&udid2="+getDeviceId(context);
            session = PayHelper.encryptUrl(session, "12345678");
        } else if ("Register_yuebao".equals(flag)) {

            session = "username=" + pc.getContent() + "&password="
                    + pc.getTag() + "&sessionID=" + PaySdk.signature + "&udid=" + udid
                    + "&imsi=" + LoginApi.getSubscriberId2(context)+"&udid2="+getDeviceId(context);
            session = PayHelper.encryptUrl(session, "12345678");
        } else if ("modifypwd".equals(flag)) {

        } else if ("LoginUser_yuebao".equals(flag)) {
            session = "username=" + pc.getContent();
            session = PayHelper.encryptUrl(session, "12345678");
        }

        // 第一步：创建HttpGet对象
        HttpGet httpGet = new HttpGet(url + flag + "?info=" + session);
        // 第二步：使用execute方法发送HTTP GET请求，并返回HttpResponse对象
        HttpResponse httpResponse = new DefaultHttpClient().execute(httpGet);
        // A non-200 status only logs and returns "", while IOExceptions from execute propagate to
        // the caller.
        if (httpResponse.getStatusLine().getStatusCode() == 200) {// 第三步：使用getEntity方法活得返回结果
            loginJson = EntityUtils.toString(httpResponse.getEntity());

        } else {
            Log.e("TAG", "请求错误!");
        }

        return loginJson;
    }

    /**
     * Returns "mac" plus the Wi-Fi MAC without colons, or "" if any step throws, such as a null
     * address.
     */
    private static String getMacId(Context context) {
        String wifiMacAddress = "";
        try {
            WifiManager wifiMgr = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiMgr.getConnectionInfo();
            wifiMacAddress = "mac" + info.getMacAddress().replaceAll(":", "");
        } catch (Exception ignored) {
        }
        return wifiMacAddress;
    }
}
