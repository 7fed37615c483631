// Stand-in for the AppLovin SDK, which the registry here does not serve: bare types only.
package com.applovin.adview

import android.app.Activity

open class AppLovinFullscreenActivity : Activity()

interface AppLovinInterstitialAdDialog
