package ru.telvolin.sso.network;

/**
 * Declares no members; implementing it adds no obligations to the implementer.
 */
public interface NetworkMarker {
	/** Result of checking a redirect url, or null when the url is not the redirect. */
	ru.telvolin.sso.data.ValidatorResult validate(String url);
}
