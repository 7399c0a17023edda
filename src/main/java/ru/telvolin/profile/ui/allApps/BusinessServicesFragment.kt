/*
 * Shows a catalog of business service apps grouped into sections, with a search field that swaps
 * the grouped list for a flat grid of matching apps. onViewCreated binds each RecyclerView child
 * of the services container, in order, to an entry of ServiceCatalog.businessAppGroups. It then
 * prepares the search grid and wires the link buttons and the search field. Typing a non-blank
 * query fills the grid's AppItemAdapter and hides the sections, and blank text brings the sections
 * back. Every tap goes through the hosting activity, and all taps except the more-services button
 * pass the current access token.
 */
package ru.telvolin.profile.ui.allApps

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.design.Search
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.profile.ProfileDependencies
import ru.telvolin.profile.R
import ru.telvolin.profile.data.model.services.ServiceAppItem
import ru.telvolin.profile.ui.allApps.adapters.GridAutofitLayoutManager
import ru.telvolin.profile.ui.allApps.adapters.SpacingItemDecoration
import ru.telvolin.profile.ui.allApps.adapters.allservices.AppItemAdapter
import ru.telvolin.profile.ui.allApps.adapters.allservices.SectionAdapter
import ru.telvolin.profile.utils.cloneInflater
import ru.telvolin.profile.utils.DimensionUtils
import ru.telvolin.profile.utils.openApp
import ru.telvolin.profile.utils.openLink
import ru.telvolin.profile.utils.setDebouncedClickListener

/**
 * Fragment for the business catalog tab; it holds no state besides the lazily resolved token
 * source.
 */
class BusinessServicesFragment : Fragment() {

