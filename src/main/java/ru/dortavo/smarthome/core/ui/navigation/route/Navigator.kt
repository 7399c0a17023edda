/*
 * Extends the Cicerone support navigator with custom commands. applyCommand routes each custom
 * command to a private handler, and every other command goes to the base class. The handlers
 * update the inherited localStackCopy of screen keys together with the fragment back stack, whose
 * entries are named by the same keys. setupFragmentTransaction picks slide, fade or custom
 * animations and insets the incoming fragment. The base class calls it for forward and replace,
 * and the add and slide-up handlers call it directly. Dialog fragments bypass the container and
 * are shown through their own back-stacked transaction, which removes the dialog below.
 */
package ru.dortavo.smarthome.core.ui.navigation.route

import android.os.Handler
import android.os.Looper
import android.transition.Fade
import android.transition.Slide
import android.view.Gravity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.core.ui.navigation.SystemBarsOffsetHandler
import ru.dortavo.smarthome.core.ui.navigation.route.command.Add
import ru.dortavo.smarthome.core.ui.navigation.route.command.AddForResult
import ru.dortavo.smarthome.core.ui.navigation.route.command.BackToKey
import ru.dortavo.smarthome.core.ui.navigation.route.command.ForwardNotTop
import ru.dortavo.smarthome.core.ui.navigation.route.command.NewRootChainInStack
import ru.dortavo.smarthome.core.ui.navigation.route.command.ReplaceIfTop
import ru.dortavo.smarthome.core.ui.navigation.route.command.SlideUp
import ru.dortavo.smarthome.core.ui.navigation.route.command.StartForResult
import ru.terrakok.cicerone.android.support.SupportAppNavigator
import ru.terrakok.cicerone.android.support.SupportAppScreen
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.commands.Forward
import ru.terrakok.cicerone.commands.Replace
import timber.log.Timber

/**
 * The activity is used both by the base navigator and to start activities for result; containerId
 * is the view that hosts screen fragments.
 */
