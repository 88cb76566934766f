/*
 * Records the microphone into outputFile as 3GP with AMR narrowband and also keeps a static
 * smoothed level for display. smoothLevel moves smoothedLevel a fifth of the way toward each
 * target and copies the result to displayLevel. stop resets displayLevel to 40 but leaves
 * smoothedLevel, so the next smoothLevel call continues from the old value. delete stops recording
 * and passes the file path to q.d.
 */
package speed.detection.tool.util;

import android.media.MediaRecorder;

import com.quexin.pickmedialib.q;

import java.io.File;
import java.io.IOException;

public class NoiseMeter {
    private MediaRecorder recorder;
    public File outputFile;
    public boolean recording = false;
    /**
     * Value shown on screen. It starts at 40 and stop sets it back to 40.
     */
    public static float displayLevel = 40f;

    /**
     * Static, so it is shared by all instances; only smoothLevel changes it.
     */
    private static float smoothedLevel = 40f;

    public static void smoothLevel(float target) {
        float delta;
        // Examples from 40: target 60 gives delta 20 and level 44. Target 40.2 raises delta to 0.5
        // and gives level 40.1. Target 30 gives delta -10 and level 38.
        if (target > smoothedLevel) {
            delta = Math.max(target - smoothedLevel, 0.5f);
        } else {
            delta = Math.min(target - smoothedLevel, -0.5f);
        }
        // 0.2f 控制变化速度（越小越平滑）
        smoothedLevel += delta * 0.2f;
        displayLevel = smoothedLevel;
    }

    /**
     * Same contract as the recorder's amplitude: the peak since the last call, 0 if reading
     * throws, 5 with no recorder.
     */
    public float getAmplitude() {
        if (recorder != null) {
            try {
                return recorder.getMaxAmplitude();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return 0;
            }
        }
        return 5;
    }

    public void setOutputFile(File file) {
        outputFile = file;
    }

    /**
     * Returns false without creating a recorder when no output file is set.
     */
    public boolean start() {
        if (outputFile == null) {
            return false;
        }
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(outputFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            return recording = true;
        } catch (IOException ex) {
            recorder.reset();
            recorder.release();
            recorder = null;
            recording = false;
            ex.printStackTrace();
        } catch (IllegalStateException ex) {
            // The flag is still false at this point, so stop releases the recorder without calling
            // MediaRecorder.stop.
            stop();
            ex.printStackTrace();
            recording = false;
        }
        return false;
    }

    public void stop() {
        if (recorder != null) {
            if (recording) {
                try {
                    recorder.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            recorder.release();
            recorder = null;
            recording = false;
        }
        // Runs even when there is no recorder, so every stop call leaves displayLevel at 40.
        displayLevel = 40;
    }

    /**
     * Stops first, then hands the file path to q.d and clears the field; start returns false until
     * a new file is set.
     */
    public void delete() {
        stop();
        if (outputFile != null) {
            q.d(outputFile.getAbsolutePath());
            outputFile = null;
        }

    }
}
