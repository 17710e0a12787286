/*
 * Performs a blocking HTTP GET with a new Apache client per call and returns the body as a string,
 * so callers run it off the UI thread.
 */
package com.branovex.webfee.util;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;

/**
 * http请求工具类.
 */
public final class HttpUtil
{
	/**
	 * 用get的方法访问URL.
	 * 
	 * @param url
	 *            访问的URL
	 * @return 返回网页内容
	 * @throws IOException
	 *             可能的I/O异常
	 */
	public static String httpGet(String url) throws IOException
	{
		HttpClient httpclient = new DefaultHttpClient();
		// Connect and read timeouts are both 15 seconds; a timeout reaches the caller as an
		// IOException.
		httpclient.getParams().setIntParameter(
				CoreConnectionPNames.CONNECTION_TIMEOUT, 15000);
		httpclient.getParams().setIntParameter(CoreConnectionPNames.SO_TIMEOUT,
				15000);
		HttpResponse response = httpclient.execute(new HttpGet(url));
		int code = response.getStatusLine().getStatusCode();
		if (code == HttpStatus.SC_OK)
		{
			return EntityUtils.toString(response.getEntity());
		}
		// Any status other than 200 returns null instead of throwing.
		return null;
	}
}
