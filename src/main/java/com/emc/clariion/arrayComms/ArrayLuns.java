/*
 * Runs the getlun command with owner, default-owner, offset, element-size, RAID and capacity flags
 * and turns its text output into one HashMap per LUN. The constructor registers field matchers in
 * _lunFields, and _processOutput hands each output line to the first matcher whose pattern fits
 * it. A LUN number line creates a fresh map and points every string matcher at it, so the field
 * lines that follow land in that LUN's map. After parsing, the maps are sorted by LUN number and
 * then split into lists by default owner and by current owner.
 */
package com.emc.clariion.arrayComms;

import com.emc.clariion.config.SpCollectParams;
import com.emc.clariion.utility.FieldMatchBase;
import com.emc.clariion.utility.FieldMatch_IntValue;
import com.emc.clariion.utility.FieldMatch_StringValue;
import com.emc.clariion.utility.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;
import java.util.regex.Pattern;

public class ArrayLuns  extends ProcessedArrayComms {

	public static final String LUN = "LOGICAL UNIT NUMBER";
	public static final String RAIDTYPE = "RAID Type";
	public static final String RAIDGROUP = "RAIDGroup ID";
	/**
	 * The parentheses are regex-escaped because each key is spliced into a matcher pattern;
	 * unescaped, they would form a capture group and the literal text would not match.
	 */
	public static final String LUNCAPACITYMEG = "LUN Capacity\\(Megabytes\\)";
	public static final String LUNCAPACITYBLOCK = "LUN Capacity\\(Blocks\\)";
	public static final String ELEMENTSIZE = "Element Size";
	public static final String CURRENTOWNER = "Current owner";
	public static final String DEFAULTOWNER = "Default Owner";
	public static final String OFFSET = "Offset";
	public static final String ADDRESSOFFSET = "Address Offset";

	public static final String SPA = "SP A";
	public static final String SPB = "SP B";
	 
	private static final Pattern LUN_NUM_PATTERN = Pattern.compile(
			"LOGICAL UNIT NUMBER\\s+(\\d+)");
	private static final Pattern OWNER_PATTERN = Pattern.compile(
			"Current owner:\\s+SP\\s+(\\w+)");

	/**
	 * Holds the matchers in registration order. _findMatch tries them in this order and stops at
	 * the first hit, so the LUN matcher, added first, is tried before any field matcher.
	 */
	private Vector _lunFields = new Vector();
	/**
	 * Holds one HashMap per LUN, keyed by the field constants. The owner lists below hold these
	 * same map objects, not copies.
	 */
	private ArrayList _lunList = new ArrayList();
	private ArrayList _defaultSpaLuns = new ArrayList();
	private ArrayList _defaultSpbLuns = new ArrayList();
	private ArrayList _spaLuns = new ArrayList();
	private ArrayList _spbLuns = new ArrayList();
	private ArrayList _unownedLuns = new ArrayList();


	public ArrayLuns(SpCollectParams params, String ip) {
		super(params, ip);
		setName("ArrayLuns");
		setCmdArgs( new String[] {
				"getlun",
				"-owner",
				"-default",
				"-offset",
				"-addroffset",
				"-element",
				"-type",
				"-rg",
				"-capacity"
		});
		// Each LUN number line starts a new map that the following field matches fill in
		new LunIntInfo(LUN) {
			// Overrides the base processResult. It does not write into a target map; it starts a
			// new map holding only the LUN number, clears the string matchers and points them at
			// that map. This matcher is not a LunStringInfo, so setValueHash and clearValues skip
			// it.
			public void processResult() {
				getValue();
				HashMap map = new HashMap();
				map.put(getKey(), getStrVal());
				_lunList.add(map);
				ArrayLuns.this.clearValues();
				ArrayLuns.this.setValueHash(map);
			}
		};

		new LunStringInfo(RAIDTYPE);
		new LunStringInfo(RAIDGROUP);
		new LunStringInfo(LUNCAPACITYMEG);
		new LunStringInfo(LUNCAPACITYBLOCK);
		new LunStringInfo(ELEMENTSIZE);
		new LunStringInfo(CURRENTOWNER);
		new LunStringInfo(DEFAULTOWNER);
		new LunStringInfo(OFFSET);
		new LunStringInfo(ADDRESSOFFSET);
	}

	protected void _processOutput(String output) throws Exception {
		// Resets every list so a repeated parse does not mix in LUNs from an earlier run. The
		// getters return these same list objects, so callers holding them see the reset.
		_lunList.clear();
		_defaultSpaLuns.clear();
		_defaultSpbLuns.clear();
		_spaLuns.clear();
		_spbLuns.clear();
		_unownedLuns.clear();
		String[] values = splitOutput(output);
		for (int i = 0; i < values.length; i++) {
			_findMatch(values[i]);
		}
		// Sorts numerically, not as strings: LUN 3 against LUN 12 gives 3 - 12 = -9, so 3 comes
		// first. A LUN value that Integer.parseInt rejects, or a map with no LUN entry, counts as
		// -1 and sorts ahead of all real LUN numbers.
		Collections.sort(_lunList, new Comparator() {
			public int compare(Object o1, Object o2) {
				HashMap map1 = (HashMap) o1;
				HashMap map2 = (HashMap) o2;
				int index1 = -1;
				int index2 = -1;
				try {
					index1 = Integer.parseInt((String) map1.get(LUN));
				} catch (Exception e) {
					index1 = -1;
				}
				try {
					index2 = Integer.parseInt((String) map2.get(LUN));
				} catch (Exception e) {
					index2 = -1;
				}
				return (index1 - index2);
			}
		});
		Iterator it = _lunList.iterator();
		while (it.hasNext()) {
			HashMap map = (HashMap) it.next();
			// The default owner must equal "SP A" or "SP B" exactly. Any other value, or none,
			// puts the LUN in neither default list.
			String defaultSp = (String) map.get(DEFAULTOWNER);
			if (SPA.equals(defaultSp)) {
				_defaultSpaLuns.add(map);
			} else if (SPB.equals(defaultSp)) {
				_defaultSpbLuns.add(map);
			}
			String currentSp = (String) map.get(CURRENTOWNER);
			if (SPA.equals(currentSp)) {
				_spaLuns.add(map);
			} else if (SPB.equals(currentSp)) {
				_spbLuns.add(map);
			} else {
				// Any value other than an exact SP A or SP B current owner, including a missing
				// field, counts as unowned. Each LUN therefore lands in exactly one of the three
				// current-owner lists.
				_unownedLuns.add(map);
			}
		}
	}

