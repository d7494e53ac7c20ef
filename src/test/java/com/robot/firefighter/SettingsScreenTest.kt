package com.robot.firefighter

import android.graphics.Color
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import com.robot.firefighter.stubs.AiServerStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest : AppTestSupport() {

    /**
     * Null when no toast has shown since the last reset.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    private fun SettingsActivity.click(id: Int) = findViewById<View>(id).performClick()

    private fun SettingsActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Reads colorAccent from the activity's current theme; the default 0 is returned if the
     * attribute is missing.
     */
    private fun accentOf(activity: SettingsActivity): Int {
        val values = activity.theme.obtainStyledAttributes(intArrayOf(androidx.appcompat.R.attr.colorAccent))
        return values.getColor(0, 0).also { values.recycle() }
    }

    @Test
    fun savedCameraAndAiServerUrlsAreStoredAndUsedByTheMainScreen() {
        val controller = launchMain()
        val main = controller.get()
        val settings = openSettings(main)
        // Paused here so the resume below acts as a return from settings.
        controller.pause()
        // A second server, closed by use at the end, shows which address the switch posts to.
        AiServerStandIn().use { otherAi ->
            settings.findViewById<EditText>(R.id.etCameraUrl).setText(" ${ai.url}/video_feed ")
            settings.click(R.id.btnSaveCameraUrl)
            settings.findViewById<EditText>(R.id.etAiServerUrl).setText(otherAi.url)
            settings.click(R.id.btnSaveAiServerUrl)
            assertEquals("${ai.url}/video_feed", prefs.getString("camera_url", null))
            assertEquals(otherAi.url, prefs.getString("ai_server_url", null))

            controller.resume()
            assertEquals("${ai.url}/video_feed", shadowOf(main.binding.wvCamera).lastLoadedUrl)
            main.binding.switchAutoPilot.isChecked = true
            waitFor { otherAi.mode == "AUTONOMOUS" }
            // The first server never got the mode, so the saved address replaced it.
            assertEquals("MANUAL", ai.mode)
        }
    }

    @Test
    fun robotConfigIsSavedFilledFromTheRobotAndReset() {
        val main = launchMain().get()
        connect(main)
        val first = openSettings(main)
        // Opening settings asks for the config a second time, after the request sent on
        // connecting, and the filled form confirms with a toast.
        waitFor { count("CFG:GET") == 2 && toast() == "تم تحديث الإعدادات من EEPROM بنجاح" }
        with(first) {
            // Index 2 of the pin list is pin 42, the first value of the first motor group in the
            // saved line.
            findViewById<Spinner>(R.id.spnM0PinA).setSelection(2)
            findViewById<CheckBox>(R.id.cbM1Invert).isChecked = true
            findViewById<RadioButton>(R.id.rbPumpHigh).isChecked = true
            findViewById<EditText>(R.id.etS180Up).setText("150")
            // Not a number, yet the saved line still holds 800 as the second value of its last
            // group.
            findViewById<EditText>(R.id.etS360CcwTime).setText("abc")
            // The checked invert box is the 1 ending the second pin group. 150 is the up angle in
            // the servo group, which runs min, max, up, down, default.
            assertSends("CFG:SAVE:1:0:0:42,40,0:42,44,1:46,48,0:50,52,0:10,170,150,35,90:800,800,1500,2000,1000") {
                click(R.id.btnSaveEEPROM)
            }
            // The robot's acknowledgement of the save shows as this toast.
            waitFor { toast() == "✓ تم تأكيد الحفظ في EEPROM بنجاح" }
        }

        // A second screen fills itself from the robot, so the saved values come back.
        val second = openSettings(main)
        with(second) {
            waitFor { text(R.id.etS180Up) == "150" }
            assertEquals(42, findViewById<Spinner>(R.id.spnM0PinA).selectedItem)
            assertTrue(findViewById<CheckBox>(R.id.cbM1Invert).isChecked)
            assertTrue(findViewById<RadioButton>(R.id.rbPumpHigh).isChecked)

            // Reset alone leaves the fields as they were; only the read below refills them.
            assertSends("CFG:RESET") { click(R.id.btnResetEEPROM) }
            waitFor { toast() == "✓ تمت استعادة ضبط المصنع بنجاح" }
            assertEquals("150", text(R.id.etS180Up))
            assertSends("CFG:GET") { click(R.id.btnReadEEPROM) }
            // After the reset the robot reports its defaults: up angle 140, pin 38, pump relay
            // low.
            waitFor { text(R.id.etS180Up) == "140" }
            assertEquals(38, findViewById<Spinner>(R.id.spnM0PinA).selectedItem)
            assertTrue(findViewById<RadioButton>(R.id.rbPumpLow).isChecked)
        }
    }

    @Test
    fun withoutALinkTheScreenShowsDefaultsAndEachRobotButtonWarns() {
        val settings = openSettings(launchMain().get())
        // With no link, the form shows the defaults.
        assertEquals("140", settings.text(R.id.etS180Up))
        for (id in listOf(R.id.btnSaveEEPROM, R.id.btnReadEEPROM, R.id.btnResetEEPROM, R.id.btnTestM2Off, R.id.btnTestPumpPin)) {
            // Cleared each round so a stale toast can't pass the check.
            ShadowToast.reset()
            settings.click(id)
            assertEquals("⚠️ البلوتوث غير متصل! يرجى الاتصال بـ HC-05 من الشاشة الرئيسية", toast())
        }
    }

    @Test
    fun pinTesterSendsEachMotorsPinPairsWithOffFollowingTheOmniRelayAndAlternatesThePumpPin() {
        val main = launchMain().get()
        connect(main)
        val settings = openSettings(main)
        waitFor { toast() == "تم تحديث الإعدادات من EEPROM بنجاح" }
        // Each motor's forward, reverse and off buttons, paired with the two pins they drive.
        val motors = listOf(
            Triple(R.id.btnTestM1Fwd, R.id.btnTestM1Rev, R.id.btnTestM1Off) to (38 to 40),
            Triple(R.id.btnTestM2Fwd, R.id.btnTestM2Rev, R.id.btnTestM2Off) to (42 to 44),
            Triple(R.id.btnTestM3Fwd, R.id.btnTestM3Rev, R.id.btnTestM3Off) to (46 to 48),
            Triple(R.id.btnTestM4Fwd, R.id.btnTestM4Rev, R.id.btnTestM4Off) to (50 to 52),
        )
        // The robot's default config has active-low omni relays: off is level 1.
        for ((buttons, pins) in motors) {
            // Each press sends a line for each pin, with levels given as (first pin, second pin):
            // forward 0,1, reverse 1,0, off 1,1. The wait below looks for the first pin's line
            // among the last two received.
            for ((button, levels) in listOf(buttons.first to (0 to 1), buttons.second to (1 to 0), buttons.third to (1 to 1))) {
                assertSends("TEST:PIN:${pins.second}:${levels.second}") { settings.click(button) }
                waitFor { robot.received.takeLast(2).contains("TEST:PIN:${pins.first}:${levels.first}") }
            }
        }
        // With the relay set active high, off drives both pins to 0.
        settings.findViewById<RadioButton>(R.id.rbOmniHigh).isChecked = true
        assertSends("TEST:PIN:52:0") { settings.click(R.id.btnTestM4Off) }
        waitFor { robot.received.takeLast(2).contains("TEST:PIN:50:0") }

        // The pump pin alternates between 0 and 1 on each press, and the button's label follows.
        assertSends("TEST:PIN:22:0") { settings.click(R.id.btnTestPumpPin) }
        assertEquals("إيقاف منفذ المضخة (D22=1)", settings.text(R.id.btnTestPumpPin))
        assertSends("TEST:PIN:22:1") { settings.click(R.id.btnTestPumpPin) }
        assertEquals("اختبار تشغيل منفذ المضخة (D22)", settings.text(R.id.btnTestPumpPin))
    }

    @Test
    fun sectionTogglesAreStoredAndTheMainScreenFollowsThemOnReturn() {
        val controller = launchMain()
        val main = controller.get()
        val settings = openSettings(main)
        controller.pause()
        // Both boxes start checked; each click clears one and saves false at once.
        settings.click(R.id.cbSecCamera)
        settings.click(R.id.cbSecAi)
        assertFalse(prefs.getBoolean("sec_camera", true))
        assertFalse(prefs.getBoolean("sec_ai", true))
        controller.resume()
        with(main.binding) {
            assertEquals(View.GONE, sectionCamera.visibility)
            assertEquals(View.VISIBLE, sectionRadar.visibility)
            assertEquals(View.GONE, layoutAiCard.visibility)
        }
    }

    @Test
    fun themePickerShowsTheSavedThemeStoresTheChoiceAndRecreatesTheScreenInIt() {
        prefs.edit().putString("theme_palette", "amber").putBoolean("theme_light", true).commit()
        // Built directly, with no main screen behind it.
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        with(controller.get()) {
            assertTrue(findViewById<RadioButton>(R.id.rbPalAmber).isChecked)
            assertTrue(findViewById<RadioButton>(R.id.rbModeLight).isChecked)
            assertEquals(Color.parseColor("#FF6F00"), accentOf(this))
            // Choosing a palette saves it and recreates the screen; idling the looper lets the
            // recreation run.
            click(R.id.rbPalCyan)
        }
        ShadowLooper.idleMainLooper()
        assertEquals("cyan", prefs.getString("theme_palette", null))
        // The light cyan accent shows the new palette applied.
        assertEquals(Color.parseColor("#00838F"), accentOf(controller.get()))

        controller.get().click(R.id.rbModeDark)
        ShadowLooper.idleMainLooper()
        assertFalse(prefs.getBoolean("theme_light", true))
        // Switching to dark keeps the palette and gives the dark-mode cyan accent.
        assertEquals(Color.parseColor("#26C6DA"), accentOf(controller.get()))
        assertTrue(controller.get().findViewById<RadioButton>(R.id.rbPalCyan).isChecked)
    }
}
