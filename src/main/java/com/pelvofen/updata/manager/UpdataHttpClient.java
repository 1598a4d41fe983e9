/*
 * Performs the update module's network calls. downloadFile streams a URL into a file and reports
 * progress and completion to a Handler. postRequest sends a form-encoded POST described by an
 * Updataconfig and returns the response body. When the config has no client, postRequest builds
 * one through createHttpClient, which fills the three static fields. After a normal return,
 * postRequest shuts that client's connection manager down and clears the fields. Throwables
 * escaping either method are rethrown through sneakyThrow, so checked ones reach the caller
 * undeclared.
 */
package com.pelvofen.updata.manager;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.pelvofen.updata.manager.exception.UpdataHttpException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

//  网络更新请求
public final class UpdataHttpClient {

	/**
	 * Copied from UpdataConstants.debug once, when this class initializes; the log check in
	 * postRequest reads UpdataConstants.debug directly instead.
	 */
	final static private boolean debug =   UpdataConstants.debug;
	private   static BasicHttpParams httpParams = null;
	private   static ThreadSafeClientConnManager connManager = null ;
	private   static DefaultHttpClient httpClient  = null ;

	//下载文件http请求
	public static void downloadFile(String url,File file,Handler handler) {
		// The outer catch sends every Throwable through sneakyThrow, so the checked Exception
		// thrown below reaches the caller even though the method declares none. The handler must
		// be non-null, since every result is sent to it.
		try {

		URL mUrl;
		HttpURLConnection connection= null;
		InputStream inputStream = null;
		FileOutputStream outputStream = null;

		try {
			mUrl = new URL(url);
			connection = (HttpURLConnection)mUrl.openConnection();
			connection.setConnectTimeout(20*1000);
			connection.setReadTimeout(20*1000);

			if (connection.getResponseCode() == 200) {

				// getContentLength gives -1 when the server sends no length; an existing file then
				// never matches, so it is deleted and downloaded again.
				int total = connection.getContentLength();

				// 检测本地系统版本是否已经是最新
				if (file.exists()) {
					if (total == file.length()) {
						handler.sendEmptyMessage(3);// 更新Handler 通知下载完毕！！
						return;
					} else {
						file.delete();
					}
				}
				file.createNewFile();

				inputStream = connection.getInputStream();
				outputStream = new FileOutputStream(file,false);

				byte[] buffer = new byte[1024*4];
				int readsize = 0,total_readsize=0,copysize=0;
				while ((readsize = inputStream.read(buffer)) > 0) {

					outputStream.write(buffer, 0, readsize);

					total_readsize += readsize;
					copysize += readsize;
					//每读取20K出发消息一次
					if(copysize>1024*20){
						copysize=0;
						Message msg = handler.obtainMessage();
						msg.what=1;
						msg.arg1=total;
						msg.arg2=total_readsize;
						handler.sendMessage(msg);
					}
				}

				handler.sendEmptyMessage(3);// 更新Handler 通知下载完毕！！

			} else {
				throw new Exception("下载失败");
			}

		} catch (MalformedURLException e) {
			e.printStackTrace();
			throw new Exception("下载失败");
		} catch (IOException e) {
			e.printStackTrace();
			throw new Exception("下载失败");
		}finally{
			if (connection != null) 
				connection.disconnect();

			if (inputStream != null)
				inputStream.close();

			if (outputStream != null)
				outputStream.close();
		}

		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	// post请求
	public static String postRequest(  Updataconfig updataconfig ) throws UpdataHttpException
	{
		try {

		DefaultHttpClient httpClient = null ;

		if(updataconfig.httpClient == null)
		{
			httpClient = createHttpClient();

		}else{
			httpClient = updataconfig.httpClient;
		}

		String result = null;

		HttpPost   httpPost = new HttpPost(updataconfig.url);

		httpPost.addHeader("Content-type",
		"application/x-www-form-urlencoded;charset=utf-8");

		httpPost.addHeader("Accept",
		"application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5");

		try { 
			Header header = null;

			// Only an httpVersion of "3" builds the K header with the app key; calling equals on
			// the literal keeps a null httpVersion from throwing.
			if("3".equals(updataconfig.httpVersion)){
				header = new BasicHeader("K", updataconfig.appKey);
			}else{
				header = null;
			}
			
			httpPost.setHeader(header);
			
			httpPost.setEntity(updataconfig.buildRequestEntity());
			HttpResponse response=httpClient.execute(httpPost);
			int status = response.getStatusLine().getStatusCode();

			if(status==HttpStatus.SC_OK)
			{
				HttpEntity entity =  response.getEntity();
				result = EntityUtils.toString(entity);
				
				entity.consumeContent();
			}else{
				httpPost.abort(); 
				throw UpdataHttpException.fromCode(status);
			}
		} 
		catch (ConnectTimeoutException e) {
			// A connect timeout, or any other IOException, aborts the request, pauses one second
			// and leaves result null, so the method returns null instead of throwing.
			e.printStackTrace();
			httpPost.abort(); 
			try {
				Thread.sleep(1000);
			} catch (InterruptedException ie) {
				// ignore
			}
		}catch (IOException e) { 
			e.printStackTrace();
			httpPost.abort(); 
			try {
				Thread.sleep(1000);
			} catch (InterruptedException ie) {
				// ignore
			}
		} 
		
		// Only createHttpClient stores a client in this static field. Shutting down its connection
		// manager and clearing all three fields means the next call without a config client builds
		// new ones.
		if(UpdataHttpClient.httpClient != null){
			UpdataHttpClient.httpClient.getConnectionManager().shutdown();
			UpdataHttpClient.httpClient = null ;
			connManager = null ;
			httpParams = null ;
		}
		
		if(UpdataConstants.debug)Log.d("UpdataHttpClient", "UpdataHttpClient:  "+result);
		return result;

		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

 

	private synchronized static DefaultHttpClient createHttpClient() { 

		BasicHttpParams params = createHttpParams();
		SchemeRegistry schReg = new SchemeRegistry();
		PlainSocketFactory plainSocketFactory = PlainSocketFactory.getSocketFactory();

		schReg.register(new Scheme("http", plainSocketFactory, 80));
		USSLSocketFactory uSSLSocketFactory = new USSLSocketFactory();
		schReg.register(new Scheme("https", uSSLSocketFactory, 443));
		connManager = new ThreadSafeClientConnManager(params, schReg); // 线程安全类,参数和注册表,应用多线程并发整合
		
		// createHttpParams runs a second time, so the connection manager and the client each get
		// their own params object, and the static httpParams ends up holding the client's.
		BasicHttpParams httpparams = createHttpParams();
        httpClient  = new DefaultHttpClient(connManager, httpparams  )   ; // HTTP客户端,处理请求

		return httpClient ;	
	}

	private static  BasicHttpParams createHttpParams() { 

		// Both timeouts are 20 seconds (1000 * 20 ms), and the socket buffer is 16384 bytes
		// (8192*2). Redirects and authentication are off, and stale checking tests a pooled
		// connection before it is reused.
		httpParams = new  BasicHttpParams();
		HttpConnectionParams.setStaleCheckingEnabled(httpParams, true);
		HttpConnectionParams.setConnectionTimeout(httpParams, 1000 * 20); //    CONNECTION_TIMEOUT
		HttpConnectionParams.setSoTimeout(httpParams, 1000 * 20);          //    READ_TIMEOUT
		HttpConnectionParams.setSocketBufferSize(httpParams, 8192*2);
		HttpClientParams.setRedirecting(httpParams, false);
		HttpClientParams.setAuthenticating(httpParams, false);

		BasicHeader basicHeader = null;

		basicHeader = new BasicHeader("User-Agent",
		"health"
				); 

		HttpProtocolParams.setUserAgent(httpParams, basicHeader.getValue());

		return httpParams;
	}

	// 不声明地抛出受检异常
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The generic cast is erased, so no check runs and the original Throwable is thrown
		// unchanged. Callers infer T as RuntimeException, and the return type lets them write
		// throw sneakyThrow(t) so the compiler sees that the path ends.
		throw (T) thrown;
	}

}
