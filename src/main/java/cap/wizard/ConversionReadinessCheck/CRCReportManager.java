/*
 * Produces the output of a conversion readiness check from a list of per-check reports.
 * createCRCReport builds a text report, writes it next to the CAP XML, and then either adds a
 * warning issue on write failure or refreshes the CAP issues tab and attaches the file. Severity
 * is rolled up on a ladder of CAP_Informational, then CAP_Warning, then CAP_Critical.
 * addIssuesToTab and getOverAllSeverity use this ladder across all checks, and the status helper
 * uses it per check. The text report has a header, a platform and revision block, the zip sources,
 * a summary table, and per-check detail sections.
 */
package cap.wizard.ConversionReadinessCheck;

import cap.CAP_AboutFrame;

import com.emc.clariion.capdata.CapIssue;
import com.emc.clariion.capdata.CapIssues;
import com.emc.clariion.capdata.CapObject;
import com.emc.clariion.capdata.ZipProcess;
import com.emc.clariion.utility.StringUtility;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

public class CRCReportManager implements IConversionReadinessCheck {
    /**
     * Name used for the overall issue and for the issue that reports a failed write.
     */
    private static String _overallIssueName = "Conversion Readiness Check";




    /******************
     * create txt report, update CAP report tab, and add txt report to the CAP reports 
     * @param checkResultList: a list of conversion readiness check report
     * @param capObj: cap object
     * @return none
     ******************/
    public static void createCRCReport (ArrayList checkResultList, CapObject capObj, ConversionPath convPath) 
    {
        String capPathName = capObj.getXml().getAbsolutePath();
        String convReadinessCheckReportName = "_Conversion_Readiness_Check_Report.txt";
        // Replaces a trailing ".xml" in any case, or appends when there is none. For example,
        // "/d/cap.XML" becomes "/d/cap_Conversion_Readiness_Check_Report.txt", and "/d/cap" gets
        // the same suffix.
        convReadinessCheckReportName = capPathName.replaceFirst("(?i)(\\.xml)?$", convReadinessCheckReportName);

        // The report reads the selected kit from convPath, so it must be built after the kit has
        // been set.
        String report = generateCRCTxtReport(capObj.getCap().getSources(), checkResultList, convPath);      
        // write report into a txt file      
        if (-254 != 
                        CRCReportUtil.writeTxtReportToFile(report, convReadinessCheckReportName)) {
            // A return of -254 from the writer is treated as success; any other value adds this
            // aborted warning and leaves the issues tab and report list untouched.
            CapIssues.addIssue (capObj, new CapIssue(null,
                                                     27444,
                                                     "CAP_Warning",
                                                     _overallIssueName,
                                                     "Check aborted: cannot create a report.",
                                                     "Refer to the status window below for additional details."
                                                     + "\u00a0"
                                                     + "Submit SPCollect zip files for further analysis. " ));               
        } else {

            // Issues are updated before the file is attached as a CAP report.
            addIssuesToTab(checkResultList, capObj);
            CapObject.addReports(capObj, new File[]{new File(convReadinessCheckReportName)});
            
        }
    }
    
