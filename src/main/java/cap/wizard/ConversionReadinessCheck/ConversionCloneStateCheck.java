/*
 * Checks the state of every clone on the source platform before conversion. doAnalysis runs the
 * base checks, then, if the snap clone feature is enabled, walks each clone group and each clone
 * in it. For each clone it copies the details into a row record and sorts that record into
 * blocking or warning lists by condition and state. The list sizes pick one issue severity and
 * summary, and text tables of the blocking and warning clones become the check's report details.
 * LUN sizes come from the platform's LUN vector, which is taken at construction.
 */
package cap.wizard.ConversionReadinessCheck;

import com.emc.clariion.capdata.CapClone;
import com.emc.clariion.capdata.CapCloneGroup;
import com.emc.clariion.capdata.CapLun;
import com.emc.clariion.capdata.CapObject;
import com.emc.clariion.utility.StringUtility;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Vector;

public class ConversionCloneStateCheck 
        extends ConversionCloneCheckBase
{
    /**
     * Holds one report row per clone: the values read from the clone and its group as strings,
     * plus the size looked up from the LUN data or "Unknown".
     */
    public class CRCCloneCheckInfo
    {
        public String cloneLun;
        public String cloneLunSizeMB;
        public String cloneSourceLun;
        public String cloneGroupName;

        public String cloneID;
        public String cloneState;
        public String cloneCondition;
    }

    /**
     * Holds every clone seen, whatever its result; an empty list means the source has no clones.
     */
    private ArrayList<CRCCloneCheckInfo> _allCloneList = null;
    /**
     * Holds clones whose condition is Administratively Fractured; these do not block conversion
     * but need a full sync after it.
     */
    private ArrayList<CRCCloneCheckInfo> _warningCloneList = null;
    /**
     * Holds clones that block conversion: a Normal clone not in a Synchronized or Consistent
     * state, or any clone whose condition is neither Normal nor Administratively Fractured.
     */
    private ArrayList<CRCCloneCheckInfo> _failedCloneList = null;

    /**
     * Taken from the platform data once, in the constructor, and used by _getCloneLunSizeMB to
     * look up clone LUN sizes.
     */
    private Vector <CapLun> _capLuns = null;

    /**
     * The {0} placeholder receives the count already turned into a string, so MessageFormat
     * inserts it as-is; 3 gives "There are <3> clones ...".
     */
    private static final String BLOCKING_CLONE_SUMMARY = "There are <{0}> clones that need to be synchronized or admin fractured before conversion.";
    private static final String ADMIN_FRACTURED_CLONE_SUMMARY = "There are <{0}> clones that require full sync after conversion.";

    // clone conditions
    private static final String CLONE_CONDITION_NORMAL = "Normal";
    private static final String CLONE_CONDITION_ADMIN_FRACTURED = "Administratively Fractured";

    // clone states
    private static final String CLONE_STATE_SYNCHRONIZED = "Synchronized";
    private static final String CLONE_STATE_CONSISTENT = "Consistent";

    public ConversionCloneStateCheck(CapObject capObj, ConversionPath convPath, String checkName)
    {
        super(capObj, convPath, checkName);

        _allCloneList = new ArrayList<CRCCloneCheckInfo>();
        _warningCloneList = new ArrayList<CRCCloneCheckInfo>();
        _failedCloneList = new ArrayList<CRCCloneCheckInfo>();

        _capLuns = _cap.getLuns();
    }

    /**
     * Uses the same order as the CPL check: the base runs first, and isCapSnapCloneEnabled loads
     * _capSnapClone before the report builder reads it.
     */
    @Override
    public void doAnalysis()
    {
        super.doAnalysis(); // always run parent version first
        if(isCapSnapCloneEnabled())
        {
            String cloneReportString = "";

            cloneReportString += _buildCloneStateReport();

            setCheckReportDetails(cloneReportString);
        }
    }

    /**
     * Appends to the three lists without clearing them, so each run of doAnalysis on the same
     * instance adds every clone again. Null groups are skipped.
     */
    private void _buildCloneInfoList()
    {
        // get Clone Group list.
        Vector <CapCloneGroup> capCloneGroupList = new Vector<CapCloneGroup>();
        capCloneGroupList = _capSnapClone.getCapCloneGroups();

        // With no clone groups every list stays empty, which the report builder treats as a pass
        // with no clones.
        if(null == capCloneGroupList || 0 == capCloneGroupList.size())
        {
            return;
        }

        // loop through all clone groups
        for(int i = 0; i < capCloneGroupList.size(); i++)
        {
            CapCloneGroup currCloneGroup = capCloneGroupList.get(i);
            if(null == currCloneGroup)
            {
                continue;
            }

            Vector <CapClone> currCloneList = currCloneGroup.getCapClones();

            // loop through all clones
            for(int k = 0; k < currCloneList.size(); k++)
            {
                CapClone currClone = currCloneList.get(k);

                CRCCloneCheckInfo cloneInfo = new CRCCloneCheckInfo();

                cloneInfo.cloneLun = currClone.getCloneLUNs();
                // The size lookup falls back to "Unknown" instead of throwing, so a missing LUN
                // never stops the scan.
                cloneInfo.cloneLunSizeMB = _getCloneLunSizeMB(currClone.getCloneLUNs());
                cloneInfo.cloneSourceLun = currCloneGroup.getSources();
                cloneInfo.cloneGroupName = currCloneGroup.getName();

                cloneInfo.cloneID = currClone.getCloneID();
                cloneInfo.cloneState = currClone.getCloneState();
                cloneInfo.cloneCondition = currClone.getCloneCondition();

                // check clone condition
                if( cloneInfo.cloneCondition.compareToIgnoreCase(CLONE_CONDITION_NORMAL) == 0)
                {
                    // check clone state
                    if(cloneInfo.cloneState.compareToIgnoreCase(CLONE_STATE_SYNCHRONIZED) != 0 && cloneInfo.cloneState.compareToIgnoreCase(CLONE_STATE_CONSISTENT) != 0)
                    {
                        CRCLogUtil.CRCLog("Check this clone state - CloneView: " + cloneInfo.cloneGroupName +", Clone ID: " + cloneInfo.cloneID);
                        _failedCloneList.add(cloneInfo);   // add to blocking clone list
                    }
                }
                else if(cloneInfo.cloneCondition.compareToIgnoreCase(CLONE_CONDITION_ADMIN_FRACTURED) == 0)
                {
                    _warningCloneList.add(cloneInfo); // add to warning clone list
                }
                else // anything else add to the failed list
                {
                    _failedCloneList.add(cloneInfo);   // add to blocking clone list
                }

                // Every clone is added here regardless of its result, so this list's size equals
                // the number of clones read.
                _allCloneList.add(cloneInfo); // add to overall clone list
            }
        }
    }

    /**
     * Fills the lists, then picks exactly one of four outcomes: no clones, all clear, warnings
     * only, or blocking clones present. Only the last two add tables to the returned text; the
     * first two return an empty string.
     */
    private String _buildCloneStateReport()
    {
        String cloneStateCheckReport = "";

        _buildCloneInfoList();

        ConversionReadinessCheckIssue issue = new ConversionReadinessCheckIssue(getNameOfCheck());

        if(_allCloneList.size() == 0) // no clone found
        {
            issue.setIssue("Check passed: no clone found on the source platform.");
            issue.setIssueSeverity("CAP_Informational");
            issue.setIssueAction("None required.");
            this.addCheckIssue(issue);

            this.setCheckSummary("No clone found on the source platform.");
        }
        else if(_warningCloneList.size() == 0 && _failedCloneList.size() == 0)
        {
            issue.setIssue("Check passed: All clones are in proper state.");
            issue.setIssueSeverity("CAP_Informational");
            issue.setIssueAction("None required.");
            this.addCheckIssue(issue);

            this.setCheckSummary("All clones are either Administratively Fractured or Synchronized on the source platform.");
        }
        else if(_warningCloneList.size() > 0 && _failedCloneList.size() == 0)
        {
            issue.setIssue("Check warning: some of clones are Administratively Fractured.");
            issue.setIssueSeverity("CAP_Warning");
            issue.setIssueAction("Refer to the Analysis report section 'Conversion Readiness Check Report' for further detail.");
            this.addCheckIssue(issue);

            String warningCloneSummary = MessageFormat.format(ADMIN_FRACTURED_CLONE_SUMMARY, Integer.toString(_warningCloneList.size()));
            this.setCheckSummary(warningCloneSummary);
            
            cloneStateCheckReport += "List of Clones that require full sync after conversion: Total " + _warningCloneList.size();
            
            cloneStateCheckReport += _buildCloneStateReport(_warningCloneList);
        }
        else // fail cases, regardless of Adminstrative Fractured conditions report addtional information
        {
            issue.setIssue("Check failed: some clones need to be handled before doing conversion.");
            issue.setIssueSeverity("CAP_Critical");
            issue.setIssueAction("Refer to the Analysis report section 'Conversion Readiness Check Report' for further detail.");
            this.addCheckIssue(issue);

            String cloneReportSummary = MessageFormat.format(BLOCKING_CLONE_SUMMARY, Integer.toString(_failedCloneList.size()));
            String warningCloneSummary = MessageFormat.format(ADMIN_FRACTURED_CLONE_SUMMARY, Integer.toString(_warningCloneList.size()));
            cloneReportSummary += StringUtility.generatelinewithindent(warningCloneSummary, 39);
            setCheckSummary(cloneReportSummary);
            
            if(_failedCloneList.size() > 0)
            {
                cloneStateCheckReport += "List of Clones that block conversion: Total " + _failedCloneList.size();

                cloneStateCheckReport += _buildCloneStateReport(_failedCloneList);               
            }
            
            // Fractured clones are listed after the blocking ones in the same report text.
            if(_warningCloneList.size() > 0)
            {
                cloneStateCheckReport += "List of Clones that require full sync after conversion: Total " + _warningCloneList.size();

                cloneStateCheckReport += _buildCloneStateReport(_warningCloneList);
            }          
        }

        return cloneStateCheckReport;
    }

    /**
     * Builds one table with a header, a separator, one row per clone in list order and a closing
     * separator, so rowCount is the list size plus three; two clones give five rows. The returned
     * text ends with one added newline.
     */
    private String _buildCloneStateReport(ArrayList<CRCCloneCheckInfo> cloneInfoList)
    {
        String cloneStateCheckReport = "";

        int rowIndex = 0;
        int rowCount = cloneInfoList.size() + 3;
        String[] columnHeaders = { "Clone Lun#", "Clone Size(MB)", "Clone Source Lun#", "CloneGroup Name", "Clone ID", "Clone Condition", "Clone State"};
        int columnCount = columnHeaders.length;  // 7 columns

        String[][] cloneInfoTable = new String[rowCount][columnCount];  // String[rows][cols]

        // column headers
        cloneInfoTable[rowIndex++] = columnHeaders;

        // row separator
        cloneInfoTable[rowIndex++] = StringUtility.generaterowseparator(columnCount, "-");

        // clone rows
        for(int i=0; i < cloneInfoList.size(); i++)
        {
            String [] rowContent = { cloneInfoList.get(i).cloneLun,
                    cloneInfoList.get(i).cloneLunSizeMB,
                    cloneInfoList.get(i).cloneSourceLun,
                    cloneInfoList.get(i).cloneGroupName,
                    cloneInfoList.get(i).cloneID,
                    cloneInfoList.get(i).cloneCondition,
                    cloneInfoList.get(i).cloneState
            };

            cloneInfoTable[rowIndex++] = rowContent;
        }

        // row separator
        cloneInfoTable[rowIndex++] = StringUtility.generaterowseparator(columnCount, "-");

        cloneStateCheckReport += StringUtility.gettable(cloneInfoTable, 2, 64, 2, "...", "-");

        cloneStateCheckReport += StringUtility.addnewline(1);

        return cloneStateCheckReport;
    }

    /**
     * Uses the clone LUN number directly as an index into the LUN vector, so the LUN must sit at
     * that position. A non-numeric value, an index past the end or a null entry makes the lookup
     * throw, and the method returns "Unknown". For example, "12" against a ten-LUN vector gives
     * "Unknown".
     */
    private String _getCloneLunSizeMB (String cloneLunNumberAsString)
    {
        String strCloneLunSizeM = null;

        if(null == _capLuns || 0 == _capLuns.size())
        {
            CRCLogUtil.CRCLog("No lun found on the source platform.");

            return "Unknown";
        }

        try 
        {  
            CapLun cloneLun = _capLuns.get(Integer.parseInt(cloneLunNumberAsString));
            strCloneLunSizeM = Integer.toString(cloneLun.getCapacityM());
        }
        catch (Exception e) 
        {
            CRCLogUtil.CRCLog("Clone Lun " + cloneLunNumberAsString + " not found.");

            strCloneLunSizeM = "Unknown";
        }

        return strCloneLunSizeM;
    }
}
