package nu.vellania.catalyst.base.ext

import codec.bytes.text.ApiResult
import java.lang.reflect.ParameterizedType
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nu.vellania.catalyst.base.network.AppException
import nu.vellania.catalyst.base.network.Error
import nu.vellania.catalyst.base.viewmodel.BaseViewModel

/** The ViewModel class named by the second type argument of the activity or fragment's base class. */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): Class<VM> {
    return (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VM>
}

/**
 * Runs [block] off the main thread and hands its data to [success] when the answer is a success,
 * else an [AppException] with the answer's code and message to [error].
 */
fun <T> BaseViewModel.request(
    block: suspend () -> ApiResult<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = ""
): Job = requestNoCheck(block, {
    if (it.isSucces()) success(it.responseData) else error(AppException(it.responseCode, it.responseMsg))
}, error, isShowDialog, loadingMessage)

/** Runs [call] off the main thread and hands whatever it returns to [success]; a failure goes to [error]. */
fun <T> BaseViewModel.requestNoCheck(
    call: suspend () -> T,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = ""
): Job {
    return viewModelScope.launch {
        runCatching {
            if (isShowDialog) loadingChange.showDialog.postValue(loadingMessage)
            withContext(Dispatchers.IO) { call() }
        }.onSuccess {
            loadingChange.dismissDialog.postValue(false)
            runCatching { success(it) }.onFailure { e -> error(handleException(e)) }
        }.onFailure {
            loadingChange.dismissDialog.postValue(false)
            error(handleException(it))
        }
    }
}

private fun handleException(e: Throwable): AppException = when (e) {
    is AppException -> e
    is java.net.SocketTimeoutException -> AppException(Error.TIMEOUT_ERROR, e)
    is java.io.IOException -> AppException(Error.NETWORK_ERROR, e)
    is com.google.gson.JsonParseException, is org.json.JSONException -> AppException(Error.PARSE_ERROR, e)
    else -> AppException(Error.UNKNOWN, e)
}
