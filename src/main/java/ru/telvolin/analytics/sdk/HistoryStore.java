package ru.telvolin.analytics.sdk;

import java.util.List;

/**
 * Gives two PackageInfo2 lists: packages and package history.
 */
public interface HistoryStore {
    List<PackageInfo2> getPackages();

    List<PackageInfo2> getPackageHistory();
}
