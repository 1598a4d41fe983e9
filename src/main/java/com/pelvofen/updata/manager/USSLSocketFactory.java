/*
 * Supplies TLS sockets to the Apache HttpClient connection layer. A TLS SSLContext is built on
 * first use and kept for later sockets. Its single trust manager is a UTrustManager, which checks
 * server chains against the platform's default trust store. Connecting a new socket and layering
 * TLS over an existing one both run the strict hostname verifier before returning, so a
 * certificate whose names do not match the host makes the call fail with an IOException.
 */
package com.pelvofen.updata.manager;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.scheme.LayeredSocketFactory;
import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class USSLSocketFactory implements LayeredSocketFactory, SocketFactory {
	private SSLContext sslContext = null;

	/**
	 * Any setup failure is rethrown as an IOException, so callers deal with one checked type.
	 */
	private SSLContext createSslContext() throws IOException {
		try {
			SSLContext sslcontext = SSLContext.getInstance("TLS");
			sslcontext.init(null, new TrustManager[] { new UTrustManager(this) },
					null);
			return sslcontext;
		} catch (java.lang.Exception e) {
			throw new IOException(e.getMessage());
		}
	}

	private SSLContext getSslContext() throws IOException {
		if (this.sslContext == null) {
			this.sslContext = createSslContext();
		}
		return this.sslContext;
	}

	

	@Override
	public Socket connectSocket(Socket socket, String host, int port,
			InetAddress localAddress, int localPort, HttpParams params)
			throws IOException {
		int connTimeout = HttpConnectionParams.getConnectionTimeout(params);
		int soTimeout = HttpConnectionParams.getSoTimeout(params);

		InetSocketAddress remoteAddress = new InetSocketAddress(host, port);
		SSLSocket sslSocket = (SSLSocket) ((socket != null) ? socket
				: createSocket());

		// Binds only when a local address or a positive port is given. A negative port then
		// becomes 0, so an address given with port -1 binds to that address on a system-chosen
		// port.
		if ((localAddress != null) || (localPort > 0)) {
			if (localPort < 0) {
				localPort = 0;
			}
			InetSocketAddress isa = new InetSocketAddress(localAddress,
					localPort);
			sslSocket.bind(isa);
		}

		// The connect timeout from the HttpParams bounds this connect; the socket timeout then
		// bounds each later read.
		sslSocket.connect(remoteAddress, connTimeout);
		sslSocket.setSoTimeout(soTimeout);
		SSLSocketFactory.STRICT_HOSTNAME_VERIFIER.verify(host, sslSocket);
		return sslSocket;
	}

	/**
	 * All instances compare equal and share one hash code, so any two of these factories are
	 * interchangeable wherever they are compared.
	 */
	@Override
	public boolean equals(Object obj) {
		return ((obj != null) && (obj.getClass().equals(USSLSocketFactory.class)));
	}

	@Override
	public int hashCode() {
		return USSLSocketFactory.class.hashCode();
	}

	@Override
	public Socket createSocket() throws IOException {
		return getSslContext().getSocketFactory().createSocket();
	}

	@Override
	public boolean isSecure(Socket socket) {
		return true;
	}

	@Override
	public Socket createSocket(Socket socket, String host, int port,
			boolean autoClose) throws IOException {
		SSLSocket sslSocket = (SSLSocket) getSslContext().getSocketFactory().createSocket(socket, host,
				port, autoClose);
		SSLSocketFactory.STRICT_HOSTNAME_VERIFIER.verify(host, sslSocket);
		return sslSocket;
	}
}
