/*
 * Gathers bus-enclosure state and disks from a Disks element into a Cap. Bus and Enclosure
 * handlers pass the helper down unchanged, and BusNumber and EnclosureNumber record the current
 * position in the static fields. Each State element is filed under that position, and disks are
 * read by the CapDisk field registered under Enclosure. When Disks closes, the gathered state and
 * disk list are set on the stored Cap.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.XmlField;

import java.util.Vector;

public class CapDiskXmlParseHelper {

	/**
	 * Every field is static, and the instance setters assign class-wide. All helpers therefore
	 * share one state, and only one Disks parse can be in progress at a time. The constructor
	 * gives beState and disks new, empty objects.
	 */
	private static Cap cap = null;
	private static CapBusEnclosureState beState = new CapBusEnclosureState();
	private static Vector<CapDisk> disks = new Vector<CapDisk>();
	private static int bus = 0;
	private static int enclosure = 0;

	public void setCap(Cap cap) {
		this.cap = cap;
	}

	public void setBeState(CapBusEnclosureState beState) {
		this.beState = beState;
	}

	public void setDisks(Vector<CapDisk> disks) {
		this.disks = disks;
	}

	public void setBus(int bus) {
		this.bus = bus;
	}

	public void setEnclosure(int enclosure) {
		this.enclosure = enclosure;
	}

	public Cap getCap() {
		return cap;
	}

	public CapBusEnclosureState getBeState() {
		return beState;
	}

	public Vector<CapDisk> getDisks() {
		return disks;
	}

	public int getBus() {
		return bus;
	}

	public int getEnclosure() {
		return enclosure;
	}

	public CapDiskXmlParseHelper(Cap cap) {
		this.cap = cap;
		beState = new CapBusEnclosureState();
		disks = new Vector<CapDisk>();
	}

	public static XmlField getCapDiskXmlParseHelperXmlField() {
		XmlField xf = new XmlField("Disks") {
			public Object allocate(Object Parent) {
				return new CapDiskXmlParseHelper((Cap) Parent);
			}
			@Override
			public void store(Object Parent, String Data) {
			}
			@Override
			public void endElement(Object Parent, Object Data) {
				// Uses the static fields rather than Data, so what is stored is whatever the most
				// recently constructed helper, or a later setter call, left there.
				cap.setBusEnclosureState(beState);
				cap.setDisks(disks);
			}
		};

		XmlField xf1 = new XmlField("Bus") {
			public Object allocate(Object Parent) {
				// Returning Parent makes the helper itself the parent of BusNumber and Enclosure,
				// which cast it back to CapDiskXmlParseHelper.
				return Parent;
			}
			@Override
			public void store(Object Parent, String Data) {
			}
		};

		XmlField sf1 = new XmlField("BusNumber") {
			public Object allocate(Object Parent) {
				return null;
			}
			@Override
			public void store(Object Parent, String Data) {
				CapDiskXmlParseHelper cdxph = (CapDiskXmlParseHelper) Parent;
				// Integer.parseInt throws NumberFormatException for empty or non-numeric text,
				// including a number with surrounding spaces such as " 1".
				cdxph.setBus(Integer.parseInt(Data));
			}
		};
		xf1.addSubField(sf1);
		XmlField sf2 = new XmlField("Enclosure") {
			public Object allocate(Object Parent) {
				return Parent;
			}
			@Override
			public void store(Object Parent, String Data) {
			}
		};
		XmlField sf3 = new XmlField("EnclosureNumber") {
			public Object allocate(Object Parent) {
				return null;
			}
			@Override
			public void store(Object Parent, String Data) {
				CapDiskXmlParseHelper capDiskXmlParseHelper = (CapDiskXmlParseHelper) Parent;
				capDiskXmlParseHelper.setEnclosure(Integer.parseInt(Data));
			}
		};
		sf2.addSubField(sf3);
		XmlField sf4 = new XmlField("State") {
			public Object allocate(Object Parent) {
				return null;
			}
			@Override
			public void store(Object Parent, String Data) {
				CapDiskXmlParseHelper capDiskXmlParseHelper = (CapDiskXmlParseHelper) Parent;
				CapBusEnclosureState beState = capDiskXmlParseHelper.getBeState();
				int bus = capDiskXmlParseHelper.getBus();
				int enclosure = capDiskXmlParseHelper.getEnclosure();
				// Uses whichever bus and enclosure numbers were stored last, so BusNumber and
				// EnclosureNumber must come before State in the input. Otherwise the state is
				// filed under the previous position, or under 0 and 0 if no number has been read
				// since the class loaded, because the constructor does not reset them.
				beState.setState(bus, enclosure, Data, 'X');
			}
		};
		sf2.addSubField(sf4);
		XmlField sf5 = CapDisk.getDiskField();
		sf2.addSubField(sf5);
		xf1.addSubField(sf2);
		xf.addSubField(xf1);
		return xf;
	}
}
