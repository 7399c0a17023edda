/*
 * Gives the full ApiResult<PassportRecognizer.Data> type to recognition calls through superType.
 */
package ru.landedex.sossdk.models.documents

import com.briletec.utils.ReflectionUtils

import ru.landedex.sossdk.models.ApiResult

class PassportRecognitionTypeReference : ReflectionUtils.TypeReference<ApiResult<PassportRecognizer.Data>>()
