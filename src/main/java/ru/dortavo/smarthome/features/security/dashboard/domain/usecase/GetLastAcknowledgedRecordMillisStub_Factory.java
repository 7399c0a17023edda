/*
 * Supplies GetLastAcknowledgedRecordMillisStub to Dagger. The getter stub is built around a
 * SetLastAcknowledgedRecordMillisStub, which get takes from the stored provider on each call and
 * passes through newInstance.
 */
package ru.dortavo.smarthome.features.security.dashboard.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLastAcknowledgedRecordMillisStub_Factory implements Factory<GetLastAcknowledgedRecordMillisStub> {
  private final Provider<SetLastAcknowledgedRecordMillisStub> setLastAcknowledgedRecordMillisStubProvider;

  public GetLastAcknowledgedRecordMillisStub_Factory(
      Provider<SetLastAcknowledgedRecordMillisStub> setLastAcknowledgedRecordMillisStubProvider) {
    this.setLastAcknowledgedRecordMillisStubProvider = setLastAcknowledgedRecordMillisStubProvider;
  }

  @Override
  public GetLastAcknowledgedRecordMillisStub get() {
    // With a scoped provider, every getter stub built here shares one setter stub with anything
    // else that receives it from the graph; with an unscoped provider, each getter gets its own.
    return newInstance(setLastAcknowledgedRecordMillisStubProvider.get());
  }

  public static GetLastAcknowledgedRecordMillisStub_Factory create(
      Provider<SetLastAcknowledgedRecordMillisStub> setLastAcknowledgedRecordMillisStubProvider) {
    return new GetLastAcknowledgedRecordMillisStub_Factory(setLastAcknowledgedRecordMillisStubProvider);
  }

  public static GetLastAcknowledgedRecordMillisStub newInstance(
      SetLastAcknowledgedRecordMillisStub setLastAcknowledgedRecordMillisStub) {
    return new GetLastAcknowledgedRecordMillisStub(setLastAcknowledgedRecordMillisStub);
  }
}
