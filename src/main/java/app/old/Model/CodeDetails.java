/*
 * Holds one code record in memory: the fields of a stored row plus a selection flag that the
 * database code never writes. The scanned state is kept as the string IsOnApp and turned into a
 * boolean by isScanned and setScanned, while setIsOnApp stores the raw column value.
 */
package app.old.Model;

import java.util.Objects;

public class CodeDetails {
    // Row id in the database
    long dbDataId;

    // Code name for reference
    String name;
    // Actual QR code or link or website
    String rawValue;
    // QR code type list
    String QrType;
    // "0" for a scanned code, "1" for a created one
    String IsOnApp;
    // Set the QR code color
    String QrColor;
    // Whether this code is a favourite
    boolean isFavourite;
    // History flag of this code
    int isHistory;

    // this value add for selected the code
    boolean isChecked;

    /**
     * Leaves every field at its default: id 0, null strings, false flags and history 0; the
     * database code fills it through setters.
     */
    public CodeDetails() {
    }

    /**
     * Used for records not yet stored, so dbDataId stays 0 and isChecked false.
     */
    public CodeDetails(String name, String rawValue, String qrType, String IsOnApp, String qrColor, boolean isFavourite, int isHistory) {
        this.name = name;
        this.rawValue = rawValue;
        QrType = qrType;
        this.IsOnApp = IsOnApp;
        QrColor = qrColor;
        this.isFavourite = isFavourite;
        this.isHistory = isHistory;
    }

    public CodeDetails(long dbDataId, String name, String rawValue, String qrType, String IsOnApp, String qrColor, boolean isFavourite, int isHistory) {
        this.dbDataId = dbDataId;
        this.name = name;
        this.rawValue = rawValue;
        QrType = qrType;
        this.IsOnApp = IsOnApp;
        QrColor = qrColor;
        this.isFavourite = isFavourite;
        this.isHistory = isHistory;
    }

    public long getDbDataId() {
        return dbDataId;
    }

    public void setDbDataId(long dbDataId) {
        this.dbDataId = dbDataId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRawValue() {
        return rawValue;
    }

    public void setRawValue(String rawValue) {
        this.rawValue = rawValue;
    }

    public String getQrType() {
        return QrType;
    }

    public void setQrType(String qrType) {
        QrType = qrType;
    }

    /**
     * True only when IsOnApp is exactly "0"; "1", any other string or null all give false, and the
     * result is a boxed Boolean.
     */
    public Boolean isScanned() {
        return Objects.equals(IsOnApp, "0");
    }

    /**
     * true stores "0" and false stores "1", so isScanned returns the value that was set.
     */
    public void setScanned(boolean scanned) {
        if (scanned) {
            IsOnApp = "0";
        } else
            IsOnApp = "1";
    }

    /**
     * Stores the string as given, including null or values other than "0" and "1", which isScanned
     * then reports as false.
     */
    public void setIsOnApp(String IsOnApp) {
        this.IsOnApp = IsOnApp;
    }

    public String getQrColor() {
        return QrColor;
    }

    public void setQrColor(String qrColor) {
        QrColor = qrColor;
    }

    public boolean getIsFavourite() {
        return isFavourite;
    }

    public void setIsFavourite(boolean favourite) {
        isFavourite = favourite;
    }

    public int getIsHistory() {
        return isHistory;
    }

    public void setIsHistory(int history) {
        isHistory = history;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
