package ndb;
import com.emc.clariion.capdata.CapLun;
import com.emc.clariion.capdata.CapMetaLun;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Vector;

public class NdbCli {	
	private Vector ndbLunV = new Vector();
	private int baseRevnoInt;
	private String arrayModel;
	private BufferedWriter out;
	private String ipAddress = null;
	private String peerIpAddress = null;	
	private String firstWord = "";
	private String mambaWord = "";
	boolean writeCacheDone = false;
	boolean cachePresent = true;
	boolean onArray = true;
	boolean alreadySniffed = false;
	boolean processNdbforMetalun = true;
	
	/**
	 * Prints the metaLUN verify header only once per instance, then one REM setsniffer line for
	 * each bound metaLUN, or LUN inside one, not yet marked sniffed. Every command comes out as a
	 * REM, so the operator must enable it by hand.
	 */
	public void printSnifferCmdsForMetaLuns() {
		try {
			if (!alreadySniffed) {
				alreadySniffed = true;

				out.write("REM");
				out.newLine();
				out.write("REM the following commands can be used to background verify the effected metaLUNs.");
				out.newLine();
				out.write("REM NOTE: don't use too many at once.");
				out.newLine();
				out.write("REM");
				out.newLine();
				out.flush();
			}	
		}
		catch (Exception e) {
			// do nothing
		}
		
		// The loop index i is written as the LUN number in every setsniffer command, so ndbLunV
		// must hold each LUN at the position equal to its LUN number.
		for (int i=0; i<ndbLunV.size(); ++i) {
			
			NdbLun ndblun = (NdbLun) ndbLunV.get(i);
			CapLun caplun = ndblun.getLun();

			if (caplun != null) {
				
				if (ndblun.isMetaLun() || ndblun.isMetaLunLun()) {
					
					if (!ndblun.isSniffed() && ndblun.isBound()) {
						
						try {
							
							// On the array the command needs no -h; from a host it targets
							// ipAddress.
							if (onArray) {
								// Revisions 23 and 26 and up get naviseccli, all others navicli;
								// the same test picks the CLI in every method here.
								if (baseRevnoInt == 23 || baseRevnoInt >= 26)
									out.write("REM naviseccli setsniffer " + Integer.toString(i) + " " + "1" + " " + "-bv -bvtime" + " " + "ASAP");
								else {								
									out.write("REM navicli setsniffer " + Integer.toString(i) + " " + "1" + " " + "-bv -bvtime" + " " + "ASAP");								
								}
							}
							else {
								if (baseRevnoInt == 23 || baseRevnoInt >= 26)
									out.write("REM naviseccli -h " + ipAddress + " " + "setsniffer" + " " + Integer.toString(i) + " " + "1" + " " + "-bv -bvtime" + " " + "ASAP");
								else {
									out.write("REM navicli -h " + ipAddress + " " + "setsniffer" + " " + Integer.toString(i) + " " + "1" + " " + "-bv -bvtime" + " " + "ASAP");
								}
							}

							out.newLine();
							out.newLine();
							out.flush();
						}
						catch (Exception e) {
							// do nothing
						}
						
						// Marked even when the write above failed, so a later call never retries
						// this LUN.
						ndblun.setSniffed();
					}
				}
			}
		}
	}

