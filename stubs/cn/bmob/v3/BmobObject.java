// Stand-in for the Bmob cloud SDK (cn.bmob.v3): base of the beans the back-end stores, one table
// per bean class (named by its simple name), kept on the device by Bmob.
package cn.bmob.v3;

import android.content.Context;

import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import java.io.Serializable;
import java.util.Iterator;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class BmobObject implements Serializable {

	private static final long serialVersionUID = 1L;

	private String objectId;
	private String createdAt;
	private String updatedAt;

	public String getObjectId() {
		return objectId;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	public String getCreatedAt() {
		return createdAt;
	}

	public String getUpdatedAt() {
		return updatedAt;
	}

	/** Adds this object as a new row: it gets an objectId and createdAt. */
	public void save(Context context, final SaveListener listener) {
		Bmob.use(context);
		try {
			String table = getClass().getSimpleName();
			JSONArray rows = Bmob.table(table);
			objectId = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
			createdAt = updatedAt = Bmob.now();
			rows.put(Bmob.toJson(this));
			Bmob.store(table, rows);
			Bmob.post(new Runnable() {
				public void run() {
					listener.onSuccess();
				}
			});
		} catch (final Exception e) {
			fail(listener, null, e);
		}
	}

	public void update(Context context, UpdateListener listener) {
		update(context, objectId, listener);
	}

	/** Writes the set (non-null) fields of this object into the row objectId. */
	public void update(Context context, String objectId, final UpdateListener listener) {
		Bmob.use(context);
		try {
			String table = getClass().getSimpleName();
			JSONArray rows = Bmob.table(table);
			JSONObject row = null;
			for (int i = 0; i < rows.length() && objectId != null; i++)
				if (objectId.equals(rows.getJSONObject(i).optString("objectId")))
					row = rows.getJSONObject(i);
			if (row == null)
				throw new IllegalArgumentException("object not found for " + objectId);
			JSONObject values = Bmob.toJson(this);
			values.remove("objectId");
			values.remove("createdAt");
			for (Iterator<String> it = values.keys(); it.hasNext();) {
				String key = it.next();
				row.put(key, values.get(key));
			}
			row.put("updatedAt", updatedAt = Bmob.now());
			Bmob.store(table, rows);
			Bmob.post(new Runnable() {
				public void run() {
					listener.onSuccess();
				}
			});
		} catch (Exception e) {
			fail(null, listener, e);
		}
	}

	private static void fail(final SaveListener save, final UpdateListener update, final Exception e) {
		final int code = e instanceof IllegalArgumentException ? 101 : 9015;
		Bmob.post(new Runnable() {
			public void run() {
				if (save != null)
					save.onFailure(code, String.valueOf(e.getMessage()));
				else
					update.onFailure(code, String.valueOf(e.getMessage()));
			}
		});
	}
}
