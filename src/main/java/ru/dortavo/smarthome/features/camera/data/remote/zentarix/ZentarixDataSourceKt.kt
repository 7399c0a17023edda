/*
 * Treats a network error as token-related when its code name matches one of four token constants.
 * A null error never matches.
 */
@file:JvmName("ZentarixDataSourceKt")

package ru.dortavo.smarthome.features.camera.data.remote.zentarix

import com.zentarix.sdk.network.data.error.NetworkError

val NetworkError?.isTokenExpired: Boolean
  get() {
    return this?.codeName in listOf(
      ZentarixDataSource.TOKEN_EXPIRED,
      ZentarixDataSource.TOKEN_NOT_FOUND,
      ZentarixDataSource.TOKEN_REVOKED,
      ZentarixDataSource.TOKEN_RELOGIN
    )
  }
