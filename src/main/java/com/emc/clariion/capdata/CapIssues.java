/*
 * Turns a collected array snapshot (a CapObject) into CapIssue findings. Analyze_Issues is the
 * entry point. It clears the Cap's issue list and replays cached issues. It then builds a fresh
 * CapIssues whose ProcessIssueChecks holder gets one IssueStateSelector per object type plus
 * anonymous CheckIssue and CheckIssues rules, and runs them with a report mode mask. After that it
 * drops the single-SP host issues that the two _clariion_to_sp maps mark as spurious, and adds FBI
 * bus-error issues, HA report issues and a log assessment report. Selectors and rules carry the
 * same class-name string. The maps are filled by the host rule during the run and read after it,
 * so they live only as long as that per-run instance.
 */
package com.emc.clariion.capdata;

import HealthCheck.HealthReport;
import HealthCheck.HealthReportConfig;

import com.emc.clariion.capdata.IssueManagement.Category;
import com.emc.clariion.capdata.IssueManagement.CheckIssue;
import com.emc.clariion.capdata.IssueManagement.CheckIssues;
import com.emc.clariion.capdata.IssueManagement.ICapIssues;
import com.emc.clariion.capdata.IssueManagement.ICheckIssue;
import com.emc.clariion.capdata.IssueManagement.IssueStateSelector;
import com.emc.clariion.capdata.IssueManagement.ProcessIssueChecks;
import com.emc.clariion.capdata.IssueManagement.Severity;
import com.emc.clariion.config.CAP_Settings;
import com.emc.clariion.svcframework.ObjectBroker.Debuggable;
import com.emc.navisphere.service.svcframework.utility.Attribute;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.Obj;
import com.emc.navisphere.service.svcframework.ArrayModelDB.ArrayModel;
import com.emc.navisphere.service.svcframework.ArrayModelDB.ParseArrayModelXML;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CapIssues implements ICapIssues
{

    /**
     * Report-type bit flags for the mode mask that Analyze_Issues hands to processIssueChecks.
     * Each flag occupies its own bit, so flags can be OR-ed together into one int without
     * colliding.
     */
    public static final int CAPREPORT = 0x1;

    public static final int CHCREPORT = 0x2;

    public static final int FCOREPORT = 0x4;

    /**
     * All three report bits together: 0x1 | 0x2 | 0x4 = 0x7, the same value that every rule
     * registered in createIssueChecks is constructed with.
     */
    public static final int ALLREPORTS = CAPREPORT | CHCREPORT | FCOREPORT;

    /**
     * UID prefix that lets the host rule choose issue 27445 instead of 27426 when a host's only
     * HBA has two ports reporting the same source ID.
     */
    public final static String HBA_IQN = "iqn.";

    public static final int MAXIMUM_DRIVES_LIMIT = 24;

    private static final Debuggable _debug =
        new Debuggable(CapIssues.class.getName(), true);

    /**
     * Holds the selectors registered by createCheckExecutors and the rules registered by
     * createIssueChecks. Each CapIssues instance owns its own holder, so registrations never carry
     * over from one Analyze_Issues run to the next.
     */
    private ProcessIssueChecks _checks = new ProcessIssueChecks();

    /**
     * Private, so instances exist only inside this class; Analyze_Issues creates exactly one per
     * run and discards it afterwards, together with the two maps below.
     */
    private CapIssues()
    {
    }

    /**
     * Single-SP host issues (27424 or 27425) raised for hosts logged in only on SP A whose HBA UID
     * starts with CAP_Settings.getClariionWWNPrefix(). They are grouped by the first 24 characters
     * of that UID. _removeSpuriousHAIssues compares these keys with the SP B map.
     */
    private Map<String, Vector<CapIssue>> _clariion_to_spa =
        new HashMap<String, Vector<CapIssue>>();

    /**
     * The same grouping for hosts logged in only on SP B. A key present in both maps means that
     * UID prefix was reported once through SP A alone and once through SP B alone, which is the
     * case _removeSpuriousHAIssues withdraws.
     */
    private Map<String, Vector<CapIssue>> _clariion_to_spb =
        new HashMap<String, Vector<CapIssue>>();

    /**
     * Appends issue to the vector stored under the UID's first 24 characters, creating that vector
     * on first use, so several hosts sharing a prefix collect into one list. A UID shorter than 24
     * characters makes substring throw StringIndexOutOfBoundsException, which propagates out of
     * the host rule that called it.
     */
    private void _addClariiToClariiIssue(Map<String, Vector<CapIssue>> m, String clariiUID, CapIssue issue)
    {
        String key = clariiUID.substring(0, 24);
        Vector<CapIssue> issueVector = m.get(key);
        if (issueVector == null)
        {
            issueVector = new Vector<CapIssue>();
            m.put(clariiUID.substring(0, 24), issueVector);
        }
        issueVector.addElement(issue);
    }

    /**
     * Runs all registered issue checks against the CAP data.
     * 
     * @param capData
     *            CAP_Data object
     * @param mode
     *            report mode mask
     */
    public void processIssueChecks(CapObject capData, int mode)
    {
    	// Delegates to the holder. This instance knows only the selectors and rules that
    	// createCheckExecutors and createIssueChecks registered on it, so Analyze_Issues calls
    	// both of those before this method.
    	_checks.processIssueChecks(capData, mode);
    }

    /**
     * Maps a severity name to its adjust value by case-insensitive comparison against SEV_INFO,
     * SEV_WARN and SEV_CRIT, in that order. Because the value is OR-ed into a zero start, the
     * result is exactly the first matched adjust value, and 0 when nothing matches. sev must not
     * be null.
     */
    public static int getAdjust(String sev)
    {
        int id = 0;
        if (sev.equalsIgnoreCase(SEV_INFO.getSeverity()))
            id |= SEV_INFO.getAdjust();
        else if (sev.equalsIgnoreCase(SEV_WARN.getSeverity()))
            id |= SEV_WARN.getAdjust();
        else if (sev.equalsIgnoreCase(SEV_CRIT.getSeverity()))
            id |= SEV_CRIT.getAdjust();

        return id;
    }

    /**
     * Runs one check over every element of an untyped vector, passing the element's position as
     * the index. Null elements reach the check unchanged, so each check does its own null test.
     * Whenever check returns true, the check's whole current issue list is appended, so a rule
     * that reports several issues for one element contributes all of them.
     */
    @SuppressWarnings("unchecked")
	private static void processVector(ArrayList<CapIssue> list, CapObject config, Vector vector,
                                 ICheckIssue issueCheck)
    {
        Iterator iterator = vector.iterator();
        int index = 0;
        while (iterator.hasNext())
        {
            if (issueCheck.check(config, iterator.next(), index++))
            {
                list.addAll(issueCheck.getIssues());
            }
        }
    }

    /**
     * Registers one selector per object type. Each selector is built with the class name that the
     * matching rules also carry. Its checkCondition enumerates the snapshot objects of that type,
     * runs the given rule on each one, and returns the issues of every accepted object in
     * enumeration order. Every selector returns a new list, even when empty.
     */
    private void createCheckExecutors()
    {
        _checks.addStateSelector(new IssueStateSelector(Cap.class.getName(), "")
        {
            public ArrayList<CapIssue> checkCondition(CapObject capData, ICheckIssue issueCheck)
            {
                ArrayList<CapIssue> issues = new ArrayList<CapIssue>();
                // The whole array is checked once, with the Cap itself as the object; index -1
                // marks that there is no position to report.
                if (issueCheck.check(capData, capData.getCap(), -1))
                {
                    issues.addAll(issueCheck.getIssues());
                }
                return issues;
            }
        });

        _checks.addStateSelector(new IssueStateSelector(CapSp.class.getName(), "")
        {
            public ArrayList<CapIssue> checkCondition(CapObject capData, ICheckIssue issueCheck)
            {
                ArrayList<CapIssue> issues = new ArrayList<CapIssue>();
                // Both SPs are checked in turn, each with index -1. getIssues is read immediately
                // after each true result, so SP A's issues are copied into the list before the SP
                // B call runs.
                if (issueCheck.check(capData, capData.getCap().getSpA(), -1))
                {
                    issues.addAll(issueCheck.getIssues());
                }
                if (issueCheck.check(capData, capData.getCap().getSpB(), -1))
                {
                    issues.addAll(issueCheck.getIssues());
                }
                return issues;
            }
        });

        _checks.addStateSelector(new IssueStateSelector(CapPort.class.getName(), "")
        {
            // Runs the rule on each non-null port with i as the index. Positions therefore restart
            // at 0 for each SP, and the port rule compares that position against the owning SP's
            // maximum port index.
            public void processPorts(ArrayList<CapIssue> list, CapObject capData,
                    Vector<CapPort> ports, ICheckIssue issueCheck)
            {
                for (int i = 0; i < ports.size(); i++)
                {
                    CapPort port = ports.get(i);
                    if (port != null && issueCheck.check(capData, port, i))
                    {
                        list.addAll(issueCheck.getIssues());
                    }
                }
            }

            public ArrayList<CapIssue> checkCondition(CapObject capData, ICheckIssue issueCheck)
            {
                ArrayList<CapIssue> issues = new ArrayList<CapIssue>();
                processPorts(issues, capData, capData.getCap().getSpA().getPorts(), issueCheck);
                processPorts(issues, capData, capData.getCap().getSpB().getPorts(), issueCheck);
                return issues;
            }
        });

        _checks.addStateSelector(new IssueStateSelector(CapDisk.class.getName(), "")
        {
            public ArrayList<CapIssue> checkCondition(CapObject capData, ICheckIssue issueCheck)
            {
                ArrayList<CapIssue> issues = new ArrayList<CapIssue>();
                // Disks are checked by their position in the Cap's disk vector; the disk rules
                // report bus, enclosure and slot read from the disk itself, not this position.
                CapIssues.processVector(issues, capData, capData.getCap().getDisks(), issueCheck);
                return issues;
            }
        });

        _checks.addStateSelector(new IssueStateSelector(CapStorageGroup.class.getName(), "")
        {
            public ArrayList<CapIssue> checkCondition(CapObject capData, ICheckIssue issueCheck)
            {
                ArrayList<CapIssue> issues = new ArrayList<CapIssue>();
                // Storage groups receive their vector position as the index; the storage group
                // rules report the group name instead.
                CapIssues.processVector(issues, capData, capData.getCap().getStorageGroups(),
                        issueCheck);
                return issues;
            }
        });

        _checks.addStateSelector(new IssueStateSelector(CapLun.class.getName(), "")
        {
            public ArrayList<CapIssue> checkCondition(CapObject capData, ICheckIssue issueCheck)
            {
                ArrayList<CapIssue> issues = new ArrayList<CapIssue>();
                // LUN rules receive the LUN's vector position as the index. Several of them pass
                // that index on to fc4700Psm and isLunInMetalun, while the arg0 they report comes
                // from lun.getIndex().
                CapIssues.processVector(issues, capData, capData.getCap().getLuns(), issueCheck);
                return issues;
            }
        });
        
        _checks.addStateSelector(new IssueStateSelector(CapCrus.class.getName(), "")
        {
            public ArrayList<CapIssue> checkCondition(CapObject capData, ICheckIssue issueCheck)
            {
                ArrayList<CapIssue> issues = new ArrayList<CapIssue>();
                // Feeds the elements of getCrus to the rules keyed to CapCrus, which include the
                // LCC revision rule further down.
                CapIssues.processVector(issues, capData, capData.getCap().getCrus(), issueCheck);
                return issues;
            }
        });

        _checks.addStateSelector(new IssueStateSelector(CapHost.class.getName(), "")
        {
            public ArrayList<CapIssue> checkCondition(CapObject capData, ICheckIssue issueCheck)
            {
                ArrayList<CapIssue> issues = new ArrayList<CapIssue>();
                // Each host is passed whole to the host rule, which walks the host's HBAs and
                // ports itself.
                CapIssues.processVector(issues, capData, capData.getCap().getHosts(), issueCheck);
                return issues;
            }
        });
        
        _checks.addStateSelector(new IssueStateSelector(CapRaidGroup.class.getName(), "")
        {
            public ArrayList<CapIssue> checkCondition(CapObject capData, ICheckIssue issueCheck)
            {
                ArrayList<CapIssue> issues = new ArrayList<CapIssue>();
                // The position passed as the index is what the RAID group rule reports as arg0; it
                // is not a number read from the group.
                CapIssues.processVector(issues, capData, capData.getCap().getRaidGroups(),
                        issueCheck);
                return issues;
            }
        });
        
        _checks.addStateSelector(new IssueStateSelector(CapCrusResume.class.getName(), "")
        {
            public ArrayList<CapIssue> checkCondition(CapObject capData, ICheckIssue issueCheck)
            {
                ArrayList<CapIssue> issues = new ArrayList<CapIssue>();
                // Walks the same getCrus vector as the CapCrus selector. The rules keyed to
                // CapCrusResume test each element with instanceof and ignore anything that is not
                // a CapCrusResume.
                CapIssues.processVector(issues, capData, capData.getCap().getCrus(),
                        issueCheck);
                return issues;
            }
        });
        
        _checks.addStateSelector(new IssueStateSelector(CapThinStoragePool.class.getName(), "")
        {
            public ArrayList<CapIssue> checkCondition(CapObject capData, ICheckIssue issueCheck)
            {
                ArrayList<CapIssue> issues = new ArrayList<CapIssue>();
                // Thin pools come from a map, so they are checked in that map's iteration order,
                // each with index -1, and null values are skipped before the rule runs.
                Collection<CapThinStoragePool> c = capData.getCap().getThinStoragePools().values();
                Iterator<CapThinStoragePool> i = c.iterator();
                while(i.hasNext())
                {
                	CapThinStoragePool thinPool = i.next();
                	if(thinPool != null && issueCheck.check(capData, thinPool, -1))
                	{
                		issues.addAll(issueCheck.getIssues());
                	}
                }
                return issues;
            }
        });
        
        _checks.addStateSelector(new IssueStateSelector(CapThinLun.class.getName(), "")
        {
            public ArrayList<CapIssue> checkCondition(CapObject capData, ICheckIssue issueCheck)
            {
                ArrayList<CapIssue> issues = new ArrayList<CapIssue>();
                // Thin LUNs go through processVector, so null entries reach the thin LUN rule,
                // which rejects them itself.
                CapIssues.processVector(issues, capData, capData.getCap().getThinLuns(),
                        issueCheck);
                return issues;
            }
        });
        
        
    }

    /**
     * Registers every rule. A CheckIssue reports one issue: createDefaultIssue starts it, or
     * createDefaultIssue(id) starts it with another id, and the rule then fills getIssue() with
     * message keys and numbered arguments. A CheckIssues adds any number of CapIssue objects to
     * getIssues() and returns true when that list is non-empty. The layout, host and LCC rules
     * call clearIssues first.
     */
    public void createIssueChecks()
    {

        _checks.addIssueCheck(new CheckIssue(CapSp.class.getName(), "", SEV_INFO, CAT001, 27393, 0x7)
        {
            public boolean check(CapObject capData, Object object, int index)
            {
                CapSp sp = (CapSp) object;
                if (sp != null)
                {
                    // Any hyphen anywhere in the SP serial number raises the issue; no arguments
                    // are attached.
                    if (sp.getSerialNumber().indexOf("-") != -1)
                    {
                        createDefaultIssue();
                        return true;
                    }
                }
                return false;
            }
        });

        _checks.addIssueCheck(new CheckIssue(CapSp.class.getName(), "", SEV_CRIT, CAT002, 27394, 0x7)
        {
            public boolean check(CapObject capData, Object object, int index)
            {
                CapSp sp = (CapSp) object;
                if (sp != null)
                {
                    // The LED text is compared ignoring case, so "ON" and "On" also count. The SP
                    // letter becomes arg0 of the component.
                    if (sp.getSystemFaultLED().equalsIgnoreCase("on"))
                    {
                        createDefaultIssue();
                        getIssue().getComponentNode().setAttribute("msg", "CAP_SP");
                        getIssue().getComponentNode().addAttribute("arg0",
                                Character.toString(sp.getSpId()));
                        return true;
                    }
                }
                return false;
            }
        });

        _checks.addIssueCheck(new CheckIssue(CapSp.class.getName(), "", SEV_WARN, CAT001, 27395, 0x7)
        {
            public boolean check(CapObject capData, Object object, int index)
            {
                CapSp sp = (CapSp) object;
                if (sp != null)
                {
                    // Any positive free-memory value triggers the warning. The SP letter is placed
                    // in both the component and the problem arguments.
                    if (sp.getFreememory() > 0)
                    {
                        createDefaultIssue();
                        String spId = Character.toString(sp.getSpId());
                        getIssue().getComponentNode().setAttribute("msg", "CAP_Cache");
                        getIssue().getComponentNode().addAttribute("arg0", spId);
                        getIssue().getProblemNode().addAttribute("arg0", spId);
                        return true;
                    }
                }
                return false;
            }
        });

        _checks.addIssueCheck(new CheckIssue(CapSp.class.getName(), "", SEV_WARN, CAT001, 27396, 0x7)
        {
            public boolean check(CapObject capData, Object object, int index)
            {
                CapSp sp = (CapSp) object;
                if (sp != null)
                {
                    // All three must hold: the SP has no RAID 3 memory (0 or less), lunsUsingRaid3
                    // finds at least one raid3 LUN, and the model string contains "4500" or
                    // "4700". For example, a model containing "4700" with R3 memory 0 and one
                    // raid3 LUN is flagged; the same SP with no raid3 LUNs is not.
                    if (sp.getR3MemorySize() <= 0 && CapIssues.lunsUsingRaid3(capData)
                            && (sp.getModel().indexOf("4500") > -1 || sp.getModel().indexOf("4700") > -1))
                    {
                        createDefaultIssue();
                        String spId = Character.toString(sp.getSpId());
                        getIssue().getComponentNode().setAttribute("msg", "CAP_Cache");
                        getIssue().getComponentNode().addAttribute("arg0", spId);
                        getIssue().getProblemNode().addAttribute("arg0", spId);
                        return true;
                    }
                }
                return false;
            }
        });

        _checks.addIssueCheck(new CheckIssue(CapSp.class.getName(), "", SEV_CRIT, CAT001, 27397, 0x7)
        {
            public boolean check(CapObject capData, Object object, int index)
            {
                CapSp sp = (CapSp) object;
                if (sp != null)
                {
                    // Read cache "disabled" in any case is critical. Unlike the write-mirroring
                    // rule below, only the component gets the SP letter; the problem node gets no
                    // argument.
                    if (sp.getReadCacheState().equalsIgnoreCase("disabled"))
                    {
                        createDefaultIssue();
                        String spId = Character.toString(sp.getSpId());
                        getIssue().getComponentNode().setAttribute("msg", "CAP_Cache");
                        getIssue().getComponentNode().addAttribute("arg0", spId);
                        return true;
                    }
                }
                return false;
            }
        });

        _checks.addIssueCheck(new CheckIssue(CapSp.class.getName(), "", SEV_CRIT, CAT001, 27398, 0x7)
        {
            public boolean check(CapObject capData, Object object, int index)
            {
                CapSp sp = (CapSp) object;
                if (sp != null)
                {

                    // Write cache "disabled" in any case is critical, with the SP letter as
                    // component arg0 only.
                    if (sp.getWriteCacheState().equalsIgnoreCase("disabled"))
                    {
                        createDefaultIssue();
                        String spId = Character.toString(sp.getSpId());
                        getIssue().getComponentNode().setAttribute("msg", "CAP_Cache");
                        getIssue().getComponentNode().addAttribute("arg0", spId);
                        return true;
                    }
                }
                return false;
            }

        });

        _checks.addIssueCheck(new CheckIssue(CapSp.class.getName(), "", SEV_CRIT, CAT001, 27399, 0x7)
        {
            public boolean check(CapObject capData, Object object, int index)
            {
                CapSp sp = (CapSp) object;
                if (sp != null)
                {
                    // Write cache mirroring reported as "no" (any case) is critical; the SP letter
                    // goes into both the component and the problem.
                    if (sp.getWriteCacheMirrored().equalsIgnoreCase("no"))
                    {
                        createDefaultIssue();
                        String spId = Character.toString(sp.getSpId());
                        getIssue().getComponentNode().setAttribute("msg", "CAP_Cache");
                        getIssue().getComponentNode().addAttribute("arg0", spId);
                        getIssue().getProblemNode().addAttribute("arg0", spId);
                        return true;
                    }
                }
                return false;
            }
        });

        // Checks for spaces in the SP network name.
        _checks.addIssueCheck(new CheckIssue(CapSp.class.getName(), "", SEV_CRIT, CAT001, 27443, 0x7)
        {
            public boolean check(CapObject capData, Object object, int index)
            {
                CapSp sp = (CapSp) object;
                // The name is trimmed first, so only spaces inside it count: " spa " passes, while
                // "sp a" is flagged. The untrimmed name is reported as arg0 in both nodes.
                if (sp.getNetName().trim().contains(" "))
                {
                    createDefaultIssue();
                    getIssue().getComponentNode().setAttribute("msg", "CAP_SP");
                    getIssue().getComponentNode().addAttribute("arg0", sp.getNetName());
                    getIssue().getProblemNode().addAttribute("arg0", sp.getNetName());
                    return true;
                }
                return false;
            }

        });

        _checks.addIssueCheck(new CheckIssue(CapPort.class.getName(), "", SEV_INFO, CAT003, 27400, 0x7)
        {
            public boolean check(CapObject capData, Object object, int index)
            {
                CapPort port = (CapPort) object;
                // Finds which SP owns the port by asking SP A first, then SP B. It flags a port
                // whose position in that SP's port vector exceeds getMaxPortIndex. For example, a
                // port at position 4 on an SP whose maximum index is 3 gives component arg0 "4"
                // and problem args "3" and the SP letter.
                CapSp sp = capData.getCap().getSpA();
                if (!sp.hasPort(port))
                {
                    sp = capData.getCap().getSpB();
                    if (!sp.hasPort(port)) sp = null;
                }
                int maxPortIndex = sp.getMaxPortIndex();
                if (index > maxPortIndex)
                {
                    createDefaultIssue();
                    getIssue().getComponentNode().setAttribute("msg", "CAP_SPPort");
                    getIssue().getComponentNode().addAttribute("arg0", Integer.toString(index));
                    String spId = sp == null ? " " : Character.toString(sp.getSpId());
                    getIssue().getProblemNode().addAttribute("arg0", Integer.toString(maxPortIndex));
                    getIssue().getProblemNode().addAttribute("arg1", spId);
                    return true;
                }
                return false;
            }
        });

        _checks.addIssueCheck(new CheckIssue(CapDisk.class.getName(), "", SEV_CRIT, CAT002, 27401, 0x7)
        {
            public boolean check(CapObject capData, Object object, int index)
            {
                CapDisk disk = (CapDisk) object;

                if (disk != null)
                {
                    // A disk is critical when it is not a hot spare and its state, compared
                    // ignoring case, is none of the seven listed states. A state such as "Removed"
                    // would be flagged. Bus, enclosure and slot become component arg0 to arg2.
                    if (!disk.isHotSpare()
                            && !disk.getState().equalsIgnoreCase("Empty")
                            && !disk.getState().equalsIgnoreCase("Unbound")
                            && !disk.getState().equalsIgnoreCase("Enabled")
                            && !disk.getState().equalsIgnoreCase("Binding")
                            && !disk.getState().equalsIgnoreCase("Proactively Hot Sparing")
                            && !disk.getState().equalsIgnoreCase("Probation")
                            && !disk.getState().equalsIgnoreCase("Transitioning"))
                    {
                        createDefaultIssue();
                        getIssue().getComponentNode().setAttribute("msg", "CAP_HDA");
                        getIssue().getComponentNode().addAttribute("arg0", Integer.toString(disk.getBus()));
                        getIssue().getComponentNode().addAttribute("arg1",
                                Integer.toString(disk.getEnclosure()));
                        getIssue().getComponentNode().addAttribute("arg2", Integer.toString(disk.getSlot()));
                        return true;
                    }
                }
                return false;
            }

        });

        _checks.addIssueCheck(new CheckIssue(CapDisk.class.getName(), "", SEV_CRIT, CAT002, 27402, 0x7)
        {
            public boolean check(CapObject capData, Object object, int index)
            {
                CapDisk disk = (CapDisk) object;

                if (disk != null)
                {
                    // Critical whenever hotSpareInUse reports true, with the disk's bus, enclosure
                    // and slot attached the same way as in the state rule.
                    if (disk.hotSpareInUse())
                    {
                        createDefaultIssue();
                        getIssue().getComponentNode().setAttribute("msg", "CAP_HDA");
                        getIssue().getComponentNode().addAttribute("arg0", Integer.toString(disk.getBus()));
                        getIssue().getComponentNode().addAttribute("arg1",
                                Integer.toString(disk.getEnclosure()));
                        getIssue().getComponentNode().addAttribute("arg2", Integer.toString(disk.getSlot()));
                        return true;
                    }
                }
                return false;
            }
        });

        _checks.addIssueCheck(new CheckIssue(CapDisk.class.getName(), "", SEV_WARN, CAT002, 27440, 0x7)
        {
            public boolean check(CapObject capData, Object object, int index)
            {
                CapDisk disk = (CapDisk) object;

                if (disk != null)
                {
                    // Warns when the disk state begins with "copying to hot spare"
                    // (case-insensitive) and getReplacing names something. It must be non-empty
                    // and none of UNSET, Unknown or Inactive.
                    if (!disk.getReplacing().equalsIgnoreCase("UNSET")
                            && !disk.getReplacing().equalsIgnoreCase("Unknown")
                            && !disk.getReplacing().equalsIgnoreCase("Inactive")
                            && disk.getState().toLowerCase().startsWith("copying to hot spare")
                            && disk.getReplacing().length() != 0)
                    {
                        createDefaultIssue();
                        getIssue().getComponentNode().setAttribute("msg", "CAP_HDA");
                        getIssue().getComponentNode().addAttribute("arg0", Integer.toString(disk.getBus()));
                        getIssue().getComponentNode().addAttribute("arg1",
                                Integer.toString(disk.getEnclosure()));
                        getIssue().getComponentNode().addAttribute("arg2", Integer.toString(disk.getSlot()));
                        return true;
                    }
                }
                return false;
            }
        });

        _checks.addIssueCheck(new CheckIssue(CapDisk.class.getName(), "", SEV_WARN, CAT002, 27441, 0x7)
        {

            public boolean check(CapObject capData, Object object, int index)
            {
                CapDisk disk = (CapDisk) object;
                if (disk != null)
                {
                    // Probation and Transitioning disks, which the critical state rule above lets
                    // through, get this warning instead.
                    if (disk.getState().equalsIgnoreCase("Probation")
                            || (disk.getState().equalsIgnoreCase("Transitioning")))
                    {
                        createDefaultIssue();
                        getIssue().getComponentNode().setAttribute("msg", "CAP_HDA");
                        getIssue().getComponentNode().addAttribute("arg0", Integer.toString(disk.getBus()));
                        getIssue().getComponentNode().addAttribute("arg1",
                                Integer.toString(disk.getEnclosure()));
                        getIssue().getComponentNode().addAttribute("arg2", Integer.toString(disk.getSlot()));
                        return true;
                    }
                }
                return false;
            }

        });

        _checks.addIssueCheck(new CheckIssue(CapStorageGroup.class.getName(), "",
                SEV_INFO, CAT004, 27406, 0x7)
        {
            public boolean check(CapObject capData, Object object, int index)
            {
                CapStorageGroup group = (CapStorageGroup) object;
                if (group != null)
                {
                    // A storage group with no HBA paths at all; its name is the component
                    // argument.
                    if (group.getHbaPathCount() == 0)
                    {
                        createDefaultIssue();
                        getIssue().getComponentNode().setAttribute("msg", "CAP_Storage_Group");
                        getIssue().getComponentNode().addAttribute("arg0", group.getName());
                        return true;
                    }
                }
                return false;
            }
        });

        _checks.addIssueCheck(new CheckIssue(CapStorageGroup.class.getName(), "",
                SEV_INFO, CAT004, 27407, 0x7)
        {
            public boolean check(CapObject capData, Object object, int index)
            {
                CapStorageGroup group = (CapStorageGroup) object;
                if (group != null)
                {
                    // An odd path count such as 3 is flagged. Zero is even, so an empty group
                    // raises only the previous issue and not this one.
                    if (group.getHbaPathCount() % 2 != 0)
                    {
                        createDefaultIssue();
                        getIssue().getComponentNode().setAttribute("msg", "CAP_Storage_Group");
                        getIssue().getComponentNode().addAttribute("arg0", group.getName());
                        return true;
                    }
                }
                return false;
            }
        });

        _checks.addIssueCheck(new CheckIssue(CapLun.class.getName(), "", SEV_CRIT, CAT004, 27408, 0x7)
        {
            public boolean check(CapObject capData, Object object, int index)
            {
                CapLun lun = (CapLun) object;
                if (lun != null)
                {
                    // Any hard error count above zero on a LUN is critical; the LUN number from
                    // getIndex is the argument.
                    if (lun.getHardErrors() > 0)
                    {
                        createDefaultIssue();
                        getIssue().getComponentNode().setAttribute("msg", "CAP_LUN");
                        getIssue().getComponentNode().addAttribute("arg0", Integer.toString(lun.getIndex()));
                        return true;
                    }
                }
                return false;
            }
        });

        _checks.addIssueCheck(new CheckIssue(CapLun.class.getName(), "", SEV_WARN, CAT004, 27409, 0x7)
        {
            public boolean check(CapObject capData, Object object, int index)
            {
                CapLun lun = (CapLun) object;
                if (lun != null)
                {
                    // Soft errors above zero only warn, with the same LUN argument as the
                    // hard-error rule.
                    if (lun.getSoftErrors() > 0)
                    {
                        createDefaultIssue();
                        getIssue().getComponentNode().setAttribute("msg", "CAP_LUN");
                        getIssue().getComponentNode().addAttribute("arg0", Integer.toString(lun.getIndex()));
                        return true;
                    }
                }
                return false;
            }
        });

        _checks.addIssueCheck(new CheckIssue(CapLun.class.getName(), "", SEV_CRIT, CAT004, 27410, 0x7)
        {
            public boolean check(CapObject capData, Object object, int index)
            {
                CapLun lun = (CapLun) object;
                if (lun != null)
                {
                    // LUN states other than Bound, Transitioning, Binding or Expanding, in any
                    // case, are critical.
                    if (!lun.getState().equalsIgnoreCase("Bound")
                            && !lun.getState().equalsIgnoreCase("Transitioning")
                            && !lun.getState().equalsIgnoreCase("Binding")
                            && !lun.getState().equalsIgnoreCase("Expanding"))
                    {
                        createDefaultIssue();
                        getIssue().getComponentNode().setAttribute("msg", "CAP_LUN");
                        getIssue().getComponentNode().addAttribute("arg0", Integer.toString(lun.getIndex()));
                        return true;
                    }
                }
                return false;
            }
        });

        _checks.addIssueCheck(new CheckIssue(CapLun.class.getName(), "", SEV_WARN, CAT004, 27412, 0x7)
        {
            public boolean check(CapObject capData, Object object, int index)
            {
                CapLun lun = (CapLun) object;
                if (lun != null)
                {
                    // Flags a LUN not currently owned by its default SP, skipping raid type "Hot"
                    // and LUNs inside a metaLUN. A current SP of 'X' switches the id to 27411; any
                    // other mismatch, such as current 'B' with default 'A', uses this rule's own
                    // id.
                    if (lun.getCurrentSp() != lun.getDefaultSp()
                            && !lun.getRaidType().equalsIgnoreCase("Hot")
                            && !capData.getCap().isLunInMetalun(lun.getIndex()))
                    {
                        if (lun.getCurrentSp() == 'X')
                        {
                            createDefaultIssue(27411);
                            getIssue().getComponentNode().setAttribute("msg", "CAP_LUN");
                            getIssue().getComponentNode().addAttribute("arg0", Integer.toString(lun.getIndex()));
                            return true;
                        }
                        else
                        {
                            createDefaultIssue();
                            getIssue().getComponentNode().setAttribute("msg", "CAP_LUN");
                            getIssue().getComponentNode().addAttribute("arg0", Integer.toString(lun.getIndex()));
                            return true;
                        }
                    }
                }
                return false;
            }
        });

        _checks.addIssueCheck(new CheckIssue(CapLun.class.getName(), "", SEV_WARN, CAT004, 27413, 0x7)
        {
            public boolean check(CapObject capData, Object object, int index)
            {
                CapLun lun = (CapLun) object;
                if (lun != null)
                {
                    // Warns when auto-assign is enabled, unless fc4700Psm is true for this index
                    // or the index belongs to a metaLUN.
                    boolean test = lun.getAutoAssign().equalsIgnoreCase("enabled")
                            && !CapIssues.fc4700Psm(capData, index) && !capData.getCap().isLunInMetalun(index);
                    if (test)
                    {
                        createDefaultIssue();
                        getIssue().getComponentNode().setAttribute("msg", "CAP_LUN");
                        getIssue().getComponentNode().addAttribute("arg0", Integer.toString(lun.getIndex()));
                        return true;
                    }
                }
                return false;
            }
        });

        _checks.addIssueCheck(new CheckIssue(CapLun.class.getName(), "", SEV_WARN, CAT004, 27414, 0x7)
        {
            public boolean check(CapObject capData, Object object, int index)
            {
                CapLun lun = (CapLun) object;
                if (lun != null)
                {
                    // Write cache disabled is reported only for raid types other than Hot, RAID3
                    // and DISK, and only when fc4700Psm is false.
                    if (lun.getWriteCache().equalsIgnoreCase("disabled")
                            && !CapIssues.fc4700Psm(capData, index)
                            && !lun.getRaidType().equalsIgnoreCase("Hot")
                            && !lun.getRaidType().equalsIgnoreCase("RAID3")
                            && !lun.getRaidType().equalsIgnoreCase("DISK"))
                    {
                        createDefaultIssue();
                        getIssue().getComponentNode().setAttribute("msg", "CAP_LUN");
                        getIssue().getComponentNode().addAttribute("arg0", Integer.toString(lun.getIndex()));
                        return true;
                    }
                }
                return false;
            }

        });

        _checks.addIssueCheck(new CheckIssue(CapLun.class.getName(), "", SEV_WARN, CAT004, 27415, 0x7)
        {
            public boolean check(CapObject capData, Object object, int index)
            {
                CapLun lun = (CapLun) object;
                if (lun != null)
                {
                    // Mirrors the write cache rule for the read cache, with the same raid type and
                    // fc4700Psm exclusions.
                    if (lun.getReadCache().equalsIgnoreCase("disabled")
                            && !CapIssues.fc4700Psm(capData, index)
                            && !lun.getRaidType().equalsIgnoreCase("Hot")
                            && !lun.getRaidType().equalsIgnoreCase("RAID3")
                            && !lun.getRaidType().equalsIgnoreCase("DISK"))
                    {
                        createDefaultIssue();
                        getIssue().getComponentNode().setAttribute("msg", "CAP_LUN");
                        getIssue().getComponentNode().addAttribute("arg0", Integer.toString(lun.getIndex()));
                        return true;
                    }
                }
                return false;
            }
        });

        _checks.addIssueCheck(new CheckIssue(CapLun.class.getName(), "", SEV_WARN, CAT004, 27416, 0x7)
        {
            public boolean check(CapObject capData, Object object, int index)
            {
                CapLun lun = (CapLun) object;
                if (lun != null)
                {
                    // Auto-trespass enabled is reported unless fc4700Psm holds, the LUN is a hot
                    // spare LUN, or the index is part of a metaLUN.
                    if (lun.getAutoTrespass().equalsIgnoreCase("enabled")
                            && !CapIssues.fc4700Psm(capData, index) && !lun.isHotSpareLun()
                            && !capData.getCap().isLunInMetalun(index))
                    {
                        createDefaultIssue();
                        getIssue().getComponentNode().setAttribute("msg", "CAP_LUN");
                        getIssue().getComponentNode().addAttribute("arg0", Integer.toString(lun.getIndex()));
                        return true;
                    }
                }
                return false;
            }
        });

        _checks.addIssueCheck(new CheckIssue(CapLun.class.getName(), "", SEV_WARN, CAT001, 27417, 0x7)
        {
            public boolean check(CapObject capData, Object object, int index)
            {
                CapLun lun = (CapLun) object;
                if (lun != null)
                {
                    // The expected sniff rate depends on the base major version: below 19 it is 5,
                    // otherwise 10. A state containing "disabled" wins and uses this rule's id;
                    // otherwise a rate mismatch uses 27418, and -1 is never reported. Hot LUNs are
                    // held to 254. Example: major 19 and a RAID5 LUN at rate 5 gives 27418; rate
                    // 10 passes.
                    int expectedSniffRate = -1;

                    if (capData.getCap().getBaseMajorVersion() < 19)
                    {
                        expectedSniffRate = 5;
                    }
                    else
                    {
                        expectedSniffRate = 10;
                    }

                    String sniffState = lun.getSnifferState().toLowerCase();
                    int sniffRate = lun.getSnifferRate();
                    String lunType = lun.getRaidType();

                    if (sniffState.indexOf("disabled") != -1)
                    {
                        createDefaultIssue();
                        getIssue().getComponentNode().setAttribute("msg", "CAP_LUN");
                        getIssue().getComponentNode().addAttribute("arg0", Integer.toString(lun.getIndex()));
                        return true;
                    }
                    else if (((sniffRate != expectedSniffRate) && (sniffRate != -1) && (!lunType.equalsIgnoreCase("Hot")))
                            || ((sniffRate != 254) && (sniffRate != -1) && lunType.equalsIgnoreCase("Hot")))
                    {
                        createDefaultIssue(27418);
                        getIssue().getComponentNode().setAttribute("msg", "CAP_LUN");
                        getIssue().getComponentNode().addAttribute("arg0", Integer.toString(lun.getIndex()));
                        return true;
                    }
                }
                return false;
            }
        });

        // Flags a base software package that has not been committed.
        _checks.addIssueCheck(new CheckIssue(Cap.class.getName(), "", SEV_WARN, CAT001, 27419, 0x7)
        {
            public boolean check(CapObject capData, Object object, int index)
            {
                // Only capData is read here; the Cap that the selector passes as object is not
                // used.
                if (capData != null)
                {
                    if (!capData.getCap().getBaseCommitted())
                    {
                        createDefaultIssue();
                        return true;
                    }

                }
                return false;
            }
        });

        // "Composite" check producing several issues for bus/enclosure layout
        _checks.addIssueChecks(new CheckIssues(Cap.class.getName(), "", 0x7)
        {
            // Builds three kinds of issue from disk placement and enclosure fault state: gaps in
            // the enclosures on a bus, one balance finding across buses, and one issue per
            // enclosure reporting a fault state.
            public boolean check(CapObject capData, Object object, int index)
            {
                
                int[] maxEnclosuresPerBus;
                clearIssues();
                ParseArrayModelXML arrayModels = ParseArrayModelXML.getInstance();

                Vector<CapDisk> disks = capData.getCap().getDisks();
                String model = capData.getCap().getModel();
                ArrayModel modelInfo = arrayModels.getArrayModelInfo(model);
                int maxBuses = 0;
                int maxEnclPerBus = 0;
                // Limits start from the model entry in the array model database. An enabler
                // present on the array replaces them; when several are present, the last one in
                // list order wins.
                if (arrayModels.isValid() && modelInfo != null)
                {
                	maxBuses = modelInfo.getMaxBuses();
                	maxEnclPerBus = modelInfo.getMaxEnclosuresPerBus();
                	ArrayList enablers = modelInfo.getEnablers();
                	if (enablers != null && enablers.size() > 0)
                	{
	                	for (int i = 0; i < enablers.size(); i++)
	                	{
	                		String name = modelInfo.getEnablerName(i);
	                		if (capData.getCap().isEnablerPresent(name))
	                		{
	                			maxBuses = modelInfo.getEnablerMaxBuses(i);
	                			maxEnclPerBus = modelInfo.getEnablerMaxEnclosuresPerBus(i);
	                		}
	                	}
                	}
                }
                // When either limit is still 0 (unknown model, invalid database, or a zero entry),
                // the parser defaults are used for both limits and the fallback is logged.
                if (maxBuses == 0 || maxEnclPerBus == 0)
                {
                	Logger.report("Could not find max configuration information for " + model + ", using defaults");
                	maxBuses = ParseArrayModelXML.getDefaultMaxBEBus();
                	maxEnclPerBus = ParseArrayModelXML.getDefaultMaxEnclsourePerBEBus();
                }
                
                // maxEnclosuresPerBus[b] ends as one more than the highest enclosure number seen
                // on bus b. busEnclosures marks which bus/enclosure pairs hold at least one disk.
                maxEnclosuresPerBus = new int[maxBuses];
                boolean[][] busEnclosures = new boolean[maxBuses][maxEnclPerBus];
                boolean issueFound = false;
                int diskBus = 0;
                int diskEncl = 0;
                CapDisk tempDisk = null;
                for(int i = 0; i < maxBuses; i++)
                {
                	for (int j = 0; j < maxEnclPerBus; j++)
                		busEnclosures[i][j] = false;
                }
                for(int i = 0; i < disks.size(); i++)
                {
                	tempDisk = disks.get(i);
                	if (tempDisk != null)
                	{
                		diskBus = tempDisk.getBus();
						// Disks with a bus or enclosure number outside the array dimensions are
						// logged and skipped, so out-of-range data never indexes past the arrays.
						if (diskBus < maxEnclosuresPerBus.length && diskBus < busEnclosures.length)
						{
							diskEncl = tempDisk.getEnclosure();
							if (diskEncl < busEnclosures[diskBus].length)
							{
								if (diskEncl >= maxEnclosuresPerBus[diskBus])
								{
									maxEnclosuresPerBus[diskBus] = diskEncl + 1;
									if (maxEnclPerBus < maxEnclosuresPerBus[diskBus])
										maxEnclPerBus = maxEnclosuresPerBus[diskBus];
								}
								busEnclosures[diskBus][diskEncl] = true;
							}
							else
								Logger.report("Unexpected enclsoure number (" + diskEncl + ") for a " + model);
						}
						else
							Logger.report("Unexpected bus number (" + diskBus + ") for a " + model);
                	}   	
                }
                // Every enclosure below the highest populated one on a bus must hold a disk. With
                // disks only in enclosures 0 and 2 of bus 0, maxEnclosuresPerBus[0] is 3, and
                // enclosure 1 yields a warning with arg0 "0" and arg1 "1".
                for(int i = 0; i < maxBuses; i++)
                {
                	for (int j = 0; j < maxEnclosuresPerBus[i]; j++)
                	{
                		if (!busEnclosures[i][j])
                		{
                			CapIssue issue = new CapIssue(CAT001, 27403, SEV_WARN);
                			issue.getProblemNode().addAttribute("arg0", Integer.toString(i));
                			issue.getProblemNode().addAttribute("arg1", Integer.toString(j));
                			getIssues().add(issue);
                		}
                	}
                }
                // Only with more than one bus: bus 0 must reach maxEnclPerBus enclosures, every
                // other bus maxEnclPerBus - 1, and no later bus may exceed an earlier one. The
                // first failing bus adds one issue and the loop stops. With three buses, a limit
                // of 8 and counts 8, 7, 7 nothing is raised; with counts 8, 6, 6, bus 1 fails.
                if (maxBuses > 1)
                {
                	issueFound = false;
                	for (int i = 0; i < maxBuses; i++)
                	{
                		issueFound = false;
                    	if (i == 0 && maxEnclosuresPerBus[i] < maxEnclPerBus)
                    		issueFound = true;
                    	if (i != 0 && maxEnclosuresPerBus[i] < maxEnclPerBus - 1)
                    		issueFound = true;
                    	if (i < maxBuses - 1 && issueFound == false)
                    	{
                    		for (int j = i + 1; j < maxBuses; j++)
                    		{
                    			if (maxEnclosuresPerBus[i] < maxEnclosuresPerBus[j])
                    				issueFound = true;
                    		}
                    	}
                    	if (issueFound)
                    	{
                    		CapIssue issue = new CapIssue(CAT001, 27404, SEV_INFO);
                                                	
                    		getIssues().add(issue);
                    		break;
                    	}
                	}
                }
               	// Every position in the fault-state table whose state is not exactly "Unknown"
               	// becomes a critical issue carrying the bus, the enclosure, the state text and the
               	// reporting SP letter.
               	CapBusEnclosureState bes = capData.getCap().getBusEnclosureState();
               	for (int i = 0; i < bes.faultState.length; i++)
               	{
               		for (int j = 0; j < bes.faultState[i].length; j++)
               		{
                        if (!bes.getState(i, j).equals("Unknown"))
                        {
                    		CapIssue issue = new CapIssue(CAT001, 27405, SEV_CRIT);
                    		issue.getComponentNode().addAttribute("arg0", Integer.toString(i));
                    		issue.getComponentNode().addAttribute("arg1", Integer.toString(j));
                    		issue.getProblemNode().addAttribute("arg0", bes.getState(i, j));
                    		issue.getProblemNode().addAttribute("arg1", Character.toString(bes.getReportingSp(i, j)));
                    		getIssues().add(issue);                       	
                        }               			
               		}
               	}
                
                return !getIssues().isEmpty();
            }
        });

        _checks.addIssueCheck(new CheckIssue(Cap.class.getName(), "", SEV_INFO, CAT003, 27420, 0x7)
        {
            public boolean check(CapObject capData, Object object, int index)
            {
                // Only arrays with a "-SnapView" package are considered. The clone patch counts as
                // present for major 7 with patch 21 or later, major 16 with patch 12 or later, or
                // any major of 17 or above. For example, major 16 patch 10 is flagged, while major
                // 7 patch 21 is not.
                if (capData.getCap().findNdu("-SnapView") != null)
                {
                    int baseMajor = capData.getCap().getBaseMajorVersion();
                    int basePatch = capData.getCap().getBasePatchVersion();

                    boolean hasClonePatch = (((baseMajor == 7) && (basePatch >= 21))
                            || ((baseMajor == 16) && (basePatch >= 12)) || (baseMajor >= 17));

                    boolean cloneLunsGt4Gb = false;

                    // without the clone patch, see if any clone source LUN
                    // is greater than 4GB

                    if (!hasClonePatch)
                    {
                        // Clone groups are scanned only when the patch is missing, because their
                        // sizes only decide the severity of the issue raised in that case.
                        CapSnapClone cloneData = capData.getCap().getCapSnapClone();
                        Vector<CapCloneGroup> cloneGroups = cloneData.getCapCloneGroups();

                        int size = cloneGroups.size();

                        for (int i = 0; i < size; i++)
                        {
                            CapCloneGroup cloneGroup = cloneGroups.get(i);

                            try
                            {
                                // A source LUN size that does not parse as an int throws here; the
                                // empty catch skips that group and the scan goes on with the next
                                // one.
                                int sizeInBlocks = Integer.parseInt(cloneGroup.getSourceLUNSize());

                                // 8388608 blocks of 512 bytes is 4GB

                                if (sizeInBlocks > 8388608)
                                {
                                    cloneLunsGt4Gb = true;
                                }
                            }
                            catch (Exception e)
                            {
                            }
                        }
                    }

                    if (!hasClonePatch)
                    {
                        // The issue names the current OS package revision. It becomes critical by
                        // rewriting the severity node's msg when any clone source exceeded the
                        // size limit; otherwise it keeps the rule's default severity.
                        createDefaultIssue();
                        CapNdu base = capData.getCap().findCurrentOsPackage();

                        getIssue().getComponentNode().addAttribute("arg0", base.getRevision());
                        getIssue().getActionNode().addAttribute("arg0", "emc106750");

                        if (cloneLunsGt4Gb == true)
                        {
                            getIssue().getSeverityNode().setAttribute("msg", SEV_CRIT.getSeverity());
                        }

                        return true;
                    }
                }
                return false;
            }
        });

        // Flags RAID groups of type "disk" or "r0".
        _checks.addIssueCheck(new CheckIssue(CapRaidGroup.class.getName(), "",
                SEV_WARN, CAT001, 27427, 0x7)
        {
            public boolean check(CapObject capData, Object object, int index)
            {
                CapRaidGroup rg = (CapRaidGroup) object;
                if (rg != null)
                {
                    // The comparison is case-sensitive, so only exactly "disk" or "r0" match. The
                    // problem carries the group's position and its type text.
                    String raidGroupType = rg.getType();
                    if ((raidGroupType.equals("disk")) || (raidGroupType.equals("r0")))
                    {
                        createDefaultIssue();
                        getIssue().getProblemNode().addAttribute("arg0", Integer.toString(index));
                        getIssue().getProblemNode().addAttribute("arg1", raidGroupType);
                        return true;
                    }
                }
                return false;
            }
        });

        // Host connectivity checks: ports not logged in or not registered,
        // hosts seen by only one SP, and hosts that have only one HBA with
        // 2 ports connected to the same fabric.

        _checks.addIssueChecks(new CheckIssues(CapHost.class.getName(), "", 0x7)
        {
            public boolean check(CapObject capData, Object object, int index)
            {
                clearIssues();
                // Slot 0 of these arrays stands for SP 'A' and slot 1 for SP 'B'. Ports on any
                // other SP letter mark neither slot.
                CapHost host = (CapHost) object;
                boolean[] loggedInSp =
                {false, false};

                boolean[] registeredInSp =
                {false, false};

                // isHostClariion and clariiUID record the last HBA whose UID starts with the
                // Clariion WWN prefix; only that UID is used as the map key below.
                boolean isHostClariion = false;

                String clariiUID = "";
                Vector<CapHba> hbas = host.getHbas();

                // A host with a null or empty HBA list reaches none of the rules below and returns
                // false.
                if (hbas != null && !hbas.isEmpty())
                {
                    for (int i = 0; i < hbas.size(); i++)
                    {
                        CapHba hba = hbas.get(i);

                        if (hba != null)
                        {
                            if (hba.getHbaUid().startsWith(CAP_Settings.getClariionWWNPrefix()))
                            {
                                isHostClariion = true;
                                clariiUID = hba.getHbaUid();

                            }
                            Vector<CapHbaPort> ports = hba.getPorts();
                            if (ports != null && !ports.isEmpty())
                            {
                                for (int x = 0; x < ports.size(); x++)
                                {
                                    CapHbaPort port = ports.get(x);
                                    if (port != null)
                                    {
                                        if (port.getLoggedIn().equalsIgnoreCase("no"))
                                        {
                                            // The port label is the SP letter followed by the port
                                            // ID, so SP 'A' port 2 reads "A2". A port that is not
                                            // logged in names the server; an unregistered port,
                                            // below, names the HBA UID.
                                            StringBuffer buf = new StringBuffer();
                                            buf.append(port.getSP());
                                            buf.append(port.getPortID());
                                            CapIssue issue = new CapIssue(CAT004, 27421, SEV_WARN);
                                            issue.getComponentNode().setAttribute("msg", "CAP_HOSTHBA");
                                            issue.getProblemNode().addAttribute("arg0", host.getServername());
                                            issue.getProblemNode().addAttribute("arg1", buf.toString());
                                            
                                            getIssues().add(issue);
                                        }
                                        else
                                        {
                                            if (port.getSP() == 'A') loggedInSp[0] = true;
                                            if (port.getSP() == 'B') loggedInSp[1] = true;
                                        }
                                        if (port.getDefined().equalsIgnoreCase("no"))
                                        {
                                            StringBuffer buf = new StringBuffer();
                                            buf.append(port.getSP());
                                            buf.append(port.getPortID());
                                            CapIssue issue = new CapIssue(CAT004, 27422, SEV_WARN);
                                            issue.getComponentNode().setAttribute("msg", "CAP_HOSTHBA");
                                            issue.getProblemNode().addAttribute("arg0", hba.getHbaUid());
                                            issue.getProblemNode().addAttribute("arg1", buf.toString());

                                            getIssues().add(issue);
                                        }
                                        else
                                        {
                                            if (port.getSP() == 'A') registeredInSp[0] = true;
                                            if (port.getSP() == 'B') registeredInSp[1] = true;
                                        }

                                    }
                                }
                            }
                        }
                    }
                    // By login state: no SP gives 27423. Only A or only B gives 27424 when
                    // registration matches that same single SP, else 27425, and for Clariion hosts
                    // the issue is also filed in that SP's map so _removeSpuriousHAIssues can
                    // withdraw it. Both SPs lead to the lone-HBA test.
                    if (!loggedInSp[0] && !loggedInSp[1])
                    {
                        CapIssue issue = new CapIssue(CAT004, 27423, SEV_WARN);
                        issue.getComponentNode().setAttribute("msg", "CAP_HOST");
                        issue.getComponentNode().addAttribute("arg0", host.getServername());
                        getIssues().add(issue);
                    }
                    else if (loggedInSp[0] && !loggedInSp[1])
                    {
                        String sp = "A";
                        if (registeredInSp[0] && !registeredInSp[1])
                        {
                            CapIssue issue = new CapIssue(CAT004, 27424, SEV_CRIT);
                            issue.getComponentNode().setAttribute("msg", "CAP_HOST");
                            issue.getComponentNode().addAttribute("arg0", host.getServername());
                            issue.getProblemNode().addAttribute("arg0", sp);
                            if (isHostClariion)
                            {
                                _addClariiToClariiIssue(_clariion_to_spa, clariiUID, issue);
                            }
                            getIssues().add(issue);
                        }
                        else
                        {
                            CapIssue issue = new CapIssue(CAT004, 27425, SEV_CRIT);
                            issue.getComponentNode().setAttribute("msg", "CAP_HOST");
                            issue.getComponentNode().addAttribute("arg0", host.getServername());
                            issue.getProblemNode().addAttribute("arg0", sp);
                            if (isHostClariion)
                            {
                                _addClariiToClariiIssue(_clariion_to_spa, clariiUID, issue);
                            }
                            getIssues().add(issue);
                        }
                    }
                    else if (!loggedInSp[0] && loggedInSp[1])
                    {
                        String sp = "B";
                        if (!registeredInSp[0] && registeredInSp[1])
                        {
                            CapIssue issue = new CapIssue(CAT004, 27424, SEV_CRIT);
                            issue.getComponentNode().setAttribute("msg", "CAP_HOST");
                            issue.getComponentNode().addAttribute("arg0", host.getServername());
                            issue.getProblemNode().addAttribute("arg0", sp);
                            if (isHostClariion)
                            {
                                _addClariiToClariiIssue(_clariion_to_spb, clariiUID, issue);
                            }
                            getIssues().add(issue);
                        }
                        else
                        {
                            CapIssue issue = new CapIssue(CAT004, 27425, SEV_CRIT);
                            issue.getComponentNode().setAttribute("msg", "CAP_HOST");
                            issue.getComponentNode().addAttribute("arg0", host.getServername());
                            issue.getProblemNode().addAttribute("arg0", sp);

                            if (isHostClariion)
                            {
                                _addClariiToClariiIssue(_clariion_to_spb, clariiUID, issue);
                            }
                            getIssues().add(issue);
                        }
                    }
                    else
                    {
                        // Runs only when both SPs see the host. Exactly one HBA whose two ports
                        // report the same source ID is critical, using 27445 for "iqn." UIDs and
                        // 27426 otherwise. Hosts with several HBAs, or an HBA without exactly two
                        // ports, are not tested.
                        if (hbas.size() == 1)
                        {
                            CapHba hba = hbas.get(0);

                            if (hba.getPorts().size() == 2)
                            {
                                String port0SourceId = hba.getPorts().get(0).getSourceID();

                                String port1SourceId = hba.getPorts().get(1).getSourceID();

                                if (port0SourceId.equals(port1SourceId))
                                {
                                    if (hba.getHbaUid().startsWith(HBA_IQN))
                                    {
                                        CapIssue issue = new CapIssue(CAT004, 27445, SEV_CRIT);
                                        issue.getComponentNode().setAttribute("msg", "CAP_HOST");
                                        issue.getComponentNode().addAttribute("arg0", host.getServername());
                                        getIssues().add(issue);
                                    }
                                    else
                                    {
                                        CapIssue issue = new CapIssue(CAT004, 27426, SEV_CRIT);
                                        issue.getComponentNode().setAttribute("msg", "CAP_HOST");
                                        issue.getComponentNode().addAttribute("arg0", host.getServername());
                                        getIssues().add(issue);
                                    }
                                }
                            }
                        }
                    }
                }
                return !getIssues().isEmpty();
            }

        });

        // Flags a specific CRU part number on CX200/CX400 arrays.
        _checks.addIssueCheck(new CheckIssue(CapCrusResume.class.getName(), "", SEV_WARN, CAT002, 27436, 0x7)
        {
            public boolean check(CapObject capData, Object object, int index)
            {
                if (object instanceof CapCrusResume)
                {
                    CapCrusResume cru = (CapCrusResume) object;
                    if (cru != null)
                    {
                        // The isCX200orCX400 model test reads SP A only, and the part number must
                        // match exactly. The action node gets its own argument string.
                        CapSp capSP = capData.getCap().getSpA();
                        if ((capSP.isCX200orCX400()) && (cru.getEMCPartNum().equals("005047452")))
                        {
                            createDefaultIssue();
                            getIssue().getComponentNode().addAttribute("arg0", cru.getSubCompName());
                            getIssue().getComponentNode().addAttribute("arg1", cru.getMajorCompName());
                            getIssue().getActionNode().addAttribute("arg0", "emc74683");
                            return true;
                        }
                    }
                }
                return false;
            }
        });

        // Flags YUKON assemblies with a programmable revision below 1.53.
        _checks.addIssueCheck(new CheckIssue(CapCrusResume.class.getName(), "", SEV_WARN, CAT002, 27437, 0x7)
        {
            public boolean check(CapObject capData, Object object, int index)
            {
                if (object instanceof CapCrusResume)
                {
                    CapCrusResume cru = (CapCrusResume) object;
                    if (capData != null)
                    {
                        if (cru.getAssemblyName().startsWith("YUKON"))
                        {
                            try
                            {
                                // A ProgRev such as "1.52" is flagged and "1.60" is not. A
                                // revision that does not parse as a double is skipped silently by
                                // the catch below.
                                double rev = Double.parseDouble(cru.getProgRev());
                                if (rev < 1.53)
                                {
                                    createDefaultIssue();
                                    getIssue().getComponentNode().addAttribute("arg0", cru.getSubCompName());
                                    getIssue().getComponentNode().addAttribute("arg1", cru.getMajorCompName());
                                    return true;
                                }
                            }
                            catch (Exception e)
                            {
                            }
                        }

                    }
                }
                return false;
            }
        });

        _checks.addIssueChecks(new CheckIssues(CapCrus.class.getName(), "", 0x7)
        {
        	// Matches names of the form "Bus1 Enclosure 3" in any case, with optional whitespace
        	// around them, capturing the bus and enclosure digits. The digits must follow "Bus"
        	// directly, so "Bus 1 Enclosure 3" does not match.
        	public final Pattern lccName = Pattern.compile("\\A\\s*Bus(\\d*)\\s*Enclosure\\s(\\d*)\\Z", Pattern.CASE_INSENSITIVE);

            // Side 0 is "Aside" and any other value "Bside". "Bus1 Enclosure 3" on side 0 gives
            // "ATA LCC Aside 1_3". A name that does not match, such as "Shelf X", gives "ATA Shelf
            // X Aside".
            public String getLccDeviceName(CapCrus cru, int i)
            {
              String side = null;
              String dev = cru.getName();
              if (i == 0)
              {
                  side = "Aside";
              }
              else
              {
                  side = "Bside";
              }
              Matcher match = lccName.matcher(dev);
              if (match.find()) return "ATA LCC " + side 
                  + " " + match.group(1) 
                  + "_" + match.group(2);
              else  return "ATA " + dev + " " + side;
            }
            // Tests the second dot field of an LCC revision in order: below 53 gives 27435, below
            // 93 gives 27446, and exactly 93 gives 27447 when the SP revision's second field is
            // under 19, or is 19 with a third field under 41. So "1.50" gives 27435, "1.80" gives
            // 27446, and "1.93" gives 27447 with SP revision "2.19.40" but nothing with "2.19.41".
            // Single-field or non-numeric revisions return null.
            public CapIssue createIssueFromRevStrings(String[] flareRevStr, String[] Rev, String device)
            {
              if (Rev.length > 1)
                    {
                        try
                        {
                            if (Integer.parseInt(Rev[1]) < 53)
                            {
                                CapIssue issue = new CapIssue(CAT002, 27435, SEV_WARN);
                                issue.getComponentNode().addAttribute("arg0", device);
                                return issue;
                            }
                            if (Integer.parseInt(Rev[1]) < 93)
                            {
                                CapIssue issue = new CapIssue(CAT002, 27446, SEV_WARN);
                                issue.getComponentNode().addAttribute("arg0", device);
                                return issue;
                            }
                            if ((Integer.parseInt(flareRevStr[1]) < 19 ||  (Integer.parseInt(flareRevStr[1]) == 19 &&  Integer.parseInt(flareRevStr[2]) < 41))
                                && Integer.parseInt(Rev[1]) == 93)
                            {
                                CapIssue issue = new CapIssue(CAT002, 27447, SEV_WARN);
                                issue.getComponentNode().addAttribute("arg0", device);
                                return issue;
                            }
                        }
                        catch (NumberFormatException nfe)
                        {
                        	//there is really nothing we can do to recover.  Continue processing.
                        }
                    }
                   return null;
            }
            public boolean check(CapObject capData, Object object, int index)
            {
               // The SP revision comes from SP A, or from SP B when A's is unavailable. It is
               // split on dots once per call and shared by both LCC sides.
               String capRev = capData.getCap().getSpA().getRevision();
               if (capRev == null || capRev == "Unknown") capRev = capData.getCap().getSpB().getRevision();
               String[] flareRevStr = capRev.split("\\.");

                clearIssues();
                if (object != null && object instanceof CapCrus)
                {
                    CapCrus cru = (CapCrus) object;
                    // Only enclosures whose type is "ata" in any case are examined. Sides A and B
                    // are checked independently, so one CRU can add two issues.
                    if (cru.getEnclosureType().toLowerCase().equals("ata"))
                    {
                        String [] revStrings = cru.getLccRevA().split("\\.");
                        String device = getLccDeviceName(cru, 0);
                        CapIssue issue = createIssueFromRevStrings(flareRevStr, revStrings, device);
                        if (issue != null)
                        {
                           getIssues().add(issue);
                        }
                        revStrings = cru.getLccRevB().split("\\.");
                        device = getLccDeviceName(cru, 1);
                        issue = createIssueFromRevStrings(flareRevStr, revStrings, device);
                        if (issue != null)
                        {
                           getIssues().add(issue);
                        }
                    }
                }
                return !getIssues().isEmpty();
            }
        });

        _checks.addIssueCheck(new CheckIssue(Cap.class.getName(), "", SEV_INFO, CAT004, 27442, 0x7)
        {
            public boolean check(CapObject capData, Object object, int index)
            {
                int bus = 0;
                int enclosure = 0;
                int numLuns = 0;
                // The Cap selector passes the Cap itself as object, so this cast is of the whole
                // array.
                Cap cap = (Cap) object;

                // Skip the Cellera
                if (cap.isCelleraEnabled())
                {
                    return false;
                }

                // Sums the LUN counts of the vault disks at bus 0, enclosure 0, slots 0 up to the
                // model's vault disk count minus one, skipping missing disks and counts of -1.
                // With four vault disks holding 3, 3, -1 and 2 LUNs the sum is 8, which is then
                // compared with the configured maximum.
                for (int i = 0; i < CAP_Settings.getNumberOfVaultDisks(cap.getModel()); i++)
                {
                    CapDisk disk = cap.getDisk(bus, enclosure, i);

                    if ((disk != null) && (-1 != disk.getNumberOfLuns()))
                    {
                        numLuns += disk.getNumberOfLuns();
                    }
                }

                if (numLuns > CAP_Settings.getMaxLunsBoundToOSDisks())
                {
                    createDefaultIssue();
                    // The category is blanked after the default issue is built, so this issue
                    // carries an empty category string.
                    getIssue().setCategory("");
                    getIssue().getComponentNode().addAttribute("arg0", cap.getArraySerialNumber());
                    return true;
                }

                return false;
            }
        });
        
        _checks.addIssueCheck(new CheckIssues(CapThinLun.class.getName(), "", 0x7)
        {
        	// Builds one issue with an optional component argument and appends it to this rule's
        	// list.
        	public void addIssue(Category c, int id, Severity sev, String compArg)
        	{        		
        		CapIssue issue = new CapIssue(c, id, sev);
        		if(compArg != null)
        		{
        			issue.getComponentNode().addAttribute("arg0", compArg);
        		}
        		getIssues().add(issue);
        	}
        	
            public boolean check(CapObject capData, Object obj, int index)
            {
            	if(obj == null)
            	{
            		return false;
            	}
            	
            	CapThinLun thinLun = (CapThinLun)obj;
            	String thinLunID = Integer.toString(thinLun.getNumber());
            	String recoveryState = thinLun.getRecoveryState();
            	// A recovery state of "recovery required" in any case, with any or no whitespace
            	// between the words (so "RecoveryRequired" too), adds a warning naming the thin
            	// LUN number.
            	if(recoveryState.matches("(?i)recovery\\s*required"))
            	{
            		addIssue(ICapIssues.CAT001, 27448, ICapIssues.SEV_WARN, thinLunID);
            	}
            	
            	return !getIssues().isEmpty();
            }
        });
        
        _checks.addIssueCheck(new CheckIssues(CapThinStoragePool.class.getName(), "", 0x7)
        {
        	// Builds one issue with optional component and problem arguments and appends it to
        	// this rule's list.
        	public void addIssue(Category c, int id, Severity sev, String compArg, String issueArg)
        	{        		
        		CapIssue issue = new CapIssue(c, id, sev);
        		if(compArg != null)
        		{
        			issue.getComponentNode().addAttribute("arg0", compArg);
        		}
        		if(issueArg != null)
        		{
        			issue.getProblemNode().addAttribute("arg0", issueArg);
        		}
        		getIssues().add(issue);
        	}
        	
            public boolean check(CapObject capData, Object obj, int index)
            {
            	CapThinStoragePool thinPool = (CapThinStoragePool)obj;
            	String thinPoolID = thinPool.getID();
            	
            	String currentOperation = thinPool.getOperation();
            	String currentOperationState = thinPool.getOperationState();
            	// At most one operation failure is reported. It is chosen by the operation name
            	// (create, expand or expansion rollback) when the operation state is error,
            	// disabled, invalid or offline, all compared ignoring case.
            	if(currentOperation.matches("(?i)create")
            			&& currentOperationState.matches("(?i)(?:error|disabled|invalid|offline)"))
            	{
            		addIssue(ICapIssues.CAT001, 27451, ICapIssues.SEV_WARN, thinPoolID, null);
            	}
            	else if(currentOperation.matches("(?i)expand")
            			&& currentOperationState.matches("(?i)(?:error|disabled|invalid|offline)"))
            	{
            		addIssue(ICapIssues.CAT001, 27452, ICapIssues.SEV_WARN, thinPoolID, null);
            	}
            	else if(currentOperation.matches("(?i)expansion\\s*rollback")
            			&& currentOperationState.matches("(?i)(?:error|disabled|invalid|offline)"))
            	{
            		addIssue(ICapIssues.CAT001, 27457, ICapIssues.SEV_WARN, thinPoolID, null);
            	}
            	
            	// A pool status of "recovery required" is checked independently of the operation
            	// branch above, so one pool can add both issues.
            	String status = thinPool.getStatus();
            	if(status.matches("(?i)recovery\\s*required"))
            	{
            		addIssue(ICapIssues.CAT001, 27453, ICapIssues.SEV_WARN, thinPoolID, null);
            	}
            	
            	// Consumed capacity as a percentage of user capacity. 850 of 1000 blocks is 85.0,
            	// which is critical; 700 of 1000 is 70.0, which warns only when the pool's own
            	// threshold is 70 or less. The percentage text becomes the problem argument.
            	float capacityThreshold = (float)thinPool.getConsumedCapacityBlock() / thinPool.getUserCapacityBlock();
            	capacityThreshold *= 100.0f;
            	if(capacityThreshold >= 85.0f)
            	{
            		addIssue(ICapIssues.CAT001, 27454, ICapIssues.SEV_CRIT, thinPoolID, Float.toString(capacityThreshold));
            	}
            	else if(capacityThreshold >= thinPool.getCapacityThreshold())
            	{
            		addIssue(ICapIssues.CAT001, 27455, ICapIssues.SEV_WARN, thinPoolID, Float.toString(capacityThreshold));
            	}
            	
            	return !getIssues().isEmpty();
            }
        });
        
    }

    /**
     * Adds issue to the Cap unless the list already contains an equal one, per CapIssue.equals, so
     * replayed cached issues are not duplicated.
     */
    public static void addIssue(CapObject capObject, CapIssue issue)
    {
        if (!capObject.getCap().getIssues().contains(issue))
        {
            capObject.getCap().addIssue(issue);
        }
    }

    /**
     * True when any non-null LUN has raid type "raid3" in any case. A null or empty LUN list gives
     * false, and the loop does not stop at the first match.
     */
    public static boolean lunsUsingRaid3(CapObject capObject)
    {
        boolean R3found = false;
        Vector<CapLun> vecLuns = capObject.getCap().getLuns();
        if (vecLuns != null && !vecLuns.isEmpty())
        {
            for (int x = 0; x < vecLuns.size(); x++)
            {
                CapLun aLun = vecLuns.get(x);
                if (aLun != null)
                {
                    if (aLun.getRaidType().equalsIgnoreCase("raid3"))
                    {
                        R3found = true;
                    }
                }
            }
        }
        return R3found;
    }

    /**
     * Builds a warning in category CAT002 with the counter value as problem arg0 and the bus label
     * as component arg0.
     */
    public static CapIssue fbiIssue(int count, int id, String bus)
    {
        CapIssue issue = new CapIssue(ICapIssues.CAT002, id,
                ICapIssues.SEV_WARN);
        issue.getProblemNode().addAttribute("arg0", Integer.toString(count));
        issue.getComponentNode().addAttribute("arg0", bus);
        return issue;
    }

    /**
     * Variant without a bus: a single space is used as the bus label.
     */
    public static CapIssue fbiIssue(int count, int id)
    {
        return fbiIssue(count, id, " ");
    }

    /**
     * A missing or invalid summary adds 27434 directly, without addIssue's duplicate test.
     * Otherwise earlier FBI issues, recognised by their action or problem text, are removed before
     * new ones are added, so reruns do not pile them up.
     */
    public static void Analyze_FBIData(CapObject capObject)
    {
        CapFbiSummary summary = capObject.getCap().getFbiSummary();
        if (summary == null || summary.isValid() == false)
        {
            CapIssue issue = new CapIssue(CAT001, 27434, SEV_WARN);
            capObject.getCap().addIssue(issue);
        }
        else
        {

            // generate issues
            Vector<CapIssue> currentIssues = capObject.getCap().getIssues();
            Vector<CapIssue> currentFbiIssues = new Vector<CapIssue>();

            // remove any old FBI Issues
            for (int i = 0; i < currentIssues.size(); i++)
            {
                CapIssue issue = currentIssues.get(i);
                String action = issue.getActionNode().findAttributeValue("msg");
                String problem = issue.getProblemNode().findAttributeValue("msg");
                // && binds tighter than ||, so an issue is collected when either its action text
                // or its problem text matches. A null text simply fails its own half of the test.
                if (action != null && action.indexOf("Investigate FBI report.") > -1
                        || problem != null && problem.indexOf("No FBI data is available.") > -1)
                    currentFbiIssues.add(issue);
            }
            currentIssues.removeAll(currentFbiIssues);

            // One general warning comes first. Then, for buses 0 to 7, each of six counters adds
            // an issue when it is nonzero; for example, 5 link failures on bus 3 add fbiIssue(5,
            // 27428, "3"). Buses above 7 are not read.
            if (summary.hasIssues())
            {
                // bus issue
                capObject.getCap().addIssue(
                        new CapIssue(CAT002, 27439, SEV_WARN));
                // per bus issues
                for (int bus = 0; bus < 8; bus++)
                {
                    String busLabel = Integer.toString(bus);
                    int count = summary.linkFailCount(bus);
                    if (count > 0)
                        capObject.getCap().addIssue(fbiIssue(count, 27428, busLabel));

                    count = summary.syncLossCount(bus);
                    if (count > 0)
                        capObject.getCap().addIssue(fbiIssue(count, 27429, busLabel));

                    count = summary.invalidTransCount(bus);
                    if (count > 0)
                        capObject.getCap().addIssue(fbiIssue(count, 27430, busLabel));

                    count = summary.invalidCrcCount(bus);
                    if (count > 0)
                        capObject.getCap().addIssue(fbiIssue(count, 27431, busLabel));

                    count = summary.loopFail8SentCount(bus);
                    if (count > 0)
                        capObject.getCap().addIssue(fbiIssue(count, 27432, busLabel));

                    count = summary.loopFail8ReceivedCount(bus);
                    if (count > 0)
                        capObject.getCap().addIssue(fbiIssue(count, 27433, busLabel));
                }
            }
        }
    }

    /**
     * For every UID key present in both maps, removes the issues filed under it from the Cap's
     * issue list, SP A's vector first and then SP B's. Vector.remove ignores issues that are not
     * in the list. Each removal's exception is logged and the loop continues. Keys found in only
     * one map keep their issues.
     */
    private void _removeSpuriousHAIssues(CapObject capObject)
    {
        CapIssue issue = null;
        Vector<CapIssue> issueVect = null;
        // Drop single-SP issues of CLARiiON hosts that are seen on both SPs
        Iterator<String> iter = _clariion_to_spa.keySet().iterator();
        while (iter.hasNext())
        {
            String clariiUID = iter.next();
            if (_clariion_to_spb.get(clariiUID) != null)
            {
                issueVect = _clariion_to_spa.get(clariiUID);
                Iterator<CapIssue> issueIter = issueVect.iterator();
                while (issueIter.hasNext())
                {
                    issue = issueIter.next();
                    try
                    {
                        capObject.getCap().getIssues().remove(issue);
                    }
                    catch (Exception ex)
                    {
                        Logger.report(ex);
                    }

                }
            }
        }

        Iterator<String> iter2 = _clariion_to_spb.keySet().iterator();
        while (iter2.hasNext())
        {
            String clariiUID = iter2.next();
            if (_clariion_to_spa.get(clariiUID) != null)
            {
                issueVect = _clariion_to_spb.get(clariiUID);
                Iterator<CapIssue> issueIter = issueVect.iterator();
                while (issueIter.hasNext())
                {
                    issue = issueIter.next();
                    try
                    {
                        capObject.getCap().getIssues().remove(issue);
                    }
                    catch (Exception ex)
                    {
                        Logger.report(ex);
                    }
                }
            }

        }

    }

    /**
     * Cached issues are added right after clearing. The host rule, inside processIssueChecks, must
     * fill the maps before _removeSpuriousHAIssues reads them. FBI, HA report and log assessment
     * steps follow. Each step has its own try, so a failure is logged and later steps still run;
     * processCachedIssues is outside any try, so its exceptions reach the caller.
     */
    public static void Analyze_Issues(CapObject capObject, int mode)
    {
        // Clear any previous issues.
        capObject.getCap().getIssues().clear();
        
        processCachedIssues(capObject);
        CapIssues issueManager = new CapIssues();
        
        
        issueManager.createCheckExecutors();
        issueManager.createIssueChecks();
        
        try
        {
            issueManager.processIssueChecks(capObject, mode);
        }
        catch (Exception e)
        {
            Logger.report(e);
        }

        try
        {
            issueManager._removeSpuriousHAIssues(capObject);
        }
        catch (Exception ex)
        {
            Logger.report(ex);
        }

        try
        {
            Analyze_FBIData(capObject);
        }
        catch (Exception ex)
        {
            Logger.report(ex);
        }

        try
        {
            // Each HA report adds its own issues to the CapObject; reports are visited in list
            // order, and one failure stops the rest of this loop only.
            Iterator haIt = capObject.getCap().getHaReports().iterator();
            while (haIt.hasNext())
            {
                CapHaReport report = (CapHaReport) haIt.next();
                report.captureIssues(capObject);
            }
        }
        catch (Exception ex)
        {
            Logger.report(ex);
        }

        try
        {
            Analyze_ArrayLogAssessment(capObject);
        }
        catch (Exception ex)
        {
            Logger.report(ex);
        }

    }

    /**
     * Default entry point, passing only the CAPREPORT bit as the mode mask.
     */
    public static void Analyze_Issues(CapObject capObject)
    {
        Analyze_Issues(capObject, CAPREPORT);
    }
    
    
    /* Array Log Assessment
     * Run the HealthCheckEngine on the supplied cap
     * and return the bucketed details of the log analysis
     */
    public static ArrayList ArrayLogAssessment(CapObject capObject, boolean genIssues)
        throws Exception
    {
        boolean iss = false;
        Logger.report("Analyzing the navicli getlogs.  This may take a while..");
        ArrayList reportDetails = new ArrayList();
        // When the CapObject has no health check config, one is created with report type 2 and
        // stored back on it, so later calls reuse it.
        HealthReportConfig cfg = capObject.getHealthcheckConfig();
        if (cfg == null)
        {
            cfg = new HealthReportConfig();
            cfg.setReportType(2);
            capObject.setHealthcheckConfig(cfg);                
        }
        
        /* Set issue generation for this run */
        iss = cfg.getGenIssues();
        cfg.setGenIssues(genIssues);
        
        // The report writes its details into reportDetails, which is returned. It is given the
        // CapObject, the CapObject's splat object and the FBI summary before generate runs.
        HealthReport hr = new HealthReport(cfg,reportDetails);
        hr.setCap(capObject);
        hr.setSplat(CapObject.getHealthcheckSplatObject(capObject));
        hr.setFbi(capObject.getCap().getFbiSummary());
        hr.generate();
        
        /* Return issue generation to what it was before */
        cfg.setGenIssues(iss);
        return reportDetails;
    }
    
    /**
     * Runs the assessment with issue generation switched on, and attaches a report titled "Storage
     * System Log Assessment" only when some details came back.
     */
    static void Analyze_ArrayLogAssessment(CapObject capObject)
        throws Exception
    {
        ArrayList reportDetails = ArrayLogAssessment(capObject,true);
        
        if ( reportDetails.size() > 0 )
        {
            capObject.getCap().addReport(new CapReport("Storage System Log Assessment", reportDetails));
        }        
    }
    

    /**
     * True when the model string (SP A's, or SP B's when A's reads "Unknown") contains "4700" and
     * the LUN index is anything other than 0xdf. Every LUN rule that calls this skips its issue
     * when it returns true.
     */
    static boolean fc4700Psm(CapObject capObject, int lunIndex)
    {
        String arrayModel = capObject.getCap().getSpA().getModel();
        if (capObject.getCap().getSpA().getModel() == "Unknown")
        {
            arrayModel = capObject.getCap().getSpB().getModel();
        }
        return (arrayModel.indexOf("4700") > -1 && lunIndex != 0xdf) ? true : false;
    }

    static void processCachedIssues(CapObject capObject)
    {
        // Rebuilds each cached "Issue" object from its Severity, Component, Problem and Action
        // attributes, with a null category and id -1. Each one is added through addIssue, so equal
        // entries are added once, and each problem text is logged.
        ArrayList cachedIssues = capObject.getCap().getCachedObjects().findCachedObjs("Issue");
        for (int i = 0; i < cachedIssues.size(); i++)
        {
            Obj obj = (Obj) cachedIssues.get(i);
            String severity = obj.findAttributeValue("Severity");
            String component = obj.findAttributeValue("Component");
            String problem = obj.findAttributeValue("Problem");
            String action = obj.findAttributeValue("Action");

            Logger.report("processCachedIssues: " + problem);
            addIssue(capObject, new CapIssue(null, -1, severity, component, problem, action));
        }
    }

    /**
     * Finds the cached Issue object matching these four attributes or creates one, so repeated
     * calls with the same texts share one object. A non-null object is attached to it.
     * processCachedIssues turns these back into issues at the start of each Analyze_Issues run.
     */
    static Obj createCachedIssue(Cap capData, String severity, String component, String problem, String action, Object object)
    {
        ArrayList<Attribute> attributes = new ArrayList<Attribute>();
        attributes.add(new Attribute("Severity", severity));
        attributes.add(new Attribute("Component", component));
        attributes.add(new Attribute("Problem", problem));
        attributes.add(new Attribute("Action", action));

        Obj obj = capData.getCachedObjects().findObj("Issue", attributes);
        if (obj == null)
        {
            obj = capData.getCachedObjects().createCachedObj("Issue", attributes);
        }
        if (object != null)
        {
            obj.addObject(object);
        }
        return obj;
    }

    /**
     * Same as the six-argument form, but with nothing attached to the cached issue.
     */
    public static Obj createCachedIssue(Cap capData, String severity, String component, String problem, String action)
    {
        return createCachedIssue(capData, severity, component, problem, action, null);
    }
}
