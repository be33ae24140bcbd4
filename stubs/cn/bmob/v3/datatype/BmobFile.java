// Stand-in for the Bmob cloud SDK (cn.bmob.v3): a file kept by the back-end, known by its url.
package cn.bmob.v3.datatype;

import android.content.Context;

import java.io.Serializable;

public class BmobFile implements Serializable {

	private static final long serialVersionUID = 1L;

	private String filename;
	private String group;
	private String url;

	public BmobFile(String filename, String group, String url) {
		this.filename = filename;
		this.group = group;
		this.url = url;
	}

	public String getFilename() {
		return filename;
	}

	public String getUrl() {
		return url;
	}

	/** Relative urls live on the file host, as the back-end hands them out. */
	public String getFileUrl(Context context) {
		if (url == null || url.startsWith("http"))
			return url;
		return "http://file.bmob.cn/" + url;
	}
}
