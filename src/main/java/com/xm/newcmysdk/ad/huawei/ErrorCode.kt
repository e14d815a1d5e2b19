package com.xm.newcmysdk.ad.huawei

/**
 * Texts for the result codes of the Huawei ads SDK (AdParam.ErrorCode), as the ad classes report
 * them to the host.
 */
class ErrorCode private constructor() {
    private val texts = mapOf(
        0 to "Internal error",
        1 to "Invalid request",
        2 to "Network error",
        3 to "No ad",
        4 to "Ad is still loading",
        5 to "API version not supported",
        6 to "Banner ad expired",
        7 to "Banner ad task removed",
        8 to "HMS Core version does not support setting AppInfo"
    )

    fun getErrorText(errorCode: Int): String = texts[errorCode] ?: "Unknown error: $errorCode"

    companion object {
        private val instance = ErrorCode()

        @JvmStatic
        fun getInstance() = instance
    }
}
