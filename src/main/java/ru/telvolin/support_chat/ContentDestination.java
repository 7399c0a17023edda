/*
 * Singleton ErrorType2 value whose string form is Content. Its equals accepts any
 * ContentDestination and its hash is a constant, so separate instances still compare equal.
 */
package ru.telvolin.support_chat;

public final class ContentDestination implements ErrorType2 {
        public static final ContentDestination INSTANCE = new ContentDestination();

        @Override
        public final String toString() {
            return "Content";
        }

        @Override
        public final int hashCode() {
            // A fixed hash stays consistent with an equals that ignores state.
            return 1957147740;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ContentDestination)) {
                return false;
            } else {
                ContentDestination content = (ContentDestination) other;
                return true;
            }
        }
    }
