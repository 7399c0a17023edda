/*
 * Immutable holder of three sign-in chat flags with value semantics: equals compares all three
 * booleans, hashCode folds them in, and toString prints them together with two fixed read-format
 * values that are not fields.
 */
package ru.telvolin.support_chat;

public final class AuthMessageSettings {
    public final boolean shouldBotIgnoreGreeting;
    public final boolean isUserPushNotificationDisabled;
    public final boolean isUserVpnEnabled;

    public AuthMessageSettings(boolean shouldBotIgnoreGreeting, boolean isUserPushNotificationDisabled, boolean isUserVpnEnabled) {
        this.shouldBotIgnoreGreeting = shouldBotIgnoreGreeting;
        this.isUserPushNotificationDisabled = isUserPushNotificationDisabled;
        this.isUserVpnEnabled = isUserVpnEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthMessageSettings)) {
            return false;
        }
        AuthMessageSettings authMessageSettings = (AuthMessageSettings) obj;
        return this.shouldBotIgnoreGreeting == authMessageSettings.shouldBotIgnoreGreeting &&
                this.isUserPushNotificationDisabled == authMessageSettings.isUserPushNotificationDisabled &&
                this.isUserVpnEnabled == authMessageSettings.isUserVpnEnabled;
    }

    @Override
    public final int hashCode() {
        // Chains HashUtil3.hashCombine from shouldBotIgnoreGreeting's hash times 31 through
        // isUserPushNotificationDisabled and the literals false and true, then adds
        // isUserVpnEnabled's hash; only the fields and fixed literals feed in.
        return Boolean.hashCode(this.isUserVpnEnabled) + HashUtil3.hashCombine(true,
                HashUtil3.hashCombine(false,
                        HashUtil3.hashCombine(this.isUserPushNotificationDisabled, Boolean.hashCode(this.shouldBotIgnoreGreeting) * 31, 31), 31
                ), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AuthMessageSettings(shouldBotIgnoreGreeting=");
        sb.append(this.shouldBotIgnoreGreeting);
        sb.append(", isUserPushNotificationDisabled=");
        sb.append(this.isUserPushNotificationDisabled);
        // These two values are fixed text, not fields, so they never differ between instances and
        // equals ignores them.
        sb.append(", shouldUseReadMessageFormatV2=false, shouldUseReadMessageFormatV3=true, isUserVpnEnabled=");
        sb.append(this.isUserVpnEnabled);
        sb.append(")");
        return sb.toString();
    }
}
