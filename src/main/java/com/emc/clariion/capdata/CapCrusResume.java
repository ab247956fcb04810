/*
 * Maps each "CrusResume" XML element onto a CapCrusResume record of component names, part and
 * serial numbers, vendor, manufacturing and program text. getCrusResumeField returns a field whose
 * allocate creates a fresh record per element. Its seventeen leaf sub-fields copy element text
 * straight into the matching setters, and its endElement appends the finished record to the
 * parent's Vector. CapCrus.getCrusField registers this field under the Crus element, next to the
 * Cru field. Cast failures in store and endElement are logged through Logger.report, and the
 * affected value or record is skipped instead of aborting the method.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.XmlField;

import java.util.Vector;

public class CapCrusResume {
	
	/**
	 * All fields start as "Unknown", so a record whose element lacks some children still reports
	 * "Unknown" for those rather than null.
	 */
	private String name = "Unknown";
	private String majorCompName = "Unknown";
	private String subCompName = "Unknown";
	private String EMCPartNum = "Unknown";
	private String EMCArtworkRev = "Unknown";
	private String EMCAssRev = "Unknown";
	private String EMCSerialNum = "Unknown";
	private String VendorPartNum = "Unknown";
	private String VendorAssNum = "Unknown";
	private String VendorSerialNum = "Unknown";
	private String VendorName = "Unknown";
	private String LocOfManufacture = "Unknown";
	/**
	 * Year, month and day of manufacture are kept as raw text; nothing here parses or range-checks
	 * them, so a malformed date passes through unchanged.
	 */
	private String YearOfManufacture = "Unknown";
	private String MonthOfManufacture = "Unknown";
	private String DayOfManufacture = "Unknown";
	private String AssemblyName = "Unknown";
	private String ProgName = "Unknown";
	private String ProgRev = "Unknown";
	
	/**
	 * Getters return the stored text as is, which is "Unknown" when no matching element was
	 * stored.
	 */
	public String getMajorCompName() {
		return majorCompName;
	}
	public String getSubCompName() {
		return subCompName;
	}
	public String getEMCPartNum() {
		return EMCPartNum;
	}
	public String getEMCArtworkRev() {
		return EMCArtworkRev;
	}
	public String getEMCAssRev() {
		return EMCAssRev;
	}
	public String getEMCSerialNum() {
		return EMCSerialNum;
	}
	public String getVendorPartNum() {
		return VendorPartNum;
	}
	public String getVendorAssNum() {
		return VendorAssNum;
	}
	public String getVendorSerialNum() {
		return VendorSerialNum;
	}
	public String getVendorName() {
		return VendorName;
	}
	public String getLocOfManufacture() {
		return LocOfManufacture;
	}
	public String getYearOfManufacture() {
		return YearOfManufacture;
	}
	public String getMonthOfManufacture() {
		return MonthOfManufacture;
	}
	public String getDayOfManufacture() {
		return DayOfManufacture;
	}
	public String getAssemblyName() {
		return AssemblyName;
	}
	public String getProgName() {
		return ProgName;
	}
	public String getProgRev() {
		return ProgRev;
	}
	
	/**
	 * Unlike most CapCrus setters, these assign directly without CapFieldSetter: a later element
	 * overwrites an earlier value, and a null argument replaces the "Unknown" default with null.
	 */
	public void setMajorCompName(String majorCompName) {
		this.majorCompName = majorCompName;
	}
	public void setSubCompName(String subCompName) {
		this.subCompName = subCompName;
	}
	public void setEMCPartNum(String emcPartNum) {
		this.EMCPartNum = emcPartNum;
	}
	public void setEMCArtworkRev(String emcArtworkRev) {
		this.EMCArtworkRev = emcArtworkRev;
	}
	public void setEMCAssRev(String emcAssRev) {
		this.EMCAssRev = emcAssRev;
	}
	public void setEMCSerialNum(String emcSerialNum) {
		this.EMCSerialNum = emcSerialNum;
	}
	public void setVendorPartNum(String vendorPartNum) {
		this.VendorPartNum = vendorPartNum;
	}
	public void setVendorAssNum(String vendorAssNum) {
		this.VendorAssNum = vendorAssNum;
	}
	public void setVendorSerialNum(String vendorSerialNum) {
		this.VendorSerialNum = vendorSerialNum;
	}
	public void setVendorName(String vendorName) {
		this.VendorName = vendorName;
	}
	public void setLocOfManufacture(String locOfManufacture) {
		this.LocOfManufacture = locOfManufacture;
	}
	public void setYearOfManufacture(String yearOfManufacture) {
		this.YearOfManufacture = yearOfManufacture;
	}
	public void setMonthOfManufacture(String monthOfManufacture) {
		this.MonthOfManufacture = monthOfManufacture;
	}
	public void setDayOfManufacture(String dayOfManufacture) {
		this.DayOfManufacture = dayOfManufacture;
	}
	public void setAssemblyName(String assemblyName) {
		this.AssemblyName = assemblyName;
	}
	public void setProgName(String progName) {
		this.ProgName = progName;
	}
	public void setProgRev(String progRev) {
		this.ProgRev = progRev;
	}
	
	/**
	 * Builds the CrusResume field tree; the local is named cruField but describes CrusResume
	 * elements. Each call returns a new, independent tree.
	 */
	public static XmlField getCrusResumeField() {
		XmlField cruField = new XmlField("CrusResume") {

            @Override
			public Object allocate(Object parent) {
				// One new record per CrusResume element keeps values from separate elements apart;
				// the store methods of the sub-fields below expect this object as their parent.
				return new CapCrusResume();
			}
            
            @Override
            public void store (Object parent, String value) 
            {
            	// This really shouldn't happen since CrusResume attribute never stores a value, but...
            }

            @Override
			public void endElement(Object parent, Object obj) {
            	// Add the finished CrusResume object to the parent's list.
                try {
                	// Because of erasure, only the Vector type is checked at runtime. A parent
                	// that is not a Vector, or an obj that is not a CapCrusResume, throws
                	// ClassCastException, which is logged; the record is lost and the method
                	// returns normally.
                	@SuppressWarnings("unchecked")
					Vector<CapCrusResume> crusResume = (Vector<CapCrusResume>) parent;
					CapCrusResume aCru = (CapCrusResume)obj;
					crusResume.add(aCru);
				} catch (ClassCastException e) {
					Logger.report(e);
				}
			}
		};
				
		// Leaf fields return null from allocate since they hold text only; store casts the parent
		// to CapCrusResume and forwards the text, logging and skipping the value if the parent has
		// another type.
		cruField.addSubField(new XmlField("MajorCompName") {
			public Object allocate (Object parent)
			{
				return null;
			}
			public void store (Object parent, String value) {
				
				try {
					CapCrusResume aCruResume = (CapCrusResume)parent;
					aCruResume.setMajorCompName(value);
				} catch (ClassCastException ex) {
					Logger.report(ex);
				}
			}
		});
		
		cruField.addSubField(new XmlField("SubCompName") {
			public Object allocate (Object parent)
			{
				return null;
			}
			public void store (Object parent, String value) {
				
				try {
					CapCrusResume aCruResume = (CapCrusResume)parent;
					aCruResume.setSubCompName(value);
				} catch (ClassCastException ex) {
					Logger.report(ex);
				}
			}
		});
		
		// Each element name here matches its setter name exactly, e.g. an EMCPartNum element feeds
		// setEMCPartNum, so renaming one side means renaming the other.
		cruField.addSubField(new XmlField("EMCPartNum") {
			public Object allocate (Object parent)
			{
				return null;
			}
			public void store (Object parent, String value) {
				
				try {
					CapCrusResume aCruResume = (CapCrusResume)parent;
					aCruResume.setEMCPartNum(value);
				} catch (ClassCastException ex) {
					Logger.report(ex);
				}
			}
		});
		
		cruField.addSubField(new XmlField("EMCArtworkRev") {
			public Object allocate (Object parent)
			{
				return null;
			}
			public void store (Object parent, String value) {
				
				try {
					CapCrusResume aCruResume = (CapCrusResume)parent;
					aCruResume.setEMCArtworkRev(value);
				} catch (ClassCastException ex) {
					Logger.report(ex);
				}
			}
		});

		cruField.addSubField(new XmlField("EMCAssRev") {
			public Object allocate (Object parent)
			{
				return null;
			}
			public void store (Object parent, String value) {
				
				try {
					CapCrusResume aCruResume = (CapCrusResume)parent;
					aCruResume.setEMCAssRev(value);
				} catch (ClassCastException ex) {
					Logger.report(ex);
				}
			}
		});
		
		cruField.addSubField(new XmlField("EMCSerialNum") {
			public Object allocate (Object parent)
			{
				return null;
			}
			public void store (Object parent, String value) {
				
				try {
					CapCrusResume aCruResume = (CapCrusResume)parent;
					aCruResume.setEMCSerialNum(value);
				} catch (ClassCastException ex) {
					Logger.report(ex);
				}
			}
		});
		
		// The vendor part, assembly and serial numbers are stored independently of the EMC ones
		// above; neither set is derived from or checked against the other.
		cruField.addSubField(new XmlField("VendorPartNum") {
			public Object allocate (Object parent)
			{
				return null;
			}
			public void store (Object parent, String value) {
				
				try {
					CapCrusResume aCruResume = (CapCrusResume)parent;
					aCruResume.setVendorPartNum(value);
				} catch (ClassCastException ex) {
					Logger.report(ex);
				}
			}
		});
		
		cruField.addSubField(new XmlField("VendorAssNum") {
			public Object allocate (Object parent)
			{
				return null;
			}
			public void store (Object parent, String value) {
				
				try {
					CapCrusResume aCruResume = (CapCrusResume)parent;
					aCruResume.setVendorAssNum(value);
				} catch (ClassCastException ex) {
					Logger.report(ex);
				}
			}
		});
		
		cruField.addSubField(new XmlField("VendorSerialNum") {
			public Object allocate (Object parent)
			{
				return null;
			}
			public void store (Object parent, String value) {
				
				try {
					CapCrusResume aCruResume = (CapCrusResume)parent;
					aCruResume.setVendorSerialNum(value);
				} catch (ClassCastException ex) {
					Logger.report(ex);
				}
			}
		});
		
		cruField.addSubField(new XmlField("VendorName") {
			public Object allocate (Object parent)
			{
				return null;
			}
			public void store (Object parent, String value) {
				
				try {
					CapCrusResume aCruResume = (CapCrusResume)parent;
					aCruResume.setVendorName(value);
				} catch (ClassCastException ex) {
					Logger.report(ex);
				}
			}
		});
		
		cruField.addSubField(new XmlField("LocOfManufacture") {
			public Object allocate (Object parent)
			{
				return null;
			}
			public void store (Object parent, String value) {
				
				try {
					CapCrusResume aCruResume = (CapCrusResume)parent;
					aCruResume.setLocOfManufacture(value);
				} catch (ClassCastException ex) {
					Logger.report(ex);
				}
			}
		});
		
		// Year, month and day arrive as three separate elements, so a record can end up with some
		// date parts set and the others still "Unknown".
		cruField.addSubField(new XmlField("YearOfManufacture") {
			public Object allocate (Object parent)
			{
				return null;
			}
			public void store (Object parent, String value) {
				
				try {
					CapCrusResume aCruResume = (CapCrusResume)parent;
					aCruResume.setYearOfManufacture(value);
				} catch (ClassCastException ex) {
					Logger.report(ex);
				}
			}
		});
		
		cruField.addSubField(new XmlField("MonthOfManufacture") {
			public Object allocate (Object parent)
			{
				return null;
			}
			public void store (Object parent, String value) {
				
				try {
					CapCrusResume aCruResume = (CapCrusResume)parent;
					aCruResume.setMonthOfManufacture(value);
				} catch (ClassCastException ex) {
					Logger.report(ex);
				}
			}
		});
		
		cruField.addSubField(new XmlField("DayOfManufacture") {
			public Object allocate (Object parent)
			{
				return null;
			}
			public void store (Object parent, String value) {
				
				try {
					CapCrusResume aCruResume = (CapCrusResume)parent;
					aCruResume.setDayOfManufacture(value);
				} catch (ClassCastException ex) {
					Logger.report(ex);
				}
			}
		});
		
		cruField.addSubField(new XmlField("AssemblyName") {
			public Object allocate (Object parent)
			{
				return null;
			}
			public void store (Object parent, String value) {
				
				try {
					CapCrusResume aCruResume = (CapCrusResume)parent;
					aCruResume.setAssemblyName(value);
				} catch (ClassCastException ex) {
					Logger.report(ex);
				}
			}
		});
		
		// ProgName and ProgRev are separate values; nothing ties a revision to its name beyond
		// both living in the same record.
		cruField.addSubField(new XmlField("ProgName") {
			public Object allocate (Object parent)
			{
				return null;
			}
			public void store (Object parent, String value) {
				
				try {
					CapCrusResume aCruResume = (CapCrusResume)parent;
					aCruResume.setProgName(value);
				} catch (ClassCastException ex) {
					Logger.report(ex);
				}
			}
		});
		
		cruField.addSubField(new XmlField("ProgRev") {
			public Object allocate (Object parent)
			{
				return null;
			}
			public void store (Object parent, String value) {
				
				try {
					CapCrusResume aCruResume = (CapCrusResume)parent;
					aCruResume.setProgRev(value);
				} catch (ClassCastException ex) {
					Logger.report(ex);
				}
			}
		});
		
		// CapCrus.getCrusField adds the returned field under Crus.
		return cruField;
		
	}
}
