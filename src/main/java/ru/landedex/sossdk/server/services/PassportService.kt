/*
 * Builds passport-recognition requests. scan uploads an image as multipart form data, and
 * recognition issues a GET for a given field id, which is embedded in the path.
 */
package ru.landedex.sossdk.server.services

import android.net.Uri
import ru.landedex.sossdk.server.requests.SdkRequest
import ru.landedex.sossdk.server.requests.Sos911
import ru.landedex.sossdk.utils.fileName

object PassportService {

    fun scan(accessToken: String, uri: Uri): SdkRequest {
        return SdkRequest(Sos911.PassportRecognition("scan"), accessToken).apply {
            httpMethod = "POST"
            // Fixed boundary string, identical to the one used by the upload builders in
            // ServiceConnectionRequestService.
            contentType = "multipart/form-data; boundary=731585a800ab43229f520cdc49452eb3"
            // The file name is taken from the Uri through the fileName extension and sent beside
            // the file part.
            setParams(mapOf("File" to uri, "FileName" to uri.fileName()))
        }
    }

    fun recognition(accessToken: String, fieldId : String): SdkRequest {
        // The slash is double-encoded so that it survives as part of a single path segment
        val path = fieldId.replace("/", "%252F")

        // Example: fieldId "a/b" gives the path "scan/a%252Fb/recognize".
        return SdkRequest(Sos911.PassportRecognition("scan/$path/recognize"), accessToken).apply {
            httpMethod = "GET"
        }
    }
}
