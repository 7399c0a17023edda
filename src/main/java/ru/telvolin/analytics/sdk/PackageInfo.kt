package ru.telvolin.analytics.sdk

data class PackageInfo(
    val packageName: String
) {
    /**
     * Prints "PackageInfo" instead of the data class name.
     */
    override fun toString(): String = "PackageInfo(packageName=$packageName)"
}
