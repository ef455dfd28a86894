/*
 * Checks FirebaseLogRepository against DataRepository's data-use flag by reading what it stores in
 * firebase-database.json in the app's files directory. Without consent, login and logging leave
 * the current user and the file untouched and return an empty key. With consent, an entry, its
 * image and its departures are written under one key, and the QR-code log keeps at most five
 * candidate stations.
 */
package `is`.zigzag.VVSHaltestelle.repository

import android.app.Application
import android.content.Context
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import `is`.zigzag.VVSHaltestelle.data.ProcessedSignFrame
import `is`.zigzag.VVSHaltestelle.data.StationType
import `is`.zigzag.VVSHaltestelle.module.departure.board.model.DepartureItem
import `is`.zigzag.VVSHaltestelle.module.departure.board.model.DepartureModel
import `is`.zigzag.VVSHaltestelle.module.signscanner.model.LocationItem
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FirebaseLogRepositoryTest {

    private val app = RuntimeEnvironment.getApplication()
    private val dataRepository = DataRepository(app.getSharedPreferences("VVSAPP", Context.MODE_PRIVATE))
    private val repository = FirebaseLogRepository(dataRepository)
    private val database = File(app.filesDir, "firebase-database.json")
    private val frame = ProcessedSignFrame("hauptbahnhof", listOf("Hauptbahnhof"), StationType.BUS, null)

    /**
     * Builds n bus stations whose refs differ only by the index appended, with all other fields
     * the same.
     */
    private fun stations(n: Int) =
        List(n) { LocationItem("de:08111:611$it", "Hauptbahnhof", "Stuttgart", 48.78, 9.18, 0.9f, listOf(), StationType.BUS, null) }

    /**
     * Walks down one key per level; a missing level gives null, and the next cast then throws.
     */
    private fun stored(vararg path: String) =
        path.fold(JsonParser.parseString(database.readText())) { json, key -> (json as JsonObject)[key] }

    @Test
    fun writesOnlyWithDataUseConsentAndLogsAtMostFiveCandidates() {
        val user = FirebaseAuth.getInstance().currentUser
        repository.loginAnonymously()
        // Without consent, the call returns an empty key.
        assertEquals("", repository.logFirebase(frame, "", stations(0), stations(0), 1L, 2L))
        // The current user is the same object as before, so no anonymous login took place.
        assertSame(user, FirebaseAuth.getInstance().currentUser)
        assertFalse(database.exists())

        dataRepository.setDataUsageStatus(true)
        repository.loginAnonymously()
        assertNotNull(FirebaseAuth.getInstance().currentUser)
        // Three possible stations and one found station; the last argument, 2L, comes back as the
        // text "2" in stationFoundTime.
        val key = repository.logFirebase(frame, "", stations(3), stations(1), 1L, 2L)
        assertEquals("FOUND", stored("entries", key, "resultStatus").asString)
        assertEquals("2", stored("entries", key, "stationFoundTime").asString)
        assertEquals(3, stored("entries", key, "possibleStations").asJsonArray.size())
        // The image is stored under the same key in its own images branch.
        assertEquals("", stored("images", key, "image").asString)
        repository.logDepartures(DepartureModel(listOf(listOf(
            DepartureItem("", "Vaihingen", "2", null, "U14", null, null, "", "", "", stationType = StationType.UBAHN)
        )), listOf(StationType.UBAHN), "de:08111:6118"), key)
        // Departures go under the entry's key in a separate departures branch, one object per
        // item.
        assertEquals("U14", stored("departures", key, "departures").asJsonArray[0].asJsonObject["lineName"].asString)

        Thread.sleep(2)
        val external = repository.logFirebaseQRCodeExternal(stations(7))
        // Seven candidates are cut to five.
        assertEquals(5, stored("entries", external, "possibleStations").asJsonArray.size())
    }
}