    /**
     * Replaces earlier check issues in the CAP with a fresh overall issue and one issue for each
     * critical finding. This means running it again does not pile up duplicates.
     */
    public static void addIssuesToTab(ArrayList checkResultList, CapObject capObj) {
        Vector currentIssues = capObj.getCap().getIssues();
        Vector oldCRCIssues = new Vector(); /* issues which will be deleted */
        int i = 0;
        for (i= 0; i<currentIssues.size(); i++) 
        {
            CapIssue issue = (CapIssue)currentIssues.get(i);
            int id = issue.getId();
            String category = issue.getCategory();
            // Only issues with id 27444 and an empty or null category count as earlier check
            // issues; issues with a category are kept.
            if (    (category == null || category.length() == 0)
                &&  (id       == 27444)
               )
            {
                oldCRCIssues.add(issue);
            }
        }
        // Removes from the CAP's own issue vector, so earlier entries are gone before the new ones
        // are added.
        currentIssues.removeAll(oldCRCIssues);
        
        // Starts at the bottom of the ladder. An empty result list therefore gives "Check passed".
        String overallIssueSeverity     = "CAP_Informational";
        String overallIssueName         = _overallIssueName;
        String overallIssue             = ""; 
        String overallAction            = "";
        
        ArrayList critIssueList = new ArrayList();

        for (i= 0; i<checkResultList.size(); i++) {
            ConversionReadinessCheckReport oneResult = (ConversionReadinessCheckReport)checkResultList.get(i);
            ArrayList issueList = oneResult.getAllCheckIssues();
            for (int j = 0; j < issueList.size(); j++)
            {
                ConversionReadinessCheckIssue issue = (ConversionReadinessCheckIssue)issueList.get(j);

                // Severity only moves up. Once it is critical, later warnings cannot lower it.
                // Each issue's severity must be non-null, because it is dereferenced here.
                if (    (issue.getIssueSeverity()).equalsIgnoreCase("CAP_Critical") 
                    && (  (overallIssueSeverity).equalsIgnoreCase("CAP_Warning")
                       ||
                          (overallIssueSeverity).equalsIgnoreCase("CAP_Informational")
                       )
                   )
                {
                    overallIssueSeverity = "CAP_Critical";
                }
                else if (    (issue.getIssueSeverity()).equalsIgnoreCase("CAP_Warning") 
                         && (overallIssueSeverity).equalsIgnoreCase("CAP_Informational")
                        )
                {
                    overallIssueSeverity = "CAP_Warning";
                }
                
                
                // Only critical issues are listed one by one; warnings appear only through the
                // overall severity. Each critical issue is stamped with its check's name before it
                // is kept.
                if ((issue.getIssueSeverity()).equalsIgnoreCase("CAP_Critical")) 
                {
                    issue.setNameOfCheck(oneResult.getNameOfCheck());
                    critIssueList.add(issue);
                }
            }
        }
        
        if ((overallIssueSeverity).equalsIgnoreCase("CAP_Critical")) 
        {
            overallIssue = "Check failed: one or more components got an error.";
            overallAction = "Refer to the Analysis report section 'Conversion Readiness Check Report' for further detail.";
        }
        else if ((overallIssueSeverity).equalsIgnoreCase("CAP_Warning")) 
        {
            overallIssue = "Check warning: one or more components got a warning.";
            overallAction = "Refer to the Analysis report section 'Conversion Readiness Check Report' for further detail.";
        }
        else
        {
            overallIssue = "Check passed";
            overallAction = "None required";
        }
            
        // The overall issue is added before the critical ones, so it comes first among the new
        // entries.
        CapIssues.addIssue (capObj, new CapIssue(null,
                                                 27444,
                                                 overallIssueSeverity,
                                                 overallIssueName,
                                                 overallIssue,
                                                 overallAction 
                                                 ));                
        
        
        for (i = 0; i < critIssueList.size(); i++)
        {
            ConversionReadinessCheckIssue issue = (ConversionReadinessCheckIssue)critIssueList.get(i);
            CapIssues.addIssue (capObj, new CapIssue(null,
                                                     27444,
                                                     issue.getIssueSeverity(),
                                                     issue.getNameOfCheck(),
                                                     issue.getIssue(),
                                                     issue.getIssueAction() 
                                                     ));                
                
        }
    }
    
    
    /**
     * Uses the same ladder as addIssuesToTab but returns at the first critical issue. An empty
     * list gives "CAP_Informational".
     */
    public static String getOverAllSeverity(ArrayList checkResultList) {
        String overallIssueSeverity     = "CAP_Informational";
        
        for (int i= 0; i<checkResultList.size(); i++) {
            ConversionReadinessCheckReport oneResult = (ConversionReadinessCheckReport)checkResultList.get(i);
            ArrayList issueList = oneResult.getAllCheckIssues();
            for (int j = 0; j < issueList.size(); j++) {
                ConversionReadinessCheckIssue issue = (ConversionReadinessCheckIssue)issueList.get(j);

                if ( (issue.getIssueSeverity()).equalsIgnoreCase("CAP_Critical") 
                   && ( (  overallIssueSeverity).equalsIgnoreCase("CAP_Warning")
                      || (overallIssueSeverity).equalsIgnoreCase("CAP_Informational")
                       )
                   ) {
                    return "CAP_Critical";
                }
                else if ((issue.getIssueSeverity()).equalsIgnoreCase("CAP_Warning") 
                         && (overallIssueSeverity).equalsIgnoreCase("CAP_Informational")
                        ) { 
                    overallIssueSeverity = "CAP_Warning";
                }
            }
        }
        return overallIssueSeverity;
    }

