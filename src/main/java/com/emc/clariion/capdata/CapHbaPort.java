/*
 * Records one port, keeping placeholder values ('X', -1 or "Unknown") until the parser or a caller
 * sets them. getHbaPortField builds the parser field for a Port element. The field allocates a
 * fresh port, and one sub-field per child element writes one property. At element end the port is
 * added to the enclosing vector unless a port with the same sp and portID is already there.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.XmlField;

import java.util.Vector;

public class CapHbaPort {
    // SP Data
    private char sp = 'X';
    /**
     * -1 until set; together with sp it forms the key used by CapHba.findPort and by the duplicate
     * check.
     */
    private int portID = -1;
    private String hbaDeviceName = "Unknown";
    private String trusted = "Unknown";
    private String loggedIn = "Unknown";
    private String sourceID = "Unknown";
    private String defined = "Unknown";
    private String initiatorType = "Unknown";
    private String storageGroup = "Unknown";
    /**
     * -1 means no ArrayCommPath element was read.
     */
    private int arrayCommPath = -1;
    /**
     * -1 means no Failovermode element was read.
     */
    private int failoverMode = -1;
    private String unitSerialNumber = "Unknown";

    public int getArrayCommPath() {
        return arrayCommPath;
    }

    public void setArrayCommPath(int arrayCommPath) {
        this.arrayCommPath = arrayCommPath;
    }

    public int getFailoverMode() {
        return failoverMode;
    }

    public void setFailoverMode(int failoverMode) {
        this.failoverMode = failoverMode;
    }

    public String getUnitSerialNumber() {
        return unitSerialNumber;
    }

    public void setUnitSerialNumber(String unitSerialNumber) {
        this.unitSerialNumber = unitSerialNumber;
    }

    public char getSP() {
        return sp;
    }

    public void setSP(char sp) {
        this.sp = sp;
    }

    public void setPortID(int portID) {
        this.portID = portID;
    }

    public int getPortID() {
        return portID;
    }

    public String getHbaDeviceName() {
        return hbaDeviceName;
    }

    public void setHbaDeviceName(String hbaDeviceName) {
        this.hbaDeviceName = hbaDeviceName;
    }

    public String getTrusted() {
        return trusted;
    }

    public void setTrusted(String trusted) {
        this.trusted = trusted;
    }

    public String getLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(String loggedIn) {
        this.loggedIn = loggedIn;
    }

    public String getSourceID() {
        return sourceID;
    }

    public void setSourceID(String sourceID) {
        this.sourceID = sourceID;
    }

    public String getDefined() {
        return defined;
    }

    public void setDefined(String defined) {
        this.defined = defined;
    }

    public String getInitiatorType() {
        return initiatorType;
    }

    public void setIntiatorType(String initiatorType) {
        this.initiatorType = initiatorType;
    }

    public String getStorageGroup() {
        return storageGroup;
    }

    public void setStorageGroup(String storageGroup) {
        this.storageGroup = storageGroup;
    }

    public static XmlField getHbaPortField() {
        XmlField portField = new XmlField("Port") {
            @Override
            public Object allocate(Object parent) {
                // Not attached here; endElement decides whether it joins the parent vector.
                return new CapHbaPort();
            }

            @Override
            public void store(Object parent, String value) {
            }

            @Override
            public void endElement(Object parent, Object obj) {
                Vector ports = (Vector) parent;
                CapHbaPort port = (CapHbaPort) obj;
                // The parent is the vector returned by the Ports field, so ports added through
                // CapHba.getPort count as duplicates too. Example: two Port elements both with
                // SpId A and PortID 0 keep only the first. Two ports lacking SpId and PortID share
                // 'X' and -1, so the second is dropped.
                CapHbaPort registered = CapHba.findPort(ports, port.getSP(), port.getPortID());

                // Keep an already registered port instead of adding this one.
                if (registered == null) {
                    ports.add(port);
                }
            }
        };
        portField.addSubField(new XmlField("SpId") {
            @Override
            public Object allocate(Object parent) {
                return null;
            }

            @Override
            public void store(Object parent, String value) {
                CapHbaPort port = (CapHbaPort) parent;
                // Only the first character of the text is kept, so "A" and "AB" both give 'A'.
                port.setSP(value.toCharArray()[0]);
            }
        });

        portField.addSubField(new XmlField("PortID") {
            @Override
            public Object allocate(Object parent) {
                return null;
            }

            @Override
            public void store(Object parent, String value) {
                CapHbaPort port = (CapHbaPort) parent;
                // Decimal parse; non-numeric text makes Integer.parseInt throw
                // NumberFormatException out of store.
                port.setPortID(Integer.parseInt(value));
            }
        });

        portField.addSubField(new XmlField("HbaDeviceName") {
            @Override
            public Object allocate(Object parent) {
                return null;
            }

            @Override
            public void store(Object parent, String value) {
                CapHbaPort port = (CapHbaPort) parent;
                port.setHbaDeviceName(value);
            }
        });
        portField.addSubField(new XmlField("Trusted") {
            @Override
            public Object allocate(Object parent) {
                return null;
            }

            @Override
            public void store(Object parent, String value) {
                CapHbaPort port = (CapHbaPort) parent;
                port.setTrusted(value);
            }
        });
        portField.addSubField(new XmlField("LoggedIn") {
            @Override
            public Object allocate(Object parent) {
                return null;
            }

            @Override
            public void store(Object parent, String value) {
                CapHbaPort port = (CapHbaPort) parent;
                port.setLoggedIn(value);
            }
        });
        portField.addSubField(new XmlField("SourceID") {
            @Override
            public Object allocate(Object parent) {
                return null;
            }

            @Override
            public void store(Object parent, String value) {
                CapHbaPort port = (CapHbaPort) parent;
                port.setSourceID(value);
            }
        });
        portField.addSubField(new XmlField("Defined") {
            @Override
            public Object allocate(Object parent) {
                return null;
            }

            @Override
            public void store(Object parent, String value) {
                CapHbaPort port = (CapHbaPort) parent;
                port.setDefined(value);
            }
        });
        portField.addSubField(new XmlField("InitiatorType") {
            @Override
            public Object allocate(Object parent) {
                return null;
            }

            @Override
            public void store(Object parent, String value) {
                CapHbaPort port = (CapHbaPort) parent;
                port.setIntiatorType(value);
            }
        });
        portField.addSubField(new XmlField("StorageGroup") {
            @Override
            public Object allocate(Object parent) {
                return null;
            }

            @Override
            public void store(Object parent, String value) {
                CapHbaPort port = (CapHbaPort) parent;
                port.setStorageGroup(value);
            }
        });
        portField.addSubField(new XmlField("ArrayCommPath") {
            @Override
            public Object allocate(Object parent) {
                return null;
            }

            @Override
            public void store(Object parent, String value) {
                CapHbaPort port = (CapHbaPort) parent;
                // Decimal parse with the same NumberFormatException on non-numeric text.
                port.setArrayCommPath(Integer.parseInt(value));
            }
        });
        portField.addSubField(new XmlField("Failovermode") {
            @Override
            public Object allocate(Object parent) {
                return null;
            }

            @Override
            public void store(Object parent, String value) {
                CapHbaPort port = (CapHbaPort) parent;
                // Decimal parse; the element name matched here is spelled Failovermode.
                port.setFailoverMode(Integer.parseInt(value));
            }
        });
        portField.addSubField(new XmlField("UnitSerialNumber") {
            @Override
            public Object allocate(Object parent) {
                return null;
            }

            @Override
            public void store(Object parent, String value) {
                CapHbaPort port = (CapHbaPort) parent;
                port.setUnitSerialNumber(value);
            }
        });

        return portField;
    }
}
