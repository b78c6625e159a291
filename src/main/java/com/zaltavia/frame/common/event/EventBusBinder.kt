/*
 * LazyLoadFragment calls bind with its view's lifecycle, so a fragment stays on the bus only while
 * it has a view. Every call adds one more lifecycle observer.
 */
package com.zaltavia.frame.common.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/** Registers a subscriber that has @Subscribe methods with EventBus until [owner] is destroyed. */
object EventBusBinder {
    @JvmStatic
    fun bind(subscriber: Any, owner: LifecycleOwner) {
        // EventBus throws when registering a class that has no public @Subscribe method, or when
        // registering the same object twice; these two checks avoid both cases.
        if (subscriber.javaClass.methods.none { it.isAnnotationPresent(Subscribe::class.java) }) return
        val bus = EventBus.getDefault()
        if (!bus.isRegistered(subscriber)) bus.register(subscriber)
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) bus.unregister(subscriber)
        })
    }
}
