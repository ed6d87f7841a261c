/*
 * Mutable record of one scan, saved and read back by ScannerDb.
 */
package com.renlanor.qrscanner;

public class ScanObject {
    public String BarcodeType;
    public String ScanType;
    public byte[] ScanImage;
    public String ScanDate;
    public String ScanData;
}
