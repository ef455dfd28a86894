/*
 * Fills the home-screen widget with up to three recently used stations read from DataRepository.
 * Each row shows the station's name and an icon for each of its transport types, and tapping the
 * row opens IntroductionActivity for that station. For each widget id, a new RemoteViews first
 * hides all icons and applies colours and a background that depend on the current day or night
 * mode. It then reveals rows and dividers only for the stations that exist and pushes the result
 * to AppWidgetManager.
 */
package `is`.zigzag.VVSHaltestelle.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.widget.RemoteViews
import `is`.zigzag.VVSHaltestelle.R
import `is`.zigzag.VVSHaltestelle.activity.IntroductionActivity
import `is`.zigzag.VVSHaltestelle.data.PredefinedStation
import `is`.zigzag.VVSHaltestelle.data.StationType
import `is`.zigzag.VVSHaltestelle.repository.DataRepository

class DeparturesWidgetProvider : AppWidgetProvider() {

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Without a context, no resources or preferences can be read, so no widget is updated.
        if (context == null) return

		// Night mode is taken from the night bits of uiMode; when they equal UI_MODE_NIGHT_NO or
		// UI_MODE_NIGHT_UNDEFINED, day colours and the day background are used.
		val isNight = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES || (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_MASK
		val color = if (isNight) context.getColor(R.color.text_night) else context.getColor(R.color.text_day)
		
        appWidgetIds?.forEach {
            // Each widget id gets its own RemoteViews, so actions recorded for one widget never
            // reach another.
            val views = RemoteViews(context.packageName, R.layout.widget)

			// All icons are hidden first; RemoteViews applies its actions in the order they were
			// recorded, so the later VISIBLE calls leave only the current station's types showing.
			views.setViewVisibility(R.id.ubahn_icon_1, View.GONE)
			views.setViewVisibility(R.id.bus_icon_1, View.GONE)
			views.setViewVisibility(R.id.sbahn_icon_1, View.GONE)
			views.setViewVisibility(R.id.regio_icon_1, View.GONE)
			views.setViewVisibility(R.id.funicular_icon_1, View.GONE)
			views.setViewVisibility(R.id.cableway_icon_1, View.GONE)

			views.setViewVisibility(R.id.ubahn_icon_2, View.GONE)
			views.setViewVisibility(R.id.bus_icon_2, View.GONE)
			views.setViewVisibility(R.id.sbahn_icon_2, View.GONE)
			views.setViewVisibility(R.id.regio_icon_2, View.GONE)
			views.setViewVisibility(R.id.funicular_icon_2, View.GONE)
			views.setViewVisibility(R.id.cableway_icon_2, View.GONE)

			views.setViewVisibility(R.id.ubahn_icon_3, View.GONE)
			views.setViewVisibility(R.id.bus_icon_3, View.GONE)
			views.setViewVisibility(R.id.sbahn_icon_3, View.GONE)
			views.setViewVisibility(R.id.regio_icon_3, View.GONE)
			views.setViewVisibility(R.id.funicular_icon_3, View.GONE)
			views.setViewVisibility(R.id.cableway_icon_3, View.GONE)

			views.setTextColor(R.id.title, color)

			if (isNight) {
				views.setViewVisibility(R.id.night_theme_background, View.VISIBLE)
				views.setViewVisibility(R.id.day_theme_background, View.GONE)
			} else {
				views.setViewVisibility(R.id.day_theme_background, View.VISIBLE)
				views.setViewVisibility(R.id.night_theme_background, View.GONE)
			}

            views.removeAllViews(R.layout.widget)

            // Every widget id reads the same preferences file, so all widget instances list the
            // same stations.
            val sp = context.getSharedPreferences("VVSAPP", Context.MODE_PRIVATE)
            val repo = DataRepository(sp)
            val lastStations = repo.getLastUsedStations()

            // getOrNull leaves a row untouched when the list is shorter than that row's position;
            // with an empty list, no station row is filled.
            val firstStation = lastStations.getOrNull(0)
            if (firstStation != null) {
                views.setTextViewText(R.id.departure_1, firstStation.stationName)
                views.setViewVisibility(R.id.departure_1_container, View.VISIBLE)
				views.setTextColor(R.id.departure_1, color)

				// Every type of the station turns on its own icon, so a station with both BUS and
				// SBAHN shows both icons, while any other type shows none.
				firstStation.types.forEach {
					when (it) {
						StationType.UBAHN -> views.setViewVisibility(R.id.ubahn_icon_1, View.VISIBLE)
						StationType.BUS -> views.setViewVisibility(R.id.bus_icon_1, View.VISIBLE)
						StationType.SBAHN -> views.setViewVisibility(R.id.sbahn_icon_1, View.VISIBLE)
						StationType.REGIO -> views.setViewVisibility(R.id.regio_icon_1, View.VISIBLE)
						StationType.FUNICULAR -> views.setViewVisibility(R.id.funicular_icon_1, View.VISIBLE)
						StationType.CABLEWAY -> views.setViewVisibility(R.id.cableway_icon_1, View.VISIBLE)
						else -> {}
					}
				}
                // Request codes 0, 1 and 2 keep the three PendingIntents apart, since intents that
                // differ only in their extras would otherwise match and replace one another.
                views.setOnClickPendingIntent(R.id.departure_1_container, pendingIntent(context, firstStation, 0))
            }

            val secondStation = lastStations.getOrNull(1)
            if (secondStation != null) {
				// The divider before the second row is shown only when a second station exists,
				// in the colour of the current theme.
				if (isNight) {
					views.setViewVisibility(R.id.divider_night_1, View.VISIBLE)
				} else {
					views.setViewVisibility(R.id.divider_day_1, View.VISIBLE)
				}
                views.setTextViewText(R.id.departure_2, secondStation.stationName)
                views.setViewVisibility(R.id.departure_2_container, View.VISIBLE)
				views.setTextColor(R.id.departure_2, color)

				secondStation.types.forEach {
					when (it) {
						StationType.UBAHN -> views.setViewVisibility(R.id.ubahn_icon_2, View.VISIBLE)
						StationType.BUS -> views.setViewVisibility(R.id.bus_icon_2, View.VISIBLE)
						StationType.SBAHN -> views.setViewVisibility(R.id.sbahn_icon_2, View.VISIBLE)
						StationType.REGIO -> views.setViewVisibility(R.id.regio_icon_2, View.VISIBLE)
						StationType.FUNICULAR -> views.setViewVisibility(R.id.funicular_icon_2, View.VISIBLE)
						StationType.CABLEWAY -> views.setViewVisibility(R.id.cableway_icon_2, View.VISIBLE)
						else -> {}
					}
				}
                views.setOnClickPendingIntent(R.id.departure_2_container, pendingIntent(context, secondStation, 1))
            }

            // The third row reveals the second divider, which separates it from the second row,
            // again in the colour of the theme.
            val thirdStation = lastStations.getOrNull(2)
            if (thirdStation != null) {
                views.setTextViewText(R.id.departure_3, thirdStation.stationName)
                views.setViewVisibility(R.id.departure_3_container, View.VISIBLE)
				views.setTextColor(R.id.departure_3, color)
                if (isNight) {
					views.setViewVisibility(R.id.divider_night_2, View.VISIBLE)
				} else {
					views.setViewVisibility(R.id.divider_day_2, View.VISIBLE)
				}

				thirdStation.types.forEach {
					when (it) {
						StationType.UBAHN -> views.setViewVisibility(R.id.ubahn_icon_3, View.VISIBLE)
						StationType.BUS -> views.setViewVisibility(R.id.bus_icon_3, View.VISIBLE)
						StationType.SBAHN -> views.setViewVisibility(R.id.sbahn_icon_3, View.VISIBLE)
						StationType.REGIO -> views.setViewVisibility(R.id.regio_icon_3, View.VISIBLE)
						StationType.FUNICULAR -> views.setViewVisibility(R.id.funicular_icon_3, View.VISIBLE)
						StationType.CABLEWAY -> views.setViewVisibility(R.id.cableway_icon_3, View.VISIBLE)
						else -> {}
					}
				}
                views.setOnClickPendingIntent(R.id.departure_3_container, pendingIntent(context, thirdStation, 2))
            }

            // With a null manager, the views are built but never applied to the widget.
            appWidgetManager?.updateAppWidget(it, views)
        }
    }


    /**
     * FLAG_UPDATE_CURRENT puts the new station into an existing matching PendingIntent, and
     * FLAG_IMMUTABLE stops the receiving side from changing the intent.
     */
    private fun pendingIntent(context: Context, station: PredefinedStation, requestCode: Int): PendingIntent {
        return PendingIntent.getActivity(context, requestCode, IntroductionActivity.createIntent(context, station), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }
}
