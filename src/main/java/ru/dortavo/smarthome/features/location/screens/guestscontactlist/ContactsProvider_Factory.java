/*
 * Supplies ContactsProvider objects by passing the Context from contextProvider to the
 * constructor. Each get() makes a new ContactsProvider, and no member-injection step follows
 * construction.
 */
package ru.dortavo.smarthome.features.location.screens.guestscontactlist;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactsProvider_Factory implements Factory<ContactsProvider> {
  private final Provider<Context> contextProvider;

  public ContactsProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContactsProvider get() {
    return newInstance(contextProvider.get());
  }

  public static ContactsProvider_Factory create(Provider<Context> contextProvider) {
    return new ContactsProvider_Factory(contextProvider);
  }

  public static ContactsProvider newInstance(Context context) {
    return new ContactsProvider(context);
  }
}
