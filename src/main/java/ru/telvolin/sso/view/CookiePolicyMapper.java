/*
 * Maps SSOCookiePolicy ordinals to case numbers: CLEAR_ALL_COOKIES to 1, CLEAR_ONLY_SSO_COOKIES to
 * 2, and any other constant stays 0. A constant missing at run time is skipped rather than failing
 * class loading.
 */
package ru.telvolin.sso.view;

import ru.telvolin.sso.data.SSOCookiePolicy;

public abstract class CookiePolicyMapper {
	public static final int[] CASE_BY_ORDINAL;

	static {
		int[] mapping = new int[SSOCookiePolicy.values().length];
		try {
			mapping[SSOCookiePolicy.CLEAR_ALL_COOKIES.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[SSOCookiePolicy.CLEAR_ONLY_SSO_COOKIES.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		CASE_BY_ORDINAL = mapping;
	}
}
