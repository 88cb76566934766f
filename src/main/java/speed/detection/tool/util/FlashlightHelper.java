/*
 * Switches the camera flash to torch mode and back through the legacy Camera API, reporting each
 * result to a callback. The state sits in static fields used by the single instance: the open
 * camera, its parameters, and the flash mode read when the camera opened. Turning on opens the
 * camera if needed, sets torch mode and starts a preview on a SurfaceTexture. Turning off stops
 * the preview, sets the flash off, then writes back the saved mode and releases the camera.
 */
package speed.detection.tool.util;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

public class FlashlightHelper {

    /**
     * Static, so the open camera is shared by every getInstance caller. Access goes through
     * synchronized methods on the one instance.
     */
    private static Camera camera;
    private static Camera.Parameters parameters;
    /**
     * The flash mode read when the camera opened, written back by releaseCamera. It is set to off
     * when the camera reports none.
     */
    private static String flashMode;
    private static FlashlightHelper instance;

    private FlashlightHelper() {

    }

    //释放camera
    private synchronized void releaseCamera() {
        try {
            if (camera != null) {
                // The saved mode is restored before release. If that throws, the catch still
                // releases the camera.
                parameters.setFlashMode(flashMode);
                camera.setParameters(parameters);
                camera.release();
                camera = null;
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
            releaseCameraSafely();
        }
    }

    /**
     * Creates the one instance lazily on the first call.
     */
    public static FlashlightHelper getInstance() {
        if (instance == null) {
            instance = new FlashlightHelper();
        }
        return instance;
    }

    public interface FlashCallback {
        void onResult(boolean success);
    }

    /**
     * Each call starts a new thread, and the callback runs on that thread rather than the
     * caller's.
     */
    public void toggleFlashAsync(boolean turnOn, FlashCallback callback) {
        new Thread(() -> {
            applyFlash(turnOn, callback);
        }).start();
    }

    private void applyFlash(boolean turnOn, FlashCallback callback) {
        if (turnOn) {
            turnOn();
        } else {
            turnOff();
        }
        // Success: an open camera after turning on, none after turning off; each failure path
        // releases the camera.
        callback.onResult(turnOn == (camera != null));
    }

    private synchronized void turnOff() {
        try {
            if (camera != null) {
                // The preview stops before the mode is set to off. releaseCamera then writes back
                // the saved mode and releases the camera.
                camera.stopPreview();  // 关闭预览

                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);  // 设置闪光灯模式
                camera.setParameters(parameters);  // 设置参数
            }
            releaseCamera(); // 释放Camera
        } catch (Exception ignored) {
            ignored.printStackTrace();
            releaseCameraSafely();
        }
    }


    //打开闪光灯
    private synchronized void turnOn() {
        // A camera left open by an earlier turnOn is reused, not opened again.
        if(camera == null){
            openCamera();
        }
        try {
            if (camera != null) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(parameters);
                camera.startPreview();
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
            releaseCameraSafely();
        }

    }


    private synchronized void openCamera() {
        try {
            // Camera.open returns null when there is no back-facing camera. setPreviewTexture then
            // throws, the catch runs, and releaseCamera finds nothing to release.
            camera = Camera.open();
            camera.setPreviewTexture(new SurfaceTexture(0));
        } catch (Exception ignored) {
            ignored.printStackTrace();
            releaseCamera();
        }

        if (camera != null) {
            parameters = camera.getParameters();
            //FLASH_MODE_TORCH 打开 FLASH_MODE_OFF 关闭 FLASH_MODE_AUTO 自动 FLASH_MODE_ON 开启
            flashMode = parameters.getFlashMode();
        }

        // Also reached after a failed open, so flashMode is not null past this point.
        if (null == flashMode) {
            flashMode = Camera.Parameters.FLASH_MODE_OFF;
        }
    }


    /**
     * Releases without touching the parameters, for use after setting them has already failed.
     */
    private synchronized void releaseCameraSafely() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }
}
