/*
 * Acts as the payment SDK's entry point: a process-wide singleton, created through init or
 * getInstance, that gathers app ids and device details into a plain requestParams string and an
 * encrypted requestQuery string and then starts an ActivationTask. The app id and pid come from
 * code, manifest meta-data or the PaySettings preferences, and init must run first for
 * code-supplied ids to count. startWxPay, startAlipay, startQuickPay and startUnionPay each check
 * the goods name and that the price has at most two decimals, then start a channel task kept in a
 * field. parseActivationResponse reads an XML reply for its Success flag and the payment-type
 * order that openPayView passes to PayView. Much of the state is static and shared across calls,
 * and clearCaches nulls the singleton and caches once the owning activity is finishing.
 */
package com.ixtenia.framework.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.io.ByteArrayInputStream;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.ixtenia.framework.pay.balance.OnPayListener;

public final class PaySdk {

	/**
	 * Filled by collectDeviceInfo through getAppId; while it stays empty, getInstance rebuilds the
	 * singleton on every call.
	 */
	private static String appId = "";
	/**
	 * Plain key=value query built by the constructor; while it stays empty, getInstance keeps
	 * rebuilding the instance.
	 */
	static String requestParams = "";
	/**
	 * Ids passed to init. getAppId prefers configAppId over the manifest, while getAppPid uses
	 * configAppPid only when the manifest has no APP_PID.
	 */
	static String configAppId = "";
	private static String configAppPid = "";

	/**
	 * Comma-separated payment type codes sent to PayView as the PayType extra.
	 * parseActivationResponse replaces them from the Pay_Type element, or with 5,1,2,4,3,6 when
	 * that element is missing.
	 */
	static String payTypeOrder = "1,2,4,3,6,5";  //默认支付方式顺序

	/**
	 * Shared HTTP client created by the first getInstance or init call; the wap checks in this
	 * class only ever switch it on.
	 */
	static PayHttpClient networkConfig;
	static PaySdk cachedInstance;
	/**
	 * Singleton returned by getInstance and init; clearCaches sets it back to null.
	 */
	private static PaySdk instance = null;

	public static String sessionToken = null;
	public static float scale = 0;
	/**
	 * Set by collectDeviceInfo from udid, the MAC address and a fixed suffix.
	 */
	public static String signature = "";  //加密后的设备标识
	/**
	 * Static caches that clearCaches sets to null when the owning activity is finishing.
	 */
	protected static String userCache = "", orderCache = "", payCache ="" ,tokenCache ="" ,extraCache  ="";
	private ActivationTask initTask = null;

	Context context = null;
	String deviceId = "";
	private String deviceName = "";
	private String deviceType = "";
	private String osVersion = "";
	private String countryCode = "";
	private String language = "";
	private String appVersion = "";
	private String sdkVersion = "";
	String channel = "";
	private String networkType = "";
	private String macId = "";
	private String imsi = "";
	private int deviceWidth = 0;
	private int deviceHeight = 0;
	/**
	 * Each channel's start method replaces its field with the task it has just started, so only
	 * the latest task per channel is held.
	 */
	UnionPayOrderTask unionPayTask;
	PartnerConfigTask alipayTask;
	TenpayOrderTask quickPayTask;
	PayecoPayTask wxPayTask;

	/**
	 * Query parameter names that buildRequestParams joins with the collected values.
	 */
	final String macKey = "mac";
	final String netKey = "net";
	final String imsiKey = "imsi";
	final String udidKey = "udid";
	final String deviceNameKey = "device_name";
	final String deviceTypeKey = "device_type";
	final String osVersionKey = "os_version";
	final String countryCodeKey = "country_code";
	final String languageKey = "language";
	final String appVersionKey = "app_version";
	final String sdkVersionKey = "sdk_version";
	final String actKey = "act";
	final String userIdKey = "userid";
	final String channelKey = "channel";
	final String deviceWidthKey = "device_width";
	final String deviceHeightKey  = "device_height";

	/**
	 * udid and macAddress are filled by collectDeviceInfo; requestQuery is built from them once,
	 * by the constructor.
	 */
	String udid = "", macAddress = "", packageName = "", requestQuery = "";

	final Handler handler = new Handler();

	/**
	 * Set to true by queryOrder before it starts an OrderRequestTask.
	 */
	boolean ready = true;

	/**
	 * Leaves context null and starts no activation; getInstance uses the private constructor
	 * instead.
	 */
	public PaySdk() {
	}

