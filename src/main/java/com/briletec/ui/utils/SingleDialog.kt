/*
 * dismissOnAttach acts only when the implementer is a DialogFragment. It dismisses that fragment
 * when its Activity reports no dialogs under the tag built from its class.
 */
package com.briletec.ui.utils

import android.app.Activity

import androidx.fragment.app.DialogFragment

interface SingleDialog {

  fun dismissOnAttach() {
    val dialogFragment = this as? DialogFragment ?: return
    val activity = dialogFragment.context as? Activity
    if (activity != null && activity.getDialogCount(this::class.buildTag()) == 0) {
      dialogFragment.dismissAllowingStateLoss()
    }
  }

}
