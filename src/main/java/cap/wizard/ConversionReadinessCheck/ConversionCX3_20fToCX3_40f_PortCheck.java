/*
 * Checks whether any host connection or array-initiated SAN Copy session could be using a port
 * above index 3 (ports #4 and #5), which must be free before a CX3-20f becomes a CX3-40f.
 * doAnalysis drives it: _runCheck walks every host, HBA and HBA port to fill _portDataList, then
 * gathers SAN Copy sessions from SP A and SP B into _scSessionList. _getPortCheckReport reads both
 * lists to set the issue, summary, report text and pass status. If either list is non-empty it
 * renders a table built by a row-builder method for each list.
 */
package cap.wizard.ConversionReadinessCheck;

import com.emc.clariion.capdata.Cap;
import com.emc.clariion.capdata.CapHba;
import com.emc.clariion.capdata.CapHbaPort;
import com.emc.clariion.capdata.CapHost;
import com.emc.clariion.capdata.CapObject;
import com.emc.clariion.capdata.CapSanCopy;
import com.emc.clariion.capdata.CapSanCopySession;
import com.emc.clariion.capdata.CapSp;
import com.emc.clariion.utility.StringUtility;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Vector;

public class ConversionCX3_20fToCX3_40f_PortCheck 
                                  extends ConversionReadinessCheckReport
                                  implements IConversionReadinessCheck {
    /**
     * Port IDs strictly above this value are treated as in use: with 3, port IDs 4 and 5 are
     * flagged while 0 to 3 are not.
     */
    private static final int   MAX_CX3_40F_PORT_INDEX = 3;
    /**
     * Compared case-insensitively with an HBA vendor description to label a connection as SAN Copy
     * rather than a host.
     */
    private static final String  EMC_SANCOPY_STRING = "EMC SAN Copy Initiator";

	/**
	 * Holds one portCheckData per distinct SP, port ID, HBA UID and server name. _checkPortUsage
	 * fills it, and _getTableForPorts replaces it with its sorted copy.
	 */
	private Vector _portDataList = new Vector();               // List of portCheckData
    /**
     * Sessions from both SPs, with duplicate names collapsed, so a session reported by both SPs
     * appears once.
     */
    private Vector _scSessionList = new Vector();             //  List of CapSanCopySession
    
	private CapObject _capObj = null;
	private Cap _cap = null;
    
    public ConversionCX3_20fToCX3_40f_PortCheck(CapObject capObj) {
		super("CX3-20f to CX3-40f conversion port Check",capObj);
			_capObj = capObj;
			_cap = _capObj.getCap();
	}
    
    /**
     * _runCheck returns -254 after filling both lists, which triggers the report. The compose step
     * afterwards only adds an abort issue when the code is -255.
     */
    public void doAnalysis() {
    	int rtn = _runCheck();
    	if (-254 == rtn) {
			_getPortCheckReport();
		}
    	this._composePortCheckResult(rtn);
    }
    
    /**
     * Only -255 produces an abort warning and a failed status. Any other code falls to default and
     * leaves whatever _getPortCheckReport already set.
     */
    private void _composePortCheckResult(int type) {
        String checkName = getNameOfCheck();
		ConversionReadinessCheckIssue issue = new ConversionReadinessCheckIssue(checkName);
		
		switch(type) {
		    case -255:
                issue.setIssue("Check aborted: CX3-20f to CX3-40f conversion port check.");
                issue.setIssueSeverity("CAP_Warning");
                issue.setIssueAction("Please refer to Logger window for details");
                addCheckIssue(issue);
                
                setCheckSummary("Check aborted: internal error was encountered, please refer to Logger window for details.");
                setCheckReportDetails(" ");
                setCheckPassStatus(false);
		    	break;
		    default:
		    	break;
		}
    }

    /**
     * Reads the lists filled by _runCheck, so it must run after it. Empty lists give a pass.
     * Otherwise it appends a table for each non-empty list and records a failing issue.
     */
    private void _getPortCheckReport() {

		String report = "";
        String checkName = getNameOfCheck();
        ConversionReadinessCheckIssue issue = new ConversionReadinessCheckIssue(checkName);
		if((0 == _portDataList.size()) &&
		   (0 == _scSessionList.size())) {
			// All port4 and port5 are free
			report = "Check passed: port#4 and #5 are not currently used.";
			report += StringUtility.addnewline(1);
			
			issue.setIssue("Check passed: CX3-20f to CX3-40f conversion port check.");
			issue.setIssueSeverity("CAP_Informational");
			issue.setIssueAction("None required.");
			addCheckIssue(issue);
			
			setCheckSummary("All port #4 and #5 are free.");
			setCheckReportDetails(report);
			setCheckPassStatus(true);
		}else {
		    String summaryStr = "";
		    String issueStr = "";
		    // Starts as critical and is lowered to a warning only when no port connections were
		    // found.
		    String severity = "CAP_Critical";
			if(_portDataList.size() > 0) {
				report += _getTableForPorts();
				summaryStr += "Connections using Port#4 or #5 must be removed before the conversion. ";
				issueStr += "Check failed: some connections are still using Port#4 or #5.";
			}
			if(_scSessionList.size() > 0) {
				report += _getTableForSANCopy();
				// An empty summary here means no port connection was found, so SAN Copy sessions
				// alone give a warning. For example, 0 connections and 2 sessions produce a
				// warning. With connections present, the SAN Copy note is appended to the critical
				// summary instead.
				if ("".equalsIgnoreCase(summaryStr)) {
                    summaryStr = "SANCopy sessions initiated from the array may use Port#4 or #5. ";
                    issueStr = "Check WARNING: SANCopy sessions initiated from the array may use Port#4 or #5.";
                    severity = "CAP_Warning";
				}else {
					summaryStr += "SANCopy sessions initiated from the array might also use Port#4 or #5.";
				}                
			}
			
			issue.setIssue(issueStr);
			issue.setIssueSeverity(severity);
			issue.setIssueAction("Refer to the Analysis report section 'Conversion Readiness Check Report' for further detail.");
			addCheckIssue(issue);
			
			setCheckSummary(summaryStr);
			setCheckReportDetails(report);
			setCheckPassStatus(false);		
		}		
    }
    
    /**
     * Builds a text table with a blank row, a header, a separator, one row per session (name,
     * status, type, source and destination WWN) and a closing separator.
     */
    private String _getTableForSANCopy() {
        
        String tableReport = "WARNING: Following SANCopy sessions initiated by this array might use Port#4 or #5. Ensure they are not using Port#4 or #5 before doing conversion.";
        
        Vector table = new Vector();
        int rowIndex = 0;
        // The blank row has the same five cells as the header and data rows so that CRCReportUtil
        // can lay the columns out evenly.
        String[] rowContentTitleNullLine = {"", "", "","",""};
        table.add(rowIndex++, rowContentTitleNullLine);
        
        String [] rowContentTitle0 = {"Name","Current Status","Type", "Source LUN WWN", "Destination LUN WWN"};
        table.add(rowIndex++, rowContentTitle0);
        table.add(rowIndex++, StringUtility.generaterowseparator(rowContentTitle0.length, "-"));

        String [] rowContentRow;
		for(int i = 0; i < _scSessionList.size(); i++ ) {
		    CapSanCopySession san = (CapSanCopySession)_scSessionList.elementAt(i);
		    rowContentRow = new String[5];
		    rowContentRow[0] = san.getName();
		    rowContentRow[1] = san.getCurrentStatus();
		    rowContentRow[2] = san.getType();
		    rowContentRow[3] = san.getSourceWWN();
		    rowContentRow[4] = san.getDestWWN();
		    table.add(rowIndex++, rowContentRow);
		}
        
        table.add(rowIndex++, StringUtility.generaterowseparator(rowContentTitle0.length, "-"));
              
        tableReport += CRCReportUtil.getTableString(table);
        tableReport += StringUtility.addnewline(1) ;
        return tableReport;
    }

    private String _getTableForPorts() {
        
        String tableReport = "Following connection(s) are using Port#4 or #5.";

        // The sorted result is stored back into the field, so the list order changes once the
        // report has been built.
        this._portDataList = _sortPortCheckData(this._portDataList);
        
        Vector table = new Vector();
        int rowIndex = 0;
        String[] rowContentTitleNullLine = {"", "", "","","","",""};
        table.add(rowIndex++, rowContentTitleNullLine);
        
        String [] rowContentTitle0 = {"SP","Port#","Usage", "Server Name", "Server IP","Storage Group Name","Initiator HBA WWN"};
        table.add(rowIndex++, rowContentTitle0);
        table.add(rowIndex++, StringUtility.generaterowseparator(rowContentTitle0.length, "-"));

        String [] rowContentRow;
		for(int i = 0; i < this._portDataList.size(); i++ ) {
			portCheckData portData = (portCheckData)this._portDataList.elementAt(i);
            rowContentRow = new String[7];
			// getSP yields a single character, so 'A' becomes "SPA".
			rowContentRow[0] = "SP" + Character.toString(portData._port.getSP());
			rowContentRow[1] = Integer.toString(portData._port.getPortID());
			// A null description also yields "Host Connection", since equalsIgnoreCase(null)
			// returns false.
			rowContentRow[2] = _getConnectionUsageByParsingHBAVendorDescription(portData._hba.getVendorDescription());
			rowContentRow[3] = portData._host.getServername();
			rowContentRow[4] = portData._host.getServerIpAddress();
			rowContentRow[5] = portData._port.getStorageGroup();
			rowContentRow[6] = portData._hba.getHbaUid();
			table.add(rowIndex++, rowContentRow);
		}
	    table.add(rowIndex++, StringUtility.generaterowseparator(rowContentTitle0.length, "-"));

		tableReport += CRCReportUtil.getTableString(table);
        tableReport += StringUtility.addnewline(1) ;
        return tableReport;
    }
    
    /**
     * An empty description maps to "UNKNOWN". A case-insensitive match with the SAN Copy constant
     * maps to "SAN Copy". Anything else maps to "Host Connection".
     */
    private String _getConnectionUsageByParsingHBAVendorDescription(String description) {
        if("".equalsIgnoreCase(description) ) {
            return "UNKNOWN";
        }else if(EMC_SANCOPY_STRING.equalsIgnoreCase(description)) {
            return "SAN Copy";
        }else {
            return "Host Connection";
        }
    }
    
    /**
     * Sorts in three passes: port ID, then server name, then storage group. The last pass sets the
     * main order. The earlier keys decide ties only if sortVectorByAttr keeps equal elements in
     * their prior order.
     */
    private static Vector _sortPortCheckData(Vector portDataList) {

        Vector sortedPathByPort = CRCGeneralUtil.sortVectorByAttr(portDataList, new Comparator() {
            public int compare(Object o1, Object o2) {
                Integer o1_int = new Integer(((portCheckData)o1)._port.getPortID());
                Integer o2_int = new Integer(((portCheckData)o2)._port.getPortID());
                return o1_int.compareTo(o2_int);
            }
        });
        Vector sortedPathBySN = CRCGeneralUtil.sortVectorByAttr(sortedPathByPort, new Comparator() {
            public int compare(Object o1, Object o2) {
                String o1_str = new String(((portCheckData)o1)._host.getServername());
                String o2_str = new String(((portCheckData)o2)._host.getServername());
                return o1_str.compareTo(o2_str);
            }
        });      
        Vector sortedPathBySG = CRCGeneralUtil.sortVectorByAttr(sortedPathBySN, new Comparator() {
            public int compare(Object o1, Object o2) {
                String o1_str = new String(((portCheckData)o1)._port.getStorageGroup());
                String o2_str = new String(((portCheckData)o2)._port.getStorageGroup());
                return o1_str.compareTo(o2_str);
            }
        });
        return sortedPathBySG;
    }
    
	/**
	 * Always returns -254 once the data has been gathered. SP A is read before SP B, so a session
	 * present on both keeps its SP A instance.
	 */
	private int _runCheck() {
	    // check port usage
	    _checkPortUsage();
	    
	    // get SAN Copy information
	    CapSp spa = _cap.getSpA();
	    _getSANCopySessionForSingleSP(spa);

        CapSp spb = _cap.getSpB();
        _getSANCopySessionForSingleSP(spb);
	    
	    return -254;
	}
    
    /**
     * Walks from hosts to HBAs to HBA ports and keeps ports above the index limit. A port reached
     * more than once is added only once.
     */
    private void _checkPortUsage() {
        // get port information through host
        Iterator hosts = _cap.getHosts().iterator();
        while(hosts.hasNext()) {
            CapHost host = (CapHost)hosts.next();
            Iterator hbas = host.getHbas().iterator();
            while (hbas.hasNext()){
                CapHba hba = (CapHba)hbas.next();
                Iterator ports = hba.getPorts().iterator();
                while (ports.hasNext()) {
                    CapHbaPort port = (CapHbaPort)ports.next();
                    if(port.getPortID() > MAX_CX3_40F_PORT_INDEX) {
                        portCheckData portData = new portCheckData(port, hba, host);
                        if(false == _isInPortDataList(portData)) {
                            _portDataList.add(portData);
                        }
                    }
                }
            }
        }
        return;
    }

    /**
     * Linear scan of the list. A match needs the same port ID and SP, plus HBA UID and server name
     * that are equal ignoring case.
     */
    private boolean _isInPortDataList(portCheckData portData) {
        Iterator portList = _portDataList.iterator();
        while(portList.hasNext()) {
            portCheckData pData = (portCheckData)portList.next();
            if( ((pData._port.getPortID() == portData._port.getPortID()) && 
                 (pData._port.getSP() == portData._port.getSP())) &&
                 (pData._hba.getHbaUid().equalsIgnoreCase(portData._hba.getHbaUid())) &&
                 (pData._host.getServername().equalsIgnoreCase(portData._host.getServername()))
               ) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Appends each session of the given SP whose name is not already in _scSessionList.
     */
    private void _getSANCopySessionForSingleSP(CapSp sp) {
        CapSanCopy san = sp.getSanCopy();
        Iterator  itSansession= san.getSessions().iterator();
        while(itSansession.hasNext()) {
            CapSanCopySession san_session = (CapSanCopySession)itSansession.next();
            if(false == _isSANCopySessionInList(san_session)) {
                _scSessionList.add(san_session);
            }
        }
        return;
    }
    
    private boolean _isSANCopySessionInList(CapSanCopySession scSession) {
        Iterator itList = _scSessionList.iterator();
        while(itList.hasNext()) {
            CapSanCopySession san_session = (CapSanCopySession)itList.next();
            // Names are compared ignoring case, so "Sess1" and "SESS1" count as the same session.
            if(scSession.getName().equalsIgnoreCase(san_session.getName())) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Bundles an HBA port with the HBA and host it was reached through, so that one table row can
     * show the SP, port, server and initiator WWN together.
     */
    private class portCheckData {
		private CapHbaPort _port = null;
		private CapHba _hba = null;
		private CapHost _host = null;
		
		public portCheckData(CapHbaPort port, CapHba hba, CapHost host) {
			this._port = port;
			this._hba = hba;
			this._host = host;	
		}
	}
}
