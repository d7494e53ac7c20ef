// Stand-in for the robot, an HC-05 Bluetooth module on an Arduino: a device that can't be had here.
// It is paired as HC-05 on Robolectric's Bluetooth adapter and, at the other end of the RFCOMM
// socket that the app opens, answers the app's commands in the lines the firmware sends, and
// streams its telemetry as the firmware does.
package com.robot.firefighter.stubs

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import java.io.IOException
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import org.robolectric.Shadows.shadowOf

class RobotStandIn {
    val device: BluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("98:D3:31:F5:2A:10")

    /** Every line the app sent, in order. */
    val received = CopyOnWriteArrayList<String>()

    /** Robolectric hands every RFCOMM connect this same socket; this end holds its two pipes. */
    val socket = device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"))
    private val toApp = shadowOf(socket).inputStreamFeeder
    private val fromApp = shadowOf(socket).outputStreamSink.bufferedReader()
    // One long-lived writer thread: a pipe refuses reads once the thread that last wrote has ended.
    private val writer = Executors.newSingleThreadScheduledExecutor { Thread(it, "robot-out").apply { isDaemon = true } }

    @Volatile private var config = DEFAULT_CONFIG
    @Volatile private var flames = listOf(false, false, false)
    @Volatile private var pump = false
    @Volatile private var angle = 90
    @Volatile private var moving = false

    init {
        shadowOf(device).setName("HC-05")
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(setOf(device))
        thread(isDaemon = true, name = "robot") { serve() }
        writer.scheduleAtFixedRate(::report, TELEMETRY_MS, TELEMETRY_MS, TimeUnit.MILLISECONDS)
    }

    /** The three flame sensors (left, centre, right), as a fire would set them; reported at once. */
    fun setFlames(left: Boolean, centre: Boolean, right: Boolean) {
        flames = listOf(left, centre, right)
        report()
    }

    /** Switched off or out of range: the app's connect fails. */
    fun powerOff() = socket.close()

    private fun serve() {
        while (true) {
            val line = try {
                fromApp.readLine() ?: return
            } catch (e: IOException) {
                // The app writes from pooled threads; the pipe blames an ended one until the next write.
                Thread.sleep(20)
                continue
            }
            received += line
            handle(line)
        }
    }

    private fun handle(line: String) {
        val parts = line.split(":")
        when {
            line == "CFG:GET" -> send("CFG_DATA:$config")
            line.startsWith("CFG:SAVE:") -> { config = line.removePrefix("CFG:SAVE:"); send("ACK:SAVE_OK") }
            line == "CFG:RESET" -> { config = DEFAULT_CONFIG; send("ACK:RESET_OK") }
            parts[0] == "PUMP" -> { pump = parts.getOrNull(1) == "1"; report() }
            line == "SRV1:UP" -> { angle = servo180(UP); report() }
            line == "SRV1:DOWN" -> { angle = servo180(DOWN); report() }
            line.startsWith("SRV1:ANGLE:") -> { angle = parts[2].toIntOrNull() ?: angle; report() }
            line == "MOVE:STOP" -> { moving = false; report() }
            parts[0] == "MOVE" -> { moving = true; report() }
        }
    }

    // The config's eighth group holds the 180° servo's min, max, up, down and default angles.
    private fun servo180(index: Int) = config.split(":")[7].split(",")[index].toInt()

    // Like the HC-05, it sends only while the app's connection is up.
    private fun report() {
        if (!socket.isConnected) return
        val bits = flames.joinToString(":") { if (it) "1" else "0" }
        send("TEL:$bits:${if (pump) 1 else 0}:$angle:${if (moving) "MOVING" else "IDLE"}")
    }

    private fun send(line: String) = writer.execute {
        try {
            toApp.write("$line\n".toByteArray())
            toApp.flush()
        } catch (e: IOException) {
            // The app has closed its end.
        }
    }

    private companion object {
        const val DEFAULT_CONFIG = "0:0:0:38,40,0:42,44,0:46,48,0:50,52,0:10,170,140,35,90:800,800,1500,2000,1000"
        const val UP = 2
        const val DOWN = 3
        const val TELEMETRY_MS = 100L
    }
}
