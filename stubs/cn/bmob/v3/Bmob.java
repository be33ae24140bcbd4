// Stand-in for the Bmob cloud SDK (cn.bmob.v3): the back-end's tables are kept on the device,
// one JSON file per table under <files dir>/bmob/. A table the device has not written yet starts
// from the seed file <seed dir>/<table>.json (system property "bmob.seed", default stubs/data/bmob).
package cn.bmob.v3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.bmob.v3.datatype.BmobFile;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public class Bmob {

	static Context context;

	public static void initialize(Context ctx, String appId) {
		use(ctx);
	}

	static void use(Context ctx) {
		if (ctx != null)
			context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
	}

	/** Callbacks reach the caller on the main thread, as the back-end's replies do. */
	static void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}

	/** The back-end's times are Beijing time (GMT+08), as the app reads them. */
	static String now() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("GMT+08"));
		return format.format(new Date());
	}

	static File dir(String sub) {
		return context == null ? null : new File(context.getFilesDir(), "bmob/" + sub);
	}

	static synchronized JSONArray table(String name) throws Exception {
		File file = dir(name + ".json");
		if (file == null || !file.exists())
			file = new File(System.getProperty("bmob.seed", "stubs/data/bmob"), name + ".json");
		return file.exists() ? new JSONArray(read(file)) : new JSONArray();
	}

	static synchronized void store(String name, JSONArray rows) throws Exception {
		write(dir(name + ".json"), rows.toString());
	}

	static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	static void write(File file, String text) throws Exception {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	static JSONObject find(String table, String objectId) throws Exception {
		JSONArray rows = table(table);
		for (int i = 0; i < rows.length(); i++)
			if (rows.getJSONObject(i).optString("objectId").equals(objectId))
				return rows.getJSONObject(i);
		return null;
	}

	static List<Field> fields(Class<?> type) {
		List<Field> list = new ArrayList<Field>();
		for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass())
			for (Field f : c.getDeclaredFields())
				if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
					f.setAccessible(true);
					list.add(f);
				}
		return list;
	}

	/** A bean as the back-end stores it: other objects as pointers (with their values), files by url. */
	static JSONObject toJson(Object bean) throws Exception {
		JSONObject json = new JSONObject();
		for (Field f : fields(bean.getClass())) {
			Object v = f.get(bean);
			if (v instanceof BmobObject) {
				JSONObject p = toJson(v).put("__type", "Pointer");
				v = p.put("className", v.getClass().getSimpleName());
			} else if (v instanceof BmobFile) {
				BmobFile file = (BmobFile) v;
				v = new JSONObject().put("__type", "File").put("filename", file.getFilename()).put("url", file.getUrl());
			} else if (v instanceof Collection) {
				v = new JSONArray((Collection<?>) v);
			}
			if (v != null)
				json.put(f.getName(), v);
		}
		return json;
	}

	/** A stored row as a bean. A pointer gives the whole object only when its key is included. */
	static Object fromJson(JSONObject json, Class<?> type, Collection<String> include) throws Exception {
		Object bean = type.getDeclaredConstructor().newInstance();
		for (Field f : fields(type)) {
			Object v = json.opt(f.getName());
			Class<?> t = f.getType();
			if (v == null || v == JSONObject.NULL)
				continue;
			try {
				if (BmobObject.class.isAssignableFrom(t)) {
					JSONObject p = (JSONObject) v;
					JSONObject row = include.contains(f.getName()) ? find(t.getSimpleName(), p.optString("objectId")) : null;
					v = include.contains(f.getName()) ? fromJson(row != null ? row : p, t, new ArrayList<String>())
							: fromJson(new JSONObject().put("objectId", p.optString("objectId")), t, include);
				} else if (t == BmobFile.class) {
					JSONObject p = (JSONObject) v;
					v = new BmobFile(p.optString("filename"), p.optString("group"), p.optString("url"));
				} else if (Collection.class.isAssignableFrom(t)) {
					JSONArray a = (JSONArray) v;
					ArrayList<Object> list = new ArrayList<Object>();
					for (int i = 0; i < a.length(); i++)
						list.add(a.get(i));
					v = list;
				} else {
					v = value(v, t);
				}
				f.set(bean, v);
			} catch (Exception e) {
				// a value of another type than the bean's field is left out, as the SDK's parser does
			}
		}
		return bean;
	}

	static Object value(Object v, Class<?> t) {
		if (t == String.class)
			return String.valueOf(v);
		if (t == boolean.class || t == Boolean.class)
			return Boolean.valueOf(String.valueOf(v));
		if (!t.isPrimitive() && !Number.class.isAssignableFrom(t))
			return v;
		double d = v instanceof Number ? ((Number) v).doubleValue() : Double.parseDouble(String.valueOf(v));
		if (t == int.class || t == Integer.class)
			return (int) d;
		if (t == long.class || t == Long.class)
			return (long) d;
		if (t == float.class || t == Float.class)
			return (float) d;
		return d;
	}
}
