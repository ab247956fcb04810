/*
 * Holds the configuration of one storage processor read from a Cap file's XML, and builds the
 * parser description that fills it. Scalar fields start at the sentinel "Unknown" or -1 until a
 * setter runs. Ports, backend buses and FlexIO modules live in sparse Vectors that grow in blocks
 * of PORT_INCREMENT_SIZE and are filled in by index. getSpField creates a CapSp for each SP
 * element, routes every child element's text to the matching setter, and at the element's end
 * attaches the object to the parent Cap as spA or spB. Derived queries count owned LUNs, combine
 * the date and time strings, and infer the port limit from the model text.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.XmlField;
import com.emc.clariion.utility.utils;

import java.util.Calendar;
import java.util.Vector;

/**
 * Class to hold SP specific configuration data for a Cap file.
 * 
 * Ex:
 * <pre>
 * {@code
 * <SP>
 *     <Id>A</Id>
 *     <Model>CX400</Model>
 *     <ModelType>100121177</ModelType>
 *     <Revision>2.08.400.5.064</Revision>
 *     ...etc...
 * </SP>
 * }
 * </pre>
 */
public class CapSp {

    /**
     * Padding added past a requested index when the port, backend-bus or FlexIO Vectors must grow.
     * Growing in blocks means later nearby indexes don't resize again. For example, asking for
     * index 3 on an empty Vector sets its size to 19.
     */
    public final static int PORT_INCREMENT_SIZE = 16;
    
    /**
     * Model substrings looked for with indexOf, so each one matches anywhere inside the model
     * text. The match is case-sensitive.
     */
    public final static String CX200_STR = "CX200";
    public final static String CX400_STR = "CX400";
    public final static String CX4_120_STR = "CX4-120";
    public final static String CX4_240_STR = "CX4-240";
    public final static String CX4_480_STR = "CX4-480";
    public final static String CX4_960_STR = "CX4-960";

    /**
     * Highest port index returned by getMaxPortIndex for each model family. The two plain CX cases
     * depend only on whether the model text ends in a combo suffix.
     */
    public final static int NOT_COMBO_MAX_PORT_ID = 3;
    public final static int COMBO_MAX_PORT_ID = 7;
    public final static int CX4_120_MAX_PORT_ID = 10;
    public final static int CX4_240_MAX_PORT_ID = 22;
    public final static int CX4_480_MAX_PORT_ID = 30;
    public final static int CX4_960_MAX_PORT_ID = 38;

    /**
     * Indexed by port number, so it can hold null gaps after setSize. Entries are created only
     * when getPort asks for them.
     */
    private Vector<CapPort> ports = new Vector<CapPort>();
    private Vector<CapBackendBus> backendBuses = new Vector<CapBackendBus>();
    /**
     * Filled by slot number through setFlexIOModule, so unused slots stay null.
     */
    private Vector<CapFlexIOModule> _flexIOModules = new Vector<CapFlexIOModule>();
    private CapSanCopy sanCopy = new CapSanCopy();
    private CapSnap snapData = new CapSnap();
    /**
     * getAsyncMirrorsField hands this same Vector to the parser as the parent of each mirror
     * entry. Replacing it with setAsyncMirrors after parsing therefore drops anything parsed into
     * the old one.
     */
    private Vector<CapAsyncMirror> AsyncMirrors = new Vector<CapAsyncMirror>();
    private String spCollectRev = "Unknown";
    /**
     * Stays '\0' when the no-arg constructor is used and no Id element is stored. Such an SP is
     * then filed as spB by the SP field's endElement.
     */
    private char spId;

    /**
     * Used by the SP field's allocate; the id is filled in later from the Id element.
     */
    public CapSp() {
    }

    public CapSp(char id) {
        spId = id;
    }

