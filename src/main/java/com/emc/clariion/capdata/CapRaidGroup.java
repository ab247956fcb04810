/*
 * Describes one RAID group and builds the XML handlers that load every RAID group into the Cap's
 * list. For each RaidGroup element, the handler allocates an IndexXmlObject holding a fresh
 * CapRaidGroup plus its index. Child handlers fill that entry, and when the element ends the entry
 * is placed in the parent vector at the parsed index. The Disks child writes straight into the
 * entry's disk list, turning each flat disk number into bus, enclosure and slot.
 * getRaidGroupsField wraps all of this under RaidGroups and resolves the target list from the Cap,
 * climbing one level when the element sits under an SP.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.XmlField;

import java.util.Vector;

public class CapRaidGroup
{
	public static final String POWER_SAVING_ELIGIBLE = "PowerSavingEligible";
	public static final String POWER_SAVING_IN_STANDBY_MODE = "PowerSavingInStandbyMode";
	public static final String POWER_SAVING_IDLETIME = "PowerSavingIdleTime";
	public static final String POWER_SAVING_LATENCY_TOLERANCE = "PowerSavingLatencyTolerance";
	/**
	 * The text fields are set through CapFieldSetter.setField, which receives both the current and
	 * the incoming value, so what ends up stored depends on that helper rather than on plain
	 * assignment.
	 */
	private String type = "Unknown";
	private String capacityB = "Unknown";
	private String freeB = "Unknown";
	private String freeContiguous = "Unknown";
	private String luns = "Unknown";
	/**
	 * Holds disk indexes as produced by CapDisk.diskIndex.
	 */
	private Vector<Integer> disksList = new Vector<Integer>();

	private String _powerSavingSupported = "Unknown";
	private String _powerSavingInStandbyMode = "Unknown";
	/**
	 * Stays -1 until a parseable integer is read for the idle time or the latency tolerance.
	 */
	private int _powerSavingIdleTime = -1;
	private int _powerSavingLatencyTolerance = -1;

	public String getType()
	{
		return type;
	}

	public void setType(String s)
	{
		type = CapFieldSetter.setField(type, s);
	}

	public String getCapacityB()
	{
		return capacityB;
	}

	public void setCapacityB(String s)
	{
		capacityB = CapFieldSetter.setField(capacityB, s);
	}

	public String getFreeB()
	{
		return freeB;
	}

	public void setFreeB(String s)
	{
		freeB = CapFieldSetter.setField(freeB, s);
	}

	public String getFreeContiguous()
	{
		return freeContiguous;
	}

	public void setFreeContiguous(String s)
	{
		freeContiguous = CapFieldSetter.setField(freeContiguous, s);
	}

	public String getLuns()
	{
		return luns;
	}

	public void setLuns(String l)
	{
		luns = CapFieldSetter.setField(luns, l);
	}

	public Vector<Integer> getDiskslist()
	{
		return disksList;
	}

	public void addDisk(Integer d)
	{
		// contains compares Integer values, so a disk number already present is not added twice;
		// the order of first addition is kept.
		if (!disksList.contains(d)) disksList.add(d);
	}

	public void setPowerSavingSupported(String value) {
		_powerSavingSupported = value; 
	}
	
	public String getPowerSavingSupported() {
		return _powerSavingSupported;
	}
	
	public void setPowerSavingInStandbyMode(String value) {
		_powerSavingInStandbyMode = value;
	}
	
	public String getPowerSavingInStandbyMode() {
		return _powerSavingInStandbyMode;
	}
	
	public void setPowerSavingIdleTime(int value) {
		_powerSavingIdleTime = value;
	}
	
	public int getPowerSavingIdleTime() {
		return _powerSavingIdleTime;
	}
	
	public void setPowerSavingLatencyTolerance(int value) {
		_powerSavingLatencyTolerance = value;
	}
	
	public int getPowerSavingLatencyTolerance() {
		return _powerSavingLatencyTolerance;
	}
	
	public static XmlField getRaidGroupField()
	{
		// return "<RaidGroup>" information
		XmlField raidGroupField = new XmlField("RaidGroup")
		{

			public Object allocate(Object parent)
			{
				// Keeping the entry together with its index lets the children fill the entry
				// before its position is used; the entry is placed only at element end.
				IndexXmlObject rgObject = new IndexXmlObject();
				return rgObject;
			}

			public void store(Object parent, String value)
			{
			}

			public void endElement(Object parent, Object element)
			{
				Vector v = (Vector) parent;
				IndexXmlObject rg = (IndexXmlObject) element;
				// Grows the vector to exactly index + 1, padding with nulls. Example: size 3 and
				// index 5 gives size 6, with slots 3 and 4 null and the entry at 5. If no Index
				// child is seen, index stays 0 and the entry overwrites slot 0.
				if (v.size() < rg.index + 1)
				{
					v.setSize(rg.index + 1);
				}
				v.set(rg.index, rg.entry);
			}
		};

		// return "<Index>" information
		raidGroupField.addSubField(new XmlField("Index")
		{

			public Object allocate(Object parent)
			{

				return null;
			}

			public void store(Object parent, String value)
			{
				IndexXmlObject rg = (IndexXmlObject) parent;
				// Non-numeric Index text throws NumberFormatException, which is not caught here.
				rg.index = Integer.parseInt(value);
			}
		});

		// return "<Type>" information
		raidGroupField.addSubField(new XmlField("Type")
		{

			public Object allocate(Object parent)
			{

				return null;
			}

			public void store(Object parent, String value)
			{
				IndexXmlObject rg = (IndexXmlObject) parent;
				rg.entry.setType(value);
			}
		});

		// return "<BlockCapacity>" information
		raidGroupField.addSubField(new XmlField("BlockCapacity")
		{

			public Object allocate(Object parent)
			{

				return null;
			}

			public void store(Object parent, String value)
			{
				IndexXmlObject rg = (IndexXmlObject) parent;
				rg.entry.setCapacityB(value);
			}
		});

		// return "<FreeBlocks>" information
		raidGroupField.addSubField(new XmlField("FreeBlocks")
		{

			public Object allocate(Object parent)
			{

				return null;
			}

			public void store(Object parent, String value)
			{
				IndexXmlObject rg = (IndexXmlObject) parent;
				rg.entry.setFreeB(value);
			}
		});

		// return "<FreeContinguousBlocks>" information
		raidGroupField.addSubField(new XmlField("FreeContinguousBlocks")
		{

			public Object allocate(Object parent)
			{

				return null;
			}

			public void store(Object parent, String value)
			{
				IndexXmlObject rg = (IndexXmlObject) parent;
				rg.entry.setFreeContiguous(value);
			}
		});

		// return "<Luns>" information
		raidGroupField.addSubField(new XmlField("Luns")
		{

			public Object allocate(Object parent)
			{

				return null;
			}

			public void store(Object parent, String value)
			{
				IndexXmlObject rg = (IndexXmlObject) parent;
				rg.entry.setLuns(value);
			}
		});

		// return field <PowerSavingEligible>

		raidGroupField.addSubField(new XmlField(CapRaidGroup.POWER_SAVING_ELIGIBLE)
		{

			public Object allocate(Object parent)
			{
				return null;
			}

			public void store(Object parent, String value)
			{
				((IndexXmlObject) parent).entry.setPowerSavingSupported(value);
			}
		});

		// return field <PowerSavingInStandbyMode>

		raidGroupField.addSubField(new XmlField(CapRaidGroup.POWER_SAVING_IN_STANDBY_MODE)
		{

			public Object allocate(Object parent)
			{
				return null;
			}

			public void store(Object parent, String value)
			{
				((IndexXmlObject) parent).entry.setPowerSavingInStandbyMode(value);
			}
		});

		// return field <PowerSavingIdleTime>

		raidGroupField.addSubField(new XmlField(CapRaidGroup.POWER_SAVING_IDLETIME)
		{

			public Object allocate(Object parent)
			{
				return null;
			}

			public void store(Object parent, String value)
			{
				// An unparseable number is reported through Logger and skipped, leaving the
				// previous value in place (initially -1).
				try {
					((IndexXmlObject) parent).entry.setPowerSavingIdleTime(Integer
							.parseInt(value));
				} catch (NumberFormatException ex) {
					Logger.report(ex);
				}
			}
		});

		// return field <PowerSavingLatencyTolerance>

		raidGroupField.addSubField(new XmlField(CapRaidGroup.POWER_SAVING_LATENCY_TOLERANCE)
		{

			public Object allocate(Object parent)
			{
				return null;
			}

			public void store(Object parent, String value)
			{
				try {
					((IndexXmlObject) parent).entry.setPowerSavingLatencyTolerance(Integer
							.parseInt(value));
				} catch (NumberFormatException ex) {
					Logger.report(ex);
				}
			}
		});

		// return information related to the <Disk>
		XmlField diskField = new XmlField("Disk")
		{

			public Object allocate(Object parent)
			{
				return null;
			}

			public void store(Object parent, String value)
			{
				// Decodes a flat disk number with 120 disks per bus and 15 per enclosure. Example:
				// 137 gives bus 1; the remainder 17 gives enclosure 1 and slot 2;
				// CapDisk.diskIndex(1, 1, 2) then maps these to the stored index.
				int bus = Integer.parseInt(value) / 120;
				int enc = (Integer.parseInt(value) % 120) / 15;
				int slot = (Integer.parseInt(value) % 120) % 15;
				// The result is appended to the vector directly rather than through addDisk, so
				// repeated Disk entries are all kept.
				int disk = CapDisk.diskIndex(bus, enc, slot);
				((Vector) parent).add(new Integer(disk));
			}
		};
		XmlField disksField = new XmlField("Disks")
		{

			public Object allocate(Object parent)
			{
				// Returns the entry's own list, so the Disk handler's parent is that Vector and
				// values land in the group directly.
				return ((IndexXmlObject) parent).entry.getDiskslist();
			}

			public void store(Object parent, String value)
			{
			}
		};
		disksField.addSubField(diskField);
		raidGroupField.addSubField(disksField);

		return raidGroupField;
	}

	/**
	 * Returns an XmlField for the "<RaidGroups>" element, which includes the "<RaidGroup>" field.
	 * 
	 * @return the <RaidGroups> field
	 */
	public static XmlField getRaidGroupsField()
	{
		// return "<RaidGroups>" information
		XmlField raidGroupsField = new XmlField("RaidGroups")
		{

			public Object allocate(Object parent)
			{
			  // The parent must be a Cap; the returned vector is filled in place by the RaidGroup
			  // end handler.
			  return ((Cap) parent).getRaidGroups();
			}

			public void store(Object parent, String value)
			{
				// The element has no text body.
			}

			// If the parent field's object is a CapSp, the grandparent field's object is used as
			// the Cap instead. Any other parent object must itself be a Cap, or the cast fails.
			public Object allocate(XmlField parentXmlField)
			{
				// When nested under an SP, the raid groups belong to the enclosing Cap
				Object parentObject = parentXmlField.getObject();
				if (parentObject instanceof CapSp) {
					parentObject = parentXmlField.getParentField().getObject();
				}
				return ((Cap)parentObject).getRaidGroups();
			}
		};

		// add the nested <RaidGroup> field
		raidGroupsField.addSubField(getRaidGroupField());

		return raidGroupsField;
	}

	/**
	 * Holder used only while parsing; index defaults to 0, and the entry is created together with
	 * the wrapper.
	 */
	private static class IndexXmlObject
	{
		public IndexXmlObject()
		{
		}

		int index;
		CapRaidGroup entry = new CapRaidGroup();
	}
}
