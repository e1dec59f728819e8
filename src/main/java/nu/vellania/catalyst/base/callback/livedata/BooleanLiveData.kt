package nu.vellania.catalyst.base.callback.livedata

import androidx.lifecycle.MutableLiveData

/** A Boolean LiveData that reads false until it is set. */
class BooleanLiveData : MutableLiveData<Boolean>() {
    override fun getValue(): Boolean {
        return super.getValue() ?: false
    }
}
