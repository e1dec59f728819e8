package nu.vellania.catalyst.base.callback.livedata.event

import androidx.lifecycle.MutableLiveData

/** LiveData for one-off UI events (show or hide the loading). */
class EventLiveData<T> : MutableLiveData<T>()
