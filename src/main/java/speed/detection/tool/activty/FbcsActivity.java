/*
 * Measures sound level from the microphone and saves each finished session as a DBmodel record
 * with start and end times and minimum, maximum and middle levels. Both buttons only store the
 * clicked view and show an interstitial ad. The action runs later: refreshOnResume calls
 * requestToggle, which posts handleToggleClick to act on the stored view and then clear it. While
 * recording, a Handler loop samples the recorder's amplitude every 100 ms, converts it to
 * decibels, smooths it through NoiseSmoother and tracks the extremes.
 */
package speed.detection.tool.activty;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Map;

import speed.detection.tool.R;
import speed.detection.tool.ad.AdBaseActivity;
import speed.detection.tool.entity.DBmodel;
import speed.detection.tool.util.AudioRecorder;
import speed.detection.tool.util.FileUtils;
import speed.detection.tool.util.NoiseSmoother;
import speed.detection.tool.util.PermissionHelper;

public final class FbcsActivity extends AdBaseActivity {
   public Map<Integer, View> viewCache = new LinkedHashMap<>();
   /**
    * Each message reads one amplitude and then reschedules itself, forming a loop that continues
    * only while recording is true; stopping clears the flag and removes queued messages. A message
    * is skipped when another sample message is already queued, so two loops never run at once.
    */
   @SuppressLint("HandlerLeak")
   private final Handler handler = new Handler() {
      @Override
      public void handleMessage(Message msg) {
         super.handleMessage(msg);
         if (!this.hasMessages(FbcsActivity.this.sampleMessage) && FbcsActivity.this.recording) {
            FbcsActivity.this.setAmplitude(FbcsActivity.this.recorder.getAmplitude());
            // Amplitudes of 0 or below, where the logarithm is undefined, and of 1000000 or above
            // are skipped, but the loop still reschedules. For example, 1000 gives 20 ×
            // log10(1000) = 60 dB.
            if (FbcsActivity.this.getAmplitude() > 0.0F && FbcsActivity.this.getAmplitude() < 1000000) {
               float db = 20 * (float)Math.log10(FbcsActivity.this.getAmplitude());
               NoiseSmoother.updateLevel(db);
               ((TextView)FbcsActivity.this.findCachedView(R.id.dbValue)).setText(String.valueOf(NoiseSmoother.level));
               // Here 0 means "not yet set", so the first valid sample sets both min and max.
               if (FbcsActivity.this.minVoice == 0.0F || FbcsActivity.this.minVoice > NoiseSmoother.level) {
                  FbcsActivity.this.minVoice = NoiseSmoother.level;
                  Log.d("TAG", "minCount: " + FbcsActivity.this.minVoice);
               }

               if (FbcsActivity.this.maxVoice == 0.0F || FbcsActivity.this.maxVoice < NoiseSmoother.level) {
                  FbcsActivity.this.maxVoice = NoiseSmoother.level;
                  Log.d("TAG", "maxCount: " + FbcsActivity.this.maxVoice);
               }

               // averageVoice is the midpoint of the two extremes, not a mean of all samples: a
               // min of 40 and a max of 70 give 55.
               FbcsActivity.this.averageVoice = (FbcsActivity.this.maxVoice + FbcsActivity.this.minVoice) / 2;
            }

            this.sendEmptyMessageDelayed(FbcsActivity.this.sampleMessage, FbcsActivity.this.sampleDelay);
         }

      }
   };
   private float maxVoice;
   private float averageVoice;
   /**
    * sampleMessage is the message code that marks sampling messages; sampleDelay is the gap
    * between samples in milliseconds.
    */
   private final int sampleMessage = 4097;
   private final int sampleDelay = 100;
   private boolean recording;
   private AudioRecorder recorder;
   /**
    * clickedView records which button was pressed while the ad is shown; handleToggleClick reads
    * it and resets it to null.
    */
   private View clickedView;
   private float minVoice;
   /**
    * amplitude starts at 10000 and is replaced by the first sample.
    */
   private float amplitude = 10000.0F;
   private String startTime;
   private String endTime;

   private static final void onPermissionGranted(FbcsActivity fbcsActivity) {
      fbcsActivity.startRecording();
   }

   private static final void onBackClick(FbcsActivity fbcsActivity, View view) {
      fbcsActivity.finish();
   }

   private static final void onRecordClick(FbcsActivity fbcsActivity, View view) {
      fbcsActivity.clickedView = view;
      fbcsActivity.showInterstitialAd();
   }

   private static final void onTestClick(FbcsActivity fbcsActivity, View view) {
      fbcsActivity.clickedView = view;
      fbcsActivity.showInterstitialAd();
   }

   /**
    * Every session uses the file name temp.amr from FileUtils.createFile.
    */
   private final void startRecording() {
      File recordingFile = FileUtils.createFile("temp.amr");
      Log.v("Tag", "file = " + recordingFile.getAbsolutePath());
      beginRecording(recordingFile);
   }

   private final void scheduleSampling() {
      this.handler.sendEmptyMessageDelayed(this.sampleMessage, this.sampleDelay);
   }

   @Override
   protected int getLayoutId() {
      return R.layout.activity_fbcs;
   }

