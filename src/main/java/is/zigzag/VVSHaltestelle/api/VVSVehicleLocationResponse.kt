package `is`.zigzag.VVSHaltestelle.api

import `is`.zigzag.VVSHaltestelle.data.VehicleLocation

/**
 * The vehicle-location reply is a plain JSON array.
 */
class VVSVehicleLocationResponse : ArrayList<VehicleLocation>()
