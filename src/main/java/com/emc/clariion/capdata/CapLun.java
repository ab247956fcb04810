/*
 * Models one storage LUN and builds the XML field tree that fills a list of these LUNs from XML.
 * Each property starts at a sentinel ("Unknown", -1, 'X' or an empty host vector) so a value that
 * never appears in the input stays recognisable. getLunsField returns a "Luns" field whose
 * allocate hands back the Cap's LUN vector. Its "Lun" child creates a fresh CapLun, and leaf
 * subfields parse each element's text into the matching setter. When a Lun element ends, its
 * CapLun is placed in the vector at the slot its Index implies.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.XmlField;

import java.util.Vector;

/**
 * Mutable holder for one LUN; it is filled either through the setters or by the parse tree built
 * in getLunsField.
 */
public class CapLun {

  public static final String RAID0 = "RAID0";
  public static final String RAID1 = "RAID1";
  public static final String RAID3 = "RAID3";
  public static final String RAID5 = "RAID5";
  public static final String RAID6 = "RAID6";
  public static final String RAID10 = "RAID10";
  public static final String ID = "DISK";
  /**
   * Compared exactly and case-sensitively with the RAID type in isHotSpareLun.
   */
  public static final String HOTSPARE = "Hot";

  /**
   * LUN number; -1 until an Index element is stored, and it picks the vector slot in the Lun
   * field's endElement.
   */
  private int index;
  private String name;
  private String uid;
  /**
   * Only the first character of the DefaultSp or CurrentSp element text is kept; 'X' marks a value
   * that was never set.
   */
  private char defaultSp;
  private char currentSp;
  private int raidGroup;
  private String raidType;
  private int stripeElementSize;
  private String state;
  private String autoAssign;
  private String autoTrespass;
  private String readCache;
  private String writeCache;
  private int hardErrors;
  private int softErrors;
  private String verify;
  private String rebuild;
  /**
   * Numeric capacity parsed with Integer.parseInt, while capacityB keeps its text exactly as read.
   */
  private int capacityM;
  private String capacityB;
  private String offset;
  private String addressOffset;
  private int writeAsideSize;
  private String mirrorView;
  /**
   * Filled in place by the HostName field, which appends to the vector that getHosts returns.
   */
  private Vector<String> hosts;
  /**
   * Defaults to an empty string rather than "Unknown", so the sentinel test differs from the other
   * string fields.
   */
  private String StorageGroup;
  private String snifferState;
  private int snifferRate;
  private String flareIndex;
  private String spALustat;
  private String spBLustat;
  private String isPrivate;
  /**
   * Space-separated list of usage values built up by setUsage.
   */
  private String usage;
  private String parityElements;
  public static final String VALUE_SEPARATOR=",";

  /**
   * Sets every field to a sentinel, so a freshly built object has no null fields.
   */
  public CapLun () {
    // Initialize defaults
    this.index = -1;
    this.name = "Unknown";
    this.uid = "Unknown";
    this.defaultSp = 'X';
    this.currentSp = 'X';
    this.raidGroup = -1;
    this.raidType = "Unknown";
    this.stripeElementSize = -1;
    this.state = "Unknown";
    this.autoAssign = "Unknown";
    this.autoTrespass = "Unknown";
    this.readCache = "Unknown";
    this.writeCache = "Unknown";
    this.hardErrors = -1;
    this.softErrors = -1;
    this.verify = "Unknown";
    this.rebuild = "Unknown";
    this.capacityM = -1;
    this.capacityB = "Unknown";
    this.offset = "Unknown";
    this.addressOffset = "Unknown";
    this.writeAsideSize = -1;
    this.mirrorView = "Unknown";
    this.hosts = new Vector<String>();
    this.StorageGroup = "";
    this.snifferState = "Unknown";
    this.snifferRate = -1;
    this.flareIndex = "Unknown";
    this.spALustat = "Unknown";
    this.spBLustat = "Unknown";
    this.isPrivate = "Unknown";
    this.usage = "Unknown";
    this.parityElements = "Unknown";
  }

  public int getIndex() { return this.index; }

  /**
   * Like most setters, this passes the current and incoming values to CapFieldSetter.setField and
   * stores whatever it returns. The merge rule therefore lives in that helper and applies the same
   * way to every setter written this way.
   */
  public void setIndex(int value) {
    this.index = CapFieldSetter.setField(this.index, value);
  }

