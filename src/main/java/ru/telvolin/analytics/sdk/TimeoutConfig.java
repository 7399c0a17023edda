/*
 * Holds fixed timing constants and name lists as static values, computed once in static
 * initializers. The outer class keeps two values in seconds. ConfigTimeout keeps one value in
 * milliseconds. BackoffDelays keeps an ordered list of three millisecond delays. ProtectedTables
 * keeps a fixed list of names.
 */
package ru.telvolin.analytics.sdk;

import java.util.List;

import kotlin.collections.CollectionsKt;
import java.util.concurrent.TimeUnit;

public final class TimeoutConfig {
    public static final long DEFAULT_TIMEOUT_SECONDS;
    public static final long MAX_AGE_SECONDS;

    public static long getDefaultTimeoutSeconds() {
        return DEFAULT_TIMEOUT_SECONDS;
    }

    public static long getMaxAgeSeconds() {
        return MAX_AGE_SECONDS;
    }

    static {
        // Converting seconds to seconds changes nothing, so this is 30. The next value, 7200, is
        // two hours.
        long seconds = TimeUnit.SECONDS.toSeconds(30);
        DEFAULT_TIMEOUT_SECONDS = seconds;
        seconds = TimeUnit.SECONDS.toSeconds(7200);
        MAX_AGE_SECONDS = seconds;
    }

    public static final class ConfigTimeout {
        public static final long TIMEOUT_MS;

        static {
            // 300 seconds becomes 300000 ms, which is five minutes. This runs only when
            // ConfigTimeout is first used.
            TIMEOUT_MS = TimeUnit.SECONDS.toMillis(300);
        }

        public static long getTimeoutMs() {
            return TIMEOUT_MS;
        }
    }

    public static final class BackoffDelays {
        public static final List<Long> DELAYS_MS;

        static {
            // The delays are 10000, 30000 and 60000 ms, in that fixed order.
            Long[] delays = new Long[3];
            delays[0] = TimeUnit.SECONDS.toMillis(10);
            delays[1] = TimeUnit.SECONDS.toMillis(30);
            delays[2] = TimeUnit.SECONDS.toMillis(60);
            DELAYS_MS = CollectionsKt.listOf(delays);
        }

        public static List getDelaysMs() {
            return DELAYS_MS;
        }
    }

    public static final class ProtectedTables {
        /**
         * Twenty-one names in a fixed order.
         */
        public static final List<String> NAMES = CollectionsKt.listOf(new String[]{"environment_params", "app_start_metrics", "ma_device_type", "ma_device_industrial_name", "ma_device_product_name", "external_dependencies", "ma_mc_cache_limit", "ma_global_counter", "ma_deleted_events", "ma_config_state", "ma_client_package_name", "unsupported_event_type", "too_long_data_params", "ma_mfid", "ma_id", "ma_sdpi_yx", "ma_cr_fn", "fingerprint_app_sep", "shortlink_url", "ma_flutter_plg_version", "ma_process_name"});

        public static List getNames() {
            return NAMES;
        }
    }
}
