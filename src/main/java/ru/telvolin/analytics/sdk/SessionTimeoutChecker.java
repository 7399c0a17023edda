/*
 * Reports a session as expired when idle time, total duration or inactivity exceeds its limit,
 * with each limit multiplied by 1000. For example, lastUpdate 1000, maxIdle 30 and now 40000 gives
 * 31000 < 40000, so the session is expired. A timestamp of zero or less skips its check.
 */
package ru.telvolin.analytics.sdk;

public final class SessionTimeoutChecker {
    public static boolean isSessionExpired(SessionState sessionState, long now) {
        long lastUpdate = sessionState.lastUpdate;
        if (!(lastUpdate <= 0 || lastUpdate + (sessionState.maxIdle * 1000) >= now)) {
            return true;
        }
        long startTime = sessionState.startTime;
        // A start or last event later than now plus its limit also counts as expired.
        if ((startTime <= 0 || startTime + (sessionState.maxDuration * 1000) >= now) && startTime <= now + (sessionState.maxDuration * 1000)) {
            long lastEvent = sessionState.lastEvent;
            if (lastEvent <= 0 || lastEvent + (sessionState.maxInactivity * 1000) >= now) {
                return lastEvent > now + (sessionState.maxInactivity * 1000);
            }
            return true;
        }
        return true;
    }
}
