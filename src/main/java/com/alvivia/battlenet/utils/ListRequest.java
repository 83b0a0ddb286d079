package com.alvivia.battlenet.utils;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.reflect.TypeToken;

/**
 * Volley request for a list call: the SimpleListResult envelope (rows and total_rows) is handed
 * whole to the listener, which reads the rows and the total; a non-zero errcode is an error.
 */
public class ListRequest<T> extends ApiRequest<SimpleListResult<T>> {

	@SuppressWarnings("unchecked")
	public ListRequest(int method, String url, Response.Listener listener) {
		super(method, url, listener);
		// T is erased at run time, so Gson reads the rows as Object, and the unchecked cast below
		// relies on that.
		setResultType(new TypeToken<SimpleListResult<Object>>() {});
	}

	@Override
	@SuppressWarnings("unchecked")
	protected Response<SimpleListResult<T>> parseNetworkResponse(NetworkResponse response) {
		try {
			SimpleListResult<T> envelope = (SimpleListResult<T>) parseBody(response);
			// A well-formed envelope with a non-zero errcode reaches the error listener with
			// errmsg as the message.
			if (!envelope.isSuccess()) {
				return Response.error(new VolleyError(envelope.getErrmsg()));
			}
			return Response.success(envelope, HttpHeaderParser.parseCacheHeaders(response));
		} catch (Exception e) {
			return Response.error(new ParseError(e));
		}
	}
}
