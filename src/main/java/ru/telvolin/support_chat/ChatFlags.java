/*
 * Immutable holder of three display flags.
 */
package ru.telvolin.support_chat;

public final class ChatFlags implements ChatMarker7 {

    public final boolean isEnabled;
    public final boolean isExpanded;
    public final boolean isVisible;

    /**
     * Only the third, fourth and fifth arguments are stored, as enabled, visible and expanded
     * respectively.
     */
    public ChatFlags(final boolean isExpandedA, final boolean isExpandedB, final boolean isEnabledIn, final boolean isVisibleIn, final boolean isExpandedIn) {
        this.isEnabled = isEnabledIn;
        this.isVisible = isVisibleIn;
        this.isExpanded = isExpandedIn;
    }
}
