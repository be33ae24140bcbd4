/*
 * Holds the settings of one download: the url, the target file path (kept as dir), an extraction
 * path, a mode that DownloadTask.run reads to pick what follows the download, and the resume and
 * temp-file flags.
 */
package com.ixtenia.framework.download;

public class DownloadRequest {
	private String taskName;
	private String url;
	private String dir;
	private String filePath;
	private boolean resumable;
	private int mode = 0;
	private String header;
	private boolean useTemp = true;

	public DownloadRequest(String taskName, String url, String dir,String filePath, int mode, boolean resumable, boolean useTemp) {
		this.taskName = taskName;
		this.url = url;
		this.dir = dir;
		this.filePath = filePath;
		this.mode = mode;
		this.resumable = resumable;
		this.useTemp  = useTemp;
	}

	public DownloadRequest() {

	}

	public void setHeader(String header) {
		this.header = header;
	}


	public boolean isUseTemp() {
	    return useTemp;
    }

	/**
	 * @return the filePath
	 */
    public String getFilePath() {
		return filePath;
	}

	/**
	 * @return the mode
	 */
	public int getMode() {
		return mode;
	}

	/**
	 * @return the dir
	 */
	public String getDir() {
		return dir;
	}

	/**
	 * 获取处理过得url地址
	 */
	public String getEncodedUrl() {
		if (url == null) {
			return null;
		}
		// Spaces are replaced before trimming, so outer spaces survive as %20: " a b.zip" gives
		// "%20a%20b.zip".
		return url.replace(" ", "%20").trim();
	}

	/**
	 * @return the resumable
	 */
	public boolean isResumable() {
		return resumable;
	}
}
