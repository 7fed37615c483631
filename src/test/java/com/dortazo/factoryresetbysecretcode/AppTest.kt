/*
 * Drives the app under Robolectric with the main looper paused, so loads posted by
 * MaxInterstitialAd run only when idle advances it. Shown ads are counted by the AppLovinSdk log
 * lines that showAd writes. With toast set, each load result is expected as a toast, so toast
 * counts track loads and retries.
 */
package com.dortazo.factoryresetbysecretcode

import android.content.Context
import android.net.ConnectivityManager
import android.view.WindowInsets
import android.view.inputmethod.EditorInfo
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.tracing.`Trace$$ExternalSyntheticApiModelOutline0`
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * Ad unit id expected in the load toasts and in the shown-ad log line.
     */
    private val unit = "max_interstitial_unit"

    /**
     * setup runs create through resume, so MainActivity has already started its own interstitial
     * load.
     */
    private fun list() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun idle(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    private fun shownAds() = ShadowLog.getLogsForTag("AppLovinSdk").size

    private fun ads(): ApplovinAds {
        val ads = ApplovinAds(list())
        ads.toast = true
        return ads
    }

    @Test
    fun splashOpensListAfterThreeSeconds() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(Loading::class.java.name, launch.component!!.className)
        val splash = Robolectric.buildActivity(Loading::class.java, launch).create().get()
        // At 2999 ms nothing has started; at 3000 ms the list starts and the splash is finishing
        // at the same tick.
        idle(2999)
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(splash.isFinishing)
        idle(1)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
        // A rotated splash opens the list once, and one that is left opens nothing.
        Robolectric.buildActivity(Loading::class.java, launch).create().recreate()
        Robolectric.buildActivity(Loading::class.java, launch).create().destroy()
        idle(3000)
        // Each call takes one intent off the application's queue, so the null after it shows that
        // only one splash started the list.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun listShowsTheTitlesInOrder() {
        val main = list()
        val listView = main.findViewById<ListView>(R.id.list)
        assertTrue(listView.adapter is Cardview)
        val rows = (0 until listView.count).map {
            listView.adapter.getView(it, null, listView).findViewById<TextView>(R.id.cardTitle).text.toString()
        }
        // Expected titles are looked up by the resource names Tittel1 to Tittel12, so the check
        // follows the resource numbering and not MainActivity's array.
        assertEquals((1..12).map { main.getString(main.resources.getIdentifier("Tittel$it", "string", main.packageName)) }, rows)
    }

    @Test
    fun tappingARowOpensItsPage() {
        val main = list()
        // Position 9 is the tenth row, which pages maps to Button10.
        main.findViewById<ListView>(R.id.list).performItemClick(null, 9, 9)
        assertEquals(Button10::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun pageShowsItsTitleAndGoesUpToTheList() {
        val page = Robolectric.buildActivity(Button7::class.java).setup().get()
        val bar = page.supportActionBar!!
        assertEquals(page.getString(R.string.Tittel7), bar.title)
        // The infix and binds tighter than !=, so this tests the home-as-up bit in the display
        // options.
        assertTrue(bar.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)
        assertEquals(MainActivity::class.java.name, page.supportParentActivityIntent!!.component!!.className)
        assertTrue(page.onSupportNavigateUp())
    }

    @Test
    fun tabLoaderShowsTheLoadedAdAndReloadsAfterItCloses() {
        val ads = ads()
        // Neither this show nor the one after the load call finds a ready ad, because the load
        // answers only when the looper runs.
        ads.show_Applovin_Interstitial()
        ads.load_Applovin_Interstitial_Tab()
        ads.show_Applovin_Interstitial()
        assertEquals(0, shownAds())

        idle(0)
        assertEquals(unit, ShadowToast.getTextOfLatestToast())
        // idle(0) let the load answer, so this show logs the ad. Closing the ad is expected to
        // start a new load, which gives the second toast.
        ads.show_Applovin_Interstitial()
        assertTrue(ShadowLog.getLogsForTag("AppLovinSdk")[0].msg.contains(unit))
        idle(0)
        assertEquals(2, ShadowToast.shownToastCount())
        ads.show_Applovin_Interstitial()
        assertEquals(2, shownAds())
    }

    @Test
    fun showLoaderShowsOnceLoadedAndAnotherWordOnlyPreloads() {
        val ads = ads()
        // The word show makes the load show the ad as soon as it arrives, which logs one ad at
        // idle(0).
        ads.load_Applovin_Interstitial("show")
        idle(0)
        assertEquals(1, shownAds())

        // Any other word only preloads: no ad is logged until show is called, and that show adds
        // no toast within idle(0).
        ads.load_Applovin_Interstitial("preload")
        idle(0)
        assertEquals(1, shownAds())
        assertEquals(2, ShadowToast.shownToastCount())
        ads.show_Applovin_Interstitial()
        idle(0)
        assertEquals(2, shownAds())
        assertEquals(2, ShadowToast.shownToastCount())
    }

    @Test
    fun failedLoadsRetryAfterTwoThenFourSecondsAndAgainAfterTwoOnceAnAdLoaded() {
        val ads = ads()
        val manager = ads.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = manager.activeNetworkInfo
        val connectivity = shadowOf(manager)
        connectivity.setActiveNetworkInfo(null)
        ads.load_Applovin_Interstitial_Tab()
        idle(0)
        assertEquals("Inter:No active network", ShadowToast.getTextOfLatestToast())
        // Each pair is a wait and the toast count after it. The second failure comes at 2000 ms
        // and the third 4000 ms after that, at 6000 ms.
        for ((wait, failures) in listOf(1999L to 1, 1L to 2, 3999L to 2, 1L to 3)) {
            idle(wait)
            assertEquals(failures, ShadowToast.shownToastCount())
        }

        connectivity.setActiveNetworkInfo(network)
        // Within 8000 ms a retry runs and now succeeds.
        idle(8000)
        assertEquals(unit, ShadowToast.getTextOfLatestToast())
        connectivity.setActiveNetworkInfo(null)
        ads.load_Applovin_Interstitial("preload")
        idle(0)
        connectivity.setActiveNetworkInfo(network)
        // After that success the retry delay is back to 2000 ms, so one failed preload loads again
        // within 2000 ms.
        idle(2000)
        assertEquals(unit, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withoutToastMessagesGoToTheLog() {
        val ads = ApplovinAds(list())
        ads.load_Applovin_Interstitial_Tab()
        idle(0)
        assertEquals(0, ShadowToast.shownToastCount())
        // Without toast, ApplovinAds is expected to log each message under the tag TAG instead.
        assertTrue(ShadowLog.getLogsForTag("TAG").any { it.msg == unit })
    }

    @Test
    fun tracingWrappersReachThePlatform() {
        val editorInfo = EditorInfo()
        `Trace$$ExternalSyntheticApiModelOutline0`.setContentMimeTypes(editorInfo, arrayOf("image/png"))
        assertArrayEquals(arrayOf("image/png"), editorInfo.contentMimeTypes)

        val drawer = DrawerLayout(list())
        var received: WindowInsets? = null
        `Trace$$ExternalSyntheticApiModelOutline0`.setOnApplyWindowInsetsListener(drawer) { _, insets -> received = insets; insets }
        val insets = WindowInsets.Builder().build()
        // The listener set through the wrapper must receive the very insets object dispatched to
        // the drawer.
        drawer.dispatchApplyWindowInsets(insets)
        assertSame(insets, received)
    }
}
