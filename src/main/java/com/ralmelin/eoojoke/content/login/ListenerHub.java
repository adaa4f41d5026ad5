/*
 * Process-wide static registry of push event listeners; addListener skips a listener already
 * present, and notifyListeners calls onResult on every registered listener with the given object.
 */
package com.ralmelin.eoojoke.content.login;

import com.ralmelin.eoojoke.common.base.PushEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ListenerHub {

    private static List listeners = Collections.synchronizedList(new ArrayList());

    public ListenerHub() {
    }

    public static void addListener(PushEventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void notifyListeners(Object o) {
        // Holding the synchronized list's own lock while iterating makes adds and removes from
        // other threads wait until the loop ends.
        synchronized (listeners) {
            PushEventListener listener;
            // The update clause runs onResult after the body fetches the next listener, so each
            // listener is called once, in registration order.
            for (Iterator iter = listeners.iterator(); iter.hasNext(); listener.onResult(o)) {
                listener = (PushEventListener) iter.next();
            }
            return;
        }
    }

    public static void removeListener(PushEventListener listener) {
        listeners.remove(listener);
    }
}