    /******************
     * generate a CRC report from a list of CRC report
     * 
     * @param sourceFilesVctr
     *            : list of source name
     * @param _checkResultList
     *            : a list of CRC report
     * @return a CRC report into a text string
     ******************/
    public static String generateCRCTxtReport(Vector<String> sourceFilesVctr, 
                                              ArrayList _checkResultList,
                                              ConversionPath convPath
                                              ) {
        
        String report = "";
        report = generateReportHeader();

        String report_summary = "Summary:";
        
        //
        //  Add header with platform and conversion information
        //
        report = report + generateReportHeader2();
        // The platform and revision block reads convPath's selected kit, so that kit must be
        // non-null.
        report += " Source Platform: " +  convPath.getStartPlatform();
        report +=  StringUtility.addnewline(1);
        report += " Target Platform: " + convPath.getTargetPlatform();
        report +=  StringUtility.addnewline(1);
        report += " Target Revision: Rel " + convPath.getSelectedConversionKit().getKitRev();
        report +=  StringUtility.addnewline(2);
       
        //
        //  Add the list of uploaded files
        //
        report += "Source Files: ";
        String srcPath;
        for (Iterator it = sourceFilesVctr.iterator(); it.hasNext(); ) {
            srcPath = it.next().toString();
            // Only sources recognized as zip files are listed; other source paths are left out.
            if(ZipProcess.isZipFile(srcPath)) {
                report += StringUtility.addnewline(1) + srcPath;
            }
        }
        report +=  StringUtility.addnewline(2);
        
        // Add version information
        report += "Version: " + CAP_AboutFrame.getCapVersion();
        report +=  StringUtility.addnewline(2);
        
        //
        //  Now generate the report detail
        //
        String report_main= "";

        Vector table = new Vector();
        // Width limit passed to the table formatter for the summary table.
        int maxWidth = 256;
        int rowIndex = 0;
        String[] rowContentTitle0 = {"Check", "Summary"};
        // Table rows are two-element arrays: the title row, a separator, one row per check, and a
        // closing separator.
        table.add(rowIndex++, rowContentTitle0);
        table.add(rowIndex++, StringUtility.generaterowseparator(rowContentTitle0.length, "-"));
        
        ConversionReadinessCheckReport oneResult;
        // generate summary section
        for (int i= 0; i<_checkResultList.size(); i++) {
            oneResult = (ConversionReadinessCheckReport)_checkResultList.get(i);
            
            // Row pairs the check name with a status such as "WARNING - " followed by that check's
            // summary text.
            String[] rowContent = {
                    oneResult.getNameOfCheck() + ":",
                    _getStatusStringBasedOnIssueSeverity(oneResult) + " - " + oneResult.getCheckSummary()
            };
            table.add(rowIndex++, rowContent);
            // generate each sub tools
            report_main += "=========================================================================" + StringUtility.addnewline(1);
            report_main += oneResult.getNameOfCheck() + " report: " + _getStatusStringBasedOnIssueSeverity(oneResult);
            report_main += StringUtility.addnewline(1) + "-------------------------------------------------------------------------";
            report_main += StringUtility.addnewline(1) + oneResult.getCheckReportDetails() + StringUtility.addnewline(1);
        }
        table.add(rowIndex++, StringUtility.generaterowseparator(rowContentTitle0.length, "-"));
        // The formatted table follows "Summary:" directly, and the detail sections are appended
        // after it.
        report_summary += CRCReportUtil.getTableString(table, maxWidth);
        report += report_summary;
        report += StringUtility.addnewline(1);
        report += report_main;
        report += StringUtility.addnewline(1);

        return report;
    }
    
    /**
     * Gives "FAIL" at the first critical issue, "WARNING" if any issue is a warning, and otherwise
     * "PASS". Severities other than critical or warning do not change the result.
     */
    private static String _getStatusStringBasedOnIssueSeverity(ConversionReadinessCheckReport checkResult) {
        ConversionReadinessCheckReport oneResult = checkResult;
        ArrayList issueList = oneResult.getAllCheckIssues();
        
        String overallIssueSeverity = "CAP_Informational";
        
        for (int j = 0; j < issueList.size(); j++)
        {
            ConversionReadinessCheckIssue issue = (ConversionReadinessCheckIssue)issueList.get(j);
            
            if (issue.getIssueSeverity().equalsIgnoreCase("CAP_Critical")) {
               return "FAIL";
            }
            else if (issue.getIssueSeverity().equalsIgnoreCase("CAP_Warning")) {
                overallIssueSeverity = "CAP_Warning";
            }
        }
        if (overallIssueSeverity.equalsIgnoreCase("CAP_Warning")) {
            return "WARNING";
        }
        if (overallIssueSeverity.equalsIgnoreCase("CAP_Informational")) {
            return "PASS";
        }
        
        return "UNKNOWN";
    }

    /******************
     * generate header section for a CRC report
     * 
     * @param none
     * @return CRC report header as a text string
     ******************/
    public static String generateReportHeader() {
        // Title block that opens every text report, framed by two rule lines.
        String reportHeader = "";
        reportHeader += "=========================================================================";
        reportHeader += StringUtility.addnewline(1);
        reportHeader += "Conversion Readiness Check Report";
        reportHeader += StringUtility.addnewline(1);
        reportHeader += "=========================================================================";
        reportHeader += StringUtility.addnewline(1);
        return reportHeader;
    }
    
    
    /******************
     * generate the platform and revision summary header for a CRC report
     * 
     * @return CRC report header as a text string
     ******************/
    public static String generateReportHeader2() {
        // Starts with a blank line to separate it from the title block. The platform lines are
        // appended by the caller.
        String reportHeader = "";
        reportHeader += StringUtility.addnewline(1);
        reportHeader += "Summary of Platform && Revision details";
        reportHeader += StringUtility.addnewline(1);
        reportHeader += "-------------------------------------------------------------------------";
        reportHeader += StringUtility.addnewline(1);
        return reportHeader;
    }

}
