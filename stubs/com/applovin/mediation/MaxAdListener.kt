// Stand-in for the AppLovin MAX SDK, which the registry here does not serve: only the members
// that the app calls.
package com.applovin.mediation

class MaxAd(val adUnitId: String)

class MaxError(val message: String)

interface MaxAdListener {
    fun onAdLoaded(ad: MaxAd)
    fun onAdDisplayFailed(ad: MaxAd, error: MaxError)
    fun onAdDisplayed(ad: MaxAd)
    fun onAdHidden(ad: MaxAd)
    fun onAdClicked(ad: MaxAd)
    fun onAdLoadFailed(adUnitId: String, error: MaxError)
}
