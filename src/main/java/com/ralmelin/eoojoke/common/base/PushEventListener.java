/*
 * Callback receiving one untyped result object; implementers cast it themselves.
 */
package com.ralmelin.eoojoke.common.base;

public interface PushEventListener {
    void onResult(Object data);
}
