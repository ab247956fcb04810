/*
 * Describes one host bus adapter: descriptive strings that read "Unknown" until set, plus the
 * Vector of its CapHbaPort entries. Ports can be looked up, or created on a miss, either by device
 * name or by sp and port number. getHbaField builds the parser field for an Hba element. Its text
 * sub-fields fill the new CapHba, and its Ports sub-field hands the adapter's own port vector to
 * the Port field. The finished adapter joins the parent vector at element end.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.XmlField;

import java.util.Vector;

public class CapHba {
    private String modelDescription = "Unknown";
    private String vendorDescription = "Unknown";
    private String hbaDeviceDriver = "Unknown";
    private String hbaUid = "Unknown";

    /**
     * Shared with the parser: the Ports field returns this same vector, so parsed ports and ports
     * created by getPort sit in one list.
     */
    Vector<CapHbaPort> ports = new Vector<CapHbaPort>();

    public CapHba() {
    }

    public String getModelDescription() {
        return modelDescription;
    }

    public void setModelDescription(String modelDescription) {
        this.modelDescription = modelDescription;
    }

    public String getVendorDescription() {
        return vendorDescription;
    }

    public void setVendorDescription(String vendorDescription) {
        this.vendorDescription = vendorDescription;
    }

    public String getHbaDeviceDriver() {
        return hbaDeviceDriver;
    }

    public void setHbaDeviceDriver(String hbaDeviceDriver) {
        this.hbaDeviceDriver = hbaDeviceDriver;
    }

    public String getHbaUid() {
        return hbaUid;
    }

    public void setHbaUid(String hbaUid) {
        this.hbaUid = hbaUid;
    }

    public Vector<CapHbaPort> getPorts() {
        return ports;
    }

    /**
     * Returns the existing port with this device name, or appends a new one. A port created by the
     * sp-and-number overload keeps the name "Unknown", so getPort("Unknown") returns that port
     * rather than creating another.
     */
    public CapHbaPort getPort(String deviceName) {
        CapHbaPort port = findPort(ports, deviceName);

        if (findPort(ports, deviceName) == null) {
            port = new CapHbaPort();
            port.setHbaDeviceName(deviceName);
            ports.add(port);
        }

        return port;
    }

    /**
     * Returns the first port with this sp and number, or creates one, sets both keys and appends
     * it, so repeated calls with the same pair reuse a single entry.
     */
    public CapHbaPort getPort(char sp, int portNumber) {
        CapHbaPort port = findPort(ports, sp, portNumber);

        if (port == null) {
            port = new CapHbaPort();
            port.setSP(sp);
            port.setPortID(portNumber);
            ports.add(port);
        }

        return port;
    }

    /**
     * Linear scan returning the first port that matches both sp and portID, or null.
     */
    public static CapHbaPort findPort(Vector<CapHbaPort> list, char sp,
            int portID) {
        int size = list.size();
        CapHbaPort port;

        for (int i = 0; i < size; i++) {
            port = list.get(i);

            if (port.getSP() == sp && port.getPortID() == portID) {
                return port;
            }
        }

        return null;
    }

    /**
     * hbaDeviceName must be non-null, since equals is called on it; the first port with an equal
     * name is returned, otherwise null.
     */
    public static CapHbaPort findPort(Vector<CapHbaPort> list,
            String hbaDeviceName) {
        int size = list.size();
        CapHbaPort port;

        for (int i = 0; i < size; i++) {
            port = list.get(i);

            if (hbaDeviceName.equals(port.getHbaDeviceName())) {
                return port;
            }
        }

        return null;
    }

    public static XmlField getHbaField() {
        XmlField hbaField = new XmlField("Hba") {
            @Override
            public Object allocate(Object parent) {
                // The new adapter is not attached to the parent here; endElement attaches it once
                // its Uid child has been stored.
                return new CapHba();
            }

            @Override
            public void store(Object parent, String value) {
            }

            @Override
            public void endElement(Object parent, Object obj) {
                Vector hbas = (Vector) parent;
                CapHba hba = (CapHba) obj;
                // By element end the Uid sub-field has run, so the duplicate check sees the parsed
                // Uid rather than the "Unknown" default.
                CapHba registered = CapHost.findHba(hbas, hba.getHbaUid());

                // Keep an already registered Hba instead of adding this one.
                if (registered == null) {
                    hbas.add(hba);
                }
            }
        };

        // The same handler also answers to Hbas elements.
        hbaField.addName("Hbas");
        hbaField.addSubField(new XmlField("ModelDescription") {
            @Override
            public Object allocate(Object parent) {
                return null;
            }

            @Override
            public void store(Object parent, String value) {
                CapHba hba = (CapHba) parent;
                hba.setModelDescription(value);
            }
        });
        hbaField.addSubField(new XmlField("VendorDescription") {
            @Override
            public Object allocate(Object parent) {
                return null;
            }

            @Override
            public void store(Object parent, String value) {
                CapHba hba = (CapHba) parent;
                hba.setVendorDescription(value);
            }
        });
        hbaField.addSubField(new XmlField("HbaDeviceDriver") {
            @Override
            public Object allocate(Object parent) {
                return null;
            }

            @Override
            public void store(Object parent, String value) {
                CapHba hba = (CapHba) parent;
                hba.setHbaDeviceDriver(value);
            }
        });
        hbaField.addSubField(new XmlField("Uid") {
            @Override
            public Object allocate(Object parent) {
                return null;
            }

            @Override
            public void store(Object parent, String value) {
                CapHba hba = (CapHba) parent;
                hba.setHbaUid(value);
            }
        });

        XmlField portsField = new XmlField("Ports") {
            @Override
            public Object allocate(Object parent) {
                // Returns the adapter's port vector itself, so each Port element ends up in this
                // adapter's list.
                CapHba hba = (CapHba) parent;
                return hba.getPorts();
            }

            @Override
            public void store(Object parent, String value) {
            }
        };

        portsField.addSubField(CapHbaPort.getHbaPortField());
        hbaField.addSubField(portsField);

        return hbaField;
    }
}
