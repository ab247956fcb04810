/*
 * Runs port -list -sp and parses the output into one HashMap per SP port, keyed by the field
 * constants such as SP Name, SP Port ID and Link Status. The field matchers register in
 * _portFields, and _processOutput hands each line to the first matcher that fits. An SP Name line
 * starts a new map and points every matcher at it, so the field lines after it fill that port's
 * entry.
 */
package com.emc.clariion.arrayComms;

import com.emc.clariion.config.SpCollectParams;
import com.emc.clariion.utility.FieldMatchBase;
import com.emc.clariion.utility.FieldMatch_StringValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class ArrayPortStatus extends ProcessedArrayComms {

	public static final String SPNAME			= "SP Name";
	public static final String SPPORTID			= "SP Port ID";
	public static final String SPUID			= "SP UID";
	public static final String LINKSTATUS		= "Link Status";
	public static final String PORTSTATUS		= "Port Status";
	public static final String SWITCHSTATUS		= "Switch Present";
	//statuses

	public static final String PORTSTATUSONLINE = "Online";

	/**
	 * Holds the matchers in registration order; SP Name is added first, so it is tried first.
	 */
	private ArrayList _portFields = new ArrayList();
	
	private ArrayList _portList = new ArrayList();

	
	
	/**
	 * Returns the live list, which is cleared at the start of each parse.
	 */
	public ArrayList getPortList() {
		return _portList;
	}
	public ArrayPortStatus(SpCollectParams params, String ip) {
		super(params, ip);
		setName("ArrayPortStatus");
		setCmdArgs( new String[] {
				"port",
				"-list",
				"-sp" });
		// Each SP name line starts a new map that the following field matches fill in
		new PortStringInfo(SPNAME) {
			// Unlike the LUN parser, this does not clear values between ports. Because this
			// matcher is itself a PortStringInfo, setValueHash also repoints it, although its
			// override never reads _valueHash.
			public void processResult() {
				HashMap map = new HashMap();
				map.put(getKey(), getStrVal());
				_portList.add(map);
				ArrayPortStatus.this.setValueHash(map);
			}
		};

		new PortStringInfo(SPPORTID);
		new PortStringInfo(SPUID);
		new PortStringInfo(LINKSTATUS);
		new PortStringInfo(PORTSTATUS);
		new PortStringInfo(SWITCHSTATUS);
		// Clears the matcher values once, after every matcher has registered.
		clearValues();
	}

	protected void _processOutput(String output) throws Exception {
		_portList.clear();
		String[] values = splitOutput(output);

		for (int i = 0; i < values.length; i++) {
			_findMatch(values[i]);
		}
	}

	/**
	 * Stops at the first matcher that accepts the line; unmatched lines are dropped.
	 */
	private void _findMatch(String data) {
		int size = _portFields.size();
		FieldMatchBase result;
		for (int j = 0; j < size; j++) {
			result = (FieldMatchBase) _portFields.get(j);
			if (result.matches(data)) {
				break;
			}
		}
	}

	private void setValueHash(HashMap valueHash) {
		Iterator i = _portFields.iterator();
		while (i.hasNext()) {
			Object o = i.next();
			if (o instanceof PortStringInfo) {
				((PortStringInfo) o).setValueHash(valueHash);
			}
		}
	}

	private void clearValues() {
		Iterator i = _portFields.iterator();
		while (i.hasNext()) {
			Object o = i.next();
			if (o instanceof PortStringInfo) {
				((PortStringInfo) o).clear();
			}
		}
	}

	private class PortStringInfo extends FieldMatch_StringValue {
		HashMap _valueHash;

		/**
		 * The pattern requires the key followed by a colon at line start and captures the rest of
		 * the line as the value. Registering here makes construction order the match order.
		 */
		PortStringInfo(String key) {
			super(key,
					"\\A\\s*" + key + ":\\s*(.*)\\s*\\z");
			_portFields.add(this);
		}

		public void setValueHash(HashMap valueHash) {
			_valueHash = valueHash;
		}

		public void processResult() {
			_valueHash.put(getKey(), getStrVal());
		}
	}

}
