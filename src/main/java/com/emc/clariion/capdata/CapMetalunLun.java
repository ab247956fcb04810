/*
 * Holds one member LUN of a metaLUN component: its number, name, WWN, RAID type and RAID group.
 * Values come by position through setValue or by element name through the MetalunLun XML field.
 * updateLunMap registers the LUN under its number so a metaLUN collection can test membership.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.XmlField;

import java.util.HashMap;

public class CapMetalunLun {
	/**
	 * Stays -1 until set; setNumber parses text and throws NumberFormatException on non-numeric
	 * input.
	 */
	private int number = -1;
	private String name = "Unknown";
	private String wwn = "Unknown";
	private String raidType = "Unknown";
	private String raidGroup = "Unknown";

	public int getNumber() {
		return number;
	}
	public void setNumber(String value) {
		number = Integer.parseInt(value);
	}
	public String getName() {
		return name;
	}
	public void setName(String value) {
		name = value;
	}
	public String getWwn() {
		return wwn;
	}
	public void setWwn(String value) {
		wwn = value;
	}
	public String getRaidType() {
		return raidType;
	}
	public String getRaidGroup() {
		return raidGroup;
	}
	public void setRaidType(String value) {
		raidType = value;
	}
	public void setRaidGroup(String value) {
		raidGroup = value;
	}
	
	/**
	 * Positions 0 to 3 map to number, name, WWN and RAID type, e.g. setValue(0, "12") sets number
	 * 12. RAID group has no position and is set only through setRaidGroup, as the XML RaidGroup
	 * field does.
	 */
	public void setValue(int index, String value) {
		if (index >= 0) {
			switch (index) {
				case 0:
					setNumber(value);
					break;
				case 1:
					setName(value);
					break;
				case 2:
					setWwn(value);
					break;
				case 3:
					setRaidType(value);
					break;
				default:
					Logger.report("Unmatched index in CapMetalunLun");
					break;
				}
		}
		else {
			Logger.report("Trying to assign unmatched index in CapMetalunLun");
		}
	}
	/**
	 * Stores this LUN under its number, replacing any earlier LUN with the same number. A LUN
	 * whose number was never set is stored under -1.
	 */
	public void updateLunMap(HashMap<Integer, CapMetalunLun> lunMap, CapMetaLun ml, CapMetaLunComponent component) {
		lunMap.put(new Integer(number), this);
	}
	public static XmlField getXmlField() {
		XmlField field = new XmlField("MetalunLun") {

			// Adds the new LUN only when the parent is a CapMetaLunComponent. Under any other
			// parent it is returned without being attached anywhere.
			public Object allocate(Object parent) {
				CapMetalunLun lun = new CapMetalunLun();
				if (parent instanceof CapMetaLunComponent)
				    ((CapMetaLunComponent) parent).addLun(lun);
				return lun;
			}

			public void store(Object parent, String value) {
				// nothing to do
			}

		};

		field.addSubField(new XmlField("Number") {

			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapMetalunLun) parent).setNumber(value);
			}

		});
		
		field.addSubField(new XmlField("Name") {

			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapMetalunLun) parent).setName(value);
			}

		});
		
		field.addSubField(new XmlField("Wwn") {

			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapMetalunLun) parent).setWwn(value);
			}

		});
		
		field.addSubField(new XmlField("RaidType") {

			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapMetalunLun) parent).setRaidType(value);
			}

		});

		field.addSubField(new XmlField("RaidGroup") {

			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapMetalunLun) parent).setRaidGroup(value);
			}

		});

		return field;
	}
	
}
