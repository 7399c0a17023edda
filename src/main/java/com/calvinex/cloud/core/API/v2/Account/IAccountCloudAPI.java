/*
 * Exposes token refresh and account lookups as default methods that forward to one shared
 * AccountCloudAPI instance held in def.
 */
package com.calvinex.cloud.core.API.v2.Account;

import android.util.Pair;

import org.json.JSONObject;

public interface IAccountCloudAPI  {
    AccountCloudAPI def = new AccountCloudAPI();
     default boolean refreshToken() {
        return def.refreshToken();
    }
    default Pair<Integer, JSONObject> getAccount()
    {
        return def.getAccount();
    }
    default Pair<Integer, JSONObject> getAccountCapabilities() {
        return def.getAccountCapabilities();
    }



}
