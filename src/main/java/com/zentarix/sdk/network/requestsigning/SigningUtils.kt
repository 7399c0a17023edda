package com.zentarix.sdk.network.requestsigning

import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicLong

private val tick = AtomicLong(0)

/** 1, 2, 3, ... for this process: each signed request gets a new sequence number. */
internal fun monotonicTick(): Long = tick.incrementAndGet()

/** Lower-case hex SHA-1 of the UTF-8 text. */
internal fun String.sha1(): String =
    MessageDigest.getInstance("SHA-1").digest(toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
