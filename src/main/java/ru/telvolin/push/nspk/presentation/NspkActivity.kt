/*
 * Opens a payment link in a bank app the user picks. NspkActivity is started through its companion
 * intent, with the link as data. It hosts an empty container and, on its first creation only, puts
 * NspkChooserFragment there, passing the link as an argument. The fragment lists the activities
 * that can view the link, other than this app's own. A tap starts the picked app and closes the
 * activity.
 */
package ru.telvolin.push.nspk.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.sdk.PushSdkClient

/** Opens a fast-payment link (the intent's data) in the bank app the user picks. */
class NspkActivity : FragmentActivity() {

    @Inject
    lateinit var pushSdkClient: PushSdkClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SdkInjector.setupNspkComponent(this)
        SdkInjector.inject(this)
        // The container gets a generated id because a fragment transaction finds its host view by
        // id, and a FrameLayout made in code has none.
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        // The lateinit client may be left unset by injection, so it is checked before its name is
        // read for the title.
        if (::pushSdkClient.isInitialized) title = pushSdkClient.appName
        // Without a link there is nothing to pay. Since finish() returns Unit, return finish()
        // also ends onCreate here.
        val link = intent.data ?: return finish()
        // After a recreation the fragment manager restores the chooser itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(container.id, NspkChooserFragment().apply { arguments = Bundle().apply { putParcelable(KEY_LINK, link) } })
                .commit()
        }
    }

    companion object {
        const val KEY_LINK = "link"

        fun intent(context: Context, link: Uri): Intent = Intent(context, NspkActivity::class.java).setData(link)
    }
}

/** The apps that can open the payment link; the chosen one opens it and the screen closes. */
class NspkChooserFragment : Fragment() {

    @Inject
    lateinit var pushSdkClient: PushSdkClient

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): View {
        SdkInjector.inject(this)
        val context = requireContext()
        @Suppress("DEPRECATION")
        val link = requireArguments().getParcelable<Uri>(NspkActivity.KEY_LINK)
        val view = Intent(Intent.ACTION_VIEW, link)
        // This app is filtered out, so only other apps are offered; when none is left, the list is
        // simply empty.
        val apps = context.packageManager.queryIntentActivities(view, 0).filter { it.activityInfo.packageName != context.packageName }
        return ListView(context).apply {
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, apps.map { it.loadLabel(context.packageManager).toString() })
            // Labels were mapped from apps in order, so position indexes apps directly. Setting
            // the package sends the same view intent to that app alone, with no system chooser.
            setOnItemClickListener { _, _, position, _ ->
                startActivity(Intent(view).setPackage(apps[position].activityInfo.packageName))
                activity?.finish()
            }
        }
    }
}
