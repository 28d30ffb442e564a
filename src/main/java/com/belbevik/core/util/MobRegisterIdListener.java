/*
 * Callback that hands a registration id to its receiver.
 */
package com.belbevik.core.util;

public interface MobRegisterIdListener {
    void callback(String registrationId);
}
