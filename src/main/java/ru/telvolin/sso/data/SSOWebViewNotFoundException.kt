/*
 * Singleton exception; its stack trace is captured once, when the object is first initialized.
 */
package ru.telvolin.sso.data

object SSOWebViewNotFoundException : Exception("No WebView installed or disabled")
