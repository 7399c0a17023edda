package ru.telvolin.analytics.sdk;

public final class SessionTimeoutChecker {
    /**
     * max* limits are scaled by 1000 to the timestamp unit; a timestamp of 0 or less skips its
     * check. E.g. lastUpdate 1000, maxIdle 5, now 7000 gives expired.
     */
    public static boolean isSessionExpired(SessionState sessionState, long j) {
        long j2 = sessionState.lastUpdate;
        if (!(j2 <= 0 || j2 + (sessionState.maxIdle * 1000) >= j)) {
            return true;
        }
        long j3 = sessionState.startTime;
        // Also expired when startTime or lastEvent lies beyond now plus its limit.
        if ((j3 <= 0 || j3 + (sessionState.maxDuration * 1000) >= j) && j3 <= j + (sessionState.maxDuration * 1000)) {
            long j4 = sessionState.lastEvent;
            if (j4 <= 0 || j4 + (sessionState.maxInactivity * 1000) >= j) {
                return j4 > j + (sessionState.maxInactivity * 1000);
            }
            return true;
        }
        return true;
    }
}