class Navigator(
    val activity: FragmentActivity,
    containerId: Int,
) : SupportAppNavigator(activity, containerId) {

    @Suppress("ComplexMethod")
    override fun applyCommand(command: Command) {
        // Custom commands are matched first; Forward, Replace, Back and any other command fall
        // through to Cicerone's handling.
        when (command) {
            is BackToKey -> backToKey(command)
            is ForwardNotTop -> fragmentForwardIfNotTop(command)
            is ReplaceIfTop -> fragmentReplaceIfTop(command)
            is NewRootChainInStack -> newRootChainInStack(command)
            is Add -> fragmentAdd(command)
            is SlideUp -> fragmentSlideUp(command)
            else -> super.applyCommand(command)
        }
    }

    /**
     * An empty batch is only logged. If the base implementation throws IllegalStateException, the
     * whole batch is posted to the main looper and run again after
     * PENDING_IN_PROGRESS_ERROR_RETRY_DELAY (100 ms). The retry passes through this same catch, so
     * it is posted again each time it fails.
     */
    override fun applyCommands(commands: Array<Command?>) {
        if (commands.isEmpty()) {
            Timber.e("applyCommands was called with an empty or invalid commands array.")
            return
        }
        try {
            super.applyCommands(commands)
        } catch (e: IllegalStateException) {
            Timber.e(e)
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    applyCommands(commands)
                },
                PENDING_IN_PROGRESS_ERROR_RETRY_DELAY,
            )
        }
    }

    override fun setupFragmentTransaction(
        command: Command,
        currentFragment: Fragment?,
        nextFragment: Fragment?,
        fragmentTransaction: FragmentTransaction,
    ) {
        // Every incoming fragment gets the inset listener, whatever the command, before any
        // animation is chosen.
        nextFragment?.let { insetFragmentView(it) }
        when (command) {
            is Forward -> {
                // Removing the top dialog inside this transaction keeps it from staying above the
                // new screen.
                removeLastDialogFragment(fragmentTransaction)

                (command as? StartForResult)?.animation?.let { animation ->
                    fragmentTransaction.setCustomAnimations(
                        animation.enterRes,
                        animation.exitRes,
                        animation.popEnterRes,
                        animation.popExitRes,
                    )
                    // A StartForResult with its own animation uses only those resources and skips
                    // the slide transitions below.
                    return
                }

                // Plain forward: the current screen slides out to the left in 300 ms and slides
                // back in from the left in 250 ms when the user returns.
                currentFragment?.apply {
                    exitTransition = Slide(Gravity.LEFT).apply {
                        duration = ENTER_EXIT_DURATION
                    }
                    reenterTransition = Slide(Gravity.LEFT).apply {
                        duration = REENTER_RETURN_DURATION
                    }
                }
                // The new screen enters from the right and leaves to the right on pop.
                nextFragment?.apply {
                    enterTransition = Slide(Gravity.RIGHT).apply {
                        duration = ENTER_EXIT_DURATION
                    }
                    returnTransition = Slide(Gravity.RIGHT).apply {
                        duration = REENTER_RETURN_DURATION
                    }
                }
            }

            is SlideUp -> {
                removeLastDialogFragment(fragmentTransaction)

                // The current screen fades instead of sliding, so only the new one moves.
                currentFragment?.apply {
                    exitTransition = Fade().apply {
                        duration = ENTER_EXIT_DURATION
                    }
                    reenterTransition = Fade().apply {
                        duration = REENTER_RETURN_DURATION
                    }
                }
                // The new screen rises from the bottom and drops back down on pop.
                nextFragment?.apply {
                    enterTransition = Slide(Gravity.BOTTOM).apply {
                        duration = ENTER_EXIT_DURATION
                    }
                    returnTransition = Slide(Gravity.BOTTOM).apply {
                        duration = REENTER_RETURN_DURATION
                    }
                }
            }

            is Add -> {
                // AddForResult can ask for no animation or for custom resources. A plain Add, or
                // an AddForResult with any other animation kind, gets the standard fade at 152.
                if (command is AddForResult) {
                    if (command.animation is AddForResult.Animation.None) {
                        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE)
                        return
                    }

                    (command.animation as? AddForResult.Animation.CustomAnimation)
                        ?.let { animation ->
                            fragmentTransaction.setCustomAnimations(
                                animation.enterRes,
                                animation.exitRes,
                                animation.popEnterRes,
                                animation.popExitRes,
                            )
                            return
                        }
                }

                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            }
        }
    }

    /**
     * Runs in the fragment's lifecycleScope, so it can be called before the view exists.
     */
    private fun insetFragmentView(fragment: Fragment) {
        // пропускаем "тяжелые" фрагменты, они сделают это (установят отступы) сами
        if (fragment is SystemBarsOffsetHandler) return

        fragment.lifecycleScope.launch {
            // The block runs each time the fragment reaches STARTED, when requireView succeeds,
            // and registers the listener again.
            fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                ViewCompat.setOnApplyWindowInsetsListener(fragment.requireView()) { view, insets ->
                    val safeContentHeight = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                    view.updatePadding(
                        top = safeContentHeight.top,
                        bottom = safeContentHeight.bottom,
                    )
                    // Consuming the insets stops child views from padding for the same system bars
                    // again.
                    WindowInsetsCompat.CONSUMED
                }
            }
        }
    }

    /**
     * Cuts localStackCopy so it ends at the first occurrence of the key, then pops the back stack
     * to the entry with that name and keeps it (flag 0). Example: stack [A, B, C, D] with key B
     * gives index 1 and 4 − 1 − 1 = 2 removals, leaving [A, B]. An unknown key does nothing.
     */
    private fun backToKey(command: BackToKey) {
        val commandKey = command.screenKey
        val commandKeyIndex = localStackCopy.indexOf(commandKey)
        val currentStackSize = localStackCopy.size
        if (commandKeyIndex != -1) {
            repeat(currentStackSize - commandKeyIndex - 1) {
                localStackCopy.removeLast()
            }
            fragmentManager.popBackStack(commandKey, 0)
        }
    }

    private fun fragmentForwardIfNotTop(command: ForwardNotTop) {
        val screenKey = command.screen.screenKey
        val index = localStackCopy.indexOf(screenKey)
        // Skips only when the key is on top. If the key is deeper or absent, it forwards: with [A,
        // B], forwarding B does nothing, while forwarding A pushes a second A.
        if (index != -1 && index == localStackCopy.size - 1) return
        fragmentForward(Forward(command.screen))
    }

    private fun fragmentReplaceIfTop(command: ReplaceIfTop) {
        val screenKey = command.screen.screenKey
        val index = localStackCopy.indexOf(screenKey)
        // The lastIndex check rules out an empty stack, where indexOf and lastIndex would both be
        // -1 and would otherwise match.
        if (localStackCopy.lastIndex != -1 && index == localStackCopy.lastIndex) {
            fragmentReplace(Replace(command.screen))
        } else {
            fragmentForward(Forward(command.screen))
        }
    }

    private fun newRootChainInStack(command: NewRootChainInStack) {
        // Clears the whole fragment back stack synchronously, so the forwards that follow start
        // from an empty container.
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        newChain(command.screens)
    }

    /**
     * Adds the fragment on top of the current one without removing it, so the previous view stays
     * in the container underneath.
     */
    private fun fragmentAdd(command: Add) {
        val transaction = fragmentManager.beginTransaction()
        val screen = command.screen
        val nextFragment = screen.fragment
        val currentFragment = fragmentManager.findFragmentById(containerId)

        setupFragmentTransaction(
            command,
            currentFragment,
            nextFragment,
            transaction,
        )
        if (nextFragment == null) {
            throw IllegalArgumentException("'fragment' shouldn't be null for ${screen.screenKey}")
        }
        transaction.add(containerId, nextFragment)
            .addToBackStack(screen.screenKey)
            .commit()

        // The key is appended only after commit, matching the back stack entry just named by it.
        localStackCopy.add(screen.screenKey)
    }

    /**
     * Same as fragmentAdd, but replaces the current fragment; popping the entry restores it.
     */
    private fun fragmentSlideUp(command: SlideUp) {
        val transaction = fragmentManager.beginTransaction()
        val screen = command.screen
        val nextFragment = screen.fragment
        val currentFragment = fragmentManager.findFragmentById(containerId)

        setupFragmentTransaction(
            command,
            currentFragment,
            nextFragment,
            transaction,
        )
        if (nextFragment == null) {
            throw IllegalArgumentException("'fragment' shouldn't be null for ${screen.screenKey}")
        }

        transaction.replace(containerId, nextFragment)
            .addToBackStack(screen.screenKey)
            .commit()

        localStackCopy.add(screen.screenKey)
    }

    override fun activityForward(command: Forward) {
        if (command is StartForResult) {
            // The intent is used only if some activity can resolve it. Otherwise, or when the
            // screen has no intent, the screen is opened as a fragment at 263.
            command.screen.getActivityIntent(activity)
                ?.takeIf { it.resolveActivity(activity.packageManager) != null }
                ?.also { intent ->
                    val options = createStartActivityOptions(command, intent)
                    activity.startActivityForResult(intent, command.requestCode, options)
                    return
                }
            fragmentForward(command)
        } else {
            super.activityForward(command)
        }
    }

    private fun newChain(screens: List<SupportAppScreen>) {
        // Screens are forwarded in list order, so the last one ends up on top.
        screens.forEach {
            fragmentForward(Forward(it))
        }
    }

    override fun fragmentForward(command: Forward) {
        val screen = command.screen as SupportAppScreen
        val fragment = screen.fragment
            ?: throw IllegalArgumentException(
                "Either 'params' or 'fragment' shouldn't be null for ${screen.screenKey}",
            )
        // Dialogs are shown over the current screen rather than replacing the container. This path
        // never adds the key to localStackCopy, so keyed commands never see dialogs.
        if (fragment is DialogFragment) {
            showDialogFragment(fragment, screen.screenKey)
        } else {
            super.fragmentForward(command)
        }
    }

    override fun fragmentReplace(command: Replace) {
        val screen = command.screen as SupportAppScreen
        val fragment = screen.fragment
            ?: throw IllegalArgumentException(
                "Either 'params' or 'fragment' shouldn't be null for ${screen.screenKey}",
            )
        if (fragment is DialogFragment) {
            // A dialog already on top is popped first, so null is passed as previous to avoid
            // removing it a second time.
            if (getLastBackStackFragment() is DialogFragment) fragmentManager.popBackStack()
            showDialogFragment(fragment, screen.screenKey, null)
        } else {
            super.fragmentReplace(command)
        }
    }

    /**
     * DialogFragment.show adds the dialog under the tag and commits the transaction. Because the
     * back stack entry has the same name, getLastBackStackFragment can find the dialog later.
     */
    private fun showDialogFragment(
        fragment: DialogFragment,
        tag: String,
        previous: DialogFragment? = getLastBackStackFragment() as? DialogFragment,
    ) {
        val transaction = fragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .addToBackStack(tag)
        // By default the dialog on top is removed in the same transaction, so at most one of these
        // dialogs is stacked.
        previous?.let(transaction::remove)
        fragment.show(transaction, tag)
    }

    private fun removeLastDialogFragment(transaction: FragmentTransaction) {
        // Only a dialog is removed; an ordinary fragment on top is left to the transaction's own
        // replace or add.
        getLastBackStackFragment()?.let { fragment ->
            if (fragment is DialogFragment) transaction.remove(fragment)
        }
    }

    /**
     * Looks up the fragment tagged with the name of the newest back stack entry and returns null
     * for an empty stack. fragmentAdd and fragmentSlideUp add fragments without a tag, so their
     * entries resolve only if some other fragment carries that tag.
     */
    private fun getLastBackStackFragment(): Fragment? {
        val stackSize = fragmentManager.backStackEntryCount
        if (stackSize <= 0) return null
        val entry = fragmentManager.getBackStackEntryAt(stackSize - 1)
        return fragmentManager.findFragmentByTag(entry.name)
    }

    private companion object {
        /**
         * Duration in milliseconds for enter and exit transitions.
         */
        private const val ENTER_EXIT_DURATION = 300L
        /**
         * Shorter duration, in milliseconds, for reenter and return transitions when a screen is
         * popped.
         */
        private const val REENTER_RETURN_DURATION = 250L
    }
}
