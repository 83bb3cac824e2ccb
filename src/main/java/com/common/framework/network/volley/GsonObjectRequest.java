/*
 * JSON-body counterpart of FileRequest. The request body is a ready string handed to Volley's
 * JsonRequest, which sends it as UTF-8 JSON. The reply is decoded with the header charset and
 * mapped to the class with Gson. Successes reach the listener; any failure while decoding or
 * mapping reaches the error listener as a ParseError.
 */
package com.common.framework.network.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.common.framework.util.AspLog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class GsonObjectRequest<T> extends JsonRequest<T>{
	private static String TAG = "GsonObjectRequest";
	
	private final Class<T> mClassType;
	private final Gson mGson = new Gson();
	/**
	 * Null means super.getHeaders supplies Volley's defaults.
	 */
	private final Map<String, String> mHeaders;
	/**
	 * Kept separately from the copy passed to super; deliverResponse calls it directly and so
	 * expects it non-null.
	 */
	private final Response.Listener<T> mListener;

	public GsonObjectRequest(int method, String url, Class<T> classType,
			Map<String, String> headers, String requestBody,
			Response.Listener<T> listener,
			Response.ErrorListener errorListener) {
		super(method, url, requestBody, listener,
				errorListener);
		mClassType = classType;
		mHeaders = headers;
		mListener = listener;
	}

	public GsonObjectRequest(String url, Class<T> classType, String requestBody,
			Response.Listener<T> listener, Response.ErrorListener errorListener) {
		// POST with default headers.
		this(Method.POST, url, classType, null, requestBody, listener,
				errorListener);
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		return mHeaders != null ? mHeaders : super.getHeaders();
	}

	@Override
	protected void deliverResponse(T response) {
		mListener.onResponse(response);
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		Response<T> res = null;
		try{
			String respStr = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
			int maxLogStringLength = 3000;
			if (respStr.length() <= maxLogStringLength) {
				AspLog.d(TAG, " ===json class name:" + mClassType.getName() + " response: " + respStr);
			} else {
				// Example: 4500 characters give 4500 / 3000 + 1 = 2 chunks, covering 0–3000 and
				// 3000–4500.
				int ptime = (respStr.length() / maxLogStringLength) + 1;
				for(int i = 0; i < ptime; i++) {
					AspLog.d(TAG, " ===json class name:" + mClassType.getName() + " response: " + respStr.substring(maxLogStringLength * i,
							Math.min(maxLogStringLength * (i + 1), respStr.length())));
				}
			}
			
			res = Response.success(mGson.fromJson(respStr, mClassType), HttpHeaderParser.parseCacheHeaders(response));
		}catch (UnsupportedEncodingException e) {
			res = Response.error(new ParseError(e));
		}catch (JsonSyntaxException e) {
			res = Response.error(new ParseError(e));
		}catch (Exception e) {
			// Any other exception from decoding or Gson also goes to the error listener as a
			// ParseError, so a malformed reply ends on the error path, not in a crash.
			res = Response.error(new ParseError(e));
		}
		return res;
	}
}
