/*
 * Renders the package list as names sorted and joined with no separator, so b then a gives ab.
 */
package ru.telvolin.analytics.sdk

internal class SortedPackageList(val items: List<PackageInfo>) :
    ValueHolder<List<PackageInfo>>() {

    override fun asString(): String {
        return items.sortedBy { it.packageName }
            .fold(StringBuilder()) { builder, item ->
                builder.append(item.packageName)
            }
            .toString()
    }
}
