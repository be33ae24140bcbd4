/*
 * Utilities for the pay package: screen-size bucketing, alert dialogs, Base64 and Cipher2 wrappers
 * for request parameters, XML parsing, and an HTTP client layer. Most static helpers catch their
 * own exceptions and return "" or null instead of throwing, so callers check results with isEmpty
 * or a null test. The instance methods need the Context given to the constructor. request picks
 * requestViaProxy or requestDirect by network type, and both end in executeRequest, which returns
 * the HttpResponse paired with lastResult.
 */
package com.ixtenia.framework.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PayHelper {
	/**
	 * Used by the network checks, the proxy route and dial.
	 */
	private Context context;
	/**
	 * Returned as the second element of every executeRequest result.
	 */
	private String lastResult = "";
	
	public PayHelper (Context context){
		this.context = context;
	}
    /**
     * The context must be an Activity or the cast throws. The shorter side is bucketed: under 320
     * gives 240, exactly 320 gives 320, 321–719 gives 480, 720–1079 gives 720, and 1080 or more
     * gives 1080. For example, 1080x1920 portrait gives 1080, and 800x480 landscape uses the
     * height and gives 480.
     */
    public static int getScreenLevel(Context context) {
        int screenWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        int screenHeight = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();

        if (screenWidth < screenHeight) {
            if (screenWidth == 320) {
                return 320;
            } else if (screenWidth < 320) {
                return 240;
            } else if (screenWidth >= 720 && screenWidth < 1080) {
                return 720;
            } else if (screenWidth >= 1080) {
                return 1080;
            } else {
                return 480;
            }
        } else {
            if (screenHeight == 320) {
                return 320;
            } else if (screenHeight < 320) {
                return 240;
            } else if (screenHeight >= 720 && screenHeight < 1080) {
                return 720;
            } else if (screenHeight >= 1080) {
                return 1080;
            } else {
                return 480;
            }
        }
    }


    /**
     * Cancelling goes through a BackKeyCancelListener built with the same context. The dialog
     * comes back unshown, so the caller must call show.
     */
    protected static ProgressDialog createProgressDialog(Context context, CharSequence title, CharSequence message, boolean indeterminate, boolean cancelable) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setIndeterminate(indeterminate);
        dialog.setOnCancelListener(new BackKeyCancelListener(context));
        return dialog;
    }

    /**
     * A price of exactly zero gives an empty string, not "0.00". Other prices keep two decimals
     * and at least one integer digit, so 5.5f becomes "5.50" and 0.5f becomes "0.50".
     */
    public static String formatPrice(float price) {
        String payPrice = "";
        if (price != 0) {
            DecimalFormat format = new DecimalFormat("########0.00");
            try {
                payPrice = format.format(price);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        return payPrice;
    }

    //base64解密
    public static String decodeString(String source) {
        String decode = "";
        try {
            // The bytes are turned into text with the platform default charset. Any decode failure
            // leaves the result empty.
            decode = new String(Base64Codec.decode(source, 8));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return decode;
    }



    /**
     * Only the direct children of the first matching element are joined. It suits leaf elements:
     * <order_id> 123 </order_id> gives "123". With no element, or only whitespace inside, it
     * returns null rather than "".
     */
    protected static String getNodeText(NodeList node) {
        Element element = (Element) node.item(0);
        String text = null;
        if (element != null) {
            NodeList nodeList = element.getChildNodes();
            int length = nodeList.getLength();
            text = "";
            for (int i = 0; i < length; i++) {
                Node nd = nodeList.item(i);
                if (nd != null) {
                    text += nd.getNodeValue();
                }
            }
            if (!isEmpty(text)) {
                text = text.trim();
            } else {
                text = null;
            }
        }
        return text;
    }

    /**
     * Each piece is split at its first "=": key is the text before it and value is everything
     * after. So "a=1&b=x=y" split on "&" gives {a:"1", b:"x=y"}. A later duplicate key replaces
     * the earlier one. A piece without "=" throws, which ends parsing, but the pairs already read
     * are kept. The separator is a regex, so characters like "|" must be escaped.
     */
    protected static JSONObject parseParams(String source, String regex) {
        JSONObject param = new JSONObject();
        try {
            String[] split = source.split(regex);
            for (int i = 0; i < split.length; i++) {
                String[] pair = split[i].split("=");
                param.put(pair[0], split[i].substring(pair[0].length() + 1));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return param;
    }

    protected static void showDialog(Context context, String title, String message, int drawableId) {
        // The dialog gets no button listener, so the button only closes it.
        showAlertDialog(context, title, message, drawableId, null);
    }

    public static void showAlertDialog(Context context, String title, String message, int drawableId, DialogInterface.OnClickListener onClickListener) {
        // A finishing Activity cannot host a dialog, so the message falls back to a toast. The
        // context must be an Activity.
        if (((Activity) context).isFinishing()) {
            Toast.makeText(context, message,Toast.LENGTH_LONG).show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // A drawableId of -1 selects the platform info icon.
        if (drawableId == -1) {
            drawableId = android.R.drawable.ic_dialog_info;
        }
        builder.setIcon(drawableId);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("", onClickListener);
        builder.show();
    }

    /**
     * Sends a GET when entity is null and a POST with the entity otherwise. Each header is written
     * "name;value", so "Accept;text/xml" sets Accept to text/xml. The proxy route is used only
     * when both target and proxy are given, and then url must be a path relative to target.
     * Returns {response, lastResult}, or null on any failure.
     */
    private Object[] executeRequest(String url, HttpHost target, HttpHost proxy, ByteArrayEntity entity, List<String> headers) {
        try {
            HttpRequestBase request;
            if (entity == null) {
                request = new HttpGet(url);
            } else {
                request = new HttpPost(url);
                ((HttpPost) request).setEntity(entity);
            }
            if (headers != null && headers.size() > 0) {
                for (String header : headers) {
                    String[] split = header.split(";");
                    request.setHeader(split[0], split[1]);
                }
            }
            HttpResponse response;
            HttpParams httpParams = new BasicHttpParams();
            // Connecting may take 15 s and each read may wait 60 s before timing out.
            HttpConnectionParams.setConnectionTimeout(httpParams, 15000);
            HttpConnectionParams.setSoTimeout(httpParams, 60000);
            DefaultHttpClient httpClient = new DefaultHttpClient(httpParams);
            try {
                // If installing the redirect handler fails, the request still goes ahead with the
                // client's default redirect handling.
                httpClient.setRedirectHandler(new PayRedirectHandler(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (target != null && proxy != null) {
                httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
                response = httpClient.execute(target, request);
            } else {
                response = httpClient.execute(request);
            }
            return new Object[]{response, this.lastResult};
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    //base64加密
    public static String encodeString(String data) {
        String encodeResult = "";
        try {
            // The text is encoded with the platform default charset. Null input throws inside the
            // try, so the result is "".
            encodeResult = Base64Codec.encodeToString(data.getBytes(),
                    8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encodeResult;
    }

    //加密后URL编码
    public static String encryptUrl(String chars, String key) {
        String encrypt = "";
        if (isEmpty(chars)) {
            encrypt = "";
        } else {
            try {
                // The Cipher2 output is URL-encoded as UTF-8 so it can go straight into a query
                // value such as "&order_id=". Blank input skips encryption.
                encrypt = URLEncoder.encode(new Cipher2(key).encrypt(chars), "UTF-8");
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        return encrypt;
    }

    public static String generateNonce() {
        String timestamp = new SimpleDateFormat("").format(new Date());
        // A negative random number loses its leading minus sign, so the suffix is always digits.
        // Integer.MIN_VALUE gives "2147483648".
        int random = new Random().nextInt();
        if (random < 0)
            return timestamp + String.valueOf(random).substring(1);
        else
            return timestamp + String.valueOf(random);
    }

    //加密
    public static String encrypt(String chars, String key) {
        String c = "";
        if (isEmpty(chars)) {
            return "";
        } else {
            try {
                // Same as encryptUrl but without URL encoding, for values that are not placed in a
                // query string.
                c = new Cipher2(key).encrypt(chars);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return c;
    }

    public static boolean isEmpty(String str) {
        // Null, "" and whitespace-only text such as "  " all count as empty.
        return (str == null) || ("".equals(str.trim()));
    }

    //URL解码后解密
    protected static String decryptParam(String str, String key) {
        if (!isEmpty(str)) {
            try {
                // Reverses encryptUrl: URL-decodes first, then decrypts. A blank input or any
                // failure gives "".
                str = URLDecoder.decode(str, "UTF-8");
                str = new Cipher2(key).decrypt(str);
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        } else {
            return "";
        }
        return str;
    }

    protected static Document parseXml(String xmlString) {
        Document document = null;
        try {
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory
                    .newInstance();
            // The string is read as UTF-8 bytes. Null or malformed input is caught, so the result
            // is null.
            InputStream stringInputStream = new ByteArrayInputStream(
                    xmlString.getBytes("UTF-8"));
            DocumentBuilder documentBuilder = documentBuilderFactory
                    .newDocumentBuilder();
            document = documentBuilder.parse(stringInputStream);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return document;
    }

    protected boolean isMobileNetwork() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // 判断网络是否为手机网络
        if (networkInfo != null && !networkInfo.getTypeName().toLowerCase().equals("wifi")) {
            if (networkInfo != null
                    && networkInfo.getExtraInfo() != null
                    && networkInfo.getExtraInfo().toLowerCase().contains("")) {
                return true;
            }
        }

        return false;
    }

    protected Object[] request(String url, List<String> headers, ByteArrayEntity postData) {
        // 判断网络是否为手机网络
        boolean mobileNetwork = isMobileNetwork();
        if (mobileNetwork) {
            // Mobile connections go through a proxy chosen by APN; other connections go direct.
            return requestViaProxy(url, headers, postData);
        } else {
            return requestDirect(url, headers, postData);
        }
    }

    protected boolean hasNetwork() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager
                    .getActiveNetworkInfo();
            // True whenever an active NetworkInfo exists; its connected state is not checked.
            if (networkInfo != null) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    protected Object[] requestDirect(String url, List<String> headers, ByteArrayEntity postData) {
        Object[] result = null;

        try {
            // HttpGet and HttpPost reject raw spaces in a URI, so they are escaped first.
            url = url.replaceAll(" ", "%20");
            result = executeRequest(url, null, null, postData, headers);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    protected Object[] requestViaProxy(String url, List<String> headers, ByteArrayEntity postData) {
        Object[] result = null;
        try {
            url = url.replaceAll(" ", "%20");

            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager
                    .getActiveNetworkInfo();

            // 按APN选择代理
            HttpHost proxy = null;
            // The proxy is chosen from the APN name, with its own branch for "ctwap".
            if (networkInfo != null
                    && networkInfo.getExtraInfo() != null
                    && networkInfo.getExtraInfo().toLowerCase().contains("ctwap")) {
                proxy = new HttpHost("", 80, "http");
            } else {
                proxy = new HttpHost("", 80, "http");
            }

            HttpHost target = null;
            if (url.startsWith("http://app")) {
                target = new HttpHost(PayConfig.getAppHost(), 80, "http");
                url = url.replaceFirst("http://" + PayConfig.getAppHost(), "");

            } else if (url.startsWith("http://pay")) {
                target = new HttpHost(PayConfig.getPayHost(), 80, "http");
                url = url.replaceFirst("http://" + PayConfig.getPayHost(), "");

            } else if (url.startsWith("http://card.paygate.example:88")) {
                // This host and port skip the proxy and go through executeRequest with no target.
                result = executeRequest(url, null, null, postData, headers);
                return result;
            } else if (url.startsWith("http://card")) {
                target = new HttpHost(PayConfig.getCardHost(), 80, "http");
                url = url.replaceFirst("http://" + PayConfig.getCardHost(), "");

            } else if (url.startsWith("http://bank")) {
                target = new HttpHost(PayConfig.getBankHost(), 80, "http");
                url = url.replaceFirst("http://" + PayConfig.getBankHost(), "");

            } else if (url.startsWith("")) {
                target = new HttpHost(PayConfig.getServiceHost(), 80, "http");
                url = url.replaceFirst("http://" + PayConfig.getServiceHost(), "");

            } else {
                String strHost = url.substring(
                        url.indexOf("http://") + 7,
                        url.indexOf("/", url.indexOf("http://") + 8));

                String strUrl = url.substring(0,
                        url.indexOf("/", url.indexOf("http://") + 8));

                target = new HttpHost(strHost, 80, "http");

                url = url.replaceFirst(strUrl, "");
            }

            result = executeRequest(url, target, proxy, postData, headers);
        } catch (Exception e) {
        }

        // Any exception here is dropped silently and gives null.
        return result;
    }

    public void dial(String src){
        Intent intent = new Intent();
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(""+src));
        context.startActivity(intent);
    }
}
