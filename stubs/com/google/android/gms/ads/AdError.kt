// Stand-in for Google Mobile Ads (not served): why a load or a show failed.
package com.google.android.gms.ads

open class AdError(val code: Int, val message: String)

class LoadAdError(code: Int, message: String) : AdError(code, message)