    /**
     * Every string field starts as "Unknown", and getDateString tests for exactly that value to
     * tell a missing date or time.
     */
    private String model = "Unknown";
	private String modelType = "Unknown";
	private String revision = "Unknown";
    private String agentRevision = "Unknown";
    private String promRevision = "Unknown";
    private String spMemory = "Unknown";
	private String serialNumber = "Unknown";
	private String spSerialNumber = "Unknown";
	private String spSignature = "Unknown";
	private String spPeerSignature = "Unknown";
    private String arrayName = "Unknown";
    private String arrayUid = "Unknown";
    /**
     * The numeric fields use -1 to mean "not read from the file"; the XML setters replace it with
     * the parsed long.
     */
    private long subSystemType = -1;
	private String netName = "Unknown";
	private String ipAddr = "Unknown";
	private String subnetMask = "Unknown";
	private String gateway = "Unknown";
	private String ipv6 = "Unknown";
	private String ipv6Gateway = "Unknown";
	private String systemFaultLED = "Unknown";
	private String systemDate = "Unknown";
	private String systemTime = "Unknown";
    private String readCacheState = "Unknown";
    private String writeCacheState = "Unknown";
    private String writeCacheMirrored = "Unknown";
    private long lowWaterMark = -1;
    private long highWaterMark = -1;
    private long readCacheSize = -1;
    private long writeCacheSize = -1;
    private long freeMemory = -1;
    private long r3MemorySize = -1;
    private long cachePageSize = -1;
    private String statisticsLogging = "Unknown";
    private String haCacheVault = "Unknown";
    private String classicCLIState = "Unknown";
    private String gwca = "Unknown";
    /**
     * LUN ownership counts start at 0 rather than -1, because they can also be built up one at a
     * time with the add methods.
     */
    private long ownLUNDefault = 0;
    private long ownLUNCurrent = 0;

    public long getCachePageSize() {
        return cachePageSize;
    }

    public void setCachePageSize(long cachePageSize) {
        this.cachePageSize = cachePageSize;
    }
    
    public Vector<CapAsyncMirror> getAsyncMirrors() {
        return AsyncMirrors;
    }

    public void setAsyncMirrors(Vector<CapAsyncMirror> AsyncMirrors) {
        this.AsyncMirrors = AsyncMirrors;
    }
    
    public long getOwnLUNDefault() {
        return ownLUNDefault;
    }

    /**
     * Adds one to the running count; the caller must visit each LUN only once or the total is
     * inflated.
     */
    public void addOwnLUNDefault() {
        ownLUNDefault++;
    }
    
    public void setOwnLUNDefault(long luns) {
        ownLUNDefault = luns;
    }
    
    /**
     * Uses only LUNs in the passed list, so changing which LUNs are passed 
     * in could give different results.
     */
    public void setOwnLUNDefault(Vector<CapLun> luns) {
        // Resets the count first, so the result reflects only this list. For spId 'A' and LUNs
        // whose default SPs are A, B, A, the count becomes 2.
        ownLUNDefault = 0;
        for (int x = 0; x < luns.size(); ++x) {
            CapLun lun = luns.get(x);
            // Null entries, such as gaps left by a Vector resize, are skipped rather than
            // dereferenced.
            if (lun != null) {
                if (lun.getDefaultSp() == this.spId) {
                    ownLUNDefault++;
                }
            }
        }
    }

    public long getOwnLUNCurrent() {
        return ownLUNCurrent;
    }

    public void addOwnLUNCurrent() {
        ownLUNCurrent++;
    }

    public void setOwnLUNCurrent(long luns) {
        ownLUNCurrent = luns;
    }
    
    /**
     * Uses only LUNs in the passed list, so changing which LUNs are passed 
     * in could give different results.
     */
    public void setOwnLUNCurrent(Vector<CapLun> luns) {
        // Same recount as setOwnLUNDefault, but it compares each LUN's current SP instead of its
        // default SP.
        ownLUNCurrent = 0;
        for (int x = 0; x < luns.size(); ++x) {
            CapLun lun = luns.get(x);
            if (lun != null) {
                // The comparison uses ==, so it matches the SP id exactly, case included.
                if (lun.getCurrentSp() == this.spId) {
                    ownLUNCurrent++;
                }
            }
        }
    }

    public void setSubSystemType(long type) {
        this.subSystemType = type;
    }

    public long getSubSystemType() {
        return subSystemType;
    }
    
	public void setSpId(char id) {
		this.spId = id;
	}

