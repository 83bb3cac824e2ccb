/*
 * Builds Volley requests for a BaseParser and queues them. doHttpPost wraps the parameters in a
 * JSON-RPC envelope and sends it as a GsonObjectRequest; uploadFile sends AjaxParams through a
 * FileRequest. Both use one ResponseListener as the success and error listener, disable caching
 * and retries, and add the request to the application's queue. Results therefore end up at the
 * parser's NetHandler.
 */
package com.common.framework.network.volley;

import com.android.volley.DefaultRetryPolicy;
import com.common.app.base.BaseApplication;
import com.common.framework.network.parser.BaseParser;
import com.common.framework.network.parser.ModelInfo;
import com.common.framework.network.parser.ResponseListener;
import com.common.framework.util.AspLog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class VolleyNetwork {
	
	/**
	 * Sent as the id field of every envelope.
	 */
	public static final String HTTP_VERSIONID = "001";
	public static final String JSON_RPC_VERSION = "2.0";
	private static final String TAG = "VolleyNetwork";
	/**
	 * In milliseconds.
	 */
	private static final int DEFAULT_TIMEOUT = 3 * 1000;
	private static final int DEFAULT_FILE_TIMEOUT = 10 * 1000;

	public static <T extends ModelInfo> void doHttpPost(String url, String method,
			Map<String, Object> paramsMaps, BaseParser<T> baseParser) {
		
		// For method m and params p this becomes
		// {"id":"001","method":m,"jsonrpc":"2.0","params":p} once serialised. Key order follows
		// HashMap iteration and is not fixed.
		Map<String, Object> hashMap = new HashMap<String, Object>();
		hashMap.put("id", HTTP_VERSIONID);
		hashMap.put("method", method);
		hashMap.put("jsonrpc", JSON_RPC_VERSION);
		hashMap.put("params", paramsMaps);
		
		Gson gson = new Gson();  
		String postDataString = gson.toJson(hashMap);
		
		int maxLogStringLength = 3000;
		if (postDataString.length() <= maxLogStringLength) {
			AspLog.d(TAG, "json url:" + url + " postData=" + postDataString);
		} else {
			// Same chunking as in the request classes, so long bodies are logged in 3000-character
			// pieces.
			int ptime = (postDataString.length() / maxLogStringLength) + 1;
			for(int i = 0; i < ptime; i++){
				AspLog.d(TAG, "json url:" + url + " postData=" + postDataString.substring(maxLogStringLength * i,
						Math.min(maxLogStringLength * (i + 1), postDataString.length())));
			}
				
		}
		 
		// The model class comes from the parser, so the reply is mapped to the type its handler
		// expects.
		Class<T> modelClass = baseParser.getModelInfoClass();

		//创建Response
		ResponseListener<T> responseListener = new ResponseListener<T>(baseParser);
       
		//创建 Request 参数3：要发送的json或Map;  参数4：Response
		GsonObjectRequest<T> myReq = new GsonObjectRequest<T>(url, modelClass, postDataString,
				responseListener, responseListener);
		// Without caching, every call goes to the network.
		myReq.setShouldCache(false);
		
		//设置超时时间，重试等属性
		DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(
				DEFAULT_TIMEOUT, 0, 1.0f);
		myReq.setRetryPolicy(retryPolicy);

		//添加请求
		BaseApplication.getInstance().addToRequestQueue(myReq, TAG);//自己的application add过去队列中
	}
	
	public static <T extends ModelInfo> void uploadFile(final String url, AjaxParams params, final BaseParser<T> baseParser) {
		
		AspLog.d(TAG, "json url:" + url + " postData=" + params.toString());
		
		Class<T> modelClass = baseParser.getModelInfoClass();

		//创建Response
		ResponseListener<T> responseListener = new ResponseListener<T>(baseParser);
       
		//创建 Request 参数3：要发送的参数;  参数4：Response
		FileRequest<T> myReq = new FileRequest<T>(url, modelClass, params,
				responseListener, responseListener);
		myReq.setShouldCache(false);

		//设置超时时间，重试等属性
		DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(
				30 * 1000, 0, 1.0f);
		myReq.setRetryPolicy(retryPolicy);
		//添加请求到RequestQueue
		BaseApplication.getInstance().addToRequestQueue(myReq, TAG);//自己的application add过去队列中
	}

}
