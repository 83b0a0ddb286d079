package com.alvivia.battlenet.utils;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * Volley request for one back end call. The body is the SimpleResult envelope, parsed through the
 * result type it is given. A success hands the result to the listener, or the whole envelope to a
 * listener set with setResponseListener; a non-zero errcode becomes a VolleyError carrying errmsg.
 * Without an error listener, an error closes the loading dialog and shows the message.
 */
public class ApiRequest<T> extends Request<T> {

	protected static final Gson gson = new Gson();

	private Response.Listener<T> listener;
	private Response.Listener<Object> resultListener;
	private Response.ErrorListener errorListener;
	/**
	 * The default type reads the result as a plain Object, so a nested JSON object comes back as
	 * Gson's own Map type.
	 */
	private TypeToken<?> resultType = new TypeToken<SimpleResult<Object>>() {};

	public ApiRequest(int method, String url) {
		this(method, url, null);
	}

	public ApiRequest(int method, String url, Response.Listener<T> listener) {
		this(method, url, listener, null);
	}

	public ApiRequest(int method, String url, Response.Listener<T> listener, Response.ErrorListener errorListener) {
		// The error listener is not passed to Volley; deliverError below chooses between it and
		// showError.
		super(method, url, null);
		this.listener = listener;
		this.errorListener = errorListener;
	}

	public void setResponseListener(Response.Listener listener) {
		this.resultListener = listener;
	}

	public void setErrorListener(Response.ErrorListener errorListener) {
		this.errorListener = errorListener;
	}

	public void setResultType(TypeToken<?> resultType) {
		this.resultType = resultType;
	}

	public void setTypeToken(TypeToken<?> typeToken) {
		setResultType(typeToken);
	}

	protected Object parseBody(NetworkResponse response) throws Exception {
		// The charset comes from the response headers, and is UTF-8 when the headers name none.
		String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
		LogUtil.debugTagged("ApiRequest", getUrl() + " -> " + json);
		return gson.fromJson(json, resultType.getType());
	}

	@Override
	@SuppressWarnings("unchecked")
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		try {
			// The cast assumes resultType describes a SimpleResult. Anything else throws here and
			// becomes a ParseError.
			SimpleResult<Object> envelope = (SimpleResult<Object>) parseBody(response);
			// With a result listener the whole envelope is delivered, even when its errcode marks
			// a failure.
			if (resultListener != null) {
				return Response.success((T) envelope, HttpHeaderParser.parseCacheHeaders(response));
			}
			if (!envelope.isSuccess()) {
				return Response.error(new VolleyError(envelope.getErrmsg()));
			}
			Object result = envelope.getResult();
			// Gson's map is copied into a HashMap, so a listener typed as HashMap receives a
			// HashMap.
			if (result instanceof Map && !(result instanceof HashMap)) {
				result = new HashMap<Object, Object>((Map<?, ?>) result);
			}
			return Response.success((T) result, HttpHeaderParser.parseCacheHeaders(response));
		} catch (Exception e) {
			return Response.error(new ParseError(e));
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void deliverResponse(T response) {
		// The result listener takes precedence. With neither listener set, the response is
		// dropped.
		if (resultListener != null) {
			resultListener.onResponse(response);
		} else if (listener != null) {
			listener.onResponse(response);
		}
	}

	@Override
	public void deliverError(VolleyError error) {
		if (errorListener != null) {
			errorListener.onErrorResponse(error);
		} else {
			showError(error);
		}
	}

	/** What an error does when no listener takes it: closes the loading dialog and shows the message. */
	public static void showError(VolleyError error) {
		DialogUtils.dismissLoading();
		// A null message falls back to a generic network text.
		DialogUtils.showToast(error.getMessage() != null ? error.getMessage() : "网络不给力，请稍后重试");
	}
}
