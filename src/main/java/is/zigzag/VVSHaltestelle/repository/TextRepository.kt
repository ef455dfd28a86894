/*
 * Reads stop information from camera frames of stop signs with on-device text recognition and QR
 * detection, and matches departures to a recognized direction. For a sign photo, extractStopName
 * runs recognition, clearTextArrayForPosition keeps the lines in a box above the line most like
 * "Tarifzone", and extractUBahnStopName or extractBusStopName picks the name between a marker line
 * and that Tarifzone line before cleanup. QR and recognition results arrive asynchronously, so the
 * LiveData returned by those methods is filled later by task listeners. All fuzzy matching goes
 * through levenshteinDistanceScore against MINIMUM_SCORE. The direction filters mark
 * DepartureItem.isRightDirection in place and then split the list on that flag.
 */
package `is`.zigzag.VVSHaltestelle.repository

import android.graphics.Bitmap
import android.media.Image
import android.net.Uri
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetectorOptions
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.firebase.ml.vision.common.FirebaseVisionImageMetadata
import com.google.firebase.ml.vision.text.FirebaseVisionText

import `is`.zigzag.VVSHaltestelle.data.CapturedSignFrame
import `is`.zigzag.VVSHaltestelle.data.ProcessedSignFrame
import `is`.zigzag.VVSHaltestelle.data.StationType
import `is`.zigzag.VVSHaltestelle.module.departure.board.model.DepartureItem
import `is`.zigzag.VVSHaltestelle.module.signscanner.model.SignScannerErrorType
import `is`.zigzag.VVSHaltestelle.vo.Resource

import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.math.max
import kotlin.math.min

@Singleton
class TextRepository @Inject constructor() {

    /**
     * Runs on the device and is used only by extractStopName.
     */
    private val textRecognizer = FirebaseVision.getInstance().onDeviceTextRecognizer

    /**
     * Limited to QR codes so that extractReferencesFromQRCode only sees the stop sign codes.
     */
    private val qrCodeDetector =
        FirebaseVision.getInstance().getVisionBarcodeDetector(
            FirebaseVisionBarcodeDetectorOptions.Builder()
                .setBarcodeFormats(
                    FirebaseVisionBarcode.FORMAT_QR_CODE
                )
                .build()
        )

    /**
     * Keeps only the recognized text after the line most like "Tarifzone". Example: ["Tarifzone
     * 10", "Hauptbahnhof", "U 14"] becomes ["Tarifzone", "Hauptbahnhof"] after digits and words of
     * three or fewer letters are dropped, Tarifzone scores 1.0 at index 0, and ["Hauptbahnhof"] is
     * returned.
     */
    fun clearTextListForDirection(textList: MutableList<String>): List<String> {
        val list = mutableListOf<String>()
        textList.forEach { text ->
            val textString = text.filterNot { it.isDigit() }
            var sum = ""
            // The index is ignored; only words longer than three characters survive, each followed
            // by a space.
            textString.split(" ").forEachIndexed { _, e ->
                if (e.length > 3)
                    sum += "$e "
            }
            // A kept word adds at least five characters, so this test only drops lines where
            // nothing was kept.
            if (sum.length > 3)
                list.add(sum.trimEnd())
        }
        var maxPosNo = -1
        var maxScore = 0.0
        list.forEachIndexed { index, text ->
            val score = levenshteinDistanceScore(text, TARIFZONE)
            if (score > maxScore) {
                maxPosNo = index
                maxScore = score
            }
        }
        // The score must be strictly above MINIMUM_SCORE here, unlike the stop name methods; with
        // no good Tarifzone match the result is empty.
        return if (maxPosNo > INDEX_NOT_FOUND && maxScore > MINIMUM_SCORE) {
            list.subList(maxPosNo + 1, list.size)
        } else {
            list.clear()
            list
        }
    }

