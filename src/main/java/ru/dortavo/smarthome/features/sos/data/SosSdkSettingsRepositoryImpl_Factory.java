/*
 * Supplies SosSdkSettingsRepositoryImpl through its no-argument constructor and shares one
 * stateless factory.
 */
package ru.dortavo.smarthome.features.sos.data;

import dagger.internal.Factory;

public final class SosSdkSettingsRepositoryImpl_Factory implements Factory<SosSdkSettingsRepositoryImpl> {
    @Override
    public SosSdkSettingsRepositoryImpl get() {
        return newInstance();
    }

    public static SosSdkSettingsRepositoryImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SosSdkSettingsRepositoryImpl newInstance() {
        return new SosSdkSettingsRepositoryImpl();
    }

    /**
     * The JVM initializes this holder on the first create() call, so the single factory is built
     * lazily, once, without explicit locking.
     */
    private static final class InstanceHolder {
        private static final SosSdkSettingsRepositoryImpl_Factory INSTANCE = new SosSdkSettingsRepositoryImpl_Factory();
    }
}
