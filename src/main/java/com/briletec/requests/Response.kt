package com.briletec.requests

/** A server reply that can tell by itself whether it succeeded and why not. */
interface Response {
    val isSuccess: Boolean
    val errorString: String?
}
