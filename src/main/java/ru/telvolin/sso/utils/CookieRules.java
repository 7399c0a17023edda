/*
 * Lists three read-only cookie specs: one cookie name on one domain, once with no path and once
 * under /amserver, and a second name with null domain and path.
 */
package ru.telvolin.sso.utils;

import java.util.Set;

import kotlin.collections.SetsKt;

import org.jetbrains.annotations.NotNull;

public abstract class CookieRules {
    
    @NotNull
    public static final Set<SsoCookie> COOKIE_SPECS = SetsKt.setOf(new SsoCookie[] {new SsoCookie("MTSWebSSO", ".sso.example", (String)null), new SsoCookie("MTSWebSSO", ".sso.example", "/amserver"), new SsoCookie("MTSWebSSOPersistent", (String)null, (String)null)});
    
}
