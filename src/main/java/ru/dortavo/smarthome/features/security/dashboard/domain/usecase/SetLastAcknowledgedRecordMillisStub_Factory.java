/*
 * Supplies SetLastAcknowledgedRecordMillisStub, which has no dependencies. create hands back the
 * single factory in InstanceHolder, built when that holder is first used, and get makes a new stub
 * on each call.
 */
package ru.dortavo.smarthome.features.security.dashboard.domain.usecase;

import dagger.internal.Factory;

public final class SetLastAcknowledgedRecordMillisStub_Factory implements Factory<SetLastAcknowledgedRecordMillisStub> {
  @Override
  public SetLastAcknowledgedRecordMillisStub get() {
    return newInstance();
  }

  public static SetLastAcknowledgedRecordMillisStub_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SetLastAcknowledgedRecordMillisStub newInstance() {
    return new SetLastAcknowledgedRecordMillisStub();
  }

  private static final class InstanceHolder {
    private static final SetLastAcknowledgedRecordMillisStub_Factory INSTANCE = new SetLastAcknowledgedRecordMillisStub_Factory();
  }
}
