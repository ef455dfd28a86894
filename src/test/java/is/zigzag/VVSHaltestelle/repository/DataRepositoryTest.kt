/*
 * Exercises DataRepository on the app's private shared preferences, with a plain Application so
 * that no activity or server is involved. The tests cover the order and keys of the last-used
 * station list and the stations added for a Hauptbahnhof ref. They also cover removing and
 * reinserting an entry, and the onboarding, data-use and per-station tab settings.
 */
package `is`.zigzag.VVSHaltestelle.repository

import android.content.Context
import `is`.zigzag.VVSHaltestelle.data.PredefinedStation
import `is`.zigzag.VVSHaltestelle.data.StationType
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataRepositoryTest {

    /**
     * Robolectric resets app state between tests, so each test starts with empty preferences.
     */
    private val repository = DataRepository(RuntimeEnvironment.getApplication().getSharedPreferences("VVSAPP", Context.MODE_PRIVATE))

    /**
     * Every test station is a U-Bahn stop at the same position with a zero timestamp, and the
     * stations differ only in name, ref and platform.
     */
    private fun station(name: String, ref: String, platform: String? = null) =
        PredefinedStation(name, StationType.UBAHN, listOf(StationType.UBAHN), platform, listOf(), ref, 48.77, 9.17, "Stuttgart", 0L)

    @Test
    fun lastUsedListIsNewestFirstAndKeyedByNameAndPlatform() {
        repository.addStationToLastUsedList(station("Schlossplatz", "de:08111:6056"))
        // The 2 ms pause gives Schlossplatz an older timestamp than both Charlottenplatz entries,
        // so time alone decides that it comes last.
        Thread.sleep(2)
        repository.addStationToLastUsedList(station("Charlottenplatz", "de:08111:6075"))
        repository.addStationToLastUsedList(station("Charlottenplatz", "de:08111:6075", "2"))

        // The two Charlottenplatz entries differ only in platform and are both kept, so the
        // platform is part of the key.
        assertEquals(listOf("Charlottenplatz", "Charlottenplatz", "Schlossplatz"), repository.getLastUsedStations().map { it.stationName })
    }

    @Test
    fun anyHauptbahnhofRefBringsAllThreeSubStations() {
        // Only the deep station is added, yet three refs come back: the added one first with its
        // timestamp, then the other two with timestamp 0 and their own types.
        repository.addStationToLastUsedList(station("Hauptbahnhof (tief)", "de:08111:6118"))

        val stations = repository.getLastUsedStations()

        assertEquals(listOf("de:08111:6118", "de:08111:6115", "de:08111:6112"), stations.map { it.stationRef })
        assertTrue(stations[0].lastUsedTimeStamp > 0L)
        assertEquals(0L, stations[1].lastUsedTimeStamp)
        assertEquals(listOf(StationType.UBAHN, StationType.BUS), stations[2].types)
    }

    @Test
    fun removedStationGoesBackToItsPlace() {
        repository.addStationToLastUsedList(station("Schlossplatz", "de:08111:6056"))
        Thread.sleep(2)
        repository.addStationToLastUsedList(station("Rotebühlplatz", "de:08111:6052"))
        // Index 1 is Schlossplatz, the older entry, since the list is newest first.
        val older = repository.getLastUsedStations()[1]

        repository.removeStationFromLastUsedList(older)
        assertEquals(listOf("Rotebühlplatz"), repository.getLastUsedStations().map { it.stationName })

        // The removed entry keeps its timestamp, so it returns behind the newer Rotebühlplatz
        // rather than on top.
        repository.insertStationBackToLastUsedList(older)
        assertEquals(listOf("Rotebühlplatz", "Schlossplatz"), repository.getLastUsedStations().map { it.stationName })
    }

    @Test
    fun flagsAndLastSelectedTab() {
        assertFalse(repository.isOnboardingCompleted())
        assertFalse(repository.isDataUsageAccepted())
        repository.setOnboardingCompleted()
        repository.setDataUsageStatus(true)
        assertTrue(repository.isOnboardingCompleted())
        assertTrue(repository.isDataUsageAccepted())

        // The tab is stored per ref; an unknown ref and a null ref both give null.
        assertNull(repository.getLastSelectedTab("de:08111:6056"))
        repository.saveLastSelectedTab("de:08111:6056", StationType.BUS)
        assertEquals(StationType.BUS, repository.getLastSelectedTab("de:08111:6056"))
        assertNull(repository.getLastSelectedTab(null))
    }
}
