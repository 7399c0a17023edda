package ru.telvolin.sso.network;

/**
 * Checks each URL the sign-in web view loads; RedirectValidator implements it.
 */
public interface UrlValidator {
	/** Result of checking a redirect url, or null when the url is not the redirect. */
	ru.telvolin.sso.data.ValidatorResult validate(String url);
}