    /**
     * Flags departures whose destination matches a recognized direction line, then returns
     * (flagged, not flagged). Flags are only ever set to true, so flags from earlier calls carry
     * over.
     */
    fun filterDeparturesByDirection(
        departureList: List<DepartureItem>, directionTextList: List<String>,
        score: Float = 0.6f
    ): Pair<List<DepartureItem>, List<DepartureItem>> {
        val platformSet = mutableSetOf<String>()
        departureList.forEach { item ->
            var maxValue = 0.0
            // For each departure the best score is taken over every direction text, against both
            // the whole destination and each of its words. For example, "Hauptbahnhof" matches the
            // word in "Stuttgart Hauptbahnhof" with 1.0.
            directionTextList.forEach { text ->
                val value = levenshteinDistanceScore(item.destination, text)
                if (value > maxValue)
                    maxValue = value
                item.destination.split(" ").forEach {
                    val x = levenshteinDistanceScore(it, text)
                    if (x > maxValue)
                        maxValue = x
                }
            }
            // The default threshold 0.6 matches MINIMUM_SCORE and the test is inclusive.
            if (maxValue >= score) {
                item.isRightDirection = true
                item.platform?.let { platformSet.add(it) }
            }
        }
        // Every departure sharing a platform with a matched one is flagged too, even if its
        // destination did not match.
        platformSet.forEach {
            departureList.filter { p -> p.platform == it }.forEach { dep ->
                dep.isRightDirection = true
            }
        }
        val filteredDepartures = departureList.filter { it.isRightDirection }
        val otherDepartures = departureList.filter { !it.isRightDirection }

        return Pair(filteredDepartures, otherDepartures)
    }

    /**
     * Flags only departures whose platform equals the given string exactly; departures already
     * flagged stay in the first list.
     */
    fun filterDeparturesByDirectionFromPlatform(
        departureList: List<DepartureItem>, platform: String
    ): Pair<List<DepartureItem>, List<DepartureItem>> {
        departureList.filter { p -> p.platform == platform }.forEach { dep ->
            dep.isRightDirection = true
        }

        val filteredDepartures = departureList.filter { it.isRightDirection }
        val otherDepartures = departureList.filter { !it.isRightDirection }

        return Pair(filteredDepartures, otherDepartures)
    }


