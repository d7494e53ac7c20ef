/*
 * Turns touches into eight drive directions. Each down or move event places the knob at the
 * finger, clamped to the ring, then works out a strength and a sector, and calls the direction
 * listener only when the sector changes. Up or cancel recentres the knob and calls the release
 * listener. Every handled event invalidates the view, and onDraw paints both circles from the knob
 * offset and the touching flag.
 */
package com.robot.firefighter.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.robot.firefighter.R
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.min

/**
 * Drive joystick drawn on its canvas: a ring and a knob that follows the finger. A drag reports
 * the direction each time it changes, with the knob's distance from the centre (0 to 1); lifting
 * the finger reports release.
 */
class JoystickView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    /** Each direction's command is the MOVE command that the D-pad sends for it; the centre has none. */
    enum class Direction(val command: String?) {
        /**
         * Entry order matters. The sector maths indexes entries from 1, so the eight directions
         * must stay anticlockwise starting at RIGHT.
         */
        CENTER(null),
        RIGHT("MOVE:RIGHT"), DIAG_FR("MOVE:DIAG_FR"), FWD("MOVE:FWD"), DIAG_FL("MOVE:DIAG_FL"),
        LEFT("MOVE:LEFT"), DIAG_BL("MOVE:DIAG_BL"), REV("MOVE:REV"), DIAG_BR("MOVE:DIAG_BR")
    }

    private var onDirectionChange: ((Direction, Float) -> Unit)? = null
    private var onRelease: (() -> Unit)? = null
    /**
     * The last direction reported, so repeated move events in one sector don't call the listener
     * again.
     */
    private var direction = Direction.CENTER
    /**
     * The knob's offset from the view's centre in pixels. It is never longer than radius.
     */
    private var knobX = 0f
    private var knobY = 0f
    private var touching = false

    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 6f }
    private val knobPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Recomputed from the current size on each use, so it follows layout changes.
     */
    private val radius get() = min(width, height) * 0.4f

    fun setOnDirectionChange(listener: (Direction, Float) -> Unit) {
        onDirectionChange = listener
    }

    fun setOnRelease(listener: () -> Unit) {
        onRelease = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        ringPaint.color = ContextCompat.getColor(context, if (touching) R.color.joystick_ring_active else R.color.joystick_ring)
        knobPaint.color = ContextCompat.getColor(context, if (touching) R.color.joystick_knob_active else R.color.joystick_knob)
        canvas.drawCircle(width / 2f, height / 2f, radius, ringPaint)
        canvas.drawCircle(width / 2f + knobX, height / 2f + knobY, radius * 0.35f, knobPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                touching = true
                val dx = event.x - width / 2f
                val dy = event.y - height / 2f
                val distance = hypot(dx, dy)
                // The distance as a fraction of the ring radius, capped at 1: a finger at half the
                // radius gives 0.5.
                val strength = min(distance / radius, 1f)
                // The knob follows the finger up to the ring.
                val scale = if (distance > radius) radius / distance else 1f
                knobX = dx * scale
                knobY = dy * scale
                // Eight sectors of 45 degrees, counted anticlockwise from the right; screen y grows
                // downwards, so up is forward. Inside the dead zone the knob is at the centre.
                val newDirection = if (strength < DEAD_ZONE) Direction.CENTER else {
                    // A finger straight above the centre gives atan2 of 90°; adding 360 and 22.5
                    // gives 472.5, mod 360 is 112.5, and over 45 that truncates to 2, so 1 + 2
                    // picks entries[3], FWD. Straight right gives 22.5, sector 0, RIGHT. The 360
                    // lifts negative angles, and the 22.5 centres each sector on its direction.
                    val degrees = Math.toDegrees(atan2(-dy, dx).toDouble()) + 360 + 22.5
                    Direction.entries[1 + ((degrees % 360) / 45).toInt()]
                }
                // Coming back into the dead zone from a sector also reports, as CENTER with its
                // strength, whose command is null.
                if (newDirection != direction) {
                    direction = newDirection
                    onDirectionChange?.invoke(newDirection, strength)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touching = false
                knobX = 0f
                knobY = 0f
                // Reset so the next drag reports its first direction, even when it is the same one
                // as before the lift.
                direction = Direction.CENTER
                // Release is always reported, even when no direction was.
                onRelease?.invoke()
            }
            else -> return false
        }
        // Redraws with the new knob position and colours.
        invalidate()
        return true
    }

    private companion object {
        /**
         * The fraction of the radius below which the stick counts as centred.
         */
        const val DEAD_ZONE = 0.25f
    }
}
