/*
 * Gson-readable settings whose JSON keys come from SerializedName; default() gives useIpToms false
 * and no base URL.
 */
package ru.telvolin.sso.data

import com.google.gson.annotations.SerializedName

data class SSOConfig(
    @SerializedName("useIptoms") val useIpToms: Boolean = false,
    @SerializedName("iptomsBaseUrl") val iptomsBaseUrl: String? = null
) {
    companion object {
        fun default(): SSOConfig {
            return SSOConfig(
                useIpToms = false,
                iptomsBaseUrl = null
            )
        }
    }
}
