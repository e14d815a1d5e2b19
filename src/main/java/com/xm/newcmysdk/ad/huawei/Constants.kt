/*
 * Shared source name, log tag and native ad type keys for the adapters.
 */
package com.xm.newcmysdk.ad.huawei

const val AD_SOURCE_NAME = "h"
const val TAG = "huaweiad"
const val NATIVE_AD_SMALL = "NativeAD_S"
const val NATIVE_AD_MIDDLE = "NativeAD_M"
const val NATIVE_AD_LARGE = "NativeAD_L"
