// Stands in for com.drake.channel (the "Channel" event bus library), which the Maven registry
// does not serve: an in-process bus on a kotlinx.coroutines SharedFlow. Events carry an optional
// tag; receivers live on the main thread and stop at the owner's lifecycle event (ON_DESTROY by
// default). receiveTagLive hands tags over through LiveData, so they arrive only while the owner is
// at least STARTED (the latest one on its return).
package com.drake.channel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@PublishedApi
internal class ChannelBus(val event: Any, val tag: String?)

@PublishedApi
internal object ChannelTagEvent

@PublishedApi
internal val channelFlow = MutableSharedFlow<ChannelBus>()

private fun senderScope() = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

/** Sends [event] to every receiveEvent of its type whose tags name [tag] (or that has none, for a null tag). */
fun sendEvent(event: Any, tag: String? = null): Job =
    senderScope().launch { channelFlow.emit(ChannelBus(event, tag)) }

/** Sends a bare [tag] to every receiveTag/receiveTagLive that names it. */
fun sendTag(tag: String?): Job =
    senderScope().launch { channelFlow.emit(ChannelBus(ChannelTagEvent, tag)) }

/** A main-thread scope cancelled when this owner reaches [lifeEvent]. */
@PublishedApi
internal fun LifecycleOwner.channelScope(lifeEvent: Lifecycle.Event): CoroutineScope {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == lifeEvent) {
                source.lifecycle.removeObserver(this)
                scope.cancel()
            }
        }
    })
    return scope
}

inline fun <reified T> LifecycleOwner.receiveEvent(
    vararg tags: String? = arrayOf(),
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    noinline block: suspend CoroutineScope.(event: T) -> Unit
): Job {
    val scope = channelScope(lifeEvent)
    return scope.launch {
        channelFlow.collect {
            val event = it.event
            if (event is T && (if (tags.isEmpty()) it.tag == null else tags.contains(it.tag))) {
                block(event)
            }
        }
    }
}

fun LifecycleOwner.receiveTag(
    vararg tags: String?,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    block: suspend CoroutineScope.(tag: String) -> Unit
): Job {
    val scope = channelScope(lifeEvent)
    return scope.launch {
        channelFlow.collect {
            val tag = it.tag
            if (it.event === ChannelTagEvent && !tag.isNullOrBlank() && tags.contains(tag)) {
                block(tag)
            }
        }
    }
}

fun LifecycleOwner.receiveTagLive(
    vararg tags: String?,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    block: suspend CoroutineScope.(tag: String) -> Unit
): Job {
    val scope = channelScope(lifeEvent)
    val liveData = MutableLiveData<String>()
    liveData.observe(this) { tag -> scope.launch { block(tag) } }
    return scope.launch {
        channelFlow.collect {
            val tag = it.tag
            if (it.event === ChannelTagEvent && !tag.isNullOrBlank() && tags.contains(tag)) {
                liveData.value = tag
            }
        }
    }
}
