/*
 * Binds one account row. The item's open, loading, seamless and current flags decide which
 * indicators show and whether the row reacts to taps. The repository's user record supplies the
 * alias and avatar. The phone line's bottom constraint is rewired depending on whether a second
 * text line is visible. Instances are used as (View, AccountItem) functions, so invoke just
 * delegates to bindView, and a tap passes the bound account to onClick.
 */
package ru.telvolin.sso.view.bottomdialog

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ru.telvolin.sso.R
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.data.formatMSISDN
import ru.telvolin.sso.data.repository.AccountRepository
import ru.telvolin.sso.data.repository.UserRepository
import ru.telvolin.sso.utils.ImageRequest
import ru.telvolin.sso.utils.SsoUtils
import ru.telvolin.sso.view.bottomdialog.mvp.AccountItem

/**
 * Keeps no per-row state, because every bind looks its views up again by id; one instance can
 * therefore serve every recycled row.
 */
internal class AccountItemBinder(
    private val repository: AccountRepository,
    private val onClick: (SSOAccount) -> Unit,
) : (View, AccountItem) -> Unit {

    override fun invoke(view: View, viewModel: AccountItem) {
        bindView(view, viewModel)
    }

    fun bindView(root: View,  holder: AccountItem) {
        val account = holder.account

        val tvPhone: TextView = root.findViewById(R.id.sdkSsoUserPhone)
        val profileName: TextView = root.findViewById(R.id.sdkSsoUserName)
        val errorMessage: TextView = root.findViewById(R.id.sdkSsoErrorMessage)
        // Clips the avatar's drawing to the view's outline.
        val profileAvatar: AppCompatImageView = root.findViewById<AppCompatImageView>(R.id.sdkSsoProfileAvatar).apply {
            clipToOutline = true
        }
        val progress: ProgressBar = root.findViewById(R.id.sdkSsoProgress)
        val currentSignImage: AppCompatImageView = root.findViewById(R.id.sdkSsoCurrentSignImage)
        val threeDotsView: AppCompatImageView = root.findViewById(R.id.sdkSsoThreeDots)
        val container: ConstraintLayout = root.findViewById(R.id.sdkSsoAccountItemRoot)

        // UI state
        SsoUtils.tintDrawable(progress.indeterminateDrawable, ContextCompat.getColor(root.context, R.color.sso_account_progress))
        // True while the item is open or loading; it shows the spinner and hides the three-dots
        // control.
        val isShouldHiright = when {
            holder.isOpen || holder.isLoading -> true
            else -> false
        }
        progress.isVisible = isShouldHiright
        errorMessage.isVisible = holder.isSeamless
        currentSignImage.isVisible = holder.isCurrent

        threeDotsView.isVisible = !isShouldHiright
        root.isClickable = !isShouldHiright

        // Open or loading rows get the plain normal background; all others get the selector
        // background.
        root.setBackgroundResource(
            when {
                holder.isOpen || holder.isLoading -> R.drawable.sdk_sso_shape_bg_account_normal
                else -> R.drawable.sdk_sso_selector_bg_account
            }
        )

        // Finds the stored user for this account, or creates one. The user's alias takes
        // precedence over the account name.
        val user = (repository as UserRepository).findOrCreateUser(account)

        tvPhone.text = account.formatMSISDN(root.context)
        profileName.text = user.alias ?: account.name
        // When there is no alias and the account name is null or blank, the name line is hidden,
        // and that changes the constraint chosen below.
        profileName.isVisible = !profileName.text.isNullOrBlank()

        val layoutParams = tvPhone.layoutParams as ConstraintLayout.LayoutParams
        val baseLayout = layoutParams.bottomToBottom


        // The container is cloned on every bind and both branches reconnect the phone's bottom. A
        // recycled row that no longer shows a second line must stop anchoring to the name view.
        val set = ConstraintSet().apply {
            clone(container)
            if (profileName.isVisible || errorMessage.isVisible) {
                connect(
                    tvPhone.id, ConstraintSet.BOTTOM,
                    profileName.id, ConstraintSet.TOP,
                    0
                )
            } else {
                connect(
                    tvPhone.id, ConstraintSet.BOTTOM,
                    container.id, ConstraintSet.BOTTOM,
                    0
                )
            }
        }
        set.applyTo(container)

        user.avatar?.let {
            SsoUtils.loadImage(ImageRequest(profileAvatar, it, false))
        }

        // callbacks
        root.setOnClickListener {
            // setOnClickListener makes the view clickable again, so this check is what actually
            // ignores taps while the spinner shows or the item is loading.
            if (progress.isVisible || holder.isLoading) return@setOnClickListener

            onClick(account)
        }

        // A long press reloads the avatar from the account's own avatarUrl instead of the stored
        // user avatar. Returning true consumes the event, so no click follows.
        root.setOnLongClickListener {
            account.avatarUrl?.let {
                SsoUtils.loadImage(ImageRequest(profileAvatar, it, true))
            }

            true
        }
    }
}
