package com.robot.firefighter

import android.Manifest
import android.graphics.Color
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_UP
import android.view.View
import android.webkit.WebViewClient
import android.widget.ListView
import android.widget.TextView
import com.robot.firefighter.bluetooth.BluetoothService
import com.robot.firefighter.bluetooth.BluetoothService.ConnectionState
import com.robot.firefighter.stubs.RobotStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MainScreenTest : AppTestSupport() {

    /**
     * Compares backgrounds by the drawable resource they were created from, not by pixels.
     */
    private fun backgroundOf(view: View) = shadowOf(view.background).createdFromResId

    @Test
    fun startFollowsSavedThemeAndSectionsAndRecreatesWhenTheThemeChanged() {
        // Saved before launch so the screen reads them on start: amber light palette, radar and AI
        // sections hidden, D-pad shown.
        prefs.edit().putString("theme_palette", "amber").putBoolean("theme_light", true)
            .putBoolean("sec_radar", false).putBoolean("sec_ai", false).putBoolean("dpad_visible", true).commit()
        val controller = launchMain()
        val main = controller.get()
        assertEquals(Color.parseColor("#FF6F00"), main.themeColor(androidx.appcompat.R.attr.colorAccent))
        assertEquals(Color.parseColor("#4A4A4A"), main.themeColor(R.attr.cTextMed))
        with(main.binding) {
            assertEquals(View.VISIBLE, sectionCamera.visibility)
            assertEquals(View.GONE, sectionRadar.visibility)
            assertEquals(View.VISIBLE, sectionCannon.visibility)
            assertEquals(View.GONE, layoutAiCard.visibility)
            assertEquals(View.VISIBLE, dpadGrid.visibility)
        }

        // Changing the theme while paused and then resuming makes the screen recreate itself. The
        // looper is idled so the recreation runs.
        controller.pause()
        prefs.edit().putString("theme_palette", "green").putBoolean("theme_light", false).commit()
        controller.resume()
        ShadowLooper.idleMainLooper()
        val recreated = controller.get()
        // A new instance shows the activity was recreated rather than restyled in place.
        assertNotSame(main, recreated)
        assertEquals(Color.parseColor("#66BB6A"), recreated.themeColor(androidx.appcompat.R.attr.colorAccent))
    }

    @Test
    fun connectAsksForPermissionsListsPairedDevicesFollowsTheLinkAndDisconnects() {
        val main = launchMain().get()
        // Without the Bluetooth permissions, the first tap only asks for them.
        main.binding.btnConnectBt.performClick()
        val request = shadowOf(main).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.BLUETOOTH_CONNECT))
        grantBluetooth()
        // Zero is PERMISSION_GRANTED, so this reports every requested permission as granted.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        // No robot is paired yet, so the dialog shows the empty text instead of the list.
        assertEquals(View.VISIBLE, latestDialog().findViewById<View>(R.id.tvNoDevices)!!.visibility)
        assertEquals(View.GONE, latestDialog().findViewById<View>(R.id.lvDevices)!!.visibility)
        latestDialog().findViewById<View>(R.id.btnCancel)!!.performClick()

        robot = RobotStandIn()
        val socket = shadowOf(robot.socket)
        // Holds connect() so the connecting state can be checked before it completes.
        socket.blockConnect()
        main.binding.btnConnectBt.performClick()
        val list = latestDialog().findViewById<ListView>(R.id.lvDevices)!!
        // Builds the row straight from the adapter to check the name and address it shows.
        val row = list.adapter.getView(0, null, list)
        assertEquals("HC-05", row.findViewById<TextView>(R.id.tvDeviceName).text)
        assertEquals(robot.device.address, row.findViewById<TextView>(R.id.tvDeviceAddress).text)
        list.performItemClick(row, 0, 0)
        with(main.binding) {
            waitFor { tvBtStatus.text == main.getString(R.string.bt_connecting) }
            assertEquals(R.drawable.bg_sensor_alert, backgroundOf(viewBtDot))
            socket.unblockConnect()
            waitFor { tvBtStatus.text == main.getString(R.string.bt_connected, "HC-05") }
            assertEquals(R.drawable.bg_sensor_safe, backgroundOf(viewBtDot))
            waitFor { robot.received.contains("CFG:GET") }

            // Tapping the same button while connected disconnects.
            btnConnectBt.performClick()
            waitFor { tvBtStatus.text == main.getString(R.string.bt_disconnected) }
            assertEquals(ConnectionState.DISCONNECTED, BluetoothService.currentState)
        }
    }

    @Test
    fun failedConnectShowsTheErrorState() {
        val main = launchMain().get()
        robot = RobotStandIn()
        // With the robot off, connecting fails and the status starts with the failure text.
        robot.powerOff()
        grantBluetooth()
        main.binding.btnConnectBt.performClick()
        latestDialog().findViewById<ListView>(R.id.lvDevices)!!.performItemClick(null, 0, 0)
        waitFor { main.binding.tvBtStatus.text.startsWith("فشل الاتصال") }
        assertEquals(ConnectionState.ERROR, BluetoothService.currentState)
        assertEquals(R.drawable.bg_sensor_alert, backgroundOf(main.binding.viewBtDot))
    }

    @Test
    fun telemetryUpdatesFlameTilesRadarPumpServoAndMotion() {
        val main = launchMain().get()
        connect(main)
        val fire = main.getString(R.string.flame_status_fire)
        robot.setFlames(left = true, centre = false, right = true)
        BluetoothService.send("PUMP:1\n")
        BluetoothService.send("SRV1:ANGLE:120\n")
        BluetoothService.send("MOVE:FWD\n")
        with(main.binding) {
            // Waits until telemetry has updated all four views before checking the rest.
            waitFor {
                tvSensorLeftStatus.text == fire && btnTogglePump.text == main.getString(R.string.pump_btn_on) &&
                    tvServo180Label.text == "120°" && tvMotionState.text == main.getString(R.string.motion_moving)
            }
            assertEquals(fire, tvRadarGlobalStatus.text)
            assertEquals(main.getString(R.string.flame_status_safe), tvSensorCenterStatus.text)
            assertEquals(fire, tvSensorRightStatus.text)
            assertEquals(R.drawable.bg_flame_radar_alert, backgroundOf(layoutSensorLeft))
            assertEquals(R.drawable.bg_flame_radar_safe, backgroundOf(layoutSensorCenter))
            assertEquals(R.drawable.bg_pump_jet_active, backgroundOf(btnTogglePump))
            assertEquals(120, sbServo180.progress)
            // The next tap toggles from the state the robot reported.
            assertSends("PUMP:0") { btnTogglePump.performClick() }

            robot.setFlames(left = false, centre = false, right = false)
            BluetoothService.send("MOVE:STOP\n")
            // With every flame clear, the global status returns to the safe text.
            waitFor { tvRadarGlobalStatus.text == "الحالة: آمن" && tvMotionState.text == main.getString(R.string.motion_idle) }
        }
    }

    @Test
    fun cameraLoadsTheSavedUrlWithTheLiveBadgeOrShowsThePlaceholderAndReloads() {
        val main = launchMain().get()
        with(main.binding) {
            // No camera address is saved yet, so the WebView stays hidden behind the placeholder.
            assertEquals(View.GONE, wvCamera.visibility)
            assertEquals(main.getString(R.string.camera_no_stream), tvCameraPlaceholder.text)
            assertEquals(View.GONE, tvLiveBadge.visibility)

            val camera = "${ai.url}/video_feed"
            prefs.edit().putString("camera_url", camera).commit()
            // Reload reads the address saved after launch.
            btnReloadCamera.performClick()
            assertEquals(camera, shadowOf(wvCamera).lastLoadedUrl)
            assertEquals(View.VISIBLE, wvCamera.visibility)
            assertEquals(View.VISIBLE, tvLiveBadge.visibility)
            assertEquals(View.GONE, tvCameraPlaceholder.visibility)

            // The camera can't be reached: the WebView reports the error, then finishes the page.
            val client = shadowOf(wvCamera).webViewClient
            client.onPageStarted(wvCamera, camera, null)
            client.onReceivedError(wvCamera, WebViewClient.ERROR_CONNECT, "net::ERR_CONNECTION_REFUSED", camera)
            client.onPageFinished(wvCamera, camera)
            // Even after the page finishes, the earlier error keeps the placeholder showing with
            // the load error text.
            assertEquals(View.VISIBLE, tvCameraPlaceholder.visibility)
            assertTrue(tvCameraPlaceholder.text.startsWith("تعذر تحميل بث الكاميرا"))
        }
    }

    @Test
    fun joystickDragRepeatsItsMoveCommandEvery200msAndReleaseStops() {
        val main = launchMain().get()
        connect(main)
        val stick = main.binding.joystickMain
        // Touching the top of the centre column gives dx 0 and dy of minus half the height, which
        // is straight up, so FWD.
        touch(stick, ACTION_DOWN, stick.width / 2f, 0f)
        waitFor { count("MOVE:FWD") == 1 }
        // The command repeats every 200 ms of looper time while the finger stays down.
        advance(200)
        waitFor { count("MOVE:FWD") == 2 }
        advance(200)
        waitFor { count("MOVE:FWD") == 3 }
        touch(stick, ACTION_UP, stick.width / 2f, 0f)
        // Release ends with MOVE:STOP.
        waitFor { robot.received.last() == "MOVE:STOP" }
        // More looper time and real time after release must bring no further MOVE:FWD, which shows
        // the repeat stopped.
        advance(400)
        Thread.sleep(100)
        assertEquals(3, count("MOVE:FWD"))
    }

    @Test
    fun dpadHoldRepeatsReleaseStopsGridToggleIsRememberedAndEmergencyStopStops() {
        val main = launchMain().get()
        connect(main)
        with(main.binding) {
            // The grid starts hidden, since nothing saved says otherwise.
            assertEquals(View.GONE, dpadGrid.visibility)
            btnToggleGrid.performClick()
            assertEquals(View.VISIBLE, dpadGrid.visibility)
            // Showing the grid is saved at once.
            assertTrue(prefs.getBoolean("dpad_visible", false))

            // Holding a diagonal button repeats every 200 ms, as the joystick does.
            touch(btnDiagBR, ACTION_DOWN)
            waitFor { count("MOVE:DIAG_BR") == 1 }
            advance(200)
            waitFor { count("MOVE:DIAG_BR") == 2 }
            touch(btnDiagBR, ACTION_UP)
            waitFor { robot.received.last() == "MOVE:STOP" }

            btnToggleGrid.performClick()
            assertEquals(View.GONE, dpadGrid.visibility)
            assertFalse(prefs.getBoolean("dpad_visible", true))
            // The emergency stop sends MOVE:STOP even with the grid hidden.
            assertSends("MOVE:STOP") { btnEmergencyStop.performClick() }
        }
    }

    @Test
    fun waterCannonPumpSliderStepsPresetsAndHeldRotation() {
        val main = launchMain().get()
        connect(main)
        with(main.binding) {
            assertSends("PUMP:1") { btnTogglePump.performClick() }
            assertEquals(main.getString(R.string.pump_btn_on), btnTogglePump.text)
            assertSends("PUMP:0") { btnTogglePump.performClick() }
            // Turning the pump off restores the idle button background.
            assertEquals(R.drawable.bg_pump_jet_btn, backgroundOf(btnTogglePump))

            // Calls the listener directly with fromUser true, as a drag would.
            assertSends("SRV1:ANGLE:120") { shadowOf(sbServo180).onSeekBarChangeListener.onProgressChanged(sbServo180, 120, true) }
            assertEquals("120°", tvServo180Label.text)
            waitFor { sbServo180.progress == 120 }
            // A step moves the angle by 10 from the current progress.
            assertSends("SRV1:ANGLE:110") { btnServoDown.performClick() }
            sbServo180.progress = 170
            // From 170 the up step doesn't reach 180, so the following down step gives 160.
            btnServoUp.performClick()
            assertSends("SRV1:ANGLE:160") { btnServoDown.performClick() }
            assertFalse(robot.received.contains("SRV1:ANGLE:180"))

            // Down and up send named commands, while level and max send fixed angles, 90 and 170.
            assertSends("SRV1:DOWN") { btnPresetDown.performClick() }
            assertSends("SRV1:ANGLE:90") { btnPresetLevel.performClick() }
            assertSends("SRV1:UP") { btnPresetUp.performClick() }
            assertSends("SRV1:ANGLE:170") { btnPresetMax.performClick() }
            waitFor { sbServo180.progress == 170 && tvServo180Label.text == "170°" }

            // Holding a 360 servo button repeats its command every 150 ms until release sends
            // SRV2:STOP.
            touch(btnServo360Right, ACTION_DOWN)
            waitFor { count("SRV2:CW") == 1 }
            advance(150)
            waitFor { count("SRV2:CW") == 2 }
            assertSends("SRV2:STOP") { touch(btnServo360Right, ACTION_UP) }
        }
    }

    @Test
    fun autopilotSwitchPostsTheModeToTheAiServerAndShowsItsFeed() {
        val controller = launchMain()
        val main = controller.get()
        with(main.binding) {
            // Switching on posts AUTONOMOUS to the saved AI server and loads that server's video
            // feed.
            switchAutoPilot.isChecked = true
            waitFor { ai.mode == "AUTONOMOUS" }
            assertEquals("${ai.url}/video_feed", shadowOf(wvCamera).lastLoadedUrl)
            // With no camera address saved, the feed still shows.
            assertEquals(View.VISIBLE, wvCamera.visibility)
            assertEquals(View.GONE, tvCameraPlaceholder.visibility)

            // Back from settings with a camera address saved, the AI feed stays.
            prefs.edit().putString("camera_url", "${ai.url}/camera").commit()
            // Pausing and resuming is what a return from settings does. The AI feed is kept even
            // though a camera address is now saved.
            controller.pause().resume()
            assertEquals("${ai.url}/video_feed", shadowOf(wvCamera).lastLoadedUrl)
            switchAutoPilot.isChecked = false
            // Back in manual, the label shows the manual text and the saved camera address loads.
            waitFor { ai.mode == "MANUAL" }
            assertEquals("تحكم يدوي", tvAiStatusLabel.text)
            assertEquals("${ai.url}/camera", shadowOf(wvCamera).lastLoadedUrl)
        }
    }

    @Test
    fun pollingTurnsTheSwitchOnWhenTheServerIsAutonomousAndShowsEachAiStatesLabel() {
        // Set before launch, so the first poll already finds the server autonomous.
        ai.mode = "AUTONOMOUS"
        val main = launchMain().get()
        waitFor { main.binding.switchAutoPilot.isChecked }
        mapOf(
            "SCANNING" to "مسح ومراقبة محيطية", "TARGET_LOCKED" to "رصد وقفل الهدف", "APPROACHING" to "اقتراب وتمركز",
            "EXTINGUISHING" to "إخماد وضخ الماء", "VERIFYING" to "التحقق من انطفاء الحريق", "IDLE" to "قيادة ذاتية نشطة",
        ).forEach { (state, label) ->
            ai.aiState = state
            // tickMs moves the looper clock between polls, so each new AI state reaches the label
            // within the deadline.
            waitFor(tickMs = 100) { main.binding.tvAiStatusLabel.text == label }
        }
    }
}