  public String getName() { return this.name; }

  public void setName(String value) {
    this.name = CapFieldSetter.setField(this.name, value);
  }

  public String getUid() { return this.uid; }

  public void setUid(String value) {
    this.uid = CapFieldSetter.setField(this.uid, value);
  }

  public char getDefaultSp() { return this.defaultSp; }

  public void setDefaultSp(char sp) {
    this.defaultSp = CapFieldSetter.setField(this.defaultSp, sp);
  }

  public char getCurrentSp() { return this.currentSp; }

  public void setCurrentSp(char sp) {
    this.currentSp = CapFieldSetter.setField(this.currentSp, sp);
  }

  public int getRaidGroup() { return this.raidGroup; }

  public void setRaidGroup(int value) {
    this.raidGroup = CapFieldSetter.setField(this.raidGroup, value);
  }

  public String getRaidType() { return this.raidType; }

  public void setRaidType(String value) {
    this.raidType = CapFieldSetter.setField(this.raidType, value);
  }

  public int getStripeElementSize() { return this.stripeElementSize; }

  public void setStripeElementSize(int value) {
    this.stripeElementSize = CapFieldSetter.setField(this.stripeElementSize, value);
  }

  public String getState() { return this.state; }

  /**
   * Assigns directly without CapFieldSetter, so each call simply overwrites the old value;
   * setCapacityB, setSnifferRate, setFlareIndex and the two lustat setters work the same way.
   */
  public void setAddressOffset(String value) { this.addressOffset = value; };

  public String getAddressOffset() { return this.addressOffset; };

  public void setCapacityB(String value) { this.capacityB = value; };

  public String getCapacityB() { return this.capacityB; };

  public String getAutoAssign() { return this.autoAssign; }

  public void setAutoAssign(String value) {
    this.autoAssign = CapFieldSetter.setField(this.autoAssign, value);
  }

  public String getAutoTrespass() { return this.autoTrespass; }

  public void setAutoTrespass(String value) {
    this.autoTrespass = CapFieldSetter.setField(this.autoTrespass, value);
  }

  public String getReadCache() { return this.readCache; }

  public void setWriteCache(String value) {
      this.writeCache = CapFieldSetter.setField(this.writeCache, value);
  }
  public String getWriteCache() { return this.writeCache; }

  public void setReadCache(String value) {
    this.readCache = CapFieldSetter.setField(this.readCache, value);
  }

  public int getHardErrors() { return this.hardErrors; }

  public void setHardErrors(int value) {
    this.hardErrors = CapFieldSetter.setField(this.hardErrors, value);
  }

  public int getSoftErrors() { return this.softErrors; }

  public void setSoftErrors(int value) {
    this.softErrors = CapFieldSetter.setField(this.softErrors, value);
  }

  public String getVerify() { return this.verify; }

  public void setVerify(String value) {
    this.verify = CapFieldSetter.setField(this.verify, value);
  }

  public String getRebuild() { return this.rebuild; }

  public void setRebuild(String value) {
    this.rebuild = CapFieldSetter.setField(this.rebuild, value);
  }

  public int getCapacityM() { return this.capacityM; }

  public void setCapacityM(int value) {
    this.capacityM = CapFieldSetter.setField(this.capacityM, value);
  }

  public String getOffset() { return this.offset; }

  public void setOffset(String value) {
    this.offset = CapFieldSetter.setField(this.offset, value);
  }

  public int getWriteAsideSize() { return this.writeAsideSize; }

  public void setWriteAsideSize(int value) {
    this.writeAsideSize = CapFieldSetter.setField(this.writeAsideSize, value);
  }

  public String getMirrorView() { return this.mirrorView; }

  public Vector<String> getHosts() { return this.hosts; }

  /**
   * Replaces the vector reference, so later HostName elements go into the new vector and the old
   * one is no longer attached.
   */
  public void setHosts(Vector<String> hosts) {
    this.hosts = hosts;
  }

  public String getStorageGroup() { return this.StorageGroup; }
  
  public void setStorageGroup(String storageGroup) { 
  	this.StorageGroup = CapFieldSetter.setField(this.StorageGroup, storageGroup);
  }