    /**
     * Returns at once; the LiveData gets its single value later from the recognition task. Frames
     * are always treated as rotated by 90 degrees.
     */
    fun extractStopName(capturedSignFrame: CapturedSignFrame): LiveData<ProcessedSignFrame> {
        val image = FirebaseVisionImage.fromMediaImage(
            capturedSignFrame.image,
            FirebaseVisionImageMetadata.ROTATION_90
        )
        val processedData = MutableLiveData<ProcessedSignFrame>()
        // Task listeners added without an executor run on the main thread, which is why setting
        // value is allowed inside them.
        textRecognizer.processImage(image).addOnSuccessListener { result ->
            val textArray = extractText(result)
            var stopName = ""
            val textStringArray = mutableListOf<String>()
            var stationType: StationType
            // U-Bahn signs get a taller search box than bus signs in clearTextArrayForPosition.
            when (capturedSignFrame.type) {
                StationType.UBAHN -> {
                    stationType = StationType.UBAHN
                    textStringArray.addAll(clearTextArrayForPosition(result, true))
                    if (textStringArray.isEmpty()) {
                        textStringArray.addAll(textArray)
                    }
                    stopName = extractUBahnStopName(textStringArray)
                }

                StationType.BUS -> {
                    stationType = StationType.BUS
                    textStringArray.addAll(clearTextArrayForPosition(result, false))
                    if (textStringArray.isEmpty()) {
                        textStringArray.addAll(textArray)
                    }
                    stopName = extractBusStopName(textStringArray)
                }
                //if any other thing just find for Bus/UBahn with heuristic
                StationType.UNKNOWN, StationType.SBAHN, StationType.REGIO, StationType.FUNICULAR,
                StationType.CABLEWAY, StationType.DEMAND_TAXI -> {
                    //first check for ubaher
                    if (textArray.contains(UBAHN_SHORT) || textArray.contains(UBAHN)) {
                        stationType = StationType.UBAHN
                        textStringArray.addAll(clearTextArrayForPosition(result, true))
                        if (textStringArray.isEmpty()) {
                            textStringArray.addAll(textArray)
                        }
                        stopName = extractUBahnStopName(textStringArray)
                    }
                    //else check for Bus
                    else {
                        textStringArray.addAll(clearTextArrayForPosition(result, false))
                        if (textStringArray.isEmpty()) {
                            textStringArray.addAll(textArray)
                        }
                        stationType = StationType.BUS
                        stopName = extractBusStopName(
                            textStringArray
                        )
                    }

                }
            }
            // Recognized text often reads "ß" as "b" or "b" with a space, so these spellings are
            // mapped back to "straße" before "RAB" is removed below.
            stopName = stopName.replace("strabe", "straße", true)
                .replace("stra be", "straße", true)

            // Each pass lowercases the whole name, so the result is always lowercase. Matches are
            // removed anywhere, even inside words, and the spaces around them stay. Example:
            // "Hauptbahnhof Gleis 3" becomes "hauptbahnhof  3".
            for (remove in REMOVABLES) {
                stopName = stopName.toLowerCase().replace(remove.toLowerCase(), "")
            }

            //removing weird numerics in the string
            stopName = stopName.filterNot { it.isDigit() }

            Log.d("TextRepo", "extract stop name $stopName")
            // Carries the cleaned name, all recognized lines, the resolved type, the frame bitmap
            // and the lines the name was chosen from.
            processedData.value = ProcessedSignFrame(
                stopName, textArray, stationType,
                image.bitmap, textStringArray
            )
        }.addOnFailureListener { e ->
            Log.d("TextRepo", "extract stop name exception ${e.localizedMessage}")
            // Observers get an empty name, UNKNOWN and no bitmap on failure.
            processedData.value = ProcessedSignFrame(
                "", emptyList(), StationType.UNKNOWN, null
            )
        }


        return processedData
    }


    /**
     * A value is set once per detected code, so with several codes the last one wins, and with
     * none the LiveData never receives a value.
     */
    fun extractReferencesFromQRCode(image: Image): LiveData<Resource<Triple<String, String, Bitmap>>> {
        val referenceData = MutableLiveData<Resource<Triple<String, String, Bitmap>>>()
        val firebaseImage = FirebaseVisionImage.fromMediaImage(
            image,
            FirebaseVisionImageMetadata.ROTATION_90
        )
        qrCodeDetector.detectInImage(firebaseImage)
            .addOnSuccessListener { list ->
                for (firebaseBarCode in list) {

                    // url is only present for codes holding a URL; other codes fall to the error
                    // branch below.
                    val input: String? = firebaseBarCode.url?.url
                    input?.let {
                        val result = extractReferencesFromURL(input)
                        // substringAfter and substringBefore return the input unchanged when the
                        // delimiter is missing, so a reference equal to the whole URL means it was
                        // not parsed.
                        if (result.first == it || result.second == it) {
                            referenceData.setValue(
                                Resource.error(
                                    SignScannerErrorType.QR_CODE_FAILED.name,
                                    Triple(result.first, result.second, firebaseImage.bitmap)
                                )
                            )
                        } else {
                            referenceData.setValue(
                                Resource.success(
                                    Triple(
                                        result.first, result.second, firebaseImage.bitmap
                                    )
                                )
                            )
                        }
                    } ?: run {
                        referenceData.setValue(
                            Resource.error(
                                SignScannerErrorType.QR_CODE_FAILED.name,
                                Triple("", "", firebaseImage.bitmap)
                            )
                        )
                    }
                }
            }
            .addOnFailureListener {
                // The task failing gives an error with no data, unlike the parse failures above,
                // which still attach the bitmap.
                referenceData.setValue(
                    Resource.error(
                        SignScannerErrorType.QR_CODE_FAILED.name,
                        null
                    )
                )
            }

        return referenceData
    }

