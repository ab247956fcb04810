package ndb;

import com.emc.clariion.capdata.Cap;
import com.emc.clariion.capdata.CapClone;
import com.emc.clariion.capdata.CapCloneGroup;
import com.emc.clariion.capdata.CapLun;
import com.emc.clariion.capdata.CapMetaLun;
import com.emc.clariion.capdata.CapRaidGroup;
import com.emc.clariion.capdata.CapSnapClone;
import com.emc.clariion.capdata.DrtParser;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

/**
 * Writes the NDB (non-destructive bind) commands and remarks for the LUNs and
 * raid groups of an array.
 */
public class NdbCli {

	private Cap cap;

	/**
	 * Both vectors are indexed by number: ndbLunV by LUN number and ndbRaidGroupV by raid group
	 * number.
	 */
	private Vector ndbLunV = new Vector<>();
	private Vector ndbRaidGroupV = new Vector<>();
	private int lun;
	private int rg;
	private int baseRevnoInt;
	private BufferedWriter out;
	private String ipAddress = null;
	/**
	 * This is either empty or "REM " and is prefixed to generated commands so they can be switched
	 * to remarks.
	 */
	private String firstWord = "";
	private String mambaWord = "";
	boolean active = false;
	boolean writeCacheDone = false;
	boolean cachePresent = true;
	boolean onArray = true;
	boolean layeredAppsareAllowed = false;
	boolean ndbProceed = true;
	boolean cacheFlag = true;

