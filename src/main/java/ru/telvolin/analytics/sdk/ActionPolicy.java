/*
 * Three policy cases, each a member-less singleton reached through INSTANCE. Because no type
 * carries any data or behaviour, callers can tell the cases apart only by type or by identity.
 */
package ru.telvolin.analytics.sdk;

public interface ActionPolicy {
    final class SkipPolicy implements ActionPolicy {
        public static final ActionPolicy.SkipPolicy INSTANCE = new ActionPolicy.SkipPolicy();
    }

    final class ContinuePolicy implements ActionPolicy {
        public static final ActionPolicy.ContinuePolicy INSTANCE = new ActionPolicy.ContinuePolicy();
    }

    final class StopPolicy implements ActionPolicy {
        public static final ActionPolicy.StopPolicy INSTANCE = new ActionPolicy.StopPolicy();
    }
}
