/*
 * Fills the injected fields of a LoggerFragment that already exists. injectMembers asks each of
 * three providers for a value and hands it to a setter. The view-model factory and LogsManager go
 * through BaseFragment_MembersInjector's static helpers, which set fields the base fragment holds.
 * FileLogger is written straight to the fragment's own field by injectFileLogger. Providers are
 * held rather than values, so every injectMembers call asks each provider again.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.logs;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.infra.logger.data.file.FileLogger;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;

/**
 * Implements Dagger's MembersInjector, which sets fields on an object built elsewhere instead of
 * constructing it.
 */
public final class LoggerFragment_MembersInjector implements MembersInjector<LoggerFragment> {

    private final Provider<ProviderViewModelFactory<LoggerViewModel>> viewModelFactoryProvider;
    private final Provider<LogsManager> logsManagerProvider;
    private final Provider<FileLogger> fileLoggerProvider;

    public LoggerFragment_MembersInjector(
        Provider<ProviderViewModelFactory<LoggerViewModel>> viewModelFactoryProvider,
        Provider<LogsManager> logsManagerProvider,
        Provider<FileLogger> fileLoggerProvider
    ) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.logsManagerProvider = logsManagerProvider;
        this.fileLoggerProvider = fileLoggerProvider;
    }

    public static MembersInjector<LoggerFragment> create(
        Provider<ProviderViewModelFactory<LoggerViewModel>> viewModelFactoryProvider,
        Provider<LogsManager> logsManagerProvider,
        Provider<FileLogger> fileLoggerProvider
    ) {
        return new LoggerFragment_MembersInjector(
            viewModelFactoryProvider,
            logsManagerProvider,
            fileLoggerProvider
        );
    }

    @Override
    public void injectMembers(LoggerFragment instance) {
        // Base-class fields are set first and the subclass field last; each get() runs at
        // injection time, not when this injector is created.
        BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        BaseFragment_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
        injectFileLogger(instance, fileLoggerProvider.get());
    }

    /**
     * Static, so a component holding an already-resolved FileLogger can set the field without the
     * providers. It assigns the field directly, which requires fileLogger to be visible from this
     * package.
     */
    public static void injectFileLogger(LoggerFragment instance, FileLogger fileLogger) {
        instance.fileLogger = fileLogger;
    }
}
