// Stand-in for the Bmob cloud SDK (cn.bmob.v3): a query on one table (named by the bean class of
// the listener), run on the tables Bmob keeps on the device: equality conditions, order by keys
// ("-key" = descending), skip/limit, include of pointer keys and the last results as cache.
package cn.bmob.v3;

import android.content.Context;

import cn.bmob.v3.listener.FindListener;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BmobQuery<T> {

	public enum CachePolicy {
		IGNORE_CACHE, CACHE_ONLY, NETWORK_ONLY
	}

	private final Map<String, Object> where = new LinkedHashMap<String, Object>();
	private final List<String> include = new ArrayList<String>();
	private String order = "";
	private int limit = 10;
	private int skip;
	private CachePolicy cachePolicy = CachePolicy.IGNORE_CACHE;
	private long maxCacheAge = Long.MAX_VALUE;

	public BmobQuery<T> addWhereEqualTo(String key, Object value) {
		where.put(key, value instanceof BmobObject ? ((BmobObject) value).getObjectId() : value);
		return this;
	}

	public BmobQuery<T> order(String keys) {
		order = keys;
		return this;
	}

	public BmobQuery<T> setLimit(int limit) {
		this.limit = limit;
		return this;
	}

	public BmobQuery<T> setSkip(int skip) {
		this.skip = skip;
		return this;
	}

	public void include(String keys) {
		include.addAll(Arrays.asList(keys.split(",")));
	}

	public void setCachePolicy(CachePolicy policy) {
		cachePolicy = policy;
	}

	public void setMaxCacheAge(long maxAge) {
		maxCacheAge = maxAge;
	}

	@SuppressWarnings("unchecked")
	public void findObjects(Context context, final FindListener<T> listener) {
		Bmob.use(context);
		try {
			// the table is named by the bean class the listener's class gives FindListener
			Class<?> c = listener.getClass();
			while (!(c.getGenericSuperclass() instanceof ParameterizedType))
				c = c.getSuperclass();
			Class<?> type = (Class<?>) ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
			String table = type.getSimpleName();
			File cache = Bmob.dir("cache/" + table + "_" + Integer.toHexString((where + order + skip + "/" + limit + include).hashCode()) + ".json");
			JSONArray rows;
			if (cachePolicy == CachePolicy.CACHE_ONLY) {
				if (cache == null || !cache.exists() || System.currentTimeMillis() - cache.lastModified() > maxCacheAge)
					throw new IllegalStateException("No cache data.");
				rows = new JSONArray(Bmob.read(cache));
			} else {
				rows = new JSONArray(find(table));
				if (cachePolicy == CachePolicy.NETWORK_ONLY && cache != null)
					Bmob.write(cache, rows.toString());
			}
			final List<T> list = new ArrayList<T>();
			for (int i = 0; i < rows.length(); i++)
				list.add((T) Bmob.fromJson(rows.getJSONObject(i), type, include));
			Bmob.post(new Runnable() {
				public void run() {
					listener.onSuccess(list);
				}
			});
		} catch (final Exception e) {
			Bmob.post(new Runnable() {
				public void run() {
					listener.onError(e instanceof IllegalStateException ? 9009 : 9015, String.valueOf(e.getMessage()));
				}
			});
		}
	}

	/** The rows of table that meet the conditions, in order, after skip, at most limit. */
	List<JSONObject> find(String table) throws Exception {
		JSONArray all = Bmob.table(table);
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (int i = 0; i < all.length(); i++) {
			JSONObject row = all.getJSONObject(i);
			boolean match = true;
			for (Map.Entry<String, Object> e : where.entrySet()) {
				Object v = row.opt(e.getKey());
				if (v instanceof JSONObject)
					v = ((JSONObject) v).opt("objectId");
				match &= compare(v, e.getValue()) == 0;
			}
			if (match)
				rows.add(row);
		}
		// sorts are stable, so the first key is applied last
		List<String> keys = Arrays.asList(order.split(","));
		Collections.reverse(keys);
		for (String key : keys) {
			if (key.trim().isEmpty())
				continue;
			final boolean desc = key.trim().startsWith("-");
			final String k = key.trim().replace("-", "");
			rows.sort(new Comparator<JSONObject>() {
				public int compare(JSONObject a, JSONObject b) {
					int c = BmobQuery.compare(a.opt(k), b.opt(k));
					return desc ? -c : c;
				}
			});
		}
		return rows.subList(Math.min(skip, rows.size()), Math.min(skip + limit, rows.size()));
	}

	static int compare(Object a, Object b) {
		if (a == null || b == null)
			return a == b ? 0 : a == null ? -1 : 1;
		if (a instanceof Number || b instanceof Number)
			try {
				return Double.compare(Double.parseDouble(a.toString()), Double.parseDouble(b.toString()));
			} catch (NumberFormatException e) {
				// compared as text below
			}
		return a.toString().compareTo(b.toString());
	}
}
