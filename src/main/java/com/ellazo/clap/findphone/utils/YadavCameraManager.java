package com.ellazo.clap.findphone.utils;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

/**
 * App-wide CameraFlashUtility over camera2's torch mode, on the first camera that has a flash.
 * init may be called again at any time; it looks the camera up afresh.
 */
public class YadavCameraManager implements CameraFlashUtility {
    /**
     * Created on first getInstance; synchronized so two threads can't create two instances.
     */
    private static YadavCameraManager instance;

    private CameraManager cameraManager;
    private String cameraId;
    /**
     * None until the first torch report or a call to setTorch.
     */
    private TorchMode torchMode = TorchMode.None;
    private TorchModeCallback torchModeCallback;

    // Reports torch changes of the flash camera, including those made by other apps.
    private final CameraManager.TorchCallback torchCallback = new CameraManager.TorchCallback() {
        @Override
        public void onTorchModeUnavailable(@NonNull String id) {
            // With no flash camera, cameraId is null and equals is false, so no report is taken.
            if (id.equals(cameraId)) {
                updateTorchMode(TorchMode.Unavailable);
            }
        }

        @Override
        public void onTorchModeChanged(@NonNull String id, boolean enabled) {
            if (id.equals(cameraId)) {
                updateTorchMode(enabled ? TorchMode.SwitchedOn : TorchMode.SwitchedOff);
            }
        }
    };

    private YadavCameraManager() {
    }

    public static synchronized YadavCameraManager getInstance() {
        if (instance == null) {
            instance = new YadavCameraManager();
        }
        return instance;
    }

    /**
     * Takes the camera service from the application context, so no activity is held, and picks the
     * first camera with a flash. Registering the same torch callback again replaces the earlier
     * registration.
     */
    public void init(Context context) throws CameraAccessException {
        cameraManager = (CameraManager) context.getApplicationContext()
                .getSystemService(Context.CAMERA_SERVICE);
        // Reset so a later init that finds no flash camera doesn't keep the old id.
        cameraId = null;
        for (String id : cameraManager.getCameraIdList()) {
            Boolean flashAvailable = cameraManager.getCameraCharacteristics(id)
                    .get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
            // A missing FLASH_INFO_AVAILABLE value, read as null, counts as no flash.
            if (Boolean.TRUE.equals(flashAvailable)) {
                cameraId = id;
                break;
            }
        }
        // Torch reports arrive on the main thread. Registering also reports the current state, so
        // torchMode is filled soon after init.
        cameraManager.registerTorchCallback(torchCallback, new Handler(Looper.getMainLooper()));
    }

    @Override
    public boolean isFlashOn() {
        return torchMode == TorchMode.SwitchedOn;
    }

    @Override
    public void turnOnFlash() throws CameraAccessException {
        setTorch(true);
    }

    @Override
    public void turnOffFlash() throws CameraAccessException {
        setTorch(false);
    }

    @Override
    public void setTorchModeCallback(TorchModeCallback callback) {
        torchModeCallback = callback;
    }

    /**
     * Turns a torch lit from here off and stops listening for torch changes.
     */
    @Override
    public void release() {
        if (cameraManager == null) {
            return;
        }
        // Only a torch this object believes is on is turned off.
        if (isFlashOn()) {
            try {
                setTorch(false);
            } catch (CameraAccessException e) {
            }
        }
        cameraManager.unregisterTorchCallback(torchCallback);
        // Set directly, not through updateTorchMode, so the callback is not told; a later init
        // starts from the unknown state.
        torchMode = TorchMode.None;
    }

    /**
     * Without init or without a camera that has a flash the torch is not accessible.
     */
    private void setTorch(boolean enabled) throws CameraAccessException {
        if (cameraManager == null || cameraId == null) {
            // Throws instead of doing nothing so callers learn that the torch was not changed.
            throw new CameraAccessException(CameraAccessException.CAMERA_ERROR,
                    "No camera with a flash");
        }
        cameraManager.setTorchMode(cameraId, enabled);
        // Set at once, not left for the torch callback; its later report of the same mode is then
        // dropped.
        updateTorchMode(enabled ? TorchMode.SwitchedOn : TorchMode.SwitchedOff);
    }

    private void updateTorchMode(TorchMode mode) {
        // The same mode is never reported twice in a row.
        if (mode == torchMode) {
            return;
        }
        torchMode = mode;
        if (torchModeCallback != null) {
            torchModeCallback.onTorchModeChanged(mode);
        }
    }
}
