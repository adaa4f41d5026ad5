package com.ralmelin.eoojoke.content.data.callback;

/**
 * data may be null, as on every 1001 from a failed request.
 */
public interface DataCallback<T> {

	/**
	 * code 0 = ok, 1001 = error, 1002 = not logged in.
	 */
	public void onResult(int code, String msg, T data);
}