    /**
     * Parses a URI synchronously and sets the value before returning, so this must be called on
     * the main thread, where setValue is allowed.
     */
    fun extractReferencesFromQRCodeUri(uri: Uri): LiveData<Resource<Pair<String, String>>> {
        val referenceData = MutableLiveData<Resource<Pair<String, String>>>()

        val value = extractReferencesFromURL(uri.toString())
        if (value.first == uri.toString() || value.second == uri.toString()) {
            referenceData.setValue(
                Resource.error(
                    SignScannerErrorType.QR_CODE_FAILED.name,
                    Pair(value.first, value.second)
                )
            )
        } else {
            referenceData.setValue(
                Resource.success(
                    Pair(
                        value.first, value.second
                    )
                )
            )
        }

        return referenceData
    }


    /**
     * Assumes name_dm comes before &line and line= comes before &qr. For a query
     * "name_dm=A&line=B&qr=C" the pair is (A, B).
     */
    fun extractReferencesFromURL(url: String): Pair<String, String> {
        val stopRef = url.substringAfter("name_dm=").substringBefore("&line")
        val lineRef = url.substringAfter("line=").substringBefore("&qr")
        return Pair(stopRef, lineRef)
    }

    /**
     * Finds the lines most like "Stadtbahn" and "Tarifzone". Both need at least MINIMUM_SCORE, and
     * the name is the lines strictly between them. Example: ["Stadtbahn", "Charlotten-", "platz",
     * "Tarifzone 10"] gives "Charlotten- platz"; "Tarifzone 10" scores 1 - 3/12 = 0.75.
     */
    fun extractUBahnStopName(textList: MutableList<String>): String {
        var positionOfUbahn = INDEX_NOT_FOUND
        var positionOfTarifZone = INDEX_NOT_FOUND
        var ubahnMaxScore = 0.0
        var tarifZoneMaxScore = 0.0

        textList.forEachIndexed { index, text ->

            val ubahnScore =
                levenshteinDistanceScore(text, UBAHN)
            val tarifZoneScore =
                levenshteinDistanceScore(text, TARIFZONE)
            // The comparisons are strict, so on ties the earliest line is kept.
            if (ubahnScore > ubahnMaxScore) {
                positionOfUbahn = index
                ubahnMaxScore = ubahnScore
            }
            if (tarifZoneScore > tarifZoneMaxScore) {
                positionOfTarifZone = index
                tarifZoneMaxScore = tarifZoneScore
            }
        }

        //Fail Safe
        if (ubahnMaxScore < MINIMUM_SCORE || tarifZoneMaxScore < MINIMUM_SCORE
            || (positionOfUbahn == INDEX_NOT_FOUND &&
                    positionOfTarifZone == INDEX_NOT_FOUND)
        ) {
            return ""
        }

        var returnString = ""
        val from = positionOfUbahn + 1
        if (from < positionOfTarifZone) {
            for (position in from until positionOfTarifZone) {
                returnString += "${textList[position]} "
            }
            returnString = returnString.trimEnd()
        } else if (from < textList.size && from != positionOfTarifZone) {
            returnString = textList[from]
        }
        return returnString
    }

