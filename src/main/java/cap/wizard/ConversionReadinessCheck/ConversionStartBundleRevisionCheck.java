package cap.wizard.ConversionReadinessCheck;

import com.emc.clariion.capdata.Cap;
import com.emc.clariion.capdata.CapObject;
import com.emc.clariion.capdata.CapSp;
import com.emc.clariion.utility.StringUtility;

/**
 * This class analyzes array start version (starting SP agent revision).
 * It focuses analysis on below scenarios:
 * 
 * Scenario 1:
 * 	Report: Conversion is not allowed, clearly display required revision.
 * 	System generate report when:
 * 		1. Array SP agent version < minimum acceptable version (for selected kit).
 * 
 * Scenario 2:
 * 	Report: Current revision is qualified, but needs a commit before the conversion.
 * 	System generate report when:
 * 		1. Current SP agent version is not committed.
 * 		2. Array SP agent version >= minimum acceptable version (for selected kit).
 *  
 *  Scenario 3:
 *  	Report: Check passed.
 *  	System generate report when:
 *  		1. Current SP agent version is committed.
 *      	2. Array SP agent version >= minimum acceptable version (for selected kit).
 */
public class ConversionStartBundleRevisionCheck
					extends ConversionReadinessCheckReport
					implements IConversionReadinessCheck
{

    private CapObject _capObj = null;

    private Cap _cap = null;

    private ConversionPath _convPath = null;
    
    private String _minRev = null;
    
    private String _spRev = null;
    
    public ConversionStartBundleRevisionCheck(CapObject capObj, ConversionPath convPath)
    {
        // capObj must be non-null, because its Cap is read right away; convPath is kept and only
        // read once the analysis runs.
        super("Start Bundle Revision Check", capObj);
        _capObj = capObj;
        _cap = _capObj.getCap();
        _convPath = convPath;
    }

    @Override
    public void doAnalysis()
    {
        // The result is -255 when the check aborted and -254 when a report was already written, so
        // only the abort case is left to compose.
        int rtn = _checkBundleRevision();
        _composeCheckResult(rtn);
    }
    
	/*
	 * Report an aborted check; -255 means the check was aborted.
	 */
    private void _composeCheckResult(int type)
    {
        String checkName = getNameOfCheck();
        ConversionReadinessCheckIssue issue = new ConversionReadinessCheckIssue(checkName);
        switch (type)
        {
            // Only -255 is handled here. For -254, _GenerateCheckReport has already set the issue,
            // summary, details and pass status, so the default branch adds nothing.
            case -255:
                issue.setIssue("Check aborted: conversion start bundle revision check.");
                issue.setIssueSeverity("CAP_Warning");
                issue.setIssueAction("Please refer to Logger window for details");
                this.addCheckIssue(issue);
                this.setCheckSummary("Check aborted: internal error was encountered, please refer to Logger window for details.");
                this.setCheckReportDetails(" ");
                this.setCheckPassStatus(false);
                break;
            default:
                break;
        }
    }
    
    /**
     * Method _checkBundleRevision
     *
     * @return -255 if the check was aborted, -254 if the report was generated.
     */
    private int _checkBundleRevision()
    {
    	 // get minimum acceptable version
    	_minRev =_convPath.getSelectedConversionKit().getMinRequiredRev();
    	
        // get array's current SP agent version, _spRev looks like 07.26.ioi.512.39.20
        CapSp spa = _cap.getSpA();
        // SP A's revision is preferred. SP B is read when SP A is absent, has no revision, or
        // reports "unknown" in any case.
        CapSp spb = _cap.getSpB();
        if(null != spa && null != spa.getRevision())
        {
        	_spRev = spa.getRevision();
        }
        if ((null == _spRev || _spRev.equalsIgnoreCase("unknown")) 
                && null != spb && null != spb.getRevision())
        	_spRev = spb.getRevision();
        
        // With no revision from either SP there is nothing to compare, so the check is aborted.
        if(null == _spRev)
        {
        	CRCLogUtil.CRCLog("Cannot get SP agent revision.");
        	return -255;
        }
        // minimum required version looks like 07.26.ioi.512.39.20
        //local version should at least equal to the required version
        String[] minRev = _minRev.split("\\.");
        String[] spRev = _spRev.split("\\.");
        // The fields are compared by position, so both revisions must have the same number of
        // fields.
        if (minRev.length != spRev.length)
        {
        	CRCLogUtil.CRCLog("Revision format error: minimun rev - " + _minRev
        			+ " SP agent rev - " + _spRev);
        	return -255;
        }
        else
        {
        _GenerateCheckReport(minRev, spRev);
        }
        // -254 tells _composeCheckResult that the report is already in place.
        return -254;
    }
    
	/*
	 * generate report type
	 */
	private void _GenerateCheckReport(String[] minRev, String[] spRev)
	{
		String report = "";
		String checkName = getNameOfCheck();
		ConversionReadinessCheckIssue issue = new ConversionReadinessCheckIssue(checkName);
		
		// The check passes only when the revision meets the minimum and the base is committed.
		// Both other outcomes are CAP_Critical and leave the pass status false.
		if (_isMinRevSatisfied(minRev, spRev))
		{
		    //if satisfied, the current bundle must also be committed.
		    if(_capObj.getCap().getBaseCommitted())
		    {
			report = "Check passed: the current bundle "
					+ _spRev + " is qualified for the selected conversion, and is committed.";
			report += StringUtility.addnewline(1);
			
			issue.setIssue("Check passed: start bundle revision check.");
			issue.setIssueSeverity("CAP_Informational");
			issue.setIssueAction("None required.");
            this.addCheckIssue(issue);
            this.setCheckSummary("Current bundle revision on array is qualified for the conversion.");
            this.setCheckReportDetails(report);
            this.setCheckPassStatus(true);
		    }
		    else
		    {
		        // A qualified but uncommitted bundle still fails the check.
		        report = "Check passed: the current bundle "
                + _spRev + " is qualified for the selected conversion, but needs a commit.";
		        report += StringUtility.addnewline(1);
            issue.setIssue("Check failed: start bundle revision is qualified for the conversion, but needs a commit.");
            issue.setIssueSeverity("CAP_Critical");
            issue.setIssueAction("Refer to the Analysis report section 'Conversion Readiness Check Report' for further detail.");
            this.addCheckIssue(issue);
            this.setCheckSummary("Current bundle revision on array is qualified for the conversion, but needs a commit.");
            this.setCheckReportDetails(report);
            this.setCheckPassStatus(false);
		    }
		    
		}
		else
		{
			report = "The current bundle " + _spRev
					+ " must be upgraded to at least " + _minRev
					+ " and committed before doing the conversion.";
			report += StringUtility.addnewline(1);
			
			issue.setIssue("Check failed: start bundle revision is not qualified for the conversion.");
			issue.setIssueSeverity("CAP_Critical");
			issue.setIssueAction("Refer to the Analysis report section 'Conversion Readiness Check Report' for further detail.");
	        this.addCheckIssue(issue);
	        this.setCheckSummary("The current bundle "
	        		+ _spRev + " must be upgraded to " + _minRev
	        		+ " and committed before doing conversion.");
	        this.setCheckReportDetails(report);
	        this.setCheckPassStatus(false);
			
		}
	}
	
	/*
	 * return true if local version is greater or equal to required version
	 */
	private boolean _isMinRevSatisfied(String[] minRev, String[] spRev)
	{
		// Only fields 1 and 4 are compared, and each must parse as a decimal integer once trimmed;
		// the other fields are ignored. With a minimum of 07.26.ioi.512.39.20 (rev 26, bundle 39),
		// 07.26.x.500.40.1 passes (26 == 26 and 40 >= 39), and 07.28.x.1.10.1 passes because 28 >
		// 26 whatever its bundle number.
		int minRevNo = Integer.parseInt(minRev[1].trim());
		int minBundleNo = Integer.parseInt(minRev[4].trim());
		
		int revNo = Integer.parseInt(spRev[1].trim());
		int bundleNo = Integer.parseInt(spRev[4].trim());
		
		return (revNo > minRevNo || (revNo == minRevNo && bundleNo >= minBundleNo));
	}
    

}
