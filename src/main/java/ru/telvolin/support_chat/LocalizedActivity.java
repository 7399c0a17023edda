package ru.telvolin.support_chat;

import android.app.Activity;

/**
 * The base context comes from PermissionManager2 and is attached at construction.
 */
public final class LocalizedActivity extends Activity {
    public LocalizedActivity(PermissionManager2 permissionManager2) {
        attachBaseContext(PermissionManager2.getContext(permissionManager2));
    }
}
