/*
 * Checks how LandeDexResponseParser turns an HTTP response into a pair whose second part is the
 * status the app acts on, for both body shapes the camera server sends. It also checks how
 * ArchiveEventsMultiSelector keeps and drops its selection across select mode. Responses are built
 * in memory, so no network is involved.
 */
package ru.dortavo.smarthome.features.camera

import com.google.gson.Gson
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.dortavo.smarthome.features.camera.data.remote.LandeDexResponseParser
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events.ArchiveEventsMultiSelector

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CameraServerRulesTest {

    /**
     * Called as a function, it returns a pair of the parsed body and a status code.
     */
    private val parse = LandeDexResponseParser(Gson())

    /**
     * Builds an in-memory OkHttp response for a fixed request URL, with the given body and an HTTP
     * status of 200 unless another is given.
     */
    private fun response(body: String, status: Int = 200): Response = Response.Builder()
        .request(Request.Builder().url("http://localhost/v11/agreements").build())
        .protocol(Protocol.HTTP_1_1)
        .code(status)
        .message("status")
        .body(body.toResponseBody())
        .build()

    @Test
    fun `camera server bodies give the status the app acts on`() {
        // In the msg/success/code shape, success true gives 200 whatever the code, and success
        // false with code 0 still gives 200. Code 403 becomes 401, 4401 is kept, and an unlisted
        // code such as 12 becomes 400.
        assertEquals(200, parse(response("""{"msg":"ok","success":true,"code":7,"data":{}}""")).second)
        assertEquals(200, parse(response("""{"msg":"ok","success":false,"code":0,"data":null}""")).second)
        assertEquals(401, parse(response("""{"msg":"denied","success":false,"code":403,"data":null}""")).second)
        assertEquals(4401, parse(response("""{"msg":"busy","success":false,"code":4401,"data":null}""")).second)
        assertEquals(400, parse(response("""{"msg":"odd","success":false,"code":12,"data":null}""")).second)
        assertEquals(200, parse(response("""{"message":"ok","success":true,"code":0,"data":{}}""")).second)
        // In the outcome shape, Success gives 200, 403 becomes 401, 404 is kept, and other values
        // such as 302 become 400.
        assertEquals(200, parse(response("""{"data":{},"outcome":"Success","message":"ok"}""")).second)
        assertEquals(401, parse(response("""{"data":null,"outcome":"403","message":"no"}""")).second)
        assertEquals(404, parse(response("""{"data":null,"outcome":"404","message":"no"}""")).second)
        assertEquals(400, parse(response("""{"data":null,"outcome":"302","message":"no"}""")).second)
    }

    @Test
    fun `server errors keep their status and unreadable bodies count as bad requests`() {
        // A 503 HTTP status wins over a body that reports success.
        assertEquals(503, parse(response("""{"msg":"ok","success":true,"code":0,"data":{}}""", 503)).second)
        // A body that is not JSON gives no parsed body and status 400.
        val (body, code) = parse(response("not json"))
        assertNull(body)
        assertEquals(400, code)
    }

    @Test
    fun `archive selection exists only in select mode, select-all holds until nothing is left, leaving clears it`() {
        val selector = ArchiveEventsMultiSelector()
        // Outside select mode no id has a chosen state, so isChosen gives null rather than false.
        assertNull(selector.isChosen(1L))
        selector.toggleMode()
        // selectAll with true chooses every listed id and sets the select-all state.
        selector.selectAll(listOf(1L, 2L), true)
        assertTrue(selector.isSelectedAllState)
        assertEquals(true, selector.isChosen(2L))
        // Select-all holds while any listed id is still chosen, and drops once the last one is
        // unselected.
        selector.unselect(2L, null, true)
        assertTrue(selector.isSelectedAllState)
        assertEquals(false, selector.isChosen(2L))
        selector.unselect(1L, null, true)
        assertFalse(selector.isSelectedAllState)
        // Leaving select mode clears the selection, so on re-entry id 1 is false rather than
        // chosen.
        selector.toggleMode()
        assertNull(selector.isChosen(1L))
        selector.toggleMode()
        assertEquals(false, selector.isChosen(1L))
    }
}
