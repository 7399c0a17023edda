/*
 * Creates a new single-thread executor, so its submitted tasks run one at a time.
 */
package ru.telvolin.sso.account

import java.util.concurrent.Executors

internal val SingleThreadExecutorProvider = { Executors.newSingleThreadExecutor() }
