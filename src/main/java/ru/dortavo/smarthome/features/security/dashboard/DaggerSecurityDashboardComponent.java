/*
 * Wires the security dashboard's objects from six values supplied by the caller. A caller obtains
 * the Builder, sets every dependency, and calls build(), which produces a
 * SecurityDashboardComponentImpl. That component keeps the directly passed objects in fields. It
 * turns the Retrofit instance into a provider chain that ends in one cached
 * SecurityLogRepositoryImpl. Each public getter assembles a new use-case object on every call.
 * Only the security log repository, and the REST API it wraps, are created once per component.
 */
package ru.dortavo.smarthome.features.security.dashboard;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.security.api.dashboard.domain.usecase.GetNowMillis;
import ru.dortavo.smarthome.features.security.dashboard.data.PreferencesLastAcknowledgedRecordMillisRepository;
import ru.dortavo.smarthome.features.security.dashboard.data.SecurityLogRepositoryImpl;
import ru.dortavo.smarthome.features.security.dashboard.data.SecurityLogRepositoryImpl_Factory;
import ru.dortavo.smarthome.features.security.dashboard.data.SecurityLogRest;
import ru.dortavo.smarthome.features.security.dashboard.domain.usecase.GetLastAcknowledgedRecordMillis;
import ru.dortavo.smarthome.features.security.dashboard.domain.usecase.GetLastAcknowledgedRecordMillisImpl;
import ru.dortavo.smarthome.features.security.dashboard.domain.usecase.GetNewSecurityLogRecordsUseCase;
import ru.dortavo.smarthome.features.security.dashboard.domain.usecase.GetNowMillisImpl;
import ru.dortavo.smarthome.features.security.dashboard.domain.usecase.GetSecurityLogRecordsUseCase;
import ru.dortavo.smarthome.features.security.dashboard.domain.usecase.SetLastAcknowledgedRecordMillis;
import ru.dortavo.smarthome.features.security.dashboard.domain.usecase.SetLastAcknowledgedRecordMillisImpl;
import ru.dortavo.smarthome.features.security.dashboard.ui.Dispatchers;
import ru.dortavo.smarthome.features.security.usecase.GetGuardState;
import ru.dortavo.smarthome.features.security.usecase.GetSensorState;

public final class DaggerSecurityDashboardComponent {
  private DaggerSecurityDashboardComponent() {
  }

  /**
   * Returns a new, empty Builder each time, so separate builds never share a half-filled state.
   */
  public static SecurityDashboardComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each setter rejects null at once with a NullPointerException. Setters may be called in any
   * order, and calling one again replaces the earlier value.
   */
  private static final class Builder implements SecurityDashboardComponent.Builder {
    private Context context;

    private GetSensorState getSensorState;

    private GetGuardState getGuardState;

    private LocationsRepository locationsRepository;

    private Retrofit retrofit;

    private FeaturesPreferencesStore featuresPreferencesStore;

    @Override
    public Builder context(Context context) {
      this.context = Preconditions.checkNotNull(context);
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
    public Builder locationsRepository(LocationsRepository repository) {
      this.locationsRepository = Preconditions.checkNotNull(repository);
      return this;
    }

    @Override
    public Builder retrofit(Retrofit retrofit) {
      this.retrofit = Preconditions.checkNotNull(retrofit);
      return this;
    }

    @Override
    public Builder featuresPreferencesStore(FeaturesPreferencesStore store) {
      this.featuresPreferencesStore = Preconditions.checkNotNull(store);
      return this;
    }

    @Override
    public SecurityDashboardComponent build() {
      // Checks run in this order, so when several values are unset the IllegalStateException names
      // the first missing one, starting with Context.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(getSensorState, GetSensorState.class);
      Preconditions.checkBuilderRequirement(getGuardState, GetGuardState.class);
      Preconditions.checkBuilderRequirement(locationsRepository, LocationsRepository.class);
      Preconditions.checkBuilderRequirement(retrofit, Retrofit.class);
      Preconditions.checkBuilderRequirement(featuresPreferencesStore, FeaturesPreferencesStore.class);
      return new SecurityDashboardComponentImpl(context, getSensorState, getGuardState, locationsRepository, retrofit, featuresPreferencesStore);
    }
  }

  /**
   * Holds the dependencies that the getters need on each call. Retrofit is reached only through
   * the provider fields that initialize fills in.
   */
  private static final class SecurityDashboardComponentImpl implements SecurityDashboardComponent {
    private final FeaturesPreferencesStore featuresPreferencesStore;

    private final GetSensorState getSensorState;

    private final GetGuardState getGuardState;

    private final LocationsRepository locationsRepository;

    private final SecurityDashboardComponentImpl securityDashboardComponentImpl = this;

