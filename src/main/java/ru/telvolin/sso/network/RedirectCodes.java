/*
 * Holds a read-only set of the status codes 301, 302, 303 and also 200.
 */
package ru.telvolin.sso.network;

import java.util.Set;

import kotlin.collections.SetsKt;

import org.jetbrains.annotations.NotNull;

public abstract class RedirectCodes {
	@NotNull
	public static final Set<Integer> REDIRECT_CODES=SetsKt.setOf(new Integer[]{302, 301, 303, 200});
}
