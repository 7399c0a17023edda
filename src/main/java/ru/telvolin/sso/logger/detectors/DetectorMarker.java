/*
 * Declares an empty interface; implementing it adds no methods or obligations.
 */
package ru.telvolin.sso.logger.detectors;

public interface DetectorMarker {
}
