package `is`.zigzag.VVSHaltestelle.data

import android.graphics.Bitmap

/**
 * Bundles a station's name, texts, type and optional bitmap. The position list defaults to empty.
 */
data class ProcessedSignFrame(
    val name: String,
    val textList: List<String>,
    val type: StationType,
    val imageBitmap: Bitmap?,
    val clearedTextArrayForPosition: List<String> = emptyList()
)
