/*
 * Runs port -list -hba and builds a list of HostInfoFromArray objects from its output, one per HBA
 * UID line. The server name and IP lines that follow a UID fill in that host. getHostList waits
 * for the command before handing back the list.
 */
package com.emc.clariion.arrayComms;

import com.emc.clariion.config.SpCollectParams;
import com.emc.clariion.utility.Logger;

import java.util.Iterator;
import java.util.Vector;

public class ArrayPortList extends ProcessedArrayComms {

	private static final String HBA_UID = "HBA UID";
	private static final String SERVER_NAME = "Server Name";
	private static final String SERVER_IP_ADDRESS = "Server IP Address";

	private Vector _hostList = new Vector();

	public ArrayPortList(SpCollectParams params, String ip) {
		super(params, ip);
		setName("ArrayPortList");
		setCmdArgs( new String[] {
				"port",
				"-list",
				"-hba" });
	}

	/**
	 * Calls waitFor first, so it can throw InterruptedException. It returns the live vector, not a
	 * copy.
	 */
	public Vector getHostList() throws InterruptedException {
		waitFor();
		return _hostList;
	}

	protected void _processOutput(String output) throws Exception {
		String[] values = splitOutput(output);
		if (values.length == 0) {
			return;
		}
		HostInfoFromArray aHost = null;
		for (int i = 0; i < values.length; i++) {
			// Splits on the first colon only, so a UID that itself contains colons stays whole in
			// vals[1]. The key must match exactly, so a key with leading spaces matches nothing.
			String[] vals = values[i].split(":", 2);
			if (vals.length == 2) {
				if (vals[0].equals(HBA_UID)) {
					aHost = new HostInfoFromArray(vals[1]);
					// _hostList is not cleared here, so hosts from this output are added after any
					// from earlier output.
					_hostList.add(aHost);
					continue;
				} else if (aHost != null) {
					if (vals[0].equals(SERVER_NAME)) {
						aHost.setServerName(vals[1]);
						continue;
					} else if (vals[0].equals(SERVER_IP_ADDRESS)) {
						aHost.setServerIpAddress(vals[1]);
						continue;
					}
				}
			}
		}
	}

	public static void main(String[] args) {
		SpCollectParams params = new SpCollectParams();
		ArrayPortList plist = new ArrayPortList(params, "10.14.20.194");
		try {
			if (plist.runCommand()) {
				plist._displayValues();
			}
		} catch (InterruptedException e) {
			Logger.report("Command interrupted");
		}
	}

	private void _displayValues() {
		Iterator i = _hostList.iterator();
		while (i.hasNext()) {
			HostInfoFromArray aHost = (HostInfoFromArray) i.next();
			synchronized (System.out) {
				System.out.println(aHost.getUid() + " "
						+ aHost.getServerIpAddress());
			}
		}
	}
}
