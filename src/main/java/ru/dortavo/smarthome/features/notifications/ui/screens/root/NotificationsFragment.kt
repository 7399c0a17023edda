/*
 * Shows the notifications screen: a close button, pull-to-refresh, a type chip, a period chip and
 * a paginated sticky-header list, all wired to NotificationsViewModel. The view model's state is
 * drawn through an anonymous ContentHandler as progress, content, empty or error. Type filters
 * arrive from the view model, set the counter on chipType and are written back through
 * setTypeFilter. A period set in the modal calendar goes through feedPeriodChip, which adds a
 * removable chip to the chip group, swaps the period chip's state and passes the period to the
 * view model.
 */
package ru.dortavo.smarthome.features.notifications.ui.screens.root

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.xwray.groupie.Group
import java.util.Calendar
import javax.inject.Inject
import ru.telvolin.design.CalendarUtils
import ru.telvolin.design.Chip
import ru.telvolin.design.MTSModalPage
import ru.telvolin.design.dismissMTSModalPage
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.design.model.CalendarResult
import ru.telvolin.design.model.CalendarState
import ru.telvolin.design.model.ChipInfo
import ru.telvolin.design.model.ChipSize
import ru.telvolin.design.model.ChipState
import ru.telvolin.design.model.DatePickerModel
import ru.telvolin.design.option.InactiveDays
import ru.telvolin.design.option.PeriodInfo
import ru.telvolin.design.option.SelectionVariant
import ru.telvolin.design.toChip
import ru.telvolin.design.wheel.picker.date.DateMonth
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.ContentHandler
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.widgets.stickyheaders.StickyHeadersAdapter
import ru.dortavo.smarthome.core.ui.widgets.stickyheaders.StickyHeadersLinearLayoutManager
import ru.dortavo.smarthome.core.utils.android.ScrollingTools
import ru.dortavo.smarthome.core.utils.android.context
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.FragmentNotificationBinding
import ru.dortavo.smarthome.features.notifications.NotificationsComponentHolder
import ru.dortavo.smarthome.features.notifications.ui.screens.root.calendar.NotificationsCalendarFragment
import ru.dortavo.smarthome.features.notifications.ui.screens.typefilter.TypeFilter

