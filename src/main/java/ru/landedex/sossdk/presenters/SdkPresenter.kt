/*
 * Shared base for SDK presenters, fixing BasePresenter's view type to SdkView subtypes.
 */
package ru.landedex.sossdk.presenters

import com.briletec.mvp.BasePresenter
import ru.landedex.sossdk.views.SdkView

open class SdkPresenter<T : SdkView> : BasePresenter<T>()
