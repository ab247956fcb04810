/*
 * Checks whether any LUNs are bound by running getdisk -numluns on one SP and passing its output
 * to the disk inventory, then writes a report warning when the bound count is positive.
 */
package com.emc.navisphere.service.Healthcheck.jobs;

import com.emc.clariion.arrayComms.FactoryCliCmd;
import com.emc.navisphere.service.Healthcheck.jobFactory.FactoryJobAdapter;

import java.util.Vector;

public class VerifyNoBoundLUNs extends FactoryJobAdapter {

	private static final String	JOB_DESCRIPTION		= "Checking for bound LUNs";
	private static final String[] CMD_GETDISK_LUNS = { "getdisk", "-numluns" };

	public String getDescription() {
		return JOB_DESCRIPTION;
	}

	public long getExpectedDuration() {
		return 2000;
	}

	public boolean isProcessComplete() throws Exception {

		FactoryCliCmd cmd = new FactoryCliCmd(_data.getUI(), _data.getProfile(), this);

		String ip = null;
		_rscMgr = _data.getRscMgr();
		String ipa = _data.getSpAIp();
		String ipb = _data.getSpBIp();
		// SP A is queried when its address is known, otherwise SP B.
		ip = ipa;
		if (ip == null) {
			ip = ipb;
		}
		// A failed command is reported, but the job still counts as complete.
		if (!cmd.exec(ip, CMD_GETDISK_LUNS)) {
			cmd.reportError();

			return true; // could not connect to SP or some other error. Not
			// exactly our problem.
		}

		int numberOfBoundDisks = _data.createDiskInventory(cmd.getOutput(), false);
		// Any positive count from the inventory triggers the warning; zero means no LUN is bound.
		if (numberOfBoundDisks > 0) {

			_data.WREPORT("\nWARNING: One or more LUNs are bound on " + _data.getSerial() + " storage system!\n", true);

			Vector diskList = _data.getDiskList();
			int unbound = diskList.size() - numberOfBoundDisks;
			if (unbound < 0) {
				unbound = 0;
			}
		}
		// else all luns are unbound.

		return true;
	}
}
