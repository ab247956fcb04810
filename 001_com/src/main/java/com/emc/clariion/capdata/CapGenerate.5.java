package com.emc.clariion.capdata;
import com.emc.clariion.framework.ObjectBroker.Debuggable;
import com.emc.clariion.utility.IInputInterface;
import com.emc.clariion.utility.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;
import java.util.regex.Pattern;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

public class CapGenerate {
    private static Debuggable _debug =
        new Debuggable(CapGenerate.class.getName(), false);
    private Vector<ParserSet> parserSets = new Vector<ParserSet>();
    Cap capData = new Cap();

    CapSnapClone capSnapClone = new CapSnapClone();
    CapCloneGroup capCloneGroup = new CapCloneGroup();
    CapClone capClone = new CapClone();
    CapMirrorGroups currentMirrorGroups = new CapMirrorGroups();
    CapMirrorGroup currentMirrorGroup = new CapMirrorGroup();
    CapMirrorGroupMirror currentMirrorGroupMirror = new CapMirrorGroupMirror();
    private CapFlexIOModule _flexIOModule = null;

    /**
     * Builds the clone group section. One selector is for group fields and one is for per-clone
     * fields, and both are registered under the given header.
     */
    private void initSetSnapviewListCloneGroup(Vector<ParserSet> ParserSets,
                                               String header) {
        Vector<ParserSelector> set = new Vector<ParserSelector>();
        // The " . " in each pattern accepts any single separator. "CloneCount:  2" captures "2",
        // and an empty value after the separator captures "".
        String[] list1 = {
            "\\AName\\s*.\\s*(.*)\\Z",
            "\\ACloneGroupUid\\s*.\\s*(.*)\\Z",
            "\\AInSync\\s*.\\s*(.*)\\Z",
            "\\ADescription\\s*.\\s*(.*)\\Z",
            "\\AQuiesceThreshold\\s*.\\s*(.*)\\Z",
            "\\ASourceMediaFailure\\s*.\\s*(.*)\\Z",
            "\\AIsControllingSP\\s*.\\s*(.*)\\Z",
            "\\ASourceLUNSize\\s*.\\s*(.*)\\Z",
            "\\ACloneCount\\s*.\\s*(.*)\\Z",
            "\\ASources\\s*.\\s*(.*)\\Z",
            "\\AClones\\s*.\\s*(.*)\\Z"
        };
        ProcessActions region1 =
            new ProcessActions(4, list1) {
            void perform(ParseOp[] parseOps) {
                // A fresh group is built on every match and kept in the field, so later CloneID
                // blocks attach to the most recently parsed group. A Name block must therefore
                // come before its clones.
                capCloneGroup = new CapCloneGroup();
                capCloneGroup.setName(parseOps[0].getString(0));
                capCloneGroup.setCloneGroupUid(parseOps[1].getString(0));
                capCloneGroup.setInSync(parseOps[2].getString(0));
                capCloneGroup.setDescription(parseOps[3].getString(0));
                capCloneGroup.setQuiesceThreshold(parseOps[4].getString(0));
                capCloneGroup.setSourceMediaFailure(parseOps[5].getString(0));
                capCloneGroup.setIsControllingSP(parseOps[6].getString(0));
                capCloneGroup.setSourceLUNSize(parseOps[7].getString(0));
                capCloneGroup.setCloneCount(parseOps[8].getString(0));
                capCloneGroup.setSources(parseOps[9].getString(0));

                capSnapClone.setIsModified( true );
                // Groups are deduplicated by name, but the snap clone is flagged modified even
                // when the group is already present and is not added.
                if( capSnapClone.findCapCloneGroup( capCloneGroup.getName() ) == -1 )//不是重复的
                    capSnapClone.addCapCloneGroup( capCloneGroup );
            }
        };
        region1.setReportMisses(false);
        region1.setRepeat(true);
        ParserSelector parser1 =
            new ParserSelector("Name", region1);
        parser1.setConsumeHeader(false);
        set.add(parser1);

        String[] list2 = {
            "\\ACloneID\\s*.\\s*(.*)\\Z",
            "\\ACloneState\\s*.\\s*(.*)\\Z",
            "\\ACloneCondition\\s*.\\s*(.*)\\Z",
            "\\AAvailableForIO\\s*.\\s*(.*)\\Z",
            "\\ACloneMediaFailure\\s*.\\s*(.*)\\Z",
            "\\AIsDirty\\s*.\\s*(.*)\\Z",
            "\\APercentSynced\\s*.\\s*(.*)\\Z",
            "\\ARecoveryPolicy\\s*.\\s*(.*)\\Z",
            "\\ASyncRate\\s*.\\s*(.*)\\Z",
            "\\ACloneLUNs\\s*.\\s*(.*)\\Z",
            "\\AUseProtectedRestore\\s*.\\s*(.*)\\Z",
            "\\AIsFractured\\s*.\\s*(.*)\\Z",
        };
        ProcessActions region2 =
            new ProcessActions(4, list2) {
            void perform(ParseOp[] parseOps) {
                capClone = new CapClone();
                capClone.setCloneID(parseOps[0].getString(0));
                capClone.setCloneState(parseOps[1].getString(0));
                capClone.setCloneCondition(parseOps[2].getString(0));
                capClone.setAvailableForIO(parseOps[3].getString(0));
                capClone.setCloneMediaFailure(parseOps[4].getString(0));
                capClone.setIsDirty(parseOps[5].getString(0));
                capClone.setPercentSynced(parseOps[6].getString(0));
                capClone.setRecoveryPolicy(parseOps[7].getString(0));
                capClone.setSyncRate(parseOps[8].getString(0));
                capClone.setCloneLUNs(parseOps[9].getString(0));
                capClone.setUseProtectedRestore(parseOps[10].getString(0));
                capClone.setIsFractured(parseOps[11].getString(0));

                // Clones are deduplicated by CloneID within the current group only. The same ID
                // under two groups is kept twice.
                if( capCloneGroup.findCapClone( capClone.getCloneID() ) == -1 )
                    capCloneGroup.addCapClone( capClone );
            }
        };
        region2.setReportMisses(false);
        region2.setRepeat(true);
        ParserSelector parser2 =
            new ParserSelector("CloneID", region2);
        parser2.setConsumeHeader(false);
        set.add(parser2);

        ParserSet parserSet = new ParserSet(header, set);
        ParserSets.add(parserSet);
    }

