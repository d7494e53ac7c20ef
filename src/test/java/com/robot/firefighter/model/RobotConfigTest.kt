/*
 * Checks that RobotConfig writes its CFG:SAVE line with every field in place and parses the
 * robot's line back, and that malformed lines parse to null.
 */
package com.robot.firefighter.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class RobotConfigTest {
    /**
     * Three flags, four motor groups of two pins and an invert flag, five servo angles, and a
     * group of times.
     */
    private val body = "1:0:1:38,40,0:42,44,1:50,52,0:46,48,0:15,165,150,30,95:700,900,1500,2000,1000"

    @Test
    fun commandStringPutsEveryFieldInItsGroupAndOrder() {
        val config = RobotConfig(
            pumpRelayActiveHigh = true, flameActiveHigh = true, motor1Invert = true,
            motor2Pins = Pair(50, 52), motor3Pins = Pair(46, 48),
            servo180MinAngle = 15, servo180MaxAngle = 165, servo180UpAngle = 150, servo180DownAngle = 30,
            servo180DefaultAngle = 95, servo360CwTimeMs = 700, servo360CcwTimeMs = 900,
        )
        // Fields not passed keep their defaults, which the body also holds.
        assertEquals("CFG:SAVE:$body\n", config.toCommandString())
    }

    @Test
    fun parseReadsTheRobotsLineWithOrWithoutItsPrefixes() {
        val expected = RobotConfig.parseFromArduino(body)!!
        assertEquals("CFG:SAVE:$body\n", expected.toCommandString())
        assertEquals(expected, RobotConfig.parseFromArduino("CFG_DATA:$body"))
        // The leading space, the ACK: and CFG_DATA: prefixes and the newline are all stripped.
        assertEquals(expected, RobotConfig.parseFromArduino(" ACK:CFG_DATA:$body\n"))
    }

    @Test
    fun parseGivesNullForTooFewPartsTooFewValuesOrABadNumber() {
        // Dropping the last group leaves too few parts.
        assertNull(RobotConfig.parseFromArduino("CFG_DATA:" + body.substringBeforeLast(":")))
        // A motor group with only two values is too few.
        assertNull(RobotConfig.parseFromArduino("CFG_DATA:" + body.replace("38,40,0", "38,40")))
        assertNull(RobotConfig.parseFromArduino("CFG_DATA:" + body.replace("700", "7x0")))
    }
}
