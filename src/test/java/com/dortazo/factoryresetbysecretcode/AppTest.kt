package com.dortazo.factoryresetbysecretcode

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Test
    fun splashOpensListAfterThreeSeconds() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(Loading::class.java.name, launch.component!!.className)
        val splash = Robolectric.buildActivity(Loading::class.java, launch).create().get()
        ShadowLooper.idleMainLooper(2999, TimeUnit.MILLISECONDS)
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(splash.isFinishing)
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
