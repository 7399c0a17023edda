/*
 * Gathers the network layer's endpoint builders and fixed values. The two URL getters read
 * AccountGlobals.host on each call, so they follow any later change to the host. The static block
 * fills every constant once when the class loads, and setOf gives read-only sets.
 */
package ru.telvolin.sso.network;

import android.accounts.Account;

import java.util.Set;

import kotlin.collections.SetsKt;

import okhttp3.MediaType;

import org.jetbrains.annotations.NotNull;

import ru.telvolin.sso.account.AccountGlobals;

public abstract class NetworkConstants {
    
    public static final String getUuidUrl() {
        return "https://" + AccountGlobals.host + "/amserver/rest/uuid";
    }
    
    public static final String getChallengeUrl() {
        return "https://" + AccountGlobals.host + "/oauth2/idt/web/challenge";
    }
    
    @NotNull
    public static final Set<String> SSOM_SET;
    public static final String[] AUTH_PATHS;
    public static final MediaType JSON_MEDIA_TYPE;
    @NotNull
    public static final Account DEFAULT_ACCOUNT;
    
    @NotNull
    public static final Set<String> TRUSTED_HOSTS;
    
    static {
        SSOM_SET = SetsKt.setOf("ssom");
        AUTH_PATHS = new String[]{"amserver", "oauth2", "authorize"};
        MediaType.Companion companion = MediaType.Companion;
        JSON_MEDIA_TYPE = companion.get("application/json");
        // Android's Account rejects an empty name or type, so both literals must stay non-empty.
        DEFAULT_ACCOUNT = new Account("MTC", "ru.telvolin.app");
        
        
        TRUSTED_HOSTS = SetsKt.setOf("login.sso.example", "auth.partner.example", "gosuslugi.ru");
    }
}
