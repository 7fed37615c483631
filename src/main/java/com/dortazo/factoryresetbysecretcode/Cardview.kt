package com.dortazo.factoryresetbysecretcode

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/**
 * List adapter that shows each title string in its own card_textview row.
 */
class Cardview(private val context: Activity, private val title: Array<String>) : ArrayAdapter<String>(context, R.layout.card_textview, title) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A new row is inflated on every call and convertView is ignored, so rows are never
        // reused.
        val listViewItem = context.layoutInflater.inflate(R.layout.card_textview, null, true)
        val cardTitle = listViewItem.findViewById<TextView>(R.id.cardTitle)
        // position must lie within the title array, which holds the items the adapter was given.
        cardTitle.text = title[position]
        return listViewItem
    }
}
