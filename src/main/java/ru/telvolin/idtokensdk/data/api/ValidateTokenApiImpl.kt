/*
 * Posts the token as a form field to one endpoint and turns the reply into TokenResponseApi using
 * the shared Gson. execute() blocks the calling thread, and every failure is logged and returned
 * as Result.failure.
 */
package ru.telvolin.idtokensdk.data.api

import android.util.Log
import com.google.gson.reflect.TypeToken
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import ru.telvolin.idtokensdk.Injector
import ru.telvolin.idtokensdk.LOG_TAG
import ru.telvolin.idtokensdk.data.api.model.TokenResponseApi

internal class ValidateTokenApiImpl(
	private val client: OkHttpClient
): ValidateTokenApi {

	override fun validateToken(token: String): Result<TokenResponseApi> {
		val requestBody = FormBody.Builder()
			.add("id_token", token)
			.build()

		val request = Request.Builder()
			.url(ENDPOINT)
			.addHeader("ContentType", "application/x-www-form-urlencoded")
			.post(requestBody)
			.build()

		return try {
			val client = client.newCall(request)
			val response = client.execute()
			// Only 200 counts as success, so even another 2xx becomes an exception carrying the
			// code, the message or NO_MESSAGE, and the body.
			if (response.code != 200) {
				throw IllegalStateException("Bad response code: (${response.code}, ${response.message.takeIf { it.isNotEmpty() } ?: "NO_MESSAGE"}) ${response.body?.string()}")
			}
			// A null body also fails, and a JSON parse error from toModel is caught by the same
			// handler.
			response.body?.string()?.let {
				Result.success(it.toModel())
			} ?: throw IllegalStateException("Body is empty")
		} catch (error: Exception) {
			Log.e(LOG_TAG, "Error on validate id_token: ${error.message}", error)
			Result.failure(error)
		}
	}

	private fun String.toModel(): TokenResponseApi {
		val type = object : TypeToken<TokenResponseApi>() {}.type
		return Injector.gson.fromJson(this, type)
	}

	/**
	 * The system property is read once, when the companion is initialized, so setting it later has
	 * no effect.
	 */
	companion object {
		// The host can be pointed elsewhere (e.g. a stand-in on this machine) with the system
		// property sso.loginHost.
		private val ENDPOINT = "https://${System.getProperty("sso.loginHost") ?: "login.provider.example"}/amserver/oauth2/idtokeninfo"
	}
}
