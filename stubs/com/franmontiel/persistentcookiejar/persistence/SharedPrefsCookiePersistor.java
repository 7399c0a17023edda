// Stand-in for PersistentCookieJar (com.github.franmontiel:PersistentCookieJar), not served: keeps cookies in
// SharedPreferences, one entry per cookie identity.
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import okhttp3.Cookie;
import org.json.JSONException;
import org.json.JSONObject;

public class SharedPrefsCookiePersistor implements CookiePersistor {
    private final SharedPreferences sharedPreferences;

    public SharedPrefsCookiePersistor(Context context) {
        this(context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE));
    }

    public SharedPrefsCookiePersistor(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Map.Entry<String, ?> entry : sharedPreferences.getAll().entrySet()) {
            Object value = entry.getValue();
            // An entry in the library's hex format fails to parse as JSON, so decode gives null
            // and that cookie is skipped.
            Cookie cookie = value instanceof String ? decode((String) value) : null;
            if (cookie != null) cookies.add(cookie);
        }
        return cookies;
    }

    @Override
    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (Cookie cookie : cookies) editor.putString(key(cookie), encode(cookie));
        editor.commit();
    }

    @Override
    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (Cookie cookie : cookies) editor.remove(key(cookie));
        editor.commit();
    }

    @Override
    public void clear() {
        sharedPreferences.edit().clear().commit();
    }

    private static String key(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path() + "|" + cookie.name();
    }

    /**
     * Cookies are stored as JSON text in this stub, while the library stores a hex string of a
     * serialized cookie.
     */
    private static String encode(Cookie cookie) {
        try {
            return new JSONObject()
                    .put("name", cookie.name()).put("value", cookie.value())
                    .put("expiresAt", cookie.persistent() ? cookie.expiresAt() : -1L)
                    .put("domain", cookie.domain()).put("path", cookie.path())
                    .put("secure", cookie.secure()).put("httpOnly", cookie.httpOnly())
                    .put("hostOnly", cookie.hostOnly()).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Cookie decode(String text) {
        try {
            JSONObject json = new JSONObject(text);
            Cookie.Builder builder = new Cookie.Builder().name(json.getString("name")).value(json.getString("value"))
                    .path(json.getString("path"));
            long expiresAt = json.getLong("expiresAt");
            if (expiresAt != -1L) builder.expiresAt(expiresAt);
            if (json.getBoolean("hostOnly")) builder.hostOnlyDomain(json.getString("domain"));
            else builder.domain(json.getString("domain"));
            if (json.getBoolean("secure")) builder.secure();
            if (json.getBoolean("httpOnly")) builder.httpOnly();
            return builder.build();
        } catch (JSONException | IllegalArgumentException e) {
            return null;
        }
    }
}
