/*
 * Builds the home screen. The twelve string titles become rows through Cardview, and the click
 * listener maps a row's position to the activity class at that index of pages. The ApplovinAds
 * helper is created and asked to load in onCreate, before the listener is set.
 */
package com.dortazo.factoryresetbysecretcode

import android.content.Intent
import android.os.Bundle
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity

/**
 * Lists the twelve pages; tapping a row shows the interstitial if one is ready, then opens the
 * page of that row.
 */
class MainActivity : AppCompatActivity() {
    /**
     * Set in onCreate, and the !! calls depend on that having run.
     */
    private var applovinAds: ApplovinAds? = null
    /**
     * Same order as the titles in onCreate: row 0 opens Button1 and row 11 opens Button12. A
     * shorter array makes a tap on a later row throw.
     */
    private val pages = arrayOf(Button1::class.java, Button2::class.java, Button3::class.java,
        Button4::class.java, Button5::class.java, Button6::class.java, Button7::class.java,
        Button8::class.java, Button9::class.java, Button10::class.java, Button11::class.java,
        Button12::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        applovinAds = ApplovinAds(this)
        applovinAds!!.load_Applovin_Interstitial_Tab()

        val title = arrayOf(getString(R.string.Tittel1), getString(R.string.Tittel2),
            getString(R.string.Tittel3), getString(R.string.Tittel4), getString(R.string.Tittel5),
            getString(R.string.Tittel6), getString(R.string.Tittel7), getString(R.string.Tittel8),
            getString(R.string.Tittel9), getString(R.string.Tittel10),
            getString(R.string.Tittel11), getString(R.string.Tittel12))
        val listView = findViewById<ListView>(R.id.list)
        listView.adapter = Cardview(this, title)
        listView.setOnItemClickListener { _, _, position, _ ->
            applovinAds!!.show_Applovin_Interstitial()
            startActivity(Intent(this@MainActivity, pages[position]))
        }
    }
}
