package com.alvivia.battlenet.comment;

import com.alvivia.battlenet.AppHarness;
import com.google.gson.JsonElement;

/** Calls the stub server as another device would (topics, replies, circles). */
public final class CommentApi {

	/**
	 * Static helpers only.
	 */
	private CommentApi() {
	}

	/** Calls an endpoint as the user and returns the result; fails on an error. */
	public static JsonElement call(String path, String[] user) throws Exception {
		// user holds the user id at index 0 and the session token at index 1.
		return AppHarness.ok(path, "user_id", user[0], "session_token", user[1]);
	}
}
