/*
 * Holds a host device's physical name and UID, both "Unknown" until set. getHostDeviceField builds
 * the "Device" XmlField. Its allocate creates a device not yet attached anywhere, and the
 * "Physical" and "UID" sub-fields set its strings. endElement then appends the finished device to
 * the parent Vector without any duplicate check.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.XmlField;

import java.util.Vector;

public class CapHostDevice {

    private String UID = "Unknown";
    private String physical = "Unknown";

    public void setUID(String UID) {
        this.UID = UID;
    }

    public void setPhysical(String physical) {
        this.physical = physical;
    }

    public String getUID() {
        return this.UID;
    }

    public String getPhysical() {
        return this.physical;
    }

    public static XmlField getHostDeviceField() {

        XmlField deviceField = new XmlField("Device") {

            public Object allocate(Object parent) {
                return new CapHostDevice();
            }

            public void store(Object o, String v) {
            }

            // The parent must be a Vector, such as the one CapHost's "Devices" field hands out.
            // Appending here rather than in allocate adds the device only once its element has
            // ended.
            public void endElement(Object parent, Object o) {
                Vector c = (Vector) parent;
                c.add(o);
            }
        };

        // physical
        deviceField.addSubField(new XmlField("Physical") {

            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object o, String v) {
                ((CapHostDevice) o).setPhysical(v);
            }
        });

        // UID
        deviceField.addSubField(new XmlField("UID") {

            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object o, String v) {
                ((CapHostDevice) o).setUID(v);
            }
        });

        return deviceField;
    }
}
