/*
 * Turns accelerometer and magnetometer readings into tilt angles for a spirit-level screen. Each
 * sensor event stores that sensor's latest reading, rebuilds a rotation matrix from both stored
 * readings, and extracts orientation angles. Pitch and negated roll then drive two text labels and
 * the GradienterView. Sensor availability is checked once when the sensors are set up. The result
 * decides whether onResume registers this fragment as a listener and whether onStop unregisters
 * it.
 */
package speed.detection.tool.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.widget.TextView
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import speed.detection.tool.R
import speed.detection.tool.ad.AdFragment
import speed.detection.tool.view.GradienterView

class SpyFragment : AdFragment(), SensorEventListener {

    private var sensorManager: SensorManager? = null

    private var accelerometer: Sensor? = null

    private var magnetometer: Sensor? = null

    private var sensorsAvailable = true

    /**
     * Latest reading of each sensor; each event replaces only its own sensor's array, so every
     * recomputation pairs it with the other sensor's most recent value.
     */
    private var accelerometerValues = FloatArray(3)

    private var magnetometerValues = FloatArray(3)

    /**
     * Filled by getRotationMatrix as a 3x3 matrix in nine floats; getOrientation then writes
     * azimuth, pitch and roll in radians into orientationAngles.
     */
    private var rotationMatrix = FloatArray(9)

    private var orientationAngles = FloatArray(3)

    companion object {
        // The action index is ignored; any button just closes the dialog.
        private fun dismissDialog(dialog: QMUIDialog, index: Int) {
            dialog.dismiss()
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_spy

    override fun initSensors() {
        sensorManager = mContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        magnetometer = sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        // Stored so that onResume and onStop skip listener work when a sensor is missing.
        sensorsAvailable = checkSensors()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun checkSensors(): Boolean {
        if (accelerometer == null || magnetometer == null) {
            // The dialog cannot be cancelled, so the user has to press its button to close it.
            QMUIDialog.MessageDialogBuilder(mContext).apply {
                setCancelable(false)
                setMessage("未检测到相关的传感器，水平仪无法运作！")
                addAction("确认") { dialog, index -> dismissDialog(dialog, index) }
            }.show()
            return false
        }
        return true
    }

    override fun onSensorChanged(event: SensorEvent?) {
        when (event?.sensor?.type) {
            Sensor.TYPE_ACCELEROMETER -> {
                // The values array is cloned because the framework may reuse the event object for
                // later readings.
                accelerometerValues = event!!.values.clone()
            }
            Sensor.TYPE_MAGNETIC_FIELD -> {
                magnetometerValues = event!!.values.clone()
            }
        }
        SensorManager.getRotationMatrix(
            rotationMatrix, null,
            accelerometerValues, magnetometerValues
        )
        SensorManager.getOrientation(rotationMatrix, orientationAngles)
        updateGradienter()
    }

    @SuppressLint("SetTextI18n")
    private fun updateGradienter() {
        orientationAngles.apply {
            // Pitch becomes X and negated roll becomes Y. For example, roll 0.5 rad gives radiansY
            // -0.5, degreesY about -28.65, toInt -28, and the label shows Y=28°.
            val radiansX = get(1).toDouble()
            val radiansY = -get(2).toDouble()
            val degreesX = Math.toDegrees(radiansX)
            val degreesY = Math.toDegrees(radiansY)
            view!!.findViewById<TextView>(R.id.angleXText).text = "X=" + -degreesX.toInt() + "°"
            view!!.findViewById<TextView>(R.id.angleYText).text = "Y=" + -degreesY.toInt() + "°"
            // The view receives the Y angle first, then X, both in radians rather than in the
            // truncated degrees shown in the labels.
            view!!.findViewById<GradienterView>(R.id.gradienterView).setAngles(radiansY, radiansX)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        //ignore
    }

    override fun onResume() {
        super.onResume()
        if (sensorsAvailable) {
            sensorManager?.apply {
                registerListener(
                    this@SpyFragment,
                    accelerometer,
                    SensorManager.SENSOR_DELAY_NORMAL
                )
                registerListener(
                    this@SpyFragment,
                    magnetometer,
                    SensorManager.SENSOR_DELAY_NORMAL
                )
            }
        }
    }

    override fun onStop() {
        super.onStop()
        if (sensorsAvailable) {
            sensorManager?.unregisterListener(this)
        }
    }

}
