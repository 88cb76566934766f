/*
 * Tests the tools on the launcher's tools tab (index 2): the decibel meter with its records, the
 * network tool's entry, the compass, the ruler and the spirit level. Hardware is faked through
 * Robolectric. ShadowMicrophone supplies the recorder's amplitude, and sensors are added to the
 * shadow SensorManager, then sent events that the screens' listeners receive. A screen without its
 * sensors must show a dialog; with them, each reading is traced to the text or drawing it
 * produces. The drawing checks draw a view into a recording canvas and compare the recorded lines,
 * texts and circles.
 */
package speed.detection.tool;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaRecorder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.List;

import org.litepal.LitePal;

import speed.detection.tool.activty.CompassActivity;
import speed.detection.tool.activty.FbcsActivity;
import speed.detection.tool.activty.GradienterActivity;
import speed.detection.tool.activty.LauncherActivity;
import speed.detection.tool.activty.NetUtilActivity;
import speed.detection.tool.activty.RecordActivity;
import speed.detection.tool.activty.SettingActivity;
import speed.detection.tool.activty.TestRulerActivity;
import speed.detection.tool.entity.DBmodel;
import speed.detection.tool.view.GradienterView;
import speed.detection.tool.view.ruler.ScaleView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ToolsTest extends AppTest {

    /** The microphone: the peak amplitude that the recorder reports. */
    @Implements(MediaRecorder.class)
    public static class ShadowMicrophone extends ShadowMediaRecorder {
        /**
         * Static so the test can change it between ticks; it persists across every test that uses
         * this shadow.
         */
        static int amplitude;
        /**
         * The recorder polled most recently, kept so the test can check its state after the screen
         * is destroyed.
         */
        static ShadowMicrophone last;

        @Implementation
        protected int getMaxAmplitude() {
            // Set only when a meter polls, so it follows the recorder currently in use.
            last = this;
            return amplitude;
        }
    }

    private static View toolsTab(LauncherActivity launcher) {
        return tab(launcher, 2);
    }

    private static SensorManager sensors() {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }

    private static Sensor addSensor(int type) {
        // Each call registers a new sensor; the tests add their sensors before starting the screen
        // that needs them.
        Sensor sensor = ShadowSensor.newInstance(type);
        shadowOf(sensors()).addSensor(sensor);
        return sensor;
    }

    private static void send(Sensor sensor, float... values) {
        shadowOf(sensors()).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build());
        // Idled after each event so that work posted by the listeners runs before the test reads
        // the screen.
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theToolsTabOpensSettingsAndTheFiveTools() {
        LauncherActivity launcher = start(LauncherActivity.class);
        View tools = toolsTab(launcher);
        tap(tools.findViewById(R.id.topbar_right_btn));
        next(launcher, SettingActivity.class);
        int[] buttons = {R.id.qib1, R.id.qib2, R.id.qib3, R.id.qib4, R.id.qib5};
        Class<?>[] screens = {FbcsActivity.class, NetUtilActivity.class, CompassActivity.class,
                TestRulerActivity.class, GradienterActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            tap(tools.findViewById(buttons[i]));
            // Compared by class name because each tap queues a new intent on the launcher.
            assertEquals(screens[i].getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    @Config(shadows = ShadowMicrophone.class)
    public void theDecibelTestShowsTheLevelAndStopSavesARecord() {
        LauncherActivity launcher = start(LauncherActivity.class);
        tap(toolsTab(launcher).findViewById(R.id.qib1));
        FbcsActivity meter = next(launcher, FbcsActivity.class);
        tap(meter.findViewById(R.id.startBtn));
        // Starting without the audio permission is refused, and then tapping 是 must open an
        // activity for result with request code 1025 while the button keeps its start label.
        refuse(meter);
        tapDialog("是");
        ShadowActivity.IntentForResult settings = shadowOf(meter).getNextStartedActivityForResult();
        assertEquals(1025, settings.requestCode);
        assertEquals("开始测量", text(meter, R.id.startBtn));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With RECORD_AUDIO and storage granted, starting switches the button to its stop label.
        tap(meter.findViewById(R.id.startBtn));
        assertEquals("停止测量", text(meter, R.id.startBtn));
        // Both figures here are 20·log10 of the amplitude: 20·4 = 80 for 10000 and 20·2 = 40 for
        // 100.
        ShadowMicrophone.amplitude = 10000; // 80 dB
        float first = 0;
        for (int tick = 0; tick < 20; tick++) {
            wait(Duration.ofMillis(100));
            float shown = Float.parseFloat(text(meter, R.id.dbValue));
            // Each later reading must exceed the tick-0 reading and all must stay below 80 over
            // the 2 s, so the level approaches its target gradually.
            assertTrue(shown > first && shown < 80);
            first = tick == 0 ? shown : first;
        }
        float highest = Float.parseFloat(text(meter, R.id.dbValue));
        ShadowMicrophone.amplitude = 100; // 40 dB
        wait(Duration.ofMillis(1000));
        float lowest = Float.parseFloat(text(meter, R.id.dbValue));
        // After a second at the quieter amplitude, the level must have come down.
        assertTrue(lowest < highest);
        tap(meter.findViewById(R.id.startBtn));
        assertEquals("开始测量", text(meter, R.id.startBtn));

        List<DBmodel> records = LitePal.findAll(DBmodel.class);
        assertEquals(1, records.size());
        DBmodel record = records.get(0);
        // The record keeps the lower of the first and last readings as the minimum, the peak as
        // the maximum, and their midpoint as the average, not a mean of all readings; for example,
        // 30 and 70 give 50.
        assertEquals(Math.min(first, lowest), Float.parseFloat(record.getMinVoice()), 0.001);
        assertEquals(highest, Float.parseFloat(record.getMaxVoice()), 0.001);
        assertEquals((Math.min(first, lowest) + highest) / 2, Float.parseFloat(record.getAverageVoice()), 0.001);

        tap(meter.findViewById(R.id.testBtn));
        next(meter, RecordActivity.class);

        // closed while it measures: the microphone is released
        ActivityController<FbcsActivity> closed = Robolectric.buildActivity(FbcsActivity.class).setup();
        tap(closed.get().findViewById(R.id.startBtn));
        wait(Duration.ofMillis(100));
        closed.pause().stop().destroy();
        // ShadowMicrophone.last is the recorder this fresh meter polled during the 100 ms wait, so
        // its state shows what the destroy did.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, ShadowMicrophone.last.getState());
    }

    @Test
    public void theRecordsShowNewestFirstAndTheEmptyImageWhenNone() {
        RecordActivity empty = start(RecordActivity.class);
        // With no saved records, only the empty image shows.
        assertTrue(empty.findViewById(R.id.iv_empty).isShown());
        for (String time : new String[]{"10:00:00", "11:00:00"}) {
            DBmodel record = new DBmodel();
            record.setStartTime(time);
            record.setEndTime(time);
            record.setMaxVoice("70.0");
            record.setMinVoice("40.0");
            record.setAverageVoice("55.0");
            record.save();
        }
        RecordActivity records = start(RecordActivity.class);
        assertTrue(!records.findViewById(R.id.iv_empty).isShown());
        RecyclerView list = records.findViewById(R.id.list1);
        assertEquals(2, list.getAdapter().getItemCount());
        // Index 0 is the record saved last, which has the later time, and each row shows its
        // average with a db suffix.
        assertEquals("11:00:00", ((TextView) list.getChildAt(0).findViewById(R.id.title1)).getText().toString());
        assertEquals("55.0 db", ((TextView) list.getChildAt(1).findViewById(R.id.title5)).getText().toString());
    }

    @Test
    public void theCompassShowsDegreesAndDirectionOrADialogWithoutSensors() {
        start(CompassActivity.class);
        // No sensors are registered yet, so the compass must show its dialog.
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "未检测到相关的传感器，指南针无法运作！"));

        Sensor orientation = addSensor(Sensor.TYPE_ORIENTATION);
        addSensor(Sensor.TYPE_MAGNETIC_FIELD);
        addSensor(Sensor.TYPE_ACCELEROMETER);
        LauncherActivity launcher = start(LauncherActivity.class);
        tap(toolsTab(launcher).findViewById(R.id.qib3));
        CompassActivity compass = next(launcher, CompassActivity.class);
        // An orientation event's first value is the azimuth: 45.7 is cut to 45 and falls in the
        // north-east sector.
        send(orientation, 45.7f, 0, 0);
        assertEquals("45°东北", text(compass, R.id.directionText));
        // The rotation animation keeps its end state after it finishes.
        assertTrue(compass.findViewById(R.id.compassImage).getAnimation().getFillAfter());
    }

    @Test
    public void theCompassSectors() {
        Sensor orientation = addSensor(Sensor.TYPE_ORIENTATION);
        addSensor(Sensor.TYPE_MAGNETIC_FIELD);
        addSensor(Sensor.TYPE_ACCELEROMETER);
        CompassActivity compass = start(CompassActivity.class);
        // Boundary cases show the cardinal sectors are 60° wide and the intercardinal ones 30°.
        // North runs from 330 to 30, north-east from above 30 up to 60, east from 60 to 120, and
        // south-east from above 120 to 150. South runs from 150 to 210, south-west from above 210
        // to 240, west from 240 to 300, and north-west from above 300 to 330. So 30, 120, 210 and
        // 300 still belong to the cardinal sector before them.
        float[] azimuths = {0, 30, 30.5f, 59.9f, 60, 120, 120.5f, 150, 210, 210.5f, 240, 300, 300.5f, 329.9f, 330};
        String[] directions = {"北", "北", "东北", "东北", "东", "东", "东南", "南", "南", "西南", "西", "西", "西北", "西北", "北"};
        for (int i = 0; i < azimuths.length; i++) {
            send(orientation, azimuths[i], 0, 0);
            // The azimuth is the failure message, and the expected text is its integer part, a
            // degree sign and the sector.
            assertEquals(azimuths[i] + "", (int) azimuths[i] + "°" + directions[i], text(compass, R.id.directionText));
        }
    }

    @Test
    public void theRulerTicksEveryMillimetreFromTheScreensDpi() {
        LauncherActivity launcher = start(LauncherActivity.class);
        tap(toolsTab(launcher).findViewById(R.id.qib4));
        TestRulerActivity ruler = next(launcher, TestRulerActivity.class);
        ScaleView scale = ruler.findViewById(R.id.sv);
        Drawn drawn = new Drawn();
        scale.draw(drawn);
        // Pixels per millimetre are xdpi over 25.4 mm per inch; at 160 dpi that is about 6.3.
        float mm = ruler.getResources().getDisplayMetrics().xdpi / 25.4f;
        // There is one tick at 0 and one for each whole millimetre across the width.
        assertEquals((int) (scale.getWidth() / mm) + 1, drawn.lines.size());
        for (int i = 0; i < drawn.lines.size(); i++) {
            float[] line = drawn.lines.get(i);
            assertEquals(i * mm, line[0], 0.01);
            // The fourth value is the tick length: 6 mm at every centimetre, 4 mm at each half, 2
            // mm otherwise; ticks 0, 5 and 7 measure 6, 4 and 2 mm.
            assertEquals(i % 10 == 0 ? 6 * mm : i % 5 == 0 ? 4 * mm : 2 * mm, line[3], 0.01);
        }
        // There is one label per centimetre tick, counting the one at 0, and the second label is
        // 1.
        assertEquals(drawn.lines.size() / 10 + 1, drawn.texts.size());
        assertEquals("1", drawn.texts.get(1));
    }

    @Test
    public void theSpiritLevelShowsTheAnglesAndTheDotOrADialogWithoutSensors() {
        start(GradienterActivity.class);
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "未检测到相关的传感器，水平仪无法运作！"));

        Sensor accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = addSensor(Sensor.TYPE_MAGNETIC_FIELD);
        LauncherActivity launcher = start(LauncherActivity.class);
        tap(toolsTab(launcher).findViewById(R.id.qib5));
        GradienterActivity level = next(launcher, GradienterActivity.class);
        GradienterView view = level.findViewById(R.id.gradienterView);
        send(magnetometer, 0, 22, -40);
        send(accelerometer, 0, 0, 9.81f);
        // Lying flat, with gravity on z alone, both angles are 0.
        assertEquals("X=0°", text(level, R.id.angleXText));
        assertEquals("Y=0°", text(level, R.id.angleYText));
        float[] flat = dot(view);

        // tilted 29.5 degrees to the left, then to the right, about the device's y axis
        send(accelerometer, -4.83f, 0, 8.54f);
        // atan(4.83/8.54) ≈ 29.5°, shown cut to 29; gravity toward negative x reads as a positive
        // Y.
        assertEquals("Y=29°", text(level, R.id.angleYText));
        send(accelerometer, 4.83f, 0, 8.54f);
        // The mirrored reading flips the sign.
        assertEquals("Y=-29°", text(level, R.id.angleYText));

        // tilted 30 degrees about the device's x axis
        send(accelerometer, 0, 4.91f, 8.49f);
        // atan(4.91/8.49) ≈ 30.0°, shown as 30.
        assertEquals("X=30°", text(level, R.id.angleXText));
        assertEquals("Y=0°", text(level, R.id.angleYText));
        float[] tilted = dot(view);
        assertEquals(flat[0], tilted[0], 0.5);
        // Tilting about x moves the dot only upward, by more than 10 px, and leaves its x within
        // half a pixel.
        assertTrue(tilted[1] < flat[1] - 10);
    }

    /** The dot as drawn: centre x, centre y, radius, colour. */
    private static float[] dot(GradienterView view) {
        Drawn drawn = new Drawn();
        view.draw(drawn);
        // The third circle drawn is the dot.
        return drawn.circles.get(2);
    }

    @Test
    public void theSpiritLevelsDotStaysInTheRing() {
        GradienterView view = new GradienterView(RuntimeEnvironment.getApplication());
        int exactly = View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY);
        // The view is only measured, not laid out, and the dot is still centred at 400, half of
        // 800.
        view.measure(exactly, exactly);
        view.setAngles(0, 0);
        float[] centred = dot(view);
        assertEquals(400, centred[0], 0.01);
        assertEquals(400, centred[1], 0.01);
        // When level, the dot takes its resting colour; off centre it takes the other colour
        // checked below.
        assertEquals(0xFFCCD6E0, (int) centred[3]);

        // Angles are in radians, and the first one moves x: 45° puts the dot 200 px right of
        // centre.
        view.setAngles(Math.toRadians(45), 0);
        float[] half = dot(view);
        assertEquals(600, half[0], 0.01);
        assertEquals(400, half[1], 0.01);
        assertEquals(0xFF565CEF, (int) half[3]);

        // 3 rad on both axes lies beyond the ring, so the dot is held 350 px from centre along the
        // diagonal, 350/√2 ≈ 247.5 on each axis.
        view.setAngles(3, 3);
        float[] clamped = dot(view);
        assertEquals(400 + 350 / Math.sqrt(2), clamped[0], 0.01);
        assertEquals(400 + 350 / Math.sqrt(2), clamped[1], 0.01);

        view.setAngles(-3, 0);
        // Held the other way on x alone, the dot sits at 400 − 350 = 50.
        assertEquals(50, dot(view)[0], 0.01);
    }
}
