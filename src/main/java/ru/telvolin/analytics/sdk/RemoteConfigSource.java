package ru.telvolin.analytics.sdk;

import java.util.Map;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableSharedFlow;

import ru.telvolin.analytics.sdk.publicapi.remoteconfig.MARemoteConfigCfg;
import ru.telvolin.analytics.sdk.publicapi.remoteconfig.MARemoteConfigResult;

/**
 * Interface для провайдера удаленной конфигурации.
 */
public interface RemoteConfigSource {

    /**
     * Получить удаленную конфигурацию с указанными параметрами.
     *
     * @param params параметры запроса
     * @return MARemoteConfigResult с полученной конфигурацией
     */
    Object fetchWithParams(Map<String, String> params, Continuation<? super MARemoteConfigResult> continuation);

    /**
     * Получить удаленную конфигурацию по конкретному конфигу.
     *
     * @param cfg конфиг
     * @return MARemoteConfigResult с полученной конфигурацией
     */
    Object fetchWithConfig(MARemoteConfigCfg cfg, Continuation<? super MARemoteConfigResult> continuation);

    /**
     * Активировать конфигурацию.
     *
     * @return MARemoteConfigResult результат активации
     */
    Object activate(Continuation<? super MARemoteConfigResult> continuation);

    /**
     * Flow активной конфигурации.
     */
    MutableSharedFlow getActiveConfig();

    /**
     * Flow конфигурации по умолчанию.
     */
    MutableSharedFlow getDefaultConfig();
}
