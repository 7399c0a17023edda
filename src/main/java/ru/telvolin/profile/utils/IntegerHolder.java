/*
 * Mutable box for a nullable Integer, so one value can be shared and updated by reference.
 */
package ru.telvolin.profile.utils;

public final class IntegerHolder {

    public Integer value;
}
