// Stands in for the share SDK's entry class (obfuscated cn.b.a.h_2, ShareSDK; not served). Each
// platform shares through its own app when that app is installed, else it reports ClientNotExist.
package cn.b.a;

import android.content.Context;

public class h_2 {

    static Context context;

    /** initSDK */
    public static void a(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /** getPlatform */
    public static c_2 a(String name) {
        String packageName;
        if ("QQ".equals(name) || "QZone".equals(name)) {
            packageName = "com.tencent.mobileqq";
        } else if ("Wechat".equals(name) || "WechatMoments".equals(name)) {
            packageName = "com.tencent.mm";
        } else {
            packageName = "com.sina.weibo";
        }
        return new c_2(name, packageName);
    }
}
