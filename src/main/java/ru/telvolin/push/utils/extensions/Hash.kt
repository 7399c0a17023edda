package ru.telvolin.push.utils.extensions

import java.security.MessageDigest

/** SHA-256 of the string's UTF-8 bytes (logs show a URL by its hash). */
fun String.hash(): ByteArray = MessageDigest.getInstance("SHA-256").digest(toByteArray())
