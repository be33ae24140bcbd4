/*
 * Sets process-wide defaults for HttpsURLConnection: the delegating hostname verifier and a TLS
 * socket factory whose trust manager is an instance of this class. Each certificate check looks up
 * the platform's default X509 trust manager and passes the chain to it, so validation follows the
 * system trust store. DownloadTask.run calls install() for https URLs.
 */
package com.ixtenia.framework.download;

import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class UnsafeSslHelper implements X509TrustManager {
	public static void install() {
		HttpsURLConnection.setDefaultHostnameVerifier(new TrustAllHostnameVerifier());
		// The trust manager array is built once and reused, while a new SSLContext is initialised
		// on every call.
		if (trustManagers == null) {
			trustManagers = new TrustManager[] { new UnsafeSslHelper() };
		}

		SSLContext sslContext = null;
		try {
			sslContext = SSLContext.getInstance("TLS");
			sslContext.init(null, trustManagers, new SecureRandom());
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (KeyManagementException e) {
			e.printStackTrace();
		}  catch (Throwable e) {
			e.printStackTrace();
		}

		// This replaces the factory for every HttpsURLConnection opened afterwards in the process,
		// not only for the download's.
		HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
	}

	// 证书校验交给系统默认的 X509TrustManager
	private static X509TrustManager systemTrustManager() throws CertificateException {
		try {
			// A fresh lookup happens on every check; initialising with a null KeyStore selects the
			// system's default trust store, and the first X509TrustManager found is used.
			TrustManagerFactory factory = TrustManagerFactory
					.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			factory.init((KeyStore) null);
			for (TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) {
					return (X509TrustManager) manager;
				}
			}
		} catch (GeneralSecurityException e) {
			throw new CertificateException(e);
		}
		throw new CertificateException("no default X509TrustManager");
	}

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		systemTrustManager().checkClientTrusted(chain, authType);
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		systemTrustManager().checkServerTrusted(chain, authType);
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return emptyCertificates;
	}
	private static final X509Certificate[] emptyCertificates
			= new X509Certificate[0];
	private static TrustManager[] trustManagers;
}
