/*
 * Groups the load status of refresh, append and prepend loads.
 */
package com.zentarix.sdk.ui.compose.timeline.data

public data class LoadStates(val refresh: LoadState, val append: LoadState, val prepend: LoadState)
