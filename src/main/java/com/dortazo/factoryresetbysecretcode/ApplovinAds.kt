/*
 * Wraps an AppLovin MAX interstitial ad for a host Activity that is passed in as context. Each
 * loader builds a new MaxInterstitialAd from the R.string.Max_interstitial unit id, attaches a
 * listener and starts a load. A failed load retries after a growing delay, and a successful load
 * resets the shared retry count. The Tab loader loads a new ad each time one is closed, while the
 * other loader can show the ad as soon as it arrives. Status text goes to a Toast or to Logcat,
 * chosen by the toast flag.
 */
package com.dortazo.factoryresetbysecretcode

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.applovin.adview.AppLovinInterstitialAdDialog
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.sdk.AppLovinAd
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

class ApplovinAds : AppCompatActivity {
    var context: Context
    private var adView: MaxAdView? = null
    private var applovinterstitialAd: AppLovinInterstitialAdDialog? = null
    private var appLovinAd: AppLovinAd? = null
    private var interstitialAd: MaxInterstitialAd? = null
    /**
     * Number of failed loads since the last successful one; it is the exponent of the retry delay.
     */
    private var retryAttempt = 0
    private val isfirst: Int
    /**
     * When true, showMessage shows a Toast; otherwise it writes to Logcat.
     */
    var toast = false

    /**
     * Stores the host, which must be an Activity because both loaders cast it to one.
     */
    constructor(context: Context) {
        this.context = context
        isfirst = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_main)
    }


    /**
     * Each call replaces interstitialAd with a new instance, so an earlier ad and its listener can
     * no longer be reached through this field.
     */
    fun load_Applovin_Interstitial_Tab() {
        interstitialAd = MaxInterstitialAd(context.getString(R.string.Max_interstitial), context as Activity)
        interstitialAd!!.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                retryAttempt = 0
                showMessage(ad.adUnitId)
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}
            override fun onAdDisplayed(ad: MaxAd) {}
            // Loading the next ad as soon as this one is closed keeps one ready for the next show
            // call.
            override fun onAdHidden(ad: MaxAd) {
                load_Applovin_Interstitial_Tab()
            }

            override fun onAdClicked(ad: MaxAd) {}
            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                showMessage("Inter:" + error.message)
                // retryAttempt is shared by both loaders and goes back to zero when an ad loads.
                retryAttempt++
                // Exponential backoff, capped at 64 seconds
                val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(min(6, retryAttempt))
                    .toLong())
                // Example: the third failure in a row waits 2^3 = 8 s, or 8000 ms. The posted
                // retry reads interstitialAd when it fires, so it loads whichever instance is
                // current at that moment.
                android.os.Handler().postDelayed({ interstitialAd!!.loadAd() }, delayMillis)
            }
        })
        interstitialAd!!.loadAd()
    }
    fun load_Applovin_Interstitial(s: String) {
        interstitialAd = MaxInterstitialAd(context.getString(R.string.Max_interstitial), context as Activity)
        interstitialAd!!.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                retryAttempt = 0
                showMessage(ad.adUnitId)
                // With any other string the ad is only loaded and waits for a later
                // show_Applovin_Interstitial call.
                if (s == "show") {
                    show_Applovin_Interstitial()
                }
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}
            override fun onAdDisplayed(ad: MaxAd) {}
            // Unlike the Tab loader, closing the ad does not start another load.
            override fun onAdHidden(ad: MaxAd) {}
            override fun onAdClicked(ad: MaxAd) {}
            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                showMessage("Inter:" + error.message)
                retryAttempt++
                // Exponential backoff, capped at 64 seconds
                val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(min(6, retryAttempt))
                    .toLong())
                android.os.Handler().postDelayed({ interstitialAd!!.loadAd() }, delayMillis)
            }
        })
        interstitialAd!!.loadAd()
    }

    /**
     * Does nothing if no loader has run or the ad is not ready yet; it neither queues the show nor
     * starts a load.
     */
    fun show_Applovin_Interstitial() {
        if (interstitialAd != null) {
            if (interstitialAd!!.isReady) {
                interstitialAd!!.showAd()
            }
        }
    }

    private fun showMessage(msg: String) {
        if (toast) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        } else {
            Log.d("TAG", msg)
        }
    }
}
