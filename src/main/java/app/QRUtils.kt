/*
 * Turns text into QR or CODE_128 bitmaps, sorts scanned barcodes or raw strings into a type name
 * with an ordered list of fields, stores codes in the database, and starts an Android intent for a
 * type and its fields. The type names ("wifi", "email", "event", "contact", "text" and so on) link
 * the methods. getBarcodeType and getBarcodeTypeAndDataFromString produce them.
 * getBarcodeTypeAndData and tryGetBarcodeData fill the field list in a fixed order for each type,
 * and qrCodeStartAction reads the fields back by index in that same order. Most failures fall back
 * to "text" with the raw value as the only field, or to null.
 */
package app

import android.app.SearchManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.CalendarContract
import android.provider.Contacts
import android.util.Log
import android.widget.Toast

import app.old.DBHelper.DatabaseAccess
import app.old.Model.CodeDetails

import com.google.android.gms.vision.barcode.Barcode
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix

import net.glxn.qrgen.android.QRCode

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * A stateless singleton: no method keeps fields between calls, and the database is reached through
 * DatabaseAccess on each call.
 */
object QRUtils {

    /**
     * Encodes the string as a 250x250 QR bitmap through QRGen. Any exception prints its stack
     * trace and gives null, so callers must handle a missing bitmap.
     */
    fun generateQRCode(string: String): Bitmap? {
        return try {
            // The UTF-8 charset lets non-ASCII text be encoded.
            QRCode.from(string).withSize(250, 250).withCharset("utf-8").bitmap()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * A failed encode leaves the matrix null. The exception this raises when the bitmap is sized is
     * caught by the outer handler, so the method returns null.
     */
    fun generateBarCode(text: String): Bitmap? {
        return try {
            // MultiFormatWriter picks the CODE_128 writer from the format argument, and 180 and 40
            // act as the minimum width and height.
            val bitCodeWriter = MultiFormatWriter()
            var bitMatrix: BitMatrix?
            try {
                // Only WriterException is caught here. Any other exception from encode goes
                // straight to the outer handler, which also returns null.
                bitMatrix = bitCodeWriter.encode(text, BarcodeFormat.CODE_128, 180, 40)
            } catch (e: WriterException) {
                bitMatrix = null
                e.printStackTrace()
            }
            // The output is the matrix's size, at least 180x40 pixels and wider when the code needs
            // more modules, filled one pixel at a time from the matrix.
            val bmp = Bitmap.createBitmap(bitMatrix!!.width, bitMatrix.height, Bitmap.Config.ARGB_8888)
            for (x in 0 until bmp.width) {
                for (y in 0 until bmp.height) {
                    // A set module becomes an opaque black pixel and a clear one an opaque white
                    // pixel, so the bitmap has no transparent pixels.
                    bmp.setPixel(x, y, (if (bitMatrix.get(x,y)) Color.BLACK else Color.WHITE))
                }
            }
            bmp
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    /**
     * Tests the parsed structures in a fixed order, and the first non-null one wins. A barcode
     * carrying both sms and email is therefore "message". A null barcode, or one with no
     * structured field and an unrecognised raw value, is "text".
     */
    fun getBarcodeType(barcode: Barcode?): String {
        return if (barcode?.sms != null) {
            return "message"
        } else if (barcode?.email != null) {
            return "email"
        } else if (barcode?.contactInfo != null) {
            return "contact"
        } else if (barcode?.phone != null) {
            return "telephone"
        } else if (barcode?.wifi != null) {
            return "wifi"
        } else if (barcode?.geoPoint != null) {
            return "location"
        } else if (barcode?.calendarEvent != null) {
            return "event"
        } else if (barcode != null) {
            try {
                if (barcode.rawValue.lowercase().startsWith("market://details?id=")) {
                    return "application"
                } else if (barcode.rawValue.lowercase().startsWith("http://") || barcode.rawValue.lowercase().startsWith("https://")) {
                    return "website"
                } else {
                    return "text"
                }
            } catch (e: Exception) {
                return "text"
            }
        } else {
            return "text"
        }
    }

    /**
     * Reads the fields straight from the barcode's parsed structures, in the same order
     * tryGetBarcodeData uses for each type. Any exception, such as a missing first name or an
     * empty phone list, collapses the result to ("text", [displayValue]).
     */
    fun getBarcodeTypeAndData(barcode: Barcode): Pair<String, List<String>> {
        try {
            val type = getBarcodeType(barcode)
            val output = ArrayList<String>()
            when (type) {
                "wifi" -> {
                    // The WiFi encryption type is an int constant, so it is stored as its decimal
                    // string.
                    output.add(
                        barcode.wifi.encryptionType
                            .toString()
                    )
                    output.add(barcode.wifi.ssid)
                    output.add(barcode.wifi.password)
                }
                "email" -> {
                    output.add(barcode.email.address)
                    output.add(barcode.email.subject)
                    output.add(barcode.email.body)
                }
                "event" -> {
                    output.add(barcode.calendarEvent.summary)
                    output.add(barcode.calendarEvent.description)
                    output.add(barcode.calendarEvent.location)
                    output.add(barcode.calendarEvent.start.toString())
                    output.add(barcode.calendarEvent.end.toString())
                }
                "telephone" -> {
                    output.add(barcode.phone.number)
                }
                "contact" -> {
                    // Only the first phone, email and address are kept. An empty list throws, and
                    // the whole result then becomes text.
                    output.add(barcode.contactInfo.name.first!!)
                    output.add(barcode.contactInfo.phones[0].number)
                    output.add(barcode.contactInfo.emails[0].address)
                    output.add(barcode.contactInfo.addresses[0].addressLines.joinToString())
                }
                "message" -> {
                    output.add(barcode.sms.phoneNumber)
                    output.add(barcode.sms.message)
                }
                "website" -> {
                    output.add(barcode.displayValue)
                }
                "application" -> {
                    output.add(barcode.displayValue.drop(20))
                }
                "location" -> {
                    // Latitude and longitude are stored as decimal strings, latitude first, which
                    // is the order the location action joins them in.
                    output.add(barcode.geoPoint.lat.toString())
                    output.add(barcode.geoPoint.lng.toString())
                }
                "text" -> {
                    output.add(barcode.displayValue)
                }
                else -> {
                    output.add(barcode.displayValue)
                }
            }
            return Pair(type, output)
        } catch (e: Exception) {
            return Pair("text", listOf(barcode.displayValue))
        }
    }

    /**
     * Picks a type from the payload's prefix, then parses it. If parsing fails for that type, the
     * result is ("text", [string]), so callers always get a type and at least one field.
     */
    fun getBarcodeTypeAndDataFromString(string: String): Pair<String, List<String>> {
        // The whole payload is written to the log at error level.
        Log.e("QrUtils", "getBarcodeTypeAndDataFromString $string")
        // Only the start of the payload decides the type, so at most 46 characters (the longest
        // prefix below) are lowercased and matched case-insensitively.
        val first46lowercase = string.take(46).lowercase()
        val type = when {
            (first46lowercase.startsWith("matmsg:")) -> {
                "email"
            }
            (first46lowercase.startsWith("wifi:")) -> {
                "wifi"
            }
            (first46lowercase.startsWith("begin:vevent")) -> {
                "event"
            }
            (first46lowercase.startsWith("mecard:") || first46lowercase.startsWith("vcard:")) -> {
                "contact"
            }
            (first46lowercase.startsWith("geo:")) -> {
                "location"
            }
            (
                (first46lowercase.startsWith("market://details?id=")) ||
                (first46lowercase.startsWith("https://play.google.com/store/apps/details?id=")) ||
                (first46lowercase.startsWith("http://play.google.com/store/apps/details?id="))
            ) -> {
                "application"
            }
            (first46lowercase.startsWith("tel:")) -> {
                "telephone"
            }
            (first46lowercase.startsWith("smsto:")) -> {
                "message"
            }
            (first46lowercase.startsWith("http://") || first46lowercase.startsWith("https://")) -> {
                "website"
            }
            else -> {
                "text"
            }
        }
        val tryData = tryGetBarcodeData(string, type)
        // tryGetBarcodeData returns null on any parse failure, which selects the text fallback
        // here.
        return tryData?.let { Pair(type, it) } ?: Pair("text", listOf(string))
    }

    /**
     * Returns the fields for the given type in the order qrCodeStartAction expects. It returns
     * null for an unknown type or for any exception, such as a missing segment or a required WiFi
     * key that is absent.
     */
    fun tryGetBarcodeData(string: String, type: String): List<String>? {
        Log.e("tryGetBarcodeData", "type: $type string: $string")
        try {
            val output = ArrayList<String>()
            when (type) {
                "text" -> {
                    // Plain text is kept whole as the single field.
                    output.add(string)
                }
                "wifi" -> {
                    var encryptionType: String? = null
                    var ssid: String? = null
                    var password: String? = null
                    // substring(5) skips "WIFI:". Keys match in any case, but values keep their
                    // case, e.g. "WIFI:T:WPA;S:Home;P:pw;;" gives ["WPA", "Home", "pw"]. A ';'
                    // after a backslash belongs to the value, and each backslash escape is undone.
                    val unescape = { text: String -> text.replace(Regex("""\\(.)"""), "$1") }
                    // Splits on ';' only where no backslash comes before it. Each piece is then
                    // matched by its key, so the T, S and P fields may come in any order.
                    for (i in string.substring(5).split(Regex("""(?<!\\);"""))) {
                        val temp = i.lowercase()
                        if (temp.startsWith("t:"))
                            encryptionType =  unescape(i.substring(2))
                        else if (temp.startsWith("s:"))
                            ssid =  unescape(i.substring(2))
                        else if (temp.startsWith("p:"))
                            password =  unescape(i.substring(2))
                    }
                    // T and S are required: a missing one throws at !!, and the method returns
                    // null. A missing P becomes an empty password.
                    output.add(encryptionType!!)
                    output.add(ssid!!)
                    output.add(password ?: "")
                }
                "email" -> {
                    // Reads fields by position, for example "MATMSG:TO:a@b;SUB:s;BODY:b;;" gives
                    // "a@b", "s" and "b". A value containing ':' is cut at that colon, and a
                    // reordered or missing field shifts or breaks the result.
                    val temp = string.split(";")
                    output.add(temp[0].split(":")[2])
                    output.add(temp[1].split(":")[1])
                    output.add(temp[2].split(":")[1])
                }
                "event" -> {
                    // The event is read by fixed line positions: line 1 summary, 2 start, 3 end, 4
                    // location, 5 description. Output order is summary, description, location,
                    // start, end, which is the order qrCodeStartAction reads from qrData. Start and
                    // end come out as epoch milliseconds.
                    val temp = string.split("\n")
                    // split(":")[1] keeps only the text between the first and second colon, so a
                    // summary or location containing ':' is cut short.
                    output.add(temp[1].split(":")[1])
                    output.add(temp[5].split(":")[1])
                    output.add(temp[4].split(":")[1])
                    output.add(eventTimeMillis(temp[2].split(":")[1]))
                    output.add(eventTimeMillis(temp[3].split(":")[1]))
                }
                "telephone" -> {
                    // "tel:+123" gives "+123". Anything after a second colon is lost.
                    output.add(string.split(":")[1])
                }
                "contact" -> {
                    val temp = string.split(";")
                    // Name, phone, email and address are read from the first four ';' segments by
                    // position, for example "MECARD:N:Doe;TEL:1;EMAIL:a;ADR:x;;" gives "Doe", "1",
                    // "a" and "x". An empty or missing segment throws, which gives null.
                    output.add(temp[0].split(":")[2])
                    output.add(temp[1].split(":")[1])
                    output.add(temp[2].split(":")[1])
                    output.add(temp[3].split(":")[1])
                }
                "message" -> {
                    // "SMSTO:123:hello" gives number "123" and message "hello"; the message keeps
                    // any further colons.
                    val temp = string.split(":", limit = 3)
                    output.add(temp[1])
                    output.add(temp[2])
                }
                "website" -> {
                    output.add(string)
                }
                "application" -> {
                    val idStartIndex = string.indexOf("?id=", ignoreCase = true) + 4
                    if (idStartIndex != -1) {
                        val idAndRest = string.drop(idStartIndex)
                        // The id ends at the first '/', '?' or ';'. Without any of these, the rest
                        // of the string is the id.
                        val idEndIndex = idAndRest.indexOfAny(listOf("/", "?", ";"))
                        if (idEndIndex != -1) {
                            output.add(idAndRest.take(idEndIndex))
                        } else {
                            output.add(idAndRest)
                        }
                    }
                }
                "location" -> {
                    // Takes the text between "geo:" and "?q". "geo:1.5,2.5?q=x" gives "1.5" and
                    // "2.5". Without "?q" the end index is -1, substring throws, and the caller
                    // falls back to text.
                    val temp = string.substring(
                        string.indexOf("geo:", ignoreCase = true) + "geo:".length,
                        string.indexOf("?q", ignoreCase = true)
                    ).split(",")
                    output.add(temp[0])
                    output.add(temp[1])
                }
                else -> {
                    // An unknown type gives null, which the caller treats as text.
                    return null
                }
            }
            return output
        } catch (e: Exception) {
            Log.e("tryGetBarcodeData", e.stackTraceToString())
            return null
        }
    }

    /**
     * An event time as epoch milliseconds: "20250101T100000Z" is UTC, "20250101T100000" local time
     * and "20250101" the day's start. A number of another length is already milliseconds, as the
     * app's earlier codes hold it; any other value is returned as it is.
     */
    private fun eventTimeMillis(value: String): String {
        val pattern = when {
            // The 8-character date-only form is checked before the all-digits test, so "20250101"
            // is parsed as a date and not passed through as milliseconds.
            value.length == 8 -> "yyyyMMdd"
            value.all { it.isDigit() } -> return value
            else -> "yyyyMMdd'T'HHmmss"
        }
        val format = SimpleDateFormat(pattern, Locale.US)
        // Without a trailing 'Z' the formatter keeps the device's default time zone, so the time
        // is read as local time.
        if (value.endsWith("Z")) format.timeZone = TimeZone.getTimeZone("UTC")
        // parse with a ParsePosition returns null instead of throwing, so an unparsable value
        // comes back unchanged.
        return format.parse(value, ParsePosition(0))?.time?.toString() ?: value
    }

    /**
     * With an id, it updates that row's code text and returns the same id. Otherwise it inserts a
     * new row and returns the id that addScannerCode gives back. The database is opened and closed
     * within each call.
     */
    fun barcodeToDB(context: Context, qrString: String, qrType: String, isScanned: Boolean, id: Long? = null): Long? {
        var output: Long? = id
        val databaseAccess: DatabaseAccess = DatabaseAccess.getInstance(context)
        databaseAccess.open()
        if (id != null) {
            // Only the code text is updated. The stored type and scanned flag stay as they were.
            databaseAccess.updateQRCode(id, qrString)
        } else {
            // isScanned is stored as the string "1" or "0".
            val model = CodeDetails("", qrString, qrType, if (isScanned) "1" else "0", "black", false, 1)
            output = databaseAccess.addScannerCode(model)
        }
        databaseAccess.close()
        return output
    }

    /**
     * Starts the action for a type from fields in the order the parsers produce. Any exception,
     * such as a short list or no activity to handle the intent, is logged and shown as the error
     * toast.
     */
    fun qrCodeStartAction(context: Context, qrType: String, qrData: List<String>) {
        try {
            when (qrType) {
                "wifi" -> {
                    // Only the SSID at index 1 and the password at index 2 are used. The
                    // encryption type at index 0 is ignored here.
                    Utils.connectUsingNetworkSuggestion(context, qrData[1], qrData[2])
                }
                "email" -> {
                    val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + qrData[0]))
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, qrData[1])
                    emailIntent.putExtra(Intent.EXTRA_TEXT, qrData[2])
                    // A chooser lets the user pick the mail app each time.
                    context.startActivity(Intent.createChooser(emailIntent, context.getString(R.string.choose)))
                }
                "event" -> {
                    val calIntent = Intent(Intent.ACTION_EDIT)
                    calIntent.type = "vnd.android.cursor.item/event"
                    calIntent.putExtra(CalendarContract.Events.TITLE, qrData[0])
                    calIntent.putExtra(CalendarContract.Events.DESCRIPTION, qrData[1])
                    calIntent.putExtra(CalendarContract.Events.EVENT_LOCATION, qrData[2])
                    // Begin and end must be numeric strings, as tryGetBarcodeData gives them. Anything
                    // else throws NumberFormatException, which ends in the error toast.
                    calIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, qrData[3].toLong())
                    calIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, qrData[4].toLong())
                    context.startActivity(calIntent)
                }
                "telephone" -> {
                    val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + qrData[0]))
                    context.startActivity(
                        Intent.createChooser(
                            callIntent,
                            context.getString(R.string.choose)
                        )
                    )
                }
                "contact" -> {
                    val intent = Intent(Intent.ACTION_INSERT, Contacts.People.CONTENT_URI)
                    intent.putExtra("name", qrData[0])
                    intent.putExtra("phone", qrData[1])
                    // Email and address share one try block. With exactly three fields the email
                    // is set and only the address is skipped; with two fields both are skipped.
                    try {
                        intent.putExtra("email", qrData[2])
                        intent.putExtra("address", qrData[3])
                    } catch (e: Exception) {
                        // email and address are optional
                    }
                    context.startActivity(intent)
                }
                "message" -> {
                    val message = Intent(Intent.ACTION_VIEW)
                    message.type = "vnd.android-dir/mms-sms"
                    message.putExtra("address", qrData[0])
                    message.putExtra("sms_body", qrData[1])
                    context.startActivity(message)
                }
                "website" -> {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(qrData[0]))
                    context.startActivity(intent)
                }
                "application" -> {
                    // The market scheme is tried first. If no app handles it,
                    // ActivityNotFoundException falls through to the web store URL with the same
                    // id.
                    try {
                        val intent =
                            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + qrData[0]))
                        context.startActivity(intent)
                    } catch (anfe: ActivityNotFoundException) {
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + qrData[0])
                        )
                        context.startActivity(intent)
                    }
                }
                "location" -> {
                    val uri = "geo:" + qrData[0] + "," + qrData[1]
                    val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                    // The intent targets the Maps activity by name. If that activity is not
                    // installed, startActivity throws and the error toast is shown.
                    mapIntent.setClassName(
                        "com.google.android.apps.maps",
                        "com.google.android.maps.MapsActivity"
                    )
                    context.startActivity(mapIntent)
                }
                "text" -> {
                    // Text is handed to a web search with the whole first field as the query.
                    val intent = Intent(Intent.ACTION_WEB_SEARCH)
                    intent.putExtra(SearchManager.QUERY, qrData[0])
                    context.startActivity(intent)
                }
                else -> {
                    val intent = Intent(Intent.ACTION_WEB_SEARCH)
                    intent.putExtra(SearchManager.QUERY, qrData[0])
                    context.startActivity(intent)
                }
            }
        } catch (e: Exception) {
            Log.e("QrUtils", e.stackTraceToString())
            // The toast is shown on every failure in this method, whatever its cause.
            Toast.makeText(context, R.string.error, Toast.LENGTH_SHORT).show()
        }
    }
}
