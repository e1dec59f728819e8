/*
 * Base ViewModel that gives each subclass a lazily built pair of event streams, one to show a
 * loading dialog and one to hide it.
 */
package nu.vellania.catalyst.base.viewmodel

import androidx.lifecycle.ViewModel
import nu.vellania.catalyst.base.callback.livedata.event.EventLiveData

open class BaseViewModel : ViewModel() {

    //加载状态变化
    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    /**
     * 封装一个Loading
     */
    inner class UiLoadingChange {
        //显示加载中
        val showDialog: EventLiveData<String> by lazy {
            // Carries the message text to show with the loading dialog.
            EventLiveData<String>()
        }

        //隐藏
        val dismissDialog: EventLiveData<Boolean> by lazy {
            EventLiveData<Boolean>()
        }
    }

}
