/*
 * start opens whatever activity the launch intent names, advances the main looper 3000 ms, then
 * opens the intent that activity started in the same way. show prints the action bar title and
 * walks the content view through print. It then draws the decor view into an ARGB_8888 bitmap and
 * saves it as PNG. NATIVE graphics mode makes that drawing produce real pixels.
 */
package com.dortazo.factoryresetbysecretcode

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

/**
 * The app's start in Robolectric, its host here (README; the plain test run leaves it out): opens
 * the launcher activity, then the screen that it opens after its delay, prints what each screen
 * shows and writes a PNG of each under target/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val splash = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        show("splash", splash)
        // Before 3000 ms nothing has been started, so nextStartedActivity would be null and
        // passing it to open would throw.
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS)
        show("list", open(shadowOf(splash).nextStartedActivity))
    }

    /**
     * setup takes the activity through resume and makes it visible, which gives the decor view the
     * size that createBitmap needs. A zero width or height makes createBitmap throw.
     */
    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get()

    private fun show(name: String, activity: Activity) {
        // The cast makes show throw for an activity that is not an AppCompatActivity.
        println("== $name: ${activity.javaClass.simpleName}, action bar: "
            + ((activity as AppCompatActivity).supportActionBar?.title ?: "none"))
        print(activity.findViewById(android.R.id.content))
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The target directory must already exist, or FileOutputStream throws. use closes the
        // stream even when compress fails.
        FileOutputStream("target/$name.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   picture: target/$name.png")
    }

    private fun print(view: View) {
        // ListView must be matched before ViewGroup because it is one. Views that match no branch
        // print nothing, and an ImageView without an id makes getResourceEntryName throw.
        when (view) {
            is TextView -> println("   ${view.text}")
            is ListView -> for (i in 0 until view.count) print(view.adapter.getView(i, null, view))
            is ImageView -> println("   image ${view.resources.getResourceEntryName(view.id)}")
            is ViewGroup -> for (i in 0 until view.childCount) print(view.getChildAt(i))
        }
    }
}
