/*
 * Checks the system drives returned by getDisk(0, 0, i) for i from 0 to 4 against a 63 GB minimum.
 * doAnalysis runs the size check, which builds a table with a title row, a separator and one row
 * per present disk, and tracks whether any drive is too small. It then passes that flag and the
 * rendered table to _displayResult. That method records exactly one issue, a summary, the report
 * details and the pass status on the inherited report.
 */
package cap.wizard.ConversionReadinessCheck;

import com.emc.clariion.capdata.Cap;
import com.emc.clariion.capdata.CapDisk;
import com.emc.clariion.capdata.CapObject;
import com.emc.clariion.utility.StringUtility;

/**
 * This class is responsible for checking if the system drives are large enough. 
 */
public class ConversionSystemDrivesCheck extends ConversionReadinessCheckReport
							implements IConversionReadinessCheck
{
	//global cap resource.
	private Cap _cap = null;
	// minimum system drive capacity, in GB.
	private static final int MINI_SYSTEM_DRIVE_CAPACITY_IN_GB = 63;

	
	/**
	 * Constructor ConversionSystemDrivesCheck
	 * 
	 *
	 * @param capObj CapObject.
	 */
	public ConversionSystemDrivesCheck(CapObject capObj)
	{
		// The name passed here is what getNameOfCheck returns later. _cap is read through the base
		// class after super has received capObj.
		super("CX4 System Drive Size Check", capObj);
		_cap = getCap();
	}
	
	@Override
	public void doAnalysis()
	{
		_checkSystemDriveSizeCheck();
	}
	
	/**
	 * This function is to check system drive capacity.
	 */
	private void _checkSystemDriveSizeCheck()
	{
	    //set up check report
	    int rowCount = 7;
	    
	    String[] rowContentTitle = {"Disk Index",
	            "Capacity (GB)",
	            "Replace with larger disk?"};
	    int columnCount = rowContentTitle.length;
	    // Seven rows: the title, the separator and up to five disk rows, one per slot scanned
	    // below.
	    String[][] systemDriveTable = new String[rowCount][columnCount];
	    
	    // Set the titles together first.
	    int rowIndex = 0;
	    systemDriveTable[rowIndex++] = rowContentTitle;
	    systemDriveTable[rowIndex++] = StringUtility.generaterowseparator(columnCount, "-");
	      
	    // Check the system disks one by one
	    boolean isCheckFailed = false;
	    // The bound of 5 must stay equal to rowCount minus the two header rows. Otherwise rowIndex
	    // runs past the table and throws ArrayIndexOutOfBoundsException.
	    for(int i=0; i<5; i++)
	    {
	        CapDisk disk = _cap.getDisk(0, 0, i);         
            String strCurrDriveNeedReplaced = "No";
           
            // An absent disk adds no row and cannot fail the check, so its table row stays null.
            if(disk != null)
            {
                // Check the current disk is at least the minimum capacity.
                int sizeinGB = disk.getSize()/1024;
                // The integer division truncates. For example, 64511 / 1024 gives 62, which is
                // below 63, so the drive is marked "Yes".
                if(sizeinGB < MINI_SYSTEM_DRIVE_CAPACITY_IN_GB )
                {
                    strCurrDriveNeedReplaced = "Yes";
                    // One short drive fails the whole check, but the loop goes on so every present
                    // drive still gets a row.
                    isCheckFailed = true; 
                }
                
                String[] rowContent = new String[]{Integer.toString(i), Integer.toString(sizeinGB), strCurrDriveNeedReplaced};
                systemDriveTable[rowIndex++] = rowContent;
            }

	    }
	    
	    String zeroMarkCheckReport = "";
	    if(isCheckFailed)
	    {
	        // The table is rendered only on failure, so a passing report carries no table.
	        zeroMarkCheckReport = StringUtility.gettable(systemDriveTable, 2, 64, 2, "...", "-");
	    }
	    
	    _displayResult(isCheckFailed, zeroMarkCheckReport);
	}
	
	/*
	 * display result of system drive capacity check.
	 */
	private void _displayResult(boolean isCheckFailed, String zeroMarkCheckReport)
	{
	    String checkName = getNameOfCheck();
        ConversionReadinessCheckIssue issue = new ConversionReadinessCheckIssue(checkName);
        String report = "";
        
        // Failure sets the severity to CAP_Critical and the pass status to false. Success sets
        // CAP_Informational and true.
        if(isCheckFailed)
        {
            report = "One (or more) system drive is smaller than 73GB.";
            report += StringUtility.addnewline(1);
            report += zeroMarkCheckReport;
            
            issue.setIssue("Check failed: One (or more) system drive is smaller than 73GB.");
            issue.setIssueSeverity("CAP_Critical");
            issue.setIssueAction("Refer to the Analysis report section 'Conversion Readiness Check Report' for further detail.");
            this.addCheckIssue(issue);
            this.setCheckSummary("One (or more) system drive is smaller than 73GB");
            this.setCheckReportDetails(report);
            this.setCheckPassStatus(false);
        }
        else
        {
            report = "All system drives are equal to or larger than 73GB.";
            report += StringUtility.addnewline(1);
            
            issue.setIssue("Check passed: All system drives are equal to or larger than 73GB.");
            issue.setIssueSeverity("CAP_Informational");
            issue.setIssueAction("None required.");
            this.addCheckIssue(issue);
            this.setCheckSummary("All system drives are equal to or larger than 73GB.");
            this.setCheckReportDetails(report);
            this.setCheckPassStatus(true);
        }
	}

}