	public boolean checkNDBBindOffsetModulo(NdbLun ndblun)
	{
		// Checks whether the LUN can be rebound with its current bind offset.

		int majorVersion = cap.getBaseMajorVersion();
		int patchVersion = cap.getBasePatchVersion();

		// Revisions 16.023 or later, 19.030 or later, above 19 and below 7 need no check.
		// When the revision is unknown (both -1) the check is run.
		if ((majorVersion != -1) || (patchVersion != -1))
		{
			if (((majorVersion == 16) && (patchVersion >= 23)) || ((majorVersion == 19) && (patchVersion >= 30)) || (majorVersion > 19) || (majorVersion < 7))
			{
				return true;
			}
		}

		boolean status = true;
		int next_offset = -1;
		int address_offset = -1;
		boolean fullCheck = true;

		CapLun tempLun = ndblun.getLun();

		ArrayList glutTable = cap.getDrtParser().get_glut_table();

		// string to numbers
		String offSetStr = tempLun.getOffset();
		int offSet = Integer.parseInt(offSetStr);

		String raidType = tempLun.getRaidType();

		int raid6 = raidType.compareToIgnoreCase("RAID6");
		int raid5 = raidType.compareToIgnoreCase("RAID5");
		int raid3 = raidType.compareToIgnoreCase("RAID3");
		int raid1 = raidType.compareToIgnoreCase("RAID1");
		int raid10 = raidType.compareToIgnoreCase("RAID1/0");

		int rgNumber = tempLun.getRaidGroup();

		NdbRaidGroup ndbraidgroup = (NdbRaidGroup) ndbRaidGroupV.get(rgNumber);
		Vector diskList = ndbraidgroup.getRG().getDiskslist();

		int numberOfDataDisks = 0;

		// Data disks per stripe: RAID6, RAID5 and RAID3 subtract one disk, RAID1 counts every
		// disk, and RAID1/0 counts half. For example, RAID5 on 5 disks gives 4.
		if (raid6 == 0)
			numberOfDataDisks = diskList.size() - 1;

		if (raid5 == 0)
			numberOfDataDisks = diskList.size() - 1;

		if (raid3 == 0)
			numberOfDataDisks = diskList.size() - 1;

		if (raid1 == 0)
			numberOfDataDisks = diskList.size();

		if (raid10 == 0)
			numberOfDataDisks = diskList.size() / 2;

		int chunkSize = tempLun.getStripeElementSize();

		String flareIndex = tempLun.getFlareIndex();
		// A flare index that is not a number becomes -1, so the LUN can then only be matched by
		// UID.
		int flareLun = -1;
		try {
			flareLun = Integer.parseInt(flareIndex);
		} catch (NumberFormatException nfE) {
			flareLun = -1;
		}

		String uid_bytes = tempLun.getUid();
		String uid = uid_bytes.replaceAll(":", "");

		if (fullCheck == true) {

			for (int i = 0; i < glutTable.size(); i++) {

				DrtParser.DrtGlut myGlut = (DrtParser.DrtGlut) glutTable.get(i);
				String wwnNport = myGlut.getLuWwnNportBytes();
				String wwnNode = myGlut.getLuWwnNodeBytes();
				// The first two characters of each WWN half are dropped before joining, so the
				// result can be compared with the colon-free LUN UID.
				wwnNport = wwnNport.substring(2);
				wwnNode = wwnNode.substring(2);

				String lunUid = wwnNport.concat(wwnNode);
				// compareTo is case sensitive, so the joined WWN is upper-cased to match the UID
				// form.
				lunUid = lunUid.toUpperCase();

				// An entry matches by flare index or by UID, and the first match ends the search.
				if (myGlut.getIndex() == flareLun || lunUid.compareTo(uid) == 0) {

					// Found the glut entry for the passed LUN

					String checkpoint_address = myGlut.getChkpt_verify_checkpoint();

					if (checkpoint_address.startsWith("0x")) {
						checkpoint_address = checkpoint_address.substring(2);
					}

					// The checkpoint is read as hex. When no glut entry matches, next_offset and
					// address_offset both stay -1, so the room compared against is 0.
					next_offset = Integer.parseInt(checkpoint_address, 16);
					address_offset = myGlut.getAddressOffset();

					// Stop searching
					i = glutTable.size() + 1;
				}
			}

			// An offset of 0 always passes, and so does an offset that is an exact multiple of the
			// full stripe (chunkSize times data disks).
			if (offSet > 0) {

				String capacity = tempLun.getCapacityB();
				double capD = Double.parseDouble(capacity);

				// Worked example: capacity 4000, chunk 128 and 4 data disks give a stripe of 512
				// and checkCapacity 1000. An offset of 600 leaves 88, so 424 blocks are needed to
				// reach the boundary. That exceeds the rounding slack (about 0), so checkCapacity
				// becomes 1512, and the LUN fails if 1512 is more than next_offset minus
				// address_offset.
				double checkCapacity = capD / numberOfDataDisks;

				int remainderCheckOffset = offSet
						% (chunkSize * numberOfDataDisks);
				if (remainderCheckOffset > 0) {

					int num2ReachChunkBoundary = (chunkSize * numberOfDataDisks
							- remainderCheckOffset);
					if (num2ReachChunkBoundary > (checkCapacity * numberOfDataDisks - capD))
						checkCapacity += (chunkSize * numberOfDataDisks);

					if (checkCapacity > next_offset - address_offset) {
						status = false;
					} else {
						status = true;
					}
				}
			}

		} else {
			if ((offSet > 0)
					&& (offSet % (chunkSize * numberOfDataDisks) > 0)) {
				status = false;
			} else {
				status = true;
			}
		}

		// The warning is best effort. A write failure is ignored and the status is still returned.
		if (status == false) {
			try {
				// firstWord is a field, so after one failing LUN every later command built with
				// firstWord is written remarked out. processRg also treats "REM " here as the
				// signal to remark the write cache command.
				firstWord = "REM ";
				out.newLine();
				out.write(firstWord
						+ "This LUN is exposed to the known bind offset NDB problem and should not be unbound!");
				out.newLine();

				if (fullCheck)
					out.write(firstWord + "The rebind will fail. ");
				else
					out
							.write(firstWord
									+ "Please run the Bind Offset Health Check tool to verify this LUNs ability to be rebound.");
				out.newLine();

				out.write("REM Certified TS2s should escalate to sustaining.");
				out.newLine();
				out
						.write(firstWord
								+ "Please see the \"NDB Bind Offset Problem\" section of the Sustaining NDB Recovery Procedure for details.");
				out.newLine();

			} catch (IOException ioE) {
			}
		}

		return status;
	}
	
	public void processAll() 
	{
		// Only LUNs that have capacity data and are not yet complete are handled. The lun field
		// holds the current index while processLun runs.
		for (int i = 0; i < ndbLunV.size(); i++) {
			NdbLun ndblun = (NdbLun) ndbLunV.get(i);
			CapLun caplun = ndblun.getLun();
			if (caplun != null && !ndblun.isComplete()) {
				lun = i;
				processLun(ndblun);
			}
		}
	}