	/**
	 * Writes a sniffer command to both SPs for each complete, bound, plain LUN, only when
	 * baseRevnoInt is below 19. MirrorView LUNs, metaLUNs and their parts are left to the metaLUN
	 * method.
	 */
	public void printCleanupcmds() {
		for (int i=0; i<ndbLunV.size(); ++i) {
			NdbLun ndblun = (NdbLun) ndbLunV.get(i);
			CapLun caplun = ndblun.getLun();

			// Exceptions are swallowed per LUN, so an I/O failure leaves a partial script with no
			// error.
			if (ndblun.isComplete() && caplun != null) {

				if ( baseRevnoInt < 19 && (!ndblun.isFirstLuninMetalun()) && (!ndblun.isMvLun()) && (!ndblun.isMetaLun()) && (!ndblun.isMetaLunLun()) && ndblun.isBound()) {
					try {
						if (onArray) {
							// firstWord is "REM " once any earlier check set it, and it is never
							// cleared here, so every later command in the script comes out
							// commented out.
							out.write(firstWord + "@ping -n 11 127.0.0.1 >NUL");
							out.newLine();
							if (baseRevnoInt == 23 || baseRevnoInt >= 26)
								out.write(firstWord + "naviseccli -h" + " " + ipAddress + " " + "  setsniffer" + " " + Integer.toString(i) + " " + "1" + " " + "-snrate 5"); 
							else {
								out.write(firstWord + "navicli -h" + " " + ipAddress + " " + "  setsniffer" + " " + Integer.toString(i) + " " + "1" + " " + "-snrate 5"); 
							}
							out.newLine();
							out.write(firstWord + "@ping -n 11 127.0.0.1 >NUL");
							out.newLine();
							if (baseRevnoInt == 23 || baseRevnoInt >= 26)
								out.write(firstWord + "naviseccli -h" + " " + peerIpAddress + " " + "setsniffer" + " " + Integer.toString(i) + " " + "1" + " " + "-snrate 5");
							else {
								out.write(firstWord + "navicli -h" + " " + peerIpAddress + " " + "setsniffer" + " " + Integer.toString(i) + " " + "1" + " " + "-snrate 5");								
							}
						}
						else {
							out.write(firstWord + "@ping -n 11 127.0.0.1 >NUL");
							out.newLine();
							if (baseRevnoInt == 23 || baseRevnoInt >= 26)
								out.write(firstWord + "naviseccli -h" + " " + ipAddress + " " + "setsniffer" + " " + Integer.toString(i)  + " " + "1" + " " + "-snrate 5");
							else {								
								out.write(firstWord + "navicli -h" + " " + ipAddress + " " + "setsniffer" + " " + Integer.toString(i)  + " " + "1" + " " + "-snrate 5");
							}
							out.newLine();
							out.write(firstWord + "@ping -n 11 127.0.0.1 >NUL");
							out.newLine();
							if (baseRevnoInt == 23 || baseRevnoInt >= 26)
								out.write(firstWord + "naviseccli -h" + " " + peerIpAddress + " " + "setsniffer" + " " + Integer.toString(i)  + " " + "1" + " " + "-snrate 5");
							else {								
								out.write(firstWord + "navicli -h" + " " + peerIpAddress + " " + "setsniffer" + " " + Integer.toString(i)  + " " + "1" + " " + "-snrate 5");
							}
						} 
						out.newLine();
						out.newLine();
						out.flush();
					}
					catch (Exception e) {
						// do nothing
					}
				}
			}
		}
	}

	/**
	 * The counterpart for LUNs not marked complete: only bound metaLUNs or their parts, again only
	 * below revision 19, each sent to both SPs with a 10 second pause before each.
	 */
	public void printCleanupcmdsforMetalun() {
		for (int i=0; i<ndbLunV.size(); ++i) {
			NdbLun ndblun = (NdbLun) ndbLunV.get(i);
			CapLun caplun = ndblun.getLun();

			if (!ndblun.isComplete() && caplun != null) {

				if ( baseRevnoInt < 19 && (!ndblun.isFirstLuninMetalun()) && caplun != null) {

					if ((ndblun.isMetaLun() || ndblun.isMetaLunLun()) && ndblun.isBound()) {
	
						try {
							if (onArray) {
								out.newLine();
								out.write(firstWord + "@ping -n 11 127.0.0.1 >NUL");
								out.newLine();
								if (baseRevnoInt == 23 || baseRevnoInt >= 26)
									out.write(firstWord + "naviseccli -h" + " " + ipAddress + " " + "setsniffer" + " " + Integer.toString(i) + " " + "1" + " " + "-snrate 5");
								else {
									out.write(firstWord + "navicli -h" + " " + ipAddress + " " + "setsniffer" + " " + Integer.toString(i) + " " + "1" + " " + "-snrate 5");
								}
								out.newLine();
								out.write(firstWord + "@ping -n 11 127.0.0.1 >NUL");
								out.newLine();
								if (baseRevnoInt == 23 || baseRevnoInt >= 26)
									out.write(firstWord + "naviseccli -h" + " " + peerIpAddress + " " + "setsniffer" + " " + Integer.toString(i) + " " + "1" + " " + "-snrate 5");
								else {
									out.write(firstWord + "navicli -h" + " " + peerIpAddress + " " + "setsniffer" + " " + Integer.toString(i) + " " + "1" + " " + "-snrate 5");
								}
							}
							else {
								out.write(firstWord + "@ping -n 11 127.0.0.1 >NUL");
								out.newLine();
								if (baseRevnoInt == 23 || baseRevnoInt >= 26)
									out.write(firstWord + "naviseccli -h" + " " + ipAddress + " " + "setsniffer" + " " + Integer.toString(i)  + " " + "1" + " " + "-snrate 5");
								else {								
									out.write(firstWord + "navicli -h" + " " + ipAddress + " " + "setsniffer" + " " + Integer.toString(i)  + " " + "1" + " " + "-snrate 5");									
								}
								out.newLine();
								out.write(firstWord + "@ping -n 11 127.0.0.1 >NUL");
								out.newLine();
								if (baseRevnoInt == 23 || baseRevnoInt >= 26)
									out.write(firstWord + "naviseccli -h" + " " + peerIpAddress + " " + "setsniffer" + " " + Integer.toString(i)  + " " + "1"  + " " + "-snrate 5");
								else {
									out.write(firstWord + "navicli -h" + " " + peerIpAddress + " " + "setsniffer" + " " + Integer.toString(i)  + " " + "1"  + " " + "-snrate 5");
								}
							} 
							out.newLine();
							out.newLine();
							out.flush();
						}
						catch (Exception e) {
							// do nothing
						}
	
					}
				}
			}
		}
	}
	

