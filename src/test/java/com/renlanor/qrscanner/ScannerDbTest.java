/*
 * Checks ScannerDb against a Robolectric application context: each field survives a save and read,
 * later saves read first, one entry can be removed, and the history can be cleared. Every entry is
 * built by save, which fills all five fields and derives the data text from the date.
 */
package com.renlanor.qrscanner;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScannerDbTest {

    /**
     * readsNewestFirst expects this store to hold no scans before the test saves any.
     */
    private final ScannerDb db = new ScannerDb(RuntimeEnvironment.getApplication());

    /**
     * Returns the object it saved so that a test can pass it straight to removeEntry.
     */
    private ScanObject save(String date) {
        ScanObject o = new ScanObject();
        o.BarcodeType = "QR_CODE";
        o.ScanType = "URL";
        o.ScanImage = new byte[]{1, 2};
        o.ScanDate = date;
        o.ScanData = "data " + date;
        db.makeScanEntry(o);
        return o;
    }

    @Test
    public void savesAllFields() {
        save("d1");
        ScanObject o = db.readScans().get(0);
        assertEquals("QR_CODE", o.BarcodeType);
        assertEquals("URL", o.ScanType);
        // Compares the array contents rather than the array reference.
        assertArrayEquals(new byte[]{1, 2}, o.ScanImage);
        assertEquals("d1", o.ScanDate);
        assertEquals("data d1", o.ScanData);
    }

    @Test
    public void readsNewestFirst() {
        // Guards the ordering checks below against entries left over from elsewhere.
        assertTrue(db.readScans().isEmpty());
        save("d1");
        save("d2");
        assertEquals("d2", db.readScans().get(0).ScanDate);
        assertEquals("d1", db.readScans().get(1).ScanDate);
    }

    @Test
    public void removesOneByDate() {
        save("d1");
        // Only d2 is removed, so d1 becomes the first entry.
        db.removeEntry(save("d2"));
        assertEquals("d1", db.readScans().get(0).ScanDate);
    }

    @Test
    public void clearsHistory() {
        save("d1");
        save("d2");
        db.removeAllEntry();
        assertTrue(db.readScans().isEmpty());
    }
}