	/**
	 * Builds each query string only while it is still empty, so each is computed once per process
	 * unless cleared, then starts the ActivationTask. Looper.prepare runs only when this thread
	 * has no looper, because preparing a thread twice throws.
	 */
	private PaySdk(Context context) {
		this.context = context;

		if("".equals(requestParams))
			requestParams  = buildRequestParams(context);  //构建参数

		if(Looper.myLooper() == null)
			Looper.prepare();

		if("".equals(requestQuery))
			requestQuery = buildRequestQuery(context);

		initTask = new ActivationTask(this);
		initTask.execute(new Void[0]);
	}

	/**
	 * Creates the shared client once and checks for a wap network on every call. A new instance is
	 * built when none exists, when requestParams is empty or when appId is still empty, so calls
	 * made before an app id is known keep rebuilding and restarting activation. Construction
	 * errors are printed, and the previous instance, possibly null, is returned.
	 */
	public static PaySdk getInstance(Context context) {
		if (PaySdk.networkConfig == null) 
			PaySdk.networkConfig = new PayHttpClient(context);

		if (PaySdk.networkConfig != null)
			checkWapProxyQuietly(context, networkConfig);
		if ((instance == null) || ("".equals(requestParams)) || (PayUtils.isEmpty(appId))) {
			try {
				instance = new PaySdk(context);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return instance;
	}

	/**
	 * Code-supplied ids must be set here before getInstance for getAppId to prefer them. They are
	 * saved to PaySettings only when appId is non-empty. The client and the singleton are created
	 * only if absent, so a second init updates the ids but keeps the existing instance.
	 */
	public static PaySdk init(String appId, String appPid , Context context) {
		configAppId = appId;
		configAppPid = appPid;

		if(!PayUtils.isEmpty(configAppId)) {
			SharedPreferences sharedPreferences = context.getSharedPreferences("PaySettings", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString("APP_ID", configAppId);
			editor.putString("APP_PID", configAppPid);
			editor.commit();
		}

		if (PaySdk.networkConfig == null) {
			PaySdk.networkConfig = new PayHttpClient(context);
			checkWapProxy(context, networkConfig);
		}
		if (PaySdk.instance == null) {
			PaySdk.instance = PaySdk.getInstance(context);
		}
		return instance;
	}

	/**
	 * Resolves the app id in this order: the init value, then APP_ID from manifest meta-data,
	 * which is then saved to PaySettings, then that saved value. Lookup errors are printed, and
	 * whatever was found so far is returned, which may be empty or null.
	 */
	protected String getAppId() {
		String appId = PaySdk.configAppId;
		if(PayUtils.isEmpty(appId)) {
			try {
				Context context = this.context;
				ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
						PackageManager.GET_META_DATA);
				if (appInfo.metaData != null) {
					appId = appInfo.metaData.getString("APP_ID");
				}

				if (!PayUtils.isEmpty(appId)) {
					Log.d("LOGIN_PAY_SDK", "APP_ID(manifest) : " + appId.trim());
					SharedPreferences sharedPreferences = context.getSharedPreferences("PaySettings", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = sharedPreferences.edit();
					editor.putString("APP_ID", appId);
					editor.commit();
				} else {
					SharedPreferences sharedPreferences = context.getSharedPreferences("PaySettings", Context.MODE_PRIVATE);
					appId = sharedPreferences.getString("APP_ID", "");
					if (PayUtils.isEmpty(appId))
						Log.e("LOGIN_PAY_SDK", "App_Id is not setted!");
					else
						Log.i("LOGIN_PAY_SDK", "APP_ID(cache) : " + appId);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Log.i("LOGIN_PAY_SDK", "APP_ID(code) : " + appId);
		}
		return appId;
	}

	/**
	 * Uses a different priority from getAppId: manifest APP_PID first, saved to PaySettings, then
	 * the init value, then the saved preference. Returns an empty string when none of them is set.
	 */
	protected String getAppPid() {
		String appPid = "";
		Context context = this.context;
		try {
			ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			if (appInfo.metaData != null) {
				appPid = appInfo.metaData.getString("APP_PID");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			if (!PayUtils.isEmpty(appPid)) {
				Log.d("LOGIN_PAY_SDK", "AppPId(manifest) : " + appPid.trim());
				SharedPreferences sharedPreferences = context.getSharedPreferences("PaySettings", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.putString("APP_PID", appPid);
				editor.commit();
			} else {
				appPid = PaySdk.configAppPid;
				if(!PayUtils.isEmpty(appPid)) {
					Log.d("LOGIN_PAY_SDK", "AppPId(code) : " + appPid.trim());
				} else {
					SharedPreferences sharedPreferences = context.getSharedPreferences("PaySettings", Context.MODE_PRIVATE);
					appPid = sharedPreferences.getString("APP_PID", "");
					if (PayUtils.isEmpty(appPid))
						Log.e("LOGIN_PAY_SDK", "App_Pid is not setted!");
					else
						Log.i("LOGIN_PAY_SDK", "APP_PID(cache) : " + appPid);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return appPid;
	}

	/**
	 * Appends to the static requestParams and returns it, so repeated calls grow the same string;
	 * the constructor calls it only while requestParams is empty. collectDeviceInfo runs first
	 * because every value below comes from it.
	 */
	public String buildRequestParams(Context context) {
		this.context = context;
		collectDeviceInfo(context);
		PaySdk.requestParams += 
				"app_id="+ appId + "&";
		PaySdk.requestParams += 
				udidKey+ "=" + deviceId + "&";
		PaySdk.requestParams += 
				imsiKey+ "=" + imsi + "&";
		PaySdk.requestParams += 
				netKey+ "=" + networkType + "&";
		PaySdk.requestParams += 
				appVersionKey + "=" + appVersion + "&";
		PaySdk.requestParams += 
				sdkVersionKey + "=" + sdkVersion + "&";
		PaySdk.requestParams += 
				deviceNameKey + "=" + deviceName + "&";
		PaySdk.requestParams += 
				deviceTypeKey + "=" + deviceType + "&";
		PaySdk.requestParams += 
				osVersionKey + "=" + osVersion + "&";
		PaySdk.requestParams +=
				countryCodeKey + "=" + countryCode + "&";
		PaySdk.requestParams += 
				languageKey + "=" + language + "&";

		// act is the package name plus the context's simple class name, so com.example.app with
		// MainActivity gives act=com.example.app.MainActivity. It has no trailing ampersand, so
		// each optional pair below adds its own leading one.
		PaySdk.requestParams += 
				actKey + "=" + context.getPackageName() + "."
				+ context.getClass().getSimpleName();

		if(channel != null && !"".equals(channel)){
			PaySdk.requestParams += "&";
			PaySdk.requestParams += 
					channelKey + "=" + channel;
		}

		// Screen size is sent only when both dimensions are positive, which requires
		// collectDeviceInfo to have reached its display step.
		if(deviceWidth > 0 && deviceHeight > 0) {
			PaySdk.requestParams += "&";
			PaySdk.requestParams += 
					deviceWidthKey + "=" + deviceWidth + "&";
			PaySdk.requestParams += 
					deviceHeightKey + "=" + deviceHeight;
		}

		// Only spaces are escaped, so a device name My Phone is sent as My%20Phone. The static
		// field keeps the unescaped text until the constructor assigns this result back.
		return PaySdk.requestParams.replaceAll(" ", "%20");
	}

	/**
	 * Collects device info again only when udid or appId is missing, then passes every value
	 * through PayUtils.encryptUrl with the same fixed key. Compared with requestParams, it adds
	 * pkg and mac and leaves out the locale, app version, act and screen fields.
	 */
	protected String buildRequestQuery(Context context){
		if(PayUtils.isEmpty(udid) || PayUtils.isEmpty(appId)) {
			collectDeviceInfo(context);
		}
		String requestQuery = "app_id=" + PayUtils.encryptUrl(appId, "12345678");
		requestQuery += "&channel=" + PayUtils.encryptUrl(channel, "12345678");
		requestQuery += "&udid=" + PayUtils.encryptUrl(udid, "12345678");
		requestQuery += "&mac=" + PayUtils.encryptUrl(macAddress ,"12345678");
		requestQuery += "&imsi=" + PayUtils.encryptUrl(imsi, "12345678");
		requestQuery += "&pkg=" + PayUtils.encryptUrl(packageName, "12345678");
		requestQuery += "&net=" + PayUtils.encryptUrl(networkType, "12345678");
		requestQuery += "&device_type=" + PayUtils.encryptUrl(deviceType, "12345678");
		requestQuery += "&os_version=" + PayUtils.encryptUrl(osVersion, "12345678");
		requestQuery += "&device_name=" + PayUtils.encryptUrl(deviceName, "12345678");
		requestQuery += "&sdk_version=" + PayUtils.encryptUrl(sdkVersion, "12345678");
		return requestQuery;
	}

	/**
	 * Fills the device fields from system services in a fixed order inside one outer try. That
	 * outer catch is empty, so a failure partway through leaves the remaining fields with their
	 * earlier values, which on a first run are their empty defaults.
	 */
	public void collectDeviceInfo(Context context) {
		PackageManager packageManager = context.getPackageManager();
		//获取设备信息
		try {
			Log.d("LOGIN_PAY_SDK", "Pay SDK version : " + "4.1.2p");
			//应用ID
			appId = getAppId();  

			// The channel field holds the app pid, and both query builders send it as channel.
			channel = getAppPid();
			//应用版本
			appVersion =  packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
			//设备类型   
			deviceType = "android";
			//设备型号   
			deviceName = Build.MODEL;
			//系统版本号   
			osVersion = Build.VERSION.RELEASE;
			//国家和地区代号
			countryCode = Locale.getDefault().getCountry();
			//设备语言
			language = Locale.getDefault().getLanguage();

			//当前sim卡IMSI
			imsi = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
			//包名
			packageName =  context.getPackageName();

			// The MAC lookup has its own try, so a missing permission or an emulator does not stop
			// collection. Colons are removed, so 00:11:22:33:44:55 becomes 001122334455, and macId
			// is that value after the mac prefix.
			try {
				//mac地址
				macAddress = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo()
						.getMacAddress().replaceAll(":", "");
				if(PayUtils.isEmpty(this.macAddress))
					this.macAddress = null;
				macId = macKey + this.macAddress;

			} catch (Exception e) {
				if(PayUtils.isEmpty(this.macAddress))
					this.macAddress = null;
				macId = macKey + this.macAddress;
				Log.w("LOGIN_PAY_SDK", "Permission.ACCESS_WIFI_STATE is not found or the device is Emulator, Please check it!");
			}

			// Non-mobile networks are named by their lowercased type name, so WIFI becomes wifi;
			// mobile networks use their lowercased extra info. Errors here are printed and leave
			// networkType unchanged.
			try {
				//网络类型
				ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
				if (networkInfo != null && !networkInfo.getTypeName().toLowerCase().equals("mobile"))
					this.networkType = networkInfo.getTypeName().toLowerCase();
				else
					this.networkType = networkInfo.getExtraInfo().toLowerCase();
				Log.d("LOGIN_PAY_SDK", "Net : " + networkType);
			} catch (Exception e) {
				e.printStackTrace();
			}

			//Sdk版本号
			this.sdkVersion = "4.1.2p";
			// An empty telephony device id is replaced by the mac-prefixed macId. udid copies the
			// result, so signature and buildRequestQuery use the same value.
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

			//设备IMEI，设备物理ID
			if (telephonyManager != null) {
				this.deviceId = telephonyManager.getDeviceId();
				if ((PayUtils.isEmpty(this.deviceId)) && (!"".equals(this.macId.trim())))
					this.deviceId = macId;
			}
			else
			{
				this.deviceId = null;
			}
			this.udid = deviceId;

			// Must run after udid and macAddress are set, because both are part of the signed
			// text.
			PaySdk.signature = PayUtils.encrypt(udid + macAddress + "401", "YOUR_SIGN_KEY");

			// Width and height are the display's pixel size and are set last, so a failure earlier
			// in the outer block leaves them at zero and buildRequestParams omits them.
			DisplayMetrics dm = new DisplayMetrics();  
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			wm.getDefaultDisplay().getMetrics(dm);

			this.deviceWidth = dm.widthPixels;
			this.deviceHeight = dm.heightPixels;
		} catch (Exception e) {
		}
	}

	/**
	 * 显示支付Dialog
	 * @param context 调用页面context
	 * @param orderId 订单号
	 * @param userId  用户ID
	 * @param goodsName 物品名称
	 * @param price 物品金额
	 * @param details 物品描述
	 * @param notifyUrl 回调地址
	 * @param PayCallback 回调监听
	 */
	public void showPayDialog(Context context, String orderId,String userId,float price,String goodsName,
			String details, String notifyUrl, PayCallback PayCallback) {

		// Builds the card payment dialog and a confirmation dialog that the back-key listener
		// shows; the confirm button gets payDialog so it can close it. Unlike the channel start
		// methods, a missing goods name is only logged, and the dialog is still built.
		final Dialog payDialog = new Dialog(context, android.R.style.Theme_Dialog);

		AlertDialog backKeyDialog = new AlertDialog.Builder(context)
		.setTitle("提示").setMessage("当前操作未完成，确定放弃吗？")
		.setPositiveButton("确  定", new ConfirmClickListener3(this,payDialog))
		.setNegativeButton("取  消", new CancelClickListener2(this)).create();

		if(PayUtils.isEmpty(goodsName)) {
			Log.e("LOGIN_PAY_SDK", "************ GoodsName is null ************");
		} else {
			if (PayUtils.isEmpty(details))
				details = goodsName;
		}

		// A null view from CardPayDialog means the dialog could not be built, so an error notice
		// is shown instead of an empty dialog.
		View payView = CardPayDialog.buildDialogView(context,payDialog, orderId, userId, price, goodsName, details, notifyUrl, PayCallback);
		if(payView != null){

			payDialog.setOnKeyListener(new BackKeyListener2(this,backKeyDialog,context));

			//设置Dialog样式
			float[] outerR = new float[] { 5, 5, 5, 5, 5, 5, 5, 5 };
			RoundRectShape rr = new RoundRectShape(outerR, null, null);
			ShapeDrawable drawable = new ShapeDrawable(rr);
			drawable.getPaint().setColor(Color.parseColor("#00FFFFFF"));
			drawable.setPadding(20, 20, 20, 20);

			// The no-title feature is requested before setContentView, because Android rejects
			// window feature requests once content has been added.
			payDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			payDialog.getWindow().setBackgroundDrawable(drawable);
			payDialog.setContentView(payView);
			payDialog.setCanceledOnTouchOutside(false);
			payDialog.show();

		} else {
			PayUtils.showDialog(context, "提示", "支付功能异常，请重试", android.R.drawable.ic_dialog_alert);
		}
	}

	/**
	 * 卡支付
	 * @param context
	 * @param payDialog 支付Dialog
	 * @param orderId 订单号
	 * @param userId 用户ID
	 * @param cardNumber
	 * @param cardPassword
	 * @param amount
	 * @param goodsName 物品名称
	 * @param details 物品详情
	 * @param notifyurl 回调地址
	 * @param price 物品金额
	 * @param PayCallback 回调监听
	 */
	protected void startOrderQuery(Context context, Dialog payDialog, String orderId, String userId, String cardNumber,
			String cardPassword, int amount, String goodsName, String details, String notifyurl, 
			float price, PayCallback PayCallback) {
		// Passes every argument straight to a new CardPayTask and starts it; no input is checked
		// here.
		new CardPayTask(this,context, payDialog, orderId, userId, cardNumber,
				cardPassword, amount, goodsName, details, notifyurl, price, PayCallback)
		.execute(new Void[0]);
	}

	/**
	 * @param context
	 * @param PayCallback 回调监听
	 */
	protected void startOrder(Context context, PayCallback PayCallback) {
		// openPayView calls this right after launching PayView.
		new OrderTask(this , context, PayCallback).execute(new Void[0]);
	}

	/**
	 * @param context
	 * @param orderId 订单号
	 * @param userId  用户ID
	 * @param goodsName 物品名称
	 * @param price 物品金额
	 * @param details 物品描述
	 * @param notifyUrl 回调地址
	 * @param PayCallback 回调监听
	 */
	public void startWxPay(Context context, String orderId, String userId, float price,
			String goodsName, String details, String notifyUrl, PayCallback PayCallback){
		// The decimal part is the text after the first dot of String.valueOf(price). For example,
		// 12.5 gives 5 and passes, 10 prints as 10.0 and gives 0, and 9.999 gives 999 and shows
		// the two-decimals error. A missing goods name ends the method after logging, with no task
		// started.
		String decimalFormat = "";
		try {
			String price2String = String.valueOf(price);  // 金额
			decimalFormat= price2String.substring(price2String.indexOf(".") + 1);  //取金额小数点之后
		} catch (Exception e) {
			e.printStackTrace();
		}

		if(PayUtils.isEmpty(goodsName)) {
			Log.e("LOGIN_PAY_SDK", "************ GoodsName is null ************");
		} else {
			if (PayUtils.isEmpty(details))
				details = goodsName;

			if ((PayUtils.isEmpty(decimalFormat)) || (decimalFormat.length() > 2)) {
				PayUtils.showDialog(context, "提示", "金额小数位数输入错误，请保证最多两位小数", android.R.drawable.ic_dialog_info);
			} else {
				// The new task replaces any earlier one held in wxPayTask.
				wxPayTask = new PayecoPayTask(this, context, orderId, userId, price, goodsName, details, notifyUrl, PayCallback);
				wxPayTask.execute(new Void[0]);
			}
		}
	}

	/**
	 * @param context
	 * @param orderId 订单号
	 * @param userId  用户ID
	 * @param goodsName 物品名称
	 * @param price 物品金额
	 * @param details 物品描述
	 * @param notifyUrl 回调地址
	 * @param PayCallback 回调监听
	 */
	public void startAlipay(Context context, String orderId, String userId, float price,
			String goodsName, String details, String notifyUrl, PayCallback PayCallback) {

		// Uses the same checks as startWxPay inside an outer try, so any failure is printed rather
		// than thrown. A valid request starts a PartnerConfigTask kept in alipayTask.
		try {
			String decimalFormat = "";
			try {
				String price2String = String.valueOf(price);  // 金额
				decimalFormat = price2String.substring(price2String.indexOf(".") + 1);  //取金额小数点之后
			} catch (Exception e) {
				e.printStackTrace();
			}

			if(PayUtils.isEmpty(goodsName)) {
				Log.e("LOGIN_PAY_SDK", "************ GoodsName is null ************");
			} else {
				if (PayUtils.isEmpty(details))
					details = goodsName;

				if ((PayUtils.isEmpty(decimalFormat)) || (decimalFormat.length() > 2)) {
					PayUtils.showDialog(context, "提示", "金额小数位数输入错误，请保证最多两位小数", android.R.drawable.ic_dialog_info);
				} else {
					alipayTask = new PartnerConfigTask(this, context, orderId, userId, price, goodsName, details, notifyUrl, PayCallback);
					alipayTask.execute(new Void[0]);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * @param context
	 * @param orderId 订单号
	 * @param userId  用户ID
	 * @param goodsName 物品名称
	 * @param price 物品金额
	 * @param details 物品描述，最多保留32个字符
	 * @param notifyUrl 回调地址
	 * @param PayCallback 回调监听
	 */
	public void startQuickPay(Context context, String orderId, String userId, float price, String goodsName,
			String details, String notifyUrl, PayCallback PayCallback) {

		// Works like startAlipay, except that details, after defaulting to the goods name, is cut
		// to its first 32 characters; a 40-character description loses its last 8.
		try {
			String decimalFormat = "";
			try {
				String price2String = String.valueOf(price);  // 金额
				decimalFormat= price2String.substring(price2String.indexOf(".") + 1);  //取金额小数点之后
			} catch (Exception e) {
				e.printStackTrace();
			}
			if(PayUtils.isEmpty(goodsName)) {
				Log.e("LOGIN_PAY_SDK", "************ GoodsName is null ************");
			} else {
				try {
					if (PayUtils.isEmpty(details))
						details = goodsName;
					if (details.length() > 32)
						details = details.substring(0, 32);
				} catch (Exception e) {
					e.printStackTrace();
				}

				if ((PayUtils.isEmpty(decimalFormat)) || (decimalFormat.length() > 2)) {
					PayUtils.showDialog(context, "提示", "金额小数位数输入错误，请保证最多两位小数", android.R.drawable.ic_dialog_info);
				} else {
					quickPayTask = new TenpayOrderTask(this, context, orderId, userId, price, goodsName, details, notifyUrl, PayCallback);
					quickPayTask.execute(new Void[0]);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * @param context
	 * @param orderId 订单号
	 * @param userId  用户ID
	 * @param goodsName 物品名称
	 * @param price 物品金额
	 * @param details 物品描述
	 * @param notifyUrl 回调地址
	 * @param PayCallback 回调监听
	 */
	public void startUnionPay(Context context, String orderId, String userId, float price, String goodsName,
			String details, String notifyUrl,PayCallback PayCallback) {

		// A payState of 1 is reset to 0 before anything else, even if validation later fails; any
		// other value is left unchanged.
		if(PayConfig.payState==1){
			PayConfig.payState=0;
		}

		String decimalFormat = "";
		try {
			String price2String = String.valueOf(price);  // 金额
			decimalFormat= price2String.substring(price2String.indexOf(".") + 1);  //取金额小数点之后
		} catch (Exception e) {
			e.printStackTrace();
		}

		if(PayUtils.isEmpty(goodsName)) {
			Log.e("LOGIN_PAY_SDK", "************ GoodsName is null ************");
		} else {
			if (PayUtils.isEmpty(details))
				details = goodsName;

			if ((PayUtils.isEmpty(decimalFormat)) || (decimalFormat.length() > 2)) {
				PayUtils.showDialog(context, "提示", "金额小数位数输入错误，请保证最多两位小数", android.R.drawable.ic_dialog_info);
			} else {
				unionPayTask = new UnionPayOrderTask(this, context, orderId, userId, price, goodsName, details, notifyUrl, PayCallback);
				unionPayTask.execute(new Void[0]);
			}
		}		
	}

	/**
	 * @param context
	 * @param price 物品金额
	 * @param orderId 订单号
	 * @param machcode
	 * @param userId  用户ID
	 * @param site
	 * @param sip
	 * @param progressDialog 进度条
	 * @param PayCallback 回调监听
	 */
	public void startPrepay(Context context, float price, String orderId, String machcode,String userId, String site,
			String sip,ProgressDialog progressDialog, PayCallback PayCallback) {
		// Starts an OrderStatusPollTask with the caller's progress dialog; nothing is checked
		// here.
		new OrderStatusPollTask(this,price, orderId, context, machcode, userId, site, sip,progressDialog, PayCallback).execute(new Void[0]);
	}

	/**
	 * Uses the context stored by the constructor or by buildRequestParams, not one supplied by the
	 * caller.
	 */
	public void queryOrder(String orderId, int type) {
		this.ready = true;
		new OrderRequestTask(this, context, orderId, type).execute(new Void[0]);
	}  

	/**
	 * Starts a UserPayTask that reports to an OnPayListener instead of a PayCallback; unlike the
	 * channel start methods, it does not check the number of decimals.
	 */
	public void payWithListener(Context context, String orderId, String userId,float price, String goodsName,
			String details, String notifyUrl, final OnPayListener onPayListener) {
		if(PayUtils.isEmpty(goodsName)) {
			Log.e("LOGIN_PAY_SDK", "************ GoodsName is null ************");
		} else {
			if (PayUtils.isEmpty(details))
				details = goodsName;

			if (!PayUtils.isEmpty("" + price))
				new UserPayTask(this, context, orderId, userId, price, goodsName, details, notifyUrl, onPayListener).execute(new Void[0]);
			else
				PayUtils.showDialog(context, "提示", "请您检查您的金额输入！", android.R.drawable.ic_dialog_info);
		}
	}
	/**打开支付界面*/
	public void openPayView(Context context, String orderId, String userId, float price, String goodsName,
			String details, String notifyUrl, PayCallback PayCallback) {
		// PayType carries the current payTypeOrder. The callback is handed to PayView through a
		// static setter before the activity is launched, and an OrderTask is started right after
		// launch.
		Intent payIntent = new Intent(context, PayView.class);
		payIntent.putExtra("OrderId", orderId);
		payIntent.putExtra("UserId", userId);
		payIntent.putExtra("GoodsName", goodsName);
		payIntent.putExtra("Price", price);
		payIntent.putExtra("Details", details);
		payIntent.putExtra("NotifyUrl", notifyUrl);
		payIntent.putExtra("PayType", payTypeOrder);
		PayView.setPayCallback(PayCallback);
		context.startActivity(payIntent);
		startOrder(context,PayCallback);
	}
	
	/**关闭支付界面*/
	public void finishPayActivity(Context context) {
		// Finishes only when the context is exactly a PayView that is not already finishing; the
		// class-name check comes first so the Activity cast never runs on other contexts.
		String className = context.getClass().getCanonicalName();
		if((!PayUtils.isEmpty(className)) && className.equals(PayView.class.getCanonicalName()))
			if(!((Activity) context).isFinishing())
				((Activity) context).finish();
	}

	/**取第一个元素的文本**/
	private String getElementText(NodeList data)
	{
		// Joins the node values of all children of the first matching element and returns the
		// trimmed text. It returns null when there is no such element or the text is empty; for
		// example, <Success> true </Success> yields true.
		Element dateElement = (Element) data.item(0);
		String pay_type = "";
		if (dateElement != null)
		{
			NodeList nodeList = dateElement.getChildNodes();
			int len = nodeList.getLength();
			for (int j = 0; j < len; j++) {

				Node node = nodeList.item(j);

				if (node != null) {
					pay_type += node.getNodeValue();
				}
			}
			if ((pay_type != null) && (!pay_type.equals("")))
				return pay_type.trim();
			return null;
		}
		return null;
	}

	/**
	 * Turns on the shared client when the active network's extra info contains wap in any letter
	 * case, such as Net.WAP lowercased to net.wap. It never turns the client off, and unlike
	 * checkWapProxyQuietly it lets exceptions propagate.
	 */
	public static void checkWapProxy(Context context, PayHttpClient networkConfig) {
		ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if ((networkInfo != null) && (networkInfo.getExtraInfo() != null) && 
				(networkInfo.getExtraInfo().toLowerCase().contains("wap")))
			networkConfig.setEnabled(true);
	}

	/**获取返回的Xml数据*/
	private Document parseXmlDocument(String str)
	{
		// Parses the text as UTF-8 XML and returns null on any failure, including null input, so
		// callers must handle a null document.
		Document doc = null;
		try
		{
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// 禁止DOCTYPE与外部实体，解析器不支持该特性时忽略
			try {
				dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			} catch (Exception e) {
			}
			dbf.setExpandEntityReferences(false);
			ByteArrayInputStream byteInputStream = new ByteArrayInputStream(str.getBytes("UTF-8"));
			DocumentBuilder db = dbf.newDocumentBuilder();

			doc = db.parse(byteInputStream);
		}
		catch(Exception e)
		{
		}
		return doc;
	}

	/**
	 * 判断返回数据是否成功
	 * @param data 网络返回数据
	 */
	boolean parseActivationResponse(String data)
	{
		// Returns true only when the reply parses and its Success text is exactly true. It also
		// overwrites payTypeOrder from Pay_Type, even when Success is false: a reply with
		// <Success>true</Success><Pay_Type>2,1</Pay_Type> returns true and sets 2,1, while a reply
		// without Pay_Type sets 5,1,2,4,3,6.
		try
		{
			Document document = parseXmlDocument(data);
			if ((document == null) || (document.getElementsByTagName("Version") == null))
				return false;
			String success = getElementText(document.getElementsByTagName("Success"));
			payTypeOrder = getElementText(document.getElementsByTagName("Pay_Type"));
			Log.e("debug", "pay_type = " + payTypeOrder);
			if (PayUtils.isEmpty(payTypeOrder))
				payTypeOrder = "5,1,2,4,3,6";
			if ((success != null) && (success.equals("true"))) {
				return true;
			}
		} catch (Exception e) { }
		return false;
	}

	/**
	 * Runs the same wap check as checkWapProxy but prints any exception instead of throwing it;
	 * getInstance uses this form on every call.
	 */
	protected static void checkWapProxyQuietly(Context context, PayHttpClient networkConfig) {
		try {
			final ConnectivityManager connectivity = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetworkInfo = connectivity.getActiveNetworkInfo();
			if (activeNetworkInfo != null
					&& activeNetworkInfo.getExtraInfo() != null
					&& activeNetworkInfo.getExtraInfo().toLowerCase()
					.contains("wap")) {
				networkConfig.setEnabled(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stand-alone lookup that leaves the fields untouched: it tries the telephony id first, then
	 * mac plus the colon-free MAC address. Any exception logs a permission warning and returns
	 * what was found so far, which may be empty or null.
	 */
	public String getDeviceId(Context context) {
		String deviceId = "";
		try {
			TelephonyManager mTelephonyMgr = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			if (mTelephonyMgr != null)
				deviceId = mTelephonyMgr.getDeviceId();
			if(PayUtils.isEmpty(deviceId)) {
				String mac = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE))
						.getConnectionInfo().getMacAddress().replaceAll(":", "");
				if(!PayUtils.isEmpty(mac))
					deviceId = "mac" + mac;
			}
		} catch (Exception e) {
			Log.w("LOGIN_PAY_SDK", "Permission.ACCESS_WIFI_STATE is not found or the device is Emulator, Please check it!");
		}


		return deviceId;

	}
	/**
	 * 清理Caches，仅在Activity正在结束时生效。
	 */
	public void clearCaches(){
		// Acts only when the stored context is an Activity that is finishing; any other context
		// type fails at the cast, and the exception is caught. Clearing instance makes the next
		// getInstance build a new one, and writing null for wuid removes that key from a separate
		// preferences file.
		try {
			if(context != null && ((Activity) context).isFinishing()){
				if(instance != null)
					instance = null;
				if(cachedInstance != null )
					cachedInstance = null;
				if(userCache != null)
					userCache = null;
				if(orderCache != null)
					orderCache = null;
				if(payCache != null)
					payCache = null;
				if(tokenCache != null)
					tokenCache = null;

				SharedPreferences.Editor editor = context.getSharedPreferences(
						"com.wanpu.payname", Context.MODE_PRIVATE).edit();
				editor.putString("wuid", null);
				editor.commit();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
