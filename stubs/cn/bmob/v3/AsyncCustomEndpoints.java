// Stand-in for the Bmob cloud SDK (cn.bmob.v3): the back-end's cloud functions, computed from the
// tables Bmob keeps (ListenRecord lessons, RadioGroup groups, MenuMain/MenuItem menus,
// DiscoverSection home sections, MenuRadio radio lists, RadioLrc lyrics). The stand-in server
// answers the same functions over HTTP (cloud.bmob.cn/<key>/<function>) through answer().
package cn.bmob.v3;

import android.content.Context;

import cn.bmob.v3.listener.CloudCodeListener;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AsyncCustomEndpoints {

	public void callEndpoint(Context context, String name, JSONObject params, final CloudCodeListener listener) {
		Bmob.use(context);
		String result = null;
		try {
			result = answer(name, params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		final String answer = result;
		Bmob.post(new Runnable() {
			public void run() {
				if (answer != null)
					listener.onSuccess(answer);
				else
					listener.onFailure(9015, "cloud function failed");
			}
		});
	}

	/** The JSON text the function name answers for params, or null for a function the back-end lacks. */
	public static String answer(String name, JSONObject p) throws Exception {
		String pt = p.optString("pt"), pid = p.optString("pid");
		int pc = p.optInt("pc", 20);
		JSONObject answer = new JSONObject();
		if (name.equals("RadioMain") && pt.equals("2")) {
			JSONArray data = new JSONArray();
			for (JSONObject menu : query(100).order("order").find("MenuMain"))
				data.put(menu.put("list", array(query(100).addWhereEqualTo("menu", menu.optString("title")).order("order").find("MenuItem"))));
			return answer.put("data", data).toString();
		}
		if (name.equals("RadioMain")) {
			JSONArray data = new JSONArray();
			for (JSONObject section : query(100).order("order").find("DiscoverSection"))
				data.put(section.put("list", array(query(6).addWhereEqualTo("pid", section.optString("pid")).order("-createdAt").find("ListenRecord"))));
			answer.put("menu", array(query(100).order("order").find("MenuMain")));
			answer.put("banner", array(query(5).addWhereEqualTo("banner", true).order("-createdAt").find("ListenRecord")));
			return answer.put("data", data).toString();
		}
		if (name.equals("ListenInfo") || name.equals("ListenRadio")) {
			// pt 8 lists the radios of a menu, 7 the lyrics of a lesson; ListenRadio gives the groups
			// of a part except for pt 11, which like ListenInfo gives the lessons of a group.
			String table = pt.equals("8") ? "MenuRadio" : pt.equals("7") ? "RadioLrc"
					: name.equals("ListenRadio") && !pt.equals("11") ? "RadioGroup" : "ListenRecord";
			BmobQuery<Object> q = query(pc).setSkip(p.optInt("pi") * pc).addWhereEqualTo(pt.equals("8") ? "catid" : "pid", pid);
			return answer.put("results", array(q.order(p.optInt("od", 2) == 1 ? "createdAt" : "-createdAt").find(table))).toString();
		}
		if (name.equals("SearchData")) {
			String key = p.optString("key").toLowerCase();
			JSONArray found = new JSONArray();
			for (JSONObject row : query(1000).order("-createdAt").find("ListenRecord"))
				if (found.length() < 20 && (row.optString("title") + "\n" + row.optString("titleEn")).toLowerCase().contains(key))
					found.put(pt.equals("3") || pt.equals("6") ? catalog(row) : row);
			return answer.put(pt.equals("3") || pt.equals("6") ? "RadioIndex" : "results", found).toString();
		}
		return null;
	}

	/** The lesson with its audio, lyrics and picture files also as the url strings "mp3", "lrc" and "pic" that the RadioIndex parser reads. */
	private static JSONObject catalog(JSONObject row) throws Exception {
		String[][] fields = { { "audioUrl", "mp3" }, { "lrcUrl", "lrc" }, { "pic", "pic" } };
		for (String[] field : fields) {
			JSONObject file = row.optJSONObject(field[0]);
			if (file != null)
				row.put(field[1], file.optString("url").startsWith("http") ? file.optString("url") : "http://file.bmob.cn/" + file.optString("url"));
		}
		return row;
	}

	private static BmobQuery<Object> query(int limit) {
		return new BmobQuery<Object>().setLimit(limit);
	}

	private static JSONArray array(List<JSONObject> rows) {
		return new JSONArray(rows);
	}
}
