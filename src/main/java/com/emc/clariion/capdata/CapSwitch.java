/*
 * Holds one fabric switch's text attributes, its configurations, zones, zone members and ports,
 * and an optional effective configuration. It also builds the XmlField tree that fills these
 * objects from XML. The Switch field creates a CapSwitch and appends it to the vector given as
 * parent, and scalar child elements are stored through the setters. The Cfgs, Zones, ZoneMembers
 * and SwitchPorts elements hand back the switch's own vectors for the matching item fields to
 * fill. Once ports and zone members are loaded, matchPortsWithAlias copies zone-member aliases
 * onto ports by WWN, and displayValues writes the tree to Logger for diagnosis.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.XmlField;

import java.util.Vector;

public class CapSwitch {
    /**
     * Make names kept as plain strings; nothing in this class reads them.
     */
    public static String SWITCH_BROCADE = "Brocade";
    public static String SWITCH_MCDATA = "McData";
    public static String SWITCH_CISCO = "Cisco";


    /**
     * Text attributes are stored exactly as given, with no parsing or checks, and default to
     * "Unknown".
     */
    private String ip, ipv6, ipv6Gateway, domainId, fabricOs, kernelOs, gateway, name, subnetMask, role, type, wwn,
            makeType, serialNumber, interopMode, operatingMode;
    private Vector<CapSwitchCfg> cfgs;
    private Vector<CapSwitchZone> zones;
    private Vector<CapSwitchZoneMember> zoneMembers;
    private Vector<CapSwitchPort> ports;
    /**
     * Stays null until setEffectiveCfg is called, which the EffectiveCfg XML field does when that
     * element is allocated; readers must test for null, as displayValues does.
     */
    private CapSwitchEffectiveCfg effectiveCfg;

    public CapSwitch() {
        ip = "Unknown";
        ipv6 = "Unknown";
        ipv6Gateway = "Unknown";
        domainId = "Unknown";
        fabricOs = "Unknown";
        kernelOs = "Unknown";
        gateway = "Unknown";
        name = "Unknown";
        subnetMask = "Unknown";
        role = "Unknown";
        type = "Unknown";
        wwn = "Unknown";
        makeType = "Unknown";
        serialNumber = "Unknown";
        interopMode = "Unknown";
        operatingMode = "Unknown";
        effectiveCfg = null;

        // Lists start empty rather than null so displayValues and matchPortsWithAlias can iterate
        // a switch that had none of these elements.
        cfgs = new Vector<CapSwitchCfg>();
        zones = new Vector<CapSwitchZone>();
        zoneMembers = new Vector<CapSwitchZoneMember>();
        ports = new Vector<CapSwitchPort>();
    }

    /**
     * Setters here assign directly, unlike CapStorageGroup's, so a null passed in replaces the
     * "Unknown" default.
     */
    public void setIp(String i) {
        ip = i;
    }

    public void setIpv6(String ip6) {
        ipv6 = ip6;
    }

    public void setIpv6Gateway(String ip6Gw) {
        ipv6Gateway = ip6Gw;
    }

    public void setDomainId(String id) {
        domainId = id;
    }

    public void setFabricOs(String os) {
        fabricOs = os;
    }

    public void setKernelOs(String os) {
        kernelOs = os;
    }

    public void setName(String n) {
        name = n;
    }

    public void setSerialNumber(String s) {
        serialNumber = s;
    }

    public void setSubnetMask(String mask) {
        subnetMask = mask;
    }

    public void setRole(String r) {
        role = r;
    }

    public void setType(String t) {
        type = t;
    }

    public void setInteropMode(String mode) {
        interopMode = mode;
    }

    public void setOperatingMode(String mode) {
        operatingMode = mode;
    }

    public void setMakeType(String mt) {
        makeType = mt;
    }

    /**
     * Replaces the list object itself, so vectors earlier returned by getCfgs no longer belong to
     * this switch; a null here makes displayValues throw NullPointerException.
     */
    public void setCfgs(Vector<CapSwitchCfg> vec) {
        cfgs = vec;
    }

    public void setZones(Vector<CapSwitchZone> vec) {
        zones = vec;
    }

    public void setZoneMembers(Vector<CapSwitchZoneMember> vec) {
        zoneMembers = vec;
    }

    public void setPorts(Vector<CapSwitchPort> vec) {
        ports = vec;
    }

    public void setWwn(String w) {
        wwn = w;
    }

    public void setEffectiveCfg(CapSwitchEffectiveCfg cfg) {
        effectiveCfg = cfg;
    }

    public void setGateway(String g) {
        gateway = g;
    }

    public String getIp() {
        return ip;
    }

    public String getIpv6() {
        return ipv6;
    }

    public String getIpv6Gateway() {
        return ipv6Gateway;
    }

    public String getDomainId() {
        return domainId;
    }

    public String getFabricOs() {
        return fabricOs;
    }

    public String getKernelOs() {
        return kernelOs;
    }

    public String getName() {
        return name;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getSubnetMask() {
        return subnetMask;
    }

    public String getRole() {
        return role;
    }

    public String getType() {
        return type;
    }

    public String getInteropMode() {
        return interopMode;
    }

    public String getOperatingMode() {
        return operatingMode;
    }

    public String getMakeType() {
        return makeType;
    }

    /**
     * Getters return the live vectors; the XML container fields rely on this to append parsed
     * items into the switch.
     */
    public Vector<CapSwitchCfg> getCfgs() {
        return cfgs;
    }

    public Vector<CapSwitchZone> getZones() {
        return zones;
    }

    public Vector<CapSwitchZoneMember> getZoneMembers() {
        return zoneMembers;
    }

    public Vector<CapSwitchPort> getPorts() {
        return ports;
    }

    public String getWwn() {
        return wwn;
    }

    public CapSwitchEffectiveCfg getEffectiveCfg() {
        return effectiveCfg;
    }

    public String getGateway() {
        return gateway;
    }

    public void displayValues() {
        // Prints a separator, IP and type, then each cfg, port, zone and zone member in list
        // order, and the effective configuration last when it is not null.
        Logger.report("----------------------");
        Logger.report("IP:" + this.ip);
        Logger.report("Type:" + this.type);
        int size = cfgs.size();
        for (int i = 0; i < size; i++) {
            CapSwitchCfg cfg = cfgs.get(i);
            cfg.displayValues();
        }
        size = ports.size();
        for (int i = 0; i < size; i++) {
            CapSwitchPort switchPort = ports.get(i);
            switchPort.displayValues();
        }
        size = zones.size();
        for (int i = 0; i < size; i++) {
            CapSwitchZone switchZone = zones.get(i);
            switchZone.displayValues();
        }
        size = zoneMembers.size();
        for (int i = 0; i < size; i++) {
            CapSwitchZoneMember zoneMember = zoneMembers.get(i);
            zoneMember.displayValues();
        }
        if (effectiveCfg != null) {
            effectiveCfg.displayValues();
        }
    }

    public void matchPortsWithAlias() {
        // For each port with a usable WWN, finds the first zone member that lists that WWN and has
        // a usable alias, and copies the alias onto the port; ports with no such member keep their
        // current alias. Example: port WWN W, member 0 lists W with alias "UNSET", member 1 lists
        // W with alias "host1", so member 0 is passed over and the port gets "host1".
        int aliasSize = zoneMembers.size();
        // Sizes are read once; nothing in these loops adds to or removes from either list.
        int portsSize = ports.size();
        for (int i = 0; i < portsSize; i++) {
            CapSwitchPort port = ports.get(i);
            String portWwn = port.getWwn();
            // Ports whose WWN is null, empty or the "Unknown" default are never matched.
            if (portWwn != null && !portWwn.equals("Unknown") && portWwn.length() != 0) {
                for (int j = 0; j < aliasSize; j++) {
                    // did we match?
                    boolean foundMatch = false;
                    // Reset for each member: only a usable alias counts as a match, so a member
                    // with an unusable alias lets the search go on to later members.
                    CapSwitchZoneMember zoneMember = zoneMembers.get(j);
                    int wwnsSize = zoneMember.getWwnVector().size();
                    for (int k = 0; k < wwnsSize; k++) {
                        String memberWwn = zoneMember.getWwnVector().get(k);
                        // Member WWNs get the same usability test; the comparison below is exact,
                        // case-sensitive String.equals.
                        if (memberWwn != null && !memberWwn.equals("Unknown") && memberWwn.length() != 0) {
                            if (memberWwn.equals(portWwn)) {
                                String alias = zoneMember.getAlias();
                                // null, "Unknown" and "UNSET" count as no alias, so they never
                                // overwrite the port's alias.
                                boolean setAlias = true;
                                if (alias == null) {
                                    setAlias = false;
                                } else if (alias.equals("Unknown")) {
                                    setAlias = false;
                                } else if (alias.equals("UNSET")) {
                                    setAlias = false;
                                }

                                if (setAlias) {
                                    foundMatch = true;
                                    port.setAlias(alias);
                                }

                                // Leaves this member's WWN list at the first equal WWN, whether or
                                // not its alias was used.
                                break;
                            } // if memberWwn == portWwn
                        } // if memberWwn != null

                    } // for wwnsSize

                    // Stops at the first member that supplied an alias, so earlier members in list
                    // order win over later ones.
                    if (foundMatch) {
                        break;
                    }
                } // for j
            } // if portWwn is known
        } // for portsSize
    }

    public static XmlField getSwitchXmlField() {
        XmlField switchField = new XmlField("Switch") {
            // The parent is expected to be a Vector of switches; the new switch is appended and
            // returned so the sub-fields, which cast their parent to CapSwitch, fill it.
            public Object allocate(Object parent) {
                CapSwitch capSwitch = new CapSwitch();
                ((Vector) parent).add(capSwitch);
                return capSwitch;
            }

            public void store(Object parent, String value) {
            }
        };

        // Scalar fields return null from allocate because they create no child object, and store
        // hands the element text to the setter unchanged.
        switchField.addSubField(new XmlField("DomainId") {
            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
                ((CapSwitch) parent).setDomainId(value);
            }
        });
        switchField.addSubField(new XmlField("FabricOs") {
            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
                ((CapSwitch) parent).setFabricOs(value);
            }
        });
        switchField.addSubField(new XmlField("Gateway") {
            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
                ((CapSwitch) parent).setGateway(value);
            }
        });
        switchField.addSubField(new XmlField("InteropMode") {
            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
                ((CapSwitch) parent).setInteropMode(value);
            }
        });
        switchField.addSubField(new XmlField("Ip") {
            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
                ((CapSwitch) parent).setIp(value);
            }
        });
        switchField.addSubField(new XmlField("IPv6") {
            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
                ((CapSwitch) parent).setIpv6(value);
            }
        });
        switchField.addSubField(new XmlField("IPv6Gateway") {
            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
                ((CapSwitch) parent).setIpv6Gateway(value);
            }
        });
        switchField.addSubField(new XmlField("KernelOs") {
            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
                ((CapSwitch) parent).setKernelOs(value);
            }
        });
        switchField.addSubField(new XmlField("MakeType") {
            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
                ((CapSwitch) parent).setMakeType(value);
            }
        });
        switchField.addSubField(new XmlField("Name") {
            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
                ((CapSwitch) parent).setName(value);
            }
        });
        switchField.addSubField(new XmlField("OperatingMode") {
            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
                ((CapSwitch) parent).setOperatingMode(value);
            }
        });
        switchField.addSubField(new XmlField("Role") {
            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
                ((CapSwitch) parent).setRole(value);
            }
        });
        switchField.addSubField(new XmlField("SerialNumber") {
            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
                ((CapSwitch) parent).setSerialNumber(value);
            }
        });
        switchField.addSubField(new XmlField("SubnetMask") {
            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
                ((CapSwitch) parent).setSubnetMask(value);
            }
        });
        switchField.addSubField(new XmlField("Type") {
            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
                ((CapSwitch) parent).setType(value);
            }
        });
        switchField.addSubField(new XmlField("Wwn") {
            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
                ((CapSwitch) parent).setWwn(value);
            }
        });

        // The four container fields create nothing; each returns the switch's own list so the item
        // field added to it appends parsed entries there.
        XmlField cfgsField = new XmlField("Cfgs") {
            public Object allocate(Object parent) {
                return ((CapSwitch) parent).getCfgs();
            }

            public void store(Object parent, String value) {

            }
        };
        XmlField zonesField = new XmlField("Zones") {
            public Object allocate(Object parent) {
                return ((CapSwitch) parent).getZones();
            }

            public void store(Object parent, String value) {

            }
        };
        XmlField zoneMembersField = new XmlField("ZoneMembers") {
            public Object allocate(Object parent) {
                return ((CapSwitch) parent).getZoneMembers();
            }

            public void store(Object parent, String value) {

            }
        };
        XmlField switchPortsField = new XmlField("SwitchPorts") {
            public Object allocate(Object parent) {
                return ((CapSwitch) parent).getPorts();
            }

            public void store(Object parent, String value) {

            }
        };


        cfgsField.addSubField(CapSwitchCfg.getSwitchCfgXmlField());
        switchField.addSubField(cfgsField);
        // This Zones field and the one inside EffectiveCfg use the same CapSwitchZone item field,
        // but each fills a different vector; this one fills the switch's zones.
        zonesField.addSubField(CapSwitchZone.getSwitchZoneXmlField());
        switchField.addSubField(zonesField);
        zoneMembersField.addSubField(CapSwitchZoneMember.getSwitchZoneMemberField());
        switchField.addSubField(zoneMembersField);
        switchPortsField.addSubField(CapSwitchPort.getSwitchPortXmlField());
        switchField.addSubField(switchPortsField);

        // EffectiveCfg sits directly under Switch with no container element; its allocate stores a
        // single object on the switch instead of appending to a list.
        switchField.addSubField(CapSwitchEffectiveCfg.getSwitchEffectiveCfgXmlField());

        return switchField;
    }

}
