package androidx.lifecycle

import androidx.lifecycle.request.LollitechProgressRequest

private const val PROGRESS_REQUEST_KEY = "androidx.lifecycle.request.LollitechProgressRequest"
private const val UI_KEY = "androidx.lifecycle.ViewModelUi"

/** The ViewModel's request runner, made on first use and closed with the ViewModel. */
val ViewModel.progressRequest: LollitechProgressRequest
    get() = getCloseable(PROGRESS_REQUEST_KEY)
        ?: LollitechProgressRequest().also { addCloseable(PROGRESS_REQUEST_KEY, it) }

/** Errors of this ViewModel's requests that their error handler did not take. */
val ViewModel.progressRequestErrorHandler: LiveData<Throwable>
    get() = progressRequest.errorData

/** Texts the ViewModel asks its screen to toast. */
class ViewModelUi : AutoCloseable {
    val toastEvent = MutableLiveData<String>()

    override fun close() {}
}

val ViewModel.ui: ViewModelUi
    get() = getCloseable(UI_KEY) ?: ViewModelUi().also { addCloseable(UI_KEY, it) }
