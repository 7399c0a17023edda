/*
 * Checks MultipartSerializer on a map with a byte array, its file name and a text field. The byte
 * part takes its filename from the "fileName" entry, a text part carries its value after a blank
 * line, and the body ends with the closing boundary. sizeOf predicts the exact number of bytes
 * written.
 */
package com.briletec.requests

import com.briletec.requests.serializers.MultipartSerializer
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MultipartSerializerTest {
    @Test
    fun filePartsTakeTheFileNameAndTheSizeMatchesTheBody() {
        val params = mapOf("file" to byteArrayOf(1, 2, 3), "fileName" to "scan.png", "note" to "hi")
        val out = ByteArrayOutputStream()
        MultipartSerializer(out).write(params)
        // ISO-8859-1 maps each byte to one char, so the text lines up with the raw bytes.
        val text = out.toString(Charsets.ISO_8859_1.name())

        assertTrue(text.contains("name=\"file\"; filename=\"scan.png\""))
        assertTrue(text.contains("name=\"note\"\r\n\r\nhi\r\n"))
        assertTrue(text.endsWith("--${MultipartSerializer.BOUNDARY}--\r\n"))
        assertEquals(out.size().toLong(), MultipartSerializer.sizeOf(params))
    }
}
