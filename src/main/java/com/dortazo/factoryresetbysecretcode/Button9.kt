/*
 * Shows layout p_button9 with title Tittel9 and an up arrow; supportActionBar!! throws if the
 * activity theme provides no action bar.
 */
package com.dortazo.factoryresetbysecretcode

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class Button9 : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.p_button9)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setTitle(getString(R.string.Tittel9))

    }

}
