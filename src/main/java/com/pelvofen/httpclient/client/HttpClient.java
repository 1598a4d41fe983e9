/*
 * Posts a request string to a single configured endpoint and returns the reply body as text. The
 * constructor resolves the User-Agent from the app's version name and the endpoint from a system
 * property or the loaded config. post() sends the string URL-encoded as one form field and reads
 * the whole UTF-8 reply.
 */
package com.pelvofen.httpclient.client;

import android.content.Context;
import android.content.pm.PackageManager;

import com.pelvofen.updata.manager.Updataconfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 联网客户端: 把请求数据以表单字段 requestData 发送到接口地址 (lanrelor_config 的 api_url, 可由系统属性 api_url 覆盖)
 */
public class HttpClient {

    public String userAgent;
    private final String apiUrl;

    public HttpClient(Context context) {
        try {
            // If the package cannot be found, userAgent stays null.
            userAgent = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            userAgent = null;
        }
        // The system property wins over the config value; if both are missing apiUrl is null and
        // post() throws MalformedURLException from new URL.
        apiUrl = System.getProperty("api_url", Updataconfig.loadProperties(context).getProperty("api_url"));
    }

    /**
     * Blocks for up to 20 s to connect and 20 s per read; AppHttpRequest calls it from a worker
     * thread.
     */
    public final String post(String requestData) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(apiUrl).openConnection();
        try {
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("User-Agent", userAgent);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            // Example: {"a":1} is sent as requestData=%7B%22a%22%3A1%7D.
            out.write(("requestData=" + URLEncoder.encode(requestData, "UTF-8")).getBytes("UTF-8"));
            out.close();
            // Any status other than 200, e.g. 500, becomes an IOException and the reply body is
            // not read.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            return body.toString("UTF-8");
        } finally {
            // Runs even when writing, the status check or reading throws.
            connection.disconnect();
        }
    }
}
