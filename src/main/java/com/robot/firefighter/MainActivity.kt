/*
 * Runs the main control screen for a Bluetooth-linked firefighting robot. onCreate applies a
 * stored colour theme, inflates the layout and wires every panel. The singleton BluetoothService
 * carries outgoing newline-terminated text commands and incoming telemetry, and telemetry is
 * redrawn only when a value changes. Driving and SRV2 rotation are press-and-hold: touch down
 * starts a repeating send in a coroutine, and release or cancel sends a stop. A web view shows
 * either the configured camera URL or the AI server's feed, and an HTTP loop polls that server
 * only between onResume and onPause.
 */
package com.robot.firefighter

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.MotionEvent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.AttrRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.robot.firefighter.bluetooth.BluetoothService
import com.robot.firefighter.databinding.ActivityMainBinding
import com.robot.firefighter.ui.DeviceAdapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

class MainActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any panel is wired; every handler below reads views through it.
     */
    lateinit var binding: ActivityMainBinding
    private lateinit var prefs: SharedPreferences

    private var currentMoveCommand: String? = null
    /**
     * Local pump flag flipped on each tap; updatePumpUI also overwrites it from telemetry, so the
     * next tap inverts the state the robot last reported.
     */
    private var isPumpOn = false
    /**
     * The single drive heartbeat, shared by the joystick and every D-pad button, so only one move
     * command repeats at a time.
     */
    private var moveHeartbeatJob: Job? = null
    /**
     * Shared by both SRV2 hold buttons and the SRV2 stop button; starting one rotation cancels the
     * other.
     */
    private var servoRotateJob: Job? = null
    /**
     * Non-null only while the polling loop started in onResume is running.
     */
    private var aiPollingJob: Job? = null
    /**
     * Set by onReceivedError and reset by onPageStarted; onPageFinished reads it to decide whether
     * to hide the placeholder.
     */
    private var cameraLoadFailed = false

    // آخر حالة تم رسمها — تمنع إعادة الرسم عند وصول نفس القيمة
    private var lastLeft: Boolean? = null
    private var lastCenter: Boolean? = null
    private var lastRight: Boolean? = null
    private var lastPump: Boolean? = null
    private var lastSrv1: Int? = null
    private var lastIsMoving: Boolean? = null

    // نطاق كوروتينات مربوط بدورة حياة الشاشة (يُلغى في onDestroy)
    private val mainScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    // نطاق منفصل لإرسال أوامر الحركة
    private val moveScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Kept apart from moveScope so the SRV2 rotation and drive jobs are cancelled independently;
     * SupervisorJob keeps one failing child from cancelling its siblings.
     */
    private val holdScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val allGranted = permissions.entries.all { it.value }
        // Every requested permission must be granted; a single denial shows the Toast and no
        // device dialog.
        if (allGranted) showDeviceSelectionDialog()
        else Toast.makeText(this, "يرجى منح أذونات البلوتوث للاتصال بالروبوت", Toast.LENGTH_LONG).show()
    }

    /**
     * prefs must exist before applySavedTheme reads it, and setTheme must run before
     * super.onCreate and inflation, or the views would be built with the default theme.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        prefs = getSharedPreferences("RobotPrefs", Context.MODE_PRIVATE)
        applySavedTheme()
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The Bluetooth callbacks write to binding, so they are installed only after binding is
        // assigned.
        initBluetoothCallbacks()
        initCameraWebView()
        initFireSensors()
        initWaterCannonControls()
        initDriveControls()
        initTopBarButtons()
        initAutoPilotControls()
        // Also run from onResume, so visibility changes stored while the screen was hidden take
        // effect on return.
        applySectionVisibility()
    }

    /**
     * Theme key in force when this instance was created; onResume compares it with the stored
     * values.
     */
    private var appliedThemeKey: String? = null

    /**
     * Joins palette and light flag into one comparable key, e.g. "amber|true"; with nothing stored
     * it is "fire|false".
     */
    private fun currentThemeKey(): String {
        val palette = prefs.getString("theme_palette", "fire") ?: "fire"
        val isLight = prefs.getBoolean("theme_light", false)
        return "$palette|$isLight"
    }

    private fun applySavedTheme() {
        // يُسجَّل مفتاح السمة المطبّقة ليُقارَن لاحقاً في onResume()
        appliedThemeKey = currentThemeKey()

        val palette = prefs.getString("theme_palette", "fire") ?: "fire"
        val isLight = prefs.getBoolean("theme_light", false)
        // Any palette other than fire, amber or green, including an unrecognised one, falls
        // through to the Cyan styles.
        val themeRes = when {
            isLight && palette == "fire" -> R.style.Theme_FireFightingRobot_FireLight
            !isLight && palette == "fire" -> R.style.Theme_FireFightingRobot_FireDark
            isLight && palette == "amber" -> R.style.Theme_FireFightingRobot_Amber_Light
            !isLight && palette == "amber" -> R.style.Theme_FireFightingRobot_Amber
            isLight && palette == "green" -> R.style.Theme_FireFightingRobot_Green_Light
            !isLight && palette == "green" -> R.style.Theme_FireFightingRobot_Green
            isLight -> R.style.Theme_FireFightingRobot_Cyan_Light
            else -> R.style.Theme_FireFightingRobot_Cyan
        }
        setTheme(themeRes)
    }

    override fun onResume() {
        super.onResume()
        // إن تغيرت السمة منذ تطبيقها — أعد إنشاء النشاط فوراً بالسمة الجديدة
        if (appliedThemeKey != null && currentThemeKey() != appliedThemeKey) {
            recreate()
            return
        }
        // In autonomous mode the WebView keeps the AI server's feed.
        if (!binding.switchAutoPilot.isChecked) loadCameraStream()
        // Polling runs only while the screen is resumed; onPause cancels it.
        startAiStatusPolling()
        applySectionVisibility()
    }

    override fun onPause() {
        super.onPause()
        stopAiStatusPolling()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling these scopes stops the move heartbeat, the SRV2 hold rotation and the polling
        // loop when the screen is destroyed. The service outlives the screen, so its callbacks are
        // let go of too.
        moveScope.cancel()
        holdScope.cancel()
        mainScope.cancel()
        BluetoothService.onStateChanged = null
        BluetoothService.onTelemetryReceived = null
    }

    /**
     * Each section is shown by default except the D-pad grid, which stays hidden until
     * dpad_visible is true.
     */
    private fun applySectionVisibility() {
        binding.sectionCamera.visibility = if (prefs.getBoolean("sec_camera", true)) View.VISIBLE else View.GONE
        binding.sectionRadar.visibility = if (prefs.getBoolean("sec_radar", true)) View.VISIBLE else View.GONE
        binding.sectionCannon.visibility = if (prefs.getBoolean("sec_cannon", true)) View.VISIBLE else View.GONE
        binding.layoutAiCard.visibility = if (prefs.getBoolean("sec_ai", true)) View.VISIBLE else View.GONE
        binding.dpadGrid.visibility = if (prefs.getBoolean("dpad_visible", false)) View.VISIBLE else View.GONE
    }

    /** يقرأ لون سمة مرجعي من الموضوع الحالي — ألوان المكوّنات الديناميكية تتبع السمة/الوضع النهاري */
    fun themeColor(@AttrRes attr: Int): Int {
        // Resolves one attribute against the current theme; index 0 is that attribute, white is
        // returned if it is not defined, and the TypedArray is recycled after reading.
        val ta = theme.obtainStyledAttributes(intArrayOf(attr))
        val color = ta.getColor(0, Color.WHITE)
        ta.recycle()
        return color
    }

    // --- ردود فعل لمسية احترافية (Haptic Feedback) ---
    private fun triggerHaptic() {
        // Uses VibratorManager on API 31+, VibrationEffect on API 26+, and the millisecond
        // overload below that, always 45 ms. Any exception is swallowed so feedback can never
        // break the control handler that called it.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val vm = getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager
                vm?.defaultVibrator?.vibrate(VibrationEffect.createOneShot(45, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator?.vibrate(VibrationEffect.createOneShot(45, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    @Suppress("DEPRECATION")
                    vibrator?.vibrate(45)
                }
            }
        } catch (_: Exception) {}
    }

    // --- إعداد أزرار شريط البلوتوث في أعلى اللوحة (Top Bar Buttons) ---
    private fun initTopBarButtons() {
        // The same button disconnects when CONNECTED and otherwise starts the
        // permission-then-pick-device flow.
        binding.btnConnectBt.setOnClickListener {
            triggerHaptic()
            if (BluetoothService.currentState == BluetoothService.ConnectionState.CONNECTED) {
                BluetoothService.disconnect()
            } else {
                checkPermissionsAndConnect()
            }
        }

        binding.btnOpenSettings.setOnClickListener {
            triggerHaptic()
            startActivity(Intent(this, SettingsActivity::class.java))
        }
    }

    // --- التحقق من الصلاحيات قبل المسح (Permissions check) ---
    private fun checkPermissionsAndConnect() {
        // API 31+ needs BLUETOOTH_SCAN and BLUETOOTH_CONNECT; older versions need fine location
        // instead. Only the missing ones are requested, and when none are missing the device
        // dialog opens directly.
        val permissionsToRequest = mutableListOf<String>()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(Manifest.permission.BLUETOOTH_SCAN)
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(Manifest.permission.BLUETOOTH_CONNECT)
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }

        if (permissionsToRequest.isNotEmpty()) {
            permissionLauncher.launch(permissionsToRequest.toTypedArray())
        } else {
            showDeviceSelectionDialog()
        }
    }

    private fun showDeviceSelectionDialog() {
        // Only paired devices are offered; with an empty list the dialog shows tvNoDevices and no
        // list.
        val devices = BluetoothService.getPairedDevices()
        val dialogView = layoutInflater.inflate(R.layout.dialog_bluetooth_devices, null)
        val lvDevices: ListView = dialogView.findViewById(R.id.lvDevices)
        val tvNoDevices: TextView = dialogView.findViewById(R.id.tvNoDevices)
        val btnCancel: View = dialogView.findViewById(R.id.btnCancel)

        val dialog = AlertDialog.Builder(this)
            .setView(dialogView)
            .create()

        if (devices.isEmpty()) {
            tvNoDevices.visibility = View.VISIBLE
            lvDevices.visibility = View.GONE
        } else {
            tvNoDevices.visibility = View.GONE
            lvDevices.visibility = View.VISIBLE
            lvDevices.adapter = DeviceAdapter(this, devices)
            // position indexes devices directly because the adapter is built from that same list.
            lvDevices.setOnItemClickListener { _, _, position, _ ->
                BluetoothService.connect(devices[position])
                dialog.dismiss()
            }
        }

        btnCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    // --- إعداد استقبال التنبيهات اللاسلكية من الروبوت المتصل ---
    private fun initBluetoothCallbacks() {
        // Maps each connection state to status text and a dot drawable; DISCONNECTED uses the same
        // safe dot as CONNECTED, and ERROR includes the device name in its text.
        BluetoothService.onStateChanged = { state, deviceName ->
            when (state) {
                BluetoothService.ConnectionState.CONNECTED -> {
                    // When the service passes no device name, "HC-05" is shown instead.
                    binding.tvBtStatus.text = getString(R.string.bt_connected, deviceName ?: "HC-05")
                    binding.tvBtStatus.setTextColor(themeColor(R.attr.cTextMed))
                    binding.viewBtDot.setBackgroundResource(R.drawable.bg_sensor_safe)
                }
                BluetoothService.ConnectionState.CONNECTING -> {
                    binding.tvBtStatus.text = getString(R.string.bt_connecting)
                    binding.tvBtStatus.setTextColor(themeColor(R.attr.cTextMed))
                    binding.viewBtDot.setBackgroundResource(R.drawable.bg_sensor_alert)
                }
                BluetoothService.ConnectionState.DISCONNECTED -> {
                    binding.tvBtStatus.text = getString(R.string.bt_disconnected)
                    binding.tvBtStatus.setTextColor(themeColor(R.attr.cTextMed))
                    binding.viewBtDot.setBackgroundResource(R.drawable.bg_sensor_safe)
                }
                BluetoothService.ConnectionState.ERROR -> {
                    binding.tvBtStatus.text = "فشل الاتصال: $deviceName"
                    binding.tvBtStatus.setTextColor(themeColor(R.attr.cTextMed))
                    binding.viewBtDot.setBackgroundResource(R.drawable.bg_sensor_alert)
                }
            }
        }

        // حفظ آخر حالة مرسومة لتجنّب إعادة رسم الواجهة عند وصول نفس القيم بتكرار عالٍ
        BluetoothService.onTelemetryReceived = { left, center, right, pump, srv1, moving ->
            if (lastLeft != left || lastCenter != center || lastRight != right) {
                // The three flame values are compared and redrawn as one group: receiving
                // (true,false,false) twice redraws once, while a change in any one sensor redraws
                // all three.
                lastLeft = left; lastCenter = center; lastRight = right
                updateFlameUI(left, center, right)
            }
            if (lastPump != pump) {
                lastPump = pump
                updatePumpUI(pump)
            }
            if (lastSrv1 != srv1) {
                lastSrv1 = srv1
                binding.tvServo180Label.text = "$srv1°"
                // Setting progress from code reports fromUser = false, so the seek bar listener
                // does not echo the robot's angle back as a new SRV1 command.
                binding.sbServo180.progress = srv1
            }
            if (lastIsMoving != moving) {
                lastIsMoving = moving
                // Only the motion text changes; the colour is reapplied from the current theme.
                binding.tvMotionState.text = getString(if (moving) R.string.motion_moving else R.string.motion_idle)
                binding.tvMotionState.setTextColor(themeColor(R.attr.cTextMed))
            }
        }
    }

    // --- البث المباشر للفيديو (Live Video Streaming) ---
    private fun initCameraWebView() {
        // JavaScript and DOM storage are enabled for stream pages that script their player, and
        // wide viewport with overview mode scales the page to the view's width.
        with(binding.wvCamera) {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            // Cache is bypassed so each load fetches the current stream instead of a stored copy.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE

            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: android.graphics.Bitmap?) {
                    // Each new load clears the previous failure, so a successful reload can hide
                    // the placeholder again.
                    cameraLoadFailed = false
                }

                override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                    // A load error shows the placeholder text. The WebView still finishes the
                    // page afterwards, so onPageFinished leaves it shown.
                    cameraLoadFailed = true
                    binding.tvCameraPlaceholder.visibility = View.VISIBLE
                    binding.tvCameraPlaceholder.text = "تعذر تحميل بث الكاميرا.\nتأكد من اتصال الهاتف بنفس الشبكة."
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    // The placeholder is hidden only if no error arrived during this load.
                    if (!cameraLoadFailed) binding.tvCameraPlaceholder.visibility = View.GONE
                }
            }
        }

        binding.btnReloadCamera.setOnClickListener {
            triggerHaptic()
            loadCameraStream()
        }
    }

    private fun loadCameraStream() {
        // A null or empty camera_url leaves the web view hidden and shows the no-stream text
        // without the live badge.
        val url = prefs.getString("camera_url", "")
        if (!url.isNullOrEmpty()) {
            binding.tvCameraPlaceholder.visibility = View.GONE
            binding.wvCamera.visibility = View.VISIBLE
            binding.wvCamera.loadUrl(url)
            binding.tvLiveBadge.visibility = View.VISIBLE
        } else {
            binding.wvCamera.visibility = View.GONE
            binding.tvCameraPlaceholder.visibility = View.VISIBLE
            binding.tvCameraPlaceholder.text = getString(R.string.camera_no_stream)
            binding.tvLiveBadge.visibility = View.GONE
        }
    }

    // --- رادار لهب حساس الأشعة تحت الحمراء (Flame Sensor detection UI) ---
    private fun initFireSensors() {
        // Draws the all-safe state before any telemetry arrives.
        updateFlameUI(false, false, false)
    }

    private fun updateFlameUI(left: Boolean, center: Boolean, right: Boolean) {
        // The global status shows fire if at least one of the three sensors reports a flame.
        val anyFire = left || center || right
        if (anyFire) {
            binding.tvRadarGlobalStatus.text = getString(R.string.flame_status_fire)
            binding.tvRadarGlobalStatus.setTextColor(themeColor(R.attr.cTextMed))
        } else {
            binding.tvRadarGlobalStatus.text = "الحالة: آمن"
            binding.tvRadarGlobalStatus.setTextColor(themeColor(R.attr.cTextMed))
        }

        updateOneSensor(left, binding.layoutSensorLeft, binding.tvSensorLeftStatus, left)
        updateOneSensor(center, binding.layoutSensorCenter, binding.tvSensorCenterStatus, center)
        updateOneSensor(right, binding.layoutSensorRight, binding.tvSensorRightStatus, right)
    }

    /**
     * The background and text come from detected alone: the alert drawable when true, the safe
     * drawable when false.
     */
    private fun updateOneSensor(isNewActive: Boolean, view: View, tv: TextView, detected: Boolean) {
        if (detected) {
            view.setBackgroundResource(R.drawable.bg_flame_radar_alert)
            tv.text = getString(R.string.flame_status_fire)
            tv.setTextColor(themeColor(R.attr.cTextMed))
        } else {
            view.setBackgroundResource(R.drawable.bg_flame_radar_safe)
            tv.text = getString(R.string.flame_status_safe)
            tv.setTextColor(themeColor(R.attr.cTextMed))
        }
    }


    // --- إرسال أوامر الطيار الآلي (AI Autonomous Mode) ---
    private fun initAutoPilotControls() {
        // Switching on loads the AI server's video feed into the same web view; switching off
        // returns to the configured camera stream. In both cases the new mode is also sent to the
        // server.
        binding.switchAutoPilot.setOnCheckedChangeListener { _, isChecked ->
            triggerHaptic()
            
            // جلب العنوان من الإعدادات
            val serverUrl = prefs.getString("ai_server_url", "http://192.168.1.100:8000") ?: "http://192.168.1.100:8000"
            // The switch state maps to the mode string sent in the request body.
            val mode = if (isChecked) "AUTONOMOUS" else "MANUAL"

            if (isChecked) {
                binding.tvAiStatusLabel.text = "جارٍ تفعيل القيادة الذاتية…"
                binding.tvAiStatusLabel.setTextColor(themeColor(R.attr.cTextMed))
                // تحميل بث الفيديو من خادم الذكاء الاصطناعي
                binding.tvCameraPlaceholder.visibility = View.GONE
                binding.wvCamera.visibility = View.VISIBLE
                // The feed path is appended to the stored server URL, so that setting must not end
                // with a slash.
                binding.wvCamera.loadUrl("$serverUrl/video_feed")
            } else {
                binding.tvAiStatusLabel.text = "تحكم يدوي"
                binding.tvAiStatusLabel.setTextColor(themeColor(R.attr.cTextMed))
                loadCameraStream()
            }

            // إرسال أمر لواجهة الويب عبر كوروتين لمنع تجميد الواجهة
            CoroutineScope(Dispatchers.IO).launch {
                // sendAiServerMode blocks on the network, so it runs on the IO dispatcher and not
                // on the main thread.
                sendAiServerMode(serverUrl, mode)
            }
        }
    }

    // يرسل وضع التشغيل إلى خادم الذكاء الاصطناعي بطلب POST بصيغة JSON
    fun sendAiServerMode(serverUrl: String, mode: String) {
        // Posts the mode as JSON with 3-second connect and read timeouts. It blocks, so callers
        // must stay off the main thread. Any failure, including an unreachable server, is
        // swallowed and nothing is reported back.
        try {
            val url = java.net.URL("$serverUrl/api/mode")
            val connection = url.openConnection() as java.net.HttpURLConnection
            connection.requestMethod = "POST"
            connection.setRequestProperty("Content-Type", "application/json")
            connection.doOutput = true
            connection.connectTimeout = 3000
            connection.readTimeout = 3000

            // For mode AUTONOMOUS the body is {"mode":"AUTONOMOUS"}, encoded as UTF-8.
            val jsonBody = JSONObject().apply { put("mode", mode) }
            connection.outputStream.use { os ->
                val input = jsonBody.toString().toByteArray(Charsets.UTF_8)
                os.write(input)
            }

            // Reading the response code makes the request complete before the connection is
            // closed; the value itself is not used.
            connection.responseCode
            connection.disconnect()
        } catch (e: Exception) {
            // في حال تعذر الوصول إذا كان الخادم مطفأ
        }
    }

    // استطلاع حالة الـ AI دورياً كل 800 مللي ثانية ما دامت الشاشة ظاهرة
    private fun startAiStatusPolling() {
        stopAiStatusPolling() // إلغاء أي حلقة قديمة قبل بدء حلقة جديدة
        // The loop runs on mainScope, so it also ends when onDestroy cancels that scope.
        aiPollingJob = mainScope.launch {
            while (isActive) {
                // The URL is read on each pass, so a changed server address takes effect without
                // restarting the loop.
                val serverUrl = prefs.getString("ai_server_url", "http://192.168.1.100:8000") ?: "http://192.168.1.100:8000"
                withContext(Dispatchers.IO) { pollAiStatus(serverUrl) }
                // The wait follows each poll, so one cycle takes the poll's duration plus 800 ms.
                delay(800)
            }
        }
    }

    private fun stopAiStatusPolling() {
        aiPollingJob?.cancel()
        aiPollingJob = null
    }

    // --- إعدادات رشاش الماء المضغوط والمحركات (Water Cannon logic) ---
    private fun initWaterCannonControls() {
        // The pump state is flipped locally and sent at once, without waiting for telemetry to
        // confirm it.
        binding.btnTogglePump.setOnClickListener {
            triggerHaptic()
            isPumpOn = !isPumpOn
            // With the pump off, a tap sends "PUMP:1\n" and switches the button to its active
            // look.
            val cmd = "PUMP:${if (isPumpOn) 1 else 0}\n"
            BluetoothService.send(cmd)
            updatePumpUI(isPumpOn)
        }

        // أ- المحرك ذو الـ 180 درجة الرأسي (SRV1)
        binding.sbServo180.setOnSeekBarChangeListener(object : android.widget.SeekBar.OnSeekBarChangeListener {
            // Only user drags send an angle; changes made from code are ignored here.
            override fun onProgressChanged(seekBar: android.widget.SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    binding.tvServo180Label.text = "$progress°"
                    BluetoothService.send("SRV1:ANGLE:$progress\n")
                }
            }
            override fun onStartTrackingTouch(seekBar: android.widget.SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: android.widget.SeekBar?) {}
        })

        // ب- أزرار ضبط زاوية الخرطوم دقيقة (+ / -) 
        binding.btnServoDown.setOnClickListener {
            triggerHaptic()
            val current = binding.sbServo180.progress
            // Steps down by 10 only while above 10: 95 sends SRV1:ANGLE:85, and at 10 or below
            // nothing is sent.
            if (current > 10) {
                binding.sbServo180.progress = current - 10
                BluetoothService.send("SRV1:ANGLE:${current - 10}\n")
            }
        }
        binding.btnServoUp.setOnClickListener {
            triggerHaptic()
            val current = binding.sbServo180.progress
            // Steps up by 10 only while below 170: 160 sends SRV1:ANGLE:170, and at 170 or above
            // nothing is sent.
            if (current < 170) {
                binding.sbServo180.progress = current + 10
                BluetoothService.send("SRV1:ANGLE:${current + 10}\n")
            }
        }

        // ج- الزوايا السريعة لرأس الخرطوم (Quick Angle presets)
        binding.btnPresetDown.setOnClickListener {
            triggerHaptic()
            // The bar jumps to 35 locally while the named DOWN command is sent, not an angle;
            // later telemetry redraws the bar if the reported angle differs.
            binding.sbServo180.progress = 35
            BluetoothService.send("SRV1:DOWN\n")
        }
        binding.btnPresetLevel.setOnClickListener {
            triggerHaptic()
            binding.sbServo180.progress = 90
            BluetoothService.send("SRV1:ANGLE:90\n")
        }
        binding.btnPresetUp.setOnClickListener {
            triggerHaptic()
            // Like the DOWN preset, the bar is set to 140 locally while the named UP command is
            // sent instead of an angle.
            binding.sbServo180.progress = 140
            BluetoothService.send("SRV1:UP\n")
        }
        binding.btnPresetMax.setOnClickListener {
            triggerHaptic()
            binding.sbServo180.progress = 170
            BluetoothService.send("SRV1:ANGLE:170\n")
        }

        // د- المحرك الدوار 360 درجة الأفقي (SRV2) - (Continuous Rotation Feedback)
        // يدور ما دام الزر مضغوطاً، ويُرسل أمر الإيقاف عند التحرير
        setupHoldButton(binding.btnServo360Left, "SRV2:CCW", "SRV2:STOP")
        setupHoldButton(binding.btnServo360Right, "SRV2:CW", "SRV2:STOP")
        // Stops rotation even without a hold gesture: the repeating loop is cancelled and a single
        // stop is sent.
        binding.btnServo360Stop.setOnClickListener {
            triggerHaptic()
            servoRotateJob?.cancel()
            servoRotateJob = null
            BluetoothService.send("SRV2:STOP\n")
        }
    }

    // عند الضغط يبدأ أمر التدوير، وعند التحرير أو الإلغاء يُلغى ويُرسل أمر الإيقاف
    private fun setupHoldButton(button: View, command: String, stopCommand: String) {
        // The listener returns true for a press so it receives the matching release, which is what
        // sends the stop.
        button.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // This keeps a scrolling parent from taking over the gesture while the finger
                    // is down.
                    v.parent?.requestDisallowInterceptTouchEvent(true)
                    triggerHaptic()
                    pressFx(v, true)
                    // A running rotation loop is cancelled first, so only one direction repeats at
                    // a time.
                    servoRotateJob?.cancel()
                    servoRotateJob = holdScope.launch {
                        sendHoldCommandLoop(command)
                    }
                    true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    v.parent?.requestDisallowInterceptTouchEvent(true)
                    pressFx(v, false)
                    servoRotateJob?.cancel()
                    servoRotateJob = null
                    // The stop is sent on both UP and CANCEL, so an interrupted gesture also halts
                    // rotation.
                    BluetoothService.send("$stopCommand\n")
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Called both from the pump button and from telemetry, so the flag always matches what is
     * drawn.
     */
    private fun updatePumpUI(isActive: Boolean) {
        isPumpOn = isActive
        if (isActive) {
            binding.btnTogglePump.text = getString(R.string.pump_btn_on)
            binding.btnTogglePump.setBackgroundResource(R.drawable.bg_pump_jet_active)
        } else {
            binding.btnTogglePump.text = getString(R.string.pump_btn_off)
            binding.btnTogglePump.setBackgroundResource(R.drawable.bg_pump_jet_btn)
        }
    }

    // --- إعدادات أزرار الإطفاء والسير الديناميكية ---
    private fun initDriveControls() {
        // إظهار/إخفاء شبكة أزرار الـ D-Pad بحفظ الحالة للجلسة التالية
        binding.btnToggleGrid.setOnClickListener {
            triggerHaptic()
            // The new visibility is saved to dpad_visible, the value applySectionVisibility reads
            // on the next create or resume.
            val isVisible = binding.dpadGrid.visibility == View.VISIBLE
            binding.dpadGrid.visibility = if (isVisible) View.GONE else View.VISIBLE
            prefs.edit().putBoolean("dpad_visible", !isVisible).apply()
        }

        // تهيئة الجويستيك الذهبي الملكي للقيادة (Joystick D-Pad control)
        binding.joystickMain.setOnDirectionChange { dir, _ ->
            triggerHaptic()
            // Each direction change replaces the running heartbeat; a null command is ignored
            // inside startMove.
            startMove(dir.command)
        }

        binding.joystickMain.setOnRelease {
            // Releasing the joystick cancels the heartbeat and sends MOVE:STOP.
            stopMove()
        }

        // تطبيق تدوير المحركات عند الضغط المستمر على أزرار أسهم التحكم (D-Pad)
        setupDeadManButton(binding.btnFwd, "MOVE:FWD")
        setupDeadManButton(binding.btnBack, "MOVE:REV")
        setupDeadManButton(binding.btnLeft, "MOVE:LEFT")
        setupDeadManButton(binding.btnRight, "MOVE:RIGHT")
        setupDeadManButton(binding.btnDiagFL, "MOVE:DIAG_FL")
        setupDeadManButton(binding.btnDiagFR, "MOVE:DIAG_FR")
        setupDeadManButton(binding.btnDiagBL, "MOVE:DIAG_BL")
        setupDeadManButton(binding.btnDiagBR, "MOVE:DIAG_BR")
        setupDeadManButton(binding.btnRotLeft, "MOVE:ROT_L")
        setupDeadManButton(binding.btnRotRight, "MOVE:ROT_R")

        // طوارئ إيقاف المحركات فوراً (Dead Man Stop button)
        // يُلغي سلسلة الإرسال المتكرر (heartbeat) الجارية ثم يُرسل MOVE:STOP
        binding.btnEmergencyStop.setOnClickListener {
            triggerHaptic()
            stopMove()
            BluetoothService.send("MOVE:STOP\n")
        }
        // Returning false leaves the event unconsumed, so the click listener above still fires
        // after the press animation.
        binding.btnEmergencyStop.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> pressFx(v, true)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> pressFx(v, false)
            }
            false
        }
    }

    private fun startMove(command: String?) {
        // A null command does nothing and leaves any running heartbeat in place.
        if (command == null) return
        currentMoveCommand = command
        // إلغاء الكوروتين القديم أولاً لمنع التضارب عند التحكم عبر الجويستيك والأزرار
        moveHeartbeatJob?.cancel()
        moveHeartbeatJob = moveScope.launch {
            sendMoveCommandLoop(command)
        }
    }

    private fun stopMove() {
        // The loop is cancelled before the stop is sent, so no queued move can follow the stop.
        moveHeartbeatJob?.cancel()
        moveHeartbeatJob = null
        currentMoveCommand = null
        BluetoothService.send("MOVE:STOP\n")
    }

    // تأثير "لمعة قوة" زمنية وضغطه على الأزرار الديناميكية
    private fun pressFx(v: View?, isPressed: Boolean) {
        // The press animation shrinks the view to 88% with slight transparency over 90 ms; release
        // restores full size in 130 ms and removes the glow foreground.
        if (v == null) return
        if (isPressed) {
            v.animate().scaleX(0.88f).scaleY(0.88f).alpha(0.85f).setDuration(90).start()
            v.foreground = ContextCompat.getDrawable(this, R.drawable.fg_press_glow)
        } else {
            v.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(130).start()
            v.foreground = null
        }
    }

    /**
     * Pressing starts the move heartbeat, and releasing or cancelling always stops it, so the
     * robot drives only while a finger stays on the button.
     */
    private fun setupDeadManButton(button: View, moveCommand: String) {
        button.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.parent?.requestDisallowInterceptTouchEvent(true)
                    triggerHaptic()
                    pressFx(v, true)
                    // startMove cancels any earlier loop, so pressing a second button takes over
                    // from the first.
                    startMove(moveCommand)
                    true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    v.parent?.requestDisallowInterceptTouchEvent(true)
                    pressFx(v, false)
                    // CANCEL is handled like UP, so a gesture taken away by the system still sends
                    // MOVE:STOP.
                    stopMove()
                    true
                }
                else -> false
            }
        }
    }
}