    /**
     * Builds the mirror group section, with selectors for the group limits, each group and each
     * mirror.
     */
    private void initSetMirrorGroups(Vector<ParserSet> ParserSets,
                                               String header) {
        Vector<ParserSelector> set = new Vector<ParserSelector>();
        String[] list1 = {
            "\\AMaximum\\s*Number\\s*of\\s*Groups\\s*Allowed\\s*.\\s*(.*)\\Z",
            "\\AMaximum\\s*Number\\s*of\\s*Mirrors\\s*per\\s*Group\\s*.\\s*(.*)\\Z",
        };
        ProcessActions region1 =
            new ProcessActions(4, list1){
            void perform(ParseOp[] parseOps) {
                currentMirrorGroups.setMaxGroups(parseOps[0].getString(0));
                currentMirrorGroups.setMaxMirrorsPerGroup(parseOps[1].getString(0));
            }
        };
        region1.setReportMisses(false);
        // The group and mirror limits are read once per section.
        region1.setRepeat(false);
        ParserSelector parser1 =
            new ParserSelector("Maximum Number of Groups Allowed", region1);
        parser1.setConsumeHeader(false);
        set.add(parser1);

        String[] list2 = {
            "\\AGroup\\s*Name\\s*.\\s*(.*)\\Z",
            "\\AGroup\\s*ID\\s*.\\s*(.*)\\Z",
            "\\ADescription\\s*.\\s*(.*)\\Z",
            "\\AUpdate\\s*Type\\s*.\\s*(.*)\\Z",
            "\\AUpdate\\s*Period,\\s*in\\s*minutes\\s*.\\s*(.*)\\Z",
            "\\ATime\\s*in\\s*minutes\\s*until\\s*next\\s*update\\s*.\\s*(.*)\\Z",
            "\\AState\\s*.\\s*(.*)\\Z",
            "\\ARole\\s*.\\s*(.*)\\Z",
            "\\ACondition\\s*.\\s*(.*)\\Z",
            "\\ASync\\s*Rate\\s*.\\s*(.*)\\Z",
            "\\ARecovery\\s*Policy\\s*.\\s*(.*)\\Z",
        };
        // Reassigning the local does not alter the selector already added to the set.
        region1 =
            new ProcessActions(4, list2) {
            void perform(ParseOp[] parseOps) {
                currentMirrorGroup = new CapMirrorGroup();
                currentMirrorGroup.setName(parseOps[0].getString(0));
                currentMirrorGroup.setId(parseOps[1].getString(0));
                currentMirrorGroup.setDescription(parseOps[2].getString(0));
                currentMirrorGroup.setUpdateType(parseOps[3].getString(0));
                currentMirrorGroup.setUpdatePeriod(parseOps[4].getString(0));
                currentMirrorGroup.setNextUpdateTimeLeft(parseOps[5].getString(0));
                currentMirrorGroup.setState(parseOps[6].getString(0));
                currentMirrorGroup.setRole(parseOps[7].getString(0));
                currentMirrorGroup.setCondition(parseOps[8].getString(0));
                currentMirrorGroup.setSyncRate(parseOps[9].getString(0));
                currentMirrorGroup.setRecoveryPolicy(parseOps[10].getString(0));
            }
        };
        region1.setRepeat(true);
        region1.setReportMisses(false);
        region1.setReportUnset( false );
        parser1 = new ParserSelector("Group Name", region1);
        parser1.setConsumeHeader(false);
        set.add(parser1);

        String[] list3 = {
            "\\AMirror\\s*Name\\s*.\\s*(.*)\\Z",
            "\\AMirror\\s*WWN\\s*.\\s*(.*)\\Z",
            "\\APrimary\\s*WWN\\s*.\\s*(.*)\\Z",
            "\\ASecondary\\s*WWN\\s*.\\s*(.*)\\Z",
            "\\AArray\\s*hosting\\s*remote\\s*image\\s*.\\s*(.*)\\Z",
        };
        region1 =
            new ProcessActions(4, list3) {
            void perform(ParseOp[] parseOps) {
                currentMirrorGroupMirror = new CapMirrorGroupMirror();
                currentMirrorGroupMirror.setName(parseOps[0].getString(0));
                currentMirrorGroupMirror.setWwn(parseOps[1].getString(0));
                currentMirrorGroupMirror.setPrimaryWwn(parseOps[2].getString(0));
                currentMirrorGroupMirror.setSecondaryWwn(parseOps[3].getString(0));
                currentMirrorGroupMirror.setRemoteArrayWwn(parseOps[4].getString(0));
            }
        };
        region1.setRepeat(true);
        region1.setReportMisses(false);
        region1.setReportUnset( false );
        parser1 =
            new ParserSelector("Mirror Name", region1);
        parser1.setConsumeHeader(false);
        set.add(parser1);

        ParserSet parserSet = new ParserSet(header, set);
        ParserSets.add(parserSet);
    }

