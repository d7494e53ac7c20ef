/*
 * Asks the AI server for its status once. When the server reports autonomous mode, it shows the AI
 * state as a label and turns the autopilot switch on. Network work runs on the caller's
 * dispatcher, and only the view updates move to the main thread. Every exception is swallowed, so
 * a failed poll leaves the screen unchanged.
 */
package com.robot.firefighter

import kotlinx.coroutines.withContext

/**
 * استعلام واحد عن حالة الذكاء الاصطناعي من الخادم وتحديث الواجهة عند تفعيل القيادة الذاتية.
 */
suspend fun MainActivity.pollAiStatus(aiUrl: String) {
    try {
        val url = java.net.URL("$aiUrl/api/status")
        val conn = url.openConnection() as java.net.HttpURLConnection
        conn.requestMethod = "GET"
        // Two-second limits on connecting and reading keep one poll from stalling the caller for
        // long.
        conn.connectTimeout = 2000
        conn.readTimeout = 2000

        // Any status other than 200 skips parsing and leaves the interface untouched.
        if (conn.responseCode == 200) {
            val result = conn.inputStream.bufferedReader().use { it.readText() }
            val json = org.json.JSONObject(result)
            // Missing fields default to MANUAL and IDLE, so an incomplete reply causes no update.
            val cloudMode = json.optString("mode", "MANUAL")
            val aiState = json.optString("ai_state", "IDLE")

            withContext(kotlinx.coroutines.Dispatchers.Main) {
                if (cloudMode == "AUTONOMOUS") {
                    val stateName = when(aiState) {
                        "SCANNING" -> "مسح ومراقبة محيطية"
                        "TARGET_LOCKED" -> "رصد وقفل الهدف"
                        "APPROACHING" -> "اقتراب وتمركز"
                        "EXTINGUISHING" -> "إخماد وضخ الماء"
                        "VERIFYING" -> "التحقق من انطفاء الحريق"
                        else -> "قيادة ذاتية نشطة"
                    }
                    binding.tvAiStatusLabel.text = stateName
                    binding.tvAiStatusLabel.setTextColor(themeColor(R.attr.cTextMed))

                    // مزامنة مفتاح القيادة الذاتية مع وضع الخادم
                    if (!binding.switchAutoPilot.isChecked) {
                        binding.switchAutoPilot.isChecked = true
                    }
                }
            }
        }
        // Disconnect is attempted after both 200 and non-200 responses.
        try { conn.disconnect() } catch (ignored: Exception) {}
    } catch (ignored: Exception) {}
}
