package ru.telvolin.sso.network;

/**
 * Declares no members; implementing it adds no obligations to the implementer.
 */
public interface NetworkMarker {
}
