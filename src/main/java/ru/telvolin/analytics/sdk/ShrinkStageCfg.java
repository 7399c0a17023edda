/*
 * Immutable value object of four ints treated as one stage setting. Its equals, hashCode and
 * toString all use every one of the four fields.
 */
package ru.telvolin.analytics.sdk;

public final class ShrinkStageCfg {
    public final int longLength;
    public final int length;
    public final int longLengthIndex;
    public final int nestingDepth;

    /**
     * The constructor takes longLengthIndex first, then longLength, length and nestingDepth, which
     * differs from the order the fields are declared in.
     */
    public ShrinkStageCfg(int longLengthIndex, int longLength, int length, int nestingDepth) {
        this.longLengthIndex = longLengthIndex;
        this.longLength = longLength;
        this.length = length;
        this.nestingDepth = nestingDepth;
    }

    @Override
    public final int hashCode() {
        // Combines longLengthIndex, longLength, length and nestingDepth in that order through
        // HashUtils.combineHash, so any two configs equal under equals get the same hash.
        return Integer.hashCode(this.nestingDepth) + HashUtils.combineHash(this.length, HashUtils.combineHash(this.longLength, Integer.hashCode(this.longLengthIndex) * 31, 31), 31);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShrinkStageCfg)) {
            return false;
        }
        ShrinkStageCfg other2 = (ShrinkStageCfg) other;
        // Equality needs all four ints to match; a single differing field makes the configs
        // unequal.
        if (this.longLengthIndex != other2.longLengthIndex || this.longLength != other2.longLength || this.length != other2.length || this.nestingDepth != other2.nestingDepth) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "ShrinkStageCfg(longLengthIndex=" + this.longLengthIndex + ", longLength=" + this.longLength + ", length=" + this.length + ", nestingDepth=" + this.nestingDepth + ")";
    }
}
