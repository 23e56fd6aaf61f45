/*
 * Listener for TorchMode changes, registered through CameraFlashUtility.setTorchModeCallback.
 */
package com.ellazo.clap.findphone.utils;

public interface TorchModeCallback {
    void onTorchModeChanged(TorchMode mode);
}
