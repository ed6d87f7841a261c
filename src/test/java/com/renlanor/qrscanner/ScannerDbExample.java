/*
 * Runs ScannerDb through two saves, one removal and a full clear, and prints the stored scans
 * after each step.
 */
package com.renlanor.qrscanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Example, not a test: the Robolectric runner hands it a Context as the app would.
@RunWith(RobolectricTestRunner.class)
public class ScannerDbExample {

    @Test
    public void run() {
        ScannerDb db = new ScannerDb(RuntimeEnvironment.getApplication());
        for (String time : new String[]{"10:00", "10:05"}) {
            ScanObject o = new ScanObject();
            o.ScanDate = "2026-12-11 " + time;
            // The time in the data string keeps the two entries distinct.
            o.ScanData = "https://example.com/" + time;
            db.makeScanEntry(o);
        }
        print("saved two", db);
        // readScans puts the later save first, so index 1 is the 10:00 entry.
        db.removeEntry(db.readScans().get(1));
        print("removed the older", db);
        db.removeAllEntry();
        print("cleared", db);
    }

    /**
     * Reads the store again on each call, so the output shows the state at that step.
     */
    private static void print(String step, ScannerDb db) {
        System.out.println(step + ":");
        for (ScanObject o : db.readScans()) {
            System.out.println("  " + o.ScanDate + " " + o.ScanData);
        }
    }
}
