/*
 * Persists user state in SharedPreferences: a map of recently used stations and a map of the last
 * selected tab per stop point, both stored as Gson JSON strings, plus two boolean flags. Each map
 * write reads the whole JSON, changes one entry and commits the whole map back, so the stored
 * string is always a full snapshot. Stations are keyed by name concatenated with platform, so
 * saving the same name and platform again replaces the entry instead of adding one.
 * getLastUsedStations turns the map into a newest-first list and swaps three fixed station refs
 * for built-in records when any of them is stored.
 */
package `is`.zigzag.VVSHaltestelle.repository

import android.content.SharedPreferences
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import `is`.zigzag.VVSHaltestelle.data.PredefinedStation
import `is`.zigzag.VVSHaltestelle.data.StationType
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds no state besides the injected SharedPreferences, so every read goes back to storage.
 */
@Singleton
class DataRepository @Inject constructor(private val sharedPreferences: SharedPreferences) {
    /**
     * These strings are the on-disk keys; changing one leaves previously saved data under the old
     * key unread.
     */
    companion object {
        private const val LAST_USED_STATIONS_KEY = "ScannedStations"
        private const val LAST_SELECTED_TAB_KEY = "StationTypes"
        private const val ONBOARDING_COMPLETED = "ONBOARDING_COMPLETED"
        private const val DATA_USAGE_ACCEPTED = "DATA_USAGE_ACCEPTED"
    }

    /**
     * Returns an empty list when nothing was saved; map keys are dropped and only values are
     * listed. Example: timestamps 100, 300, 200 come back as 300, 200, 100.
     */
    fun getLastUsedStations(): List<PredefinedStation> {
        val jsonPredefinedStations = sharedPreferences.getString(LAST_USED_STATIONS_KEY, "")
        val gson = GsonBuilder().create()
        if (jsonPredefinedStations != "") {
            val type = object : TypeToken<Map<String, PredefinedStation>>() {}.type
            val predefinedLocations: Map<String, PredefinedStation> = gson.fromJson(
                jsonPredefinedStations,
                type
            )
            val locationModelList = predefinedLocations.values.toList()
            // If any of the three refs is present, the list is normalized before sorting;
            // otherwise the stored values are only sorted.
            val containsSpecialStations = locationModelList.any {
                it.stationRef == "de:08111:6118" ||
                        it.stationRef == "de:08111:6115" ||
                        it.stationRef == "de:08111:6112"
            }
            if (containsSpecialStations) {
                return removeGenericHbfAddSubStations(locationModelList.toMutableList()).sortedByDescending { it.lastUsedTimeStamp }
            }
            return locationModelList.sortedByDescending { it.lastUsedTimeStamp }
        }
        return emptyList()
    }

    /**
     * Removes every entry whose ref is one of the three and appends one fixed record per ref,
     * carrying over the timestamp of the first match so recency is kept. A ref with no stored
     * entry gets 0, which sorts it last. Example: only 6115 stored at 500 yields 6115 at 500 and
     * 6118 and 6112 at 0, so all three always appear together.
     */
    private fun removeGenericHbfAddSubStations(locationModelList: MutableList<PredefinedStation>): List<PredefinedStation> {
        // Unlike the other two lookups, this one also requires the name to equal "Hauptbahnhof
        // (tief)"; an entry with ref 6118 under another name is still removed below, but its
        // timestamp is not carried over.
        val timestampTief =
            locationModelList.find { it.stationRef == "de:08111:6118" && it.stationName == "Hauptbahnhof (tief)" }?.lastUsedTimeStamp
        val timestampHochOben =
            locationModelList.find { it.stationRef == "de:08111:6115" }?.lastUsedTimeStamp
        val timestampHochAA =
            locationModelList.find { it.stationRef == "de:08111:6112" }?.lastUsedTimeStamp

        // Several entries with one ref, such as different platforms, all match here and collapse
        // into a single record.
        locationModelList.removeAll {
            it.stationRef == "de:08111:6118" ||
                    it.stationRef == "de:08111:6115" ||
                    it.stationRef == "de:08111:6112"
        }

        val hbfTief = PredefinedStation(
            stationName = "Hauptbahnhof (tief)",
            type = StationType.SBAHN,
            types = listOf(StationType.SBAHN),
            platform = null,
            textList = listOf(),
            stationRef = "de:08111:6118",
            latitude = 48.78339,
            longitude = 9.18023,
            locality = "Stuttgart",
            lastUsedTimeStamp = timestampTief ?: 0L
        )
        locationModelList.add(hbfTief)
        val hbfHochOben = PredefinedStation(
            stationName = "Hauptbahnhof (oben)",
            type = StationType.UNKNOWN,
            types = listOf(StationType.SBAHN, StationType.REGIO),
            platform = null,
            textList = listOf(),
            stationRef = "de:08111:6115",
            latitude = 48.78473,
            longitude = 9.18317,
            locality = "Stuttgart",
            lastUsedTimeStamp = timestampHochOben ?: 0L
        )
        locationModelList.add(hbfHochOben)
        val hbfHochAA = PredefinedStation(
            stationName = "Hauptbahnhof (Arnulf-Klett-Platz)",
            type = StationType.UNKNOWN,
            types = listOf(StationType.UBAHN, StationType.BUS),
            platform = null,
            textList = listOf(),
            stationRef = "de:08111:6112",
            latitude = 48.78316,
            longitude = 9.18113,
            locality = "Stuttgart",
            lastUsedTimeStamp = timestampHochAA ?: 0L
        )
        locationModelList.add(hbfHochAA)

        return locationModelList
    }

