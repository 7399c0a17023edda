/*
 * Checks that UpdateErrorCheckerImpl turns only a 505 ResponseError into an UpdateError. When the
 * JSON body parses, the error carries storeLink and message; when it does not parse, both are null
 * but the update is still asked for. Any other status code, and any other exception type, gives
 * null.
 */
package ru.dortavo.smarthome.features.update

import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.dortavo.smarthome.core.network.error.SmartHomeExceptions
import ru.dortavo.smarthome.features.update.domain.UpdateError
import ru.dortavo.smarthome.features.update.domain.UpdateErrorCheckerImpl

class UpdateErrorCheckerTest {

    private val checker = UpdateErrorCheckerImpl()

    @Test
    fun only505AsksForAnUpdate_withTheStoreLinkWhenTheBodyReadsAndWithoutItWhenNot() {
        val body = """{"message":"update","storeLink":"market://app"}""".toResponseBody()
        assertEquals(UpdateError("market://app", "update"), checker(SmartHomeExceptions.ResponseError(505, body)))
        assertEquals(UpdateError(null, null), checker(SmartHomeExceptions.ResponseError(505, "not json".toResponseBody())))
        assertNull(checker(SmartHomeExceptions.ResponseError(500, body)))
        assertNull(checker(IllegalStateException()))
    }
}
