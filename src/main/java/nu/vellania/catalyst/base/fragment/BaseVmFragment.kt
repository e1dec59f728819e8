/*
 * onViewCreated builds the ViewModel and wires its loading events to showLoading and
 * dismissLoading before the subclass hooks run, so a hook may start a request at once. Each resume
 * calls onVisible, which posts lazyLoadData once per created view. onDestroyView drops any post
 * still waiting.
 */
package nu.vellania.catalyst.base.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import nu.vellania.catalyst.base.ext.getVmClazz
import nu.vellania.catalyst.base.viewmodel.BaseViewModel

/**
 * Fragment base: inflates its ViewBinding, creates its ViewModel from the second type argument, runs
 * initView, createObserver and initData once the view exists, and lazyLoadData the first time it is visible.
 */
abstract class BaseVmFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment() {

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Set back to true in onViewCreated, so a recreated view loads again on its next resume.
     */
    private var isFirst: Boolean = true

    lateinit var binding: VB

    lateinit var mViewModel: VM

    lateinit var mActivity: AppCompatActivity

    abstract fun getBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun lazyLoadData()

    abstract fun createObserver()

    abstract fun showLoading(message: String)

    abstract fun dismissLoading()

    open fun initData() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException when the host is not an AppCompatActivity.
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = getBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirst = true
        mViewModel = ViewModelProvider(this)[getVmClazz(this)]
        // Observed with the view's lifecycle, so these observers end with the view and are not
        // doubled when the view is rebuilt.
        mViewModel.loadingChange.showDialog.observe(viewLifecycleOwner) { showLoading(it) }
        mViewModel.loadingChange.dismissDialog.observe(viewLifecycleOwner) { dismissLoading() }
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    /** The first time the fragment is resumed, lazyLoadData runs once its transition is over. */
    open fun onVisible() {
        if (lifecycle.currentState == Lifecycle.State.STARTED || lifecycle.currentState == Lifecycle.State.RESUMED) {
            if (isFirst) {
                isFirst = false
                // Posted so it runs after the current resume completes; isAdded skips it if the
                // fragment was removed in between.
                handler.post { if (isAdded) lazyLoadData() }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes a still-pending lazyLoadData so it cannot run after the view is gone.
        handler.removeCallbacksAndMessages(null)
    }
}
