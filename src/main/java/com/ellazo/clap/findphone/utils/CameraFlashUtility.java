/*
 * Contract for switching the camera torch and reporting state changes; switching may throw camera2
 * CameraAccessException.
 */
package com.ellazo.clap.findphone.utils;

import android.hardware.camera2.CameraAccessException;

public interface CameraFlashUtility {
    boolean isFlashOn();

    void turnOnFlash() throws CameraAccessException;

    void turnOffFlash() throws CameraAccessException;

    void setTorchModeCallback(TorchModeCallback callback);

    void release();
}
