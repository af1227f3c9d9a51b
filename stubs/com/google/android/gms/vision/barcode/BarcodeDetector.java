// Stand-in for Google Mobile Vision's BarcodeDetector (play-services-vision only hands its work to Google Play
// services, which this host lacks): the decoding is handed on to zxing core (MultiFormatReader), and the Barcode's
// structured fields are filled from zxing's result parsing (com.google.zxing.client.result: WIFI, MATMSG/mailto,
// MECARD/vCard, tel, SMSTO, geo, VEVENT). zxing rejects a VEVENT whose DTSTART is not an iCalendar date (the app's
// own generator writes epoch milliseconds); its lines are then read here, so it is still an event.
// The detector reads every format zxing knows (the app asks for Barcode.ALL_FORMATS only).
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.CalendarParsedResult;
import com.google.zxing.client.result.EmailAddressParsedResult;
import com.google.zxing.client.result.GeoParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.result.SMSParsedResult;
import com.google.zxing.client.result.TelParsedResult;
import com.google.zxing.client.result.WifiParsedResult;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

public class BarcodeDetector {

    private BarcodeDetector() {
    }

    /** Frees the detector; this one holds nothing native, so there is nothing to free. */
    public void release() {
    }

    /** Finds the code in the frame's bitmap: an empty array when there is none. */
    public SparseArray<Barcode> detect(Frame frame) {
        SparseArray<Barcode> out = new SparseArray<>();
        Bitmap bitmap = frame.getBitmap();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints);
            // The array gets at most one code, always under key 0. Mobile Vision's detector can
            // report several codes found in one frame.
            out.put(0, toBarcode(result));
        } catch (ReaderException e) {
            // no code in this frame
        }
        return out;
    }

    private static Barcode toBarcode(Result result) {
        Barcode b = new Barcode();
        ParsedResult parsed = ResultParser.parseResult(result);
        b.rawValue = result.getText();
        b.displayValue = parsed.getDisplayResult();
        if (parsed instanceof WifiParsedResult) {
            WifiParsedResult p = (WifiParsedResult) parsed;
            b.wifi = new Barcode.WiFi();
            b.wifi.ssid = p.getSsid();
            b.wifi.password = p.getPassword();
            String enc = p.getNetworkEncryption() == null ? "" : p.getNetworkEncryption().toUpperCase();
            b.wifi.encryptionType = enc.startsWith("WPA") ? Barcode.WiFi.WPA
                    : enc.startsWith("WEP") ? Barcode.WiFi.WEP : Barcode.WiFi.OPEN;
        } else if (parsed instanceof EmailAddressParsedResult) {
            EmailAddressParsedResult p = (EmailAddressParsedResult) parsed;
            b.email = email(p.getEmailAddress());
            b.email.subject = p.getSubject();
            b.email.body = p.getBody();
        } else if (parsed instanceof TelParsedResult) {
            b.phone = phone(((TelParsedResult) parsed).getNumber());
        } else if (parsed instanceof SMSParsedResult) {
            SMSParsedResult p = (SMSParsedResult) parsed;
            b.sms = new Barcode.Sms();
            b.sms.phoneNumber = first(p.getNumbers());
            b.sms.message = p.getBody();
        } else if (parsed instanceof GeoParsedResult) {
            GeoParsedResult p = (GeoParsedResult) parsed;
            b.geoPoint = new Barcode.GeoPoint();
            b.geoPoint.lat = p.getLatitude();
            b.geoPoint.lng = p.getLongitude();
        } else if (parsed instanceof CalendarParsedResult) {
            CalendarParsedResult p = (CalendarParsedResult) parsed;
            // The start and end become millisecond timestamps written as text. So
            // CalendarDateTime.rawValue holds a number here, not the date text from the code as in
            // Mobile Vision, and its year, month and day fields are absent. An end below zero
            // leaves end null.
            b.calendarEvent = event(p.getSummary(), p.getDescription(), p.getLocation(),
                    String.valueOf(p.getStartTimestamp()),
                    p.getEndTimestamp() < 0 ? null : String.valueOf(p.getEndTimestamp()));
        } else if (parsed instanceof AddressBookParsedResult) {
            AddressBookParsedResult p = (AddressBookParsedResult) parsed;
            b.contactInfo = new Barcode.ContactInfo();
            b.contactInfo.name = new Barcode.PersonName();
            b.contactInfo.name.first = first(p.getNames());
            String[] phones = orEmpty(p.getPhoneNumbers());
            b.contactInfo.phones = new Barcode.Phone[phones.length];
            for (int i = 0; i < phones.length; i++) b.contactInfo.phones[i] = phone(phones[i]);
            String[] emails = orEmpty(p.getEmails());
            b.contactInfo.emails = new Barcode.Email[emails.length];
            for (int i = 0; i < emails.length; i++) b.contactInfo.emails[i] = email(emails[i]);
            String[] addresses = orEmpty(p.getAddresses());
            b.contactInfo.addresses = new Barcode.Address[addresses.length];
            for (int i = 0; i < addresses.length; i++) {
                b.contactInfo.addresses[i] = new Barcode.Address();
                b.contactInfo.addresses[i].addressLines = addresses[i].split("\n");
            }
        } else if (b.rawValue.regionMatches(true, 0, "BEGIN:VEVENT", 0, 12)) {
            Map<String, String> fields = new java.util.HashMap<>();
            for (String line : b.rawValue.split("\r?\n")) {
                int colon = line.indexOf(':');
                if (colon > 0) fields.put(line.substring(0, colon).toUpperCase(), line.substring(colon + 1));
            }
            b.calendarEvent = event(fields.get("SUMMARY"), fields.get("DESCRIPTION"), fields.get("LOCATION"),
                    fields.get("DTSTART"), fields.get("DTEND"));
        }
        return b;
    }

    private static Barcode.Email email(String address) {
        Barcode.Email e = new Barcode.Email();
        e.address = address;
        return e;
    }

    private static Barcode.Phone phone(String number) {
        Barcode.Phone p = new Barcode.Phone();
        p.number = number;
        return p;
    }

    private static Barcode.CalendarEvent event(String summary, String description, String location,
                                               String start, String end) {
        Barcode.CalendarEvent e = new Barcode.CalendarEvent();
        e.summary = summary;
        e.description = description;
        e.location = location;
        e.start = dateTime(start);
        e.end = dateTime(end);
        return e;
    }

    private static Barcode.CalendarDateTime dateTime(String raw) {
        if (raw == null) return null;
        Barcode.CalendarDateTime t = new Barcode.CalendarDateTime();
        t.rawValue = raw;
        return t;
    }

    private static String first(String[] values) {
        return values == null || values.length == 0 ? null : values[0];
    }

    private static String[] orEmpty(String[] values) {
        return values == null ? new String[0] : values;
    }

    public static class Builder {
        public Builder(Context context) {
        }

        /** Only Barcode.ALL_FORMATS is asked for: every format zxing reads is read. */
        public Builder setBarcodeFormats(int formats) {
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector();
        }
    }
}
