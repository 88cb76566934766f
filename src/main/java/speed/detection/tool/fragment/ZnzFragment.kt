/*
 * Drives a compass screen from the orientation sensor. It rotates an image against the azimuth and
 * labels the heading with its degree value and one of eight direction sectors. During initData it
 * fetches the sensor and checks that the orientation, magnetic field and accelerometer sensors all
 * exist. Only then do onResume and onStop register and unregister the listener.
 */
package speed.detection.tool.fragment

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import speed.detection.tool.R
import speed.detection.tool.ad.AdFragment

class ZnzFragment : AdFragment(), SensorEventListener {

    private var sensorManager: SensorManager? = null

    private var orientationSensor: Sensor? = null

    /**
     * Rotation angle, in degrees, where the previous animation ended; the next animation starts
     * from it.
     */
    private var lastAzimuth = 0f

    private var sensorsAvailable = true

    companion object {
        private fun dismissDialog(dialog: QMUIDialog, index: Int) {
            dialog.dismiss()
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_znz

    override fun initData() {
        super.initData()
        sensorManager = mContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        orientationSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ORIENTATION)
        sensorsAvailable = checkSensors()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun checkSensors(): Boolean {
        // All three sensors must exist, even though only the orientation sensor is registered
        // later.
        if (orientationSensor == null || sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) == null || sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null) {
            QMUIDialog.MessageDialogBuilder(mContext).apply {
                setTitle("提示")
                setMessage("未检测到相关的传感器，指南针无法运作！")
                addAction("确认") { dialog, index -> dismissDialog(dialog, index) }
            }.create().show()
            return false
        }
        return true
    }

    override fun onSensorChanged(event: SensorEvent?) {

        val sensor = event?.sensor

        if (sensor?.type == Sensor.TYPE_ORIENTATION) {

            // Azimuth in degrees; it is negated so that the image turns opposite to the device.
            val azimuth = event!!.values[0]

            val degree = -azimuth

            val ra = RotateAnimation(
                lastAzimuth, degree,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )

            ra.duration = 200
            // fillAfter keeps the image at the final angle after the 200 ms animation ends, so the
            // next animation continues from lastAzimuth.
            ra.fillAfter = true

            view!!.findViewById<ImageView>(R.id.compassImage).startAnimation(ra)

            lastAzimuth = degree

            // Sectors are checked in order, so shared boundaries go to the earlier branch. Exactly
            // 30 is north and exactly 60 is east. For example, azimuth 45 falls in 30–60 and shows
            // the northeast label. Values between 300 and 330 fall through to the final northwest
            // branch.
            val direction = ((if ((azimuth >= 330F) || (azimuth <= 30F)) {
                "北"
            } else if ((azimuth > 30F) && (azimuth < 60f)) {
                "东北"
            } else if (azimuth in 60.0..120.0) {
                "东"
            } else if ((azimuth > 120F) && (azimuth < 150f)) {
                "东南"
            } else if (azimuth in 150.0..210.0) {
                "南"
            } else if ((azimuth > 210F) && (azimuth < 240f)) {
                "西南"
            } else if (azimuth in 240.0..300.0) {
                "西"
            } else {
                "西北"
            }))

            // The displayed degree is truncated, so 45.9 shows as 45.
            view!!.findViewById<TextView>(R.id.directionText).text = "${azimuth.toInt()}°$direction"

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
                    this@ZnzFragment,
                    orientationSensor,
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
