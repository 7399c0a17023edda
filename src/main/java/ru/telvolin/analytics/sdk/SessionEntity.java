/*
 * Immutable session record pairing a session index with a per-device session count. It has
 * value-based equals and hashCode.
 */
package ru.telvolin.analytics.sdk;

public final class SessionEntity {
  public final int sessionIndex;

  public final long sessionCountForDevice;

  public SessionEntity() {
    this(0);
  }

  /**
   * Keeps the index and replaces only the count. For example, (3, 10) with 11 gives (3, 11).
   */
  public static SessionEntity copyWithCount(SessionEntity sessionEntity, long sessionCount) {
    return new SessionEntity(sessionEntity.sessionIndex, sessionCount);
  }

  public SessionEntity(int sessionIndex, long sessionCountForDevice) {
    this.sessionIndex = sessionIndex;
    this.sessionCountForDevice = sessionCountForDevice;
  }

  public final long getSessionCountForDevice() {
    return this.sessionCountForDevice;
  }

  // Builds an entity with default values; the argument is ignored.
  public SessionEntity(int defaultsMask) {
    this(0, 0L);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof SessionEntity)) {
      return false;
    }
    SessionEntity sessionEntity = (SessionEntity) other;
    if (this.sessionIndex != sessionEntity.sessionIndex) {
      return false;
    }
    return this.sessionCountForDevice == sessionEntity.sessionCountForDevice;
  }

  @Override
  public final int hashCode() {
    // Combines the two fields with multiplier 31. For example, index 2 and count 5 give 2*31+5 =
    // 67.
    return (Integer.hashCode(this.sessionIndex) * 31) + Long.hashCode(this.sessionCountForDevice);
  }

  @Override
  public final String toString() {
    return "SessionEntity(sessionIndex=" + this.sessionIndex + ", sessionCountForDevice=" + this.sessionCountForDevice + ")";
  }
}
