package com.jalvivex.jalvivex.app.marketing;

import android.os.Bundle;

import java.util.Map;

/**
 * Unified interface to hide marketing libraries implementations and formats.
 */
public interface EventEmitter {

    /**
     * Emits "named" events (Intercom)
     *
     * @param event The event name.
     */
    void emitEvent(String event);

    /**
     * Emits "named" events with metadata (i.e. key-values) (Intercom)
     *
     * @param event    The event name.
     * @param metadata The metadata to be sent.
     */
    void emitEvent(String event, Map<String, ?> metadata);

    /**
     * Emits "named" events with metadata bundle. (Firebase analytics)
     *
     * @param event  The event name.
     * @param bundle The bundle containing metadata.
     */
    void emitEvent(String event, Bundle bundle);
}
