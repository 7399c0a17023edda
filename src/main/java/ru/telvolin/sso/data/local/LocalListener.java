package ru.telvolin.sso.data.local;

/**
 * Declares no callbacks; implementers have nothing to override from this type.
 */
public interface LocalListener {
	/** Stores one log entry. */
	void log(ru.telvolin.sso.logger.LogMessage message);
}
