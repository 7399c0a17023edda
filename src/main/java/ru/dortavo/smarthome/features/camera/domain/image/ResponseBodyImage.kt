/*
 * Image whose content is an OkHttp ResponseBody, which can be consumed only once.
 */
package ru.dortavo.smarthome.features.camera.domain.image

import okhttp3.ResponseBody

data class ResponseBodyImage(val responseBody: ResponseBody) : Image
