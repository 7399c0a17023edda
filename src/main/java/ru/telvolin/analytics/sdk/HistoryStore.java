package ru.telvolin.analytics.sdk;

import java.util.List;

/**
 * Gives two PackageInfo lists: packages and package history.
 */
public interface HistoryStore {
    List<PackageInfo> getPackages();

    List<PackageInfo> getPackageHistory();
}
