package nu.vellania.catalyst.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import nu.vellania.catalyst.base.ext.getVmClazz
import nu.vellania.catalyst.base.viewmodel.BaseViewModel

/**
 * Activity base: inflates its ViewBinding, creates its ViewModel from the second type argument,
 * shows or hides the loading that the ViewModel asks for, then runs initView, createObserver, initData.
 */
abstract class BaseVmActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {

    lateinit var binding: VB

    lateinit var mViewModel: VM

    abstract fun getBinding(inflater: LayoutInflater): VB

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    abstract fun createObserver()

    abstract fun showLoading(message: String)

    abstract fun dismissLoading()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getBinding(layoutInflater)
        setContentView(binding.root)
        mViewModel = ViewModelProvider(this)[getVmClazz(this)]
        mViewModel.loadingChange.showDialog.observe(this) { showLoading(it) }
        mViewModel.loadingChange.dismissDialog.observe(this) { dismissLoading() }
        initView(savedInstanceState)
        createObserver()
        initData()
    }
}
