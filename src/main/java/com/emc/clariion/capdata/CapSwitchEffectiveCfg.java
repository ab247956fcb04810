/*
 * Holds a switch's effective zoning configuration: a name and the full CapSwitchZone objects in
 * it, unlike CapSwitchCfg, which keeps only zone names. Its EffectiveCfg XmlField attaches a new
 * instance to the parent CapSwitch. The nested Zones field hands back this object's zone vector
 * for CapSwitchZone's item field to fill.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.XmlField;

import java.util.Vector;

public class CapSwitchEffectiveCfg {
    private String name;
    private Vector<CapSwitchZone> zonesVector;


    public CapSwitchEffectiveCfg() {
        name = "Unknown";
        zonesVector = new Vector<CapSwitchZone>();
    }

    public void setName(String n) {
        name = n;
    }

    public void setZonesVector(Vector<CapSwitchZone> v) {
        zonesVector = v;
    }

    public String getName() {
        return name;
    }

    public Vector<CapSwitchZone> getZonesVector() {
        return zonesVector;
    }


    /**
     * diagnostic
     */
    public void displayValues() {
        // Prints the name, then each zone through its own displayValues.
        Logger.report("       Effective cfg+++++");
        Logger.report("Name:" + this.name);
        int size = zonesVector.size();
        for (int i = 0; i < size; i++) {
            CapSwitchZone zone = zonesVector.get(i);
            zone.displayValues();
        }
    }

    public static XmlField getSwitchEffectiveCfgXmlField() {
        XmlField effectiveCfgField = new XmlField("EffectiveCfg") {
            public Object allocate(Object parent) {
                CapSwitchEffectiveCfg effectiveCfg = new CapSwitchEffectiveCfg();
                ((CapSwitch) parent).setEffectiveCfg(effectiveCfg);
                return effectiveCfg;
            }

            public void store(Object parent, String value) {
            }
        };
        effectiveCfgField.addSubField(new XmlField("Name") {
            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
                ((CapSwitchEffectiveCfg) parent).setName(value);
            }
        });

        XmlField zonesField = new XmlField("Zones") {
            public Object allocate(Object parent) {
                return ((CapSwitchEffectiveCfg) parent).getZonesVector();
            }

            public void store(Object parent, String value) {

            }
        };
        // Reuses the zone item field that the switch-level Zones also uses, but zones parsed here
        // land in this configuration's vector, not in the switch's.
        zonesField.addSubField(CapSwitchZone.getSwitchZoneXmlField());

        effectiveCfgField.addSubField(zonesField);

        return effectiveCfgField;
    }


}
