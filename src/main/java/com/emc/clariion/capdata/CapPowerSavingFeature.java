/*
 * Holds the array-wide power-saving settings as raw strings and converts them between objects and
 * XML in both directions. getPowerSavingFeatureField builds a handler for the PowerSaving element.
 * That handler allocates a new instance, fills it from four child elements, and when the element
 * ends hands it to the parent Cap through setPowerSavingFeature. generateXML writes the same four
 * values back out, wrapped in a PowerSaving element. Both paths use the public name constants, so
 * changing one renames the element for reading and writing together.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.XmlField;

import java.io.IOException;

public class CapPowerSavingFeature {
    public static final String POWER_SAVING_FEATURE = "PowerSaving";
    public static final String POWER_SAVING_GLOBAL_ENABLED = "Enabled";
    public static final String POWER_SAVING_DEFAULT_IDLE_TIME = "DefaultIdleTime";
    public static final String POWER_SAVING_MIN_LATENCY_TOLERANCE = "MinimumLatencyTolerance";
    public static final String POWER_SAVING_STATS_LOGGING = "StatLoggerEnabled";

    /**
     * All four settings keep their text exactly as given and stay "Unknown" when the element is
     * missing from the input.
     */
    private String _enabled = "Unknown";

    private String _defaultIdleTime = "Unknown";

    private String _minimumLatencyTolerance = "Unknown";

    private String _statsLoggingEnabled = "Unknown";

    public CapPowerSavingFeature() {

    }

    public void setEnabled(String enabled) {
        _enabled = enabled;
    }

    public String getEnabled() {
        return _enabled;
    }

    public void setDefaultIdleTime(String defaultIdleTime) {
        _defaultIdleTime = defaultIdleTime;
    }

    public String getDefaultIdleTime() {
        return _defaultIdleTime;
    }

    public void setMinimumLatencyTolerance(String minimumLatencyTolerance) {
        _minimumLatencyTolerance = minimumLatencyTolerance;
    }

    public String getMinimumLatencyTolerance() {
        return _minimumLatencyTolerance;
    }

    public void setStatsLoggingEnabled(String enabled) {
        _statsLoggingEnabled = enabled;
    }

    public String getStatsLoggingEnabled() {
        return _statsLoggingEnabled;
    }

    /**
     * Each call builds a new handler tree. The object filled during parsing is the one created in
     * allocate, and the parent passed to endElement must be a Cap.
     */
    public static XmlField getPowerSavingFeatureField(final CapPowerSavingFeature psf) {
        // return "<PowerSaving>" information
        XmlField psfField = new XmlField(POWER_SAVING_FEATURE) {

            @Override
            public Object allocate(Object parent) {
                return new CapPowerSavingFeature();
            }

            @Override
            public void endElement(Object parent, Object element) {
                // Handing over at element end means Cap receives the object only after all child
                // values have been stored.
                Cap capData = (Cap) parent;
                CapPowerSavingFeature psf = (CapPowerSavingFeature) element;
                capData.setPowerSavingFeature(psf);
            }

            @Override
            public void store(Object parent, String data) {
            }
        };

        // return "<Enabled>" information
        psfField.addSubField(new XmlField(POWER_SAVING_GLOBAL_ENABLED) {

            @Override
            public Object allocate(Object parent) {
                return null;
            }

            // Child text is stored without parsing, so a non-numeric idle time or tolerance is
            // kept as it appears.
            @Override
            public void store(Object parent, String data) {
                ((CapPowerSavingFeature) parent).setEnabled(data);
            }
        });

        // return "<DefaultIdleTime>" information
        psfField.addSubField(new XmlField(POWER_SAVING_DEFAULT_IDLE_TIME) {

            @Override
            public Object allocate(Object parent) {
                return null;
            }

            @Override
            public void store(Object parent, String data) {
                ((CapPowerSavingFeature) parent).setDefaultIdleTime(data);
            }
        });

        // return "<MinimumLatencyTolerance>" information
        psfField.addSubField(new XmlField(POWER_SAVING_MIN_LATENCY_TOLERANCE) {

            @Override
            public Object allocate(Object parent) {
                return null;
            }

            @Override
            public void store(Object parent, String data) {
                ((CapPowerSavingFeature) parent).setMinimumLatencyTolerance(data);
            }
        });

        // return "<StatLoggerEnabled>" information
        psfField.addSubField(new XmlField(POWER_SAVING_STATS_LOGGING) {

            @Override
            public Object allocate(Object parent) {
                return null;
            }

            @Override
            public void store(Object parent, String data) {
                ((CapPowerSavingFeature) parent).setStatsLoggingEnabled(data);
            }
        });

        return psfField;
    }

    /**
     * psf must be non-null. Values are written in the order Enabled, StatLoggerEnabled,
     * DefaultIdleTime, MinimumLatencyTolerance, and any field that was never set comes out as
     * "Unknown".
     */
    public static void generateXML(CapXmlGenerator generator, CapPowerSavingFeature psf)
            throws IOException {
        generator.startElement(null, CapPowerSavingFeature.POWER_SAVING_FEATURE,
                CapPowerSavingFeature.POWER_SAVING_FEATURE, null);
        // Puts a line break after the opening tag, before the child elements are written.
        generator.nl();
        generator.generateXml(POWER_SAVING_GLOBAL_ENABLED, psf.getEnabled());
        generator.generateXml(POWER_SAVING_STATS_LOGGING, psf.getStatsLoggingEnabled());
        generator.generateXml(POWER_SAVING_DEFAULT_IDLE_TIME, psf.getDefaultIdleTime());
        generator.generateXml(POWER_SAVING_MIN_LATENCY_TOLERANCE,
                psf.getMinimumLatencyTolerance());
        generator.endElement(null, CapPowerSavingFeature.POWER_SAVING_FEATURE,
                CapPowerSavingFeature.POWER_SAVING_FEATURE);
    }
}
