/*
 * Builds Retrofit over an OkHttp client whose interceptor records each URL and returns a canned
 * 200 JSON reply. It checks that agreementConfig parses data.app_version. Both calls go to the
 * same mobile-app-config path, each with a fixed name and the release version passed unchanged.
 */
package ru.dortavo.smarthome.core.data

import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.dortavo.smarthome.RemoteConfigVersion
import ru.dortavo.smarthome.core.data.remote.rest.AppConfigRest

class AppConfigRestTest {

    @Test
    fun configVersionGoesOutAsThePlainReleaseVersionBesideTheFixedName() = runBlocking {
        val urls = mutableListOf<String>()
        // Answering from the interceptor ends the chain, so no request leaves the process. Every
        // call gets the same agreement body.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            urls += chain.request().url.toString()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("ok")
                .body("""{"id":"1","name":"agrmt_config","data":{"app_version":"3.0.0"}}""".toResponseBody("application/json".toMediaType()))
                .build()
        }.build()
        // The base URL has a path and ends in a slash, so the endpoint paths resolve under /api/.
        val rest = Retrofit.Builder().baseUrl("https://backend.example/api/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(AppConfigRest::class.java)

        // RemoteConfigVersion("2.14.2") goes out as releaseVersion=2.14.2, with no prefix or
        // reformatting.
        assertEquals("3.0.0", rest.agreementConfig(RemoteConfigVersion("2.14.2")).data?.appVersion)
        // The result is discarded; only the URL it produced is checked.
        rest.suggestionsUrl("2.14.2")
        assertEquals(
            listOf(
                "https://backend.example/api/iot-admin-panel/api/v1/admin/mobile-app-config?name=agrmt_config&releaseVersion=2.14.2",
                "https://backend.example/api/iot-admin-panel/api/v1/admin/mobile-app-config?name=entity_name_suggestions&releaseVersion=2.14.2",
            ),
            urls,
        )
    }
}
