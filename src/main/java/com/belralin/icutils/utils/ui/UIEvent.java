/*
 * Wraps a value so it is delivered once: the first getContentIfNotHandled call returns it, and
 * later calls return null.
 */
package com.belralin.icutils.utils.ui;

public final class UIEvent<T> {
    private final T content;
    private boolean hasBeenHandled;

    public UIEvent(T content) {
        this.content = content;
    }

    public final T getContentIfNotHandled() {
        if (this.hasBeenHandled) {
            return null;
        }
        this.hasBeenHandled = true;
        return this.content;
    }
}