	public char getSpId() {
		return spId;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getModel() {
		return model;
	}

	public void setModelType(String type) {
		this.modelType = type;
	}

	public String getModelType() {
		return modelType;
	}

	public void setRevision(String rev) {
		this.revision = rev;
	}

	public String getRevision() {
		return revision;
	}

    public void setAgentRevision(String agentRevision) {
        this.agentRevision = agentRevision;
    }

    public String getAgentRevision() {
        return agentRevision;
    }

    public void setPromRevision(String rev) {
		this.promRevision = rev;
	}

	public String getPromRevision() {
		return promRevision;
	}

	public void setSpMemory(String memory) {
		this.spMemory = memory;
	}

	public String getSpMemory() {
		return spMemory;
	}

	/**
     * Set the serial number.
     * @param sn
     */
	public void setSerialNumber(String sn) {
		this.serialNumber = sn;
	}

    /**
     * Get the serial number.
     */
	public String getSerialNumber() {
		return serialNumber;
	}
    
    public void setSpSerialNumber(String serialNumber) {
        this.spSerialNumber = serialNumber;
    }

    public String getSpSerialNumber() {
        return spSerialNumber;
    }

    public void setSpSignature(String signature) {
        this.spSignature = signature;
    }

    public String getSpSignature() {
        return spSignature;
    }

    public void setSpPeerSignature(String signature) {
        this.spPeerSignature = signature;
    }

    public String getSpPeerSignature() {
        return spPeerSignature;
    }

    public void setArrayUid(String uid) {
    	arrayUid = uid;
    }
    
    public String getArrayUid() {
    	return arrayUid;
    }
    
    public void setArrayName(String name) {
    	arrayName = name;
    }
    
    public String getArrayName() {
    	return arrayName;
    }

    public void setNetName(String netName) {
		this.netName = netName;
	}

	public String getNetName() {
		return netName;
	}

	public void setIpAddr(String ipAddr) {
		this.ipAddr = ipAddr;
	}

	public String getIpAddr() {
		return ipAddr;
	}

	public void setSubnetMask(String mask) {
		subnetMask = mask;
	}

	public String getSubnetMask() {
		return subnetMask;
	}

	public void setGateway(String gateway) {
		this.gateway = gateway;
	}

	public String getGateway() {
		return gateway;
	}

	public void setIPv6(String ipv6) {
		this.ipv6 = ipv6;
	}

	public String getIPv6() {
		return ipv6;
	}

	public void setIPv6Gateway(String gateway) {
		this.ipv6Gateway = gateway;
	}

	public String getIPv6Gateway() {
		return ipv6Gateway;
	}

	public void setSystemFaultLED(String led) {
		this.systemFaultLED = led;
	}

	public String getSystemFaultLED() {
		return systemFaultLED;
	}

	public void setSystemDate(String date) {
		this.systemDate = date;
	}

	public String getSystemDate() {
		return systemDate;
	}

	public void setSystemTime(String time) {
		this.systemTime = time;
	}

	public String getSystemTime() {
		return systemTime;
	}
	
	public void setReadCacheSize(long size) {
    	readCacheSize = size;
    }

    public long getReadCacheSize() {
    	return readCacheSize;
    }

    public void setWriteCacheSize(long size) {
    	writeCacheSize = size;
    }

    public long getWriteCacheSize() {
    	return writeCacheSize;
    }
    
    public void setReadCacheState(String state) {
    	readCacheState = state;
    }

    public String getReadCacheState() {
    	return readCacheState;
    }

    public void setWriteCacheState(String state) {
    	writeCacheState = state;
    }

    public String getWriteCacheState() {
    	return writeCacheState;
    }

    public void setFreeMemory(long memory) {
        freeMemory = memory;
    }

    public long getFreememory() {
        return freeMemory;
    }

    public void setR3MemorySize(long memory) {
        r3MemorySize = memory;
    }

    public long getR3MemorySize() {
        return r3MemorySize;
    }

    public void setStatisticsLogging(String logging) {
    	statisticsLogging = logging;
    }

    public String getStatisticsLogging() {
    	return statisticsLogging;
    }

    public void setWriteCacheMirrored(String mirrored) {
    	writeCacheMirrored = mirrored;
    }

    public String getWriteCacheMirrored() {
    	return writeCacheMirrored;
    }

    public void setLowWaterMark(long mark) {
    	lowWaterMark = mark;
    }

    public long getLowWaterMark() {
    	return lowWaterMark;
    }

    public void setHighWaterMark(long mark) {
    	highWaterMark = mark;
    }
    
    public void setSpCollectRev(String rev) {
        spCollectRev = rev;
    }

    public void setHACacheVault(String vault) {
        haCacheVault = vault;
    }
    
    public String getHACacheVault() {
        return haCacheVault;
    }
    
    public void setClassicCLIState(String state) {
        classicCLIState = state;
    }
    
    public String getClassicCLIState() {
        return classicCLIState;
    }

    public void setGWCA(String gwca) {
        this.gwca = gwca;
    }
    
    public String getGWCA() {
        return gwca;
    }

    /**
     * Returns SystemTime and SystemDate as a Calendar object, or null if 
     * either is missing.
     */
    public Calendar getDateString() {
        // The result is null when either part still holds the "Unknown" sentinel. Otherwise it is
        // whatever utils.getDateTime makes of the joined text.
        Calendar c = null;
        if (!systemDate.equals("Unknown") &&
                !systemTime.equals("Unknown") ) {
            // Date and time are joined with no separator between them, so utils.getDateTime
            // receives one combined string.
            c = utils.getDateTime(systemDate + systemTime);
        }
        
        return c;
    }

    public CapSanCopy getSanCopy() {
    	return sanCopy;
    }

    public String getSpCollectRev() {
        return spCollectRev;
    }

    public long getHighWaterMark() {
    	return highWaterMark;
    }

    /**
     * Returns the live Vector itself, which may contain null slots left by getPort's padding.
     * Callers that iterate must skip nulls.
     */
    public Vector<CapPort> getPorts() {
    	return ports;
    }

    public boolean hasPort(CapPort port) {
    	boolean hasPort = false;

    	// Stops at the first match, because the loop condition also checks that hasPort is still
    	// false. Null slots are passed over.
    	for (int i = 0; i < ports.size() && hasPort == false; i++) {
    		CapPort p = ports.get(i);
    		if (p != null) {
    			// Equality is decided by CapPort.equals, with the argument as the other operand.
    			// With ports [null, p1, p2] and port equal to p1, the loop ends after index 1.
    			hasPort = (hasPort | p.equals(port));
    		}
    	}

    	return hasPort;
    }

    public Vector<CapBackendBus> getBackendBuses() {
    	return backendBuses;
    }
    
    /**
     * Sets all the FlexIOModules for this SP.
     * @param modules - A Vector of CapFlexIOModule containing all modules.
     */
    public void setFlexIOModules(Vector<CapFlexIOModule> modules) {
        // Replaces the whole Vector; any modules stored earlier through setFlexIOModule are no
        // longer reachable from this SP.
        _flexIOModules = modules;
    }
    
    /**
     * Returns the Vector of FlexIO modules for this SP.
     * @return - A Vector of CapFlexIOModule containing the modules in this SP.
     */
    public Vector<CapFlexIOModule> getFlexIOModules() {
        return _flexIOModules;
    }

    /**
     * Stores the provided FlexIO module into this SP.
     * @param module - The CapFlexIOModule to add to the Vector of modules.
     * @throws IllegalArgumentException - If the module's slot ID is invalid.
     * @return - The module previously in the vector at index. Or null
     */
    public CapFlexIOModule setFlexIOModule(CapFlexIOModule module) throws IllegalArgumentException {
        // A negative slot is rejected before any resizing, so the Vector is never touched for bad
        // input. A null module throws NullPointerException here.
        if (module.getSlot() < 0) {
            throw new IllegalArgumentException("CapFlexIOModule slot is invalid.");
        }

        // Grows the Vector so the slot index exists. Slot 5 on an empty Vector sets its size to
        // 21, leaving indexes 0 to 20 null except the one about to be set.
        if (module.getSlot() >= _flexIOModules.size()) {
            _flexIOModules.setSize(module.getSlot() + PORT_INCREMENT_SIZE);
        }
        
        // Vector.set returns the previous occupant, so a second module for the same slot replaces
        // the first and hands the old one back.
        return (_flexIOModules.set(module.getSlot(), module));
    }
    
    /**
     * Returns the FlexIO module at the provided index or throws.
     * @throws - ArrayIndexOutOfBoundsException - If the index is out of bounds. 
     */
    public CapFlexIOModule getFlexIOModule(int index) throws ArrayIndexOutOfBoundsException {
        // Unlike getPort, this neither grows the Vector nor creates a module, and an empty slot
        // yields null.
        return (_flexIOModules.get(index));
    }
    
    public CapSnap getSnapdata() {
        return snapData;
    }

    public void setSnapdata(CapSnap snap) {
        snapData = snap;
    }

    /**
     * Gets or creates the port at an index, so a parser can fill ports in any order. A negative
     * index returns null and creates nothing.
     */
    public CapPort getPort(int index) {
    	CapPort cp = null;
    	
    	if (index >= 0) {
	    	if (index >= ports.size()) {
	    		// Pads past the index so the following get and set are in range. Index 3 on an
	    		// empty Vector gives size 19.
	    		ports.setSize(index + PORT_INCREMENT_SIZE);
	    	}
	
	    	cp = ports.get(index);
	    	// Creates the port lazily on the first request. Later calls for the same index return
	    	// that same object, so repeated calls never replace a filled port.
	    	if (cp == null) {
	    		cp = new CapPort();
	    		ports.set(index, cp);
	    	}
    	}
    	
    	return cp;
    }

    /**
     * Same get-or-create pattern as getPort, applied to backend buses, and it reuses the port
     * padding constant.
     */
    public CapBackendBus getBackendBus(int index) {
    	CapBackendBus backendBus = null;
    	
    	if (index >= 0) {
	    	if (index >= backendBuses.size()) {
	    		backendBuses.setSize(index + PORT_INCREMENT_SIZE);
	    	}
	
	    	backendBus = backendBuses.get(index);
	    	if (backendBus == null) {
	    		backendBus = new CapBackendBus();
	    		backendBuses.set(index, backendBus);
	    	}
    	}
    	
    	return backendBus;
    }

	/**
	 * Builds the field tree for one SP element: one leaf field per child tag, plus nested fields
	 * supplied by related classes. The tree is rebuilt on each call.
	 */
	public static XmlField getSpField() {
        XmlField spField = new XmlField("SP") {
            // Each SP element gets a fresh CapSp, which the child fields' store methods receive as
            // their parent.
            public Object allocate(Object parent) {
            	return new CapSp();
            }

			public void store(Object parent, String value) {
			}

            // The parent is cast to Cap, so this field only works when nested under the Cap field.
            // The assignment runs at the end of the element, after the Id child has had a chance
            // to set the SP id.
            public void endElement(Object parent, Object element) {
                Cap capData = (Cap)parent;
                CapSp sp = (CapSp)element;

                // Any id other than 'A', including the unset '\0', goes to spB. A second SP with
                // the same id overwrites the first.
                if (sp.getSpId() == 'A') {
                    capData.spA = sp;
                } else {
                    capData.spB = sp;
                }
            }
        };
        
        // Leaf fields return null from allocate, because their text is stored straight into the
        // enclosing CapSp rather than into a child object.
        spField.addSubField(new XmlField("Id") {
            public Object allocate(Object parent) {
                return null;
            }

            // Keeps only the first character of the text, so "A" and "Alpha" both give 'A'. Empty
            // text throws StringIndexOutOfBoundsException.
            public void store(Object parent, String value) {
                ((CapSp)parent).setSpId(value.charAt(0));
            }
        });

        spField.addSubField(new XmlField("Model") {
            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
                ((CapSp)parent).setModel(value);
            }
        });

        spField.addSubField(new XmlField("ModelType") {
            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
            	((CapSp)parent).setModelType(value);
            }
        });

