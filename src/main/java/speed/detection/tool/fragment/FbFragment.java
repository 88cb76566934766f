/*
 * Measures the sound level around the device: once the record-audio permission is granted, a click
 * starts or stops a NoiseMeter recording to a temp file, and a main-thread Handler polls the
 * meter's amplitude every 100 ms. Each reading is turned into decibels and passed to
 * NoiseMeter.smoothLevel, and NoiseMeter.displayLevel is shown as the current, lowest and highest
 * value. The recording flag is the shared switch: the handler reschedules itself only while it is
 * true, so clearing it ends the polling loop. A running test is stopped by a second click, in
 * onDestroyView or in onDestroy.
 */
package speed.detection.tool.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import speed.detection.tool.App;
import speed.detection.tool.R;
import speed.detection.tool.ad.AdFragment;
import speed.detection.tool.util.FileUtils;
import speed.detection.tool.util.NoiseMeter;
import speed.detection.tool.util.PermissionHelper;

public final class FbFragment extends AdFragment {
    /**
     * Views found by id for the current view hierarchy; onDestroyView empties it so no view from
     * an old hierarchy is reused.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    private final NoiseMeter recorder = new NoiseMeter();

    /**
     * Holds the last polled amplitude; the first poll replaces this starting value.
     */
    private float amplitude = 10000f;
    private boolean recording;
    /**
     * Lowest and highest shown levels of the current run; 0 means not yet set, so the first valid
     * reading fills both.
     */
    private float minDb, maxDb;

    /**
     * Message code for the polling message; with the 100 ms delay this gives about ten updates per
     * second.
     */
    private final int updateWhat = 4097;
    private final long updateDelayMillis = 100L;
    private final Handler updateHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // If another poll message is already queued, this one does nothing, so only one chain
            // of polls keeps running; with the flag cleared nothing is rescheduled and the loop
            // ends.
            if (!hasMessages(updateWhat) && recording) {
                amplitude = recorder.getAmplitude();
                // Readings of 0 or less, or of 1,000,000 or more, are skipped but the poll still
                // repeats; for example an amplitude of 1000 gives 20 * log10(1000) = 60 dB.
                if (amplitude > 0.0F && amplitude < 1000000.0F) {
                    NoiseMeter.smoothLevel(20 * (float) Math.log10(amplitude));

                    if (minDb == 0 || minDb > NoiseMeter.displayLevel) {
                        minDb = NoiseMeter.displayLevel;
                        ((TextView) findViewCached(R.id.minDbText)).setText(String.valueOf((int) minDb));
                    }

                    if (maxDb == 0 || maxDb < NoiseMeter.displayLevel) {
                        maxDb = NoiseMeter.displayLevel;
                        ((TextView) findViewCached(R.id.maxDbText)).setText(String.valueOf((int) maxDb));
                    }
                    ((TextView) findViewCached(R.id.dbText)).setText(String.valueOf((int) NoiseMeter.displayLevel));
                }

                // The next poll is queued only inside the recording check, so stopping ends the
                // loop after at most one more message.
                sendEmptyMessageDelayed(updateWhat, updateDelayMillis);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fb;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ((QMUIAlphaTextView) findViewCached(R.id.testButton)).setText("开始测试");
        // A click only asks for the permission; the start or stop happens in the grant callback.
        findViewCached(R.id.testButton).setOnClickListener((view) -> onTestButtonClick(this, view));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the recorder if the test is somehow still running here, although onDestroyView
        // normally stops it first.
        if (recording) {
            recording = false;
            recorder.delete();
            // The view is already gone here, so the button may no longer be found.
            QMUIAlphaTextView testButton = (QMUIAlphaTextView) findViewCached(R.id.testButton);
            if (testButton != null) {
                testButton.setText("开始测试");
            }
        }

    }

    private void requestRecordPermission() {
        PermissionHelper.requestPermissionsFromFragment(this, () -> onRecordPermissionGranted(this), "android.permission.RECORD_AUDIO");
    }