    /**
     * The three provider fields below are null until initialize runs in the constructor.
     */
    private Provider<Retrofit> retrofitProvider;

    private Provider<SecurityLogRest> getLogRecordsApiProvider;

    private Provider<SecurityLogRepositoryImpl> securityLogRepositoryImplProvider;

    private SecurityDashboardComponentImpl(Context context, GetSensorState getSensorState,
        GetGuardState getGuardState, LocationsRepository locationsRepository, Retrofit retrofit,
        FeaturesPreferencesStore featuresPreferencesStore) {

      this.featuresPreferencesStore = featuresPreferencesStore;
      this.getSensorState = getSensorState;
      this.getGuardState = getGuardState;
      this.locationsRepository = locationsRepository;
      // Must run as the constructor's last step, so the provider chain exists before any getter
      // can reach securityLogRepositoryImplProvider.
      initialize(context, getSensorState, getGuardState, locationsRepository, retrofit, featuresPreferencesStore);

    }

    /**
     * Creates a new use case on every call; only the sensor and guard state objects from the
     * builder are shared.
     */
    private GetNewSecurityLogRecordsUseCase getNewSecurityLogRecordsUseCase() {
      return new GetNewSecurityLogRecordsUseCase(getSensorState, getGuardState);
    }

    private GetSecurityLogRecordsUseCase getSecurityLogRecordsUseCase() {
      // The provider is wrapped in DoubleCheck, so every use case built by this component gets the
      // same repository instance.
      return new GetSecurityLogRecordsUseCase(securityLogRepositoryImplProvider.get());
    }

    private GetSecurityLogImpl getSecurityLogImpl() {
      // Builds a new GetSecurityLogImpl with fresh sub-use-cases and a new GetNowMillisImpl. The
      // Dispatchers come from the module's static factory method.
      return new GetSecurityLogImpl(locationsRepository, getNewSecurityLogRecordsUseCase(), getSecurityLogRecordsUseCase(), SecurityDashboardComponent_Tools_DispatchersFactory.dispatchers(), new GetNowMillisImpl());
    }

    private PreferencesLastAcknowledgedRecordMillisRepository preferencesLastAcknowledgedRecordMillisRepository(
        ) {
      // A new repository is built on each call, but each one wraps the single store given to the
      // builder.
      return new PreferencesLastAcknowledgedRecordMillisRepository(featuresPreferencesStore);
    }

    private GetLastAcknowledgedRecordMillisImpl getLastAcknowledgedRecordMillisImpl() {
      // The getter and the setter below each get their own repository object over the same store
      // and the same LocationsRepository.
      return new GetLastAcknowledgedRecordMillisImpl(locationsRepository, preferencesLastAcknowledgedRecordMillisRepository());
    }

    private SetLastAcknowledgedRecordMillisImpl setLastAcknowledgedRecordMillisImpl() {
      return new SetLastAcknowledgedRecordMillisImpl(locationsRepository, preferencesLastAcknowledgedRecordMillisRepository());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Context context, final GetSensorState getSensorState,
        final GetGuardState getGuardState, final LocationsRepository locationsRepository,
        final Retrofit retrofitParam, final FeaturesPreferencesStore featuresPreferencesStore) {
      // Wraps the already-built Retrofit so it can feed a Provider chain.
      this.retrofitProvider = InstanceFactory.create(retrofitParam);
      // This factory calls Retrofit only when its get() runs, not here.
      this.getLogRecordsApiProvider = SecurityDashboardComponent_UseCases_GetLogRecordsApiFactory.create(retrofitProvider);
      // DoubleCheck memoizes: the first get() builds the API and repository, and later calls
      // return that same repository. This is why the API is created at most once per component.
      this.securityLogRepositoryImplProvider = DoubleCheck.provider(SecurityLogRepositoryImpl_Factory.create(getLogRecordsApiProvider));
    }

    @Override
    public GetSecurityLog getGetSecurityLog() {
      // Returns a new implementation on each call; callers that need one shared instance must keep
      // it themselves.
      return getSecurityLogImpl();
    }

    @Override
    public GetLastAcknowledgedRecordMillis getGetLastAcknowledgedRecordMillis() {
      return getLastAcknowledgedRecordMillisImpl();
    }

    @Override
    public SetLastAcknowledgedRecordMillis getSetLastAcknowledgedRecordMillis() {
      return setLastAcknowledgedRecordMillisImpl();
    }

    @Override
    public GetNowMillis getGetNowMillis() {
      // A new GetNowMillisImpl is built on each call.
      return new GetNowMillisImpl();
    }

    @Override
    public Dispatchers getDispatchers() {
      // Delegates to the module method each time, with null rejected by checkNotNullFromProvides.
      return SecurityDashboardComponent_Tools_DispatchersFactory.dispatchers();
    }
  }
}
