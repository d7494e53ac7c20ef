package com.robot.firefighter

/**
 * إرسال وضع التشغيل المطلوب إلى خادم الذكاء الاصطناعي.
 */
suspend fun MainActivity.sendAi(aiUrl: String, targetMode: String) {
    // Only forwards both arguments unchanged to sendAiServerMode.
    sendAiServerMode(aiUrl, targetMode)
}