@Suppress("TooManyFunctions")
class NotificationsFragment : BaseFragment<NotificationsViewModel>(
    viewModelClass = NotificationsViewModel::class, layoutId = R.layout.fragment_notification
) {

    @Inject
    lateinit var analyticsEventTracker: AnalyticsEventTracker

    private val binding by viewBinding(FragmentNotificationBinding::class.java)
    /**
     * Created once per fragment instance and reused across view recreations; showContent swaps its
     * items with replaceAll.
     */
    private val adapter = StickyHeadersAdapter()

    override fun injectDependencies() = NotificationsComponentHolder.screenComponent.inject(this)

    @Suppress("LongMethod")
    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so returning to this fragment's view tracks the screen
        // again.
        viewModel.trackScreenEvent()

        with(binding) {
            ivNotificationsClose.setOnSingleClickListener { viewModel.back() }

            // Sets the refresh indicator's end target to offset 0 without scaling.
            swipe.setProgressViewEndTarget(false, 0)
            // Pull-to-refresh asks for a forced sync, unlike the error screen's retry button,
            // which calls sync() with its default arguments.
            swipe.setOnRefreshListener { viewModel.sync(force = true) }

            chipType.setOnSingleClickListener { viewModel.showTypeFilter() }
            chipPeriod.setOnSingleClickListener { showCalendar() }

            rvNotifications.adapter = adapter
            rvNotifications.layoutManager = StickyHeadersLinearLayoutManager<StickyHeadersAdapter>(requireContext())
            // Asks for the next page whenever ScrollingTools reports a pagination scroll on the
            // list.
            with(ScrollingTools) { rvNotifications.paginationScrollDetected { viewModel.loadNextPage() } }

            // Each emitted filter list updates the chip counter and is sent back to the view model
            // through feedTypeChip.
            collectOnStart(viewModel.typeFilters) { filters ->
                feedTypeChip(typeFilters = filters)
            }
            collectOnStart(viewModel.showPaginationLoading) { show ->
                pbNotificationsRv.isVisible = show
            }
            // A non-null period draws the chip and then assumes the child at index 2 is the chip
            // just added. Tapping that chip clears the filter with a sync, resets chipPeriod and
            // removes the chip. A null period only clears the filter, with setPeriodFilter's
            // default sync flag.
            collectOnStart(viewModel.periodFilter) { period ->
                if (period != null) {
                    // needSync keeps its default false here, so showing a stored period does not
                    // start a sync by itself.
                    feedPeriodChip(period)
                    chipGroupNotifications.getChildAt(
                        CHIP_GROUP_PERIOD_POSITION
                    ).setOnClickListener {
                        viewModel.setPeriodFilter(period = null, true)
                        chipPeriod.setState(ChipState.INACTIVE_MENU)
                        chipGroupNotifications.removeViewAt(CHIP_GROUP_PERIOD_POSITION)
                    }
                } else viewModel.setPeriodFilter(null)
            }
        }

        // Lifecycle comes from the fragment, content collection uses the view's lifecycle owner
        object : ContentHandler<List<Group>>, LifecycleOwner by this@NotificationsFragment {

            /**
             * Content is collected against the view lifecycle, so collection stops when the view
             * is destroyed even if the fragment lives on.
             */
            override val lifecycleOwner: LifecycleOwner
                get() = viewLifecycleOwner

            override fun showProgress() = with(binding) {
                emptyScreenNotifications.hide()
                pbNotifications.show()
            }

            /**
             * While isInProgress is true the list is left untouched and only the progress view
             * shows; items are replaced only once loading has finished.
             */
            override fun showContent(
                isInProgress: Boolean, content: List<Group>
            ) = with(binding) {
                if (isInProgress) showProgress()
                else {
                    chipGroupNotifications.show()
                    emptyScreenNotifications.hide()
                    rvNotifications.show()

                    pbNotifications.hide()
                    // Stops the pull-to-refresh spinner. The empty and error branches do the same,
                    // so every outcome of a refresh ends the spinner.
                    swipe.isRefreshing = false

                    adapter.replaceAll(content)
                }
            }

            override fun showEmpty() = with(binding) {
                // An active filter gives an empty result that keeps the chip group visible, so the
                // user can still change the filter. With no filter the screen says there are no
                // notifications and hides the chip group.
                if (viewModel.isFilterSet()) {
                    emptyScreenNotifications.image = ResourcesProvider.getDrawableRes(context, R.drawable.img_no_data)
                    emptyScreenNotifications.title = getString(R.string.notifications_empty_filter_title)
                    emptyScreenNotifications.text = getString(R.string.notifications_empty_filter_content)
                    emptyScreenNotifications.show()
                    rvNotifications.hide()
                    pbNotifications.hide()
                    swipe.isRefreshing = false
                } else {
                    emptyScreenNotifications.image = ResourcesProvider.getDrawableRes(context, R.drawable.img_no_notifications)
                    emptyScreenNotifications.title = getString(R.string.notifications_empty_title)
                    emptyScreenNotifications.text = getString(R.string.notifications_empty_content)
                    emptyScreenNotifications.show()
                    chipGroupNotifications.hide()
                    rvNotifications.hide()
                    pbNotifications.hide()
                    swipe.isRefreshing = false
                }
            }

            /**
             * Shows the shared error state and leaves the chip group as it is; the retry button
             * calls a non-forced sync.
             */
            override fun showError(error: Throwable) = with(binding) {
                emptyScreenNotifications.apply {
                    image = ResourcesProvider.getDrawableRes(context, R.drawable.ic_default_error)
                    title = getString(R.string.something_went_wrong_title)
                    text = getString(R.string.something_went_wrong_description)
                    primaryButtonText = getString(R.string.refresh)
                    primaryButton.setOnSingleClickListener {
                        viewModel.sync()
                    }
                }.show()

                rvNotifications.hide()
                pbNotifications.hide()
                swipe.isRefreshing = false
            }
        }.handle(viewModel.state)
    }

    /**
     * The calendar opens with from and to both set to now. Selection is limited to days from 1
     * January 2022 (minDay) up to today, and years from MIN_YEAR to the current year. Reset and
     * result both update the period chip with needSync = true and then close the modal page.
     */
    private fun showCalendar() {
        val currentDate = Calendar.getInstance()
        val currentDateInMillis = currentDate.timeInMillis
        val currentYear = currentDate.get(Calendar.YEAR)
        viewModel.trackEventShowCalendar()
        MTSModalPage.Builder()
            .fragment(
                NotificationsCalendarFragment.newInstance(
                    calendarState = CalendarState(
                        inactiveDays = InactiveDays.NO,
                        periodInfo = PeriodInfo.START_AND_END,
                        selectionVariant = SelectionVariant.PERIOD,
                        minYear = MIN_YEAR,
                        maxYear = currentYear,
                        from = currentDateInMillis,
                        to = currentDateInMillis,
                        minDay = with(CalendarUtils) { DatePickerModel(1, DateMonth.JANUARY, 2022).toMillis() },
                        maxDay = currentDateInMillis
                    ), onResetClick = {
                        viewModel.trackEventCalendarOnResetClick()
                        feedPeriodChip(period = null, needSync = true)
                        dismissMTSModalPage()
                    }, onResultClick = {
                        feedPeriodChip(it, needSync = true)
                        dismissMTSModalPage()
                    },
                    analyticsEventTracker
                )
            ).build().show(childFragmentManager, MTSModalPage.TAG)
    }

    /**
     * The counter is the list size: two selected types show 2, and an empty list shows 0.
     */
    private fun feedTypeChip(typeFilters: List<TypeFilter>) {
        binding.chipType.setCounter(typeFilters.size)
        viewModel.setTypeFilter(typeFilters)
    }

    /**
     * The group size comes from totalResult. At MAX_CHIP_GROUP_SIZE the old period chip at
     * CHIP_GROUP_PERIOD_POSITION is removed first, so at most one is shown. Clearing the period
     * removes the chip and marks chipPeriod inactive. Setting it replaces the chip and marks
     * chipPeriod active.
     */
    private fun feedPeriodChip(period: CalendarResult?, needSync: Boolean = false) {
        with(binding) {
            val sizeOfChipGroup = chipGroupNotifications.totalResult.size
            if (period == null) {
                chipPeriod.setState(ChipState.INACTIVE_MENU)
                if (sizeOfChipGroup == MAX_CHIP_GROUP_SIZE) chipGroupNotifications.removeViewAt(
                    CHIP_GROUP_PERIOD_POSITION
                )
            } else {
                // A to value of -1L means a single day was picked, so from fills both dates:
                // from=X, to=-1L gives a title built from X and X.
                getString(R.string.notifications_period_chip,
                    viewModel.convertDateForPeriodChip(period.from),
                    if (period.to != -1L) viewModel.convertDateForPeriodChip(period.to)
                    else viewModel.convertDateForPeriodChip(period.from)
                ).also { chipTitle ->
                    if (sizeOfChipGroup == MAX_CHIP_GROUP_SIZE) chipGroupNotifications.removeViewAt(
                        CHIP_GROUP_PERIOD_POSITION
                    )
                    // addView appends, so the new chip lands at index 2 only when two children
                    // remain after the removal above.
                    chipGroupNotifications.addView(
                        addNewChip(requireContext(), chipTitle)
                    )
                }
                chipPeriod.setState(ChipState.ACTIVE_MENU_MULTISELECT)
            }
            // Runs in both branches, so the view model gets every period change, null included.
            viewModel.setPeriodFilter(period, needSync = needSync)
        }
    }

    /**
     * Builds the removable period chip in ACTIVE_MENU_ALTERNATIVE state at medium size.
     */
    private fun addNewChip(
        context: Context,
        title: String
    ): Chip = ChipInfo(title = title, state = ChipState.ACTIVE_MENU_ALTERNATIVE).toChip(
        context, size = ChipSize.MEDIUM
    )

    private companion object {

        // Index of the removable period chip, and the child count that means it is present.
        const val CHIP_GROUP_PERIOD_POSITION = 2
        const val MAX_CHIP_GROUP_SIZE = 3
        const val MIN_YEAR = 2022
    }
}
