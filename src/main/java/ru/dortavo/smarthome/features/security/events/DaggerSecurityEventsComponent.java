/*
 * Wires the security-events use cases into a component whose builder collects seven dependencies
 * and whose getters construct new use-case objects on every call. Callers obtain a Builder from
 * builder(), pass every dependency through its setters in any order, then call build(). The
 * component keeps the sensor-state, guard-state, scripts, devices and preferences-store inputs and
 * builds each use case from them when asked. No result is cached, so only the injected
 * dependencies are shared between the objects it hands out. The only state they have in common is
 * whatever the one FeaturesPreferencesStore holds.
 */
package ru.dortavo.smarthome.features.security.events;

import android.content.Context;

import dagger.internal.Preconditions;

import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.scripts.domain.ScriptsRepository;
import ru.dortavo.smarthome.features.security.events.data.ShowSecurityEventImpl;
import ru.dortavo.smarthome.features.security.events.repository.PreferencesAcknowledgedEventIdsRepository;
import ru.dortavo.smarthome.features.security.events.usecase.ClearAcknowledgedEventIds;
import ru.dortavo.smarthome.features.security.events.usecase.ClearAcknowledgedEventIdsImpl;
import ru.dortavo.smarthome.features.security.events.usecase.EventInteractor;
import ru.dortavo.smarthome.features.security.events.usecase.EventInteractorImpl;
import ru.dortavo.smarthome.features.security.events.usecase.GetAcknowledgedEventIds;
import ru.dortavo.smarthome.features.security.events.usecase.GetAcknowledgedEventIdsImpl;
import ru.dortavo.smarthome.features.security.events.usecase.GetSecurityEvents;
import ru.dortavo.smarthome.features.security.events.usecase.GetSecurityEventsImpl;
import ru.dortavo.smarthome.features.security.events.usecase.ShowSecurityEvent;
import ru.dortavo.smarthome.features.security.usecase.GetGuardState;
import ru.dortavo.smarthome.features.security.usecase.GetSecurityCheckRequestsUseCase;
import ru.dortavo.smarthome.features.security.usecase.GetSensorState;

public final class DaggerSecurityEventsComponent {
  private DaggerSecurityEventsComponent() {
  }

  /**
   * Each call starts a new, empty Builder, so separate calls never share dependencies that were
   * set on another builder.
   */
  public static SecurityEventsComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Holds the dependencies taken at build time and assembles each use case on demand. No getter
   * stores its result.
   */
  private static final class SecurityEventsComponentImpl implements SecurityEventsComponent {
    private final SecurityEventsComponentImpl securityEventsComponentImpl = this;

    private final GetSensorState getSensorState;

    private final GetGuardState getGuardState;

    private final FeaturesPreferencesStore featuresPreferencesStore;

    private final ScriptsRepository scriptsRepository;

    private final DevicesRepository devicesRepository;

    private SecurityEventsComponentImpl(Context contextParam,
        GetSecurityCheckRequestsUseCase getSecurityCheckRequestsUseCaseParam,
        GetSensorState getSensorStateParam, GetGuardState getGuardStateParam,
        ScriptsRepository scriptsRepositoryParam, DevicesRepository devicesRepositoryParam,
        FeaturesPreferencesStore featuresPreferencesStoreParam) {

      this.getSensorState = getSensorStateParam;
      this.getGuardState = getGuardStateParam;
      this.featuresPreferencesStore = featuresPreferencesStoreParam;
      this.scriptsRepository = scriptsRepositoryParam;
      this.devicesRepository = devicesRepositoryParam;
    }

    /**
     * Builds a fresh GetSecurityEventsImpl from the sensor-state and guard-state use cases held
     * since construction.
     */
    private GetSecurityEventsImpl getSecurityEventsImpl() {
      return new GetSecurityEventsImpl(getSensorState, getGuardState);
    }

    /**
     * Every caller gets its own repository object, but all of them wrap the same
     * FeaturesPreferencesStore. Acknowledged-event state therefore lives in that store and not in
     * any single repository instance.
     */
    private PreferencesAcknowledgedEventIdsRepository preferencesAcknowledgedEventIdsRepository() {
      return new PreferencesAcknowledgedEventIdsRepository(featuresPreferencesStore);
    }

    /**
     * Reads acknowledged ids through a freshly built preferences-backed repository.
     */
    private GetAcknowledgedEventIdsImpl getAcknowledgedEventIdsImpl() {
      return new GetAcknowledgedEventIdsImpl(preferencesAcknowledgedEventIdsRepository());
    }

    /**
     * Shares no repository object with the other use cases, only the store underneath it.
     */
    private ShowSecurityEventImpl showSecurityEventImpl() {
      return new ShowSecurityEventImpl(preferencesAcknowledgedEventIdsRepository());
    }

