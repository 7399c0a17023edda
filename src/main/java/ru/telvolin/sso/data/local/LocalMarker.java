/*
 * Declares an empty interface; implementers gain no methods or stored state.
 */
package ru.telvolin.sso.data.local;

public interface LocalMarker {
}
