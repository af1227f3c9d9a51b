// Stand-in for Google Mobile Vision's Barcode (play-services-vision only hands its work to Google Play services,
// which this host lacks): a decoded code, its text and, for a code of a known kind, that kind's structured fields
// (every other structured field stays null). Filled by this folder's BarcodeDetector; only what the app reads.
package com.google.android.gms.vision.barcode;

public class Barcode {
    /** Format mask that lets BarcodeDetector read every format it knows. */
    public static final int ALL_FORMATS = 0;

    /** The code's text as encoded. */
    public String rawValue;
    /** The code's text as a person would read it. */
    public String displayValue;

    public Email email;
    public Phone phone;
    public Sms sms;
    public WiFi wifi;
    public GeoPoint geoPoint;
    public CalendarEvent calendarEvent;
    public ContactInfo contactInfo;

    public static class Email {
        public String address;
        public String subject;
        public String body;
    }

    public static class Phone {
        public String number;
    }

    public static class Sms {
        public String phoneNumber;
        public String message;
    }

    public static class WiFi {
        public static final int OPEN = 1;
        public static final int WPA = 2;
        public static final int WEP = 3;

        public String ssid;
        public String password;
        public int encryptionType;
    }

    public static class GeoPoint {
        public double lat;
        public double lng;
    }

    public static class CalendarDateTime {
        /** The time as the code gives it. */
        public String rawValue;

        @Override
        public String toString() {
            return rawValue;
        }
    }

    public static class CalendarEvent {
        public String summary;
        public String description;
        public String location;
        public CalendarDateTime start;
        public CalendarDateTime end;
    }

    public static class PersonName {
        public String first;
    }

    public static class Address {
        public String[] addressLines;
    }

    public static class ContactInfo {
        public PersonName name;
        public Phone[] phones;
        public Email[] emails;
        public Address[] addresses;
    }
}