    /**
     * Keeps lines whose top edge lies in a box above the line most like "Tarifzone", in
     * recognition order. Image y grows downward, so smaller y is higher.
     */
    private fun clearTextArrayForPosition(result: FirebaseVisionText, isUBahn: Boolean): List<String> {
        val textStringArray = mutableListOf<String>()

        //Find the line with Tarifzone phrase
        var tarifZoneLine: FirebaseVisionText.Line? = null
        // No minimum score applies here, so any line with a score above zero can become the
        // anchor.
        var tarifMaxScore = 0.0

        for (block in result.textBlocks) {
            for (line in block.lines) {
                val score = levenshteinDistanceScore(line.text, TARIFZONE)
                if (score > tarifMaxScore) {
                    tarifMaxScore = score
                    tarifZoneLine = line
                }
            }
        }

        tarifZoneLine?.let { line ->
            val tarifYPositions = line.cornerPoints?.map { it.y }
            val tarifXPositions = line.cornerPoints?.map { it.x }
            tarifYPositions?.let {
                //External bounds where search will start
                val minY = tarifYPositions.minOrNull()
                val maxY = tarifYPositions.maxOrNull()
                val minX = tarifXPositions?.minOrNull()
                val maxX = tarifXPositions?.maxOrNull()
                if (minY != null && maxY != null && minX != null && maxX != null) {
                    // Example: corners with y 500..540 and x 100..300 give height 40. For U-Bahn,
                    // upperY is 500 - 400 = 100 and the x range is -200..600.
                    val height = maxY - minY

                    Log.d(
                        "TextRepo",
                        "Tarifzone Height $height top $minY bottom $maxY minx $minX maxX $maxX"
                    )

                    //Figure out the estimated upper bound based on the line height
                    val upperY = minY - if (isUBahn) height * 10 else height * 7
                    //Figure out the x bounds for readable text
                    val minReadableX = minX - (maxX - minX) * 1.5
                    // The right limit is measured from the left edge, so it reaches one and a half
                    // widths past the anchor's right end.
                    val maxReadableX = minX + (maxX - minX) * 2.5

                    Log.d(
                        "TextRepo",
                        "Readable min X $minReadableX max X $maxReadableX"
                    )

                    for (block in result.textBlocks) {
                        for (line in block.lines) {
                            val yPositions = line.cornerPoints?.map { it.y }
                            val xPositions = line.cornerPoints?.map { it.x }

                            val topLeft = yPositions?.minOrNull()
                            val lineMinX = xPositions?.minOrNull() ?: 0
                            Log.d(
                                "TextRepo",
                                "Line ${line.text} min x ${xPositions?.minOrNull()} max x: ${xPositions?.maxOrNull()}"
                            )

                            if (topLeft != null) {
                                Log.d(
                                    "TextRepo",
                                    "Line ${line.text} TopLeft $topLeft maxYPoint $upperY upperY $minY"
                                )
                                //if Y value of the block is greater than the upper Y bound of the needed text
                                //And less than the lower bound, and the x values are around the bounds of the text
                                //parsing to the available text list
                                if (topLeft > upperY && topLeft <= minY && lineMinX.toDouble() in minReadableX..maxReadableX) {
                                    Log.d("TextRepo", "Line is added ${line.text}")
                                    textStringArray.add(line.text)
                                } else {
                                    Log.d("TextRepo", "Line out of box : ${line.text}")
                                }
                            }
                        }
                    }
                } else {
                    Log.d("TextRepo", "min max values are null")
                }
            }
        }
        return textStringArray
    }

    /**
     * Uses a line that is exactly "H" (case-sensitive) as an optional start marker and the
     * Tarifzone line as the end. Without "H" the start is index 0. Example: ["H", "Rotebühlplatz",
     * "Tarifzone 10"] gives "Rotebühlplatz".
     */
    fun extractBusStopName(textList: MutableList<String>): String {
        var maxPosShort = INDEX_NOT_FOUND
        var maxPosTarifZone = INDEX_NOT_FOUND
        var maxScoreShort = 0.0
        var maxScoreTarifZone = 0.0

        textList.forEachIndexed { index, text ->

            val score = levenshteinDistanceScore(text, TARIFZONE)
            val scoreShort = if (text == BUS_SHORT) 1.0 else 0.0

            if (scoreShort > maxScoreShort) {
                maxPosShort = index
                maxScoreShort = scoreShort
            }
            if (score > maxScoreTarifZone) {
                maxPosTarifZone = index
                maxScoreTarifZone = score
            }
        }

        // Only the Tarifzone match is required; a missing "H" does not fail.
        if (maxScoreTarifZone < MINIMUM_SCORE) {
            return ""
        }

        var returnString = ""
        val from = maxPosShort + 1
        if (from < maxPosTarifZone) {
            for (pos in from until maxPosTarifZone) {
                returnString += "${textList[pos]} "
            }
            returnString = returnString.trimEnd()
        } else if (maxPosTarifZone > 1) {
            returnString = textList[maxPosTarifZone - 1]
        }
        return returnString
    }

