/*
 * Builds the ordered list of parser states that turn captured storage-array and switch command
 * output into the Cap data model. Each StateMgmnt pairs a heading regex with either a
 * ProcessActions or a StateAction: a ProcessActions' perform receives one ParseOp per entry of its
 * pattern list, in the same index order, while a StateAction steps the shared Formatter line by
 * line itself. The callbacks write into objects reached through the CapGenerate given to the
 * constructor: the current SP and host, and the LUN, disk, RAID group and switch data in Capdata.
 * Several states depend on data left by others: the IDM action reads lustat lines collected by the
 * ktcons lustat action and fills the flare-LU map read by the vpstat sniffer block; the switch
 * blocks write into currentSwitch, which a few creating states replace; and the two lunpool
 * actions share currentCapSnapCacheData. DiskConfiguration is built lazily and held through one
 * static weak reference.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.svcframework.ObjectBroker.Debuggable;
import com.emc.clariion.utility.Logger;

import lombok.SneakyThrows;

import java.lang.ref.WeakReference;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CapGenerateStates {

    private final CapGenerate generator;
    /**
     * One Debuggable shared by every instance and by every anonymous action built here. All parse
     * diagnostics in this class, such as unmatched lines or lookups that returned nothing, go
     * through its debugMessage rather than being thrown, so parsing carries on past them.
     */
    private static Debuggable _debug = new Debuggable(CapGenerateStates.class.getName(), false);

    // Only use this if you have to access it directly during state processing.
    private CapSnapCacheData currentCapSnapCacheData = new CapSnapCacheData();

    // This is used by the switch state processors
    CapSwitch currentSwitch = new CapSwitch();

    /**
     * The generator is the callbacks' only route to the data model: the current SP, the current
     * host, Capdata, the lustat list and the flare-LU map are all reached through it.
     */
    public CapGenerateStates(CapGenerate generator) {
        this.generator = generator;
    }

    /**
     * Weakly held, so the configuration can be reclaimed when no caller keeps a strong reference.
     * It is static, so all instances share one reference, guarded by the class lock of
     * getDiskConfiguration.
     */
    private static WeakReference<DiskConfiguration> _diskConfig = null;
    /**
     * Returns the shared DiskConfiguration, building a new one when none exists yet or when the
     * previous one has been garbage-collected. The getdisk TLA block calls this once for each disk
     * with a non-empty TLA part number, so keeping the returned object in a local variable is what
     * keeps it alive during a lookup.
     */
    public static synchronized DiskConfiguration getDiskConfiguration() {
        DiskConfiguration diskConfig = null;

        if (_diskConfig == null || _diskConfig.get() == null) {
            _diskConfig = new WeakReference<DiskConfiguration>(new DiskConfiguration() );
        }
        diskConfig = _diskConfig.get();
        return diskConfig;
    }

    /**
     * Initialize the states.
     */
    @SneakyThrows
    public Vector<StateMgmnt> initStates() {


        // Reassigned for each section below. Every StateMgmnt keeps the processor it was built
        // with, so a later reassignment does not change states already added. Configuration calls
        // made after a reassignment apply only to the new processor.
        ProcessActions blockProcess = null;
        // Vector of states
        Vector<StateMgmnt> states = new Vector<StateMgmnt> ();

        // States are appended in the order they appear here, and the vector is returned in that
        // order. This entry and the next register a heading with no action object.
        states.add(new StateMgmnt("Configuration Information File", 3 ));

        states.add(new StateMgmnt("ktcons spstat|spstat info", 3 ));

        // ////////////////////////////////////////////////////
        // lustat looks like alot of data, but the top block looks like generic text,
        // and the bottom block looks like naviseccli output. for that reason,
        // the top section is being processed with a StateAction, and the
        // bottom block, with a ProcessActions.
        // ////////////////////////////////////////////////////

        // capture the raw lustat data. Process it later.
        StateAction action0 = new StateAction() {
            // Compiled once when the action is built and reused for every lustat line. CapLustat
            // receives the matcher together with the current SP, so each stored entry records
            // which SP produced it.
            Pattern mainLine = CapLustat.getPattern();

            // Handles one line per call. It reads the next line first and then examines it, so the
            // line current on entry is never matched here. An end marker switches the Formatter to
            // heading search, a comment line is skipped, and any other line is tried against the
            // lustat pattern.
            @Override
            void perform(int nextState) throws Exception {
                if (Formatter.instance().isEndMarker()) {
                    Formatter.instance().getLine(Formatter.FINDHEADING);
                } else if (Formatter.instance().isComment()) {
                    Formatter.instance().getLine(Formatter.PARSEBLOCK);
                } else {
                    Formatter.instance().getLine(Formatter.PARSEBLOCK);
                    String currentLine = Formatter.instance().getCurrentLine();
                    Matcher matcher = mainLine.matcher(currentLine);
                    CapLustat ls = new CapLustat(matcher, CapGenerateStates.this.generator.getCurrentSp());

                    // Recognised lines are kept in generator.lustatList. The IDM action later
                    // looks them up by flare LU and SP id to copy the raw lustat line onto each
                    // LUN, so that link is made only for lustat lines already collected here.
                    if (ls.getMatched()) {
                        CapGenerateStates.this.generator.lustatList.add(ls);
                    } else {
                        // Unmatched lines are handled in this order: a new section heading hands
                        // control on through the default process, known header and rule lines are
                        // dropped, and anything else is logged with its line number. The Dflt.,
                        // Capacity and dash tests use indexOf > 0, so the text must come after at
                        // least one character. A line that begins with that text is logged instead
                        // of dropped.
                        if (Formatter.instance().isStartMarker(currentLine)) {
                            // if we detect a new header,
                            // push us up to the next state.
                            Formatter.instance().getDefaultProcess().setNextState(2);
                        } else if (currentLine.equals("Logical Unit Summary:")) {
                            // ignore these standard lines
                        } else if (currentLine.indexOf("Dflt.") > 0) {
                            // ignore these standard lines
                        } else if (currentLine.indexOf("Capacity") > 0) {
                            // ignore these standard lines
                        } else if (currentLine.indexOf("--------") > 0) {
                            // ignore these standard lines
                        } else {
                            // log anything else
                            _debug.debugMessage( "Problem parsing LUSTAT in cfg_info.txt, line " + Formatter.instance().getLineNo() );
                            _debug.debugMessage( "line: " + currentLine );
                        }
                    }
                }
            }
        };
        // ktcons version of lustat
        states.add(new StateMgmnt("ktcons lustat|lustat info", 3, action0));

        // All navicli headings share this prefix. It is case-insensitive and accepts navicli,
        // naviseccli and navicimcli, an optional .exe suffix and an optional -np flag, with free
        // whitespace between the parts. The dot in .exe is unescaped, so any single character is
        // accepted in its place.
        states.add(new StateMgmnt ( "(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*information", 3  ));

        states.add(new StateMgmnt ( "(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*getlun\\s*executive\\s*summary", 2 ));

        ////////////////////////////////////////////////////
        // pull in information for each lun
        ////////////////////////////////////////////////////
        String[] list1 = { "\\ALOGICAL\\s+UNIT\\s+NUMBER\\s+(\\d+)",
                "\\ARAID\\s+Type\\s*.\\s+(\\S+)",
                "\\ARAIDGroup\\s*ID\\s*.\\s+(.+)",
                "\\ALUN\\s+Capacity\\(Megabytes\\)\\s*.\\s+(\\d+)",
                "\\ALUN\\s+Capacity\\(Blocks\\)\\s*.\\s+(\\d+)",
                "\\AElement\\s+Size\\s*.\\s+(\\S+)",
                "\\ACurrent\\s+owner\\s*.\\s*(SP\\sA|SP\\sB|\\s*)",
                "\\ADefault\\s+Owner\\s*.\\s+(SP\\s[AB]|N/A)",
                "\\AOffset\\s*.\\s+(\\S+|N\\\\A)",
                "\\AAddress\\s+Offset\\s*.\\s+(\\S+|N\\\\A)",
                "\\ABus\\s+(\\d+)\\s+Enclosure\\s+(\\d+)\\s+Disk\\s+(\\d+)"
            };

        // Each pattern's captures land in the ParseOp at the same index: parseOps[0] is the LUN
        // number, [6] the current owner, [7] the default owner and [9] the address offset. The
        // RAID type, capacity, element size, plain offset and disk lines are matched but not
        // stored by this block.
        blockProcess = new ProcessActions(list1) {
            @Override
            void perform(ParseOp[] parseOps) {

                int lunIndex = parseOps[0].getInt(0);
                CapLun lun = generator.getCapdata().getLun(lunIndex);

                lun.setAddressOffset( parseOps[9].getString(0) );

                // Owner values look like "SP A", and the character at index 3 is the SP letter, so
                // "SP B" stores 'B'. The startsWith test also guards that index, because the
                // current-owner pattern may capture an empty string. An N/A default owner leaves
                // the LUN's default SP unchanged.
                String value = parseOps[7].getString(0);
                if (value != null && value.startsWith("SP ")) {
                    lun.setDefaultSp(value.toCharArray()[3]);
                }

                value = parseOps[6].getString(0);
                if (value != null && value.startsWith("SP ")) {
                    lun.setCurrentSp(value.toCharArray()[3]);
                }

            }
        };

        // Configured with no miss reports and with repeat on. The three ignored strings are the
        // lines of the statistics-logging notice, which carry no LUN data. The plain getlun block
        // below uses the same settings.
        blockProcess.setReportMisses(false);
        blockProcess.setRepeat(true);
        blockProcess.ignore("Statistics logging is disabled.");
        blockProcess.ignore("Certain fields are not printed if statistics");
        blockProcess.ignore("logging is not enabled.");

        // This is the -type -rg -capacity variant of getlun. The plain getlun heading below ends
        // in \Z, so a heading with anything after getlun never reaches that block.
        StateMgmnt block = new StateMgmnt("(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*getlun\\s*-type\\s*-rg\\s*-capacity", 3, blockProcess );
        states.add(block);

        ///////////////////////////////////////////////////
        // process FC port alpa info
        ///////////////////////////////////////////////////
        String[] list2 = {
                "\\AStorage\\s*Processor\\s*.\\s*SP\\s*(.+)",
                "\\APort\\s*ID\\s*.\\s*(\\d+)",
                "\\AALPA\\s*Value\\s*.\\s*(\\S+)",
            };
        // parseOps[0] holds the text after "SP", parseOps[1] the port number and parseOps[2] the
        // ALPA value.
        blockProcess = new ProcessActions(list2) {

            @Override
            void perform(ParseOp[] parseOps) {
                // determine the sp being processed
                char id; // identifies the sp

                // supports ports with 'A,B' storage processor info
                id = parseOps[0].getString(0).toCharArray()[0];

                // A one-character value is used as it is. A longer value such as "A,B" is tested
                // for A and then for B, so a value containing both letters yields 'B'. A longer
                // value containing neither letter keeps its first character.
                String spId = parseOps[0].getString(0);
                if (spId.length() > 1) {
                    if (spId.indexOf("A") > -1) {
                        id = 'A';
                    }
                    if (spId.indexOf("B") > -1) {
                        id = 'B';
                    }
                }

                // Only rows for the SP currently being generated are applied; rows for the other
                // SP are skipped. The result of getPort(port) is used directly to set the ALPA
                // value.
                if (generator.currentSp.getSpId() == id) {
                    int port = parseOps[1].getInt(0);
                    String alpa = parseOps[2].getString(0);
                    // find the associated port
                    generator.currentSp.getPort(port).setAlpa(alpa);
                }
            }
        };

        blockProcess.setRepeat( true );

        states.add( new StateMgmnt ("(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*alpa\\s*-get", 3, blockProcess));

        ///////////////////////////////////////////////////
        // process arrayname info
        ///////////////////////////////////////////////////
        String[] list2a = {
                "\\AArray\\s*Name\\s*\\:\\s*(.*)\\Z",
            };
        // The pattern captures everything after the colon to the end of the line, spaces included,
        // and stores it as the current SP's array name.
        blockProcess = new ProcessActions(list2a) {

            @Override
            void perform(ParseOp[] parseOps) {
                generator.getCurrentSp().setArrayName(parseOps[0].getString(0));
            }
        };

        states.add( new StateMgmnt ("(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*arrayname", 3, blockProcess));

        String[] list3 = {
                "\\AAgent\\s+Rev\\s*.\\s+(.*)",
                "\\AName\\s*.\\s*(\\S*)",
                "\\ADesc\\s*.\\s*(\\S*)",
                "\\ANode\\s*.\\s+(\\S+)",
                "\\APhysical\\s+Node\\s*.\\s+(\\S+)",
                "\\ASignature\\s*.\\s+(\\S+)",
                "\\APeer\\s+Signature\\s*.\\s+(\\S+)",
                "\\ARevision\\s*.\\s+(\\S+)",
                "\\ASCSI\\s+Id\\s*.\\s+(\\S*)",
                "\\AModel\\s*.\\s+(\\S+)",
                "\\AModel\\s+Type\\s*.\\s+(\\S+)",
                "\\AProm\\s*Rev\\s*.\\s+(\\S+)",
                "\\ASP\\s*Memory\\s*.\\s+(\\S+)",
                "\\ASerial\\s*No\\s*.\\s+(\\S+)",
                "\\ASP\\s*Identifier\\s*.\\s+(\\S+)",
                "\\ACabinet\\s*.\\s+(\\S+)"
            };
        // Only indexes 0, 5, 6, 7 and 9 to 13 are copied to the current SP. The Name, Desc, Node,
        // Physical Node, SCSI Id, SP Identifier and Cabinet lines are matched but dropped. The
        // Model pattern needs whitespace right after its separator character, which stops it from
        // matching a Model Type line.
        blockProcess = new ProcessActions(list3) {
            @Override
            void perform(ParseOp[] parseOps) {
                CapSp currentSp = generator.getCurrentSp();

                currentSp.setAgentRevision( parseOps[0].getString(0) );
                currentSp.setSpSignature( parseOps[5].getString(0) );
                currentSp.setSpPeerSignature( parseOps[6].getString(0) );
                currentSp.setRevision( parseOps[7].getString(0) );
                currentSp.setModel( parseOps[9].getString(0) );

                currentSp.setModelType( parseOps[10].getString(0) );
                currentSp.setPromRevision( parseOps[11].getString(0) );
                currentSp.setSpMemory( parseOps[12].getString(0) );
                currentSp.setSerialNumber( parseOps[13].getString(0) );
            }
        };
        blockProcess.setReportMisses(false);
        // Anchored with $, so only a bare getagent heading reaches this block. The getagent -os
        // heading is handled by the host block further down.
        states.add( new StateMgmnt ( "(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*getagent\\s*$", 3, blockProcess  ));

        ///////////////////////////////////////////////////////
        // Pick up info needed from getatf
        ///////////////////////////////////////////////////////

        String[] list4 = {
                "\\ATYPE\\s*.\\s+(\\S+)",
            };

        // Blank block processor that exists only to pickup
        // the current line into the activity stream.
        blockProcess = new ProcessActions(list4) {
            @Override
            void perform(ParseOp[] parseOps) {
                return;
            }
        };
        // Matching the TYPE line is this state's only effect, because perform returns at once.
        states.add( new StateMgmnt ( "(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*getatf", 3, blockProcess ));


        ///////////////////////////////////////////////////////
        // Cache information
        // Each sp provides the same info but the line names
        // must be matched to the right sp. An A sp will not
        // see the lines for a B sp and vice versa. Be careful
        // not to mix data from both sps.
        ///////////////////////////////////////////////////////
        String[] list5 = {
                "\\ASP\\s+Read\\s+Cache\\s+State\\s+(\\S+)",
                "\\ASP\\s+Write\\s+Cache\\s+State\\s+(\\S+)",
                "\\ACache\\s+Page\\s+size\\s*.\\s+(\\S+)",
                "\\AWrite\\s+Cache\\s+Mirrored\\s*.\\s+(\\S+)",
                "\\ALow\\s+Watermark\\s*.\\s+(\\S+)",
                "\\AHigh\\s+Watermark\\s*.\\s+(\\S+)",
                "\\ASPA\\s+Cache\\s+pages\\s*.\\s+(\\S+)",
                "\\ASPB\\s+Cache\\s+pages\\s*.\\s+(\\S+)",
                "\\AUnassigned\\s+Cache\\s+Pages\\s*.\\s+(\\S+)",
                "\\ARead\\s+Hit\\s+Ratio\\s*.\\s+(\\S+)",
                "\\AWrite\\s+Hit\\s+Ratio\\s*.\\s+(\\S+)",
                "\\APrct\\s+Dirty\\s+Cache\\s+Pages\\s+=\\s+(\\S+)",
                "\\APrct\\s+Cache\\s+Pages\\s+Owned\\s+=\\s+(\\S+)",

                "\\ASPA\\s+Read\\s+Cache\\s+State\\s+(\\S+)",
                "\\ASPB\\s+Read\\s+Cache\\s+State\\s+(\\S+)",
                "\\ASPA\\s+Write\\s+Cache\\s+State\\s+(\\S+)",
                "\\ASPB\\s+Write\\s+Cache\\s+State\\s+(\\S+)",

                "\\ASystem\\s+Buffer\\s+\\(spA\\)\\s*.\\s+(.+)",
                "\\ASystem\\s+Buffer\\s+\\(spB\\)\\s*.\\s+(.+)",

                // sps test
                "\\ASPS\\s+Test\\s+Day\\s*.\\s+(\\S+)",
                "\\ASPS\\s+Test\\s+Time\\s*.\\s+(\\S+)",

                // memory config/usage
                "\\ASPA\\s+Physical\\s+Memory\\s+Size\\s+=\\s+(\\S+)",
                "\\ASPB\\s+Physical\\s+Memory\\s+Size\\s+=\\s+(\\S+)",
                "\\APhysical\\s+memory\\s+size\\s+of\\s+Front-End\\s+=\\s+(.+)",
                "\\APhysical\\s+memory\\s+size\\s+of\\s+Back-End\\s+=\\s+(.+)",
                "\\ASPA\\s+Free\\s+Memory\\s+Size\\s+=\\s+(\\S+)",
                "\\ASPB\\s+Free\\s+Memory\\s+Size\\s+=\\s+(\\S+)",
                "\\AFree\\s+Memory\\s+Size\\s+of\\s+Front-End\\s+=\\s+(.+)",
                "\\AFree\\s+Memory\\s+Size\\s+of\\s+Back-End\\s+=\\s+(.+)",
                "\\ASPA\\s+Read\\s+Cache\\s+Size\\s+=\\s+(\\S+)",
                "\\ASPB\\s+Read\\s+Cache\\s+Size\\s+=\\s+(\\S+)",
                "\\ASPA\\s+Write\\s+Cache\\s+Size\\s+=\\s+(\\S+)",
                "\\ASPB\\s+Write\\s+Cache\\s+Size\\s+=\\s+(\\S+)",
                "\\ASPA\\s+Optimized\\s+Raid\\s+3\\s+Memory\\s+Size\\s+=\\s+(.+)",
                "\\ASPB\\s+Optimized\\s+Raid\\s+3\\s+Memory\\s+Size\\s+=\\s+(.+)",
            };

        // Indexes 0 to 5 come from the shared lines that both SPs print, and the per-SP sizes come
        // from the A or B pattern. The index arithmetic resolves to 29, 31, 25 and 33 for SP A and
        // to 30, 32, 26 and 34 for SP B. Those are the positions in list5 of the read cache size,
        // write cache size, free memory size and RAID 3 memory size patterns for each SP.
        blockProcess = new ProcessActions(list5) {
            @Override
            void perform(ParseOp[] parseOps) {
                CapSp currentSp = generator.getCurrentSp();
                currentSp.setReadCacheState(parseOps[0].getString(0));
                currentSp.setWriteCacheState(parseOps[1].getString(0));
                currentSp.setCachePageSize(parseOps[2].getLong(0));
                currentSp.setWriteCacheMirrored(parseOps[3].getString(0));
                currentSp.setLowWaterMark(parseOps[4].getLong(0));

                currentSp.setHighWaterMark(parseOps[5].getLong(0));

                // Only read the A or B sp info, since the arrays
                // do not behave consistently in the data they deliver.

                if (currentSp.getSpId() == 'A') {
                    currentSp.setReadCacheSize(parseOps[33 - 4].getLong(0));
                    currentSp.setWriteCacheSize(parseOps[35 - 4].getLong(0));
                    currentSp.setFreeMemory(parseOps[29 - 4].getLong(0));
                    currentSp.setR3MemorySize(parseOps[37 - 4].getLong(0));
                } else {
                    // Any SP id other than 'A' takes the SPB values.
                    currentSp.setReadCacheSize(parseOps[34 - 4].getLong(0));
                    currentSp.setWriteCacheSize(parseOps[36 - 4].getLong(0));
                    currentSp.setFreeMemory(parseOps[30 - 4].getLong(0));
                    currentSp.setR3MemorySize(parseOps[38 - 4].getLong(0));
                }
            }
        };

        // The \Z keeps this block from taking the getcache -hacv and getcache -gwca sections,
        // which have their own blocks further down.
        states.add( new StateMgmnt ( "(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*getcache\\s*\\Z", 3, blockProcess ));

        // ////////////////////////////////////////////////////
        // getconfig info
        // ////////////////////////////////////////////////////

        String[] list6 = {
                "\\ASub-System\\s+Package\\s+Type\\s*.\\s+(\\S+)",
                "\\AQueue\\s+Full\\s+Status\\s*.\\s+(\\S+)",
                "\\ARecovered\\s+Errors\\s*.\\s+(\\S+)",
                "\\ATarget\\s+Negotiate\\s*.\\s+(\\S+)",
                "\\AMode\\s+Page\\s+8\\s*.\\s+(\\S+)",
                "\\APeriodic\\s+Error\\s+Report\\s*.\\s+(\\S+)",
            };

        // Only the sub-system package type is kept, and it is read as a long. The other five lines
        // are matched but not stored.
        blockProcess = new ProcessActions(list6) {
            @Override
            void perform(ParseOp[] parseOps) {
                generator.getCurrentSp().setSubSystemType(parseOps[0].getLong(0));
            }
        };
        states.add( new StateMgmnt ( "(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*getconfig", 3, blockProcess ));

        // ////////////////////////////////////////////////////
        // getcontrol info
        // ////////////////////////////////////////////////////

        String[] list7 = {
                "\\ASystem\\s+Fault\\s+LED\\s*.\\s+(\\S+)",
                "\\AStatistics\\s+Logging\\s*.\\s+(\\S+)",
                "\\ASP\\s+Read\\s+Cache\\s+State\\s+(\\S+)",
                "\\ASP\\s+Write\\s+Cache\\s+State\\s+(\\S+)",
                "\\AMax\\s+Requests\\s*.\\s+(\\S+)",
                "\\AAverage\\s+Requests\\s*.\\s+(\\S+)",
                "\\AHard\\s+errors\\s*.\\s+(\\S+)",
                "\\ATotal\\s+Reads\\s*.\\s+(\\S+)",
                "\\ATotal\\s+Writes\\s*.\\s+(\\S+)",
                "\\APrct\\s+Busy\\s*.\\s+(\\S+)",
                "\\APrct\\s+Idle\\s*.\\s+(\\S+)",

                "\\ASystem\\s+Date\\s*.\\s+(\\S+)",
                "\\ADay\\s+of\\s+the\\s+week\\s*.\\s+(\\S+)",
                "\\ASystem\\s+Time\\s*.\\s+(\\S+)",

                "\\ARead_requests\\s*.\\s+(\\S+)",
                "\\AWrite_requests\\s*.\\s+(\\S+)",
                "\\ABlocks_read\\s*.\\s+(\\S+)",
                "\\ABlocks_written\\s*.\\s+(\\S+)",
                "\\ASum_queue_lengths_by_arrivals\\s*.\\s+(\\S+)",
                "\\AArrivals_to_non_zero_queue\\s*.\\s+(\\S+)",
                "\\AHw_flush_on\\s*.\\s+(\\S+)",
                "\\AIdle_flush_on\\s*.\\s+(\\S+)",
                "\\ALw_flush_off\\s*.\\s+(\\S+)",
                "\\AWrite_cache_flushes\\s*.\\s+(\\S+)",
                "\\AWrite_cache_blocks_flushed\\s*.\\s+(\\S+)",

                "\\AInternal\\s+bus\\s+1\\s+busy\\s+ticks\\s*.\\s+(\\S+)",
                "\\AInternal\\s+bus\\s+1\\s+idle\\s+ticks\\s*.\\s+(\\S+)",
                "\\AInternal\\s+bus\\s+2\\s+busy\\s+ticks\\s*.\\s+(\\S+)",
                "\\AInternal\\s+bus\\s+2\\s+idle\\s+ticks\\s*.\\s+(\\S+)",
                "\\AInternal\\s+bus\\s+3\\s+busy\\s+ticks\\s*.\\s+(\\S+)",
                "\\AInternal\\s+bus\\s+3\\s+idle\\s+ticks\\s*.\\s+(\\S+)",
                "\\AInternal\\s+bus\\s+4\\s+busy\\s+ticks\\s*.\\s+(\\S+)",
                "\\AInternal\\s+bus\\s+4\\s+idle\\s+ticks\\s*.\\s+(\\S+)",
                "\\AInternal\\s+bus\\s+5\\s+busy\\s+ticks\\s*.\\s+(\\S+)",
                "\\AInternal\\s+bus\\s+5\\s+idle\\s+ticks\\s*.\\s+(\\S+)",
                "\\AController\\s+busy\\s+ticks\\s*.\\s+(\\S+)",
                "\\AController\\s+idle\\s+ticks\\s*.\\s+(\\S+)",

                "\\ASerial\\s*Number\\s*For\\s*The\\s*SP\\s*.\\s*(.*)\\Z",
            };

        // Only the fault LED, statistics logging, system date (index 11) and system time (index
        // 13) are stored. The counters, the bus ticks, the day of week at index 12 and the serial
        // number line are matched and dropped.
        blockProcess = new ProcessActions(list7) {

            @Override
            void perform(ParseOp[] parseOps) {
                CapSp currentSp = generator.getCurrentSp();
                currentSp.setSystemFaultLED( parseOps[0].getString(0) );

                // only use this value if statistics logging has not been set yet
                String statisticsLogging = parseOps[1].getString(0);
                // The getcontrol value only fills an SP whose statistics logging is still
                // "Unknown". "on" or "off", in any letter case, maps to ENABLED or DISABLED, and
                // any other word leaves the value untouched. A value already stored, such as one
                // set by the setstats block, is never overwritten here.
                if( statisticsLogging.toLowerCase().equals("on") && currentSp.getStatisticsLogging().equals("Unknown") )
                    currentSp.setStatisticsLogging( "ENABLED" );
                if( statisticsLogging.toLowerCase().equals("off") && currentSp.getStatisticsLogging().equals("Unknown") )
                    currentSp.setStatisticsLogging( "DISABLED" );

                currentSp.setSystemDate( parseOps[11].getString(0)  );

                currentSp.setSystemTime( parseOps[13].getString(0)  );
            }
        };
        states.add( new StateMgmnt ( "(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*getcontrol", 3, blockProcess ));

        // ////////////////////////////////////////////////////
        // getdisk info
        // ////////////////////////////////////////////////////

        String [] list7a = {
                "\\ABus\\s+(\\S+)\\s+Enclosure\\s+(\\S+)\\s+Disk\\s+(\\S+)",
                "\\AVendor\\s+Id\\s*.\\s+(\\S+\\s*\\s*)",
                "\\AProduct\\s+Revision\\s*.\\s+(\\S+)",

                "\\AClariion\\s+Part\\s+Number\\s*.\\s*(\\S*)",

    	    	"\\AState\\s*.\\s+(.+)",

                "\\AHot\\s+Spare\\s+Replacing\\s*.\\s+(\\S+)",

                "\\ARaid\\s+Group\\s+ID\\s*.\\s+(.+)",
                "\\ACapacity\\s*.\\s+(\\d+)",
                "\\ASerial\\s+Number\\s*.\\s+(.+)",

                "\\ADrive\\s*Type\\s*.\\s*(.*)\\Z",

                "\\ANumber\\s+of\\s+Luns\\s*.\\s+(\\d+)",

                // lun-related
                "\\AProduct\\s+Id\\s*.\\s+(.+)",
                "\\ALun\\s*.\\s+(.+)",
                "\\AType\\s*.\\s+(.+)",
                "\\AHot\\s+Spare\\s*.\\s+(.+)",
                "\\APrct\\s+Rebuilt\\s*.\\s+(.+)",
                "\\APrct\\s+Bound\\s*.\\s+(.+)",
                "\\ASectors\\s*.\\s+(.+)",
                "\\APrivate\\s*.\\s+(.+)",
                "\\ABind\\s+Signature\\s*.\\s+(.+)",
                "\\AHard\\s+Read\\s+Errors\\s*.\\s+(\\d+)",
                "\\AHard\\s+Write\\s+Errors\\s*.\\s+(\\d+)",
                "\\ASoft\\s+Read\\s+Errors\\s*.\\s+(\\d+)",
                "\\ASoft\\s+Write\\s+Errors\\s*.\\s+(\\d+)",
                "\\ARead\\s+Retries\\s*.\\s+(.+)",
                "\\AWrite\\s+Retries\\s*.\\s+(.+)",
                "\\ARemapped\\s+Sectors\\s*.\\s+(.+)",
                "\\ANumber\\s+of\\s+Reads\\s*.\\s+(\\d+)",
                "\\ANumber\\s+of\\s+Writes\\s*.\\s+(\\d+)",
                "\\ARequest\\s+Service\\s+Time\\s*.\\s+(.+)",
                "\\ARead\\s+Requests\\s*.\\s+(\\d*)",
                "\\AWrite\\s+Requests\\s*.\\s+(\\d*)",
                "\\AKbytes\\s+Read\\s*.\\s+(\\d+)",
                "\\AKbytes\\s+Written\\s*.\\s+(\\d+)",
                "\\AStripe\\s+Bounda?ry\\s+Crossing\\s*.\\s+(\\S+)",

    	    	"\\AQueue\\s*Max\\s*.\\s*(.*)\\Z",
                "\\AQueue\\s*Avg\\s*.\\s*(.*)\\Z",
                "\\APrct\\s*Idle\\s*.\\s*(.*)\\Z",
                "\\APrct\\s*Busy\\s*.\\s*(.*)\\Z",
            };

        // parseOps[0] carries three values (bus, enclosure and disk) because of the setNoValues(3)
        // call below, and the strings are passed straight to getDisk. Index 4 is the state, 6 the
        // RAID group, 7 the capacity, 9 the drive type and 10 the LUN count. The LUN-related and
        // statistics lines from index 11 on are matched but not stored.
        blockProcess = new ProcessActions( list7a ) {

            @Override
            void perform( ParseOp[] parseOps ) {
                String s;
                String bus = parseOps[0].getString(0);
                String enclosure = parseOps[0].getString(1);
                String slot = parseOps[0].getString(2);
                CapDisk disk = generator.getCapdata().getDisk(bus, enclosure, slot);
                
                // A null disk means Capdata has no disk for that Bus/Enclosure/Disk triple. The
                // record is logged with the file name and line number and skipped, without
                // stopping the parse.
                if (disk != null) {
        	    	// The state is stored for every known disk, empty slots included. It is
        	    	// trimmed because its pattern captures to the end of the line. The getdisk TLA
        	    	// block later reads this state back to decide whether to enrich the disk.
        	    	String state = parseOps[4].getString(0).trim();
        	    	disk.setState( state );

                    // only capture info if not an empty drive entry
                    if( !state.equalsIgnoreCase("Empty")
                            && !state.equalsIgnoreCase("Removed")
                            && !state.equalsIgnoreCase("Requested Bypass") ) {

                        // Only occupied slots get the remaining fields. Empty, Removed and
                        // Requested Bypass, compared ignoring case, stop after the state is
                        // recorded.
                        s = parseOps[1].getString(0);
                        disk.setDriveVendor(s);

                        s = parseOps[2].getString(0);
                        disk.setRevision(s);

                        s = parseOps[3].getString(0);
                        disk.setClariionPartNumber(s);

                        s = parseOps[5].getString(0);
                        disk.setReplacing(s);

                        s = parseOps[6].getString(0);
                        // A disk outside any RAID group is given the RAID group ID "U" instead of
                        // the full sentence.
                        if (s.equals("This disk does not belong to a RAIDGroup"))
                        	s = "U";
                        disk.setRaidGroupID(s);

                        s = parseOps[7].getString(0);
                        // parseInt is this class's helper, so a capacity that is not a plain
                        // decimal integer is stored as -1 rather than throwing.
                        disk.setSize(parseInt(s));

                        s = parseOps[8].getString(0);
                        disk.setSerialNumber(s);

                        s = parseOps[9].getString(0);
                        // The literal "UNSET" is stored as "Unknown". The TLA block may later
                        // overwrite this drive type with the value from the disk configuration
                        // table.
                        disk.setDriveType(s.equals("UNSET") ? "Unknown" : s);
                        
                        int i = parseOps[10].getInt(0);
                        disk.setNumberOfLuns(i);
                    }
                } else {
                    _debug.debugMessage("Error Parsing " + Formatter.instance().getIn().getName() + " before line number " +
                            Formatter.instance().getLineNo() + " invalid Disk definition found\n");
                }
            }
        };

        // Repeat is on for this section of one record per disk. The unset-value report is switched
        // off only for the Hot Spare Replacing op. Misses are reported for this block, unlike most
        // other blocks here.
        blockProcess.setRepeat( true );
        blockProcess.getParseOps()[0].setNoValues(3);
        blockProcess.getParseOps()[5].setReportUnset( false );
        blockProcess.setReportMisses( true );

        // Matches getdisk only when nothing follows it. The TLA variant and the -speeds -drivetype
        // variant have their own states.
        states.add( new StateMgmnt ( "(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*getdisk\\Z", 3, blockProcess ));

        // ////////////////////////////////////////////////////
        // getdisk tlas info
        // ////////////////////////////////////////////////////
        String [] list7b = {
                "\\ABus\\s+(\\S+)\\s+Enclosure\\s+(\\S+)\\s+Disk\\s+(\\S+)",
                "\\AClariion\\s+TLA\\s+Part\\s+Number\\s*.\\s*(\\S*)",
            };

        // Runs once per disk record of the TLA listing. The empty-slot filter reads the state
        // recorded on the disk by the getdisk block instead of parsing one here.
        blockProcess = new ProcessActions( list7b ) {

            @Override
            void perform( ParseOp[] parseOps ) {
                String bus = parseOps[0].getString(0);
                String enclosure = parseOps[0].getString(1);
                String slot = parseOps[0].getString(2);
                CapDisk disk = generator.getCapdata().getDisk(bus, enclosure, slot);

                if (disk != null) {

                    String state = disk.getState();
                    // only capture info if not an empty drive entry
                    if( !state.equalsIgnoreCase("Empty")
                            && !state.equalsIgnoreCase("Removed")
                            && !state.equalsIgnoreCase("Requested Bypass") ) {

                        String tla = parseOps[1].getString(0);
                        // A null or empty TLA leaves the disk untouched. A non-empty TLA is stored
                        // and looked up in the shared DiskConfiguration; when the table has no
                        // entry for it, only the TLA part number is kept.
                        if (tla != null && tla.length() > 0) {

                            disk.setTLAPartNumber(tla);

                            // Kept in a local variable, which holds the weakly referenced
                            // configuration strongly until getDiskData returns.
                            DiskConfiguration diskConfig = getDiskConfiguration();

                            ICapDiskData config = diskConfig.getDiskData(tla);
                            if (config != null) {

                		    	disk.setBusSpeed(config.getBusSpeed());
                                disk.setNativeCapacity(config.getNativeCapacity());
                                disk.setBPS(config.getBPS());
                                disk.setRotationalSpeed(config.getRotationalSpeed());

                                disk.setVendorProgram(config.getVendorProgram());
                            	disk.setManufactureModel(config.getMFGModel());
                            	disk.setPartNumber(config.getPN());

                            	// A table hit replaces the drive type set by the getdisk block
                            	// with the table's value.
                            	disk.setDriveType(config.getDriveType());
                            }
                        }
                    }
                } else {
                    _debug.debugMessage("Error Parsing " + Formatter.instance().getIn().getName() + " before line number " +
                            Formatter.instance().getLineNo() + " invalid Disk definition found\n");
                }

            }
        };

        blockProcess.setRepeat( true );
        blockProcess.getParseOps()[0].setNoValues(3);
        blockProcess.setReportMisses( false );

        // Also accepts an optional -h followed by four dot-separated numbers before getdisk, and
        // requires a token ending in tla after it.
        states.add( new StateMgmnt ( "(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*(-h\\s+([\\d]+)\\.([\\d]+)\\.([\\d]+)\\.([\\d]+)\\s*)?getdisk\\s+\\S+tla", 3, blockProcess ));

        // ////////////////////////////////////////////////////
        // getloop info
        // ////////////////////////////////////////////////////
        states.add( new StateMgmnt ( "(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*getloop", 3));


        // ////////////////////////////////////////////////////
        // getlun tap info
        // ////////////////////////////////////////////////////
        String[] list8 = {
                "\\ALOGICAL\\s+UNIT\\s+NUMBER\\s*(\\d*)",
                "\\AName\\s+(.+)",
                "\\ADefault\\s+Owner\\s*.\\s*(SP\\sA|SP\\sB|\\s*)",
                "\\ACurrent\\s+owner\\s*.\\s*(SP\\sA|SP\\sB|\\s*)",
                "\\ARAID\\s+Type\\s*.\\s+(\\S+)",
                "\\ARAIDGroup\\s+ID\\s*.\\s+(.+)",
                "\\AElement\\s+Size\\s*.\\s+(\\S+)",
                "\\AState\\s*.\\s+(\\S+)",
                "\\ALUN\\s+Capacity\\(Megabytes\\)\\s*.\\s+(\\d+)",
                "\\AUID\\s*.\\s+(\\S+)",
                "\\ARebuild\\s+Priority\\s*.\\s+(\\S+)",
                "\\AVerify\\s+Priority\\s*.\\s+(\\S+)",
                "\\ATotal\\s+Hard\\s+Errors\\s*.\\s+(\\d+)",
                "\\ATotal\\s+Soft\\s+Errors\\s*.\\s+(\\d+)",
                "\\AAuto-assign\\s*.\\s+(\\S+)",
                "\\AWrite\\s+cache\\s*.\\s+(\\S+)",
                "\\ARead\\s+cache\\s*.\\s+(\\S+)",
                "\\AAuto-trespass\\s*.\\s+(\\S+)",
                "\\AOffset\\s*.\\s+(\\S+|N/A)",
                "\\AWrite\\s+Aside\\s+Size\\s*.\\s+(\\d+)",
                "\\APrefetching.\\s+(\\S+)",
                "\\APrefetch\\s+size\\s+\\(blocks\\)\\s+=\\s+(\\d+)",
                "\\APrefetch\\s+multiplier\\s+=\\s+(\\d+)",
                "\\ASegment\\s+size\\s+\\(blocks\\)\\s+=\\s+(\\d+)",
                "\\ASegment\\s+multiplier\\s+=\\s*(\\d+)",
                "\\AMaximum\\s+prefetch\\s+\\(blocks\\)\\s+=\\s+(\\d+)",
                "\\APrefetch\\s+Disable\\s+Size\\s+\\(blocks\\)\\s+=\\s+(\\d+)",
                "\\APrefetch\\s+idle\\s+count\\s+=\\s+(\\d+)",
                "\\AVariable\\s+length\\s+prefetching\\s+(\\S+)",
                "\\APrefetched\\s+data\\s+retained\\s+(\\S+)",
                "\\ARead\\s+cache\\s+configured\\s+(.*)",
                "\\Aspecified\\s+parameters(.*)",
                // getlun -queue
                "\\ATotal\\s+Queue\\s+Length\\s*.\\s+(\\d+)",
                "\\AMinimum\\s+latency\\s+reads\\s+(.*)",
                "\\ARead\\s+Histogram(.+)",
                "\\ARead\\s+Histogram\\s+overflows\\s+(\\d+)",
                "\\AWrite\\s+Histogram(.+)",
                "\\AWrite\\s+Histogram\\s+overflows\\s+(\\d+)",
                // getlun -perf
                "\\ARead\\s+Requests\\s*.\\s+(\\d+)",
                "\\AWrite\\s+Requests\\s*.\\s+(\\d+)",
                "\\ABlocks\\s+read\\s*.\\s+(\\d+)",
                "\\ABlocks\\s+written\\s*.\\s+(\\d+)",
                "\\ARead\\s+cache\\s+hits\\s*.\\s+(\\d+)",
                "\\ARead\\s+cache\\s+misses\\s*.\\s+(\\S+)",
                "\\APrefetched\\s+blocks\\s*.\\s+(\\d+)",
                "\\AUnused\\s+prefetched\\s+blocks\\s*.\\s+(\\d+)",
                "\\AWrite\\s+cache\\s+hits\\s*.\\s+(\\d+)",
                "\\AForced\\s+flushes\\s*.\\s+(\\d+)",
                "\\ARead\\s+Hit\\s+Ratio\\s*.\\s+(.+)",
                "\\AWrite\\s+Hit\\s+Ratio\\s*.\\s+(.+)",
                "\\AStripe\\s+Crossing\\s*.\\s+(\\d+)",
                "\\AIdle\\s+Threshold\\s*.\\s+(\\d+)",
                "\\AIdle\\s+Delay\\s+Time\\s*.\\s+(\\d+)",
                "\\APrct\\s+Reads\\s+Forced\\s+Flushed\\s*.\\s+(\\S+)",
                "\\APrct\\s+Writes\\s+Forced\\s+Flushed\\s*.\\s+(\\S+)",
                "\\APrct\\s+Rebuilt\\s*.\\s+(\\S+)",
                "\\APrct\\s+Bound\\s*.\\s+(\\S+)",
                "\\ALUN\\s+Capacity\\(Blocks\\)\\s*.\\s+(\\d+)",
                "\\ABus\\s+\\d+\\s+Enclosure\\s+\\d+\\s+Disk\\s+\\d+\\s+(.*)",
                "\\AReads\\s*.\\s+(\\d+)",
                "\\AWrites\\s*.\\s+(\\d+)",
                "\\ABlocks\\s+Read\\s*.\\s+(\\d+)",
                "\\ABlocks\\s+Written\\s*.\\s+(\\d+)",
                "\\AQueue\\s+Max\\s*.\\s+(\\S+)",
                "\\AQueue\\s+Avg\\s*.\\s+(\\S+)",

                "\\AAvg\\s+Service\\s+Time\\s*.\\s+(\\S+)",
                "\\APrct\\s+Idle\\s*.\\s+(\\S+)",
                "\\APrct\\s+Busy\\s*.\\s+(\\S+)",
                "\\ARemapped\\s+Sectors\\s*.\\s+(\\S+)",
                "\\ARead\\s+Retries\\s*.\\s+(\\S+)",
                "\\AWrite\\s+Retries\\s*.\\s+(\\S+)",
                "\\AIs\\s+Private\\s*.\\s+(\\S+)",

                // MirrorView related fields
                "\\ASnapshots\\s+List\\s*.\\s+(.*)",
                "\\AMirrorView\\s+Name\\s+if\\s+any\\s*.\\s+(.*)",
                "\\AUsage\\s*.\\s+(.+)",

        };


        // Index map into list8 for the stored values: 0 to 19 are the configuration lines in
        // order, 57 is LUN Capacity(Blocks), 71 Is Private, 73 MirrorView Name and 74 Usage. The
        // queue, histogram, performance and disk lines in between are matched but not stored. The
        // patterns are case-sensitive, so "Blocks read" and "Blocks Read" are separate entries.
        blockProcess = new ProcessActions(list8){
            @Override
            void perform(ParseOp[] parseOps) {
                int lunIndex;

                lunIndex = parseOps[0].getInt(0);

                CapLun lun = generator.getCapdata().getLun(lunIndex);

                lun.setName( parseOps[1].getString(0));

                String value = parseOps[2].getString(0);
                if ( value != null && value.startsWith("SP ") )
                    lun.setDefaultSp( value.toCharArray()[3]);
                value = parseOps[3].getString(0);
                if ( value != null && value.startsWith("SP ") )
                    lun.setCurrentSp( value.toCharArray()[3] );
                lun.setRaidType( parseOps[4].getString(0) );
                // The RAID group and the element size are parsed as ints only when their value is
                // not N/A. Otherwise the LUN keeps its previous value for that field.
                if( !parseOps[5].getString(0).equals("N/A") ) {
                    lun.setRaidGroup( parseOps[5].getInt(0));
                }
                value = parseOps[6].getString(0);
                if( !value.equals("N/A") ) {
                    lun.setStripeElementSize( parseOps[6].getInt(0) );
                }
                lun.setState( parseOps[7].getString(0));
                lun.setCapacityM( parseOps[8].getInt(0));
                lun.setUid( parseOps[9].getString(0));
                lun.setRebuild( parseOps[10].getString(0));
                lun.setVerify( parseOps[11].getString(0));
                lun.setHardErrors( parseOps[12].getInt(0));
                lun.setSoftErrors( parseOps[13].getInt(0));
                lun.setAutoAssign( parseOps[14].getString(0));
                lun.setWriteCache( parseOps[15].getString(0));
                lun.setReadCache( parseOps[16].getString(0));
                lun.setAutoTrespass( parseOps[17].getString(0));
                lun.setOffset( parseOps[18].getString(0));

                lun.setWriteAsideSize( parseOps[19].getInt(0));

    	     	// Capacity in blocks is stored as the captured string, unlike the megabyte
    	     	// capacity, which is parsed with getInt.
    	     	lun.setCapacityB( parseOps[57].getString(0) );

                // Compared after lowercasing, so "YES" or "Yes" gives "true". Any other value,
                // including "No", gives "false".
                String isPrivate = parseOps[71].getString(0);
                if(isPrivate.toLowerCase().equals("yes"))
                    lun.setIsPrivate("true");
                else
                    lun.setIsPrivate("false");

                lun.setMirrorView( parseOps[73].getString(0) );
                // Usage text maps to short codes, tested in this order: text ending in "Write
                // Intent Log" gives WIL, text containing "Snap Cache" gives RL and text containing
                // "Clone" gives CPL. Any other text leaves the LUN's usage unchanged. The clone
                // feature block also touches CPL usage, through updateCPLLunUsage.
                String usageString = parseOps[74].getString(0);
                if(usageString.endsWith("Write Intent Log")){
                    lun.setUsage("WIL");
                }
                else if(usageString.matches(".*Snap Cache.*")){
                    lun.setUsage("RL");
                }
                else if(usageString.matches(".*Clone.*")){
                    lun.setUsage("CPL");
                }

                // Ownership counts for the SP being generated. A LUN adds to the current-owner
                // count when its current SP letter equals this SP's id and its RAID type is not
                // hot_spare. It adds to the default-owner count when its default SP letter
                // matches, subject to that line's own RAID type test. A LUN whose owner field was
                // empty keeps whatever SP letter it already had.
                CapSp currentSp = generator.getCurrentSp();
                if (lun.getCurrentSp() == currentSp.getSpId() && !lun.getRaidType().equalsIgnoreCase("hot_spare")) {
                    currentSp.addOwnLUNCurrent();
                }
                if (lun.getDefaultSp() == currentSp.getSpId() && !lun.getRaidType().equalsIgnoreCase("hot")) {
                    currentSp.addOwnLUNDefault();
                }

            }

        };
        // Same settings as the -type -rg -capacity block: no miss reports, repeat on, and the
        // statistics-logging notice lines ignored.
        blockProcess.setReportMisses(false);
        blockProcess.setRepeat(true);
        blockProcess.ignore("Statistics logging is disabled.");
        blockProcess.ignore("Certain fields are not printed if statistics");
        blockProcess.ignore("logging is not enabled.");

        states.add( new StateMgmnt ( "(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*getlun\\Z", 3, blockProcess  ));

        // ////////////////////////////////////////////////////
        // process raid group configurations
        // ////////////////////////////////////////////////////

        String[] list9 = {
                "\\ARaidGroup\\s+ID\\s*.\\s+(\\d+)",
                "\\ARaidGroup\\s+Type\\s*.\\s+(\\S+)",
                "\\ARaidGroup\\s+State\\s*.\\s+(\\S+)",
                "\\AList\\s+of\\s+disks\\s*.\\s+Bus\\s+(\\d+)\\s+Enclosure\\s+(\\d+)\\s+Disk\\s+(\\d+)",
                "\\A+\\s*+Bus\\s+(\\d+)\\s+Enclosure\\s+(\\d+)\\s+Disk\\s+(\\d+)",
                "\\AList\\s+of\\s+luns\\s*.\\s+(.+)",
                "\\ARaw\\s+Capacity\\s+\\(Blocks\\)\\s*.\\s+(\\d+)",
                "\\ALogical\\s+Capacity\\s+\\(Blocks\\)\\s*.\\s+(\\d+)",
                "\\AFree\\s+Capacity\\s+\\(Blocks,non-contiguous\\)\\s*.\\s+(\\d+)",
                "\\AFree\\s+contiguous\\s+group\\s+of\\s+unbound\\s+segments\\s*\\s*.\\s+(\\d+)",

        };

        // Index map: 0 is the RAID group ID, 1 the type, 3 the first disk on the List of disks
        // line, 4 each following disk line, 5 the LUN list, 7 the logical capacity, 8 the free
        // capacity and 9 the free contiguous space. State (2) and raw capacity (6) are matched but
        // not stored. Capacities are stored as strings.
        blockProcess = new ProcessActions( list9 ) {
            @Override
            void perform( ParseOp[] parseOps ) {
                int rgIndex = parseOps[0].getInt(0);
                int busNo, encNo, slotNo;
                CapRaidGroup rg = generator.getCapdata().getRaidGroup( rgIndex);
                rg.setType( parseOps[1].getString(0) );
                rg.setCapacityB(parseOps[7].getString(0) );
                rg.setFreeB(parseOps[8].getString(0) );
                rg.setFreeContiguous( parseOps[9].getString(0));
                rg.setLuns( parseOps[5].getString(0) );

                // The first disk has three separate values because of the setNoValues(3) call
                // below. CapDisk.diskIndex folds bus, enclosure and slot into the single key that
                // is stored on the group.
                busNo = parseOps[3].getInt(0);
                encNo = parseOps[3].getInt(1);
                slotNo = parseOps[3].getInt(2);
                rg.addDisk( new Integer(CapDisk.diskIndex(busNo, encNo, slotNo)));

                // Later disk lines are appended into index 4 with ";" separators, one list per
                // capture. For the lines Bus 0 Enclosure 0 Disk 5 and Bus 0 Enclosure 1 Disk 6,
                // the lists are "0;0", "0;1" and "5;6". The loop then adds two disks by pairing
                // the i-th entry of each list. The loop length comes from the bus list alone.
                if (parseOps[4].isMatched()) {
                    String busList;
                    String encList;
                    String slotList;
                    String[] busValues;
                    String[] encValues;
                    String[] slotValues;

                    // the remaining disks are appended with ';' separators
                    busList = parseOps[4].getString(0);
                    encList = parseOps[4].getString(1);
                    slotList = parseOps[4].getString(2);

                    busValues = busList.split(";");
                    encValues = encList.split(";");
                    slotValues = slotList.split(";");

                    for (int i = 0 ; i < busValues.length; i++) {
                        // Each piece goes through this class's parseInt, so a non-numeric piece
                        // enters the disk index as -1 rather than throwing.
                        busNo = parseInt(busValues[i]);
                        encNo = parseInt(encValues[i]);
                        slotNo = parseInt(slotValues[i]);
                        rg.addDisk( new Integer(CapDisk.diskIndex(busNo, encNo, slotNo)));
                    }
                }

            }
        };
        // Disk lines after the first accumulate with ";" as separator, and both disk patterns
        // yield three values. The split-and-pair loop in perform relies on these settings.
        blockProcess.getParseOps()[4].setAppendValues( true, ";" );
        blockProcess.getParseOps()[3].setNoValues( 3 );
        blockProcess.getParseOps()[4].setNoValues( 3 );
        blockProcess.setRepeat( true );
        blockProcess.setReportMisses( false );
        states.add( new StateMgmnt ( "(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*getrg", 3, blockProcess  ));

        ///////////////////////////////////////////////////////
        // pull off the serial numbers
        ///////////////////////////////////////////////////////

        String[] list10 = {
                "\\ASP\\s+([AB])",
                "\\AType\\s+of\\s+Each\\s+SP\\s*.\\s+(\\S+)",
                "\\ASignature\\s+For\\s+The\\s+SP\\s*.\\s+(\\S+)",
                "\\ASignature\\s+For\\s+The\\s+Peer\\s+SP\\s*.\\s+(\\S+)",
                "\\ARevision\\s+Number\\s+For\\s+The\\s+SP\\s*.\\s+(\\S+)",
                "\\ASerial\\s+Number\\s+For\\s+The\\s+SP\\s*.\\s+(\\S+)",
                "\\AMemory\\s+Size\\s+For\\s+The\\s+SP\\s*.\\s+(\\S+)",
                "\\ASP\\s+SCSI\\s+ID\\s+if\\s+Available\\s*.\\s+(\\S+)",
            };

        // The section lists both SPs, each under an SP A or SP B line. Only the serial number from
        // the block whose letter equals the current SP's id is stored. The type, signature,
        // revision, memory and SCSI lines are matched but dropped.
        blockProcess = new ProcessActions( list10  ) {

            @Override
            void perform(ParseOp[] parseOps) {

                // Any exception, such as charAt on an empty SP value, is passed to Logger.report
                // and swallowed, so one bad block does not stop the section.
                try {
                    String sp = parseOps[0].getString(0);

                    char spId = sp.charAt(0);
                    if( spId == generator.getCurrentSp().getSpId())
                        generator.getCurrentSp().setSpSerialNumber( parseOps[5].getString(0) );
                } catch ( Exception e ) {
                    Logger.report( e );
                }
            }
        };
        blockProcess.setRepeat( true );
        states.add( new StateMgmnt ( "(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*getsp", 3, blockProcess  ));

        // ////////////////////////////////////////////////////
        // process SP time configurations
        // ////////////////////////////////////////////////////

        String[] list11 = {
                "\\ATime\\s+on\\s+SP\\s+(A).\\s+(.*)",
                "\\ATime\\s+on\\s+SP\\s+(B).\\s+(.*)",
            };

        blockProcess = new ProcessActions( list11 ) {
            @Override
            void perform( ParseOp[] parseOps ) {
                // values are merely captured, not stored
            }
        };
        states.add( new StateMgmnt ( "(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*getsptime", 3, blockProcess  ));

        // ////////////////////////////////////////////////////
        // process packages for navi versions that support it
        // ////////////////////////////////////////////////////

        String[] list12 = {
                "\\AName\\s+of\\s+the\\s+software\\s+package\\s*.\\s+(\\S+)",
                "\\ARevision\\s+of\\s+the\\s+software\\s+package\\s*.\\s+(\\S+)",
                "\\ACommit\\s+Required\\s*.\\s+(\\S+)",
                "\\ARevert\\s+Possible\\s*.\\s+(\\S+)",
                "\\AActive\\s+State\\s*.\\s+(\\S+)",
                "\\AIs\\s+installation\\s+completed\\s*.\\s+(\\S+)",
                "\\AIs\\s+this\\s+System\\s+Software\\s*.\\s+(\\S+)",
                "\\ADependent\\s+packages\\s*.\\s+(.+)",
                "\\ARequired\\s+packages\\s*.\\s+(.+)",
            };

        // Each package record adds one NDU package from its name, revision, commit-required and
        // active-state lines. The revert, completion, system-software and dependency lines are
        // matched but not passed on.
        blockProcess = new ProcessActions( list12 ) {

            @Override
            void perform(ParseOp[] parseOps) {
                generator.getCapdata().addNduPackage(
                        parseOps[0].getString(0),  // name
                        parseOps[1].getString(0),  // revision
                        parseOps[2].getString(0),  // commit required
                        parseOps[4].getString(0)); // active state
            }
        };



        // The same processor instance serves both the ndu -list heading and the ndu -messner -list
        // heading, so any setting made on it affects both.
        blockProcess.setRepeat( true );
        states.add( new StateMgmnt ( "(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*ndu -list", 3, blockProcess  ));
        states.add( new StateMgmnt ( "(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*ndu\\s*-messner\\s*-list", 3, blockProcess  ));

        // ////////////////////////////////////////////////////
        // Network admin info
        // ////////////////////////////////////////////////////

        String[] list13 = {
                "\\AStorage\\s*Processor\\s*.\\s*SP\\s*([AB])",
                "\\AStorage\\s*Processor\\s*Network\\s*Name\\s*.\\s*(\\S*)\\s*(\\S*)",
                "\\AStorage\\s*Processor\\s*IP\\s*Address\\s*.\\s*(\\S+)",
                "\\AStorage\\s*Processor\\s*Subnet\\s*Mask\\s*.\\s*(\\S+)",
                "\\AStorage\\s*Processor\\s*Gateway\\s*Address\\s*.\\s*(\\S+)",
                "\\AStorage\\s*Processor\\s*IPv6\\s*Mode\\s*.\\s*(\\S+)",
                "\\AStorage\\s*Processor\\s*IPv6\\s*Address\\s*.\\s*(\\S+)",
                "\\AStorage\\s*Processor\\s*IPv6\\s*Global\\s*Prefix\\s*.\\s*(\\S+)",
                "\\AStorage\\s*Processor\\s*IPv6\\s*Prefix\\s*Length\\s*.\\s*(\\S+)",
                "\\AStorage\\s*Processor\\s*IPv6\\s*Local\\s*Address\\s*.\\s*(\\S+)",
                "\\AStorage\\s*Processor\\s*IPv6\\s*Gateway\\s*Address\\s*.\\s*(\\S+)"
            };
        // The network-name pattern at index 1 has two captures because the name may be two words.
        // Indexes 2 to 4 are the IPv4 address, mask and gateway, 6 is the IPv6 address and 10 the
        // IPv6 gateway. The IPv6 mode, prefix and local address lines are only matched.
        blockProcess = new ProcessActions( list13 ) {
            @Override
            void perform(ParseOp[] parseOps) {
                CapSp currentSp = generator.getCurrentSp();
                // the network name may consist of two words
                String sn = parseOps[1].getString(1);
                sn = sn.trim();
                // The second word is dropped when it is blank or the literal "UNSET". Otherwise
                // both words are joined with one space, so "spa" and "lab" give "spa lab".
                if( sn.length() <= 0 || sn.equals("UNSET") ) {
                    currentSp.setNetName( parseOps[1].getString(0) );
                } else {
                    currentSp.setNetName( parseOps[1].getString(0) +  " " + parseOps[1].getString(1) );
                }

                currentSp.setIpAddr( parseOps[2].getString(0) );
                currentSp.setSubnetMask( parseOps[3].getString(0) );
                currentSp.setGateway( parseOps[4].getString(0) );
                currentSp.setIPv6( parseOps[6].getString(0) );
                currentSp.setIPv6Gateway( parseOps[10].getString(0) );
            }
        };

        // Accepts networkadmin -get with an optional -all flag and an optional -ipv4 -ipv6 pair.
        states.add( new StateMgmnt ( "(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*networkadmin\\s*-get(?:\\s*-all)?(?:\\s*-ipv4\\s*-ipv6)?", 3, blockProcess ));

        states.add( new StateMgmnt ( "(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*setraid5", 3 ));

        String[] list14 = {
        	    "\\AStatistics\\s*logging\\s*is\\s*(\\S+)",
	        };

        // Stores the captured word unconditionally and as it is, with no mapping to ENABLED or
        // DISABLED. The getcontrol block, by contrast, only fills a value that is still Unknown.
        blockProcess = new ProcessActions( list14 ) {

            @Override
            void perform(ParseOp[] parseOps ) {
                generator.getCurrentSp().setStatisticsLogging(parseOps[0].getString(0));
            }
        };


        states.add( new StateMgmnt ( "(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*setstats", 3, blockProcess  ));

        // ////////////////////////////////////////////////////
        // spportspeed info
        // ////////////////////////////////////////////////////

        String[] list15 = {
                "\\AStorage\\s*Processor\\s*.\\s+SP\\s*([AB])",
                "\\APort\\s*ID\\s*.\\s+(\\d+)",
                "\\ASpeed\\s*Value\\s*.\\s+(\\d+)\\D*",
                "\\AConnection\\s*Type\\s*.\\s+(.*)",
            };

        // Only rows for the current SP are applied. The speed pattern keeps only the leading
        // digits and drops any unit, so "Speed Value : 4Gbps" stores "4". A row without a speed
        // line leaves the port speed unchanged, and a connection type of "UNSET" is stored as
        // "Unknown".
        blockProcess = new ProcessActions( list15 ) {
            @Override
            void perform(ParseOp[] parseOps) {
                char id = parseOps[0].getString(0).toCharArray()[0];
                CapSp currentSp = generator.getCurrentSp();
                if (currentSp.getSpId() == id) {
                    int portId = parseOps[1].getInt(0);
                    String speed = parseOps[2].getString(0);
                    String type = parseOps[3].getString(0);
                    CapPort port = currentSp.getPort( portId);

                    if (parseOps[2].isMatched())
                        port.setSpeed(speed);

                    port.setType(type.equals("UNSET") ? "Unknown" : type );
                }
            }
        };
        // The spportspeed -get heading (with an optional -type) and the spportspeed -list heading
        // share this one processor.
        blockProcess.setRepeat( true );
        StateMgmnt newState = new StateMgmnt ( "(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*spportspeed\\s+-get\\s*(?:-type)?", 3, blockProcess  );
        states.add( newState );

        states.add( new StateMgmnt ( "(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*spportspeed -list", 3, blockProcess  ));



        // ////////////////////////////////////////////////////
        // SnapView info
        // ////////////////////////////////////////////////////

        String[] list16 = {
                "\\AName\\s*(.*)\\Z",
            };

        // Each matched Name line adds its trimmed remainder to the current SP's snap data as one
        // snapable LUN name.
        blockProcess = new ProcessActions( list16 ) {

            @Override
            void perform( ParseOp[] parseOps ) {
                String name = parseOps[0].getString(0).trim();
                generator.getCurrentSp().getSnapdata().getSnapableLuns().add( name);
            }
        };
        blockProcess.setRepeat( true );
        states.add( new StateMgmnt ( "(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*snapview\\s*-listsnapableluns", 3, blockProcess  ));

        // for arrays that don't understand the -np option
        StateMgmnt stateMgmnt = new StateMgmnt ( "snapview\\s*-listsnapableluns", 3, blockProcess  );
        // This heading has no (?i) flag and no navicli prefix, so it is matched case-sensitively.
        // It reuses the processor of the prefixed heading.
        states.add(stateMgmnt);
        states.add( new StateMgmnt ( "(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*snapview\\s*-get\\s*-cachechunksize", 3 ));


        ///////////////////////////////////////////////////
        // snapview -lunpool section (table layout)
        ///////////////////////////////////////////////////
        StateAction action3 = new StateAction() {

            // Patterns for the table layout, told apart by the number of fields in a row: the
            // column header, four fields, three fields, two fields, an indented number followed by
            // text, and a lone number.
            String[] list0 = {
                    "\\ATarget\\s*LUNs\\s+Associated\\s*LUN\\s*Pool\\s*LUNs\\s+LUN\\s+Pool\\s+LUN\\s+Used\\s+Percent(.*)\\Z",
                    "\\A(\\d+)\\s+(\\S+)\\s+(\\d+)\\s+(.+)\\Z",
                    "\\A(\\d+)\\s+(\\S+)\\s+(.+)\\Z",
                    "\\A(\\d+)\\s+(\\S+)\\Z",
                    "\\A\\s+(\\d+)\\s+(.+)\\Z",
                    "\\A\\s*(\\d+)\\Z",
                };


            // Used only as a pattern matcher. findMatchIndex picks the pattern and the ParseOps
            // hold its captures, while the switch in perform does all the storing.
            ProcessActions blockProcess = new ProcessActions( list0 ) {
                @Override
                void perform( ParseOp[] parseOps ) {
                    // matching only; the values are handled by the state action
                }
            };

            {
                // Tells each ParseOp how many captures its pattern yields: 4 for the four-field
                // row, 3, 2 and 2 for the shorter rows, and 1 for the lone number.
                blockProcess.getParseOps()[1].setNoValues(4);
                blockProcess.getParseOps()[2].setNoValues(3);
                blockProcess.getParseOps()[3].setNoValues(2);
                blockProcess.getParseOps()[4].setNoValues(2);
                blockProcess.getParseOps()[5].setNoValues(1);
            }

            // Handles one line per call. The current line is matched first and the next line is
            // read at the end, the reverse of the lustat and IDM actions. An end marker hands the
            // Formatter back to heading search without matching anything.
            @Override
            void perform(int nextState) throws Exception {

                int index = 0;

                if( Formatter.instance().isEndMarker() ) {
                    Formatter.instance().getLine(Formatter.FINDHEADING);

                } else if( Formatter.instance().isComment() ) {
                    // Read another line right away. Comments should be ignored
                    Formatter.instance().getLine(Formatter.PARSEBLOCK);

                } else {

                    // Snap data is taken from the current SP on every line, so rows go to
                    // whichever SP is current when the section is parsed.
                    ParseOp[] parseOps = blockProcess.getParseOps();
                    CapSnap snapData = generator.getCurrentSp().getSnapdata();

                    // An index of -1 means no pattern matched; the line is logged and still
                    // consumed by the read at the end.
                    index = blockProcess.findMatchIndex( Formatter.instance().getCurrentLine() );

                    if( index > -1 ) {
                        switch ( index ) {
                            case 0: // header line
                                break;
                            case 1: // target lun, pool lun, lun and percent used
                                // A four-field row updates the percent only when its first number
                                // equals the LUN of the entry being built; otherwise the percent
                                // is left as it was. In both cases that entry is passed to
                                // addSnapViewCacheData.
                                int lunIndex = parseOps[index].getInt(0);
                                int tempIndex = Integer.parseInt(currentCapSnapCacheData.getLun());

                                if(lunIndex == tempIndex)
                                    currentCapSnapCacheData.setPercentUsed( parseOps[index].getString(3));
                                snapData.addSnapViewCacheData( currentCapSnapCacheData );
                                break;

                            case 2: // target lun, pool lun and percent used
                                // A three-field row opens a new entry with target LUN, first pool
                                // LUN and percent used, and registers it at once.
                                currentCapSnapCacheData = new CapSnapCacheData();
                                currentCapSnapCacheData.setLun(parseOps[index].getInt(0));
                                currentCapSnapCacheData.getCacheLuns().add( parseOps[index].getString(1));
                                currentCapSnapCacheData.setPercentUsed( parseOps[index].getString(2));
                                snapData.addSnapViewCacheData( currentCapSnapCacheData );
                                break;

                            case 3: // two values: either pool lun and percent used, or target lun and pool lun
                                // Two-field rows are ambiguous, so the presence of a dot anywhere
                                // in the line decides. "25 12.5" is read as pool LUN 25 at 12.5
                                // percent and completes the current entry. "7 25" opens a new
                                // entry for target LUN 7 with pool LUN 25 and no percent yet.
                                if(Formatter.instance().getCurrentLine().indexOf(".") != -1 ){
                                    currentCapSnapCacheData.getCacheLuns().add(new Integer(parseOps[index].getInt(0)).toString() );
                                    currentCapSnapCacheData.setPercentUsed( parseOps[index].getString(1));
                                    snapData.addSnapViewCacheData( currentCapSnapCacheData );
                                }
                                else {
                                    currentCapSnapCacheData = new CapSnapCacheData();
                                    currentCapSnapCacheData.setLun(parseOps[index].getInt(0));
                                    currentCapSnapCacheData.getCacheLuns().add( parseOps[index].getString(1));
                                }
                                break;

                            case 4: // additional pool lun with percent used
                                // Indented rows continue the current entry. A row with a percent
                                // also registers the entry again, and a lone number only adds
                                // another pool LUN.
                                currentCapSnapCacheData.getCacheLuns().add(new Integer(parseOps[index].getInt(0)).toString() );
                                currentCapSnapCacheData.setPercentUsed( parseOps[index].getString(1));
                                snapData.addSnapViewCacheData( currentCapSnapCacheData );
                                break;

                            case 5: // additional pool lun only
                                currentCapSnapCacheData.getCacheLuns().add(new Integer(parseOps[index].getInt(0)).toString() );
                                break;

                            default:
                                _debug.debugMessage( "current line: " + Formatter.instance().getCurrentLine() );
                                _debug.debugMessage( "No match in 'snapview -lunpool'" );
                                break;
                        }
                    } else {
                        _debug.debugMessage( "current line: " + Formatter.instance().getCurrentLine() );
                        _debug.debugMessage( "No match found in 'snapview -lunpool'" );
                    }

                    // read the next line in after all matches
                    Formatter.instance().getLine(Formatter.PARSEBLOCK);
                }
            }
        };

        ///////////////////////////////////////////////////
        // snapview -lunpool section (labelled layout)
        ///////////////////////////////////////////////////
        StateAction action4 = new StateAction() {

            // Labelled layout. A Target LUN line opens an entry, each Allocated LUNs line adds a
            // pool LUN, and the percent line completes the entry and registers it with the current
            // SP's snap data.
            String[] list0 = {
                    "\\ATarget\\s*LUN\\:\\s*(\\S*)",
                    "\\AAllocated\\s*LUNs\\s*.\\s*(\\S*)",
                    "\\ALun\\s*Pool\\s*LUN % Used\\s*.\\s*(\\S*)",
                };


            ProcessActions blockProcess = new ProcessActions( list0 ) {
                @Override
                void perform( ParseOp[] parseOps ) {
                    // matching only; the values are handled by the state action
                }
            };

            @Override
            void perform(int nextState) throws Exception {

                int index = 0;

                if( Formatter.instance().isEndMarker() ) {
                    Formatter.instance().getLine(Formatter.FINDHEADING);

                } else if( Formatter.instance().isComment() ) {
                    // Read another line right away. Comments should be ignored
                    Formatter.instance().getLine(Formatter.PARSEBLOCK);

                } else {

                    ParseOp[] parseOps = blockProcess.getParseOps();
                    CapSnap snapData = generator.getCurrentSp().getSnapdata();

                    index = blockProcess.findMatchIndex( Formatter.instance().getCurrentLine() );

                    if( index > -1 ) {
                        switch ( index ) {
                            case 0:
                                currentCapSnapCacheData = new CapSnapCacheData();
                                // Integer.parseInt is used directly here instead of the -1 helper,
                                // so a non-numeric target LUN throws NumberFormatException out of
                                // perform.
                                currentCapSnapCacheData.setLun(Integer.parseInt(parseOps[index].getString(0)));
                                break;
                            case 1:
                                currentCapSnapCacheData.getCacheLuns().add(parseOps[index].getString(0));
                                break;
                            case 2:
                                currentCapSnapCacheData.setPercentUsed(parseOps[index].getString(0));
                                snapData.addSnapViewCacheData( currentCapSnapCacheData );
                                break;

                            default:
                                _debug.debugMessage( "current line: " + Formatter.instance().getCurrentLine() );
                                _debug.debugMessage( "No match in 'snapview -lunpool'" );
                                break;
                        }
                    } else {
                        _debug.debugMessage( "current line: " + Formatter.instance().getCurrentLine() );
                        _debug.debugMessage( "No match found in 'snapview -lunpool'" );
                    }

                    // read the next line in after all matches
                    Formatter.instance().getLine(Formatter.PARSEBLOCK);
                }
            }
        };

        // The prefixed heading is read by the table-layout action and the bare "snapview -lunpool"
        // heading by the labelled-layout action. Both write into the same currentCapSnapCacheData.
        states.add( new StateMgmnt( "(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*snapview -lunpool", 3, action3 ));
        states.add( new StateMgmnt( "snapview -lunpool", 3, action4 ));


        ///////////////////////////////////////////////////
        // snapview -listcache section
        ///////////////////////////////////////////////////

        StateAction action = new StateAction() {

            // Patterns for the listcache section. Index 3, a line holding only a number, continues
            // the Logical Unit Numbers list. Index 11 accepts any line with a non-blank token as a
            // further session name. Both sit after the labelled lines in the list.
            String[] list = {

                    "\\AName\\s+of\\s+the\\s+SP.\\s+SP\\s*([AB])",
                    "\\ACount of Logical Units added in the cache pool.\\s*(\\d+)",
                    "\\ALogical Unit Numbers.\\s+(\\d+)",
                    "\\A\\s*(\\d+)\\Z",
                    "\\ACount of sessions using the cache pool.\\s+(\\d+)",
                    "\\ACache chunk size in disk blocks.\\s+(\\d+)",
                    "\\ACache\\s*size\\s*in\\s*GB\\s*.\\s*(\\S*)",
                    "\\ACache\\s*Used\\s*in\\s*GB\\s*.\\s*(\\S*)",
                    "\\ACache %\\s*Used\\s*.\\s*(\\S*)",
                    "\\ANo cache LUN associated with target LUN(.)",

                    "\\ASession\\s+Names\\s+using\\s+the\\s+cache\\s+pool.\\s+(\\S+)\\s*",
                    "\\A\\s*(\\S+)\\s*",
                };


            ProcessActions blockProcess = new ProcessActions( list ) {
                @Override
                void perform( ParseOp[] parseOps ) {
                    // matching only; the values are handled by the state action
                }
            };

            @Override
            void perform(int nextState) throws Exception {

                int index = 0;

                if( Formatter.instance().isEndMarker() ) {
                    Formatter.instance().getLine(Formatter.FINDHEADING);

                } else if( Formatter.instance().isComment() ) {
                    // Read another line right away. Comments should be ignored
                    Formatter.instance().getLine(Formatter.PARSEBLOCK);

                } else {

                    ParseOp[] parseOps = blockProcess.getParseOps();
                    CapSnap snapData = generator.getCurrentSp().getSnapdata();

                    index = blockProcess.findMatchIndex( Formatter.instance().getCurrentLine() );

                    if( index > -1 ) {
                        switch ( index ) {

                            case 0:
                                // The SP letter is the first character of the captured A or B.
                                snapData.setSpId(parseOps[index].getString(0).toCharArray()[0]);
                                break;
                            case 1:
                                snapData.setSnapCachePoolLunCount(parseOps[index].getInt(0));
                                break;
                            // collection of the pool LUNs
                            case 2:
                            // The first pool LUN on the labelled line and each bare-number line
                            // after it are both added to the snap cache pool.
                            case 3:
                                snapData.getSnapCachePool().add(parseOps[index].getString(0));
                                break;

                            case 4:
                                snapData.setSessionsUsingCachePool(parseOps[index].getInt(0));
                                break;
                            case 5:
                                snapData.setCacheChunkSize(parseOps[index].getString(0));
                                break;

                            case 6:
                                snapData.setCacheSize(parseOps[index].getString(0));
                        	    break;

                            case 7:
                                snapData.setCacheUsed(parseOps[index].getString(0));
                        	    break;

                            case 8:
                                snapData.setCachePercentUsed(parseOps[index].getString(0));
                        	    break;
                            // The no-cache-LUN notice and the session-names heading are recognised
                            // but ignored. A session name printed on the heading line itself is
                            // therefore not stored; only names on the following lines reach the
                            // list.
                            case 9:
                            case 10:
                                break;
                            case 11:
                                snapData.getSessionsUsingCachePool().add(parseOps[index].getString(0));
                                break;


                            default:
                                _debug.debugMessage( "current line: " + Formatter.instance().getCurrentLine() );
                                _debug.debugMessage( "No match in 'snapview -listcache'" );
                                break;
                        }
                    } else {
                        _debug.debugMessage( "current line: " + Formatter.instance().getCurrentLine() );
                        _debug.debugMessage( "No match found in 'snapview -listcache'" );
                    }

                    // read the next line in after all matches
                    Formatter.instance().getLine(Formatter.PARSEBLOCK);
                }
            }
        };

        // Registered under a bare, case-sensitive heading and under the navicli-prefixed one; both
        // states share this action instance.
        StateMgmnt state = new StateMgmnt("snapview -listcache",  3, action );
        states.add(state);
        states.add( new StateMgmnt( "(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*snapview\\s*-listcache", 3, action ));


        //***********************************************************************************//
        // Reserved LUN pool information
        //***********************************************************************************//

        action = new StateAction() {

            // Reserved LUN pool lines. The SP name and total LUN count are matched but ignored.
            // The unallocated LUNs line is added whole, as a single string, to the current SP's
            // snap cache pool, and the size and percent fields reuse the snap cache setters.
            String[] list = {
                    "\\AName\\s*of\\s*the\\s*SP\\s*.\\s*(\\S*)",
                    "\\ATotal\\s*Number\\s*of\\s*LUNs\\s*in\\s*Pool\\s*.\\s*(\\S*)",
                    "\\AUnallocated\\s*LUNs\\s*.\\s*(.*)\\Z",
                    "\\ATotal\\s*size\\s*in\\s*GB\\s*.\\s*(\\S*)",
                    "\\A% Used\\s*of\\s*LUN\\s*Pool\\s*.\\s*(\\S*)"
                };


            ProcessActions blockProcess = new ProcessActions( list ) {
                @Override
                void perform( ParseOp[] parseOps ) {
                    // matching only; the values are handled by the state action
                }
            };

            @Override
            void perform(int nextState) throws Exception {

                int index = 0;

                if( Formatter.instance().isEndMarker() ) {
                    Formatter.instance().getLine(Formatter.FINDHEADING);

                } else if( Formatter.instance().isComment() ) {
                    // Read another line right away. Comments should be ignored
                    Formatter.instance().getLine(Formatter.PARSEBLOCK);

                } else {

                    ParseOp[] parseOps = blockProcess.getParseOps();
                    CapSnap snapData = generator.getCurrentSp().getSnapdata();

                    index = blockProcess.findMatchIndex( Formatter.instance().getCurrentLine() );

                    if( index > -1 ) {
                        switch ( index ) {

                            case 0: break;
                            case 1: break;
                            case 2:
                                snapData.getSnapCachePool().add(parseOps[index].getString(0));
                                break;

                            case 3:
                                snapData.setCacheSize(parseOps[index].getString(0));
                                break;
                            case 4:
                                snapData.setCachePercentUsed(parseOps[index].getString(0));
                                break;

                            default:
                                _debug.debugMessage( "current line: " + Formatter.instance().getCurrentLine() );
                                _debug.debugMessage( "No match in 'snapview -listcache'" );
                                break;
                        }
                    } else {
                        _debug.debugMessage( "current line: " + Formatter.instance().getCurrentLine() );
                        _debug.debugMessage( "No match found in 'snapview -listcache'" );
                    }

                    // read the next line in after all matches
                    Formatter.instance().getLine(Formatter.PARSEBLOCK);
                }
            }
        };

        states.add( new StateMgmnt("(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*reserved\\s*-lunpool\\s*-list",  3, action ));

        //***********************************************************************************//
        // SnapView Session listing
        //***********************************************************************************//

        action = new StateAction() {
            // The session being built. It survives between perform calls, so all lines of one
            // session record accumulate into it, and a new object is created at each session-name
            // line.
            CapSnapSessions	snapSession = new CapSnapSessions();

            // Index 17 is the catch-all for continuation lines of the target LUN list. Pattern 5
            // accepts both "writes requests" and "write requests" through the [s\s] class.
            String[] list = {
                    "\\AName\\s*of\\s*the\\s*session\\s*.\\s*(.*)",
                    "\\ANumber\\s*of\\s*read\\s*requests\\s*serviced\\s*by\\s*the\\s*snapview\\s*cache\\s*pool\\s*.\\s*(\\S*)",
                    "\\ATotal\\s*number\\s*of\\s*read\\s*requests\\s*on\\s*the\\s*snapview\\s*logical\\s*unit\\s*.\\s*(\\S*)",
                    "\\ANumber\\s*of\\s*reads\\s*from\\s*the\\s*TLU\\s*.\\s*(\\S*)",
                    "\\ANumber\\s*of\\s*writes\\s*requests\\s*in\\s*the\\s*session\\s*.\\s*(\\S*)",
                    "\\ANumber\\s*of\\s*write[s\\s]\\s*requests\\s*to\\s*cache\\s*that\\s*triggered\\s*a\\s*COW\\s*.\\s*(\\S*)\\Z",
                    "\\ATotal\\s*number\\s*of\\s*writes\\s*requests\\s*on\\s*the\\s*snapview\\s*target\\s*logical\\s*unit\\s*.\\s*(\\S*)",
                    "\\ANumber\\s*of\\s*writes\\s*requests\\s*larger\\s*than\\s*the\\s*chunk\\s*size\\s*.\\s*(\\S*)",
                    "\\ASP\\s*[AB]\\s*Cache\\s*Capacity\\s*in\\s*GB\\s*.\\s*(\\S*)",
                    "\\ASession\\s*Usage\\s*(.*):\\s*(\\S*)\\Z",

                    "\\AList\\s*of\\s*Target\\s*Logical\\s*Units\\s*.\\s*(.*)\\Z",
                    "\\Asnap\\s*Logical\\s*Units\\s*Name\\s*(.*)",
                    "\\Asnap\\s*Logical\\s*Units\\s*UID\\s*(.*)",
                    "\\ASession\\s*in\\s*simulation\\s*.\\s*(.*)\\Z",
                    "\\ASession\\s*in\\s*persistence\\s*.\\s*(\\S*)",
                    "\\ASession\\s*creation\\s*time\\s*.\\s*(.*)\\Z",
                    "\\ASession\\s*state\\s*.\\s*(\\S*)\\Z",

                    // This state must remain last: it matches continuation lines
                    "\\A\\s*(\\S+)\\s*\\Z",
                };


            ProcessActions blockProcess = new ProcessActions( list ) {
                @Override
                void perform( ParseOp[] parseOps ) {
                    // matching only; the values are handled by the state action
                }
            };

            @Override
            void perform(int nextState) throws Exception {

                int index = 0;

                if( Formatter.instance().isEndMarker() ) {
                    Formatter.instance().getLine(Formatter.FINDHEADING);

                } else if( Formatter.instance().isComment() ) {
                    // Read another line right away. Comments should be ignored
                    Formatter.instance().getLine(Formatter.PARSEBLOCK);

                } else {

                    ParseOp[] parseOps = blockProcess.getParseOps();
                    // The Session Usage pattern has two captures, a label and a value, and the
                    // value at position 1 is the one stored. This setting is reapplied on every
                    // call, before matching.
                    parseOps[9].setNoValues(2);
                    index = blockProcess.findMatchIndex( Formatter.instance().getCurrentLine() );

                    if( index > -1 ) {
                        switch ( index ) {
                            // A session is added to the current SP's snap data only when its
                            // Session state line is read, so a record without that line is never
                            // stored. Most counter lines are matched and dropped.
                            case 0:
                                snapSession = new CapSnapSessions();
                                snapSession.setName(parseOps[0].getString(0));
                                break;
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 6:
                            case 7:
                            case 11:
                            case 12:
                                break;
                            case 5:
                                snapSession.setTriggerWrites(parseOps[5].getString(0));
                                break;
                            case 8:
                                snapSession.setCacheCapacity(parseOps[8].getString(0));
                                break;
                            case 9:
                                snapSession.setSessionUsage(parseOps[9].getString(1));
                                break;
                            case 10:
                                snapSession.getTargetLuns().add(parseOps[10].getString(0));
                                break;

                            case 13:

                                snapSession.setSimulation(parseOps[13].getString(0));
                                break;

                            case 14:

                                snapSession.setPersistent(parseOps[14].getString(0));
                                break;

                            case 15:


                                snapSession.setTime(parseOps[15].getString(0));
                                break;

                            case 16:
                                snapSession.setState( parseOps[16].getString(0));
                                CapSnap snapData = generator.getCurrentSp().getSnapdata();
                                snapData.getSessions().add(snapSession);
                                break;

                            case 17:
                                snapSession.getTargetLuns().add(parseOps[index].getString(0));
                                break;

                            default:
                                _debug.debugMessage( "current line: " + Formatter.instance().getCurrentLine() );
                                _debug.debugMessage( "Error encountered while parsing  'snapview -listsessions', parsing will continue" );
                                break;
                        }
                    } else {
                        _debug.debugMessage( "current line: " + Formatter.instance().getCurrentLine() );
                        _debug.debugMessage( "No Match in 'snapview -listsessions'" );
                    }

                    // read the next line in after all matches, comments
                    Formatter.instance().getLine(Formatter.PARSEBLOCK);
                }
            }
        };


        // The bare heading and the navicli heading with -all share this action; only those two
        // states are added to the vector.
        state = new StateMgmnt("snapview -listsessions",  3, action );
        states.add(state);
        newState = new StateMgmnt("(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*snapview\\s*-listsessions", 3, action );
        newState = new StateMgmnt("(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*snapview\\s*-listsessions\\s*-all", 3, action );
        states.add(newState);

        // Unlike the other actions, this one consumes its whole section in one call. It loops over
        // lines until an end marker, a null current line or a delimiter count of 2. A snapshot is
        // added to the current SP's snap data as soon as its name line is read, and later lines
        // fill that same object.
        StateAction action1 = new StateAction() {

            String[] list17 = {
                    "\\ASnapView\\s+logical\\s+unit\\s+name\\s*.\\s*(.+)\\Z",
                    "\\ASnapView\\s+logical\\s+unit\\s+ID\\s*.\\s+(\\S+)",
                    "\\ATarget\\s+Logical\\s+Unit\\s*.\\s*(\\S+)\\s*\\Z",
                    "\\AState\\s*.\\s+(\\S+)",
                    "\\ASession\\s*Name\\s*.\\s*(\\S*)",
            };

            ProcessActions blockProcess = new ProcessActions( list17 ) {
                @Override
                void perform( ParseOp[] parseOps ) {
                    // matching only; the values are handled by the state action
                }
            };

            @Override
            void perform(int nextState) throws Exception {

                int delimCount = 0;
                int index = -1;

                boolean done = false;

                // Receives any lines seen before the first name line; it is never added to the
                // snap data.
                CapSnapLun	snapLun = new CapSnapLun();
                ParseOp[] parseOps = blockProcess.getParseOps();

                // Applied to this action's own processor on every call; that field shadows the
                // outer blockProcess variable.
                blockProcess.setRepeat( true );

                while( !done ) {

                    if( Formatter.instance().isEndMarker() ) {
                        // force the marker to be recognized with a getLine call.
                        done = true;

                        Formatter.instance().getLine(Formatter.FINDHEADING);

                    } else if( Formatter.instance().isComment() ) {
                        Formatter.instance().getLine(Formatter.PARSEBLOCK);

                    } else if( Formatter.instance().isDelimiter() ){
                        // This branch reads no new line, so the next pass sees the same delimiter
                        // again and the count reaches 2. The loop therefore ends on the first
                        // delimiter line it meets, and that line stays current.
                        delimCount ++;
                        if( delimCount == 2 ) {
                            done = true;
                        }
                    } else {
                        index = blockProcess.findMatchIndex( Formatter.instance().getCurrentLine() );

                        if( index > -1 ) {

                            switch ( index ) {

                                case 0:
                                    snapLun = new CapSnapLun();
                                    generator.getCurrentSp().getSnapdata().addSnapLun(snapLun);
                                    snapLun.setName( parseOps[0].getString(0));
                                    break;
                                case 1:
                                    snapLun.setUid( parseOps[index].getString(0));
                                    break;
                                case 2:
                                    snapLun.setTargetLun( parseOps[index].getString(0));
                                    break;
                                case 3:
                                    snapLun.setState( parseOps[index].getString(0));
                                    break;
                                case 4:
                                    snapLun.setSessionName( parseOps[index].getString(0));
                                    break;

                                default:
                                    _debug.debugMessage( "current line: " + Formatter.instance().getCurrentLine() );
                                    _debug.debugMessage( "No match in 'snapview -listsnapshots'" );
                                    break;
                            }
                        } else {
                            _debug.debugMessage( "current line: " + Formatter.instance().getCurrentLine() );
                            _debug.debugMessage( "No match in snapview -listsnapshots" );
                        }

                        // read the next line in after all matches, comments
                        Formatter.instance().getLine(Formatter.PARSEBLOCK);
                    }

                    // A null current line means the input is exhausted. This check ends the loop
                    // even when no marker or delimiter was seen.
                    if ( Formatter.instance().getCurrentLine() == null ) {
                        done = true;
                    }
                }

            }
        };

        blockProcess.setRepeat( true );

        state = new StateMgmnt("snapview -listsnapshots",  3, action1 );
        states.add(state);
        states.add( new StateMgmnt( "(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*snapview\\s*-listsnapshots", 3, action1 ));

        ////////////////////////////////////////////////////////////////
        // Metalun info
        ////////////////////////////////////////////////////////////////
        initStateMetalunInfo(states, "(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*metalun\\s*-info");

        ////////////////////////////////////////////////////////////////
        // Clone info
        ////////////////////////////////////////////////////////////////
        initStateSnapviewListCloneFeature(states, "(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*snapview\\s*-listclonefeature");


        // The switch states follow. For each vendor one heading creates the switch and sets
        // currentSwitch: Brocade general, McData network or Cisco interface mgmt0. The other
        // headings of that vendor add to the switch last created.
        initStateBrocadeGeneral(states, "brocade -general");

        initStateBrocadePortInfo(states, "brocade -ports -info");

        initStateBrocadePortList(states, "brocade -ports -list");

        initStateBrocadeCfg(states, "brocade -zoning -cfg");

        initStateBrocadeZone(states, "brocade -zoning -zone");

        initStateBrocadeAlias(states, "brocade -zoning -alias");

        initStateBrocadeEffectiveCfg(states, "brocade -zoning -effective -cfg");

        initStateBrocadeEffectiveZones(states,"brocade -zoning -effective -zones");


        // McData states
        initStateMcDataNetwork(states, "McData -network");

        initStateMcDataProductId(states, "McData -productId");

        initStateMcDataInfo(states, "McData -info");

        initStateMcDataParameters(states, "McData -parameters");

        initStateMcDataActiveZoneSetInfo(states, "McData -zoneset -active -info");

        initStateMcDataActiveZoneSetZones(states, "McData -zoneset -active -zones");

        initStateMcDataPortData(states, "McData -port -data");

        initStateMcDataConfig(states, "McData -config");


        // Cisco states
        initStateCiscoIpAddress(states, "Cisco interface mgmt0");

        initStateCiscoHardware(states, "Cisco hardware");

        initStateCiscoInterfaceBrief(states, "Cisco interface brief");

        initStateCiscoPortInternalInfo(states, "Cisco port internal info");

        initStateCiscoRunningConfig(states, "Cisco running config");

        // The startup config heading is parsed only for zone definitions.
        initStateCiscoZoneSet(states, "Cisco startup config");

        initStateCiscoPortWWNinfo(states, "Cisco port wwn info");


        ///////////////////////////////////////////////////////////
        // Array UID
        ///////////////////////////////////////////////////////////

        String[] list18 = {
                "\\AArray\\s*UID\\s*\\:\\s*(.*)\\Z",
            };

        // Stores the array UID only when a current SP exists.
        blockProcess = new ProcessActions( list18 ) {
            @Override
            void perform( ParseOp[] parseOps ) {
                if( generator.getCurrentSp() != null ) {
                    generator.getCurrentSp().setArrayUid(parseOps[0].getString(0));
                }
            }

        };
        blockProcess.setReportMisses( false );

        state = new StateMgmnt( "(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*getarrayuid", 3, blockProcess);
        states.add(state);

        ///////////////////////////////////////////////////////////
        // SanCopy information
        ///////////////////////////////////////////////////////////

        String[] list19 = { "\\AMaximum\\s*Number\\s*of\\s*Concurrent\\s*Sessions\\s*.\\s*(\\S*)\\Z",
                "\\ACheckpoint\\s*Interval\\s*In\\s*Minutes\\s*.\\s*(\\S*)\\Z",
                "\\ADefault\\s*Buffer\\s*Number\\s*Per\\s*Session\\s*.\\s*(\\S*)\\Z",
                "\\ADefault\\s*Buffer\\s*Size\\s*.\\s*(\\S*)\\Z",

            };

        // All four settings go through this class's parseInt, so any value that is not a plain
        // integer is stored as -1.
        blockProcess = new ProcessActions( list19 ) {
            @Override
            void perform( ParseOp[] parseOps ) {
                if(generator.getCurrentSp() != null) {

                    CapSanCopy curSanCopy = generator.getCurrentSp().getSanCopy();

                    curSanCopy.setMaxConcurrentSessions(parseInt(parseOps[0].getString(0)));
                    curSanCopy.setCheckpointInterval(parseInt(parseOps[1].getString(0)));
                    curSanCopy.setDefaultBufferNumber(parseInt(parseOps[2].getString(0)));
                    curSanCopy.setDefaultBufferSize(parseInt(parseOps[3].getString(0)));
                }
            }
        };
        // This heading requires exactly one whitespace character between sancopy, -settings and
        // -list, unlike the \s* used by most headings.
        state = new StateMgmnt( "(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*sancopy\\s-settings\\s-list", 3, blockProcess);
        states.add(state);

        String[] list20 = { "\\ACopy\\s*Descriptor\\s*Name\\s*.\\s*(.*)\\Z",
                "\\ACopy\\s*Descriptor\\s*ID\\s*.\\s*(\\S*)\\Z",
                "\\AOwner\\s*.\\s*(\\S*)\\Z",

                "\\ACopy\\s*Descriptor\\s*Type\\s*.\\s*(\\S*)\\Z",
                "\\ACopy\\s*Whole\\s*LUN\\s*.\\s*(\\S*)\\Z",

                "\\ASource\\s*LUN\\s*WWN\\s*.\\s*(\\S*)\\Z",
                "\\ASource\\s*Start\\s*Block\\s*.\\s*(\\S*)\\Z",
                "\\ANumber\\s*of\\s*Blocks\\s*to\\s*Copy\\s*.\\s*(\\S*)\\Z",

                "\\ASize\\s*of\\s*source\\s*LUN\\s*.\\s*(\\S*)\\Z",
                "\\ANumber\\s*Of\\s*Destinations\\s*.\\s*(\\S*)\\Z",
                "\\ADestination\\s*LUN\\s*WWN\\s*.\\s*(\\S*)\\Z",
                "\\ASession\\s*Status\\s*.\\s*(.*)\\Z",

                "\\AInitial\\s*Throttle\\s*.\\s*(\\S*)\\Z",
                "\\ACurrent\\s*Throttle\\s*.\\s*(\\S*)\\Z",

                "\\ATransfer\\s*Count\\s*.\\s*(\\S*)\\Z",
                "\\APercent\\s*Complete\\s*.\\s*(\\S*)\\Z",
                "\\AStart\\s*Time\\s*.\\s*(\\S*)\\Z",
                "\\ACompletion\\s*Time\\s*.\\s*(.*)\\Z",
                "\\ADuration\\s*.\\s*(\\S*)\\Z",
                "\\AFailure\\s*Status\\s*.\\s*(.*)\\Z",
            };

        // One session per record: newSession creates it, the fields are filled in, and addSession
        // attaches it. Copy Whole LUN, source size, start time and duration are matched but not
        // stored. Index 14 is the transfer count and 15 the percent complete.
        blockProcess = new ProcessActions( list20 ) {
            @Override
            void perform( ParseOp[] parseOps ) {
                if( generator.getCurrentSp() != null ) {
                    CapSanCopy curSanCopy = generator.getCurrentSp().getSanCopy();
                    CapSanCopySession session = curSanCopy.newSession();

                    session.setName(parseOps[0].getString(0));
                    session.setId(parseOps[1].getInt(0));
                    session.setOwner(parseOps[2].getString(0));

                    session.setType(parseOps[3].getString(0));

                    session.setSourceWWN(parseOps[5].getString(0));
                    session.setTotalSourceBlocks(parseOps[6].getInt(0));
                    session.setBlocksToCopy(parseOps[7].getInt(0));

                    session.setTargets(parseOps[9].getInt(0));
                    session.setDestWWN(parseOps[10].getString(0));

                    session.setCurrentStatus(parseOps[11].getString(0));
                    session.setInitialThrottle(parseOps[12].getInt(0));
                    session.setCurrentThrottle(parseOps[13].getInt(0));
                    session.setPctComplete(parseOps[15].getInt(0));
                    session.setTransferCount(parseOps[14].getInt(0));

                    session.setCompletionTime(parseOps[17].getString(0));
                    session.setFailureStatus(parseOps[19].getString(0));

                    curSanCopy.addSession(session);
                }
            }
        };
        blockProcess.setRepeat(true);
        blockProcess.setReportMisses(false);
        state = new StateMgmnt( "(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*sancopy\\s*-messner\\s*-info\\s*-all", 3, blockProcess);
        states.add(state);

        //////////////////////////////////////////////////////////
        // Get Agent of Host information
        //////////////////////////////////////////////////////////

        String[] list21 = { "\\AAgent\\s*Rev\\s*.\\s*(.*)\\Z",
                "\\AOperating\\s*System\\s*.\\s*(.*)\\Z", };

        blockProcess = new ProcessActions(list21) {
            @Override
            void perform(ParseOp[] parseOps) {
                CapHost currentHost = generator.getCurrentHost();

                // null if not processing a host capture file
                if( currentHost != null ) {
                    currentHost.setAgentRev( parseOps[0].getString(0));
                    currentHost.setOS(parseOps[1].getString(0));
                }
            }

        };

        blockProcess.setReportMisses(false);

        // Accepts an optional -h and one token before getagent -os and requires the -os flag, so
        // it does not collide with the bare getagent heading handled above.
        state = new StateMgmnt("(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*(?:-h\\s*\\S*\\s*)?getagent\\s*-os", 3, blockProcess);
        states.add(state);

        //////////////////////////////////////////////////////////
        // Get LUN MAP INFO information
        //////////////////////////////////////////////////////////

        String[] list22 = {
                "\\AUnique\\s*ID\\s*.\\s*(\\S*)\\Z",
                "\\ALogical\\s*Drives\\s*.\\s*(\\S*)\\Z",
                "\\APhysical\\s*Device\\s*.\\s*(\\S*)\\Z",
            };

        // Matches the lunmapinfo -messner lines without storing anything.
        blockProcess = new ProcessActions(list22) {
            @Override
            void perform(ParseOp[] parseOps) {
            }
        };

        blockProcess.setRepeat(true);
        blockProcess.setReportMisses(false);
        state = new StateMgmnt("(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*(?:-h\\s*\\S*\\s*)?lunmapinfo\\s*-messner", 3, blockProcess);
        states.add(state);


        //////////////////////////////////////////////////////////
        // Get LUN MAP INFO with CAPACITY and WWN information
        //////////////////////////////////////////////////////////

        String[] list23 = {
                "\\APhysical\\s*Device\\s*.\\s*(\\S*)\\Z",
                "\\ALOGICAL\\s*UNIT\\s*WWN\\s*.\\s*(\\S*)\\Z",
                "\\ALUN\\s*Capacity(Megabytes)\\s*.\\s*(\\S*)\\Z",
                "\\ALUN\\s*Capacity(Blocks)\\s*.\\s*(\\S*)\\Z",
            };

        // Each record adds a device to the current host from its physical device name and logical
        // unit WWN. The capacity patterns are not used.
        blockProcess = new ProcessActions(list23) {
            @Override
            void perform(ParseOp[] parseOps) {
                if( generator.getCurrentHost() != null ) {
                    generator.getCurrentHost().addDevice(parseOps[0].getString(0), parseOps[1].getString(0));
                }

            }
        };

        blockProcess.setRepeat(true);
        blockProcess.setReportMisses(false);
        state = new StateMgmnt("(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*(?:-h\\s*\\S*\\s*)?lunmapinfo\\s*-capacity\\s*-wwn", 3, blockProcess);
        states.add(state);


        //////////////////////////////////////////////////////////
        // Sniffer information
        //////////////////////////////////////////////////////////

        String[] list24 = { 
        		"VERIFY\\s+RESULTS\\s+FOR\\s+UNIT\\s*(\\d*)",
        		"Sniffing\\s+state\\s*.\\s*(\\S+)",
        		"Sniffing\\s+rate[^)]+\\).\\s*(\\S+)",
        	};

        // The sniffer patterns are not anchored with \A. Each record looks up the LUN by its unit
        // number and stores the sniffing state and rate.
        blockProcess = new ProcessActions(list24) {

            @Override
            void perform( ParseOp[] parseOps ) {

            	int lunIndex = parseOps[0].getInt(0);
        	    CapLun lun = generator.getCapdata().getLun(lunIndex);
            	lun.setSnifferState( parseOps[1].getString(0));
            	lun.setSnifferRate( parseOps[2].getInt(0));

            }
        };
        blockProcess.setReportMisses( false );
        blockProcess.setRepeat( true );

        // Allows up to two extra tokens, such as a host option, between the prefix and getsniffer,
        // and an optional -all after it.
        state = new StateMgmnt("(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*(\\S+\\s+\\S+\\s*)?getsniffer\\s*(?:-all)?\\s*",3,blockProcess);

        states.add(state);

        String[] list34 = {
        		// >  VERIFY RESULTS FOR UNIT 0
        		"VERIFY\\s+RESULTS\\s+FOR\\s+UNIT\\s+(\\d+)",
        		// ***Sniff state           :   Enabled (IDLE)
        		"Sniff\\s+state\\s*\\:\\s+(\\S+)",
        		// ***Sniffing rate (max secs to scan all user area once) : 102
        		"Sniffing\\s+rate\\s*[^)]+\\)\\s*\\:\\s*(\\d+)",
        	};

        // Unit numbers here are FLARE LU numbers, not LUN indexes, so the LUN is found through the
        // flare-LU map filled by the IDM action. A number with no mapping is only logged.
        blockProcess = new ProcessActions(list34) {

            @Override
            void perform( ParseOp[] parseOps ) {

            	int flareLU = parseOps[0].getInt(0);
            	CapLun lun = generator.getFlareLUToIDMLUN().get(flareLU);

            	if (lun != null) {
                	lun.setSnifferState( parseOps[1].getString(0));
                	lun.setSnifferRate( parseOps[2].getInt(0));
            	} else {
            	    _debug.debugMessage("FLARE LU " + flareLU + " not associated with LUN object" );
            	}
            }

        };
        blockProcess.setReportMisses( false );
        blockProcess.setRepeat( true );

        // The heading is a prompt line starting with > followed by the !vpstat -vr command.
        states.add(new StateMgmnt("\\A>\\s*!vpstat\\s*-vr",3,blockProcess));
        
        // separate NaviSniffer files with sniffer state and cycle rate
        String[] list25 = { 
        		"\\s*(\\d+)\\s+(\\w+)\\s+(\\S+)",
        	};
        // One pattern with three captures per row: the LUN number, the state word and the rate.
        // The rate goes through this class's parseInt, so a non-numeric rate becomes -1.
        blockProcess = new ProcessActions(list25) {
            @Override
            void perform( ParseOp[] parseOps ) {
        	    int lunIndex = parseOps[0].getInt(0);
        	    CapLun lun = generator.getCapdata().getLun(lunIndex);

            	lun.setSnifferState( parseOps[0].getString(1));

            	String rate = parseOps[0].getString(2);
            	lun.setSnifferRate( CapGenerateStates.parseInt(rate));
            }
        };
        blockProcess.setReportMisses( false );
        blockProcess.getParseOps()[0].setNoValues(3);
        blockProcess.setRepeat( true );
        // Case-insensitive heading for the separate sniffer utility output, with no navicli
        // prefix.
        states.add(new StateMgmnt("(?i)NaviSnifferUtility\\s*",3,blockProcess));
        
        String[] list26 = { 
        		"\\s*Bus\\s+(\\d+)\\s*",
        		"\\s*Current\\s+Speed.\\s*(\\d+)\\w+.*",
        		"\\s*(\\d+)\\w+\\.\\s*",
        	};

        // The bus number, current speed and maximum speed come from three separate patterns, and
        // only the leading digits of each speed are kept. A bus that the current SP does not
        // return is skipped.
        blockProcess = new ProcessActions(list26) {

            @Override
            void perform( ParseOp[] parseOp ) {
            	if( parseOp == null ) {
            		// do nothing
            	} else {
            		CapSp sp = generator.getCurrentSp();
            		CapBackendBus bus = sp.getBackendBus(parseOp[0].getInt(0));

            		if (bus != null) {
            			bus.setId( parseOp[0].getInt(0));
            			bus.setSpeed( parseOp[1].getInt(0));
            			bus.setMaxSpeed( parseOp[2].getInt(0));
            		}
            	}
            }
        };
        blockProcess.setReportMisses( false );
        blockProcess.setRepeat( true );
        state = new StateMgmnt(
        		"(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*backendbus\\s+-get\\s+-speeds\\s*",
        		3,
        		blockProcess);
        states.add(state);

        String[] list27 = { 
        		"HA\\s*Cache\\s*Vault.\\s*(\\S*)\\s*",
        	};

        // Stores the HA cache vault word on the current SP when one exists.
        blockProcess = new ProcessActions(list27) {
            @Override
            void perform( ParseOp[] parseOp ) {

            	if( parseOp == null ) {
            		// do nothing
            	} else {
            		CapSp sp = generator.getCurrentSp();
            		if (sp != null) {
            			sp.setHACacheVault( parseOp[0].getString(0));
            		}
            	}
            }
        };
        blockProcess.setReportMisses( false );
        blockProcess.setRepeat( true );
        state = new StateMgmnt(
        		"(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*getcache\\s*-hacv\\s*\\Z",
        		3,
        		blockProcess);
        states.add(state);
        
        String[] gwcaList = { 
        		"GWCA\\s*feature.\\s*(\\S*)\\s*",
        	};

        // Stores the GWCA feature word on the current SP when one exists.
        blockProcess = new ProcessActions(gwcaList) {
            @Override
            void perform( ParseOp[] parseOp ) {

            	if( parseOp == null ) {
            		// do nothing
            	} else {
            		CapSp sp = generator.getCurrentSp();
            		if (sp != null) {
            			sp.setGWCA( parseOp[0].getString(0));
            		}
            	}
            }
        };
        blockProcess.setReportMisses( false );
        blockProcess.setRepeat( true );
        state = new StateMgmnt(
        		"(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*getcache\\s*-gwca\\s*\\Z",
        		3,
        		blockProcess);
        states.add(state);
        
        String[] list28 = { 
        		"\\s*LOGICAL\\s+UNIT\\s+NUMBER\\s+(\\d+)\\s*",
        		"\\s*Parity\\s+Elements.\\s*(\\S+)\\s*",
        	};

        // Looks up each LUN by number and stores its parity element value; when getLun returns
        // null the record is skipped.
        blockProcess = new ProcessActions(list28) {

            @Override
            void perform( ParseOp[] parseOp ) {
            	if( parseOp == null ) {
            		// do nothing
            	} else {
            		int lunIndex = parseOp[0].getInt(0);
            	    CapLun lun = generator.getCapdata().getLun(lunIndex);
                	if (lun != null) {
                		lun.setParityElements( parseOp[1].getString(0));
                	}
            	}
            }
        };
        blockProcess.setReportMisses( false );
        blockProcess.setRepeat( true );
        state = new StateMgmnt(
        		"(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*getlun\\s*-parityelements\\s*\\Z",
        		3,
        		blockProcess);
        states.add(state);

        // disk speeds
        String[] list29 = { 
        		"Bus\\s+(\\d+)\\s+Enclosure\\s+(\\d+)\\s+Disk\\s+(\\d+).*",
        		"Current\\s*Speed.\\s*(\\d+)Gbps.*",
        		"Maximum\\s*Speed.\\s*(\\d+)Gbps.*",
        	};
        // Speeds are the digits before Gbps, so "Current Speed: 4Gbps" stores 4. Bus, enclosure
        // and disk are three int values from index 0, set up by the setNoValues(3) call below; a
        // disk not found in Capdata is skipped.
        blockProcess = new ProcessActions(list29) {

            @Override
            void perform( ParseOp[] parseOp ) {
            	if( parseOp == null ) {
            		// do nothing
            	} else {
            		int bus = parseOp[0].getInt(0);
            		int enclosure = parseOp[0].getInt(1);
            		int slot = parseOp[0].getInt(2);
            		CapDisk disk = generator.getCapdata().getDisk(bus, enclosure, slot);
            		if (disk != null) {
            			disk.setCurrentSpeed( parseOp[1].getInt(0));
            			disk.setMaximumSpeed( parseOp[2].getInt(0));
            		}
            	}
            }
        };
        blockProcess.setReportMisses( false );
        blockProcess.setRepeat( true );
        blockProcess.getParseOps()[0].setNoValues(3);
        states.add(new StateMgmnt(
        		"(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*getdisk\\s*-speeds\\s*-drivetype\\s*\\Z",
        		3,
        		blockProcess));

        // disk zero mark
        String[] list30 = { 
        		"Bus\\s+(\\d+)\\s+Enclosure\\s+(\\d+)\\s+Disk\\s+(\\d+).*",
        		"Zero\\s*Mark.\\s*(\\w+).*",
        	};
        // Stores the zero mark word for each listed disk that Capdata returns.
        blockProcess = new ProcessActions(list30) {

            @Override
            void perform( ParseOp[] parseOp ) {
            	if( parseOp == null ) {
            		// do nothing
            	} else {
            		int bus = parseOp[0].getInt(0);
            		int enclosure = parseOp[0].getInt(1);
            		int slot = parseOp[0].getInt(2);
            		CapDisk disk = generator.getCapdata().getDisk(bus, enclosure, slot);
            		if (disk != null) {
            			disk.setZeroMark( parseOp[1].getString(0));
            		}
            	}
            }
        };
        blockProcess.setReportMisses( false );
        blockProcess.setRepeat( true );
        blockProcess.getParseOps()[0].setNoValues(3);
        // The heading spells out five specific disks, 0_0_0 to 0_0_4, so a capture taken with a
        // different disk list does not reach this block.
        states.add(new StateMgmnt(
        		"(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*zerodisk\\s*-messner\\s*0_0_0\\s*0_0_1\\s*0_0_2\\s*0_0_3\\s*0_0_4\\s*getzeromark\\Z",
        		3,
        		blockProcess));

        // classic cli status
        String[] list31 = { 
        		"ClassicCLI\\s+ENABLED.\\s*(\\w+)\\s*",
        	};
        // Stores the first word after the ClassicCLI ENABLED label on the current SP.
        blockProcess = new ProcessActions(list31) {

            @Override
            void perform( ParseOp[] parseOp ) {
            	CapSp sp = generator.getCurrentSp();
            	sp.setClassicCLIState( parseOp[0].getString(0));
            }
        };
        blockProcess.setReportMisses( false );
        states.add(new StateMgmnt(
        		"(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*classiccli\\s+-status\\Z",
        		3,
        		blockProcess));

        // NTP configuration
        String[] list32 = { 
        		"start.\\s*(\\S+)\\s*",
        		"interval.\\s*(\\S+)\\s*",
        		"address.\\s*((\\S+\\s?)*)\\s*",
        		"serverkey.\\s*((\\S+\\s?)*)\\s*",
        		"keyvalue.\\s*((\\S+\\s?)*)\\s*",
        	};
        // Builds a fresh CapNTP for each match and sets it on Capdata. Addresses and server keys
        // are separated by whitespace; key values are double-quoted strings separated by
        // whitespace.
        blockProcess = new ProcessActions(list32) {

            @Override
            void perform( ParseOp[] parseOp ) {
            	Cap cap = generator.getCapdata();
            	CapNTP ntp = new CapNTP();
            	ntp.setStarted( parseOp[0].getString(0));
            	ntp.setTimeSyncInterval( parseOp[1].getString(0));

            	String ips = parseOp[2].getString(0);
            	String keys = parseOp[3].getString(0);
            	String values = parseOp[4].getString(0);
            	// key values are quoted; strip the outer quotes before splitting
            	values = values.length() > 1 ? values.substring(1, values.length() - 1) : values;

            	// Example: with two addresses, two keys and keyvalue text "x" "y", stripping the
            	// outer quotes leaves x" "y. Splitting on quote, whitespace, quote gives x and y,
            	// so three arrays of length 2 pair index by index into two servers.
            	String[] ip = ips.split("\\s+");
            	String[] key = keys.split("\\s+");
            	String[] value = values.split("\"\\s+\"");

            	// Servers are added only when all three lists have the same length. Otherwise a
            	// report is logged, and the CapNTP is still stored with its start and interval but
            	// no servers.
            	if (ip.length == key.length && ip.length == value.length) {
            		for (int i = 0; i < ip.length; i++) {
            			CapNTPServer server = new CapNTPServer(ip[i], key[i], value[i]);
            			ntp.addNTPServer(server);
            		}
            	} else {
            		Logger.report("While parsing NTP information, there was not a 1-1 mapping between NTP servers and their key/value pairs.");
            	}
            	cap.setNTP(ntp);
            }
        };
        states.add(new StateMgmnt(
        		"(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*ntp\\s+-list\\s+-all\\Z",
        		3,
        		blockProcess));

        // iSCSI port connection info
        String[] list33 = { 
        		"SP.\\s+(\\S+)",
        		"Port\\s+ID.\\s+(\\d+)",
        		"Port\\s+WWN.\\s+(.+)",
        		"iSCSI\\s+Alias.\\s+(.+)",
        		"IP\\s+Address.\\s+(.+)",
        		"Subnet\\s+Mask.\\s+(.+)",
        		"Gateway\\s+Address.\\s+(.+)",
        		"Initiator\\s+Authentication.\\s+(.+)",
        	};
        // Any SP value other than "A" selects SP B. The IP address, mask and gateway (indexes 4 to
        // 6) are stored on the port; the port WWN, alias and authentication lines are only
        // matched.
        blockProcess = new ProcessActions(list33) {

            @Override
            void perform( ParseOp[] parseOp ) {
            	Cap cap = generator.getCapdata();
            	String spString = parseOp[0].getString(0);
            	CapSp sp = cap.getSpA();
            	if (!spString.equals("A")) {
            		sp = cap.getSpB();
            	}

            	int portNumber = parseOp[1].getInt(0);
            	CapPort port = sp.getPort(portNumber);
            	if (port != null) {
            		port.setIP( parseOp[4].getString(0));
            		port.setSubnetMask( parseOp[5].getString(0));
            		port.setGateway( parseOp[6].getString(0));
            	} else {
            		_debug.debugMessage("Could not find port " + portNumber + " while parsing connection -getport.");
            	}
            }
        };
        blockProcess.setRepeat( true );
        states.add(new StateMgmnt(
        		"(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*connection\\s+-getport\\Z",
        		3,
        		blockProcess));

        // Reads IDM listing lines that map each IDM LUN id to a FLARE LU id and a WWN. For each
        // mapped LUN it copies the current SP's raw lustat line, records the FLARE index on the
        // LUN, and fills the flare-LU map that the vpstat sniffer block reads.
        StateAction action2 = new StateAction() {

            // lines containing any of these are not reported as errors
            String[] excludeList =  {
            		"ppSPDriver",
            		"pSPDriver",
            		"pDbManager",
            		"pIdm",
            		"idmdebug",
            		"!idm",
            		"IdmListArray",
            		"IdmListArray",
          		    ".logclose"
            	};


        	// Captures three fields: the IDM LUN id text, the FLARE LUN id text and the WWN. The
        	// id fields are free text here and are reduced to numbers by parseIndex.
        	String regex = "\\A\\s*IDM\\s*LunId.\\s*(.*)\\s*Flare\\s*LunId.\\s*(.*)\\s*Wwn.(.*)\\S*\\Z";            

            Pattern mainLine = Pattern.compile(regex);
            // Ids are printed as a hex value followed by the decimal value in parentheses, and the
            // decimal is captured, so "0x1f (31)" gives 31.
            Pattern indexPattern = Pattern.compile("0x[\\da-fA-F]*\\s*\\((\\d*)\\)");

            // Like the lustat action, this reads the next line before examining it, and a null
            // line is ignored.
            @Override
            void perform(int nextState) throws Exception {

                if( Formatter.instance().isEndMarker() ) {
                    Formatter.instance().getLine(Formatter.FINDHEADING);

                } else if( Formatter.instance().isComment() ) {
                    // Read another line right away. Comments should be ignored
                    Formatter.instance().getLine(Formatter.PARSEBLOCK);

                } else {

                    // grab a line
                    Formatter.instance().getLine(Formatter.PARSEBLOCK);

                    String currentLine = Formatter.instance().getCurrentLine();

                    if (currentLine != null) {

	                    Matcher matcher = mainLine.matcher(currentLine);

	                    if( matcher.find() ) {

		                    int lunIndex = parseIndex( matcher.group(1) );
		                    int flareIndex = parseIndex( matcher.group(2) );
		            	    Cap cap = generator.getCapdata();

		            	    // findLun is used here, and a null result is logged as an invalid
		            	    // index; this method creates no LUN.
		            	    CapLun lun = cap.findLun(lunIndex);

		                    if (lun != null) {
	
			                    if( flareIndex > -1 ) {
				                    // Only listen to the values that
				                    // match the current sp.
			            		    CapLustat lustat = generator.getLustat(flareIndex, generator.getCurrentSp().getSpId());
	
				            	    if (lustat == null) {
				            	    	_debug.debugMessage( "Lustat is null");
				            	    } else {
					            	    // The raw lustat line goes to the A or B field according
					            	    // to the current SP id; any id other than 'A' writes the B
					            	    // field.
					            	    if (generator.getCurrentSp().getSpId() == 'A') {
						                    lun.setSpALustat( lustat.getLine() );
					            	    } else {
						                    lun.setSpBLustat( lustat.getLine() );
					            	    }
				            	    }
			                    }
			            	    // put returns the LUN previously mapped to this FLARE index, so a
			            	    // non-null result means two IDM LUNs claim the same FLARE LU. The
			            	    // later LUN replaces the earlier one in the map, and the clash is
			            	    // logged with the new LUN's index.
			            	    if (generator.getFlareLUToIDMLUN().put(flareIndex, lun) != null)
			            	    	_debug.debugMessage("LUN " + lun.getIndex() + ": duplicate flare LU, " + flareIndex + ", " + lun.getFlareIndex());
			            	    lun.setFlareIndex(Integer.toString(flareIndex));

		                    } else {
		                    	_debug.debugMessage("Invalid lun index found in idm_info.txt: " + lunIndex);
		                    }

	                    } else {
	                    	// Non-matching lines that contain any excluded token are dropped
	                    	// silently; all others are logged with their line number.
	                    	if( ! findExlusions(excludeList, currentLine) ) {
	                    		// log anything else
	                    		_debug.debugMessage( "idm parsing error on line " + Formatter.instance().getLineNo() );
	                    		_debug.debugMessage( "line: " + currentLine );
	                    	}
	                    }
                    }
                }
            }

            // Returns the decimal in parentheses, or -1 when the pattern is absent. The value goes
            // through this class's parseInt, which already maps non-numeric text to -1.
            int parseIndex( String in ) {

            	Matcher indexMatcher = indexPattern.matcher(in);
            	if( indexMatcher.find() ) {
		            try {
	                    return parseInt( indexMatcher.group(1) );
		            } catch ( Exception e ) {
		                Logger.report( e );
		            }
            	}

            	return -1;
            }
        };

        // The heading is a prompt line that loads IdmDebug.dll from a msgbin directory. Each
        // backslash is escaped twice, once for Java and once for the regex.
        states.add( new StateMgmnt( "\\A>\\s*!load\\s*\\S*\\\\msgbin\\\\IdmDebug.dll\\Z", 3, action2 ));

        // The vector is complete here, and callers receive the states in registration order.
        return states;
    }


    /**
     * Adds the state for the clone feature listing.
     */
    public void initStateSnapviewListCloneFeature(Vector<StateMgmnt> states, String header) {
        String[] list = {
                "\\ACanCreate\\s*.\\s*(.*)\\Z",
                "\\AMaxCloneGroupsUsingCPL\\s*.\\s*(.*)\\Z",
                "\\AMaxClonesPerGroup\\s*.\\s*(.*)\\Z",
                "\\AMaxLUNsPerSource\\s*.\\s*(.*)\\Z",
                "\\AMaxCloneMemory\\s*.\\s*(.*)\\Z",
                "\\ACpl\\:\\s*(.*)\\Z",
                "\\ACplSPA\\s*.\\s*(.*)\\Z",
                "\\ACplSPB\\s*.\\s*(.*)\\Z",
                "\\AMinCplSize\\s*.\\s*(.*)\\Z",
                "\\ADriverVersion\\s*.\\s*(.*)\\Z",
                "\\AAvailableLUNs\\s*.\\s*(.*)\\Z",
                "\\AAllowProtectedRestore\\s*.\\s*(.*)\\Z",
            };

        // Copies all twelve clone feature values onto the generator's CapSnapClone as strings. The
        // CPL values for each SP are also passed to updateCPLLunUsage with the labels SP-A and
        // SP-B. The object is then set on Capdata and marked modified.
        ProcessActions block1 = new ProcessActions( list  ) {
            @Override
            void perform( ParseOp[] parseOps ) {

                CapSnapClone capSnapClone = generator.getCapSnapClone();

                capSnapClone.setCanCreate(parseOps[0].getString(0));
                capSnapClone.setMaxCloneGroupsUsingCPL(parseOps[1].getString(0));
                capSnapClone.setMaxClonesPerGroup(parseOps[2].getString(0));
                capSnapClone.setMaxLUNsPerSource(parseOps[3].getString(0));
                capSnapClone.setMaxCloneMemory(parseOps[4].getString(0));
                capSnapClone.setCpl(parseOps[5].getString(0));
                capSnapClone.setCplSPA(parseOps[6].getString(0));
                capSnapClone.setCplSPB(parseOps[7].getString(0));
                
                generator.getCapdata().updateCPLLunUsage(parseOps[6].getString(0), "SP-A");
                generator.getCapdata().updateCPLLunUsage(parseOps[7].getString(0), "SP-B");
                
                capSnapClone.setMinCplSize(parseOps[8].getString(0));
                capSnapClone.setDriverVersion(parseOps[9].getString(0));
                capSnapClone.setAvailableLUNs(parseOps[10].getString(0));
                capSnapClone.setAllowProtectedRestore(parseOps[11].getString(0));

                generator.getCapdata().setCapSnapClone(capSnapClone);

                capSnapClone.setIsModified(true);
            }
        };
        block1.setReportMisses( false );
        StateMgmnt newState = new StateMgmnt( header, 3, block1 ); 
        states.add( newState );

    }

    /**
     * Registers the metalun -info state. The expansion flag, the counts, the participating and
     * available LUN lists and the per-metaLUN limits are all stored as strings.
     */
    private void initStateMetalunInfo(Vector<StateMgmnt> states, String header) {
        String[] list = {
                "\\ACan\\s*a\\s*LUN\\s*or\\s*a\\s*metaLUN\\s*be\\s*expanded\\s*on\\s*this\\s*system\\s*.\\s*(\\S+)\\Z",
                "\\ANumber\\s*of\\s*metaLUNs\\s*in\\s*the\\s*system\\s*.\\s*(\\S+)\\Z",
                "\\AMaximum\\s*Number\\s*of\\s*metaLUNs\\s*per\\s*system\\s*.\\s*(\\S+)\\Z",
                "\\ALuns\\s*that\\s*are\\s*participated\\s*in\\s*metaLUNs\\s*.\\s*(.*)\\Z",
                "\\ALuns\\s*that\\s*are\\s*available\\s*for\\s*expansion\\s*.\\s(.*)\\Z*",
                "\\AMaximum\\s*Number\\s*of\\s*Components\\s*per\\s*metaLUN\\s*.\\s*(\\S+)\\Z",
                "\\AMaximum\\s*Number\\s*of\\s*LUNs\\s*per\\s*Component\\s*.\\s*(\\S+)\\Z",
            };

	    	// One CapMetaLuns per call of this method, captured by the processor below. Each match
	    	// rewrites the same object and sets it on Capdata again, so the last section parsed
	    	// supplies the values.
	    	CapMetaLuns metaLuns = new CapMetaLuns();
        ProcessActions block1 = new ProcessActions( list  ) {
            @Override
            void perform( ParseOp[] parseOps ) {

                metaLuns.setIsModified(true);

                metaLuns.setIsExpandable(parseOps[0].getString(0));
                metaLuns.setNumMetaLuns(parseOps[1].getString(0));
                metaLuns.setMaxNumMetaLuns(parseOps[2].getString(0));

                metaLuns.setParticipatingLuns(parseOps[3].getString(0));
                metaLuns.setAvailableLuns(parseOps[4].getString(0));

                metaLuns.setMaxCompPerML(parseOps[5].getString(0));
                metaLuns.setMaxLunPerComp(parseOps[6].getString(0));

	    	    generator.getCapdata().setMetaLun(metaLuns);

            }
        };
        block1.setReportMisses( false );
        StateMgmnt newState = new StateMgmnt( header, 3, block1 ); 
        states.add( newState );
    }


    /**
     * Creates the Brocade switch for a capture. The Ethernet IP address is both the key passed to
     * addSwitch and the switch's IP. The returned switch replaces currentSwitch, so every later
     * Brocade block writes into it.
     */
    private void initStateBrocadeGeneral(Vector<StateMgmnt> states, String header) {

        String[] list = {
                "\\AEthernet\\s*IP\\s*Address\\s*.\\s*(.*)\\Z",
                "\\AEthernet\\s*Subnet\\s*[mM]ask\\s*.\\s*(.*)\\Z",
                "\\AKernel\\s*.\\s*(.*)\\Z",
                "\\AFabric\\s*OS\\s*.\\s*(.*)\\Z",
                "\\AGateway\\s*Address\\s*.\\s*(.*)\\Z",
                "\\AFibre\\s*Channel\\s*IP\\s*Address\\s*.\\s*(.*)\\Z",
                "\\AFibre\\s*Channel\\s*Subnet\\s*[mM]ask\\s*.\\s*(.*)\\Z",
                "\\AMade\\s*on\\s*.\\s*(.*)\\Z",
                "\\AFlash\\s*.\\s*(.*)\\Z",
                "\\ABootProm\\s*.\\s*(.*)\\Z",
                "\\AList\\s*of\\s*Inter-Switch\\s*Links\\s*(.*)\\Z",
            };
        ProcessActions block = new ProcessActions( list  ) {
            @Override
            void perform( ParseOp[] parseOps ) {

                // The Fibre Channel address, Made on, Flash, BootProm and inter-switch link lines
                // are matched but not stored.
                currentSwitch = generator.getCapdata().addSwitch(parseOps[0].getString(0));

                currentSwitch.setMakeType(CapSwitch.SWITCH_BROCADE);
                currentSwitch.setIp(parseOps[0].getString(0));
                currentSwitch.setSubnetMask(parseOps[1].getString(0));
                currentSwitch.setKernelOs(parseOps[2].getString(0));
                currentSwitch.setFabricOs(parseOps[3].getString(0));
                currentSwitch.setGateway(parseOps[4].getString(0));

            }
        };
        StateMgmnt newState = new StateMgmnt( header, 3, block ); 
        states.add( newState );
    }


    /**
     * Fills the name, type, role, domain and WWN of the current switch. The type stored here
     * selects the column layout used by the port list block.
     */
    private void initStateBrocadePortInfo(Vector<StateMgmnt> states, String header) {
        String[] list = {
                "\\AswitchName\\s*.\\s*(.*)\\Z",
                "\\AswitchType\\s*.\\s*(.*)\\Z",
                "\\AswitchState\\s*.\\s*(.*)\\Z",
                "\\AswitchMode\\s*.\\s*(.*)\\Z",
                "\\AswitchRole\\s*.\\s*(.*)\\Z",
                "\\AswitchDomain\\s*.\\s*(.*)\\Z",
                "\\AswitchId\\s*.\\s*(.*)\\Z",
                "\\AswitchWwn\\s*.\\s*(.*)\\Z",
                "\\AswitchBeacon\\s*.\\s*(.*)\\Z",
                "\\A[Zz]oning\\s*.\\s*(.*)\\Z",
                "\\Ablade\\s*(\\d+)\\s*Beacon\\s*.\\s*(.*)\\Z",
            };

        ProcessActions block = new ProcessActions( list  ) {

            @Override
            void perform( ParseOp[] parseOps ) {

                currentSwitch.setName(parseOps[0].getString(0));
                currentSwitch.setType(parseOps[1].getString(0));
                currentSwitch.setRole(parseOps[4].getString(0));
                currentSwitch.setDomainId(parseOps[5].getString(0));
                currentSwitch.setWwn(parseOps[7].getString(0));

            }
        };
        StateMgmnt newState = new StateMgmnt( header, 3, block ); 
        states.add( newState );
    }



    /**
     * Reads port rows whose columns differ by switch type, so it uses the type already stored on
     * the current switch by the port info block.
     */
    private void initStateBrocadePortList(Vector<StateMgmnt> states, String header) {

        // The row pattern captures a port number and up to eight more whitespace-separated fields,
        // the last taking the rest of the line. The other three patterns match the two header
        // styles and the rule of = signs.
        String[] list = {
                "\\A(?:port){0,1}\\s*(\\d+)(?:\\:){0,1}\\s*(\\S*)\\s*(\\S*)\\s*(\\S*)\\s*(\\S*)\\s*(\\S*)\\s*(\\S*)\\s*(\\S*)\\s*(.*)\\Z",
                "\\APort\\s*Media\\s*\\Speed\\s*State(.*)",
                "\\AArea\\s*Slot\\s*Port\\s*Media\\s*Speed\\s*State\\s*(.*)",
                "\\A\\=+(.*)",
            };
        ProcessActions block = new ProcessActions( list){

            @Override
            void perform( ParseOp[] parseOps) {

                if (parseOps[0].isMatched() ) {
                    CapSwitchPort switchPort = new CapSwitchPort();

                    String switchType = currentSwitch.getType();

                    // Type prefixes choose the layout. For 2., 3. and 6. the fields after the
                    // number are media, state, mode and WWN, with no speed. For 12, 27 and 9. a
                    // speed column follows media.
                    if (switchType.startsWith("2.") ||
                            switchType.startsWith("3.") ||
                            switchType.startsWith("6.")) {
                        switchPort.setNumber(parseOps[0].getString(0));
                        switchPort.setMedia(parseOps[0].getString(1));
                        switchPort.setState(parseOps[0].getString(2));
                        switchPort.setMode(parseOps[0].getString(3));
                        switchPort.setWwn(parseOps[0].getString(4));
                    } else if (switchType.startsWith("12") ||
                            switchType.startsWith("27") ||
                            switchType.startsWith("9.")) {
                        switchPort.setNumber(parseOps[0].getString(0));
                        switchPort.setMedia(parseOps[0].getString(1));
                        switchPort.setSpeed(parseOps[0].getString(2));
                        switchPort.setState(parseOps[0].getString(3));
                        switchPort.setMode(parseOps[0].getString(4));
                        switchPort.setWwn(parseOps[0].getString(5));
                    } else if (switchType.startsWith("10")) {
                        // Types starting with 10 print area, slot and port separately. They are
                        // joined as area-slot/port, so 1, 2 and 3 give "1-2/3", and the remaining
                        // fields move along by two.
                        String area = parseOps[0].getString(0);
                        String slot = parseOps[0].getString(1);
                        String port = parseOps[0].getString(2);
                        String realPort = area + "-" + slot + "/" + port;
                        switchPort.setNumber(realPort);
                        switchPort.setMedia(parseOps[0].getString(3));
                        switchPort.setSpeed(parseOps[0].getString(4));
                        switchPort.setState(parseOps[0].getString(5));
                        switchPort.setMode(parseOps[0].getString(6));
                        switchPort.setWwn(parseOps[0].getString(7));
                    } else if (switchType.startsWith("34")) {
                        // Types starting with 34 join area and port as area/port, so 4 and 7 give
                        // "4/7". The field at position 5 is skipped, and the WWN is taken from
                        // position 6.
                        String area = parseOps[0].getString(0);
                        String port = parseOps[0].getString(1);
                        String realPort = area + "/" + port;
                        switchPort.setNumber(realPort);
                        switchPort.setMedia(parseOps[0].getString(2));
                        switchPort.setSpeed(parseOps[0].getString(3));
                        switchPort.setState(parseOps[0].getString(4));
                        switchPort.setWwn(parseOps[0].getString(6));
                    } else {
                        // Any other type falls back on the header seen in the section. When the
                        // Area Slot Port Media Speed State header matched, a speed column is read;
                        // otherwise the layout without speed is used.
                        switchPort.setNumber(parseOps[0].getString(0));
                        switchPort.setMedia(parseOps[0].getString(1));
                        if (parseOps[2].isMatched()) {
                            switchPort.setSpeed(parseOps[0].getString(2));
                            switchPort.setState(parseOps[0].getString(3));
                            switchPort.setMode(parseOps[0].getString(4));
                            switchPort.setWwn(parseOps[0].getString(5));
                        } else {
                            switchPort.setState(parseOps[0].getString(2));
                            switchPort.setMode(parseOps[0].getString(3));
                            switchPort.setWwn(parseOps[0].getString(4));
                        }
                    }
                    currentSwitch.getPorts().add(switchPort);

                }
            }
        };

        // Nine values, matching the nine capture groups, with unset values not reported.
        block.getParseOps()[0].setNoValues(9);
        block.getParseOps()[0].setReportUnset(false);
        block.setRepeat(true);

        StateMgmnt newState = new StateMgmnt( header, 3, block ); 
        states.add( newState );
    }

    /**
     * Adds one zoning configuration per cfg record to the current switch, with the name from the
     * cfg line and the zones from the rest of that line plus any continuation lines.
     */
    private void initStateBrocadeCfg(Vector<StateMgmnt> states, String header) {

        String[] list = {
                "\\Acfg\\s*.\\s*(\\S+)\\s*(.*)\\Z",
                "\\A(.+)\\Z",
            };

        ProcessActions block = new ProcessActions( list  ) {

            @Override
            void perform( ParseOp[] parseOps) {

                String[] values;

                CapSwitchCfg currentCfg = new CapSwitchCfg();
                currentSwitch.getCfgs().add(currentCfg);

                currentCfg.setName(parseOps[0].getString(0));

                // The zones on the cfg line and the appended continuation text are joined
                // directly, then split on ";" with each part trimmed, so "z1; z2" gives z1 and z2.
                // A list without ";" is added as one zone, and a list equal to "UNSET" adds none.
                String zonesList = parseOps[0].getString(1);
                //add all zones
                if (parseOps[1].isMatched())
                    zonesList += parseOps[1].getString(0);

            if( ! zonesList.equals("UNSET") ) {
                if (zonesList.indexOf(";") > -1) {
                    values = zonesList.split(";");
                    for (int i = 0 ; i < values.length; i ++) {
                        currentCfg.getZones().add(values[i].trim());
                    }
                } else {
                    currentCfg.getZones().add(zonesList);
                }
            }

            }
        };

        // The cfg pattern yields two values, and continuation lines accumulate in index 1 through
        // append mode, set here without an explicit separator.
        block.getParseOps()[0].setNoValues(2);
        block.getParseOps()[1].setAppendValues(true);
        block.setRepeat( true );

        StateMgmnt newState = new StateMgmnt( header, 3, block ); 
        states.add( newState );
    }




    /**
     * Adds one zone per zone record to the current switch's zone list.
     */
    private void initStateBrocadeZone(Vector<StateMgmnt> states, String header) {

        String[] list = {
                "\\Azone\\s*\\:\\s*(\\S*)\\s+(.*)\\Z",
                "\\A(.+)\\Z",
            };

        ProcessActions block = new ProcessActions( list  ) {

            @Override
            void perform( ParseOp[] parseOps) {

                String members = null;
                String[] values;

                CapSwitchZone zone = new CapSwitchZone();
                currentSwitch.getZones().add( zone );

                // When the zone line carries a name, the members come from the rest of that line.
                // When the first capture is empty, the second capture becomes the name and the
                // members come from the appended continuation lines.
                if (parseOps[0].getString(0).length() > 0 ) {
                    zone.setName(parseOps[0].getString(0));
                    members = parseOps[0].getString(1);

                } else {
                    zone.setName(parseOps[0].getString(1));
                    members = parseOps[1].getString(0);
                }

                // Members are split on ";" and trimmed. Without a ";" the trimmed text is one
                // member if it is non-empty, so an empty member list adds nothing.
                members = members.trim();

                if (members.indexOf(";") > -1) {
                    values = members.split(";");
                    for (int i = 0 ; i < values.length; i ++) {
                        zone.getMembers().add(values[i].trim());
                    }
                } else {
                    if (members.length() > 0)
                        zone.getMembers().add( members );
                }

            }
        };
        block.getParseOps()[0].setNoValues(2);
        block.getParseOps()[1].setAppendValues(true);
        block.setRepeat( true );
        StateMgmnt newState = new StateMgmnt( header, 3, block ); 
        states.add( newState );
    }


    /**
     * Adds one alias per record to the current switch's zone members, with its WWNs taken from the
     * alias line and any continuation lines.
     */
    private void initStateBrocadeAlias(Vector<StateMgmnt> states, String header) {

        String[] list = {
                "\\Aalias\\s*\\:\\s*(\\S*)\\s*(.*)\\Z",
                "\\A(.+)\\Z",
            };

        ProcessActions block = new ProcessActions( list  ) {

            @Override
            void perform( ParseOp[] parseOps) {

                String wwns = null;
                String[] values;

                CapSwitchZoneMember zoneMember = new CapSwitchZoneMember();
                currentSwitch.getZoneMembers().add( zoneMember );

                zoneMember.setAlias(parseOps[0].getString(0));

                wwns = parseOps[0].getString(1);
                // A null or "UNSET" WWN part becomes an empty string, so continuation text can be
                // appended to it without the placeholder.
                if( wwns == null || wwns.equals("UNSET") ) {
                    wwns = "";
                }

                if (parseOps[1].isMatched()) {
                    wwns += parseOps[1].getString(0);
                }

                wwns = wwns.trim();
                // Split on ";" and trimmed, so "a; b" gives two WWNs; a single non-empty value is
                // one WWN.
                if (wwns.indexOf(";") > -1) {
                    values = wwns.split(";");
                    for (int i = 0 ; i < values.length; i ++) {
                        zoneMember.getWwnVector().add(values[i].trim());
                    }
                } else {
                    if (wwns.length() > 0)
                        zoneMember.getWwnVector().add( wwns.trim() );
                }
            }
        };
        block.getParseOps()[0].setNoValues(2);
        block.setRepeat( true );
        StateMgmnt newState = new StateMgmnt( header, 3, block ); 
        states.add( newState );
    }


    /**
     * Sets a new effective configuration on the current switch when a cfg line is matched. The
     * effective-configuration and no-configuration lines match without creating one and leave any
     * earlier value in place.
     */
    private void initStateBrocadeEffectiveCfg(Vector<StateMgmnt> states, String header) {

        String[] list = {
                "\\Acfg\\s*.\\s*(.*)\\Z",
                "\\AEffective\\s*configuration\\s*(.*)\\Z",
                "\\Ano\\s*configuration\\s*in\\s*effect(.*)\\Z",
            };

        ProcessActions block = new ProcessActions( list  ) {

            @Override
            void perform( ParseOp[] parseOps) {

                if ( parseOps[0].isMatched() ) {
                    CapSwitchEffectiveCfg effectiveCfg = new CapSwitchEffectiveCfg();
                    currentSwitch.setEffectiveCfg( effectiveCfg );
                    effectiveCfg.setName(parseOps[0].getString(0));
                }
            }
        };
        StateMgmnt newState = new StateMgmnt( header, 3, block ); 
        states.add( newState );
    }



    /**
     * Adds each effective zone to the current switch's effective configuration, which must already
     * be set because getEffectiveCfg is used without a null check.
     */
    private void initStateBrocadeEffectiveZones(Vector<StateMgmnt> states, String header) {

        String[] list = {
                "\\Azone\\s*\\:\\s*(\\S*)\\s*(.*)\\Z",
                "\\AProtocol\\s*\\:\\s*(.*)\\Z",
                "\\A(.+)\\Z",
            };

        ProcessActions block = new ProcessActions( list  ) {

            @Override
            void perform( ParseOp[] parseOps) {

                String[] values;
                String strParse1;
                String strParse2;

                CapSwitchZone zone = new CapSwitchZone();
                currentSwitch.getEffectiveCfg().getZonesVector().add(zone);
                zone.setName(parseOps[0].getString(0));
                zone.setProtocol(parseOps[1].getString(0));

                strParse1 = parseOps[0].getString(1);
                strParse2 = parseOps[2].getString(0);
                // Members either sit on the zone line or follow on separate lines. With none on
                // the zone line, the continuation lines appended with "###" are split on that
                // separator. Otherwise the zone-line member and any continuation text are each
                // added trimmed, the continuation text as one string.
                if( strParse1.equals("UNSET") || strParse1.length() <= 0 ) {

                    // members are on the following lines, appended with the separator
            		String appendSeparator = parseOps[2].getAppendSeparator();
                    // "###" contains no regex metacharacters, so String.split on it acts as a
                    // literal split. A single member is added unless it is "UNSET".
                    if( appendSeparator.length() > 0 ) {
                        String members = strParse2;
                        if (members.indexOf(appendSeparator) > -1) {
                            values = members.split(appendSeparator);
                            for (int i = 0 ; i < values.length; i ++) {
                                zone.getMembers().add(values[i]);
                            }
                        } else {
                            if( ! members.equals("UNSET") )
                                zone.getMembers().add( members );
                        }
                    }
                } else {
                    zone.getMembers().add(strParse1.trim());
                    if( strParse2.equals("UNSET") || strParse2.length() <= 0 ) {
                    } else {
                        zone.getMembers().add(strParse2.trim());
                    }
                }

            }
        };
        // Zone lines yield two values, a missing protocol line is not reported, and continuation
        // lines are appended with the "###" separator that perform reads back.
        block.getParseOps()[0].setNoValues(2);
        block.getParseOps()[1].setReportUnset(false);
        block.getParseOps()[2].setAppendValues(true, "###");
        block.setRepeat( true );
        StateMgmnt newState = new StateMgmnt( header, 3, block ); 
        states.add( newState );
    }


    /**
     * Creates a McData switch, keyed and addressed by the value on the network line, and makes it
     * currentSwitch for the McData blocks that follow.
     */
    private void initStateMcDataNetwork(Vector<StateMgmnt> states, String header) {

        String[] list = {
                "\\ANetwork\\s*\\:\\s*(.*)\\Z",
                "\\ASubnet\\s*Mask\\s*\\:\\s*(.*)\\Z",
                "\\AGateway\\s*Address\\s*\\:\\s*(.*)\\Z",
            };
        ProcessActions block = new ProcessActions( list  ) {
            @Override
            void perform( ParseOp[] parseOps ) {
                currentSwitch = generator.getCapdata().addSwitch(parseOps[0].getString(0));
                currentSwitch.setMakeType(CapSwitch.SWITCH_MCDATA);
                currentSwitch.setIp(parseOps[0].getString(0));
                currentSwitch.setSubnetMask(parseOps[1].getString(0));
                currentSwitch.setGateway(parseOps[2].getString(0));
            }
        };
        StateMgmnt newState = new StateMgmnt( header, 3, block ); 
        states.add( newState );
    }



    /**
     * Only the switch name is stored; the description, contact and location lines and the table
     * header and rule lines are matched but not stored.
     */
    private void initStateMcDataProductId(Vector<StateMgmnt> states, String header) {

        String[] list = {
                "\\AName\\s*\\:\\s*(.*)\\Z",
                "\\ADescription\\s*\\:\\s*(.*)\\Z",
                "\\AContact\\s*\\:\\s*(.*)\\Z",
                "\\ALocation\\s*\\:\\s*(.*)\\Z",
                "\\AProduct\\s*Identification(.*)",
                "\\AParameter\\s*Value(.*)",
                "\\-+\\s*\\-+(.*)",
            };

        ProcessActions block = new ProcessActions( list  ) {
            @Override
            void perform( ParseOp[] parseOps ) {
                currentSwitch.setName(parseOps[0].getString(0));

            }
        };

        StateMgmnt newState = new StateMgmnt( header, 3, block ); 
        states.add( newState );
    }


    /**
     * The firmware version is stored as the switch's fabric OS and the type number as its type.
     * The manufacturer and other identity lines are only matched.
     */
    private void initStateMcDataInfo(Vector<StateMgmnt> states, String header) {

        String[] list = {
                "\\AWWN\\s*\\:\\s*(.*)\\Z",
                "\\AFirmware\\s*Version\\s*\\:\\s*(.*)\\Z",
                "\\AType\\s*Number\\s*\\:\\s*(.*)\\Z",
                "\\AOEM\\s*Serial\\s*Number\\s*\\:\\s*(.*)\\Z",
                "\\AModel\\s*Number\\s*\\:\\s*(.*)\\Z",
                "\\AManufacturer\\s*\\:\\s*(.*)\\Z",
                "\\APlant\\s*Of\\s*Manufacturer\\s*\\:\\s*(.*)\\Z",
                "\\ASequence\\s*Number\\s*\\:\\s*(.*)\\Z",
                "\\AEC\\s*Level\\s*\\:\\s*(.*)\\Z",
                "\\AOEM\\s*ID\\s*\\:\\s*(.*)\\Z",

                "\\ASwitch\\s*Information(.*)",
                "\\AParameter\\s*Value(.*)",
                "\\-+\\s*\\-+(.*)",

            };
        ProcessActions block = new ProcessActions( list  ) {
            @Override
            void perform( ParseOp[] parseOps ) {

                currentSwitch.setWwn(parseOps[0].getString(0));
                currentSwitch.setFabricOs(parseOps[1].getString(0));
                currentSwitch.setType(parseOps[2].getString(0));
                currentSwitch.setSerialNumber(parseOps[3].getString(0));

            }
        };
        StateMgmnt newState = new StateMgmnt( header, 3, block ); 
        states.add( newState );
    }


    /**
     * Stores the active domain ID, and stores the operating mode only when that line matched, so a
     * missing line leaves any stored mode unchanged.
     */
    private void initStateMcDataParameters(Vector<StateMgmnt> states, String header) {

        String[] list = {
                "\\AActive\\s*Domain ID\\s*\\:\\s*(.*)\\Z",
                "\\AOperating\\s*Mode\\s*\\:\\s*(.*)\\Z",
                "\\APreferred\\s*Domain ID\\s*\\:\\s*(.*)\\Z",
                "\\AFC Address\\s*Domain\\s*(.*)\\Z",
                "\\AInsistent\\s*Domain ID\\s*\\:\\s*(.*)\\Z",
                "\\ARerouting\\s*Delay\\s*\\:\\s*(.*)\\Z",
                "\\ADomain\\s*RSCN\\s*\\:\\s*(.*)\\Z",
                "\\ADirector\\s*Speed\\s*\\:\\s*(.*)\\Z",

                "\\ASwitch\\s*Parameters(.*)",
                "\\AParameter\\s*Value(.*)",
                "\\-+\\s*\\-+(.*)",

            };
        ProcessActions block = new ProcessActions( list  ) {
            @Override
            void perform( ParseOp[] parseOps ) {

                currentSwitch.setDomainId(parseOps[0].getString(0));
                if (parseOps[1].isMatched())
                    currentSwitch.setOperatingMode(parseOps[1].getString(0));

            }
        };
        StateMgmnt newState = new StateMgmnt( header, 3, block ); 
        states.add( newState );
    }


    /**
     * Creates an effective configuration named after the zone set, unless the empty-zoneset notice
     * matched; in that case the switch's effective configuration is left as it was.
     */
    private void initStateMcDataActiveZoneSetInfo(Vector<StateMgmnt> states, String header) {

        String[] list = {
                "\\AZone\\s*Set\\s*\\:\\s*(.*)\\Z",
                "\\AActive\\s*ZoneSet(.*)\\Z",
                "\\ADefault\\s*Zone\\s*Enabled\\s*\\:\\s*(.*)\\Z",
                "\\AThe\\s*active\\s*zoneset\\s*is\\s*empty(.*)",
            };

        ProcessActions block = new ProcessActions( list  ) {

            @Override
            void perform( ParseOp[] parseOps) {

                CapSwitchEffectiveCfg effectiveCfg = new CapSwitchEffectiveCfg();
                if( !parseOps[3].isMatched() ) {
                    currentSwitch.setEffectiveCfg( effectiveCfg );
                    effectiveCfg.setName(parseOps[0].getString(0));
                }
            }
        };
        StateMgmnt newState = new StateMgmnt( header, 3, block ); 
        states.add( newState );
    }


    /**
     * Zone Member lines are appended with "###" and split back apart, and a lone "UNSET" adds no
     * member. The Cisco zone set block handles members the same way.
     */
    private void initStateMcDataActiveZoneSetZones(Vector<StateMgmnt> states, String header) {

        String[] list = {
                "\\AZone\\s*Name\\s*\\:\\s*(.*)\\Z",
                "\\AZone\\s*Member\\s*\\:\\s*(.*)\\Z",
            };

        ProcessActions block = new ProcessActions( list  ) {

            @Override
            void perform( ParseOp[] parseOps) {

                String[] values;

                CapSwitchZone zone = new CapSwitchZone();
                currentSwitch.getEffectiveCfg().getZonesVector().add(zone);
                zone.setName(parseOps[0].getString(0));

                String members = parseOps[1].getString(0);
                String separator = parseOps[1].getAppendSeparator();
                if (members.indexOf(separator) > -1) {
                    values = members.split(separator);
                    for (int i = 0 ; i < values.length; i ++) {
                        zone.getMembers().add(values[i]);
                    }
                } else {
                    if( ! members.equals("UNSET") )
                        zone.getMembers().add( members );
                }

            }
        };

        block.getParseOps()[1].setAppendValues(true, "###");
        block.setRepeat( true );
        StateMgmnt newState = new StateMgmnt( header, 3, block ); 
        states.add( newState );

    }


    /**
     * Port table rows are split on runs of at least two spaces, three before the seventh column,
     * so single spaces inside a column stay part of its value.
     */
    private void initStateMcDataPortData(Vector<StateMgmnt> states, String header) {
        String[] list = {
                "\\A(\\d+)\\s{2,}(.*?)\\s{2,}(.*?)\\s{2,}(.*?)\\s{2,}(.*?)\\s{2,}(.*?)\\s{3,}(.*?)\\s{2,}(.*?)\\s{2,}(.*)",
                "\\APort\\s*Data(.*)",
                "\\APort\\s*Number\\s*State\\s*WWN\\s*FC\\s*Address\\s*Port\\s*Type\\s*Port\\s*Speed\\s*Beaconing\\s*(Channel\\s*Wrap){0,1}\\s*Reason(.*)",
                "(\\-+\\s+)+",
            };

        ProcessActions block = new ProcessActions( list  ) {

            @Override
            void perform( ParseOp[] parseOps) {

                String portNumber = parseOps[0].getString(0);
                // A row whose number is "UNSET" creates no port. Captures 0, 1, 3, 4 and 5 are
                // stored as the number, state, WWN, mode and speed.
                if( ! portNumber.equals( "UNSET") ) {
                    CapSwitchPort switchPort = new CapSwitchPort();

                    currentSwitch.getPorts().add(switchPort);

                    switchPort.setNumber(parseOps[0].getString(0));
                    switchPort.setState(parseOps[0].getString(1));
                    switchPort.setWwn(parseOps[0].getString(3));
                    switchPort.setMode(parseOps[0].getString(4));
                    switchPort.setSpeed(parseOps[0].getString(5));
                }
            }
        };

        block.getParseOps()[0].setNoValues(8);
        block.getParseOps()[0].setReportUnset(false);
        block.setRepeat(true);

        StateMgmnt newState = new StateMgmnt( header, 3, block ); 
        states.add( newState );


    }

    /**
     * Stores the interop mode, and stores the operating mode only when that line matched.
     */
    private void initStateMcDataConfig(Vector<StateMgmnt> states, String header) {

        String[] list = {
                "\\AInterop\\s*Mode\\s*\\:\\s*(.*)\\Z",
                "\\AOperating\\s*Mode\\s*\\:\\s*(.*)\\Z",

                "\\ASwitch\\s*Configuration(.*)",
                "\\AParameter\\s*Value(.*)",
                "\\-+\\s*\\-(.*)",

            };

        ProcessActions block = new ProcessActions( list  ) {

            @Override
            void perform( ParseOp[] parseOps) {
                currentSwitch.setInteropMode(parseOps[0].getString(0));
                if (parseOps[1].isMatched())
                    currentSwitch.setOperatingMode(parseOps[1].getString(0));
            }
        };

        StateMgmnt newState = new StateMgmnt( header, 3, block ); 
        states.add( newState );
    }



    /**
     * Creates the Cisco switch from the management interface address and prefix length, turning
     * the length into a dotted mask.
     */
    private void initStateCiscoIpAddress(Vector<StateMgmnt> states, String header) {

        String[] list = {
                "\\A\\s*Internet\\s*address\\s*is\\s*(.*)/(\\d+)\\Z",
            };

        ProcessActions block = new ProcessActions( list  ) {

            @Override
            void perform( ParseOp[] parseOps) {
                String ip = parseOps[0].getString(0);
                String bitMask = convertBitCountToMask(parseOps[0].getString(1));

                currentSwitch = generator.getCapdata().addSwitch(ip);
                currentSwitch.setIp(ip);
                currentSwitch.setSubnetMask(bitMask);
                currentSwitch.setMakeType(CapSwitch.SWITCH_CISCO);

            }

            // Builds the mask octet by octet: 8 or more remaining bits give 255, and zero
            // remaining bits give 0. For /24 the octets are 255, 255, 255 and 0; for /16 they are
            // 255, 255, 0 and 0. Any exception yields an empty mask.
            private String convertBitCountToMask(String bitCount) {
                String mask = "";
                try {
                    int count = parseInt(bitCount);
                    for (int i=0; i<4; i++) {
                        if (i > 0)
                            mask += ".";

                        if (count == 0) {
                            mask += "0";
                        } else if (count >=8) {
                            mask += "255";
                            count -= 8;
                        } else {
                            mask += (int)(Math.pow(2, count)-1);
                            count = 0;
                        }
                    }
                } catch (Exception e) {
                    mask = "";
                }
                return mask;
            }
        };

        block.getParseOps()[0].setNoValues(2);
        StateMgmnt newState = new StateMgmnt( header, 3, block ); 
        states.add( newState );
    }

    /**
     * The BIOS and loader versions are joined into the fabric OS text, and the kickstart and
     * system versions into the kernel OS text. The result takes the form "BIOS version: x  loader
     * version: y", with two spaces before the second label.
     */
    private void initStateCiscoHardware(Vector<StateMgmnt> states, String header) {

        String[] list = {
                "\\A\\s*BIOS:\\s*version\\s*(.*)\\Z",
                "\\A\\s*loader:\\s*version\\s*(.*)\\Z",
                "\\A\\s*kickstart:\\s*version\\s*(.*)\\Z",
                "\\A\\s*system:\\s*version\\s*(.*)\\Z",
                "\\A\\s*Model\\s*number\\s*is\\s*(.*)\\Z",
                "\\A\\s*Serial\\s*number\\s*is\\s*(.*)\\Z",
            };

        ProcessActions block = new ProcessActions( list  ) {

            @Override
            void perform( ParseOp[] parseOps) {

                String fabricOs = "BIOS version: " + parseOps[0].getString(0) + 
                "  loader version: " + parseOps[1].getString(0);
                currentSwitch.setFabricOs(fabricOs);

                String kernelOs = "kickstart version: " + parseOps[2].getString(0) + 
                "  system version: " + parseOps[3].getString(0);
                currentSwitch.setKernelOs(kernelOs);

                currentSwitch.setType(parseOps[4].getString(0));
                currentSwitch.setSerialNumber(parseOps[5].getString(0));
            }
        };

        StateMgmnt newState = new StateMgmnt( header, 3, block ); 
        states.add( newState );
    }


    /**
     * Each line starting with fc is cut at fixed character columns into a port: 0 to 11 is the
     * number, 33 to 50 the state and 61 to 66 the speed. Columns 18 to 25, 25 to 33 and 56 to 61
     * are joined with " | " into the mode.
     */
    private void initStateCiscoInterfaceBrief(Vector<StateMgmnt> states, String header) {

        String[] list = {
            "\\A(\\s*fc.*)\\Z",
        };

        ProcessActions block = new ProcessActions( list  ) {

            @Override
            void perform( ParseOp[] parseOps) {
                String portInfo = parseOps[0].getString(0);

                // the port info is a fixed-column table line
                if( portInfo.length() >= 11 ) {

                    CapSwitchPort switchPort = new CapSwitchPort();
                    switchPort.setNumber(portInfo.substring(0, 11).trim());
                    
                    // Each column is read only when the line reaches its end. A 40-character line
                    // gets a number and a two-part mode but no state or speed, and a line shorter
                    // than 25 characters keeps the mode "Unknown".
                    if( portInfo.length() >= 50 ) {
                        switchPort.setState(portInfo.substring(33, 50).trim());
                    }

                    String mode = "Unknown"; 
                    if( portInfo.length() >= 25 ) {
                        mode = portInfo.substring(18, 25).trim();
                    }
                    if( portInfo.length() >= 33 ) {
                        if (mode.length() > 0)
                            mode += " | ";
                        mode += portInfo.substring(25, 33).trim();
                    }
                    if( portInfo.length() >= 61 ) {
                        if (mode.length() > 0)
                            mode += " | ";
                        mode += portInfo.substring(56, 61).trim();
                    }
                    switchPort.setMode(mode);
                    
                    if( portInfo.length() >= 66 ) 
                        switchPort.setSpeed(portInfo.substring(61,66).trim());
                    
                    currentSwitch.getPorts().add(switchPort);
                }
            }
        };

        StateMgmnt newState = new StateMgmnt( header, 3, block ); 
        // Configured after the StateMgmnt is built; the state holds this same processor object, so
        // these settings still apply.
        block.getParseOps()[0].setAppendValues(true, "###");
        block.setRepeat( true );
        states.add( newState );
    }


    /**
     * Stores the switch WWN on the current switch.
     */
    private void initStateCiscoPortInternalInfo(Vector<StateMgmnt> states, String header) {

        String[] list = {
                "\\A\\s*Switch\\s*WWN\\s*(.*)\\Z", 
            };

        ProcessActions block = new ProcessActions( list  ) {

            @Override
            void perform( ParseOp[] parseOps) {
                currentSwitch.setWwn(parseOps[0].getString(0));
            }
        };

        StateMgmnt newState = new StateMgmnt( header, 3, block ); 
        states.add( newState );

    }


    /**
     * Assigns port WWNs by position: the counter i walks the current switch's ports in insertion
     * order, and WWN lines beyond the last port are ignored.
     */
    private void initStateCiscoPortWWNinfo(Vector<StateMgmnt> states, String header) {

        String[] list = {
                "\\A\\s*Port\\s*WWN\\s*is\\s*(.*)\\Z", 
            };

        ProcessActions block = new ProcessActions( list  ) {
            // Kept in the processor instance, so the count is not reset between sections.
            int i=0;

            @Override
            void perform( ParseOp[] parseOps) {
                if (currentSwitch.getPorts().size() > i) {
                    CapSwitchPort switchPort = currentSwitch.getPorts().get(i++);
                    switchPort.setWwn(parseOps[0].getString(0));
                }
            }
        };

        StateMgmnt newState = new StateMgmnt( header, 3, block ); 
        block.setRepeat( true );
        states.add( newState );

    }



    /**
     * Stores the switch name and the default gateway from the running config.
     */
    private void initStateCiscoRunningConfig(Vector<StateMgmnt> states, String header) {

        String[] list = {
                "\\A\\s*switchname\\s*(.*)\\Z", 
                "\\A\\s*ip\\s*default\\-gateway\\s*(.*)\\Z", 
            };

        ProcessActions block = new ProcessActions( list  ) {

            @Override
            void perform( ParseOp[] parseOps) {
                currentSwitch.setName(parseOps[0].getString(0));
                currentSwitch.setGateway(parseOps[1].getString(0));            	
            }
        };

        StateMgmnt newState = new StateMgmnt( header, 3, block ); 
        states.add( newState );


    }


    /**
     * Builds zones from zone name and member lines. Unlike the Brocade and McData zone blocks, it
     * creates the effective configuration itself when the switch has none.
     */
    private void initStateCiscoZoneSet(Vector<StateMgmnt> states, String header) {

        String[] list = {

                "\\A\\s*zone\\s*name\\s*(.*)\\Z",
                "\\A\\s*member\\s*[p|f]wwn\\s*(.+)\\Z",
            };

        ProcessActions block = new ProcessActions( list  ) {

            @Override
            void perform( ParseOp[] parseOps) {

                CapSwitchZone zone = new CapSwitchZone();
                if (currentSwitch.getEffectiveCfg() == null) {
                    CapSwitchEffectiveCfg effectiveCfg = new CapSwitchEffectiveCfg();
                    currentSwitch.setEffectiveCfg(effectiveCfg);
                }
                currentSwitch.getEffectiveCfg().getZonesVector().add(zone);
                zone.setName(parseOps[0].getString(0));

                String members = parseOps[1].getString(0);
                String separator = parseOps[1].getAppendSeparator();
                // Members accumulate with "###", so the split gives one entry per member line, and
                // a single value equal to "UNSET" means no member.
                if (members.indexOf(separator) > -1) {
                    String[] values;
                    values = members.split(separator);
                    for (int i = 0 ; i < values.length; i ++) {
                        zone.getMembers().add(values[i]);
                    }
                } else {
                    if( ! members.equals("UNSET") )
                        zone.getMembers().add( members );
                }
            }
        };

        block.getParseOps()[0].setNoValues(2);

        block.getParseOps()[1].setAppendValues(true, "###");
        block.setRepeat( true );
        StateMgmnt newState = new StateMgmnt( header, 3, block ); 
        states.add( newState );

    }


    /**
     * Parses an int, returning -1 when the value is not a number.
     */
    private static int parseInt(String s) {
        // Integer.parseInt throws NumberFormatException for null, empty or non-decimal text,
        // including surrounding spaces. So "12" gives 12, while " 12", "4Gbps" and null give -1; a
        // literal "-1" also returns -1.
        int intValue = -1;
        try {
            intValue = Integer.parseInt(s);
        } catch (NumberFormatException nfe) {
            intValue = -1;
        }
        return intValue;
    }
    
    /**
     * A plain substring test that stops at the first token found. An empty token list returns
     * false, and a line containing any token returns true.
     */
    static boolean findExlusions(String[] list, String line) {
    	for( int i=0; i<list.length; i++ ) {
    		if( line.indexOf( list[i]) > -1 )
    			return true;
    	}
    	return false;
    }
}
