/*
 * Wraps a non-null JSONObject as an HttpResult, kept in a field typed as Object.
 */
package ru.telvolin.sso.network.http;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class JsonResult extends HttpResult {
	public final Object body;
	
	public JsonResult(@NotNull JSONObject body) {
		this.body = body;
	}
}
