/*
 * The launcher first points the app's saved AI server and camera URLs at a local AiServerStandIn.
 * It then builds MainActivity and connects to HC-05 by granting the Bluetooth permissions and
 * picking that row in the device dialog. Next it waits for the robot's CFG:GET and a centre flame
 * report before printing the main screen, then prints the settings screen started from its button.
 * Replies from RobotStandIn come from other threads, and the app shows them only when the main
 * looper runs, so every wait goes through runLooperUntil.
 */
package com.robot.firefighter

import android.content.Context
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.robot.firefighter.bluetooth.BluetoothService
import com.robot.firefighter.stubs.AiServerStandIn
import com.robot.firefighter.stubs.RobotStandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The start: runs the app under Robolectric as Android would run it, with the robot and the AI
 * server stand-ins from stubs/, and prints what its screens show. Not a test; it asserts nothing.
 */
@RunWith(RobolectricTestRunner::class)
class Launcher {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // RobotStandIn pairs HC-05 in its init, so it is built before the connect click that lists
        // the paired devices.
        val robot = RobotStandIn()
        AiServerStandIn().use { ai ->
            app.getSharedPreferences("RobotPrefs", Context.MODE_PRIVATE).edit()
                .putString("ai_server_url", ai.url).putString("camera_url", "${ai.url}/video_feed").commit()
            // The activity is taken through to visible so its views are attached and performClick
            // acts on them.
            val main = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().visible().get()

            main.binding.btnConnectBt.performClick()
            // The app asks for the Bluetooth permissions, and the user allows them.
            val request = shadowOf(main).lastRequestedPermission
            shadowOf(app).grantPermissions(*request.requestedPermissions)
            // The result array is all zeros, which is PackageManager.PERMISSION_GRANTED, so every
            // permission reads as allowed.
            main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
            val list = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<ListView>(R.id.lvDevices)!!
            // first throws NoSuchElementException if no row shows HC-05, which ends the run.
            val row = (0 until list.count).first {
                list.adapter.getView(it, null, list).findViewById<TextView>(R.id.tvDeviceName).text == "HC-05"
            }
            list.performItemClick(list.adapter.getView(row, null, list), row, row.toLong())
            // The robot logs CFG:GET only once the app has connected and asked for the config.
            runLooperUntil { robot.received.contains("CFG:GET") }
            robot.setFlames(left = false, centre = true, right = false)
            // Waits until the centre sensor's label shows the fire text for the report that
            // setFlames sends.
            runLooperUntil { main.binding.tvSensorCenterStatus.text == main.getString(R.string.flame_status_fire) }

            with(main.binding) {
                println("Bluetooth:      ${tvBtStatus.text}")
                println("Radar:          ${tvRadarGlobalStatus.text} | left ${tvSensorLeftStatus.text} | centre ${tvSensorCenterStatus.text} | right ${tvSensorRightStatus.text}")
                println("Pump button:    ${btnTogglePump.text}")
                println("Servo angle:    ${tvServo180Label.text}")
                println("Motion:         ${tvMotionState.text}")
                println("AI:             ${tvAiStatusLabel.text}")
                btnOpenSettings.performClick()
            }

            // The count is taken before SettingsActivity starts, so the wait below ends only on a
            // toast shown after this point.
            val toasts = ShadowToast.shownToastCount()
            // nextStartedActivity is the intent that the settings button click started; setup
            // takes the activity through create, start, resume and visible.
            val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            // Its toast tells that the robot's CFG_DATA has filled the screen.
            runLooperUntil { ShadowToast.shownToastCount() > toasts }
            // pins gives the two spinners' selected items as "A,B".
            fun pins(a: Int, b: Int) = "${settings.findViewById<Spinner>(a).selectedItem},${settings.findViewById<Spinner>(b).selectedItem}"
            fun field(id: Int) = settings.findViewById<TextView>(id).text
            // The spinners are numbered M0 to M3, but they are printed as M1 to M4.
            println("Motor pins:     M1 ${pins(R.id.spnM0PinA, R.id.spnM0PinB)}  M2 ${pins(R.id.spnM1PinA, R.id.spnM1PinB)}" +
                "  M3 ${pins(R.id.spnM2PinA, R.id.spnM2PinB)}  M4 ${pins(R.id.spnM3PinA, R.id.spnM3PinB)}")
            println("Servo 180:      up ${field(R.id.etS180Up)}  down ${field(R.id.etS180Down)}")
            println("Servo 360:      cw ${field(R.id.etS360CwTime)} ms  ccw ${field(R.id.etS360CcwTime)} ms")
            // BluetoothService is disconnected here, before use closes the AI server.
            BluetoothService.disconnect()
        }
    }

    /** Runs the main looper, as Android's would, until [done] or for two seconds at most. */
    private fun runLooperUntil(done: () -> Boolean) {
        // There is a two second cap; when it runs out the wait returns without failing, and the
        // run carries on.
        val end = System.currentTimeMillis() + 2000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            // The sleep gives the robot and HTTP threads time to post to the main looper before
            // the next check.
            Thread.sleep(10)
        }
        // A last idle runs anything posted after the final check, whether the condition was met or
        // the time ran out.
        ShadowLooper.idleMainLooper()
    }
}
