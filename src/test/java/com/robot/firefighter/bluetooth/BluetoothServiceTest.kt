/*
 * Tests BluetoothService alone, without a screen. Lines fed into the robot socket's input reach
 * the telemetry, config and ack callbacks, and end of stream disconnects. A new connect also
 * replaces an earlier one still blocked in connect().
 */
package com.robot.firefighter.bluetooth

import com.robot.firefighter.AppTestSupport
import com.robot.firefighter.bluetooth.BluetoothService.ConnectionState
import com.robot.firefighter.stubs.RobotStandIn
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice

@RunWith(RobolectricTestRunner::class)
class BluetoothServiceTest : AppTestSupport() {

    @Test
    fun incomingLinesAreHandedOnByKindShortTelemetryIsIgnoredAndABadAngleGives90() {
        robot = RobotStandIn()
        grantBluetooth()
        val telemetry = CopyOnWriteArrayList<List<Any>>()
        val configs = CopyOnWriteArrayList<String>()
        val acks = CopyOnWriteArrayList<String>()
        // No screen is listening, so the state callback is cleared.
        BluetoothService.onStateChanged = null
        // The callbacks are filled from the link's threads, so results go into thread-safe lists.
        BluetoothService.onTelemetryReceived = { l, c, r, pump, angle, moving -> telemetry += listOf(l, c, r, pump, angle, moving) }
        BluetoothService.onConfigReceived = { configs += it }
        BluetoothService.onAckReceived = { acks += it }
        BluetoothService.connect(robot.device)
        waitFor { BluetoothService.currentState == ConnectionState.CONNECTED }

        val toApp = shadowOf(robot.socket).inputStreamFeeder
        // Four lines: a telemetry line with too few fields, a full one whose angle isn't a number,
        // a config line padded with spaces, and an ack.
        toApp.write("TEL:1:1:1\nTEL:1:1:1:1:abc:MOVING\n  CFG_DATA:0:0  \nACK:SAVE_OK\n".toByteArray())
        toApp.flush()
        waitFor { acks.isNotEmpty() && configs.contains("CFG_DATA:0:0") }
        assertEquals(listOf("ACK:SAVE_OK"), acks)
        // Only the full line appears, with its angle as 90; other entries, whose left flame is
        // clear, are left out.
        assertEquals(listOf(listOf(true, true, true, true, 90, true)), telemetry.filter { it[0] == true })

        // End of stream is a dropped link: the service disconnects by itself.
        toApp.close()
        waitFor { BluetoothService.currentState == ConnectionState.DISCONNECTED }
        assertTrue(telemetry.isNotEmpty())
    }

    @Test
    fun connectingAgainWhileAnAttemptIsStillBlockedAbortsItAndKeepsTheNewLink() {
        val first = RobotStandIn()
        grantBluetooth()
        shadowOf(first.socket).blockConnect()
        BluetoothService.connect(first.device)
        // With connect blocked, the shadow socket already reports connected.
        waitFor { first.socket.isConnected }

        // A second socket for the second attempt, while the first still blocks in connect().
        ShadowBluetoothDevice.reset()
        robot = RobotStandIn()
        BluetoothService.connect(robot.device)
        waitFor { robot.received.contains("CFG:GET") }
        // The first attempt was aborted and its socket closed.
        assertFalse(first.socket.isConnected)
        assertEquals(ConnectionState.CONNECTED, BluetoothService.currentState)
    }
}
