package com.dortazo.factoryresetbysecretcode

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity

/**
 * Splash screen that plays the animation, then opens MainActivity after a fixed delay.
 */
class Loading : AppCompatActivity() {
    private var imageview: ImageView? = null
    private val handler = android.os.Handler()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.lod_slash)
        imageview = findViewById<ImageView>(R.id.slash)
        // The animation is attached to the image, so it plays on the image's first draw.
        imageview!!.animation = AnimationUtils.loadAnimation(this, R.anim.plod_inebl)
        // After 3000 ms MainActivity starts, and finish() drops this splash so Back does not
        // return to it. onDestroy cancels it, so a rotated or left splash does not start it too.
        handler.postDelayed({
            startActivity(Intent(this@Loading, MainActivity::class.java))
            finish()
        }, 3000)
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
