/*
 * Background types whose declaration order doubles as the XML attribute's integer value.
 */
package ru.telvolin.design

/**
 * Возможные типы бэкграунда
 *
 */
public enum class BottomButtonContainerBackgroundType {
    NEUTRAL,
    TRANSPARENT,
    PRIMARY_ELEVATED;

    public companion object {
        /**
         * @param value - int значение attr
         */
        public fun valueOf(value: Int): BottomButtonContainerBackgroundType {
            // Unknown values fall back to NEUTRAL: 2 gives PRIMARY_ELEVATED, and 5 gives NEUTRAL.
            return BottomButtonContainerBackgroundType.values().firstOrNull { it.ordinal == value } ?: NEUTRAL
        }
    }
}
