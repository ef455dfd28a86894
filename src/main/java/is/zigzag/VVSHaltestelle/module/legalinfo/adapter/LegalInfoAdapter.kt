/*
 * Shows each string of a fixed array as one text row inflated from a layout, and reports taps to
 * the supplied listener by row position. The caller maps that position back to its own entries.
 */
package `is`.zigzag.VVSHaltestelle.module.legalinfo.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import `is`.zigzag.VVSHaltestelle.R

class LegalInfoAdapter(
    private val dataSet: Array<String>,
    private val listener: ItemClickListener
) :
    RecyclerView.Adapter<LegalInfoAdapter.LegalInfoViewHolder>() {
    class LegalInfoViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LegalInfoViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.legal_info_item, parent, false)
        return LegalInfoViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(holder: LegalInfoViewHolder, position: Int) {
        with(holder.view) {
            findViewById<TextView>(R.id.name).text = dataSet[position]
            // The captured position is the same index used for the text above, so a tap reports
            // the index of the string shown.
            setOnClickListener { listener.onItemClicked(position) }
        }
    }

    interface ItemClickListener {
        fun onItemClicked(position: Int)
    }
}