  public void setMirrorView(String value) {
    this.mirrorView = CapFieldSetter.setField(this.mirrorView, value);
  }

  public void setSnifferState(String value) {
    this.snifferState = CapFieldSetter.setField(this.snifferState, value);
  }
  
  public String getSnifferState() { return this.snifferState; }
  
  public void setSnifferRate(int value) { this.snifferRate = value;  }
  
  public int getSnifferRate() { return this.snifferRate; }
  
  public void setFlareIndex(String index) { this.flareIndex = index; }
  
  public String getFlareIndex() { return this.flareIndex; }
  
  public void setSpALustat(String lustat) { this.spALustat = lustat; }
  
  public String getSpALustat() { return this.spALustat; }
  
  public void setSpBLustat(String lustat) { this.spBLustat = lustat; }
  
  public String getSpBLustat() { return this.spBLustat; }
  
  /**
   * Trims surrounding whitespace before storing; a null argument throws NullPointerException
   * because trim is called on it.
   */
  public void setParityElements(String pElem) { this.parityElements = pElem.trim(); }
  
  public String getParityElements() { return this.parityElements; }
  
  public void setIsPrivate(String value) {
      this.isPrivate = CapFieldSetter.setField(this.isPrivate, value);
  }
  
  public String getIsPrivate() { return this.isPrivate; }
  
  /**
   * Boolean.valueOf is true only for "true" in any letter case, so the "Unknown" default and any
   * other text give false.
   */
  public boolean isPrivate() { return Boolean.valueOf(this.isPrivate); }
  
  /**
   * The first real value replaces a null, empty or "Unknown" usage, and each later value is
   * appended after a space unless it equals the whole current string. Starting from "Unknown", the
   * calls "A", "A", "B" give "A", then "A" again, then "A B".
   */
  public void setUsage(String value) {
    if (this.usage == null || this.usage.equals("") || this.usage.equals("Unknown"))
    {
        this.usage = value;
    } 
    else if (!this.usage.equals(value)) {
        this.usage += " " + value;
    }
  }
  
  public String getUsage() { return this.usage; }
  
  /**
   * True only when the RAID type is exactly "Hot"; the "Unknown" default gives false.
   */
  public boolean isHotSpareLun() {
    return getRaidType().equals(HOTSPARE);
  }
  
  public void setState(String state) {
    this.state = CapFieldSetter.setField(this.state, state);
  }
  