	public void processRg(NdbRaidGroup ndbraidgroup) 
	{
		// process raid group
		active = true;

		checkforAXModel();

		// For broken RGs
		if (isOktoNdb(ndbraidgroup)==false) {
			
			try {
				out.write("REM ****Raid Group " + Integer.toString(ndbRaidGroupV.indexOf(ndbraidgroup)) + " " + "is either broken or degraded." + " Please check status of array and consult the Sustaining NDB Recovery Procedure " + "before proceeding." );
				out.newLine();
				out.write("REM ****Please also see the \"Degraded NDB Address Offset Issue\" section of the Sustaining NDB Recovery Procedure for guidance on the address offset issue in this array software revision.");
				out.newLine();				
				out.write("REM **NOTE** All LUNs in a broken or degraded raid group need to have NDB performed on them.");
				out.newLine();
				out.write("REM Certified TS2s should escalate to sustaining!");
				out.newLine();
				out.newLine();
				out.flush();
			} catch (IOException e) {
			}
			ndbraidgroup.setBrokenRgMsgsPrinted();
		}
		// For non-broken RGs, only check for missing disks
		else
		{
			try {
				NdbRaidGroup ndbrgTemp = ndbraidgroup;
				if (ndbrgTemp.getMissingDisksCount() > 0)
				{
					if (ndbrgTemp.isBrokenRgMsgsPrinted() == false)
					{
						out.write("REM ****Raid Group " + Integer.toString(ndbRaidGroupV.indexOf(ndbraidgroup)) + " " + "is either broken or degraded." + " Please check status of array and consult the Sustaining NDB Recovery Procedure " + "before proceeding." );
						out.newLine();
						out.write("REM **NOTE** All LUNs in a broken or degraded raid group need to have NDB performed on them.");
						out.newLine();
						out.write("REM Certified TS2s should escalate to sustaining!");
						ndbrgTemp.setBrokenRgMsgsPrinted();
					}
				}
				out.newLine();
				out.newLine();
				out.flush();
			} catch (IOException e) {
			}
		}	

		CapRaidGroup caprg = ndbraidgroup.getRG();

		String buffer = caprg.getLuns();
		// getLuns is a space-separated list of LUN numbers, each used as an index into ndbLunV.
		String[] luns = buffer.split(" ");

		int size = luns.length;

		try {
			// Disabling the write cache is emitted only once per run, by the first raid group
			// processed. It is remarked when firstWord is already "REM " or the group is broken,
			// and cacheFlag then records that it was not issued.
			if (!writeCacheDone) {
				if (isOktoNdb(ndbraidgroup)) {
					if (cachePresent) {
						boolean rem = false;
						if (firstWord.equalsIgnoreCase("REM ")) {
							cacheFlag = false;
							rem = true;
						}
						disableWriteCache(rem);
					}
				} else if (cachePresent){
					// broken RG
					disableWriteCache(true);
					cacheFlag = false;
				}
				out.newLine();
				out.newLine();
				writeCacheDone = true;
			}

			// Generate the chgrg command
			{
				// On the array the command runs locally; otherwise ipAddress is passed with -h.
				if (onArray) {
					if (isOktoNdb(ndbraidgroup)) {
						// Revision 23 and revisions of 26 or later use naviseccli with mambaWord;
						// all others use navicli.
						if ((baseRevnoInt == 23) || (baseRevnoInt >= 26))
							out
							.write(firstWord + "naviseccli  chgrg" + mambaWord + " "
									+ Integer.toString(rg) + " -rm no");
						else
							out.write(firstWord + "navicli  chgrg" + " "
									+ Integer.toString(rg) + " -rm no");
					} else {
						// For a broken group the chgrg command is always remarked, whatever
						// firstWord holds.
						if ((baseRevnoInt == 23) || (baseRevnoInt >= 26))
							out.write("REM naviseccli  chgrg" + mambaWord + " " + Integer.toString(rg)
									+ " -rm no");
						else
							out.write("REM navicli  chgrg" + " " + Integer.toString(rg)
									+ " -rm no");
					}
				} else {
					// NOT on Array
					if (isOktoNdb(ndbraidgroup)) {
						if ((baseRevnoInt == 23) || (baseRevnoInt >= 26))
							out.write(firstWord + "naviseccli -h" + " " + ipAddress + " "
									+ "chgrg" + mambaWord + " " + Integer.toString(rg) + " -rm no");
						else
							out.write(firstWord + "navicli -h" + " " + ipAddress + " "
									+ "chgrg" + " " + Integer.toString(rg) + " -rm no");
					} else {
						if ((baseRevnoInt == 23) || (baseRevnoInt >= 26))
							out.write("REM naviseccli -h " + ipAddress + " " + "chgrg" + mambaWord +" " + Integer.toString(rg) + " -rm no");
						else
							out.write("REM navicli -h " + ipAddress + " " + "chgrg" +" " + Integer.toString(rg) + " -rm no");
					}

				}
			}
			out.newLine();
			out.newLine();

			out.flush();
			// The group is only marked complete if every write above succeeded.
			ndbraidgroup.setComplete();
		} catch (IOException e) {
		}

		for (int i = 0; i < size; i++)
		{
			lun = Integer.parseInt(luns[i]);
			NdbLun ndblun = (NdbLun) ndbLunV.get(lun);

			/****************   LUNs that are MetaLUN components   *****/

			if (ndblun.isMetaLunLun())
			{
				NdbMetaLun tempLun = ndblun.getMetaLunObject();
				CapMetaLun tempCap = tempLun.getLun();
				NdbLun ndblun2 = (NdbLun) ndbLunV.get(tempCap.getNumber());

				processLun(ndblun2);
			}

			/***** Processing for all Non-MetaLUN LUNs falls here ******/
			else
			{
				processLun(ndblun);				
			}
		}
	}