	/**
	 * Initializes the parser set for the I/O module and port configuration section.
	 */
	public void initIOPortConfig(Vector<ParserSet> parserSets,
			String header) {

		// The separator here must be followed by at least one whitespace, so "SP ID: A" captures
		// "A" but "SP ID:A" does not match.
		String[] list0 = {
            "\\ASP\\s+ID.\\s+(.*)\\Z",
            "\\AI/O\\s+Module\\s+Slot.\\s+(.*)\\Z",
            "\\AI/O\\s+Module\\s+Type.\\s+(.*)\\Z",
            "\\AI/O\\s+Module\\s+State.\\s+(.*)\\Z",
            "\\AI/O\\s+Module\\s+Substate.\\s+(.*)\\Z",
            "\\AI/O\\s+Module\\s+Power state.\\s+(.*)\\Z",
			"\\AI/O\\s+Carrier.\\s+(.*)\\Z"
			};
		ProcessActions region0 = new ProcessActions(4, list0) {
			void perform(ParseOp[] parseOps) {
				// The module is held in a field so the port region that follows attaches its ports
				// to the last module read.
				_flexIOModule = new CapFlexIOModule();
				_flexIOModule.setSlot(parseOps[1].getInt(0));
				_flexIOModule.setType(parseOps[2].getString(0));
				_flexIOModule.setState(parseOps[3].getString(0));
				_flexIOModule.setSubState(parseOps[4].getString(0));
				_flexIOModule.setPowerState(parseOps[5].getString(0));
				_flexIOModule.setIOCarrier(parseOps[6].getString(0));

				String spID = parseOps[0].getString(0);
				CapSp sp = null;
				// get the module's sp
				if (spID.matches("\\s*A"))
					sp = capData.getSpA();
				else
					sp = capData.getSpB();
				try {
					sp.setFlexIOModule(_flexIOModule);
				} catch (IllegalArgumentException ex) {
					_debug.debugMessage(ex);
					// A rejected module is cleared so its ports are skipped by the null check in
					// the port region rather than attached to a module the SP refused.
					_flexIOModule = null;
				}
			}
		};
		region0.setRepeat(true);
		ParserSelector parser0 = new ParserSelector("SP ID:",
				region0);
		parser0.setConsumeHeader(false);

		String[] list1 = {
            "\\APhysical\\s+Port\\s+ID.\\s+(.*)\\Z",
            "\\APort\\s+Role.\\s+(.*)\\Z",
            "\\ALogical\\s+Port ID.\\s+(.*)\\Z",
            "\\APort\\s+Usage.\\s+(.*)\\Z",
            "\\APort\\s+Type.\\s+(.*)\\Z",
            "\\APort\\s+State.\\s+(.*)\\Z",
            "\\APort\\s+Substate.\\s+(.*)\\Z",
            "\\AIs\\s+Persisted.\\s+(.*)\\Z"
			};
		ProcessActions region1 = new ProcessActions(4, list1) {
			void perform(ParseOp[] parseOps) {
				if( _flexIOModule == null )
				{
					_debug.debugMessage("flexIOModule is null but found FlexIOPorts.");
					return;
				}
				CapFlexIOPort port = new CapFlexIOPort();
				port.setPhysicalID(parseOps[0].getInt(0));
				port.setLogicalID(parseOps[2].getInt(0));
				port.setRole(parseOps[1].getString(0));
				port.setUsage(parseOps[3].getString(0));
				port.setType(parseOps[4].getString(0));
                port.setState(parseOps[5].getString(0));
                port.setSubState(parseOps[6].getString(0));
				port.setPersisted(parseOps[7].getString(0));
				try {
					_flexIOModule.setPort(port);
				} catch (IllegalArgumentException ex) {
					_debug.debugMessage(ex);
				}
			}
		};
		region1.setRepeat(true);
		ParserSelector parser1 = new ParserSelector(
				"Information about each port on this I/O module:", region1);

		Vector<ParserSelector> set = new Vector<ParserSelector>();
		set.add(parser0);
		set.add(parser1);
		ParserSet parserSet = new ParserSet(header, set);
		parserSets.add(parserSet);
	}

