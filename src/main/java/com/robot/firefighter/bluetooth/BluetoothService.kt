/*
 * Keeps a single Bluetooth Classic serial link to the robot, shared by the whole process. connect
 * opens an RFCOMM socket on a background coroutine, stores the socket and its streams in shared
 * fields, starts a line reader and then asks for the current config. Incoming lines are routed by
 * prefix to the callbacks on the main thread, and send writes newline-terminated UTF-8 commands.
 * disconnect is reached from connect, from a failed attempt and from the reader when the link
 * drops, and it always resets the shared fields and reports DISCONNECTED.
 */
package com.robot.firefighter.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.util.Log
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.OutputStream
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Direct Bluetooth Classic SPP Service for Fire Fighter Robot
 */
object BluetoothService {
    private const val TAG = "BluetoothService"
    /**
     * This is the standard Serial Port Profile UUID, which the remote device must advertise for
     * the connection to succeed.
     */
    private val SPP_UUID: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")

    enum class ConnectionState {
        DISCONNECTED,
        CONNECTING,
        CONNECTED,
        ERROR
    }

    private var socket: BluetoothSocket? = null
    private var outputStream: OutputStream? = null
    private var inputReader: BufferedReader? = null
    var connectedDeviceName: String? = null
        private set

    /**
     * With SupervisorJob, a failing send or read coroutine does not cancel the scope, so later
     * launches still run. The IO dispatcher carries the blocking socket calls.
     */
    private val serviceScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private var readJob: Job? = null
    private var connectJob: Job? = null

    var currentState: ConnectionState = ConnectionState.DISCONNECTED
        private set

    // Event Callbacks
    var onStateChanged: ((ConnectionState, String?) -> Unit)? = null
    /**
     * The arguments are, in order: the left, center and right flags, the pump flag, the servo
     * angle and the moving flag, as parsed in processIncomingLine.
     */
    var onTelemetryReceived: ((Boolean, Boolean, Boolean, Boolean, Int, Boolean) -> Unit)? = null

    var onConfigReceived: ((String) -> Unit)? = null
    var onAckReceived: ((String) -> Unit)? = null

