package ru.telvolin.support_chat;

import android.app.Activity;

/**
 * The base context comes from PermissionManager and is attached at construction.
 */
public final class LocalizedActivity extends Activity {
    public LocalizedActivity(PermissionManager permissionManager2) {
        attachBaseContext(PermissionManager.getContext(permissionManager2));
    }
}
