/*
 * Lifecycle observer that sets the held AutoClearedValue's value to null once its owner reaches
 * ON_DESTROY.
 */
package com.belralin.icutils.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public final class AutoClearedValue$1 implements LifecycleObserver {
    /**
     * Target whose value gets cleared; nothing in this class assigns it.
     */
    AutoClearedValue autoClearedValue;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        AutoClearedValue.setValue(this.autoClearedValue, (Object) null);
    }
}
