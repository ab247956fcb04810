/*
 * Holds eight integer counters indexed by the constants below, plus a one-character id and a
 * validity flag, and builds the Fbi parse handler that fills one from XML. Each counter element
 * stores into its fixed slot and marks the object valid. When Fbi closes, the object is attached
 * to the parent CapDisk according to its id.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.XmlField;

public class CapFbi {

	/**
	 * Indices into counts. FBI_METRICS is the array length, not a slot, so valid indices run 0 to
	 * 7, and an index of 8 throws ArrayIndexOutOfBoundsException.
	 */
	public final static int LINK_FAIL = 0;
	public final static int SYNC_LOSS = 1;
	public final static int INVALID_TRANS = 2;
	public final static int INVALID_CRC = 3;
	public final static int LIPF7_ADISC_RECEIVED = 4;
	public final static int LIPF7_ADISC_SENT = 5;
	public final static int LIPF8_LOOPFAIL_RECEIVED = 6;
	public final static int LIPF8_LOOPFAIL_SENT = 7;
	public final static int FBI_METRICS = 8;

	private char id; // either 'a' or 'b'
	private int[] counts = null;
	/**
	 * Starts false and becomes true on any setCount. An object whose counts were never set
	 * therefore reports not valid, even though each count reads 0.
	 */
	private boolean valid = false;

	/**
	 * This constructor leaves id as the char default of zero, which the Fbi handler routes the
	 * same way as 'b'.
	 */
	public CapFbi() {
		counts = new int[FBI_METRICS];
		for (int i = 0; i < counts.length; i++) {
			counts[i] = 0;
		}
	}

	public CapFbi(char id) {
		this();
		this.id = id;
	}

	public char getId() {
		return id;
	}

	/**
	 * Returns the array itself, so changes made by a caller alter this object's counts without
	 * setting valid.
	 */
	public int[] getCounts() {
		return counts;
	}

	public int getCount(int index) {
		return counts[index];
	}

	public boolean isValid() {
		return valid;
	}

	public void setId(char id) {
		this.id = id;
	}

	public void setCount(int index, int count) {
		this.counts[index] = count;
		valid = true;
	}

	public void setValid(boolean valid) {
		this.valid = valid;
	}

	public static XmlField getFbiField() {
		XmlField xf = new XmlField("Fbi") {

			@Override
			public Object allocate(Object Parent) {
				return new CapFbi();
			}

			@Override
			public void store(Object Parent, String Data) {
			}

			@Override
			public void endElement(Object Parent, Object Data) {
				CapDisk disk = (CapDisk) Parent;
				CapFbi thefbi = (CapFbi) Data;
				// Only 'a' goes to the spa slot. Any other id, including 'b', an uppercase 'A' or
				// an id never set, goes to spb.
				if (thefbi.getId() == 'a') {
					disk.setSpaFbiData(thefbi);
				} else {
					disk.setSpbFbiData(thefbi);
				}
			}
		};
		XmlField sf;

		sf = new XmlField("Id") {
			@Override
			public Object allocate(Object Parent) {
				return null;
			}

			@Override
			public void store(Object Parent, String Data) {
				CapFbi thefbi = (CapFbi) Parent;
				// Keeps only the first character, so "a" and "ab" both give 'a'. Empty text throws
				// StringIndexOutOfBoundsException.
				thefbi.setId(Data.charAt(0));
			}
		};
		xf.addSubField(sf);

		sf = new XmlField("Valid") {
			@Override
			public Object allocate(Object Parent) {
				return null;
			}

			@Override
			public void store(Object Parent, String Data) {
				CapFbi thefbi = (CapFbi) Parent;
				// Boolean.valueOf gives true only for "true" in any letter case, so "1" gives
				// false. Since every count sets valid, order matters: a false read before a count
				// is overridden, while one read after all counts stands.
				thefbi.setValid(Boolean.valueOf(Data));
			}
		};
		xf.addSubField(sf);

		sf = new XmlField("LinkFailureCount") {
			@Override
			public Object allocate(Object Parent) {
				return null;
			}

			@Override
			public void store(Object Parent, String Data) {
				CapFbi thefbi = (CapFbi) Parent;
				// Integer.parseInt throws NumberFormatException on non-numeric text or values
				// above 2147483647.
				thefbi.setCount(LINK_FAIL, Integer.parseInt(Data));
			}
		};
		xf.addSubField(sf);

		sf = new XmlField("SyncLossCount") {
			@Override
			public Object allocate(Object Parent) {
				return null;
			}

			@Override
			public void store(Object Parent, String Data) {
				CapFbi thefbi = (CapFbi) Parent;
				thefbi.setCount(SYNC_LOSS, Integer.parseInt(Data));
			}
		};
		xf.addSubField(sf);

		sf = new XmlField("InvalidTransmissionCount") {
			@Override
			public Object allocate(Object Parent) {
				return null;
			}

			@Override
			public void store(Object Parent, String Data) {
				CapFbi thefbi = (CapFbi) Parent;
				thefbi.setCount(INVALID_TRANS, Integer.parseInt(Data));
			}
		};
		xf.addSubField(sf);

		sf = new XmlField("InvalidCRCCount") {
			@Override
			public Object allocate(Object Parent) {
				return null;
			}

			@Override
			public void store(Object Parent, String Data) {
				CapFbi thefbi = (CapFbi) Parent;
				thefbi.setCount(INVALID_CRC, Integer.parseInt(Data));
			}
		};
		xf.addSubField(sf);

		sf = new XmlField("LipF7DiscReceivedCount") {
			@Override
			public Object allocate(Object Parent) {
				return null;
			}

			@Override
			public void store(Object Parent, String Data) {
				CapFbi thefbi = (CapFbi) Parent;
				thefbi.setCount(LIPF7_ADISC_RECEIVED, Integer.parseInt(Data));
			}
		};
		xf.addSubField(sf);

		sf = new XmlField("LipF7DiscSentCount") {
			@Override
			public Object allocate(Object Parent) {
				return null;
			}

			@Override
			public void store(Object Parent, String Data) {
				CapFbi thefbi = (CapFbi) Parent;
				thefbi.setCount(LIPF7_ADISC_SENT, Integer.parseInt(Data));
			}
		};
		xf.addSubField(sf);

		sf = new XmlField("LipF8LoopFailReceivedCount") {
			@Override
			public Object allocate(Object Parent) {
				return null;
			}

			@Override
			public void store(Object Parent, String Data) {
				CapFbi thefbi = (CapFbi) Parent;
				thefbi.setCount(LIPF8_LOOPFAIL_RECEIVED, Integer.parseInt(Data));
			}
		};
		xf.addSubField(sf);

		sf = new XmlField("LipF8LoopFailSendCount") {
			@Override
			public Object allocate(Object Parent) {
				return null;
			}

			@Override
			public void store(Object Parent, String Data) {
				CapFbi thefbi = (CapFbi) Parent;
				thefbi.setCount(LIPF8_LOOPFAIL_SENT, Integer.parseInt(Data));
			}
		};
		xf.addSubField(sf);

		return xf;
	}

}
