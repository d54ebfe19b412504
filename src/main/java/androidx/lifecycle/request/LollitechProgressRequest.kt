package androidx.lifecycle.request

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Runs a ViewModel's requests on Main in a scope of its own (like viewModelScope: cancelled
 * when the ViewModel is cleared, which closes this), one job per key: a new request with a key
 * still running cancels the older one. Requests started with progress are counted in
 * [progressData]; an error the request's handler does not take (returns false) goes to
 * [errorData].
 */
class LollitechProgressRequest : AutoCloseable {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    data class ProgressInfo(val requestCount: Int, val cancelable: Boolean)

    private val _progressData = MutableLiveData(ProgressInfo(0, true))
    val progressData: LiveData<ProgressInfo> = _progressData

    private val _errorData = MutableLiveData<Throwable>()
    val errorData: LiveData<Throwable> = _errorData

    private val jobs = HashMap<Any, Job>()
    private val progressJobs = LinkedHashSet<Job>()

    fun isRequesting(key: Any): Boolean = jobs[key]?.isActive == true

    fun requestWithProgress(
        valueLiveData: Any,
        errorHandler: (Throwable) -> Boolean = { false },
        block: suspend CoroutineScope.() -> Unit
    ): Job = request(valueLiveData, true, errorHandler, block)

    fun requestWithNoProgress(
        key: Any,
        errorHandler: (Throwable) -> Boolean = { false },
        block: suspend CoroutineScope.() -> Unit
    ): Job = request(key, false, errorHandler, block)

    private fun request(
        key: Any,
        withProgress: Boolean,
        errorHandler: (Throwable) -> Boolean,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        jobs.remove(key)?.cancel()
        val job = scope.launch(start = CoroutineStart.LAZY) {
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                if (!errorHandler(e)) _errorData.value = e
            }
        }
        jobs[key] = job
        if (withProgress) {
            progressJobs.add(job)
            _progressData.value = ProgressInfo(progressJobs.size, true)
        }
        job.invokeOnCompletion {
            if (jobs[key] === job) jobs.remove(key)
            if (progressJobs.remove(job)) {
                val info = ProgressInfo(progressJobs.size, true)
                if (Looper.myLooper() == Looper.getMainLooper()) _progressData.value = info
                else _progressData.postValue(info)
            }
        }
        job.start()
        return job
    }

    /** Cancels every request started with progress (the user dismissed the progress dialog). */
    fun cancelProgressingRequest() {
        progressJobs.toList().forEach { it.cancel() }
    }

    override fun close() {
        scope.cancel()
    }
}
