package com.briletec.requests.callbacks

import com.briletec.requests.Request

/** Hears a request's transfer progress; mode 1 is the upload, 2 the download. */
interface RequestCallback {
    fun onProgress(request: Request, mode: Int, current: Long, total: Long) {}
}
