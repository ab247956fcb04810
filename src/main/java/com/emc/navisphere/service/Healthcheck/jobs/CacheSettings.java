/*
 * Parses the text of a getcache listing into per-SP read and write cache sizes and enable flags.
 * The values are held in public fields that the cache jobs read and write directly.
 */
package com.emc.navisphere.service.Healthcheck.jobs;

import java.io.BufferedReader;
import java.io.StringReader;

public class CacheSettings {
    public long wsza = 0;
    public long wszb = 0;
    public long rsza = 0;
    public long rszb = 0;
    public long rcaState = 0;
    public long rcbState = 0;
    public long wcState = 0;

    public CacheSettings() {}

    /**
     * True only while all seven fields are still 0, as in a fresh instance or after a listing in
     * which no pattern matched.
     */
    public boolean isCacheUnset() {
        return wsza == 0 && wszb == 0 && rsza == 0 && rszb == 0 && rcaState == 0 && rcbState == 0 && wcState == 0;
    }

    public void read(String cmdOut) throws Exception {
        BufferedReader input = new BufferedReader(new StringReader(cmdOut));
        String line = "";
        // Each line is tested against every pattern. Fields are only ever set, never cleared, so a
        // value absent from the listing keeps its earlier value.
        while ((line = input.readLine()) != null) {
            // A state becomes 1 when the line has Enabled after its label; any other state text
            // leaves the field at 0.
            if (line.matches("^.*SPA Read Cache State.*Enabled.*$"))
                rcaState = 1;
            if (line.matches("^.*SPB Read Cache State.*Enabled.*$"))
                rcbState = 1;
            if (line.matches("^.*SP Write Cache State.*Enabled.*$"))
                wcState = 1;
            // The size is the trimmed text after the first '=', so "SPA Read Cache Size (MB) = 50"
            // gives rsza 50. The pattern requires the line to end in digits.
            if (line.matches("^.*SPA Read Cache Size.*\\d+\\s*$"))
                rsza = Integer.parseInt(line.substring(line.indexOf('=') + 1).trim());
            if (line.matches("^.*SPB Read Cache Size.*\\d+\\s*$"))
                rszb = Integer.parseInt(line.substring(line.indexOf('=') + 1).trim());
            if (line.matches("^.*SPA Write Cache Size.*\\d+\\s*$"))
                wsza = Integer.parseInt(line.substring(line.indexOf('=') + 1).trim());
            if (line.matches("^.*SPB Write Cache Size.*\\d+\\s*$"))
                wszb = Integer.parseInt(line.substring(line.indexOf('=') + 1).trim());
        }
    }
}
