/*
 * Holds the robot's relay, flame sensor, motor and servo settings and converts them to and from
 * colon-separated text lines. toCommandString writes a CFG:SAVE line, and parseFromArduino reads
 * the nine fields that follow its prefixes in the same order that line lists them after CFG:SAVE.
 * Malformed input makes parsing return null instead of throwing.
 */
package com.robot.firefighter.model

data class RobotConfig(
    // 消火ポンプリレー（HIGHでON か）
    var pumpRelayActiveHigh: Boolean = false,
    // オムニ噴射用リレー（HIGHでON か）
    var omniRelayActiveHigh: Boolean = false,
    // 炎センサー（HIGHで検知 か）
    var flameActiveHigh: Boolean = false,
    // モーター設定
    var motor0Pins: Pair<Int, Int> = Pair(38, 40),
    var motor0Invert: Boolean = false,
    var motor1Pins: Pair<Int, Int> = Pair(42, 44),
    var motor1Invert: Boolean = false,
    var motor2Pins: Pair<Int, Int> = Pair(46, 48),
    var motor2Invert: Boolean = false,
    var motor3Pins: Pair<Int, Int> = Pair(50, 52),
    var motor3Invert: Boolean = false,
    // サーボ設定（180度）
    var servo180MinAngle: Int = 10,
    var servo180MaxAngle: Int = 170,
    var servo180UpAngle: Int = 140,     // 上向き
    var servo180DownAngle: Int = 35,   // 下向き
    var servo180DefaultAngle: Int = 90, // 真ん中
    // サーボ設定（360度）
    var servo360CwTimeMs: Int = 800,
    var servo360CcwTimeMs: Int = 800,
    var servo360StopPulseUs: Int = 1500,
    var servo360CwPulseUs: Int = 2000,
    var servo360CcwPulseUs: Int = 1000
) {
    /**
     * Each motor becomes "pinA,pinB,invert" and each flag becomes 1 or 0, so with the defaults
     * motor 0 is written as "38,40,0".
     */
    fun toCommandString(): String {
        val m0 = "${motor0Pins.first},${motor0Pins.second},${if(motor0Invert) 1 else 0}"
        val m1 = "${motor1Pins.first},${motor1Pins.second},${if(motor1Invert) 1 else 0}"
        val m2 = "${motor2Pins.first},${motor2Pins.second},${if(motor2Invert) 1 else 0}"
        val m3 = "${motor3Pins.first},${motor3Pins.second},${if(motor3Invert) 1 else 0}"
        val s180 = "$servo180MinAngle,$servo180MaxAngle,$servo180UpAngle,$servo180DownAngle,$servo180DefaultAngle"
        val s360 = "$servo360CwTimeMs,$servo360CcwTimeMs,$servo360StopPulseUs,$servo360CwPulseUs,$servo360CcwPulseUs"
        val pumpAh = if (pumpRelayActiveHigh) "1" else "0"
        val omniAh = if (omniRelayActiveHigh) "1" else "0"
        val flameAh = if (flameActiveHigh) "1" else "0"
        // Field order is the three active-high flags, the four motor groups, the five 180-degree
        // servo values, then the five 360-degree servo values, and the line ends with a newline.
        return "CFG:SAVE:$pumpAh:$omniAh:$flameAh:$m0:$m1:$m2:$m3:$s180:$s360\n"
    }

    companion object {
        /**
         * Returns null for fewer than nine colon fields, a non-integer value, or a comma group
         * that is too short.
         */
        fun parseFromArduino(data: String): RobotConfig? {
            return try {
                // 受信データからプレフィックスを削除（ACK:, CFG_DATA: など）
                var cleanData = data.trim()
                // ACK: is checked before CFG_DATA:, so "ACK:CFG_DATA:..." loses both prefixes,
                // while "CFG_DATA:ACK:..." keeps ACK: as the first field.
                if (cleanData.startsWith("ACK:")) cleanData = cleanData.substring(4)
                if (cleanData.startsWith("CFG_DATA:")) cleanData = cleanData.substring(9)
                
                // Fields after the ninth are ignored.
                val parts = cleanData.split(":")
                // プレフィックス除去後、9項目以上残っていることを期待
                if (parts.size < 9) return null
                
                // Only the exact text "1" gives true; "true" or "01" give false.
                val pumpAh = parts[0] == "1"
                val omniAh = parts[1] == "1"
                val flameAh = parts[2] == "1"
                
                // Each motor group needs at least three comma values, or the index read below
                // throws.
                val m0 = parts[3].split(",")
                val m1 = parts[4].split(",")
                val m2 = parts[5].split(",")
                val m3 = parts[6].split(",")
                // The servo groups each need at least five comma values.
                val s180 = parts[7].split(",")
                val s360 = parts[8].split(",")
                
                RobotConfig(
                    pumpRelayActiveHigh = pumpAh,
                    omniRelayActiveHigh = omniAh,
                    flameActiveHigh = flameAh,
                    motor0Pins = Pair(m0[0].toInt(), m0[1].toInt()), motor0Invert = m0[2] == "1",
                    motor1Pins = Pair(m1[0].toInt(), m1[1].toInt()), motor1Invert = m1[2] == "1",
                    motor2Pins = Pair(m2[0].toInt(), m2[1].toInt()), motor2Invert = m2[2] == "1",
                    motor3Pins = Pair(m3[0].toInt(), m3[1].toInt()), motor3Invert = m3[2] == "1",
                    servo180MinAngle = s180[0].toInt(), servo180MaxAngle = s180[1].toInt(),
                    servo180UpAngle = s180[2].toInt(), servo180DownAngle = s180[3].toInt(),
                    servo180DefaultAngle = s180[4].toInt(),
                    servo360CwTimeMs = s360[0].toInt(), servo360CcwTimeMs = s360[1].toInt(),
                    servo360StopPulseUs = s360[2].toInt(), servo360CwPulseUs = s360[3].toInt(),
                    servo360CcwPulseUs = s360[4].toInt()
                )
            } catch (e: Exception) {
                // Number format errors and index errors are both turned into null, so a caller
                // cannot tell which field failed.
                null
            }
        }
    }
}
