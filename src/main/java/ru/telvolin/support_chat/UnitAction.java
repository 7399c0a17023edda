/*
 * Single-method callback that takes Kotlin Unit and returns an untyped Object.
 */
package ru.telvolin.support_chat;

import kotlin.Unit;

public interface UnitAction {
    Object onUnit(Unit value);
}