    /**
     * extract the String data from the image analysis
     */
    private fun extractText(firebaseVisionText: FirebaseVisionText): List<String> {
        // Blocks and then lines are flattened in recognizer order, which the index-based lookups
        // above rely on.
        val list = mutableListOf<String>()
        for (block in firebaseVisionText.textBlocks) {
            for (line in block.lines) {
                list.add(line.text)
            }
        }
        return list
    }

    // Similarity of the two strings derived from an edit distance, 1.0 meaning equal
    private fun levenshteinDistanceScore(fromString: String, toString: String): Double {
        val source = fromString.lowercase(Locale.GERMANY).trim()
        val target = toString.lowercase(Locale.GERMANY).trim()
        // Two-row dynamic programming: costs is the previous row over source prefixes, newCosts
        // the row being filled for the next target character.
        var costs = IntArray(source.length + 1) { it }
        var newCosts = IntArray(source.length + 1) {0}
        for (i in 1..target.length) {
            newCosts[0] = i
            for (j in 1..source.length) {
                val match = if (source[j-1] == target[i-1]) 0 else 1
                val costReplace = costs[j-1] + match
                val costInsert = costs[j] + 1
                val costDelete = newCosts[j-1] + 1
                newCosts[j] = min(min(costInsert,costDelete),costReplace)
            }
            // After the swap, costs holds the row just completed, so after the loop it holds the
            // final row.
            val swap = newCosts
            newCosts = costs
            costs = swap
        }
        // Divides the distance by the longer length. Example: "Tarifzne" against "Tarifzone" has
        // distance 1 and gives 1 - 1/9 ≈ 0.89. An empty target leaves the first row, giving 0 for
        // any non-empty source.
        return 1.0 - costs[source.length] / max(source.length,target.length).toDouble()
    }


    companion object {

        /**
         * Compared for exact equality with a whole recognized line, without lowercasing.
         */
        private const val BUS_SHORT = "H"
        private const val UBAHN_SHORT = "U"
        private const val TARIFZONE = "Tarifzone"
        /**
         * Used as the U-Bahn marker line on signs.
         */
        private const val UBAHN = "Stadtbahn"

        /**
         * Removed case-insensitively as substrings from the final stop name; repeated entries only
         * repeat a removal that already happened.
         */
        private val REMOVABLES = arrayOf(
            "Position", "Bussteig", "Gleis", "LVL", "Halteplatz", "Zacke",
            "sp\u0131llmann", "Spillmann", "Linie", "VVS", "OVR", "RBS", "Seitter", "Bader", "Däuble", "RBS", "OVR",
            "pillmann", "Eisemann", "Fischle", "FOV", "Hassler", "Kappus", "Knauss", "Knisel", "LVL Jäger",
            "Dannenmann", "Melchinger", "Ruoff", "Pflieger", "RAB", "RVS", "Seitter", "Seiz", "Stäbler",
            "SVE", "VBN", "Volz", "Zeiher"
        )

        /**
         * Minimum similarity for accepting a fuzzy match; the stop name methods accept equality
         * and clearTextListForDirection does not.
         */
        private const val MINIMUM_SCORE = 0.6
        /**
         * Marks that no line has been chosen yet.
         */
        private const val INDEX_NOT_FOUND = -1
    }
}
