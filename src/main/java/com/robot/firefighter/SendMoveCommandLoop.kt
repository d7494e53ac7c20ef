package com.robot.firefighter

import com.robot.firefighter.bluetooth.BluetoothService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * إعادة إرسال أمر الحركة عبر البلوتوث كل 200ms ما دامت الحركة مستمرة.
 */
suspend fun CoroutineScope.sendMoveCommandLoop(command: String) {
    while (isActive) {
        // The newline ends each command; it is resent every 200 ms until cancelled.
        BluetoothService.send("$command\n")
        delay(200L)
    }
}