	public void processThinLun(NdbLun ndblun) {
		int ind = ndbLunV.indexOf(ndblun);

		try {
			out.write("REM Lun " + Integer.toString(ind) + " " + "is a Thin Lun and currently, Non-Destructive Bind of Thin LUNs is not supported." );

			out.newLine();
			out.write("REM The procedure for NDB'ing a lun that has MLU drivers associated with it is to follow Thin Restore/Recovery procedures provided for Thin Provisioning Feature");
			out.newLine();
			out.write("REM For Thin Provisioning restore/recovery assistance, the contact is Jamie Doe - 555-010-0100.  If unavailable, use the normal RTP escalation process.");
			out.newLine();
			// Thin LUNs block the run, but their raid group's chgrg commands are kept, unlike the
			// MirrorView, SanCopy and clone cases.
			ndbProceed = false;

		} catch (IOException e) {
		}
		return;
	}

	public void processMvLun(NdbLun ndblun) {
		int ind = ndbLunV.indexOf(ndblun);

		try {
			out.write("REM Lun " + Integer.toString(ind) + " " + "is part of a MirrorView session and currently, Non-Destructive Bind of MirrorView LUNs is not supported.");
			out.newLine();
			out.write("REM The procedure for NDB'ing a lun that has layered drivers associated with it is to call RTP. The RTP engineer will take care of performing the clean-up actions necessary before the NDB.");
			out.newLine();
			out.write("REM Once RTP has the layered product(s) appropriately neutralized, Sustaining or certified TS2s can remove the REM's from the ndb commands, then go-ahead with the NDB.");
			out.newLine();
			out
			.write("REM For MirrorView, the contact is Jamie Doe - 555-010-0100.  If unavailable, use the normal RTP escalation process.");
			out.newLine();
			ndbProceed = false;
		} catch (IOException e) {
		}
		// remove chgrg commands for raid groups that contain san/snap/mv luns
		removeChgrgCmds((NdbRaidGroup)ndbRaidGroupV.get(ndblun.getLun().getRaidGroup()), ndblun.getLun().getRaidGroup()); 

		// The ndb commands are still printed, remarked out
		printNaviCmdwithRem(ndblun);
		return;
	}

