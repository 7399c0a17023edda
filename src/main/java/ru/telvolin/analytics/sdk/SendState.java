/*
 * Nested implementations describe a send state. Idle and Finished are singletons with no data and
 * are compared by identity. Retrying is a value class whose equality and hash depend only on its
 * retry time.
 */
package ru.telvolin.analytics.sdk;

public interface SendState {
    public final class Idle implements SendState {
        public static final Idle INSTANCE = new Idle();
    }

    public final class Finished implements SendState {
        public static final Finished INSTANCE = new Finished();
    }

    public final class Retrying implements SendState {
        public final long sendRetryTime;

        public Retrying(long sendRetryTime) {
            this.sendRetryTime = sendRetryTime;
        }

        public final long getSendRetryTime() {
            return this.sendRetryTime;
        }

        @Override
        public final boolean equals(Object other) {
            // Two Retrying states are equal exactly when their retry times match, for example
            // Retrying(500) and another Retrying(500).
            if (this == other) {
                return true;
            }
            if (!(other instanceof Retrying)) {
                return false;
            }
            Retrying other2 = (Retrying) other;
            if (this.sendRetryTime == other2.sendRetryTime) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Matches equals by hashing only the retry time, so equal states land in the same hash
            // bucket.
            return Long.hashCode(this.sendRetryTime);
        }

        @Override
        public final String toString() {
            return "Retrying(sendRetryTime=" + this.sendRetryTime + ")";
        }
    }
}
