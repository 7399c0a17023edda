/*
 * Creates a new fixed pool of five threads on every invocation.
 */
package ru.telvolin.sso.account

import java.util.concurrent.Executors

internal val FixedThreadPoolProvider = { Executors.newFixedThreadPool(5) }