     /**
      * Stamps the passed object itself with the current time, so the caller's instance changes
      * too. Key example: name "Foo" with platform "2" becomes "Foo2"; without a platform it is
      * "Foo".
      */
     fun addStationToLastUsedList(station: PredefinedStation) {
        val jsonPredefinedStations = sharedPreferences.getString(LAST_USED_STATIONS_KEY, "")
        val gson = GsonBuilder().create()
        val predefinedLocations: MutableMap<String, PredefinedStation> = if (jsonPredefinedStations != "") {
            val type = object : TypeToken<Map<String, PredefinedStation>>() {}.type
            gson.fromJson(jsonPredefinedStations, type)
        } else {
            mutableMapOf()
        }
        val key = if(station.platform != null) {
            station.stationName + station.platform
        } else {
            station.stationName
        }
        station.lastUsedTimeStamp = System.currentTimeMillis()
        predefinedLocations[key] = station
        val newJsonPredefinedStations = gson.toJson(predefinedLocations)
        val editor = sharedPreferences.edit()
        editor.putString(LAST_USED_STATIONS_KEY, newJsonPredefinedStations)
        // commit writes synchronously on the calling thread, unlike apply used for the flags
        // below.
        editor.commit()
    }

    /**
     * Builds a new PredefinedStation from the fields and stamps it with the current time; it
     * shares the key rule of addStationToLastUsedList, so either method overwrites the other's
     * entry for the same name and platform.
     */
    fun saveStationToLastUsedList(
        stationName: String,
        stationRef: String,
        textList: List<String>,
        stationType: StationType,
        platform: String?,
        latitude: Double,
        longitude: Double,
        locality: String,
        stationTypes: List<StationType>,
    ) {
        val jsonPredefinedStations = sharedPreferences.getString(LAST_USED_STATIONS_KEY, "")
        val gson = GsonBuilder().create()
        val predefinedLocations: MutableMap<String, PredefinedStation> = if (jsonPredefinedStations != "") {
            val type = object : TypeToken<Map<String, PredefinedStation>>() {}.type
            gson.fromJson(jsonPredefinedStations, type)
        } else {
            mutableMapOf()
        }
        val locationData = PredefinedStation(
            stationName,
            stationType,
            stationTypes,
            platform,
            textList,
            stationRef,
            latitude, longitude,
            locality = locality, lastUsedTimeStamp = System.currentTimeMillis()
        )
        val key = if(platform != null) {
            stationName + platform
        } else {
            stationName
        }
        predefinedLocations[key] = locationData
        val newJsonPredefinedStations = gson.toJson(predefinedLocations)
        val editor = sharedPreferences.edit()
        editor.putString(LAST_USED_STATIONS_KEY, newJsonPredefinedStations)
        editor.commit()
    }