	/**
	 * Returns the live sorted list, not a copy; the next parse clears and refills it.
	 */
	public ArrayList getLunList() {
		return _lunList;
	}

	public ArrayList getSpaLunList() {
		return _spaLuns;
	}

	public ArrayList getSpbLunList() {
		return _spbLuns;
	}

	public ArrayList getSpaDefaultLunList() {
		return _defaultSpaLuns;
	}

	public ArrayList getSpbDefaultLunList() {
		return _defaultSpbLuns;
	}

	/**
	 * These counts reflect only the most recent parse.
	 */
	public int getDefaultSpaLunCount() {
		return _defaultSpaLuns.size();
	}

	public int getDefaultSpbLunCount() {
		return _defaultSpbLuns.size();
	}

	public int getSpaLunCount() {
		return _spaLuns.size();
	}

	public int getSpbLunCount() {
		return _spbLuns.size();
	}
	/**
	 * Points every string matcher at the given LUN map, so their processResult calls write into
	 * it.
	 */
	private void setValueHash(HashMap valueHash) {
		Iterator i = _lunFields.iterator();
		while (i.hasNext()) {
			Object o = i.next();
			if (o instanceof LunStringInfo) {
				((LunStringInfo) o).setValueHash(valueHash);
			}
		}
	}

	/**
	 * Calls clear on each string matcher when a new LUN line starts; the LUN matcher itself is
	 * skipped.
	 */
	private void clearValues() {
		Iterator i = _lunFields.iterator();
		while (i.hasNext()) {
			Object o = i.next();
			if (o instanceof LunStringInfo) {
				((LunStringInfo) o).clear();
			}
		}
	}

	/**
	 * Debug output used by main. It prints each matcher's key with its last matched value, which
	 * belongs to the final LUN parsed, then each LUN number in sorted order.
	 */
	private void _displayValues() {
		Iterator i = _lunFields.iterator();
		while (i.hasNext()) {
			FieldMatchBase result = (FieldMatchBase) i.next();
			synchronized (System.out) {
				System.out.println(result.getKey() + ": "
						+ result.getStrVal());
			}
		}
		Iterator i1 = _lunList.iterator();
		while (i1.hasNext()) {
			HashMap map = (HashMap) i1.next();
			synchronized (System.out) {
				System.out.println((String) map.get(LUN));
			}
		}
	}

	/**
	 * Offers one output line to each matcher in turn and stops at the first whose matches returns
	 * true. A line that no matcher accepts is dropped.
	 */
	private void _findMatch(String data) {
		int size = _lunFields.size();
		FieldMatchBase result;
		for (int j = 0; j < size; j++) {
			result = (FieldMatchBase) _lunFields.get(j);
			if (result.matches(data)) {
				break;
			}
		}
	}

	private class LunIntInfo extends FieldMatch_IntValue {

		HashMap _valueHash;

		LunIntInfo(String key) {
			// The line must hold only the key, an optional colon and the number, with optional
			// surrounding whitespace. Registering in the constructor makes construction order the
			// match order.
			super(key, "\\A\\s*" + key + ":?\\s*((0[x|X])?\\d+)\\s*\\z");
			_lunFields.add(this);
		}

		public void setValueHash(HashMap valueHash) {
			_valueHash = valueHash;
		}

		public void processResult() {
			_valueHash.put(getKey(), getStrVal());
		}
	}

	private class LunStringInfo extends FieldMatch_StringValue {
		HashMap _valueHash;

		LunStringInfo(String key) {
			// The colon is required, and the rest of the line is captured as the value. Because
			// the pattern is anchored at line start, an Address Offset line does not match the
			// Offset key.
			super(key,
					"\\A\\s*" + key + ":\\s*(.*)\\s*\\z");
			_lunFields.add(this);
		}

		public void setValueHash(HashMap valueHash) {
			_valueHash = valueHash;
		}

		public void processResult() {
			_valueHash.put(getKey(), getStrVal());
		}
	}

	/**
	 * Runs the command once against a fixed host and prints the parsed values if the command
	 * succeeds.
	 */
	public static void main(String[] args) {
		SpCollectParams params = new SpCollectParams();
		ArrayLuns info = new ArrayLuns(params, "10.14.125.179");
		try {
			if (info.runCommand()) {
				info._displayValues();
			}
		} catch (InterruptedException e) {
			Logger.report("command interrupted");
		}
	}

}
