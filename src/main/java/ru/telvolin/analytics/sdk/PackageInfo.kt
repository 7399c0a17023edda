package ru.telvolin.analytics.sdk

data class PackageInfo(
    val packageName: String
) {
    /**
     * Prints "PackageInfo(packageName=...)", the same text as the data class default.
     */
    override fun toString(): String = "PackageInfo(packageName=$packageName)"
}
