// Stand-in for the AppLovin SDK, which the registry here does not serve: a bare type.
package com.applovin.sdk

interface AppLovinAd
