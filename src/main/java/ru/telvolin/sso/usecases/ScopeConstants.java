/*
 * Holds the two scope strings "ssom" and "openid" in one public array.
 */
package ru.telvolin.sso.usecases;

import org.jetbrains.annotations.NotNull;

public abstract class ScopeConstants {
	@NotNull
	public static final String[] SCOPES = new String[]{"ssom", "openid"};
}
