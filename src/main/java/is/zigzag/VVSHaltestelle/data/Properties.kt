/*
 * Holds the properties of a point-of-interest record as read by Gson, each field bound to the JSON
 * key named in its annotation. getPoiType turns the hierarchy key, which may arrive as a single
 * string or as a list, into a POIType.
 */
package `is`.zigzag.VVSHaltestelle.data

import com.google.gson.annotations.SerializedName

data class Properties(
    @SerializedName("distance") val distance : Int,
    @SerializedName("GIS_NIVEAU") val gisNiveau : String,
    @SerializedName("LINK") val link : String,
    @SerializedName("POI_DRAW_CLASS") val poiDrawClass : String,
    @SerializedName("POI_DRAW_CLASS_TYPE") val poiDrawClassType : String,
    @SerializedName("POI_HIERARCHY_0") val poiHierarchy0 : Any,
    @SerializedName("POI_HIERARCHY_1") val poiHierarchy1 : Any,
    @SerializedName("POI_HIERARCHY_GROUP") val poiHierarchyGroup : String,
    @SerializedName("POI_HIERARCHY_KEY") private val _poiHierarchyKey : Any?,
    @SerializedName("POI_LINK") val poiLink : String,
    @SerializedName("POI_OPENING") val poiOpening : String,
    @SerializedName("POI_PHONE") val poiPhone : String
) {
    fun getPoiType(): POIType?
    {
        if (_poiHierarchyKey is String)
            return POIType.from(_poiHierarchyKey)

        // For a list, the elements are tried in order and non-strings are skipped. The first one
        // that POIType.from maps to a non-null type is returned. A null key, a number or any other
        // shape ends in null.
        if (_poiHierarchyKey is List<*>)
        {
            for (e in _poiHierarchyKey)
            {
                if ((e is String) == false)
                    continue
                val type = POIType.from(e)
                if (type != null)
                    return type
            }
        }

        return null
    }
}
