/*
 * Three batch sizes, each carrying its count: 1, 10 or 30.
 */
package ru.telvolin.analytics.sdk;

public enum BatchSize {
    SINGLE(1),
    BASIC(10),
    LARGE(30);

    public final int size;

    BatchSize(int i) {
        this.size = i;
    }

    public final int getSize() {
        return this.size;
    }
}
