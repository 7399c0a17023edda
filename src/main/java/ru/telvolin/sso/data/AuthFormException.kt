/*
 * Exception whose message joins the description and the possibly-null failing URL.
 */
package ru.telvolin.sso.data

internal class AuthFormException(
    val description: String,
    val failingUrl: String?
) : Exception("$description, failingUrl: $failingUrl")
