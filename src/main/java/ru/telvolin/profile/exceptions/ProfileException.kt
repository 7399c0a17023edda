package ru.telvolin.profile.exceptions

/** Base of the profile SDK's own errors. */
open class ProfileException(message: String, cause: Throwable? = null) : Exception(message, cause)
