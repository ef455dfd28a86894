/*
 * Pins down how StationType is chosen. One way is from a mode plus two optional refinements: the
 * second argument refines bus and the third refines rail. The other way is from an exact enum
 * name.
 */
package `is`.zigzag.VVSHaltestelle.data

import org.junit.Assert.assertEquals
import org.junit.Test

class StationTypeTest {

    @Test
    fun fromModeAndSubmode() {
        assertEquals(StationType.DEMAND_TAXI, StationType.from("bus", "demandAndResponseBus", null))
        assertEquals(StationType.BUS, StationType.from("bus", "localBus", null))
        assertEquals(StationType.CABLEWAY, StationType.from("cableway", null, null))
        assertEquals(StationType.FUNICULAR, StationType.from("funicular", null, null))
        assertEquals(StationType.UBAHN, StationType.from("metro", null, null))
        assertEquals(StationType.UBAHN, StationType.from("urbanRail", null, null))
        assertEquals(StationType.SBAHN, StationType.from("rail", null, "suburbanRailway"))
        assertEquals(StationType.REGIO, StationType.from("rail", null, "regionalRail"))
        // Rail without a submode falls to REGIO, so REGIO is the rail default.
        assertEquals(StationType.REGIO, StationType.from("rail", null, null))
        // Modes with no mapping, such as tram, and a null mode both give UNKNOWN.
        assertEquals(StationType.UNKNOWN, StationType.from("tram", null, null))
        assertEquals(StationType.UNKNOWN, StationType.from(null, null, null))
    }

    @Test
    fun fromNameFallsBackToUnknown() {
        assertEquals(StationType.SBAHN, StationType.from("SBAHN"))
        // Name lookup is case-sensitive: a lowercase or empty name yields UNKNOWN instead of
        // throwing.
        assertEquals(StationType.UNKNOWN, StationType.from("sbahn"))
        assertEquals(StationType.UNKNOWN, StationType.from(""))
    }
}
