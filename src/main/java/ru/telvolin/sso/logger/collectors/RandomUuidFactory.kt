package ru.telvolin.sso.logger.collectors

import java.util.UUID

/**
 * Stateless singleton that produces random UUIDs.
 * Used by [InstallIdCollector] as the lazy factory for the session ID.
 */
public object RandomUuidFactory : () -> String {
    /** @return a fresh random UUID string. */
    override fun invoke(): String = UUID.randomUUID().toString()
}