    /**
     * Combines a new acknowledged-ids repository with the scripts and devices repositories that
     * were supplied to the builder.
     */
    private EventInteractorImpl eventInteractorImpl() {
      return new EventInteractorImpl(preferencesAcknowledgedEventIdsRepository(), scriptsRepository, devicesRepository);
    }

    /**
     * Clears acknowledged ids through a new repository over the shared store.
     */
    private ClearAcknowledgedEventIdsImpl clearAcknowledgedEventIdsImpl() {
      return new ClearAcknowledgedEventIdsImpl(preferencesAcknowledgedEventIdsRepository());
    }

    /**
     * Calling this twice returns two distinct GetSecurityEventsImpl objects, each built from the
     * same sensor-state and guard-state dependencies.
     */
    @Override
    public GetSecurityEvents getGetSecurityEvents() {
      return getSecurityEventsImpl();
    }

    @Override
    public GetAcknowledgedEventIds getGetAcknowledgedEventIds() {
      return getAcknowledgedEventIdsImpl();
    }

    @Override
    public ShowSecurityEvent getShowSecurityEvent() {
      return showSecurityEventImpl();
    }

    @Override
    public EventInteractor getEventInteractor() {
      // Each call creates a new EventInteractorImpl, and with it a new preferences repository.
      return eventInteractorImpl();
    }

    @Override
    public ClearAcknowledgedEventIds getClearAcknowledgedEventIds() {
      return clearAcknowledgedEventIdsImpl();
    }
  }

  /**
   * Every field stays null until its setter runs, and build() refuses to proceed while any of them
   * is still null.
   */
  private static final class Builder implements SecurityEventsComponent.Builder {
    private Context context;

    private GetSecurityCheckRequestsUseCase getSecurityCheckRequestsUseCase;

    private GetSensorState getSensorState;

    private GetGuardState getGuardState;

    private ScriptsRepository scriptsRepository;

    private DevicesRepository devicesRepository;

    private FeaturesPreferencesStore featuresPreferencesStore;

    private Builder() {
    }

    /**
     * checkNotNull throws a NullPointerException as soon as a null is passed, so a missing
     * dependency surfaces at the setter rather than later. Calling a setter again replaces the
     * earlier value.
     */
    @Override
    public Builder context(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    /**
     * The parameter name differs from the field name, but the value is stored in
     * getSecurityCheckRequestsUseCase.
     */
    @Override
    public Builder getSecurityCheckRequests(GetSecurityCheckRequestsUseCase getSecurityCheckRequests
        ) {
      this.getSecurityCheckRequestsUseCase = Preconditions.checkNotNull(getSecurityCheckRequests);
      return this;
    }

    @Override
    public Builder getSensorState(GetSensorState getSensorState) {
      this.getSensorState = Preconditions.checkNotNull(getSensorState);
      return this;
    }

    @Override
    public Builder getGuardState(GetGuardState getGuardState) {
      this.getGuardState = Preconditions.checkNotNull(getGuardState);
      return this;
    }

    @Override
    public Builder scriptsRepository(ScriptsRepository scriptsRepository) {
      this.scriptsRepository = Preconditions.checkNotNull(scriptsRepository);
      return this;
    }

    @Override
    public Builder devicesRepository(DevicesRepository devicesRepository) {
      this.devicesRepository = Preconditions.checkNotNull(devicesRepository);
      return this;
    }

    @Override
    public Builder featuresPreferencesStore(FeaturesPreferencesStore featuresPreferencesStore) {
      this.featuresPreferencesStore = Preconditions.checkNotNull(featuresPreferencesStore);
      return this;
    }

    /**
     * The seven checks run in a fixed order, and the first unset dependency makes build() fail
     * before any component is created. A second build() call on the same builder returns another
     * component that shares the same dependency objects.
     */
    @Override
    public SecurityEventsComponent build() {
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(getSecurityCheckRequestsUseCase, GetSecurityCheckRequestsUseCase.class);
      Preconditions.checkBuilderRequirement(getSensorState, GetSensorState.class);
      Preconditions.checkBuilderRequirement(getGuardState, GetGuardState.class);
      Preconditions.checkBuilderRequirement(scriptsRepository, ScriptsRepository.class);
      Preconditions.checkBuilderRequirement(devicesRepository, DevicesRepository.class);
      Preconditions.checkBuilderRequirement(featuresPreferencesStore, FeaturesPreferencesStore.class);
      // Argument order must follow the SecurityEventsComponentImpl constructor. Context and the
      // check-requests use case come first.
      return new SecurityEventsComponentImpl(context, getSecurityCheckRequestsUseCase, getSensorState, getGuardState, scriptsRepository, devicesRepository, featuresPreferencesStore);
    }
  }
}