    /**
     * The token source is looked up on the first tap that needs a token, not when the fragment is
     * built. getToken() is called again on every tap, so each launch gets the token current at
     * that moment.
     */
    private val accessTokenSource = lazy { ProfileDependencies.getAccessTokenSource() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the inflater that cloneInflater returns for this fragment's context,
        // rather than the one passed in.
        return requireContext().cloneInflater(inflater)
            .inflate(R.layout.mts_profile_fragment_business_services, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Forces a fresh measure and layout pass of the whole fragment view each time the fragment
        // resumes.
        requireView().requestLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup RecyclerViews
        val groupsLayout: LinearLayout = view.rootView.findViewById(R.id.services_ll)
        // i counts only RecyclerView children, so other views in the container don't shift the
        // mapping: the n-th RecyclerView gets the n-th group. If the layout holds more
        // RecyclerViews than businessAppGroups has entries, the lookup throws
        // IndexOutOfBoundsException.
        var i = 0
        groupsLayout.children.forEach { view ->
            if (view is RecyclerView) {
                val (sectionNameRes, servicesList) = ServiceCatalog.businessAppGroups[i]
                view.adapter = SectionAdapter(
                    sectionNameRes,
                    servicesList,
                    this::onAppClick,
                    itemMinHeight = DimensionUtils.dpToPxSize(75)
                )
                // Nested scrolling is turned off so each section list does not scroll on its own
                // inside the scrolling parent.
                view.isNestedScrollingEnabled = false
                i++
            }
        }

        // Setup Search RecyclerView
        view.findViewById<RecyclerView>(R.id.searchResultRecyclerView).apply {
            // The grid starts empty; onSearchTextChanged replaces its viewModels on each non-blank
            // query.
            adapter = AppItemAdapter(
                emptyList(),
                this@BusinessServicesFragment::onAppClick,
                itemMinHeight = DimensionUtils.dpToPxSize(75)
            )
            layoutManager = GridAutofitLayoutManager(context, DimensionUtils.dpToPxSize(75))
            addItemDecoration(SpacingItemDecoration(DimensionUtils.dpToPx(16)))
        }

        // Setup Clicks
        setupClickListeners(view)

        // Setup Search
        setupSearch(view)

    }

    /**
     * activity is null while the fragment is detached, and then the tap is dropped without any
     * feedback.
     */
    private fun onAppClick(app: ServiceAppItem) {
        activity?.let { activity ->
            activity.openApp(app.packageId, app.url, accessTokenSource.value.getToken())
        }
    }

    private fun setupClickListeners(view: View) {
        // MAIN LINK
        view.findViewById<View>(R.id.main_link_business).setDebouncedClickListener(
            debounceInterval = 1000L
        ) { onMainLinkClick(it) }
        // MORE TOOLS BUTTON
        view.findViewById<View>(R.id.moreServicesButton).setOnSingleClickListener { onMoreServicesClick(it) }
    }

    private fun setupSearch(view: View) {
        val search: Search = view.findViewById(R.id.searchView)
        search.setHint(view.context.getString(R.string.mts_profile_search_hint))
        search.editText.setOnFocusChangeListener { view, hasFocus ->
            onSearchFocusChanged(search, view, hasFocus)
        }
        search.setCancelButtonClickListener { clearSearch(search) }

        search.doOnSearchTextChanged { text, start, before, count ->
            onSearchTextChanged(view, text, start, before, count)
        }
    }

    /**
     * Empties the field, hides the soft keyboard and the cancel button, then drops focus. Dropping
     * focus reaches the edit field's focus listener, which restores the idle hint.
     */
    private fun clearSearch(search: Search) {
        search.editText.text?.clear()
        val imm: InputMethodManager = search.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(search.windowToken, 0)
        search.cancelButton.visibility = View.GONE
        search.clearFocus()
    }

    /**
     * Shows the active hint while the edit field has focus and the idle hint otherwise.
     */
    private fun onSearchFocusChanged(search: Search, view: View, hasFocus: Boolean) {
        if (hasFocus) {
            search.setHint(search.context.getString(R.string.mts_profile_search_active_hint))
        } else {
            search.setHint(search.context.getString(R.string.mts_profile_search_hint))
        }
    }

    /**
     * Blank text, including whitespace only, restores the grouped sections instead of showing an
     * empty grid.
     */
    private fun onSearchTextChanged(view: View, text: CharSequence?, start: Int, before: Int, count: Int) {
        if (text.isNullOrBlank()) {
            view.findViewById<View>(R.id.search_ll).visibility = View.GONE
            view.findViewById<View>(R.id.services_ll).visibility = View.VISIBLE
        } else {
            view.findViewById<View>(R.id.services_ll).visibility = View.GONE
            view.findViewById<View>(R.id.search_ll).visibility = View.VISIBLE
            val apps = view.findViewById<RecyclerView>(R.id.searchResultRecyclerView).adapter as AppItemAdapter
            val context = view.context
            val result = mutableListOf<ServiceAppItem>()
            // Each app name string is lowercased and split on spaces and line breaks, and the app
            // matches if any word starts with the lowercased query. The break keeps an app from
            // being added twice for two matching words. For example, the name "Cloud Storage" with
            // the query "St" gives the words "cloud" and "storage" and matches on "storage". The
            // query "cloud st" never matches anything, because no single word contains a space. An
            // app listed in two groups is added twice.
            ServiceCatalog.businessAppGroups.forEach {
                it.second.forEach { app ->
                    val splitText = context.getString(app.name).lowercase().split(" ", "\n")
                    if (splitText.isNotEmpty()) {
                        for (x in splitText) {
                            if (x.startsWith(text.toString().lowercase())) {
                                result.add(app)
                                break
                            }
                        }
                    }
                }
            }
            // The whole list is replaced, so notifyDataSetChanged redraws every item.
            apps.apply {
                viewModels = result
                notifyDataSetChanged()
            }
        }
    }

    private fun onMoreServicesClick(view: View) {
        activity?.let { activity ->
            val link = ServiceCatalog.businessMoreLink
            // The more-services link opens with a null token, unlike the main link and the app
            // taps.
            activity.openLink(link.url, null)
        }
    }

    private fun onMainLinkClick(view: View) {
        activity?.let { activity ->
            val link = ServiceCatalog.businessLink
            activity.openLink(link.url, accessTokenSource.value.getToken())
        }
    }
}