        spField.addSubField(new XmlField("Revision") {
            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
            	((CapSp)parent).setRevision(value);
            }
        });

        spField.addSubField(new XmlField("PromRevision") {
            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
            	((CapSp)parent).setPromRevision(value);
            }
        });

        spField.addSubField(new XmlField("Memory") {
            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
            	((CapSp)parent).setSpMemory(value);
            }
        });

        spField.addSubField(new XmlField("Memory") {
            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
            	((CapSp)parent).setSpMemory(value);
            }
        });

        spField.addSubField(new XmlField("SerialNumber") {
            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
            	((CapSp)parent).setSerialNumber(value);
            }
        });

        spField.addSubField(new XmlField("NetName") {
            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
            	((CapSp)parent).setNetName(value);
            }
        });

        spField.addSubField(new XmlField("IpAddress") {
            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
            	((CapSp)parent).setIpAddr(value);
            }
        });

        spField.addSubField(new XmlField("SubnetMask") {
            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
            	((CapSp)parent).setSubnetMask(value);
            }
        });

        spField.addSubField(new XmlField("Gateway") {
            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
            	((CapSp)parent).setGateway(value);
            }
        });

        spField.addSubField(new XmlField("IPv6") {
            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
            	((CapSp)parent).setIPv6(value);
            }
        });

        spField.addSubField(new XmlField("IPv6Gateway") {
            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
            	((CapSp)parent).setIPv6Gateway(value);
            }
        });

		// The numeric fields parse with Long.parseLong, so non-numeric text or surrounding
		// whitespace throws NumberFormatException instead of leaving the -1 sentinel.
		spField.addSubField(new XmlField("ReadCacheSize") {
			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapSp) parent).setReadCacheSize(Long.parseLong(value));
			}
		});

		spField.addSubField(new XmlField("WriteCacheSize") {
			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapSp) parent).setWriteCacheSize(Long.parseLong(value));
			}
		});

		spField.addSubField(new XmlField("ReadCacheState") {
			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapSp) parent).setReadCacheState(value);
			}
		});

		spField.addSubField(new XmlField("WriteCacheState") {
			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapSp) parent).setWriteCacheState(value);
			}
		});

		spField.addSubField(new XmlField("R3MemorySize") {
			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapSp) parent).setR3MemorySize(Long.parseLong(value));
			}
		});

		spField.addSubField(new XmlField("StatisticsLogging") {
			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapSp) parent).setStatisticsLogging(value);
			}
		});

		spField.addSubField(new XmlField("WriteCacheMirrored") {
			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapSp) parent).setWriteCacheMirrored(value);
			}
		});

		spField.addSubField(new XmlField("LowWaterMark") {
			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapSp) parent).setLowWaterMark(Long.parseLong(value));
			}
		});

		spField.addSubField(new XmlField("HighWaterMark") {
			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapSp) parent).setHighWaterMark(Long.parseLong(value));
			}
		});
		
        spField.addSubField(new XmlField("SystemFaultLED") {
            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
            	((CapSp)parent).setSystemFaultLED(value);
            }
        });

        spField.addSubField(new XmlField("SystemDate") {
            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
            	((CapSp)parent).setSystemDate(value);
            }
        });

        spField.addSubField(new XmlField("SystemTime") {
            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
            	((CapSp)parent).setSystemTime(value);
            }
        });
        
        spField.addSubField(new XmlField("FreeMemory") {
            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
            	((CapSp)parent).setFreeMemory(Long.parseLong(value));
            }
        });
        
        // Stores the count read from the file through the long overload, which sets the value
        // directly without recounting LUNs.
        spField.addSubField(new XmlField("OwnLunDefault") {
            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
            	((CapSp)parent).setOwnLUNDefault(Long.parseLong(value));
            }
        });

        spField.addSubField(new XmlField("OwnLunCurrent") {
            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
            	((CapSp)parent).setOwnLUNCurrent(Long.parseLong(value));
            }
        });
        
        spField.addSubField(new XmlField("SubSystemType") {
            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
            	((CapSp)parent).setSubSystemType(Long.parseLong(value));
            }
        });
        
        spField.addSubField(new XmlField("CachePageSize") {
            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
            	((CapSp)parent).setCachePageSize(Long.parseLong(value));
            }
        });      
        
        spField.addSubField(new XmlField("SpCollectRev") {
            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
                ((CapSp)parent).setSpCollectRev(value);
            }
        });     
        
        spField.addSubField(new XmlField("ArrayName") {
            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
                ((CapSp)parent).setArrayName(value);
            }
        });    
        
        spField.addSubField(new XmlField("SpSerialNumber") {
            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
                ((CapSp)parent).setSpSerialNumber(value);
            }
        });

        spField.addSubField(new XmlField("SpSignature") {
            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
                ((CapSp)parent).setSpSignature(value);
            }
        });

        spField.addSubField(new XmlField("SpPeerSignature") {
            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
                ((CapSp)parent).setSpPeerSignature(value);
            }
        });

        spField.addSubField(new XmlField("AgentRevision") {
            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
                ((CapSp)parent).setAgentRevision(value);
            }
        });
        
        spField.addSubField(new XmlField("ArrayUid") {
            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
                ((CapSp)parent).setArrayUid(value);
            }
        });
        
        spField.addSubField(new XmlField("HACacheVault") {
            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
                ((CapSp)parent).setHACacheVault(value);
            }
        });
        
        spField.addSubField(new XmlField("GWCA") {
            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
                ((CapSp)parent).setGWCA(value);
            }
        });
        
        spField.addSubField(new XmlField("ClassicCLIState") {
            public Object allocate(Object parent) {
                return null;
            }

            public void store(Object parent, String value) {
                ((CapSp)parent).setClassicCLIState(value);
            }  
        });
        
        // Nested sections are parsed by fields built in their own classes. The AsyncMirrors field
        // comes from this class, and the rest come from the related Cap classes.
        spField.addSubField(CapPort.getPortsField());
        spField.addSubField(CapBackendBus.getBackendBusField());
        spField.addSubField(CapFlexIOModule.getFlexIOModulesField());
        spField.addSubField(CapLun.getLunsField());
        spField.addSubField(CapStorageGroup.getStorageGroupsField());
        spField.addSubField(CapRaidGroup.getRaidGroupsField());
        spField.addSubField(CapCrus.getCrusField());
        spField.addSubField(CapSnap.getSnapDataField());
        spField.addSubField(getAsyncMirrorsField());
        spField.addSubField(CapSanCopy.getCapSanCopyField());

        return spField;
	}
	
    /**
     * Wraps the mirror entries in an AsyncMirrors element that creates no new object of its own.
     * It has no text to store, so store does nothing.
     */
    private static XmlField getAsyncMirrorsField() {
        XmlField asyncMirrorsField = new XmlField("AsyncMirrors") {
            public Object allocate(Object parent) {
                // Returns this SP's existing Vector as the parent for each mirror entry, so parsed
                // mirrors end up in the list that getAsyncMirrors returns.
                return ((CapSp)parent).getAsyncMirrors();
            }

            public void store(Object parent, String value) {
            }
        };
        
        // Each child entry is handled by the field from CapAsyncMirror, with the Vector above as
        // its parent.
        asyncMirrorsField.addSubField(CapAsyncMirror.getAsyncMirrorField());

        return asyncMirrorsField;
    }
    
    /**
     * Do nothing for now.  Don't have enough context to figure out which
     * LUNs might map to the asyncMirrors of this SP.  
     */
    public void matchAsyncMirrorLuns() {
    }


    /**
     * Substring test, so models with extra text such as "CX400F" also count as CX400.
     */
    public boolean isCX200orCX400() {
        return ((model.indexOf(CX200_STR) != -1) || (model.indexOf(CX400_STR) != -1));
    }

    /**
     * Return the maximum port index for the array configuration specified 
     * by the model string.
     *
     * @return The maximum port index for this array
     */
    public int getMaxPortIndex() {
        // Example: "CX400" gives 3, "CX400F" gives 7, and "CX4-120C" gives 10, because the CX4
        // checks come before the combo check.
        boolean isCombo = false;
        int maxPortId = 0;

        // A model ending in c/C or f/F is a combo configuration
        isCombo = (model.matches(".*[cC]\\Z") || model.matches(".*[fF]\\Z"));

        // The CX4 model checks run first, so a combo suffix on a CX4 model never changes its
        // limit.
        if (model.indexOf(CX4_120_STR) != -1) {
            maxPortId = CX4_120_MAX_PORT_ID;
        } else if (model.indexOf(CX4_240_STR) != -1) {
            maxPortId = CX4_240_MAX_PORT_ID;
        } else if (model.indexOf(CX4_480_STR) != -1) {
            maxPortId = CX4_480_MAX_PORT_ID;
        } else if (model.indexOf(CX4_960_STR) != -1) {
            maxPortId = CX4_960_MAX_PORT_ID;
        } else if (isCombo) {
            maxPortId = COMBO_MAX_PORT_ID;
        } else {
            maxPortId = NOT_COMBO_MAX_PORT_ID;
        }
        
        // The result is the highest port index rather than a port count: 3 means indexes 0 to 3.
        return maxPortId;
    }
}
