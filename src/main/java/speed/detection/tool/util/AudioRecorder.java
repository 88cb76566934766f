/*
 * Records microphone audio into outputFile as 3GP with AMR narrowband and reports peak amplitude
 * while running. A file must be set before start. Start builds and starts a new MediaRecorder,
 * stop releases it, and delete stops and then removes the file. The recording flag holds whether
 * start succeeded, and stop reads it to decide whether MediaRecorder.stop is needed.
 */
package speed.detection.tool.util;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

public class AudioRecorder {
    private MediaRecorder recorder;
    public File outputFile;
    public boolean recording = false;

    /**
     * Returns the recorder's maximum amplitude since the previous call. It returns 0 if that call
     * throws IllegalArgumentException, and 5 when there is no recorder.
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
            // These calls follow the order MediaRecorder requires: source, then format, then
            // encoder, then file, then prepare and start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(outputFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            // Sets the flag and returns true in one step.
            return recording = true;
        } catch (IOException ex) {
            // A failed prepare is cleaned up here directly and the field is cleared, so a later
            // stop finds no recorder and does nothing.
            recorder.reset();
            recorder.release();
            recorder = null;
            recording = false;
            ex.printStackTrace();
        } catch (IllegalStateException ex) {
            // recording is still false, so stop() releases without stopping.
            stop();
            ex.printStackTrace();
            recording = false;
        }
        return false;
    }

    public void stop() {
        if (recorder != null) {
            // stop runs only for a recorder that actually started; release always runs.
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
    }

    /**
     * Stops first so nothing is still writing, then deletes the file and clears the field. After
     * this, start returns false until a new file is set.
     */
    public void delete() {
        stop();
        if (outputFile != null) {
            outputFile.delete();
            outputFile = null;
        }
    }
}
