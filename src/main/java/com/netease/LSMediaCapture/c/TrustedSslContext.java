/*
 * Lazily creates one TLS SSLContext backed by LenientTrustManager and caches it for later calls.
 */
package com.netease.LSMediaCapture.c;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

public final class TrustedSslContext {

	private static SSLContext sslContext = null;

	/**
	 * Null key managers and a null random source select the defaults. Returns null on any failure.
	 */
	private static SSLContext createSslContext() {
		try {
			SSLContext sc = SSLContext.getInstance("TLS");
			sc.init(null,
					new TrustManager[] { new LenientTrustManager() }, null);
			return sc;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * A null result is not cached, so the next call tries again.
	 */
	public static SSLContext getSslContext() {
		if (sslContext == null) {
			sslContext = createSslContext();
		}
		return sslContext;
	}

}
