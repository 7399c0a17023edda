/*
 * Turns an SD-card settings state into a list of Groupie items and shows that list in the
 * recycler, hiding the empty and progress views. showContent passes the state to buildList.
 * buildList adds a status row when a status is present, then picks one section by status: capacity
 * and recording controls for a normal card, a warning and format button when formatting is needed,
 * storage-duration hints when no card is present, or a loading format button while formatting or
 * initializing. All text is resolved through the recycler's context. Each tappable item reports
 * back through the onClick callback as a ClickAction.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.sdcard

import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import ru.telvolin.design.EmptyScreen
import ru.telvolin.design.enums.BannerInfoIcon
import ru.telvolin.design.enums.BannerType
import ru.telvolin.design.models.BannerBackgroundState
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.content.ContentHandler
import ru.dortavo.smarthome.core.ui.groupie.BannerUi
import ru.dortavo.smarthome.core.ui.groupie.SecondaryTitleUI
import ru.dortavo.smarthome.core.ui.groupie.SeparatorUI
import ru.dortavo.smarthome.core.ui.groupie.SettingsDescriptionUI
import ru.dortavo.smarthome.core.ui.groupie.model.ButtonUI
import ru.dortavo.smarthome.core.ui.kit.mtscellswitchprogress.SwitchState
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.features.camera.mapSdCardRecordModeToStringRes
import ru.dortavo.smarthome.features.camera.mapSdCardStatusToStringRes
import ru.dortavo.smarthome.features.camera.domain.CameraSdCardRecordMode
import ru.dortavo.smarthome.features.camera.domain.CameraSdCardStatus
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsDataUI
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsSdCardCapacityUi
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.v2.views.CameraSettingsSwitchUi
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.info.content.CameraInfoUi
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.sdcard.state.SettingsSdCardStateUi

class CameraSettingsSdCardListContentHandler(
    override val lifecycleOwner: LifecycleOwner,
    private val adapter: GroupAdapter<*>,
    private val recycler: RecyclerView,
    private val emptyView: EmptyScreen,
    private val progressView: View,
    private val onClick: (CameraSettingsSdCardViewModel.ClickAction) -> Unit,
) : ContentHandler<SettingsSdCardStateUi> {
    /**
     * Each call rebuilds the whole list and hands it to updateAsync, so the adapter compares it
     * against the previous list rather than being cleared. The recycler is shown and the empty and
     * progress views are hidden whatever the content.
     */
    override fun showContent(isInProgress: Boolean, content: SettingsSdCardStateUi) {
        recycler.show()
        adapter.updateAsync(buildList(content))
        emptyView.hide()
        progressView.hide()
    }

    /**
     * The status row always comes first when the status is non-null. With a null status the list
     * stays empty, because the null branch below adds nothing.
     */
    private fun buildList(content: SettingsSdCardStateUi): List<Group> = buildList<Group> {
        content.sdCardStatus?.let { status ->
            add(buildSdCardStatusUI(sdCardStatus = status))
        }
        when (content.sdCardStatus) {
            CameraSdCardStatus.NORMAL -> {
                addAll(
                    buildSdCardNormalUI(
                        sdSize = content.sdSize,
                        sdFree = content.sdFree,
                        sdCardRecordMode = content.sdRecordMode,
                        sdOverrideSwitchState = content.sdOverwrite,
                        isCapacityLoading = content.isSdCardCapacityLoading
                    )
                )
            }

            // A card that needs formatting gets the warning banner plus an active format button.
            CameraSdCardStatus.NEED_FORMAT -> {
                addAll(buildSdCardFormatUI(isLoading = false))
            }

            CameraSdCardStatus.NONE -> {
                addAll(buildSdCardNoneUI())
            }

            // Both transitional states share the format section with isLoading set to true. That
            // drops the banner and shows the button in its loading state.
            CameraSdCardStatus.FORMATTING,
            CameraSdCardStatus.INITIALIZATION -> {
                addAll(buildSdCardFormatUI(isLoading = true))
            }

            null -> Unit
        }
    }

    private fun buildSdCardStatusUI(sdCardStatus: CameraSdCardStatus): Group {
        // The mapper returns a string resource id, which is then resolved against the recycler's
        // context for the right-hand text.
        val statusResId = mapSdCardStatusToStringRes(sdCardStatus = sdCardStatus)
        return CameraSettingsDataUI(
            title = getString(R.string.camera_settings_sd_card_status),
            rightText = statusResId.let(::getString),
            false,
            false,
            false,
            false,
            true,
        )
    }

    /**
     * This section is shown when no card is inserted. It holds two description paragraphs and a
     * heading, followed by one row per entry in the fixed capacity table below.
     */
    private fun buildSdCardNoneUI(): List<Group> {
        return buildList {
            add(
                SettingsDescriptionUI(text = getString(R.string.camera_settings_sd_card_status_none_description))
            )
            add(
                SettingsDescriptionUI(text = getString(R.string.camera_settings_sd_card_description))
            )
            add(
                SecondaryTitleUI(title = getString(R.string.camera_settings_sd_card_video_storage_duration_title))
            )
            // Example: the 16 GB entry yields a capacity label formatted with 16 and a duration
            // taken from the hours plural with quantity 36. Every larger card uses the days plural
            // instead.
            addAll(
                getListOfStorageInfoItems(
                    listOf(
                        SdCardStorageInfo(16, SdCardStorageInfo.DurationEntity.HOUR, 36),
                        SdCardStorageInfo(32, SdCardStorageInfo.DurationEntity.DAY, 3),
                        SdCardStorageInfo(64, SdCardStorageInfo.DurationEntity.DAY, 6),
                        SdCardStorageInfo(128, SdCardStorageInfo.DurationEntity.DAY, 12),
                        SdCardStorageInfo(256, SdCardStorageInfo.DurationEntity.DAY, 24),
                    )
                )
            )
        }
    }

    /**
     * sdSize and sdFree are forwarded as totalMb and freeMb, so they are read as megabytes. The
     * capacity row is present for every normal card. The record-mode row, the cycle-record switch,
     * its description and the format button appear only when a record mode is known.
     */
    private fun buildSdCardNormalUI(
        sdSize: Int,
        sdFree: Int,
        sdCardRecordMode: CameraSdCardRecordMode?,
        sdOverrideSwitchState: SwitchState?,
        isCapacityLoading: Boolean,
    ): List<Group> {
        return buildList {
            add(SeparatorUI(heightDp = SEPARATOR_HEIGHT))
            add(
                CameraSettingsSdCardCapacityUi(
                    isLoading = isCapacityLoading,
                    totalMb = sdSize,
                    freeMb = sdFree,
                )
            )
            if (sdCardRecordMode != null) {
                add(SeparatorUI(heightDp = SEPARATOR_HEIGHT))
                add(
                    CameraSettingsDataUI(
                        title = getString(R.string.camera_settings_sd_card_record_mode),
                        rightText = getString(mapSdCardRecordModeToStringRes(sdCardRecordMode).first),
                        false,
                        true,
                        false,
                        false,
                        true,
                        onClick = { onClick(CameraSettingsSdCardViewModel.ClickAction.RecordMode(sdCardRecordMode)) }
                    ),
                )
                add(SeparatorUI(heightDp = SEPARATOR_HEIGHT))
                add(
                    CameraSettingsSwitchUi(
                        title = getString(R.string.camera_settings_sd_card_cycle_record),
                        switchState = sdOverrideSwitchState,
                        onSwitchClicked = { _, isChecked ->
                            onClick(CameraSettingsSdCardViewModel.ClickAction.CycleRecord(isChecked))
                        }
                    ),
                )
                add(
                    SettingsDescriptionUI(
                        text = getString(R.string.camera_settings_sd_card_cycle_record_description)
                    )
                )
                // A taller gap separates the format button from the settings above it.
                add(SeparatorUI(heightDp = BUTTON_SEPARATOR_HEIGHT))
                add(formattingButton(isLoading = false))
            }
        }
    }

    /**
     * With isLoading false the section shows the warning banner and an idle button. With isLoading
     * true it shows only the button in its loading state.
     */
    private fun buildSdCardFormatUI(isLoading: Boolean): List<Group> {
        return buildList {
            if (!isLoading) {
                add(
                    BannerUi(
                        text = getString(R.string.camera_settings_sd_card_format_sd_card_description),
                        bannerType = BannerType.TERTIARY,
                        backgroundState = BannerBackgroundState.GREY,
                        icon = BannerInfoIcon.ERROR
                    )
                )
            }
            add(SeparatorUI(heightDp = BUTTON_SEPARATOR_HEIGHT))
            add(formattingButton(isLoading))
        }
    }

    /**
     * The same button is used by both the normal and format sections, and its tap always sends
     * FormatSdCard.
     */
    private fun formattingButton(isLoading: Boolean): ButtonUI {
        return ButtonUI(
            text = getString(R.string.camera_settings_sd_card_format_sd_card),
            textColorRes = R.color.text_primary,
            isLoading = isLoading,
            onClick = { onClick(CameraSettingsSdCardViewModel.ClickAction.FormatSdCard) }
        )
    }

    private fun getListOfStorageInfoItems(list: List<SdCardStorageInfo>): List<CameraInfoUi> {
        return list.map { info ->
            val capacity = recycler.context.getString(
                R.string.camera_settings_sd_card_video_storage_capacity_gb,
                info.capacityInGigabytes
            )
            // durationValue is passed twice: once as the quantity that selects the plural form,
            // and once as the format argument inserted into the text.
            val duration = recycler.context.resources.getQuantityString(
                info.durationEntity.pluralStringRes,
                info.durationValue,
                info.durationValue
            )
            CameraInfoUi(name = capacity, value = duration)
        }
    }

    private fun getString(@StringRes resourceId: Int): String {
        return recycler.context.getString(resourceId)
    }

    /**
     * Both values are passed as heightDp, so they are density-independent pixels.
     */
    private companion object {
        const val BUTTON_SEPARATOR_HEIGHT = 24
        const val SEPARATOR_HEIGHT = 8
    }

    /** How long a card of the given capacity can store video. */
    data class SdCardStorageInfo(
        val capacityInGigabytes: Int,
        val durationEntity: DurationEntity,
        val durationValue: Int,
    ) {
        /**
         * Each unit carries the plural resource that getListOfStorageInfoItems uses to word its
         * duration.
         */
        enum class DurationEntity(val pluralStringRes: Int) {
            HOUR(R.plurals.about_hours),
            DAY(R.plurals.about_days),
        }
    }
}
