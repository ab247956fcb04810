/*
 * Models a server: its name, IPv4 and IPv6 addresses, OS and agent revision (all defaulting to
 * "Unknown"), plus vectors of HBAs and devices. getDevice and getHba are find-or-create lookups
 * keyed by physical name and HBA UID, while addDevice appends without checking. getHostField
 * builds the "Host" XmlField. Its allocate makes a fresh CapHost, leaf sub-fields set the strings,
 * and the "Hbas" and "Devices" sub-fields hand out this host's own vectors for the CapHba and
 * CapHostDevice fields to fill. endElement then keeps the host only if Cap.findHost finds no
 * match.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.XmlField;

import java.util.Vector;

public class CapHost {
    private String serverName = "Unknown";
    private String serverIpAddress = "Unknown";
    private String serverIPv6Address = "Unknown";
    /**
     * Both vectors are created once and returned directly by their getters. Callers and the XML
     * fields therefore add to them in place rather than to copies.
     */
    private Vector<CapHba> hbas = new Vector<CapHba>();
    private Vector<CapHostDevice> devices = new Vector<CapHostDevice>();
    public String os = "Unknown";
    public String agentRev = "Unknown";

    public String getServername() {
        return serverName;
    }

    public void setServerName(String s) {
        this.serverName = s;
    }

    public String getServerIpAddress() {
        return serverIpAddress;
    }

    public void setServerIpAddress(String s) {
        this.serverIpAddress = s;
    }

    public String getServerIPv6Address() {
        return serverIPv6Address;
    }

    public void setServerIPv6Address(String s) {
        this.serverIPv6Address = s;
    }

    public Vector<CapHba> getHbas() {
        return this.hbas;
    }

    public void setOS(String os) {
        this.os = os;
    }

    public String getOS() {
        return this.os;
    }

    public void setAgentRev(String rev) {
        this.agentRev = rev;
    }

    public String getAgentRev() {
        return this.agentRev;
    }

    public Vector<CapHostDevice> getDevices() {
        return devices;
    }

    /**
     * Find-or-create by physical name. With devices holding only "sda", getDevice("sdb") appends a
     * device whose physical is "sdb" and UID is "Unknown"; a second call returns that same object.
     */
    public CapHostDevice getDevice(String physical) {
        CapHostDevice d = findDevice(physical);
        if (d != null) {
            return d;
        }

        d = new CapHostDevice();
        d.setPhysical(physical);
        devices.add(d);
        return d;
    }

    public CapHostDevice findDevice(String physical) {
        CapHostDevice d = null;
        int size = devices.size();

        for (int x = 0; x < size; x++) {
            d = devices.get(x);

            // Null entries in the vector are skipped rather than compared.
            if (d == null) {
                continue;
            }

            // equals is called on the stored name, so a null argument never matches any device.
            if (d.getPhysical().equals(physical)) {
                return d;
            }
        }

        return null;
    }

    /**
     * Find-or-create by UID; a newly added HBA has only its UID set.
     */
    public CapHba getHba(String uid) {
        CapHba hba = findHba(hbas, uid);

        if (hba != null) {
            return hba;
        }

        hba = new CapHba();
        hba.setHbaUid(uid);
        hbas.add(hba);

        return hba;
    }

    /**
     * Static so it works on any HBA vector, not just this host's. uid must be non-null because
     * equals is called on it; entries whose UID is null simply fail to match.
     */
    public static CapHba findHba(Vector<CapHba> HbaList, String uid) {
        int size = HbaList.size();

        for (int i = 0; i < size; i++) {
            CapHba hba = HbaList.get(i);

            if (uid.equals(hba.getHbaUid())) {
                return hba;
            }
        }

        return null;
    }

    /**
     * Unlike getDevice, this appends unconditionally, so two devices can share a physical name;
     * findDevice then returns the earlier one.
     */
    public void addDevice(String physical, String UID) {
        CapHostDevice device = new CapHostDevice();
        device.setPhysical(physical);
        device.setUID(UID);
        devices.add(device);
    }

    public static XmlField getHostField() {

        XmlField hostField = new XmlField("Host") {

            public Object allocate(Object parent) {
                return new CapHost();
            }

            public void store(Object o, String v) {
            }

            // Runs with the parent hosts vector and the finished host. The host is added only when
            // Cap.findHost returns null for its server name and IPv4 address. Otherwise the newly
            // parsed host, with its HBAs and devices, is not kept.
            public void endElement(Object parent, Object o) {
                Vector hosts = (Vector) parent;
                CapHost h = (CapHost) o;
                CapHost found_h = Cap.findHost(hosts, h.getServername(), h.getServerIpAddress());
                if (found_h == null) {
                    hosts.add(o);
                }
            }
        };

        // serverName
        hostField.addSubField(new XmlField("ServerName") {

            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object o, String v) {
                ((CapHost) o).setServerName(v);
            }
        });

        // serverIpAddress
        hostField.addSubField(new XmlField("ServerIpAddress") {

            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object o, String v) {
                ((CapHost) o).setServerIpAddress(v);
            }
        });

        // serverIPv6Address
        hostField.addSubField(new XmlField("ServerIPv6Address") {

            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object o, String v) {
                ((CapHost) o).setServerIPv6Address(v);
            }
        });

        // OS
        hostField.addSubField(new XmlField("OS") {

            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object o, String v) {
                ((CapHost) o).setOS(v);
            }
        });

        // Agent revision
        hostField.addSubField(new XmlField("AgentRev") {

            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object o, String v) {
                ((CapHost) o).setAgentRev(v);
            }
        });

        // Hbas field
        XmlField Hbas = new XmlField("Hbas") {

            // Returns this host's own HBA vector as the parent for the CapHba field, so parsed
            // HBAs land directly in this host.
            public Object allocate(Object parent) {
                return ((CapHost) parent).getHbas();
            }

            public void store(Object o, String v) {
            }
        };
        Hbas.addSubField(CapHba.getHbaField());
        hostField.addSubField(Hbas);

        // Device field
        XmlField Devices = new XmlField("Devices") {

            // Returns the host's own device vector, the Vector that the Device field's endElement
            // appends to.
            public Object allocate(Object parent) {
                return ((CapHost) parent).getDevices();
            }

            public void store(Object o, String v) {
            }
        };
        Devices.addSubField(CapHostDevice.getHostDeviceField());
        hostField.addSubField(Devices);

        return hostField;
    }
}
