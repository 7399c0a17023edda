package ru.telvolin.design.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.telvolin.design.actionsheet.databinding.DesignMtsActionSheetBinding

/** Base of the action sheets: a bottom sheet with a title, a subtitle, a list and a close button. */
open class BaseDialog : BottomSheetDialogFragment() {

    private var _binding: DesignMtsActionSheetBinding? = null
    protected val binding: DesignMtsActionSheetBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DesignMtsActionSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun dismissMTSActionSheet() = dismissAllowingStateLoss()
}
