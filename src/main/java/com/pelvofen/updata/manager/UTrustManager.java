/*
 * Checks server certificate chains by passing them to the platform's default X509 trust manager,
 * which is looked up again on every check.
 */
package com.pelvofen.updata.manager;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class UTrustManager implements X509TrustManager{
	final private USSLSocketFactory outerFactory;
	
	UTrustManager(USSLSocketFactory outerFactory){
		this.outerFactory = outerFactory;
	}

	// 使用系统默认的信任库校验服务器证书
	private static X509TrustManager defaultTrustManager() throws CertificateException {
		// Initialising the factory with a null KeyStore selects the system default trust store,
		// and the first X509TrustManager it offers is used. A lookup error, or the absence of such
		// a manager, becomes a CertificateException, so the chain is rejected.
		try {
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
		throw new CertificateException("No default X509TrustManager");
	}
	
	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {
		// Throws CertificateException when the default manager does not accept the chain for this
		// auth type, which fails the handshake.
		defaultTrustManager().checkServerTrusted(chain, authType);
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return null;
	}
}
