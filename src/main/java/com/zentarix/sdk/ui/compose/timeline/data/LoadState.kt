/*
 * One load direction's status: loading, failed with its cause, or idle with an end-reached flag.
 */
package com.zentarix.sdk.ui.compose.timeline.data

public sealed class LoadState {
    public data object Loading : LoadState()

    public data class Error(val error: Throwable) : LoadState()

    public data class NotLoading(val endReached: Boolean) : LoadState()
}