    /**
     * Removes by the name-plus-platform key, not by identity, so a stored entry with that key goes
     * even if its other fields differ. A missing key leaves the map unchanged, but it is still
     * rewritten.
     */
    fun removeStationFromLastUsedList(station: PredefinedStation) {
        val jsonPredefinedStations = sharedPreferences.getString(LAST_USED_STATIONS_KEY, "")
        val gson = GsonBuilder().create()
        val predefinedLocations: MutableMap<String, PredefinedStation> = if (jsonPredefinedStations != "") {
            val type = object : TypeToken<Map<String, PredefinedStation>>() {}.type
            gson.fromJson(jsonPredefinedStations, type)
        } else {
            mutableMapOf()
        }
        val key = if(station.platform != null) {
            station.stationName + station.platform
        } else {
            station.stationName
        }
        predefinedLocations.remove(key)
        val newJsonPredefinedStations = gson.toJson(predefinedLocations)
        val editor = sharedPreferences.edit()
        editor.putString(LAST_USED_STATIONS_KEY, newJsonPredefinedStations)
        editor.commit()
    }

    /**
     * Keeps the station's existing lastUsedTimeStamp instead of restamping it, so the entry
     * returns to its previous place in the newest-first order.
     */
    fun insertStationBackToLastUsedList(station: PredefinedStation) {
        val jsonPredefinedStations = sharedPreferences.getString(LAST_USED_STATIONS_KEY, "")
        val gson = GsonBuilder().create()
        val predefinedLocations: MutableMap<String, PredefinedStation> = if (jsonPredefinedStations != "") {
            val type = object : TypeToken<Map<String, PredefinedStation>>() {}.type
            gson.fromJson(jsonPredefinedStations, type)
        } else {
            mutableMapOf()
        }
        val key = if(station.platform != null) {
            station.stationName + station.platform
        } else {
            station.stationName
        }
        predefinedLocations[key] = station
        val newJsonPredefinedStations = gson.toJson(predefinedLocations)
        val editor = sharedPreferences.edit()
        editor.putString(LAST_USED_STATIONS_KEY, newJsonPredefinedStations)
        editor.commit()
    }

    /**
     * Both flags use apply and read false when never written, so a fresh install reports
     * onboarding incomplete and data usage not accepted.
     */
    fun setOnboardingCompleted() {
        sharedPreferences.edit().putBoolean(ONBOARDING_COMPLETED, true).apply()
    }

    fun isOnboardingCompleted(): Boolean {
        return sharedPreferences.getBoolean(ONBOARDING_COMPLETED, false)
    }

    /**
     * Stores whatever the caller passes, so acceptance can be withdrawn with false; the getter
     * cannot tell declined from never asked.
     */
    fun setDataUsageStatus(isAccepted: Boolean) {
        sharedPreferences.edit().putBoolean(DATA_USAGE_ACCEPTED, isAccepted).apply()
    }

    fun isDataUsageAccepted(): Boolean {
        return sharedPreferences.getBoolean(DATA_USAGE_ACCEPTED, false)
    }

    //Save type of selected tab per stop point
    fun saveLastSelectedTab(stopPointRef: String, stationType: StationType) {
        val jsonLastSelectedTab = sharedPreferences.getString(LAST_SELECTED_TAB_KEY, "")
        val gson = GsonBuilder().create()
        val stationTypes: MutableMap<String, StationType> = if (jsonLastSelectedTab != "") {
            val type = object : TypeToken<Map<String, StationType>>() {}.type
            gson.fromJson(jsonLastSelectedTab, type)
        } else {
            mutableMapOf()
        }
        // One entry per stop point ref; a later save for the same ref replaces the earlier type.
        // Gson stores the enum by its constant name, so renaming a StationType constant stops
        // saved values from matching it.
        stationTypes[stopPointRef] = stationType
        val newJsonStationTypes = gson.toJson(stationTypes)
        val editor = sharedPreferences.edit()
        editor.putString(LAST_SELECTED_TAB_KEY, newJsonStationTypes)
        editor.commit()
    }

    /**
     * Returns null for a null ref, when nothing was saved, or when the ref has no saved tab, so
     * callers must supply their own default.
     */
    fun getLastSelectedTab(stopPointRef: String?): StationType? {
        if(stopPointRef == null) return null
        val jsonStationTypes = sharedPreferences.getString(LAST_SELECTED_TAB_KEY, "")
        val gson = GsonBuilder().create()
        val type = object : TypeToken<Map<String, StationType>>() {}.type
        val stationTypes: MutableMap<String, StationType>  = if (jsonStationTypes != "") {
            gson.fromJson(jsonStationTypes, type)
        } else {
            mutableMapOf()
        }
        return stationTypes[stopPointRef]
    }
}