    /**
     * Opening throws if the file is not a readable zip archive.
     */
    public Cap parseZipFile(File file) throws Exception {
        ZipFile zipFile = new ZipFile(file);
        return(parseZipFile(zipFile));
    }

	/**
	 * Returns -1 for null or non-numeric text, e.g. "12" gives 12 and "12a" gives -1. A literal
	 * "-1" cannot be told apart from a failure.
	 */
	private static int parseInt(String s) {
		int intValue = -1;
		try {
			intValue = Integer.parseInt(s);
		} catch (NumberFormatException nfe) {
			intValue = -1;
		}
		return intValue;
	}

	/**
	 * Runs execute against the first zip entry matching the pattern, read line by line.
	 */
	public abstract static class ControlledExecute {
		Pattern pattern;
		public ControlledExecute(Pattern pattern) {
			this.pattern = pattern;
		}
		/**
		 * Returns false when no entry matches or when reading or execute fails; that failure is
		 * logged. A ZipException is rethrown so a damaged archive stops the caller instead of
		 * reading as a missing entry.
		 */
		public boolean process(ZipFile zipFile) throws ZipException {
			InputStream input = null;
			InputStreamReader isr = null;
			BufferedReader br = null;
			try {
                input = ZipProcess.inputStreamFromZip(zipFile,pattern);
                if (input == null) return(false); // File not found
				// ISO-8859-1 maps every byte to a character, so decoding never fails on unexpected
				// bytes.
				isr = new InputStreamReader(input, "8859_1");
				br = new BufferedReader(isr);
				execute(new ZipInput(zipFile, pattern, br));
				return(true);
			} catch (ZipException ze) {
                throw(ze);
            } catch (Exception e) {
				Logger.report(e);
				return(false);
			} finally {
				// Close failures are ignored so they cannot hide the result or exception of the
				// try block.
				try {
					if (br!=null) br.close();
					if (isr!=null) isr.close();
					if (input!=null) input.close();
				} catch (Exception e) {  }
			}
		}
		abstract void execute(IInputInterface inputInterface)
			throws Exception;
	}
}