    /**
     * Stops when running, and clears the lowest and highest for the next run. Otherwise records
     * to the same temp.amr path under the app storage path, so each start reuses that path.
     */
    private void toggleRecording() {
        if (recording) {
            recording = false;
            recorder.delete();
            minDb = maxDb = 0;
            ((QMUIAlphaTextView) findViewCached(R.id.testButton)).setText("开始测试");
        } else {
            // When the file cannot be created, a toast is shown and nothing is recorded or polled.
            File audioFile = FileUtils.createFile(App.getContext().getStoragePath() + "/temp.amr");
            if (audioFile != null) {
                startRecording(audioFile);
            } else {
                showToast("创建文件失败");
            }
        }
    }

    private void startRecording(File target) {
        try {
            recorder.setOutputFile(target);
            // The first poll is queued before the flag is set, but the handler reads the flag only
            // when the message arrives 100 ms later, so it sees true; if start() returns false,
            // the flag stays false.
            if (recorder.start()) {
                updateHandler.sendEmptyMessageDelayed(updateWhat, updateDelayMillis);
                recording = true;
                ((QMUIAlphaTextView) findViewCached(R.id.testButton)).setText("停止测试");
            } else {
                showFailTip(findViewCached(R.id.testButton), "启动录音失败");
            }
        } catch (Exception e) {
            // Exceptions thrown by setOutputFile or start end up here and show a different tip
            // from a plain false result.
            showFailTip(findViewCached(R.id.testButton), "录音机已被占用或录音权限被禁止");
            e.printStackTrace();
        }

    }

    /**
     * The fragment can outlive its view, so a running test is stopped while its views are still
     * there, and cached views from the old hierarchy are dropped here.
     */
    @Override
    public void onDestroyView() {
        // The stop runs before super.onDestroyView so that findViewCached can still find the
        // button and reset its text.
        if (recording) {
            toggleRecording();
        }
        super.onDestroyView();
        clearViewCache();
    }

    public void clearViewCache() {
        viewCache.clear();
    }

    private static void onRecordPermissionGranted(FbFragment fragment) {
        fragment.toggleRecording();
    }

    private static void onTestButtonClick(FbFragment fragment, View view) {
        fragment.requestRecordPermission();
    }

    public FbFragment() {
    }

    /**
     * A cached view is returned at once; otherwise the view is looked up under getView(), and only
     * views that are found get cached, so a miss returns null and is tried again on the next call.
     */
    public View findViewCached(int viewId) {
        View view = viewCache.get(viewId);
        if (view == null) {
            View root = this.getView();
            if (root != null) {
                view = root.findViewById(viewId);
                if (null != view) {
                    this.viewCache.put(viewId, view);
                    return view;
                }
            }

            return null;
        } else {
            return view;
        }
    }

    /**
     * Static accessors that give other code read or write access to the private state.
     */
    public static final NoiseMeter getRecorder(FbFragment fragment) {
        return fragment.recorder;
    }

    public static final boolean isRecording(FbFragment fragment) {
        return fragment.recording;
    }

    public static final float getMinDb(FbFragment fragment) {
        return fragment.minDb;
    }

    public static final void setMinDb(FbFragment fragment, float value) {
        fragment.minDb = value;
    }

    public static final float getMaxDb(FbFragment fragment) {
        return fragment.maxDb;
    }

    public static final void setMaxDb(FbFragment fragment, float value) {
        fragment.maxDb = value;
    }

    public static final int getUpdateWhat(FbFragment fragment) {
        return fragment.updateWhat;
    }

    public static final long getUpdateDelayMillis(FbFragment fragment) {
        return fragment.updateDelayMillis;
    }

    public static final float getAmplitude(FbFragment fragment) {
        return fragment.amplitude;
    }

    public static final void setAmplitude(FbFragment fragment, float value) {
        fragment.amplitude = value;
    }
}