	/**
	 * The write cache commands are written only on the first call, and only when cachePresent;
	 * every call still ends with a blank line and a flush.
	 */
	public void printWriteCache(boolean ndbFlag) {
		try {			
			if (!writeCacheDone){
				if (cachePresent) {
					disableWriteCache(false);
					out.newLine();
				}				
				out.newLine();
				writeCacheDone = true;				
			}
			out.newLine();
			out.flush();
		}	
		catch (IOException e) {
			// do nothing
		}
	}

	/**
	 * Writes the warnings for one metaLUN, or one LUN inside a metaLUN. Any exception, including a
	 * runtime one from a missing metaLUN object, silently ends the output for this LUN.
	 */
	public void printIssues(NdbLun ndblun) {
		try {	
			NdbMetaLun ndbmetalun;
			if (ndblun.isMetaLun()) {
				ndbmetalun = ndblun.getCorrespondingMetaLunObject();
				// Called before the bind offset test, so its output comes first.
				checkAllLunsinMetalunforAddrOffset(ndbmetalun);								
				CapMetaLun capmetalun = ndbmetalun.getLun();
				// A non-zero bind offset below revision 16 also sets firstWord to "REM ",
				// disabling every command written after it.
				if (capmetalun.getBindOffset() > 0 && baseRevnoInt < 16) {
					firstWord = "REM ";
					out.write(firstWord + "For Releases prior to 16, metaLUNs with non-zero bind offfset, contact ASE before doing NDB.");
					out.newLine();
				}
				// Only the first matching layered type is reported, in the order clone, SnapView,
				// MirrorView, SanCopy. Each sets processNdbforMetalun to false, and nothing here
				// sets it back.
				if (ndblun.isCloneLun()) {						
					firstWord = "REM ";
					out.write ("REM " + "****" + "metaLUN " + Integer.toString(ndbmetalun.getLun().getNumber()) + " has a clone session on it and currently, Non-Destructive Binds of Clone LUNs is not supported." + "****");
					out.newLine();
					out.write("REM " + "The procedure for NDB'ing a lun that has layered drivers associated with it is to call RTP. The RTP engineer will take care of performing the clean-up actions necessary before the NDB.");
					out.newLine();
					out.write("REM " + "Once RTP has the layered product(s) appropriately neutralized, Sustaining or certified TS2s can remove the REM's from the ndb commands, then go-ahead with the NDB.");	
					out.newLine();
					out.write("REM " + "For Clones, the contact is Alex Morgan - 555-010-0001.  If unavailable, use the normal RTP escalation process.");
					out.newLine();
					processNdbforMetalun = false;
				}
				else if (ndblun.isSnapLun()) {						
					firstWord = "REM ";
					out.write ("REM " + "****" + "metaLUN " + Integer.toString(ndbmetalun.getLun().getNumber()) + " is part of a SnapView session and currently, Non-Destructive Binds of SnapView LUNs is not supported." + "****");
					out.newLine();
					out.write("REM " + "The procedure for NDB'ing a lun that has layered drivers associated with it is to call RTP. The RTP engineer will take care of performing the clean-up actions necessary before the NDB.");
					out.newLine();
					out.write("REM " + "Once RTP has the layered product(s) appropriately neutralized, Sustaining or certified TS2s can remove the REM's from the ndb commands, then go-ahead with the NDB.");	
					out.newLine();
					out.write("REM " + "For SnapView, the contact is Jordan Reed - 555-010-0002.  If unavailable, use the normal RTP escalation process.");
					out.newLine();
					processNdbforMetalun = false;
				}				
				else if (ndblun.isMvLun()) {						
					firstWord = "REM ";
					out.write ("REM " + "****" + "metaLUN " + Integer.toString(ndbmetalun.getLun().getNumber()) + " is part of a MirrorView session and currently Non-Destructive Binds of MirrorView LUNs is not supported." + "****");
					out.newLine();
					out.write("REM " + "The procedure for NDB'ing a lun that has layered drivers associated with it is to call RTP. The RTP engineer will take care of performing the clean-up actions necessary before the NDB.");
					out.newLine();
					out.write("REM " + "Once RTP has the layered product(s) appropriately neutralized, Sustaining or certified TS2s can remove the REM's from the ndb commands, then go-ahead with the NDB.");	
					out.newLine();
					out.write("REM " + "For MirrorView, the contact is Jordan Reed - 555-010-0002.  If unavailable, the use normal RTP escalation process.");
					out.newLine();
					processNdbforMetalun = false;
				}
				else if (ndblun.isSanLun()) {						
					firstWord = "REM ";
					out.write ("REM " + "****" + "metaLUN " + Integer.toString(ndbmetalun.getLun().getNumber()) + " is part of a SanCopy session and currently, Non-Destructive Binds of SanCopy LUNs is not supported." + "****");
					out.newLine();
					out.write("REM " + "The procedure for NDB'ing a lun that has layered drivers associated with it is to call RTP. The RTP engineer will take care of performing the clean-up actions necessary before the NDB.");
					out.newLine();
					out.write("REM " + "Once RTP has the layered product(s) appropriately neutralized, Sustaining or certified TS2s can remove the REM's from the ndb commands, then go-ahead with the NDB.");	
					out.newLine();
					out.write("REM " + "For Sancopy, the contact is Alex Morgan - 555-010-0001.  If unavailable, use the normal RTP escalation process.");
					out.newLine();
					processNdbforMetalun = false;
				}				
			}
			else if (ndblun.isMetaLunLun()) {
				ndbmetalun = ndblun.getMetaLunObject();
				checkAllLunsinMetalunforAddrOffset(ndbmetalun);										
				CapMetaLun capmetalun = ndbmetalun.getLun();
				if (capmetalun.getBindOffset() > 0 && baseRevnoInt < 16) {
					firstWord = "REM ";
					out.write(firstWord + "For Releases prior to 16, metaLUNs with non-zero bind offfset, contact ASE before doing NDB.");
				}
				// Unlike the metaLUN branch, this blank line is written even when no offset
				// warning was printed.
				out.newLine();
				if (ndblun.isCloneLun()) {						
					firstWord = "REM ";
					// The LUN number here is its position in ndbLunV, the same value the
					// setsniffer commands use.
					out.write("REM " + "****" + "LUN " + Integer.toString(ndbLunV.indexOf(ndblun)) + " is part of metaLUN " + Integer.toString(ndbmetalun.getLun().getNumber()) + " and has a Clone session on it and currently, Non-Destructive Binds of Clone LUNs is not supported." + "****");
					out.newLine();
					out.write("REM " + "The procedure for NDB'ing a lun that has layered drivers associated with it is to call RTP. The RTP engineer will take care of performing the clean-up actions necessary before the NDB.");
					out.newLine();
					out.write("REM " + "Once RTP has the layered product(s) appropriately neutralized, Sustaining or certified TS2s can remove the REM's from the ndb commands, then go-ahead with the NDB.");	
					out.newLine();
					out.write("REM " + "For Clones, the contact is Alex Morgan - 555-010-0001.  If unavailable, use the normal RTP escalation process.");
					out.newLine();
					processNdbforMetalun = false;
				}
				else if (ndblun.isSnapLun()) {						
					firstWord = "REM ";
					out.write("REM " + "****" + "LUN " + Integer.toString(ndbLunV.indexOf(ndblun)) + " is part of metaLUN " + Integer.toString(ndbmetalun.getLun().getNumber()) + " is part of a SnapView session and currently, Non-Destructive Binds of SnapView LUNs is not supported." +	"****"	);
					out.newLine();
					out.write("REM " + "The procedure for NDB'ing a lun that has layered drivers associated with it is to call RTP. The RTP engineer will take care of performing the clean-up actions necessary before the NDB.");
					out.newLine();
					out.write("REM " + "Once RTP has the layered product(s) appropriately neutralized, Sustaining or certified TS2s can remove the REM's from the ndb commands, then go-ahead with the NDB.");	
					out.newLine();
					out.write("REM " + "For SnapView, the contact is Jordan Reed - 555-010-0002.  If unavailable, use the normal RTP escalation process.");
					out.newLine();
					processNdbforMetalun = false;
				}				
				else if (ndblun.isMvLun()) {						
					firstWord = "REM ";
					out.write("REM " + "****" + "LUN " + Integer.toString(ndbLunV.indexOf(ndblun))+ " is part of metaLUN " + Integer.toString(ndbmetalun.getLun().getNumber()) + " is part of a MirrorView session and currently Non-Destructive Binds of MirrorView LUNs is not supported." + "****");
					out.newLine();
					out.write("REM " + "The procedure for NDB'ing a lun that has layered drivers associated with it is to call RTP. The RTP engineer will take care of performing the clean-up actions necessary before the NDB.");
					out.newLine();
					out.write("REM " + "Once RTP has the layered product(s) appropriately neutralized, Sustaining or certified TS2s can remove the REM's from the ndb commands, then go-ahead with the NDB.");	
					out.newLine();
					out.write("REM " + "For MirrorView, the contact is Jordan Reed - 555-010-0002.  If unavailable, the use normal RTP escalation process.");
					out.newLine();
					processNdbforMetalun = false;
				}
				else if (ndblun.isSanLun()) {						
					firstWord = "REM ";
					out.write("REM " + "****" + "LUN " + Integer.toString(ndbLunV.indexOf(ndblun)) + " is part of metaLUN " + Integer.toString(ndbmetalun.getLun().getNumber()) + " is part of a SanCopy session and currently, Non-Destructive Binds of SanCopy LUNs is not supported." + "********");
					out.newLine();
					out.write("REM " + "The procedure for NDB'ing a lun that has layered drivers associated with it is to call RTP. The RTP engineer will take care of performing the clean-up actions necessary before the NDB.");
					out.newLine();
					out.write("REM " + "Once RTP has the layered product(s) appropriately neutralized, Sustaining or certified TS2s can remove the REM's from the ndb commands, then go-ahead with the NDB.");	
					out.newLine();
					out.write("REM " + "For Sancopy, the contact is Alex Morgan - 555-010-0001.  If unavailable, use the normal RTP escalation process.");
					out.newLine();
					processNdbforMetalun = false;
				}				
			}
			out.newLine();
			out.newLine();
			out.flush();
		}	
		catch (Exception e) {
			// do nothing
		}
	}

	
	/**
	 * AX models below revision 23 get only a not-supported notice. At 23 and up, mambaWord becomes
	 * " -messner" for use by other commands. A null arrayModel throws and is swallowed, leaving
	 * mambaWord empty.
	 */
	public void checkforAXModel() {
		try {
			if (arrayModel.startsWith("AX") && baseRevnoInt < 23) {			
				out.write("REM " + "NDB is not supported on this AX platform.  See the NDB Recovery Procedure for details.");
				out.newLine();
				out.write("REM " + "Model:" + arrayModel + "");
				out.newLine();
				out.write("REM " + "Base Revision: R" + baseRevnoInt + "");
				out.newLine();			
				
			}
			else if (arrayModel.startsWith("AX") && baseRevnoInt >= 23) {
				mambaWord = " -messner";			
			}
		}
		catch (Exception e) {
			// do nothing
		}
	}
	
	
	public void checkLunforRaidSix(NdbLun ndblun) {
		// CX models at base revision 26 and above.
		if (ndblun.getRaidType().equalsIgnoreCase("r6") && arrayModel.matches("CX(\\d+)\\-(\\d+)([A-Za-z]*)") && baseRevnoInt >= 26){
			try {
				out.newLine();
				out.write("REM " + "For RAID 6 LUNs, you must verify the -parityelements value using the SP*_mem.drt file.");
				out.newLine();
				out.write("REM " + "Please consult the NDB Recovery Procedure for details and edit the NDB script as directed.");		
				out.newLine();
				out.write("REM " + "After the values have been verified, remove the REM's from the ndb commands and proceed with the NDB."); 
				out.newLine();
				out.newLine();
				// Set after the notes, so every command written from here on is commented out
				// until the operator has checked the parity value.
				firstWord = "REM ";				
			}
			catch (Exception e) {
				// do nothing
			}
		}
	}

}
