/*
 * Builds the home page station list from a blank first row, one row per station and, when
 * `isLastUsed` is false, a footer with a refresh button and the elapsed time. While `isLoading` is
 * set, five station rows show shimmer placeholders and the footer shows a spinning icon instead of
 * data. getItemCount and getItemViewType must agree on this layout, and station rows read
 * `dataSet[position - 1]` because of the blank row. Each station row's name width is capped after
 * its icons and platform text are set, because calculateStationMAxWidth measures them.
 */
package `is`.zigzag.VVSHaltestelle.module.homepage.adapter

import android.app.Activity
import android.graphics.Color
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import `is`.zigzag.VVSHaltestelle.R
import `is`.zigzag.VVSHaltestelle.data.PredefinedStation
import `is`.zigzag.VVSHaltestelle.data.StationType
import `is`.zigzag.VVSHaltestelle.extension.toPx
import android.view.animation.Animation
import android.view.animation.RotateAnimation

class HomePageLocationAdapter(
    private val dataSet: List<PredefinedStation>,
    private val listener: ItemClickListener,
    private val isLoading: Boolean,
    private val isLastUsed: Boolean,
    var elapsedTime: Int,
) : RecyclerView.Adapter<HomePageLocationAdapter.HomePageLocationViewHolder>() {
    interface ItemClickListener {
        fun onItemClicked(predefinedStation: PredefinedStation)
        fun onRefreshClicked()
    }

    class HomePageLocationViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    /**
     * The three row kinds: a station row, the footer and the blank row at position 0.
     */
    companion object {
        private const val VIEW_TYPE = 0
        private const val FOOTER_TYPE = 1
        private const val EMPTY_SPACE = 2
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HomePageLocationViewHolder {
        // Any unknown type falls back to the station row layout.
        val layout = when (viewType) {
            FOOTER_TYPE -> R.layout.homepage_adapter_footer
            EMPTY_SPACE -> R.layout.homepage_adapter_empty_space
            VIEW_TYPE -> R.layout.home_page_location_item
            else -> R.layout.home_page_location_item
        }
        // Create a new view, which defines the UI of the list item
        val view = LayoutInflater.from(parent.context)
            .inflate(layout, parent, false)

        return HomePageLocationViewHolder(view)
    }

    /**
     * While loading there are 1 blank + 5 placeholders, plus 1 footer unless last-used (7 or 6).
     * Otherwise, for example, 3 stations give 5 rows (blank, 3 stations, footer), or 4 rows when
     * last-used.
     */
    override fun getItemCount() = if (isLoading && !isLastUsed) 7 else if (isLoading) 6 else if (!isLastUsed) dataSet.size + 2 else dataSet.size + 1

    override fun getItemViewType(position: Int): Int {
        if (position == 0) return EMPTY_SPACE
        // The footer sits right after the station rows: at position 6 while loading, else at
        // dataSet.size + 1. In the last-used case the count stops before that index, so no footer
        // row exists.
        return if (if (isLoading) position >= 6 else position >= dataSet.size + 1) { FOOTER_TYPE} else { VIEW_TYPE}
    }

    override fun onBindViewHolder(holder: HomePageLocationViewHolder, position: Int) {
        // The blank row has no content to bind.
        if (position == 0) return
        if (getItemViewType(position) != FOOTER_TYPE) {
            // Stripes the station rows: odd positions, starting with the first station at 1, are
            // white and even positions are grey. The footer is always white.
            if (position % 2 != 1) {
                holder.view.setBackgroundColor(Color.parseColor("#F6F6F6"))
            } else {
                holder.view.setBackgroundColor(Color.WHITE)
            }
        } else {
            holder.view.setBackgroundColor(Color.WHITE)
        }

        if (isLoading) {
            if (getItemViewType(position) == VIEW_TYPE) {
                holder.view.findViewById<ShimmerFrameLayout>(R.id.shimmer_layout)
                    .startShimmer()
                holder.view.findViewById<ShimmerFrameLayout>(R.id.shimmer_layout).visibility =
                    View.VISIBLE
            } else {
                holder.view.findViewById<ImageButton>(R.id.refresh_button).visibility =
                    View.GONE
                holder.view.findViewById<ImageView>(R.id.refresh_loading_icon).visibility =
                    View.VISIBLE
                // Spins about the icon's centre once per second with no end; the loaded footer
                // branch stops it with clearAnimation.
                val rotate = RotateAnimation(
                    0F, 360F, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
                )
                rotate.duration = 1_000
                rotate.repeatCount = Animation.INFINITE
                holder.view.findViewById<ImageView>(R.id.refresh_loading_icon)
                    .startAnimation(rotate)
            }
        } else {
            if (getItemViewType(position) == VIEW_TYPE) {
                // Position 1 is the first station because position 0 is the blank row.
                val station = dataSet[position - 1]
                holder.view.findViewById<ShimmerFrameLayout>(R.id.shimmer_layout).stopShimmer()
                holder.view.findViewById<ShimmerFrameLayout>(R.id.shimmer_layout).visibility =
                    View.GONE

                // If the station has a platform, this text is replaced below by the same name with
                // a trailing comma.
                holder.view.findViewById<TextView>(R.id.station_name).text = station.stationName

                holder.view.findViewById<ImageView>(R.id.ubahn_icon).visibility =
                    if (station.types.contains(
                            StationType.UBAHN
                        )
                    ) View.VISIBLE else View.GONE
                holder.view.findViewById<ImageView>(R.id.sbahn_icon).visibility =
                    if (station.types.contains(
                            StationType.SBAHN
                        )
                    ) View.VISIBLE else View.GONE
                holder.view.findViewById<ImageView>(R.id.regio_icon).visibility =
                    if (station.types.contains(
                            StationType.REGIO
                        )
                    ) View.VISIBLE else View.GONE
                holder.view.findViewById<ImageView>(R.id.bus_icon).visibility =
                    if (station.types.contains(
                            StationType.BUS
                        )
                    ) View.VISIBLE else View.GONE

                holder.view.findViewById<ImageView>(R.id.funicular_icon).visibility =
                    if (station.types.contains(
                            StationType.FUNICULAR
                        )
                    ) View.VISIBLE else View.GONE

                holder.view.findViewById<ImageView>(R.id.cableway_icon).visibility =
                    if (station.types.contains(
                            StationType.CABLEWAY
                        )
                    ) View.VISIBLE else View.GONE

                if (station.platform == null) {
                    holder.view.findViewById<TextView>(R.id.platform).visibility = View.GONE
                    // A reused row's old text would still be measured for the name's width.
                    holder.view.findViewById<TextView>(R.id.platform).text = ""
                } else {
                    holder.view.findViewById<TextView>(R.id.platform).visibility = View.VISIBLE
                    // Cleared first so that platform strings not made of exactly two words leave
                    // the view visible but empty.
                    holder.view.findViewById<TextView>(R.id.platform).text = ""
                    val platform = station.platform.split(" ")
                    // Only the two-word form "<kind> <number>" is expanded. For example, "Bstg 3"
                    // becomes "Bussteig  3" and "Pos 2" becomes "Position  2", with two spaces.
                    if (platform.size == 2) {
                        var platformInFull = platform[0]
                        val platformNumber = platform[1]
                        if (platformInFull.contains("Pos")) {
                            platformInFull = "Position"
                        } else if (platformInFull.contains("Bstg")) {
                            platformInFull = "Bussteig"
                        }
                        holder.view.findViewById<TextView>(R.id.platform).text = "$platformInFull  $platformNumber"
                    }

                    holder.view.findViewById<TextView>(R.id.station_name).text = "${station.stationName},"
                }

                // The locality line is shown only in the last-used list; it is otherwise hidden
                // and cleared.
                if (isLastUsed) {
                    holder.view.findViewById<TextView>(R.id.locality).visibility = View.VISIBLE
                    holder.view.findViewById<TextView>(R.id.locality).text = station.locality
                } else {
                    holder.view.findViewById<TextView>(R.id.locality).visibility = View.GONE
                    holder.view.findViewById<TextView>(R.id.locality).text = ""
                }

                // calculate width of station text
                val stationMaxWidth = calculateStationMAxWidth(holder)
                holder.view.findViewById<TextView>(R.id.station_name).maxWidth = stationMaxWidth

                holder.view.setOnClickListener {
                    listener.onItemClicked(station)
                }
            } else {
                holder.view.findViewById<ImageButton>(R.id.refresh_button).visibility =
                    View.VISIBLE
                holder.view.findViewById<ImageView>(R.id.refresh_loading_icon).visibility =
                    View.GONE
                holder.view.findViewById<ImageView>(R.id.refresh_loading_icon).clearAnimation()
                // elapsedTime is read only here, so a new value appears once the footer row is
                // bound again.
                holder.view.findViewById<TextView>(R.id.time_passed_text_view).text = holder.view.context.getString(R.string.time_passed, elapsedTime)
                holder.view.findViewById<ImageButton>(R.id.refresh_button).setOnClickListener {
                    listener.onRefreshClicked()
                }

            }
        }
    }

    /**
     * Subtracts from the display width a fixed 40 + 24, then 34 for the bus icon and 28 for each
     * other visible icon, then the platform text's width, then 10, with each number passed through
     * toPx. For example, with only the bus icon and no platform text, the deduction is toPx of 40,
     * 24, 34 and 10.
     */
    private fun calculateStationMAxWidth(holder: HomePageLocationViewHolder): Int {
        val displayMetrics = DisplayMetrics()
        (holder.view.context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        var extraPadding = 40.toPx + 24.toPx
        if (holder.view.findViewById<ImageView>(R.id.bus_icon).visibility == View.VISIBLE) {
            extraPadding += 34.toPx
        }
        if (holder.view.findViewById<ImageView>(R.id.regio_icon).visibility == View.VISIBLE) {
            extraPadding += 28.toPx
        }
        if (holder.view.findViewById<ImageView>(R.id.sbahn_icon).visibility == View.VISIBLE) {
            extraPadding += 28.toPx
        }
        if (holder.view.findViewById<ImageView>(R.id.ubahn_icon).visibility == View.VISIBLE) {
            extraPadding += 28.toPx
        }
        if (holder.view.findViewById<ImageView>(R.id.cableway_icon).visibility == View.VISIBLE) {
            extraPadding += 28.toPx
        }
        if (holder.view.findViewById<ImageView>(R.id.funicular_icon).visibility == View.VISIBLE) {
            extraPadding += 28.toPx
        }

        // width of the platform text
        holder.view.findViewById<TextView>(R.id.platform).measure(0, 0)
        extraPadding += holder.view.findViewById<TextView>(R.id.platform).measuredWidth

        extraPadding += 10.toPx

        return displayMetrics.widthPixels - extraPadding
    }
}