    @SuppressLint("MissingPermission")
    fun getPairedDevices(): List<BluetoothDevice> {
        // Returns an empty list when there is no adapter or when reading the bonded devices
        // throws.
        val adapter = BluetoothAdapter.getDefaultAdapter() ?: return emptyList()
        return try {
            adapter.bondedDevices.toList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    @SuppressLint("MissingPermission")
    fun connect(device: BluetoothDevice) {
        // Disconnect if currently connected or already attempting
        if (currentState == ConnectionState.CONNECTING || currentState == ConnectionState.CONNECTED) {
            // disconnect cancels the earlier attempt's job and closes its socket, so that
            // attempt's catch block sees it is inactive and reports nothing.
            disconnect()
        }

        // The state becomes CONNECTING before the coroutine starts, so a second connect call sees
        // it at once.
        updateState(ConnectionState.CONNECTING, device.name ?: device.address)

        connectJob = serviceScope.launch {
            try {
                // Cancel discovery to speed up connection
                BluetoothAdapter.getDefaultAdapter()?.cancelDiscovery()

                // Create SPP socket. It is held in socket while it connects, so that disconnect()
                // closes it, which aborts a connect() that is still blocked.
                val newSocket = device.createRfcommSocketToServiceRecord(SPP_UUID)
                socket = newSocket
                newSocket.connect()
                // If a disconnect cancelled the job while connect() was blocking, this throws, and
                // the catch block returns without reporting.
                ensureActive()

                // The streams are assigned only after connect() succeeds, so a failed attempt
                // leaves them null.
                outputStream = newSocket.outputStream
                inputReader = BufferedReader(InputStreamReader(newSocket.inputStream))
                connectedDeviceName = device.name ?: device.address

                updateState(ConnectionState.CONNECTED, connectedDeviceName)
                startReadingLoop()

                // Brief delay then get current config
                delay(300)
                send("CFG:GET\n")

            } catch (e: Exception) {
                // A disconnect(), or a newer connect() through it, cancelled this attempt and has
                // already closed its socket; the state is no longer this attempt's to report.
                if (!isActive) return@launch
                Log.e(TAG, "Connection failed: ${e.message}")
                // disconnect cancels this same job, but the ERROR update below still runs because
                // nothing in between suspends. Observers therefore see DISCONNECTED and then
                // ERROR.
                disconnect()
                updateState(ConnectionState.ERROR, e.message)
            }
        }
    }

    /**
     * The finally block clears every field and reports DISCONNECTED, even if closing throws.
     */
    fun disconnect() {
        connectJob?.cancel()
        readJob?.cancel()
        readJob = null

        try {
            outputStream?.close()
            inputReader?.close()
            socket?.close()
        } catch (e: Exception) {
            Log.e(TAG, "Error during close: ${e.message}")
        } finally {
            socket = null
            outputStream = null
            inputReader = null
            connectedDeviceName = null
            updateState(ConnectionState.DISCONNECTED, null)
        }
    }

    /**
     * Sends a command, appending a newline if missing.
     */
    fun send(cmd: String) {
        // When there is no connection, outputStream is null, and the write and flush are skipped
        // without an error.
        serviceScope.launch {
            try {
                // For example, "F" is sent as "F\n", while "CFG:GET\n" is sent unchanged.
                val data = if (cmd.endsWith("\n")) cmd else "$cmd\n"
                outputStream?.write(data.toByteArray(Charsets.UTF_8))
                outputStream?.flush()
            } catch (e: Exception) {
                Log.e(TAG, "Send failed: ${e.message}")
            }
        }
    }

    private fun startReadingLoop() {
        readJob?.cancel()
        readJob = serviceScope.launch {
            // The reader is captured once, so the loop keeps using this connection's stream even
            // if the field is replaced later.
            val reader = inputReader ?: return@launch
            while (isActive && socket?.isConnected == true) {
                try {
                    // A null from readLine means the stream has ended, which ends the loop.
                    val line = reader.readLine() ?: break
                    val cleanLine = line.trim()
                    if (cleanLine.isNotEmpty()) {
                        processIncomingLine(cleanLine)
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "Read error: ${e.message}")
                    break
                }
            }
            // After a cancellation from disconnect(), isActive is false, so disconnect is not
            // called a second time.
            if (isActive && currentState == ConnectionState.CONNECTED) {
                // Connection lost unexpectedly
                disconnect()
            }
        }
    }

    private fun processIncomingLine(line: String) {
        // Run on UI thread
        launchOnMain {
            when {
                line.startsWith("TEL:") -> {
                    // TEL:1:0:1:0:90:IDLE
                    val parts = line.substring(4).split(":")
                    if (parts.size >= 6) {
                        val left = parts[0] == "1"
                        val center = parts[1] == "1"
                        val right = parts[2] == "1"
                        val pump = parts[3] == "1"
                        // If the SRV1 angle field is not an integer, it falls back to 90.
                        val srv1 = parts[4].toIntOrNull() ?: 90
                        val isMoving = parts[5] == "MOVING"
                        onTelemetryReceived?.invoke(left, center, right, pump, srv1, isMoving)
                    }
                }
                // CFG_DATA and ACK lines are passed on whole, prefix included, and lines with any
                // other prefix are ignored.
                line.startsWith("CFG_DATA:") -> {
                    onConfigReceived?.invoke(line)
                }
                line.startsWith("ACK:") -> {
                    onAckReceived?.invoke(line)
                }
            }
        }
    }

    private fun updateState(state: ConnectionState, info: String?) {
        // currentState changes right away on the calling thread, while the callback runs later on
        // the main thread.
        currentState = state
        // Dispatch state observer callbacks on UI thread
        launchOnMain {
            onStateChanged?.invoke(state, info)
        }
    }

    private fun launchOnMain(block: () -> Unit) {
        // Each call uses a new scope that is separate from serviceScope, so cancelling the
        // service's jobs does not drop callbacks that are already queued.
        CoroutineScope(Dispatchers.Main).launch {
            block()
        }
    }
}
