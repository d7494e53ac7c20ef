package com.robot.firefighter

import com.robot.firefighter.bluetooth.BluetoothService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * إعادة إرسال الأمر عبر البلوتوث كل 150ms ما دام الزر مضغوطاً.
 */
suspend fun CoroutineScope.sendHoldCommandLoop(payload: String) {
    while (isActive) {
        // The newline ends each command; it is resent every 150 ms until cancelled.
        BluetoothService.send("$payload\n")
        delay(150L)
    }
}
