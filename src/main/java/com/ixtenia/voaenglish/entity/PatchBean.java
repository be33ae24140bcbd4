package com.ixtenia.voaenglish.entity;

/**
 * Patch info: app version, patch version and download url.
 */
public class PatchBean {
	private String app_v, path_v, url;

	public void setApp_v(String app_v) {
		this.app_v = app_v;
	}

	public void setPath_v(String path_v) {
		this.path_v = path_v;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
