/*
 * Gives the full ApiResult<String> type to the scan call through superType.
 */
package ru.landedex.sossdk.models.documents

import com.briletec.utils.ReflectionUtils

import ru.landedex.sossdk.models.ApiResult

class PassportScanTypeReference : ReflectionUtils.TypeReference<ApiResult<String>>()