	public void processSanLun(NdbLun ndblun) {
		int ind = ndbLunV.indexOf(ndblun);
		int lunNo = ind ;

		try {
			out.write("REM Lun " + Integer.toString(ind) + " " + "is part of a SanCopy session on it and currently, Non-Destructive Bind of SanCopy LUNs is not supported." );

			out.newLine();
			out.write("REM The procedure for NDB'ing a lun that has layered drivers associated with it is to call RTP. The RTP engineer will take care of performing the clean-up actions necessary before the NDB.");
			out.newLine();
			out.write("REM Once RTP has the layered product(s) appropriately neutralized, Sustaining or certified TS2s can remove the REM's from the ndb commands, then go-ahead with the NDB.");
			out.newLine();
			out.write("REM For SanCopy, the contact is Casey Roe - 555-010-0199.  If unavailable, use the normal RTP escalation process.");
			out.newLine();
			out.newLine();


		} catch (IOException e) {
		}

		// remove chgrg commands for raid groups that contain san/snap/mv luns
		removeChgrgCmds((NdbRaidGroup)ndbRaidGroupV.get(ndblun.getLun().getRaidGroup()), ndblun.getLun().getRaidGroup()); 
		
		// The ndb commands are still printed, remarked out
		printNaviCmdwithRem(ndblun);
		return;

	}

