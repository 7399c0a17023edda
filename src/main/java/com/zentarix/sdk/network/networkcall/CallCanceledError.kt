package com.zentarix.sdk.network.networkcall

import com.zentarix.sdk.network.data.error.NetworkError

/** The call was cancelled by its owner before it completed. */
class CallCanceledError : NetworkError(null, "CALL_CANCELED", "Call canceled")
