package com.raltavex.edu.observer

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Shared base of the observers in this package: a block subscribed with a LifecycleOwner stays
 * registered until that owner reaches ON_DESTROY. Published values reach the live blocks on the
 * main thread, in subscription order.
 */
abstract class LifecycleEventBus<B : Any> {

    /**
     * Each subscription gets its own holder, so the same block subscribed twice is removed once
     * per owner.
     */
    private class Subscription<B>(val block: B)

    private val subscriptions = CopyOnWriteArrayList<Subscription<B>>()

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Call on the main thread, like any Lifecycle.addObserver. An owner that is already destroyed
     * registers nothing.
     */
    fun subscribe(owner: LifecycleOwner, block: B) {
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        val subscription = Subscription(block)
        subscriptions.add(subscription)
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    subscriptions.remove(subscription)
                    source.lifecycle.removeObserver(this)
                }
            }
        })
    }

    /**
     * Runs call for every live block: at once when already on the main thread, otherwise posted to
     * it. A block removed before the post runs is skipped.
     */
    protected fun dispatch(call: (B) -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(call)
        } else {
            mainHandler.post { deliver(call) }
        }
    }

    private fun deliver(call: (B) -> Unit) {
        subscriptions.forEach {
            if (subscriptions.contains(it)) {
                call(it.block)
            }
        }
    }
}
