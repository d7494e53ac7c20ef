package com.robot.firefighter

import android.Manifest
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import com.robot.firefighter.bluetooth.BluetoothService
import com.robot.firefighter.stubs.AiServerStandIn
import com.robot.firefighter.stubs.RobotStandIn
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** What the tests share: the stand-ins, the app's settings pointed at them, and the main looper. */
abstract class AppTestSupport {
    protected val app get() = RuntimeEnvironment.getApplication()
    protected val prefs get() = app.getSharedPreferences("RobotPrefs", Context.MODE_PRIVATE)
    /**
     * JUnit builds a new instance for each test, so each test has its own server.
     */
    protected val ai = AiServerStandIn()
    /**
     * Set by connect or by a test itself; reading it before then throws.
     */
    protected lateinit var robot: RobotStandIn

    @Before
    fun pointAppAtStandIns() {
        // commit writes at once, so the screens launched later read this address.
        prefs.edit().putString("ai_server_url", ai.url).commit()
    }

    @After
    fun closeLinks() {
        // The service's state is process-wide and outlives a test, so the link is dropped before
        // the next test starts.
        BluetoothService.disconnect()
        ai.close()
    }

    protected fun launchMain() = Robolectric.buildActivity(MainActivity::class.java).setup()

    protected fun grantBluetooth() =
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)

    protected fun openSettings(main: MainActivity): SettingsActivity {
        main.binding.btnOpenSettings.performClick()
        // Builds the settings screen from the intent the main screen started, since Robolectric
        // doesn't start it by itself.
        return Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    protected fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /** Pairs the robot and connects to it through the main screen's button and device dialog. */
    protected fun connect(main: MainActivity) {
        robot = RobotStandIn()
        grantBluetooth()
        main.binding.btnConnectBt.performClick()
        latestDialog().findViewById<ListView>(R.id.lvDevices)!!.performItemClick(null, 0, 0)
        // The app asks for the config right after connecting, so this line shows the link is up.
        waitFor { robot.received.contains("CFG:GET") }
    }

    /**
     * Runs the main looper, while the link's threads run in real time, until [done] holds; with
     * [tickMs], its clock moves on by that much each round, for the coroutines' delays.
     */
    protected fun waitFor(tickMs: Long = 0, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 3000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            advance(tickMs)
            // Gives the link's threads real time to run between rounds.
            Thread.sleep(5)
        }
        // Fails with this message if the condition never held within the 3 s deadline.
        assertTrue("not reached in 3 s", done())
    }

    /** Advances the main looper's clock, as the coroutine delays need. */
    protected fun advance(ms: Long) = shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    protected fun count(line: String) = robot.received.count { it == line }

    /** Runs [action] and waits until the robot has received [line] once more. */
    protected fun assertSends(line: String, action: () -> Unit) {
        // Counting first means an earlier copy of the line can't satisfy the wait.
        val before = count(line)
        action()
        waitFor { count(line) > before }
    }

    /**
     * Down and event times are 0, and the default point is near the view's top-left corner.
     */
    protected fun touch(view: View, action: Int, x: Float = 1f, y: Float = 1f) =
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
}
