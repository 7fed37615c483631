// Stand-in for the AppLovin MAX SDK, which the registry here does not serve: it reaches no ad
// network. A load succeeds when the device has an active network; a shown ad is logged, not drawn.
package com.applovin.mediation.ads

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError

class MaxAdView

class MaxInterstitialAd(private val adUnitId: String, private val activity: Activity) {
    private var listener: MaxAdListener? = null
    var isReady = false
        private set

    fun setListener(listener: MaxAdListener) {
        this.listener = listener
    }

    /** Answers on the main looper, as the real SDK does. */
    fun loadAd() {
        Handler(Looper.getMainLooper()).post {
            val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (connectivity.activeNetworkInfo?.isConnected == true) {
                isReady = true
                listener?.onAdLoaded(MaxAd(adUnitId))
            } else {
                listener?.onAdLoadFailed(adUnitId, MaxError("No active network"))
            }
        }
    }

    /** Stands for the ad being put on screen and closed by the user. */
    fun showAd() {
        if (!isReady) return
        isReady = false
        val ad = MaxAd(adUnitId)
        Log.i("AppLovinSdk", "Showing interstitial $adUnitId")
        listener?.onAdDisplayed(ad)
        listener?.onAdHidden(ad)
    }
}