   @Override
   protected void initView() {
      ((QMUITopBarLayout) findCachedView(R.id.topbar)).setTitle("\u5206\u8d1d\u6d4b\u8bd5");
      ((QMUITopBarLayout) findCachedView(R.id.topbar))
              .addLeftBackImageButton()
              .setOnClickListener(view -> onBackClick(this, view));
      this.recorder = new AudioRecorder();
      this.findCachedView(R.id.startBtn)
              .setOnClickListener(view -> onRecordClick(this, view));
      this.findCachedView(R.id.testBtn)
              .setOnClickListener(view -> onTestClick(this, view));
      showBannerAd((FrameLayout) findCachedView(R.id.bannerView), (FrameLayout) findCachedView(R.id.bannerView2));
   }

   @Override
   protected void refreshOnResume() {
      super.refreshOnResume();
      this.requestToggle();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // Leaving mid-measurement releases the microphone and ends the sampling loop, unsaved.
      this.recording = false;
      this.recorder.stop();
      this.handler.removeMessages(this.sampleMessage);
   }

   public View findCachedView(int id) {
      View cached = this.viewCache.get(id);
      if (cached == null) {
         cached = this.findViewById(id);
         if (cached != null) {
            this.viewCache.put(id, cached);
         }
      }

      return cached;
   }

   public final void requestToggle() {
      // Posted through the top bar so the toggle runs on the UI thread after the resume pass. With
      // no stored click it does nothing except clear clickedView.
      findCachedView(R.id.topbar).post(() -> handleToggleClick(this));
   }

   public final float getAmplitude() {
      return this.amplitude;
   }

   public final void setAmplitude(float amplitude) {
      this.amplitude = amplitude;
   }

   public final void beginRecording(File file) {
      try {
         this.recorder.setOutputFile(file);
         // Sampling and the recording flag start only when start() reports success. If it returns
         // false, a toast is shown and the state stays unchanged; any exception shows a different
         // toast and logs the stack trace.
         if (this.recorder.start()) {
            this.scheduleSampling();
            long now = System.currentTimeMillis();
            // Times are kept as HH:mm:ss strings in the default time zone, so a session that
            // crosses midnight gets an end time earlier than its start.
            this.startTime = (new SimpleDateFormat("HH:mm:ss")).format(now);
            this.recording = true;
            TextView startBtn = (TextView)this.findCachedView(R.id.startBtn);
            startBtn.setText("\u505c\u6b62\u6d4b\u91cf");
            Log.d("TAG", "maxCount: " + this.maxVoice);
            ImageView voiceAnim = (ImageView)this.findCachedView(R.id.voiceAnim);
            Glide.with(activity).load(R.mipmap.ic_dong).into(voiceAnim);
         } else {
            Toast.makeText(activity, "\u542f\u52a8\u5f55\u97f3\u5931\u8d25", Toast.LENGTH_SHORT).show();
         }
      } catch (Exception e) {
         Toast.makeText(
                 activity,
                 "\u5f55\u97f3\u673a\u5df2\u88ab\u5360\u7528\u6216\u5f55\u97f3\u6743\u9650\u88ab\u7981\u6b62",
                 Toast.LENGTH_SHORT
         ).show();
         e.printStackTrace();
      }

   }

   private static final void handleToggleClick(FbcsActivity fbcsActivity) {
      View clicked = fbcsActivity.clickedView;
      if (clicked != null) {
         int id = clicked.getId();
         if (id != R.id.startBtn) {
            if (id == R.id.testBtn) {
               fbcsActivity.startActivity(new Intent(fbcsActivity.activity, RecordActivity.class));
            }
         } else {
            // When the start button is pressed during a recording, the recording stops. Otherwise,
            // including when recorder is null, permissions are requested, and recording begins
            // only through the grant callback.
            if (fbcsActivity.recording && fbcsActivity.recorder != null) {
               fbcsActivity.recording = false;
               fbcsActivity.recorder.stop();
               // Queued messages are removed right after the flag is cleared, so no further sample
               // changes min or max before they are copied.
               fbcsActivity.handler.removeMessages(fbcsActivity.sampleMessage);
               TextView startBtn = (TextView)fbcsActivity.findCachedView(R.id.startBtn);
               startBtn.setText("\u5f00\u59cb\u6d4b\u91cf");
               DBmodel record = new DBmodel();
               long now = System.currentTimeMillis();
               fbcsActivity.endTime = (new SimpleDateFormat("HH:mm:ss")).format(now);
               record.setStartTime(fbcsActivity.startTime);
               record.setEndTime(fbcsActivity.endTime);
               record.setMaxVoice(String.valueOf(fbcsActivity.maxVoice));
               record.setMinVoice(String.valueOf(fbcsActivity.minVoice));
               Log.d("TAG", "run1: " + fbcsActivity.minVoice);
               // min and max go back to 0 only after they are copied into the record, and
               // averageVoice after it is copied below, so the next session starts fresh.
               fbcsActivity.minVoice = 0.0F;
               fbcsActivity.maxVoice = 0.0F;
               Log.d("TAG", "run2: " + fbcsActivity.minVoice);
               record.setAverageVoice(String.valueOf(fbcsActivity.averageVoice));
               fbcsActivity.averageVoice = 0.0F;
               // The levels are stored as strings from String.valueOf, for example "62.5".
               record.save();
               ImageView voiceAnim = (ImageView)fbcsActivity.findCachedView(R.id.voiceAnim);
               Glide.with(fbcsActivity.activity).load(R.mipmap.ic_jing).into(voiceAnim);
            } else {
               PermissionHelper.requestPermissions(
                       fbcsActivity.activity,
                       () -> onPermissionGranted(fbcsActivity),
                       "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"
               );
            }
         }
      }

      fbcsActivity.clickedView = null;
   }
}
