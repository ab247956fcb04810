/*
 * Checks, during conversion readiness analysis, that both CPL LUNs on the source platform are at
 * least 1024 MB. doAnalysis runs the base clone checks first. If the snap clone feature is
 * enabled, it reads the SP A and SP B CPL LUN numbers from the snap clone data, looks both LUNs up
 * in the platform data and flags any LUN below the minimum. It records one passing or critical
 * issue with a matching summary, and it stores a text table of the two LUNs as the check's report
 * details.
 */
package cap.wizard.ConversionReadinessCheck;

import com.emc.clariion.capdata.CapLun;
import com.emc.clariion.capdata.CapObject;
import com.emc.clariion.utility.StringUtility;

import java.util.Vector;

public class ConversionCloneCPLCheck
    extends ConversionCloneCheckBase
{
    /**
     * Capacities are compared with a strict less-than, so a 1023 MB CPL needs expansion and a 1024
     * MB CPL does not.
     */
    private static final int MINIMUM_CPL_CAPACITY_IN_MG = 1024;  // 1GB

    public ConversionCloneCPLCheck(CapObject capObj, ConversionPath convPath, String checkName)
    {
        super(capObj, convPath, checkName);
    }

    /**
     * The base method's early returns end only that method, so the code below still runs whenever
     * the snap clone feature is enabled. isCapSnapCloneEnabled must run before the report builder
     * because it loads _capSnapClone, which the builder reads.
     */
    @Override
    public void doAnalysis()
    {
        super.doAnalysis(); // always run parent version first
        if(isCapSnapCloneEnabled())
        {
            String cloneReportString = "";

            cloneReportString += _buildCloleCPLReport();

            setCheckReportDetails(cloneReportString);
        }
    }

    /**
     * Returns the report text, or an empty string when no LUN table is built. Issues and the
     * summary are recorded on the check as side effects rather than returned.
     */
    private String _buildCloleCPLReport()
    {
        String cloneCPLCheckReport = "";

        String strCplSPALunNumber = _capSnapClone.getCplSPA();
        String strCplSPBLunNumber = _capSnapClone.getCplSPB();

        // Compared case-insensitively, so if either CPL value is "Unknown" or "-1" the check
        // passes as having no CPL. For example, SP A "5" with SP B "-1" lands in the else branch.
        if(strCplSPALunNumber.compareToIgnoreCase("Unknown") != 0 &&
                strCplSPBLunNumber.compareToIgnoreCase("Unknown") != 0 && 
                strCplSPALunNumber.compareToIgnoreCase("-1") != 0 &&
                strCplSPBLunNumber.compareToIgnoreCase("-1") != 0 )
        {
            Vector <CapLun> capLuns = _cap.getLuns(); 

            // With no LUN data the method returns an empty report without adding any issue or
            // summary.
            if(null == capLuns || 0 == capLuns.size())
            {
                CRCLogUtil.CRCLog("No any luns found on the source platform.");

                return cloneCPLCheckReport;
            }

            // The CPL values are LUN numbers, which are positions in the LUN vector. A non-numeric
            // value throws here, before the try, and this method does not catch it. A number with
            // no LUN gives null.
            CapLun spALUN = _cap.findLun(Integer.parseInt(strCplSPALunNumber));
            CapLun spBLUN = _cap.findLun(Integer.parseInt(strCplSPBLunNumber));

            // Any exception thrown inside this block is logged and swallowed. The method then
            // returns the report text built before the exception, which may be empty and may come
            // after an issue has already been added.
            try
            {  
                /*process CPL LUN to see if they have right size*/

                boolean cplSPALunNeedExpansion = false;
                boolean cplSPBLunNeedExpansion = false;

                if(spALUN.getCapacityM() < MINIMUM_CPL_CAPACITY_IN_MG){cplSPALunNeedExpansion = true;}
                if(spBLUN.getCapacityM() < MINIMUM_CPL_CAPACITY_IN_MG){cplSPBLunNeedExpansion = true;}

                ConversionReadinessCheckIssue issue = new ConversionReadinessCheckIssue(getNameOfCheck());
                // One undersized CPL is enough to fail: SP A at 2048 MB and SP B at 512 MB give a
                // critical issue, with only the SP B row marked "Yes".
                if( cplSPALunNeedExpansion || cplSPBLunNeedExpansion)
                {
                    issue.setIssue("Check failed: One or both CPL must be re-sized");
                    issue.setIssueSeverity("CAP_Critical");
                    issue.setIssueAction("Refer to the Analysis report section 'Conversion Readiness Check Report' for further detail.");
                    this.addCheckIssue(issue);

                    this.setCheckSummary("One or both CPL must be re-sized");
                }
                else{
                    issue.setIssue("Check passed: Both CPLs have acceptable sizes.");
                    issue.setIssueSeverity("CAP_Informational");
                    issue.setIssueAction("None required.");
                    this.addCheckIssue(issue);

                    this.setCheckSummary("Both CPLs have acceptable sizes.");
                }

                cloneCPLCheckReport += _buildCloneCPLReport(spALUN, cplSPALunNeedExpansion, spBLUN, cplSPBLunNeedExpansion);

                cloneCPLCheckReport += "Note: Every existing CPL must be 1024 MB or larger before conversion is allowed.";

                cloneCPLCheckReport += StringUtility.addnewline(1); 
            }
            catch (Exception e) 
            {
                CRCLogUtil.CRCLog("Execption thrown from ConversionCloneCPLCheck._buildCloleCPLReport() "+ e.getMessage());
            }
        }
        else // no CPL found
        {
            ConversionReadinessCheckIssue issue = new ConversionReadinessCheckIssue(getNameOfCheck());
            issue.setIssue("Check passed: No CPL found on the source platform.");
            issue.setIssueSeverity("CAP_Informational");
            issue.setIssueAction("None required.");
            this.addCheckIssue(issue);

            this.setCheckSummary("No CPL found on the source platform.");
        }

        return cloneCPLCheckReport;
    }

    /**
     * Builds a fixed five-row table: header, separator, the SP A row, the SP B row and a closing
     * separator, so rowCount must change if rows are added. Each row shows the LUN's index and
     * usage, its capacity in MB and whether it was flagged.
     */
    private String _buildCloneCPLReport(CapLun spALUN, boolean cplSPALunNeedExpansion, CapLun spBLUN, boolean cplSPBLunNeedExpansion)
    {
        String cloneCPLCheckReport = "Source Platform CPL Information";

        int rowIndex = 0;
        int rowCount = 5;
        String[] columnHeaders = { "Lun#", " Usage",    "Capacity (MB)",     "Needs Expansion?" };
        int columnCount = columnHeaders.length;  // 4 columns

        String[][] cloneCPLInfoTable = new String[rowCount][columnCount];  // String[rows][cols]

        // column headers
        cloneCPLInfoTable[rowIndex++] = columnHeaders;

        // row separator
        cloneCPLInfoTable[rowIndex++] = StringUtility.generaterowseparator(columnCount, "-");

        // spA cpl 
        String [] cplSPARow = { Integer.toString(spALUN.getIndex()),
                spALUN.getUsage(),
                Integer.toString(spALUN.getCapacityM()),
                cplSPALunNeedExpansion ? "Yes" : "No"
        };
        cloneCPLInfoTable[rowIndex++] = cplSPARow;

        // spB cpl 
        String [] cplSPBRow = { Integer.toString(spBLUN.getIndex()),
                spBLUN.getUsage(),
                Integer.toString(spBLUN.getCapacityM()),
                cplSPBLunNeedExpansion ? "Yes" : "No"
        };
        cloneCPLInfoTable[rowIndex++] = cplSPBRow;

        // row separator
        cloneCPLInfoTable[rowIndex++] = StringUtility.generaterowseparator(columnCount, "-");

        cloneCPLCheckReport += StringUtility.gettable(cloneCPLInfoTable, 2, 64, 2, "...", "-");

        return cloneCPLCheckReport;
    }

}
