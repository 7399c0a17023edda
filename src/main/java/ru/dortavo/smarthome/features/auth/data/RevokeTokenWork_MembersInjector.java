/*
 * Dagger members injector that fills the authRest field of a RevokeTokenWork that already exists.
 * injectMembers fetches an AuthRest from the provider on each call and writes it through
 * injectAuthRest, which assigns the field directly.
 */
package ru.dortavo.smarthome.features.auth.data;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.auth.data.remote.AuthRest;

public final class RevokeTokenWork_MembersInjector implements MembersInjector<RevokeTokenWork> {
  private final Provider<AuthRest> authRestProvider;

  public RevokeTokenWork_MembersInjector(Provider<AuthRest> authRestProvider) {
    this.authRestProvider = authRestProvider;
  }

  public static MembersInjector<RevokeTokenWork> create(Provider<AuthRest> authRestProvider) {
    return new RevokeTokenWork_MembersInjector(authRestProvider);
  }

  @Override
  public void injectMembers(RevokeTokenWork instance) {
    injectAuthRest(instance, authRestProvider.get());
  }

  /**
   * Overwrites any AuthRest already stored in the instance's field.
   */
  public static void injectAuthRest(RevokeTokenWork instance, AuthRest authRest) {
    instance.authRest = authRest;
  }
}
