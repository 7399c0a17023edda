/*
 * Hands out increasing long ids from one static AtomicLong shared by every caller. The counter
 * starts at 0, so the first id returned is 1.
 */
package ru.telvolin.analytics.sdk;

import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.JvmStatic;

public final class IdGenerator {
    public static final AtomicLong counter = new AtomicLong(0);

    // Restarts from 1 shortly before the counter would overflow.
    @JvmStatic
    public static final long nextId() {
        // The limit equals Long.MAX_VALUE minus 100.
        if (counter.get() > 9223372036854775707L) {
            counter.set(1L);
            return counter.get();
        }
        return counter.incrementAndGet();
    }
}
