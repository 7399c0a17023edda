/*
 * Describes three title bar states: Base with optional title and subtitle and a back arrow shown
 * by default, EmptyTitle with no text, and Logo, which has no texts and no back arrow.
 */
package ru.telvolin.paysdkuikit.title

public sealed class MtsPaySdkUiKitTitleConfig(
    public val titleText: String?,
    public val subtitleText: String?,
    public val showBackArrow: Boolean,
) {
    public class Base(
        titleText: String? = null,
        subtitleText: String? = null,
        showBackArrow: Boolean = true,
    ) : MtsPaySdkUiKitTitleConfig(titleText, subtitleText, showBackArrow)

    public class EmptyTitle(
        showBackArrow: Boolean,
    ) : MtsPaySdkUiKitTitleConfig(null, null, showBackArrow)

    public data object Logo : MtsPaySdkUiKitTitleConfig(null, null, false)
}
