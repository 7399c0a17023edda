// Stand-in for the Zentarix network SDK core (absent): the shape every API error body shares.
package com.zentarix.sdk.network.data.common

interface ApiBaseError {
    /** The error is about the caller's credentials. */
    val isAuthError: Boolean
}
