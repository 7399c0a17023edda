/*
 * Reports the device's Android API level as a decimal string, such as "33".
 */
package ru.telvolin.support_chat;

import android.os.Build;

public abstract class BuildInfo {

    public static String getSdkVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }
}
