package ru.telvolin.sso.network.http

/** One request for [OkHttpExecutor]: only POST and PUT carry the JSON [body]. */
open class HttpRequest(
    val method: String,
    val url: String,
    val headers: Map<String, String>,
    val body: String?,
)