  /**
   * Builds a fresh tree on each call: Luns, then Lun, then one leaf per element plus a Hosts
   * branch with HostName leaves.
   */
  public static XmlField getLunsField() {
    XmlField lunsField = new XmlField("Luns") {
      // The parent object is cast to Cap, so the Luns field must sit directly under the Cap's
      // field in this form.
      public Object allocate(Object parent) {
        return ((Cap)parent).getLuns();
      }

      public void store(Object parent, String value) {
      }

      public void endElement (Object parent, Object o) {
      }

      // When Luns is nested under an SP element, the parent object is a CapSp, so the lookup moves
      // up one field to reach the Cap that owns the shared LUN vector.
      public Object allocate(XmlField parentXmlField) {
        Object parentObject = parentXmlField.getObject();
        if (parentObject instanceof CapSp) {
          parentObject = parentXmlField.getParentField().getObject();
        }
        return ((Cap)parentObject).getLuns();
      }
    };

    
    XmlField lunField = new XmlField ("Lun") {
      // Each Lun element gets a new CapLun, and that object becomes the parent passed to the leaf
      // fields' store.
      public Object allocate(Object parent) {
        return new CapLun();
      }

      public void store(Object parent, String value) {
      }

      // Pads the vector with nulls so the LUN lands at its own index when the slots before it are
      // missing. With an empty vector and Index 3, setSize(3) adds nulls at 0 to 2 and add puts
      // the LUN at 3. When the vector already holds index + 1 or more entries, or Index is -1, the
      // LUN is simply appended at the end.
      public void endElement (Object parent, Object obj) {
        Vector v = (Vector)parent;
        int index = ((CapLun)obj).getIndex();
        if (v.size() < index + 1) {
          v.setSize(index);
        }
        v.add((CapLun)obj);
      }
    };

    // Leaf fields return null from allocate and only convert text in store. Integer.parseInt
    // throws NumberFormatException on non-numeric text, and that exception is not caught here.
    lunField.addSubField(new XmlField("Index") {
      public Object allocate(Object parent) {
        return null;
      }
      public void store(Object parent, String value) {
        ((CapLun)parent).setIndex(Integer.parseInt(value));
      }
    });
    lunField.addSubField(new XmlField("Name") {
      public Object allocate(Object parent) {
        return null;
      }
      public void store(Object parent, String value) {
        ((CapLun)parent).setName(value);
      }
    });
    lunField.addSubField(new XmlField("Uid") {
      public Object allocate(Object parent) {
        return null;
      }
      public void store(Object parent, String value) {
        ((CapLun)parent).setUid(value);
      }
    });
    // An empty DefaultSp or CurrentSp element makes charAt(0) throw
    // StringIndexOutOfBoundsException.
    lunField.addSubField(new XmlField("DefaultSp") {
      public Object allocate(Object parent) {
        return null;
      }
      public void store(Object parent, String value) {
        ((CapLun)parent).setDefaultSp(value.charAt(0));
      }
    });
    lunField.addSubField(new XmlField("CurrentSp") {
      public Object allocate(Object parent) {
        return null;
      }
      public void store(Object parent, String value) {
        ((CapLun)parent).setCurrentSp(value.charAt(0));
      }
    });
    lunField.addSubField(new XmlField("RaidGroup") {
      public Object allocate(Object parent) {
        return null;
      }
      public void store(Object parent, String value) {
        ((CapLun)parent).setRaidGroup(Integer.parseInt(value));
      }
    });
    lunField.addSubField(new XmlField("RaidType") {
      public Object allocate(Object parent) {
        return null;
      }
      public void store(Object parent, String value) {
        ((CapLun)parent).setRaidType(value);
      }
    });
    lunField.addSubField(new XmlField("StripeSize") {
      public Object allocate(Object parent) {
        return null;
      }
      public void store(Object parent, String value) {
        ((CapLun)parent).setStripeElementSize(Integer.parseInt(value));
      }
    });
    lunField.addSubField(new XmlField("State") {
      public Object allocate(Object parent) {
        return null;
      }
      public void store(Object parent, String value) {
        ((CapLun)parent).setState(value);
      }
    });
    lunField.addSubField(new XmlField("AutoAssign") {
      public Object allocate(Object parent) {
        return null;
      }
      public void store(Object parent, String value) {
        ((CapLun)parent).setAutoAssign(value);
      }
    });
    lunField.addSubField(new XmlField("AutoTrespass") {
      public Object allocate(Object parent) {
        return null;
      }
      public void store(Object parent, String value) {
        ((CapLun)parent).setAutoTrespass(value);
      }
    });
    lunField.addSubField(new XmlField("ReadCache") {
      public Object allocate(Object parent) {
        return null;
      }
      public void store(Object parent, String value) {
        ((CapLun)parent).setReadCache(value);
      }
    });
    lunField.addSubField(new XmlField("WriteCache") {
      public Object allocate(Object parent) {
        return null;
      }
      public void store(Object parent, String value) {
        ((CapLun)parent).setWriteCache(value);
      }
    });
    lunField.addSubField(new XmlField("HardErrors") {
      public Object allocate(Object parent) {
        return null;
      }
      public void store(Object parent, String value) {
        ((CapLun)parent).setHardErrors(Integer.parseInt(value));
      }
    });
    lunField.addSubField(new XmlField("SoftErrors") {
      public Object allocate(Object parent) {
        return null;
      }
      public void store(Object parent, String value) {
        ((CapLun)parent).setSoftErrors(Integer.parseInt(value));
      }
    });
    lunField.addSubField(new XmlField("Verify") {
      public Object allocate(Object parent) {
        return null;
      }
      public void store(Object parent, String value) {
        ((CapLun)parent).setVerify(value);
      }
    });
    lunField.addSubField(new XmlField("Rebuild") {
      public Object allocate(Object parent) {
        return null;
      }
      public void store(Object parent, String value) {
        ((CapLun)parent).setRebuild(value);
      }
    });
    lunField.addSubField(new XmlField("MCapacity") {
      public Object allocate(Object parent) {
        return null;
      }
      public void store(Object parent, String value) {
        ((CapLun)parent).setCapacityM(Integer.parseInt(value));
      }
    });
    // Stored through the direct setter, so the capacity text is kept exactly as read.
    lunField.addSubField(new XmlField("BCapacity") {
      public Object allocate(Object parent) {
        return null;
      }
      public void store(Object parent, String value) {
        ((CapLun)parent).setCapacityB(value);
      }
    });
    lunField.addSubField(new XmlField("Offset") {
      public Object allocate(Object parent) {
        return null;
      }
      public void store(Object parent, String value) {
        ((CapLun)parent).setOffset(value);
      }
    });
    lunField.addSubField(new XmlField("AddressOffset") {
      public Object allocate(Object parent) {
        return null;
      }
      public void store(Object parent, String value) {
        ((CapLun)parent).setAddressOffset(value);
      }
    });
    lunField.addSubField(new XmlField("WriteAsideSize") {
      public Object allocate(Object parent) {
        return null;
      }
      public void store(Object parent, String value) {
        ((CapLun)parent).setWriteAsideSize(Integer.parseInt(value));
      }
    });
    lunField.addSubField(new XmlField("SnifferState") {
      public Object allocate(Object parent) {
        return null;
      }
      public void store(Object parent, String value) {
        ((CapLun)parent).setSnifferState(value);
      }
    });
    lunField.addSubField(new XmlField("SnifferRate") {
      public Object allocate(Object parent) {
        return null;
      }
      public void store(Object parent, String value) {
        ((CapLun)parent).setSnifferRate(Integer.parseInt(value));
      }
    });
    // The FlareLunId element fills flareIndex, which is kept as text and is separate from the
    // numeric index.
    lunField.addSubField(new XmlField("FlareLunId") {
      public Object allocate(Object parent) {
        return null;
      }
      public void store(Object parent, String value) {
        ((CapLun)parent).setFlareIndex(value);
      }
    });
    lunField.addSubField(new XmlField("SpALustat") {
      public Object allocate(Object parent) {
        return null;
      }
      public void store(Object parent, String value) {
        ((CapLun)parent).setSpALustat(value);
      }
    });
    lunField.addSubField(new XmlField("SpBLustat") {
      public Object allocate(Object parent) {
        return null;
      }
      public void store(Object parent, String value) {
        ((CapLun)parent).setSpBLustat(value);
      }
    });
    // Stored through setParityElements, which trims the text.
    lunField.addSubField(new XmlField("ParityElements") {
      public Object allocate(Object parent) {
        return null;
      }
      public void store(Object parent, String value) {
        ((CapLun)parent).setParityElements(value);
      }
    });
    // allocate returns the LUN's own host vector, so that vector, not the CapLun, becomes the
    // parent of HostName.
    XmlField hosts = new XmlField("Hosts") {
      public Object allocate(Object parent) {
        return ((CapLun)parent).getHosts();
      }

      public void store(Object parent, String value) {
      }

      public void endElement (Object parent, Object o) {
      }
    };
    // The parent here is the host vector allocated by Hosts, and each HostName text is appended to
    // it in document order.
    hosts.addSubField(new XmlField("HostName") {
      public Object allocate(Object parent) {
        return null;
      }
      public void store(Object parent, String value) {
        ((Vector)parent).add(value);
      }
    });
    // Adds the Hosts branch as a child of Lun, so its parent object is the current CapLun.
    lunField.addSubField(hosts);
    lunField.addSubField(new XmlField("StorageGroup") {
      public Object allocate(Object parent) {
        return null;
      }
      public void store(Object parent, String value) {
        ((CapLun)parent).setStorageGroup(value);
      }
    });
    lunField.addSubField(new XmlField("IsPrivate") {
      public Object allocate(Object parent) {
        return null;
      }
      public void store(Object parent, String value) {
        ((CapLun)parent).setIsPrivate(value);
      }
    });
    // Repeated Usage elements accumulate through setUsage rather than overwrite one another.
    lunField.addSubField(new XmlField("Usage") {
      public Object allocate(Object parent) {
        return null;
      }
      public void store(Object parent, String value) {
        ((CapLun)parent).setUsage(value);
      }
    });
    // The Luns root is what callers attach to their own tree.
    lunsField.addSubField(lunField);
    return lunsField;
  }
}