	public void processCloneLun(NdbLun ndblun) {
		int ind = ndbLunV.indexOf(ndblun);
		int lunNo = ind ;

		// Clone LUNs are handled only when layered apps are allowed. On the array this gives a
		// remark and stops the run; off the array it produces real commands against ipAddress.
		if (layeredAppsareAllowed) {
			if (onArray) {
				try 
				{

					out.write("REM Lun " + Integer.toString(ind) + " " + "has a  clone session on it and currently, Non-Destructive Bind of Clone LUNs must be performed on host." );
					out.newLine();
					ndbProceed = false;	
				} catch(IOException e) {}
			} else {

				// capture the snapclone first

				ndblun.setBound();

				CapSnapClone capsnapclone = cap.getCapSnapClone() ;

				Vector capclonegroupV = capsnapclone.getCapCloneGroups();

				for (int i = 0; i < capclonegroupV.size(); i++) {
					// An IOException on one clone group moves on to the next group.
					try {
						CapCloneGroup capclonegroup = (CapCloneGroup) capclonegroupV.get(i);
						if (capclonegroup != null) {
							String sourceluns = capclonegroup.getSources();
							// The group's sources string must parse as a single LUN number.
							int lun = Integer.valueOf(sourceluns).intValue();

							// For a source LUN, every clone is removed and the group destroyed
							// before the bind. Re-creating the group and re-adding the clones is
							// written only as remarks, for the operator to run afterwards.
							if (lun == lunNo) {

								String clonegroupname = capclonegroup.getName();
								Vector capcloneV = capclonegroup.getCapClones();

								for (int j =0; j < capcloneV.size(); j++ ) {
									CapClone capclone = (CapClone)capcloneV.get(j);
									if (capclone != null) {
										String cloneluns = capclone.getCloneLUNs();
										Integer.valueOf(cloneluns).intValue();
										// This is the reverse of the chgrg test: only revisions
										// other than 23 and below 26 use navicli.jar.
										if ((baseRevnoInt != 23) && (baseRevnoInt < 26))
											out.write("java -jar navicli.jar  -address" +" "+ ipAddress + " "+ "snapview -removeclone -name" + " \"" + clonegroupname +"\"  " + "-luns" + " " + cloneluns);
										else
											out.write("naviseccli  -address"+ " " + ipAddress + " "+ "snapview -removeclone -name"  + " \"" + clonegroupname + "\" " + " " + "-luns"+" "+cloneluns);
										out.newLine();
										out.newLine();

									}
								}

								// Destroy the clone group, then re-create it (remarked) after the NDB.
								if ((baseRevnoInt != 23) && (baseRevnoInt < 26))
									out.write("java -jar navicli.jar -address"+ " " + ipAddress + " "+ "snapview -destroyclonegroup -name" + " \"" + clonegroupname + "\"");
								else
									out.write("naviseccli -address"+ " " + ipAddress + " "+ "snapview -destroyclonegroup -name" + " \"" + clonegroupname + "\"");
								
								out.newLine();
								out.newLine();

								printNaviCmd(ndblun);


								/* Code to re-add clone group, remarked out */
								if ((baseRevnoInt != 23) && (baseRevnoInt < 26))
									out.write("REM java -jar navicli.jar -address"+ " " + ipAddress + " "+ "snapview -createclonegroup -name" + " \"" + clonegroupname + " \""+ "-luns" + " " + capclonegroup.getSources());
								else
									out.write("REM naviseccli -address"+ " " + ipAddress + " "+ "snapview -createclonegroup -name" + " \"" + clonegroupname + " \""+ "-luns" + " " + capclonegroup.getSources());
								out.newLine();
								out.newLine();


								for (int j =0; j < capcloneV.size(); j++ ) {
									CapClone capclone = (CapClone)capcloneV.get(j);
									if (capclone != null) {
										String cloneluns = capclone.getCloneLUNs();
										Integer.valueOf(cloneluns).intValue();

										if ((baseRevnoInt != 23) && (baseRevnoInt < 26))
											out.write("REM java -jar navicli.jar -address"+ " " + ipAddress + " "+ "snapview -addclone -name" + " \"" + clonegroupname + " \""+ "-luns" + " " + cloneluns);
										else
											out.write("REM naviseccli -address"+ " " + ipAddress + " "+ "snapview -addclone -name" + " \"" + clonegroupname + " \""+ "-luns" + " " +cloneluns);

										out.newLine();
										out.newLine();
									}
								}
							} else {
								// This is for the NON-source lun
								String clonegroupname = capclonegroup.getName();
								Vector capcloneV = capclonegroup.getCapClones();

								for (int j =0; j < capcloneV.size(); j++ ) {
									CapClone capclone = (CapClone)capcloneV.get(j);
									if (capclone != null) {
										String cloneluns = capclone.getCloneLUNs();
										int Clone_Lun=Integer.valueOf(cloneluns).intValue();
										// For a LUN that is a clone, only its own entry is
										// removed, rebound and re-added as a remark. The bind
										// commands are written once per matching entry.
										if (Clone_Lun == lunNo) {

											if ((baseRevnoInt != 23) && (baseRevnoInt < 26)) {
												out.write(" java -jar navicli.jar -address"+ " " + ipAddress + " "+ "snapview -removeclone -name" + " " +"\""+clonegroupname + " \"" +"-luns"+" "+cloneluns);
											} else {
												out.write(" naviseccli -address"+ " " + ipAddress + " "+ "snapview -removeclone -name" + " " +"\""+clonegroupname + " \"" + "-luns"+" "+cloneluns);
											}

										} else {
											continue;
										}


										out.newLine();
										out.newLine();

										printNaviCmd(ndblun);

										if ((baseRevnoInt != 23) && (baseRevnoInt < 26))
											out.write("REM java -jar navicli.jar -address"+ " " + ipAddress + " "+ "snapview -addclone -name" + " " +"\""+clonegroupname+ " \"" + "-luns" + " " + cloneluns);
										else
											out.write("REM naviseccli -address"+ " " + ipAddress + " "+ "snapview -addclone -name" + " " +"\""+clonegroupname+ " \"" + "-luns" + " " + cloneluns);
										out.newLine();
										out.newLine();

									}
								}
							}
						}
					} catch (IOException e) {
					}
				}
			}	
		} else {
			try {
				out.write("REM Lun " + Integer.toString(ind) + " " + "has a clone session on it and currently, Non-Destructive Bind of Clone LUNs is not supported." );

				out.newLine();
				out.write("REM The procedure for NDB'ing a lun that has layered drivers associated with it is to call RTP. The RTP engineer will take care of performing the clean-up actions necessary before the NDB.");
				out.newLine();
				out.write("REM Once RTP has the layered product(s) appropriately neutralized, Sustaining or certified TS2s can remove the REM's from the ndb commands, then go-ahead with the NDB.");
				out.newLine();
				out.write("REM For Clones, the contact is Casey Roe - 555-010-0199.  If unavailable, use the normal RTP escalation process.");
				out.newLine();


			} catch (IOException e) {
			}

			// remove chgrg commands for raid groups that contain san/snap/mv luns
			removeChgrgCmds((NdbRaidGroup)ndbRaidGroupV.get(ndblun.getLun().getRaidGroup()), ndblun.getLun().getRaidGroup()); 

			// The ndb commands are still printed, remarked out
			printNaviCmdwithRem(ndblun);
			return;

		}

	}

}
