/*
 * Runs the robot settings screen: it keeps local choices (camera URL, AI server URL, section
 * checkboxes, theme) in the "RobotPrefs" SharedPreferences and exchanges the robot configuration
 * with the Arduino through BluetoothService. onCreate applies the saved theme, inflates the layout
 * and wires every listener, then either asks the board for its config with CFG:GET or fills the
 * widgets from a default RobotConfig. Replies come back through the onConfigReceived and
 * onAckReceived callbacks, which this screen registers and clears in onDestroy. Saving reads the
 * widgets into a RobotConfig and sends its command string. Pin test buttons send raw TEST:PIN
 * lines, and all sends go through safeSend, which drops commands while disconnected.
 */
package com.robot.firefighter

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.robot.firefighter.bluetooth.BluetoothService
import com.robot.firefighter.databinding.ActivitySettingsBinding
import com.robot.firefighter.model.RobotConfig
import android.content.SharedPreferences

class SettingsActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate only after the theme is set; any init call placed before the inflate
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivitySettingsBinding
    /**
     * Must be assigned before applySavedTheme, which reads the theme keys from it.
     */
    private lateinit var prefs: SharedPreferences

    // Mutable copy of current config – updated when the Arduino sends its config
    private var currentConfig = RobotConfig()

    /**
     * Fixed choice list for every motor spinner; spinner position i shows availablePins[i], which
     * lets setSpinnerSelection map a pin number back to a position.
     */
    private val availablePins = listOf(38, 40, 42, 44, 46, 48, 50, 52)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Apply the saved theme BEFORE super/inflate so the palette + screen
        // mode take effect on this Activity.
        prefs = getSharedPreferences("RobotPrefs", MODE_PRIVATE)
        // setTheme only affects views inflated afterwards, so it has to come before super.onCreate
        // and the binding inflate.
        applySavedTheme()

        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initCameraUrlSetting()
        initPinSpinners()
        initLivePinTester()
        initEEPROMButtons()
        // Registers the reply handlers before the CFG:GET request below, so an early reply already
        // has a handler.
        initBluetoothConfigListener()
        initSectionVisibilityToggles()
        initThemePicker()

        // Load saved values
        binding.etCameraUrl.setText(prefs.getString("camera_url", ""))
        binding.etAiServerUrl.setText(prefs.getString("ai_server_url", "http://192.168.1.100:8000"))

        initAiServerUrlSetting()

        // Request current config from Arduino EEPROM when screen opens
        if (BluetoothService.currentState == BluetoothService.ConnectionState.CONNECTED) {
            // When connected the widgets keep their layout values until the reply reaches
            // onConfigReceived, which then fills them.
            BluetoothService.send("CFG:GET\n")
        } else {
            // Offline, the widgets show the RobotConfig() defaults, because currentConfig has not
            // been replaced yet.
            populateUIFromConfig(currentConfig)
        }

        binding.btnBackToMain.setOnClickListener { finish() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The service outlives this screen; replies that arrive later have no screen to fill.
        BluetoothService.onConfigReceived = null
        // Both callbacks capture this Activity. Clearing them here also means a recreate() from
        // the theme picker re-registers fresh ones in the next onCreate.
        BluetoothService.onAckReceived = null
    }

    // ── Section visibility toggles (Camera / Radar / Cannon / AI) ───────────
    private fun initSectionVisibilityToggles() {
        // Restore saved states (default: all shown).
        binding.cbSecCamera.isChecked = prefs.getBoolean("sec_camera", true)
        // Each section defaults to shown (true) when its key has never been written.
        binding.cbSecRadar.isChecked  = prefs.getBoolean("sec_radar", true)
        binding.cbSecCannon.isChecked = prefs.getBoolean("sec_cannon", true)
        binding.cbSecAi.isChecked     = prefs.getBoolean("sec_ai", true)

        // apply() updates the in-memory prefs at once and writes to disk in the background.
        val save: (String, Boolean) -> Unit = { k, v -> prefs.edit().putBoolean(k, v).apply() }
        // Listeners are attached after the restore above, so restoring the saved states does not
        // write them back.
        binding.cbSecCamera.setOnCheckedChangeListener { _, c -> save("sec_camera", c) }
        binding.cbSecRadar.setOnCheckedChangeListener  { _, c -> save("sec_radar", c) }
        binding.cbSecCannon.setOnCheckedChangeListener { _, c -> save("sec_cannon", c) }
        binding.cbSecAi.setOnCheckedChangeListener     { _, c -> save("sec_ai", c) }
    }

    // ── Camera URL ──────────────────────────────────────────────────────────
    private fun initCameraUrlSetting() {
        binding.btnSaveCameraUrl.setOnClickListener {
            // Trimmed but not validated; an empty field is stored as an empty string.
            val url = binding.etCameraUrl.text.toString().trim()
            prefs.edit().putString("camera_url", url).apply()
            Toast.makeText(this, "تم حفظ رابط الكاميرا بنجاح", Toast.LENGTH_SHORT).show()
        }
    }

    private fun initAiServerUrlSetting() {
        binding.btnSaveAiServerUrl.setOnClickListener {
            val url = binding.etAiServerUrl.text.toString().trim()
            prefs.edit().putString("ai_server_url", url).apply()
            Toast.makeText(this, "تم حفظ عنوان خادم الذكاء الاصطناعي", Toast.LENGTH_SHORT).show()
        }
    }

    // ── Pin Spinners ────────────────────────────────────────────────────────
    private fun initPinSpinners() {
        // A single adapter backs all eight spinners. They share the same item list but each keeps
        // its own selection.
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, availablePins)
        binding.spnM0PinA.adapter = adapter
        binding.spnM0PinB.adapter = adapter
        binding.spnM1PinA.adapter = adapter
        binding.spnM1PinB.adapter = adapter
        binding.spnM2PinA.adapter = adapter
        binding.spnM2PinB.adapter = adapter
        binding.spnM3PinA.adapter = adapter
        binding.spnM3PinB.adapter = adapter
    }

    /**
     * Sends a command over Bluetooth only when connected; otherwise warns the user.
     */
    private fun safeSend(cmd: String, successMsg: String? = null) {
        // When not connected, nothing is queued and the success toast is skipped.
        if (BluetoothService.currentState != BluetoothService.ConnectionState.CONNECTED) {
            // Each call checks the state on its own, so a two-line test press while disconnected
            // shows this warning twice.
            Toast.makeText(this, "⚠️ البلوتوث غير متصل! يرجى الاتصال بـ HC-05 من الشاشة الرئيسية", Toast.LENGTH_SHORT).show()
            return
        }
        BluetoothService.send(cmd)
        if (successMsg != null) {
            Toast.makeText(this, successMsg, Toast.LENGTH_SHORT).show()
        }
    }

    // ── Live Pin Tester (immediate Bluetooth PIN dispatch) ───────────────────
    private fun initLivePinTester() {
        // Motor 1
        binding.btnTestM1Fwd.setOnClickListener {
            // The pin numbers are fixed literals, independent of the spinner selections. Only the
            // second send carries the success toast, so one press shows a single confirmation.
            safeSend("TEST:PIN:38:0\n")
            safeSend("TEST:PIN:40:1\n", "تم إرسال: D38=0, D40=1 (دوران أمامي)")
        }
        binding.btnTestM1Rev.setOnClickListener {
            safeSend("TEST:PIN:38:1\n")
            safeSend("TEST:PIN:40:0\n", "تم إرسال: D38=1, D40=0 (دوران عكسي)")
        }
        binding.btnTestM1Off.setOnClickListener {
            // rbOmniLow is checked when omniRelayActiveHigh is false, and then the off level is 1;
            // with rbOmniHigh checked it is 0. The same level goes to both pins of the pair.
            val off = if (binding.rbOmniLow.isChecked) 1 else 0 // relay polarity sets OFF level
            safeSend("TEST:PIN:38:$off\n")
            safeSend("TEST:PIN:40:$off\n", "تم إطفاء الزوج (38-40)")
        }

        // Motor 2
        binding.btnTestM2Fwd.setOnClickListener {
            safeSend("TEST:PIN:42:0\n")
            safeSend("TEST:PIN:44:1\n", "تم إرسال: D42=0, D44=1 (دوران أمامي)")
        }
        binding.btnTestM2Rev.setOnClickListener {
            safeSend("TEST:PIN:42:1\n")
            safeSend("TEST:PIN:44:0\n", "تم إرسال: D42=1, D44=0 (دوران عكسي)")
        }
        binding.btnTestM2Off.setOnClickListener {
            val off = if (binding.rbOmniLow.isChecked) 1 else 0
            safeSend("TEST:PIN:42:$off\n")
            safeSend("TEST:PIN:44:$off\n", "تم إطفاء الزوج (42-44)")
        }

        // Motor 3
        binding.btnTestM3Fwd.setOnClickListener {
            safeSend("TEST:PIN:46:0\n")
            safeSend("TEST:PIN:48:1\n", "تم إرسال: D46=0, D48=1 (دوران أمامي)")
        }
        binding.btnTestM3Rev.setOnClickListener {
            safeSend("TEST:PIN:46:1\n")
            safeSend("TEST:PIN:48:0\n", "تم إرسال: D46=1, D48=0 (دوران عكسي)")
        }
        binding.btnTestM3Off.setOnClickListener {
            val off = if (binding.rbOmniLow.isChecked) 1 else 0
            safeSend("TEST:PIN:46:$off\n")
            safeSend("TEST:PIN:48:$off\n", "تم إطفاء الزوج (46-48)")
        }

        // Motor 4
        binding.btnTestM4Fwd.setOnClickListener {
            safeSend("TEST:PIN:50:0\n")
            safeSend("TEST:PIN:52:1\n", "تم إرسال: D50=0, D52=1 (دوران أمامي)")
        }
        binding.btnTestM4Rev.setOnClickListener {
            safeSend("TEST:PIN:50:1\n")
            safeSend("TEST:PIN:52:0\n", "تم إرسال: D50=1, D52=0 (دوران عكسي)")
        }
        binding.btnTestM4Off.setOnClickListener {
            val off = if (binding.rbOmniLow.isChecked) 1 else 0
            safeSend("TEST:PIN:50:$off\n")
            safeSend("TEST:PIN:52:$off\n", "تم إطفاء الزوج (50-52)")
        }

        // Main Water Pump Relay Test (Pin 22)
        var pumpTestState = false
        binding.btnTestPumpPin.setOnClickListener {
            // The level sent is the state before toggling: false sends 0, true sends 1, so presses
            // alternate 0, 1, 0… starting from 0.
            val targetLevel = if (pumpTestState) 1 else 0
            pumpTestState = !pumpTestState
            safeSend("TEST:PIN:22:$targetLevel\n", "منفذ المضخة D22 أصبح: $targetLevel")
            // The label follows the toggled state even when safeSend dropped the command because
            // of no connection.
            binding.btnTestPumpPin.text = if (pumpTestState) "إيقاف منفذ المضخة (D22=1)" else "اختبار تشغيل منفذ المضخة (D22)"
        }
    }

    // ── EEPROM Buttons ───────────────────────────────────────────────────────
    private fun initEEPROMButtons() {
        binding.btnSaveEEPROM.setOnClickListener {
            // Builds the whole config from the current widgets; the string format comes from
            // RobotConfig.toCommandString.
            val config = readConfigFromUI()
            // The toast only reports that the command was sent. The board's confirmation arrives
            // later as a SAVE_OK ack.
            safeSend(config.toCommandString(), "تم إرسال أمر حفظ الإعدادات في EEPROM الأردوينو")
        }

        binding.btnReadEEPROM.setOnClickListener {
            // The board's reply is handled asynchronously by onConfigReceived, which repaints the
            // widgets.
            safeSend("CFG:GET\n", "جارٍ قراءة الإعدادات من الأردوينو…")
        }

        binding.btnResetEEPROM.setOnClickListener {
            safeSend("CFG:RESET\n", "تم إرسال طلب استعادة ضبط المصنع")
        }
    }

    // ── Bluetooth config receive callback ────────────────────────────────────
    private fun initBluetoothConfigListener() {
        // Data that parseFromArduino cannot read (null result) is ignored silently, leaving
        // currentConfig and the widgets unchanged.
        BluetoothService.onConfigReceived = { data ->
            val cfg = RobotConfig.parseFromArduino(data)
            if (cfg != null) {
                // Remembers the latest board config.
                currentConfig = cfg
                populateUIFromConfig(cfg)
                Toast.makeText(this, "تم تحديث الإعدادات من EEPROM بنجاح", Toast.LENGTH_SHORT).show()
            }
        }

        // Matching is by substring, so any ack containing SAVE_OK or RESET_OK triggers its toast;
        // all other acks are ignored.
        BluetoothService.onAckReceived = { ack ->
            when {
                ack.contains("SAVE_OK")  -> Toast.makeText(this, "✓ تم تأكيد الحفظ في EEPROM بنجاح", Toast.LENGTH_SHORT).show()
                ack.contains("RESET_OK") -> Toast.makeText(this, "✓ تمت استعادة ضبط المصنع بنجاح", Toast.LENGTH_SHORT).show()
            }
        }
    }

    // ── UI ↔ Config ──────────────────────────────────────────────────────────
    private fun populateUIFromConfig(cfg: RobotConfig) {
        // Relay polarity
        if (cfg.pumpRelayActiveHigh) binding.rbPumpHigh.isChecked = true
        else binding.rbPumpLow.isChecked = true

        if (cfg.omniRelayActiveHigh) binding.rbOmniHigh.isChecked = true
        else binding.rbOmniLow.isChecked = true

        if (cfg.flameActiveHigh) binding.rbFlameHigh.isChecked = true
        else binding.rbFlameLow.isChecked = true

        // Motor 1
        setSpinnerSelection(binding.spnM0PinA, cfg.motor0Pins.first)
        // A pin outside availablePins leaves the spinner on its previous selection; see
        // setSpinnerSelection.
        setSpinnerSelection(binding.spnM0PinB, cfg.motor0Pins.second)
        binding.cbM0Invert.isChecked = cfg.motor0Invert

        // Motor 2
        setSpinnerSelection(binding.spnM1PinA, cfg.motor1Pins.first)
        setSpinnerSelection(binding.spnM1PinB, cfg.motor1Pins.second)
        binding.cbM1Invert.isChecked = cfg.motor1Invert

        // Motor 3
        setSpinnerSelection(binding.spnM2PinA, cfg.motor2Pins.first)
        setSpinnerSelection(binding.spnM2PinB, cfg.motor2Pins.second)
        binding.cbM2Invert.isChecked = cfg.motor2Invert

        // Motor 4
        setSpinnerSelection(binding.spnM3PinA, cfg.motor3Pins.first)
        setSpinnerSelection(binding.spnM3PinB, cfg.motor3Pins.second)
        binding.cbM3Invert.isChecked = cfg.motor3Invert

        // Servo calibration
        binding.etS180Up.setText(cfg.servo180UpAngle.toString())
        binding.etS180Down.setText(cfg.servo180DownAngle.toString())
        binding.etS360CwTime.setText(cfg.servo360CwTimeMs.toString())
        binding.etS360CcwTime.setText(cfg.servo360CcwTimeMs.toString())
    }

    /**
     * Never fails on bad input. A null or non-Int spinner item falls back to that motor's default
     * pin pair (38/40 … 50/52), and non-numeric servo text falls back to 140, 35, 800 and 800.
     * Example: "abc" in the up-angle field gives 140, while "999" is passed through unchanged
     * because no range is checked.
     */
    private fun readConfigFromUI(): RobotConfig {
        return RobotConfig(
            // Relays
            pumpRelayActiveHigh  = binding.rbPumpHigh.isChecked,
            omniRelayActiveHigh  = binding.rbOmniHigh.isChecked,
            flameActiveHigh      = binding.rbFlameHigh.isChecked,
            // Motor 1
            motor0Pins           = Pair(binding.spnM0PinA.selectedItem as? Int ?: 38,
                                        binding.spnM0PinB.selectedItem as? Int ?: 40),
            motor0Invert         = binding.cbM0Invert.isChecked,
            // Motor 2
            motor1Pins           = Pair(binding.spnM1PinA.selectedItem as? Int ?: 42,
                                        binding.spnM1PinB.selectedItem as? Int ?: 44),
            motor1Invert         = binding.cbM1Invert.isChecked,
            // Motor 3
            motor2Pins           = Pair(binding.spnM2PinA.selectedItem as? Int ?: 46,
                                        binding.spnM2PinB.selectedItem as? Int ?: 48),
            motor2Invert         = binding.cbM2Invert.isChecked,
            // Motor 4
            motor3Pins           = Pair(binding.spnM3PinA.selectedItem as? Int ?: 50,
                                        binding.spnM3PinB.selectedItem as? Int ?: 52),
            motor3Invert         = binding.cbM3Invert.isChecked,
            // Servo calibration
            servo180UpAngle      = binding.etS180Up.text.toString().toIntOrNull() ?: 140,
            servo180DownAngle    = binding.etS180Down.text.toString().toIntOrNull() ?: 35,
            servo360CwTimeMs     = binding.etS360CwTime.text.toString().toIntOrNull() ?: 800,
            servo360CcwTimeMs    = binding.etS360CcwTime.text.toString().toIntOrNull() ?: 800
        )
    }

    private fun setSpinnerSelection(spinner: android.widget.Spinner, value: Int) {
        // indexOf returns -1 for a missing pin, e.g. 41, which the check below turns into a no-op.
        val idx = availablePins.indexOf(value)
        if (idx >= 0) spinner.setSelection(idx)
    }

    // -- Theme picker (palette + screen mode) ---------------------------------
    /** Applies the palette + light/dark chosen in Settings. Must run in onCreate before inflate. */
    private fun applySavedTheme() {
        // The elvis operator covers a null from getString, so palette is never null here.
        val palette = prefs.getString("theme_palette", "fire") ?: "fire"
        val light = prefs.getBoolean("theme_light", false)
        // The pair is matched against the seven listed combinations; any other pair falls to else.
        // That includes ("green", true), and also an unrecognised palette in either mode.
        setTheme(
            when (palette to light) {
                "fire" to false -> R.style.Theme_FireFightingRobot_FireDark
                "cyan" to false -> R.style.Theme_FireFightingRobot_Cyan
                "amber" to false -> R.style.Theme_FireFightingRobot_Amber
                "green" to false -> R.style.Theme_FireFightingRobot_Green
                "fire" to true -> R.style.Theme_FireFightingRobot_FireLight
                "cyan" to true -> R.style.Theme_FireFightingRobot_Cyan_Light
                "amber" to true -> R.style.Theme_FireFightingRobot_Amber_Light
                else -> R.style.Theme_FireFightingRobot_Green_Light
            }
        )
    }

    private fun initThemePicker() {
        // Both vars are captured by the two listeners below, so a palette change keeps the current
        // mode and a mode change keeps the current palette.
        var palette = prefs.getString("theme_palette", "fire") ?: "fire"
        var light = prefs.getBoolean("theme_light", false)

        // The radio buttons are restored before the listeners are attached, so this restore does
        // not trigger restartWithTheme and no recreate loop starts.
        if (light) binding.rbModeLight.isChecked = true else binding.rbModeDark.isChecked = true
        when (palette) {
            "green" -> binding.rbPalGreen.isChecked = true
            "amber" -> binding.rbPalAmber.isChecked = true
            "cyan" -> binding.rbPalCyan.isChecked = true
            else -> binding.rbPalFire.isChecked = true
        }

        // Screen-mode change -> recreate immediately.
        binding.rgThemeMode.setOnCheckedChangeListener { _, _ ->
            light = binding.rbModeLight.isChecked
            restartWithTheme(palette, light)
        }

        // Palette change -> recreate immediately.
        binding.rgThemePalette.setOnCheckedChangeListener { _, _ ->
            palette = when {
                // Anything other than cyan, amber or green, including no selection, maps to
                // "fire".
                binding.rbPalCyan.isChecked -> "cyan"
                binding.rbPalAmber.isChecked -> "amber"
                binding.rbPalGreen.isChecked -> "green"
                else -> "fire"
            }
            restartWithTheme(palette, light)
        }
    }

    private fun restartWithTheme(palette: String, light: Boolean) {
        // commit() writes synchronously before recreate().
        prefs.edit().putString("theme_palette", palette).putBoolean("theme_light", light).commit()
        // Runs onDestroy, which clears the Bluetooth callbacks, and then a fresh onCreate, which
        // registers them again and re-sends CFG:GET if connected.
        recreate()
    }
}
