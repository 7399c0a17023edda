package ru.telvolin.analytics.sdk.publicapi.api.apicontract

import android.net.Uri

/** What resolving a tracked link gave: the target link, or the reason there is none. */
public sealed class DeepLinkResult {
    public data class Success(public val link: Uri) : DeepLinkResult()
    public data class Error(public val message: String) : DeepLinkResult()
}
