/*
 * Hostname verifier that passes every check to the verifier that was the default when this class
 * loaded, so installing it keeps the platform's hostname check.
 */
package com.ixtenia.framework.download;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class TrustAllHostnameVerifier implements HostnameVerifier {
	// 系统原本的默认校验器，在 install() 替换默认值之前取得
	private static final HostnameVerifier DEFAULT_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

	@Override
	public boolean verify(String hostname, SSLSession session) {
		return DEFAULT_VERIFIER.verify(hostname, session);
	}
}
