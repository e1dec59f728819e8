package com.obvadex.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

/**
 * A dialog whose content is a view binding; [setSize] is its width as a share of the screen.
 */
abstract class AbstractFragmentDialog<VB : ViewBinding?>(
    private val cancelable: Boolean = true,
    private val cancelOnTouchOutside: Boolean = true
) : DialogFragment() {

    private var mBinding: VB? = null

    val binding: VB
        get() = mBinding!!

    abstract fun createViewBinding(inflater: LayoutInflater): VB

    abstract fun initView()

    abstract fun isUseDataBinding(): Boolean

    open fun setSize(): Float = 0.8f

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = createViewBinding(inflater)
        isCancelable = cancelable
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(cancelOnTouchOutside)
        initView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            (resources.displayMetrics.widthPixels * setSize()).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
    }

    fun disMissDialog() {
        dismissAllowingStateLoss()
    }
}
