/*
 * Holds one process-wide Messenger in a mutable static field, which starts out null.
 */
package ru.telvolin.analytics.sdk;

import android.os.Messenger;

public final class MessengerHolder {
    public static Messenger messenger;
}
