/*
 * Holds one zoning configuration: a name, an active flag and the names of its zones as plain
 * strings. It also builds the XmlField tree that fills it from a Cfg element. The Cfg field
 * appends a new configuration to the vector it receives, and Name goes through setName. The text
 * of each Zone element is appended to the zone-name vector in document order.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.XmlField;

import java.util.Vector;

public class CapSwitchCfg {
    private String name;
    private boolean active;
    private Vector<String> zones;


    public CapSwitchCfg() {
        name = "Unknown";
        // No XML field sets this, so configurations built from XML stay inactive unless setActive
        // is called.
        active = false;
        zones = new Vector<String>();
    }

    public void setName(String n) {
        name = n;
    }

    public void setActive(boolean a) {
        active = a;
    }

    public void setZones(Vector<String> vec) {
        zones = vec;
    }

    public String getName() {
        return name;
    }

    public boolean isActive() {
        return active;
    }

    public Vector<String> getZones() {
        return zones;
    }

    /**
     * diagnostic
     */
    public void displayValues() {
        // Prints the name and each zone name only; the active flag is not shown.
        Logger.report("   Cfg:++++");
        Logger.report("Name:" + name);
        int size = zones.size();
        for (int i = 0; i < size; i++) {
            String zoneName = zones.get(i);
            Logger.report("Zone:" + zoneName);
        }
    }

    public static XmlField getSwitchCfgXmlField() {
        XmlField cfgField = new XmlField("Cfg") {
            public Object allocate(Object parent) {
                CapSwitchCfg cfg = new CapSwitchCfg();
                ((Vector) parent).add(cfg);
                return cfg;
            }

            public void store(Object parent, String value) {
            }
        };
        cfgField.addSubField(new XmlField("Name") {
            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
                ((CapSwitchCfg) parent).setName(value);
            }
        });
        XmlField zonesField = new XmlField("Zones") {
            public Object allocate(Object parent) {
                return ((CapSwitchCfg) parent).getZones();
            }

            public void store(Object parent, String value) {

            }
        };
        zonesField.addSubField(new XmlField("Zone") {
            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
                ((Vector) parent).add(value);
            }
        });
        cfgField.addSubField(zonesField);

        return cfgField;
    }


}
