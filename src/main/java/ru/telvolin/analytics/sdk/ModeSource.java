/*
 * Defines five stateless marker modes, each a nested class with a single shared INSTANCE. Callers
 * can therefore compare modes by identity or by type.
 */
package ru.telvolin.analytics.sdk;

public interface ModeSource {
  /**
   * Holds no fields, so its single INSTANCE is interchangeable with any other DefaultMode.
   */
  final class DefaultMode implements ModeSource {
    public static final ModeSource.DefaultMode INSTANCE = new ModeSource.DefaultMode();
  }

  final class BackgroundMode implements ModeSource {
    public static final ModeSource.BackgroundMode INSTANCE = new ModeSource.BackgroundMode();
  }

  final class CloseMode implements ModeSource {
    public static final ModeSource.CloseMode INSTANCE = new ModeSource.CloseMode();
  }

  final class AltMode implements ModeSource {
    public static final ModeSource.AltMode INSTANCE = new ModeSource.AltMode();
  }

  final class ExpiredMode implements ModeSource {
    public static final ModeSource.ExpiredMode INSTANCE = new ModeSource.ExpiredMode();
  }
}
