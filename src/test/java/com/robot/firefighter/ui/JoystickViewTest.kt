/*
 * Drags a 200 by 200 JoystickView under Robolectric along one path, then checks which commands its
 * direction callback reports and that lifting the finger fires its release callback.
 */
package com.robot.firefighter.ui

import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class JoystickViewTest {
    @Test
    fun aDragReportsEachSectorsMoveCommandOnceAndNullInTheDeadZoneAndLiftingReleases() {
        val stick = JoystickView(RuntimeEnvironment.getApplication()).apply { layout(0, 0, 200, 200) }
        val reported = mutableListOf<String?>()
        var released = false
        stick.setOnDirectionChange { direction, _ -> reported += direction.command }
        stick.setOnRelease { released = true }
        // The path starts at the top middle. It then goes clockwise through each corner and side
        // middle, and ends near the middle at (105, 95). The second point, (110, 0), lies in the
        // same forward sector as the first, and FWD is expected only once, so the view must report
        // a sector only when it changes.
        val path = listOf(100f to 0f, 110f to 0f, 200f to 0f, 200f to 100f, 200f to 200f, 100f to 200f,
            0f to 200f, 0f to 100f, 0f to 0f, 105f to 95f)
        path.forEachIndexed { i, (x, y) ->
            stick.dispatchTouchEvent(MotionEvent.obtain(0, 0, if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE, x, y, 0))
        }
        // The final null is the command of the direction reported for (105, 95), the dead zone
        // near the middle.
        assertEquals(listOf("MOVE:FWD", "MOVE:DIAG_FR", "MOVE:RIGHT", "MOVE:DIAG_BR", "MOVE:REV", "MOVE:DIAG_BL",
            "MOVE:LEFT", "MOVE:DIAG_FL", null), reported)
        stick.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 105f, 95f, 0))
        assertTrue(released)
    }
}
