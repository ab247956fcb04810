package com.emc.clariion.capdata;

import com.emc.clariion.utility.XmlField;

import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CapDisk
{
    
    public static final String POWER_SAVING_QUALIFIED = "PowerSavingQualified";
    public static final String POWER_SAVING_CAPABLE   = "PowerSavingCapable";
    public static final String POWER_SAVING_STATE     = "PowerSavingState";
    
    
    private static final String HOTSTATUS1 = "Hot";
    private static final String HOTSTATUS2 = "Hot Spare";
    private static final String HOTSTATUS3 = "Hot Spare Ready";

    private int index = -1;
    private String clariionPartNumber = "Unknown";
    private String driveVendor = "Unknown";
    private String serialNumber = "Unknown";
    private String revision = "Unknown";
    private String state = "Unknown";
    private String replacing = "Unknown";
    private String raidGroupID = "Unknown";
    private int bus = -1;
    private int enclosure = -1;
    private int slot = -1;
    private int size = -1;
    private CapFbi spaFbiData = null;
    private CapFbi spbFbiData = null;
    private int currentSpeed = -1;
    private int maximumSpeed = -1;
    private String driveType = "Unknown";
    private String tlaNumber = "Unknown";
    private String busSpeed = "Unknown";
    private String nativeCapacity = "Unknown";
    private String bps = "Unknown";
    private String rotationalSpeed = "Unknown";
    private String vendorProgram = "Unknown";
    private String manufactureModel = "Unknown";
    private String partNumber = "Unknown";
    private String zeromark = "Unknown";
    private int numberOfLuns = -1;
    
    private String _powerSavingQualified = "Unknown";
    private String _powerSavingCapable = "Unknown";
    private String _powerSavingState = "Unknown";
    

    /** 
     * Getter for property index.
     */

    public int getIndex()
    {
	if (index == -1) {
	    return diskIndex(bus, enclosure, slot);
	}

	return index;
    }

    /** 
     * Setter for property index.
     */

    public void setIndex(int index)
    {
	this.index = index;
    }

    /** 
     * Getter for property clariionPartNumber.
     */

    public String getClariionPartNumber()
    {
	return clariionPartNumber;
    }

    /** 
     * Setter for property clariionPartNumber.
     */

    public void setClariionPartNumber(String clariionPartNumber)
    {
	this.clariionPartNumber = clariionPartNumber;
    }

    /** 
     * Getter for property driveVendor.
     */

    public String getDriveVendor()
    {
	return driveVendor;
    }

    /** 
     * Setter for property driveVendor.
     */

    public void setDriveVendor(String driveVendor)
    {
	this.driveVendor = driveVendor;
    }

    /** 
     * Getter for property serialNumber.
     */

    public String getSerialNumber()
    {
	return serialNumber;
    }

    /** 
     * Setter for property serialNumber.
     */

    public void setSerialNumber(String serialNumber)
    {
	this.serialNumber = serialNumber;
    }

    /** 
     * Getter for property revision.
     */

    public String getRevision()
    {
	return revision;
    }

    /** 
     * Setter for property revision.
     */

    public void setRevision(String revision)
    {
	this.revision = revision;
    }

    /** 
     * Getter for property state.
     */

    public String getState()
    {
	return state;
    }

    /** 
     * Getter for property replacing.
     */

    public String getReplacing()
    {
	return replacing;
    }

    /** 
     * Setter for property replacing.
     */

    public void setReplacing(String replacing)
    {
	this.replacing = replacing;
    }
    
    /** 
     * Getter for property raidGroupID.
     */

    public String getRaidGroupID()
    {
	return raidGroupID;
    }

    /** 
     * Setter for property raidGroupID.
     */

    public void setRaidGroupID(String raidGroupID)
    {
	this.raidGroupID = raidGroupID;
    }

    /** 
     * Getter for property bus.
     */

    public int getBus()
    {
	return bus;
    }

    /** 
     * Setter for property bus.
     */

    public void setBus(int bus)
    {
	this.bus = bus;
    }

    /** 
     * Getter for property enclosure.
     */

    public int getEnclosure()
    {
	return enclosure;
    }

    /** 
     * Setter for property enclosure.
     */

    public void setEnclosure(int enclosure)
    {
	this.enclosure = enclosure;
    }

    /** 
     * Getter for property slot.
     */

    public int getSlot()
    {
	return slot;
    }

    /** 
     * Setter for property slot.
     */

    public void setSlot(int slot)
    {
	this.slot = slot;
    }

    /** 
     * Getter for property driveType.
     */

    public String getDriveType()
    {
	return driveType;
    }

    /** 
     * Setter for property driveType.
     */

    public void setDriveType(String driveType)
    {
	this.driveType = driveType;
    }

    /**
    * setter for property zeroMark
    * @param zeroMark the zero mark
    */
    public void setZeroMark(String zeroMark){
        this.zeromark = zeroMark;
    }
    
    /**
     * getter for property zeroMark 
     * @return zeroMark
     */
    public String getZeroMark(){
        return zeromark;
    }
    /** 
     * Setter for property currentSpeed.
     */

    public void setCurrentSpeed(int currentSpeed)
    {
	this.currentSpeed = currentSpeed;
    }

    /** 
     * Getter for property currentSpeed.
     */

    public int getCurrentSpeed()
    {
	return currentSpeed;
    }

    /** 
     * Setter for property maximumSpeed.
     */

    public void setMaximumSpeed(int maximumSpeed)
    {
	this.maximumSpeed = maximumSpeed;
    }

    /** 
     * Getter for property maximumSpeed.
     */

    public int getMaximumSpeed()
    {
	return maximumSpeed;
    }

    /** 
     * Getter for property size.
     */

    public int getSize()
    {
	return size;
    }

    /** 
     * Setter for property size.
     */

    public void setSize(int size)
    {
	this.size = size;
    }

    /** 
     * Getter for property spaFbiData.
     */

    public CapFbi getSpaFbiData()
    {
	if (spaFbiData == null)
	    spaFbiData = new CapFbi('a');
	return spaFbiData;
    }

    /** 
     * Setter for property spaFbiData.
     */

    public void setSpaFbiData(CapFbi spaFbiData)
    {
	this.spaFbiData = spaFbiData;
    }

    /** 
     * Getter for property spbFbiData.
     */

    public CapFbi getSpbFbiData()
    {
	if (spbFbiData == null)
	    spbFbiData = new CapFbi('b');
	return spbFbiData;
    }

    /** 
     * Setter for property spbFbiData.
     */

    public void setSpbFbiData(CapFbi spbFbiData)
    {
	this.spbFbiData = spbFbiData;
    }

    /** 
     * Getter for property tlaNumber.
     */

    public String getTLAPartNumber()
    {
	return tlaNumber;
    }

    /** 
     * Setter for property tlaNumber.
     */

    public void setTLAPartNumber(String tlaNumber)
    {
	this.tlaNumber = tlaNumber;
    }

    /** 
     * Setter for property state.
     */

    public void setState(String state)
    {	
	// A differing state is appended to an already known one
	if (!this.state.equals("Unknown") && 
	    !this.state.equals(state)) {
	    this.state += ("," + state);
	} else {
	    this.state = state;
	}
	    
    }

    public boolean isHotSpare() 
    {
	return (getState().equals(HOTSTATUS1) 			// Hot 
			|| getState().equals(HOTSTATUS2) 		// Hot Spare
			|| getState().equals(HOTSTATUS3)); 		// Hot Spare Ready
    }
    
    public boolean hotSpareInUse()
    {
    	if (!getReplacing().equalsIgnoreCase("UNSET") && 
        	!getReplacing().equalsIgnoreCase("Unknown") &&
        	!getReplacing().equalsIgnoreCase("Inactive") &&
        	!getState().toLowerCase().startsWith("copying to hot spare") && getReplacing().length() != 0){
			return true;
        }
    	
    	return false;
    }


    /** 
     * Setter for property busSpeed.
     */

    public void setBusSpeed(String busSpeed)
    {
	this.busSpeed = busSpeed;
    }

    /** 
     * Getter for property busSpeed.
     */

    public String getBusSpeed()
    {
	return busSpeed;
    }

    /** 
     * Setter for property nativeCapacity.
     */

    public void setNativeCapacity(String nativeCapacity)
    {
	this.nativeCapacity = nativeCapacity;
    }

    /** 
     * Getter for property nativeCapacity.
     */

    public String getNativeCapacity()
    {
	return nativeCapacity;
    }

    /** 
     * Setter for property bps.
     */

    public void setBPS(String bps)
    {
	this.bps = bps;
    }

    /** 
     * Getter for property bps.
     */
    public String getBPS()
    {
	return bps;
    }

    /** 
     * Setter for property rotationalSpeed.
     */

    public void setRotationalSpeed(String rotationalSpeed)
    {
	this.rotationalSpeed = rotationalSpeed;
    }

    /** 
     * Getter for property rotationalSpeed.
     */

    public String getRotationalSpeed()
    {
	return rotationalSpeed;
    }

    /** 
     * Setter for property vendorProgram.
     */

    public void setVendorProgram(String vendorProgram)
    {
	this.vendorProgram = vendorProgram;
    }

    /** 
     * Getter for property vendorProgram.
     */

    public String getVendorProgram()
    {
	return vendorProgram;
    }

    /** 
     * Setter for property manufactureModel.
     */

    public void setManufactureModel(String manufactureModel)
    {
	this.manufactureModel = manufactureModel;
    }

    /** 
     * Getter for property manufactureModel.
     */

    public String getManufactureModel()
    {
	return manufactureModel;
    }

    /** 
     * Setter for property partNumber.
     */

    public void setPartNumber(String partNumber)
    {
	this.partNumber = partNumber;
    }

    /** 
     * Getter for property partNumber.
     */

    public String getPartNumber()
    {
	return partNumber;
    }
    
    /** 
     * Setter for property numberOfLuns.
     */

    public void setNumberOfLuns(int numberOfLuns)
    {
    	this.numberOfLuns = numberOfLuns;
    }

    /** 
     * Getter for property numberOfLuns.
     */

    public int getNumberOfLuns()
    {
	return numberOfLuns;
    }

    /**
    * getter for property powerSavingQualified
    * @return powerSavingQualified
    */
    
    public String getPowerSavingQualified()
    {
        return _powerSavingQualified;
    }
    
    /**
    * setter for property powerSavingQualified
    * @param powerSavingQualified the power saving qualified value
    */
    public void setPowerSavingQualified(String powerSavingQualified)
    {
        _powerSavingQualified = powerSavingQualified;
    }
    
    /**
    * setter for property powerSavingCapable 
    * @param powerSavingCapable the power saving capable value
    */
    public void setPowerSavingCapable(String powerSavingCapable)
    {
        _powerSavingCapable = powerSavingCapable;
    }
    
    /**
    * getter for property powerSavingCapable
    * @return powerSavingCapable
    */
    
    public String getPowerSavingCapable()
    {
        return _powerSavingCapable;
    }
    
    
    /**
    * setter for property powerSavingState
    * @param powerSavingState the power saving state
    */
    
    public void setPowerSavingState(String powerSavingState)
    {
        _powerSavingState = powerSavingState;
    }
    
    /**
    * getter for property powerSavingState
    * @return powerSavingState
    */
    
    public String getPowerSavingState()
    {
        return _powerSavingState;
    }
    
        /** 
     * Bus, enclosure and slot values to one-dimensional index value
     * (15 slots per enclosure, 120 slots per bus).
     */

    static public int diskIndex(int bus, int enclosure, int slot)
    {
	    int index = bus * 120 +
	             enclosure * 15 +
	             slot;
	    return index;
    }

    /** 
     * Mapping back
     */
    static public int diskBusFromIndex(int index)
    {
	return index/120;
    }

    static public int diskEnclosureFromIndex(int index)
    {
	return (index%120)
	    /15;
    }

    static public int diskSlotFromIndex(int index)
    {
	return index % 15;
    }

    private static final Pattern bed_pat = Pattern.compile("\\ABus(\\w) Enc(\\w) Dsk(\\w)\\Z");

    /**
     * Compute the unique disk index for a disk based on the text bus, enclosure and disk
     * values found on the SPA bed
     * @param bed the string of the form "Bus0 Enc0 Dsk4"
     * @return an integer representing the bus, enclosure and disk number, or -1
     */
    static public int diskIndexFromBed(String bed)
    {
	Matcher m = bed_pat.matcher(bed);
	if (m.matches()) {
	    try {
		int bus = Integer.parseInt(m.group(1), 16);
		int enc = Integer.parseInt(m.group(2), 16);
		int dsk = Integer.parseInt(m.group(3), 16);
		return diskIndex(bus, enc, dsk);
	    } catch (NumberFormatException ex) {
		// Parsing error - return a default value
		return -1;
	    }
	}

	// Parsing error - return a default value
	return -1;
    }
    
    /** 
     * Return an xml parse description for a Disk object.
     */
    static public XmlField getDiskField() 
    {
	XmlField diskField = new XmlField("Disk") {
		// constructor and mutator methods
		public Object allocate(Object parent) {
		    CapDisk aDisk = new CapDisk();
		    // Pass along the bus and enclosure values
		    CapDiskXmlParseHelper helper = (CapDiskXmlParseHelper)parent;
		    aDisk.setBus(helper.getBus());
		    aDisk.setEnclosure(helper.getEnclosure());
		    return aDisk;
		}
		public void store(Object parent, String value){
		    // Null
		}
		public void endElement(Object parent,
				       Object obj)
		{
		// End of Disk description: store it in the Disks vector
		// with an index of the Bus+Enclosure+Disk position
		    CapDiskXmlParseHelper helper = (CapDiskXmlParseHelper)parent;
		    Vector<CapDisk> disks = helper.getDisks();
		    CapDisk disk = (CapDisk)obj;
		    int index = disk.getIndex();
		    if (index < 0) {
			// No usable position for this disk
			return;
		    }
		    if (disks.size() <= index+1) {
			disks.setSize(index+1);
		    }
		    disks.set(index, disk);
		}
	    };

	// Disk xml information
	   diskField.addSubField(new XmlField("Id") {
		// constructor and mutator methods
		public Object allocate(Object parent) { return null; }
		public void store(Object parent, String value){
		    ((CapDisk)parent).setIndex(Integer.parseInt(value));
		}
	    });
	   diskField.addSubField(new XmlField("DriveVendor") {
		// constructor and mutator methods
		public Object allocate(Object parent) { return null; }
		public void store(Object parent, String value){
		    ((CapDisk)parent).setDriveVendor(value);
		}
	    });
	   diskField.addSubField(new XmlField("Revision") {
		// constructor and mutator methods
		public Object allocate(Object parent) { return null; }
		public void store(Object parent, String value){
		    ((CapDisk)parent).setRevision(value);
		}
	    });
	   diskField.addSubField(new XmlField("ClariionPartNumber") {
		// constructor and mutator methods
		public Object allocate(Object parent) { return null; }
		public void store(Object parent, String value){
		    ((CapDisk)parent).setClariionPartNumber(value);
		}
	    });
	   diskField.addSubField(new XmlField("TLAPartNumber") {
		// constructor and mutator methods
		public Object allocate(Object parent) { return null; }
		public void store(Object parent, String value){
		    ((CapDisk)parent).setTLAPartNumber(value);
		}
	    });
	   diskField.addSubField(new XmlField("SerialNumber") {
		// constructor and mutator methods
		public Object allocate(Object parent) { return null; }
		public void store(Object parent, String value){
		    ((CapDisk)parent).setSerialNumber(value);
		}
	    });
	   diskField.addSubField(new XmlField("State") {
		// constructor and mutator methods
		public Object allocate(Object parent) { return null; }
		public void store(Object parent, String value){
		    ((CapDisk)parent).setState(value);
		}
	    });
	   diskField.addSubField(new XmlField("Replacing") {
		// constructor and mutator methods
		public Object allocate(Object parent) { return null; }
		public void store(Object parent, String value){
		    ((CapDisk)parent).setReplacing(value);
		}
	    });
	   diskField.addSubField(new XmlField("RaidGroupID") {
		// constructor and mutator methods
		public Object allocate(Object parent) { return null; }
		public void store(Object parent, String value){
		    ((CapDisk)parent).setRaidGroupID(value);
		}
	    });
	   diskField.addSubField(new XmlField("Bus") {
		// constructor and mutator methods
		public Object allocate(Object parent) { return null; }
		public void store(Object parent, String value){
		    ((CapDisk)parent).setBus(Integer.parseInt(value));
		}
	    });
	   diskField.addSubField(new XmlField("Enclosure") {
		// constructor and mutator methods
		public Object allocate(Object parent) { return null; }
		public void store(Object parent, String value){
		    ((CapDisk)parent).setEnclosure(Integer.parseInt(value));
		}
	    });
	   diskField.addSubField(new XmlField("Slot") {
		// constructor and mutator methods
		public Object allocate(Object parent) { return null; }
		public void store(Object parent, String value){
		    ((CapDisk)parent).setSlot(Integer.parseInt(value));
		}
	    });
	   diskField.addSubField(new XmlField("Size") {
		// constructor and mutator methods
		public Object allocate(Object parent) { return null; }
		public void store(Object parent, String value){
		    ((CapDisk)parent).setSize(Integer.parseInt(value));
		}
	    });
	   diskField.addSubField(new XmlField("CurrentSpeed") {
		// constructor and mutator methods
		public Object allocate(Object parent) { return null; }
		public void store(Object parent, String value){
		    ((CapDisk)parent).setCurrentSpeed(Integer.parseInt(value));
		}
	    });
	   diskField.addSubField(new XmlField("MaximumSpeed") {
		// constructor and mutator methods
		public Object allocate(Object parent) { return null; }
		public void store(Object parent, String value){
		    ((CapDisk)parent).setMaximumSpeed(Integer.parseInt(value));
		}
	    });
	   diskField.addSubField(new XmlField("DriveType") {
		// constructor and mutator methods
		public Object allocate(Object parent) { return null; }
		public void store(Object parent, String value){
		    ((CapDisk)parent).setDriveType(value);
		}
	    });
	   diskField.addSubField(new XmlField("BusSpeed") {
		// constructor and mutator methods
		public Object allocate(Object parent) { return null; }
		public void store(Object parent, String value){
		    ((CapDisk)parent).setBusSpeed(value);
		}
	    });
	   diskField.addSubField(new XmlField("NativeCapacity") {
		// constructor and mutator methods
		public Object allocate(Object parent) { return null; }
		public void store(Object parent, String value){
		    ((CapDisk)parent).setNativeCapacity(value);
		}
	    });
	   diskField.addSubField(new XmlField("BPS") {
		// constructor and mutator methods
		public Object allocate(Object parent) { return null; }
		public void store(Object parent, String value){
		    ((CapDisk)parent).setBPS(value);
		}
	    });
	   diskField.addSubField(new XmlField("RotationalSpeed") {
		// constructor and mutator methods
		public Object allocate(Object parent) { return null; }
		public void store(Object parent, String value){
		    ((CapDisk)parent).setRotationalSpeed(value);
		}
	    });
	   diskField.addSubField(new XmlField("VendorProgram") {
		// constructor and mutator methods
		public Object allocate(Object parent) { return null; }
		public void store(Object parent, String value){
		    ((CapDisk)parent).setVendorProgram(value);
		}
	    });
	   diskField.addSubField(new XmlField("ManufactureModel") {
		// constructor and mutator methods
		public Object allocate(Object parent) { return null; }
		public void store(Object parent, String value){
		    ((CapDisk)parent).setManufactureModel(value);
		}
	    });
	   diskField.addSubField(new XmlField("PartNumber") {
		// constructor and mutator methods
		public Object allocate(Object parent) { return null; }
		public void store(Object parent, String value){
		    ((CapDisk)parent).setPartNumber(value);
		}
	    });
	   diskField.addSubField(new XmlField("ZeroMark") {
          // constructor and mutator methods
          public Object allocate(Object parent) { return null; }
          public void store(Object parent, String value){
              ((CapDisk)parent).setZeroMark(value);
          }
      });

	   diskField.addSubField(new XmlField(POWER_SAVING_QUALIFIED) {
           // constructor and mutator methods
           public Object allocate(Object parent) { return null; }
           public void store(Object parent, String value){
               ((CapDisk)parent).setPowerSavingQualified(value);
           }
       });

	   diskField.addSubField(new XmlField(POWER_SAVING_CAPABLE) 
	   {
           // constructor and mutator methods
           public Object allocate(Object parent) { return null; }
           public void store(Object parent, String value)
        	   {
        	   	((CapDisk)parent).setPowerSavingCapable(value);
        	   }
       });
	   
	   
	   diskField.addSubField(new XmlField(POWER_SAVING_STATE) {
		   // constructor and mutator methods
		   public Object allocate(Object parent) { return null; }
		   public void store(Object parent, String value){
			   ((CapDisk)parent).setPowerSavingState(value);
		   }
	   });
	   
	   // Add description of the two fbi sub-fields as well
	   diskField.addSubField(CapFbi.getFbiField());
	   return diskField;
    }
}
