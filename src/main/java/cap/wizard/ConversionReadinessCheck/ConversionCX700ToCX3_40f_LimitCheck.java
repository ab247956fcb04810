/*
 * Compares three counts on the current array with CX3-40f limits: storage groups (256), defined
 * initiator ports per SP (128 each) and components per metaLUN (8). doAnalysis calls _checkLimit,
 * which runs all three _is* checks first. Those checks store counts and over-limit metaLUNs in
 * fields. Then either a passing issue is recorded, or a table is appended for each failed check
 * and a critical issue is added. The table methods read those fields, so they depend on the checks
 * having run in the same pass.
 */
package cap.wizard.ConversionReadinessCheck;

import com.emc.clariion.capdata.Cap;
import com.emc.clariion.capdata.CapHba;
import com.emc.clariion.capdata.CapHbaPort;
import com.emc.clariion.capdata.CapHost;
import com.emc.clariion.capdata.CapMetaLun;
import com.emc.clariion.capdata.CapMetaLuns;
import com.emc.clariion.capdata.CapObject;
import com.emc.clariion.utility.StringUtility;

import java.util.Iterator;
import java.util.Vector;

public class ConversionCX700ToCX3_40f_LimitCheck extends ConversionReadinessCheckReport
                                                 implements IConversionReadinessCheck{

    private CapObject _capObj = null;
    private Cap _cap = null;
    /**
     * Counts of defined initiator ports logged to SP A and SP B. They are incremented by
     * _isInitiatorNumInLimit and shown by _generateTableForInitiator.
     */
    private int _countOfInitiatorsSPA = 0;
    private int _countOfInitiatorsSPB = 0; 
    /**
     * Set by _isSGNumInLimit from the storage group list size.
     */
    private int _countOfSG = 0;
    /**
     * Metaluns whose component count exceeds the limit, each held once.
     */
    private Vector _metalunList = new Vector();
 
    private static final int _MAX_STORAGE_GROUP_NUM_IN_CX3_40 = 256;
    /**
     * The array-wide limit is split evenly between the SPs, so each SP may have 256/2 = 128
     * initiators.
     */
    private static final int _MAX_INITIATOR_NUM_PER_ARRAY = 256;
    private static final int _MAX_COMPOENT_NUM_PER_METALUN_IN_CX3_40F = 8;
    
    public ConversionCX700ToCX3_40f_LimitCheck(CapObject capObj) {
        super("CX700 to CX3-40f conversion limit Check", capObj);
        // Takes the CapObject back from the base class rather than from the constructor argument.
        this._capObj = getCapObj();
        this._cap = _capObj.getCap();
    }
  
    /**
     * _checkLimit writes the pass or fail results itself and returns -254. The compose step acts
     * only on -255.
     */
    public void doAnalysis() {
        int rtn = _checkLimit();
        _composeLimitCheckResult(rtn);
    }
    
    /**
     * Only -255 adds an abort warning and a failed status. Other codes leave the results from
     * _checkLimit unchanged.
     */
    private void _composeLimitCheckResult(int type) {
        String checkName = getNameOfCheck();
        ConversionReadinessCheckIssue issue = new ConversionReadinessCheckIssue(checkName);
        switch (type) {
        case -255:
            issue.setIssue("Check aborted: CX700 to CX3-40f conversion limit check.");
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
    
    private int _checkLimit() {
        String report = "";
        String checkName = getNameOfCheck();       
        ConversionReadinessCheckIssue issue = new ConversionReadinessCheckIssue(checkName);
        // All three checks run before branching, because each fills the fields its table method
        // later reads.
        boolean sGInLimit = _isSGNumInLimit();
        boolean initiatorInLimit = _isInitiatorNumInLimit();
        boolean metaCompInLimit = _isComponentNumInLimit();
        
        if (sGInLimit && initiatorInLimit && metaCompInLimit) {
            report = "Check passed: CX700 to CX3-40f limit check passed";
            report += StringUtility.addnewline(1);
            
            issue.setIssue("Check passed: CX700 to CX3-40f limit check passed.");
            issue.setIssueSeverity("CAP_Informational");
            issue.setIssueAction("None required.");
            addCheckIssue(issue);
            
            setCheckSummary("Limit check passed.");
            setCheckReportDetails(report);
            setCheckPassStatus(true);
        }else {
            int countOfPara = 0;
            if(!sGInLimit) {
                report += _generateTableForSG();
                countOfPara ++;
            }
            if(!initiatorInLimit) {
                report += _generateTableForInitiator();
                countOfPara ++;
            }
            if(!metaCompInLimit) {
                report += _generateTableForMetalun();
                countOfPara ++;
            }
            // countOfPara holds the number of failed checks, and each comma test uses then
            // decrements it, so a comma goes only between failed items. For example, with storage
            // groups and initiators failing, 2 > 1 gives a comma after storage groups, and then 1
            // > 1 gives none after initiators.
            String summary = "Some parameters have the current values that are not supported on CX3-40f: " +
                               (sGInLimit ? "" : " Storage Groups#") +
                               (sGInLimit ? "" : ((countOfPara-- > 1) ? ",":"")) + 
                               (initiatorInLimit ? "" : " Initiators#") +
                               (initiatorInLimit ? "" : ((countOfPara-- > 1) ? ",":"")) +
                               (metaCompInLimit ? "" : " Metalun Components#") + "."; 
            
            issue.setIssue("Check failed: One or more parameters have current values that are not supported on the target.");
            issue.setIssueSeverity("CAP_Critical");
            issue.setIssueAction("Refer to the Analysis report section 'Conversion Readiness Check Report' for further detail.");
            addCheckIssue(issue);
            
            setCheckSummary(summary);
            setCheckReportDetails(report);
            setCheckPassStatus(false); 
        }            
  
        return -254;
    }

    private boolean _isSGNumInLimit() {
        Vector sgList = _cap.getStorageGroups();
        this._countOfSG = sgList.size();
        // For example, 256 groups pass and 257 fail.
        return (this._countOfSG <= _MAX_STORAGE_GROUP_NUM_IN_CX3_40) ? true : false;
    }
    
    private boolean _isInitiatorNumInLimit() {
        
        Iterator hosts = _cap.getHosts().iterator();
        while(hosts.hasNext()) {
            CapHost host = (CapHost)hosts.next();
            Iterator hbas = host.getHbas().iterator();
            while (hbas.hasNext()){
                CapHba hba = (CapHba)hbas.next();
                Vector hbaPorts = hba.getPorts();
                if(hbaPorts != null) {
                    for(int i = 0; i < hbaPorts.size(); i++) {
                        CapHbaPort hbaPort = (CapHbaPort)hbaPorts.get(i);
                        // Only ports whose defined flag equals "YES" ignoring case are counted.
                        // Ports on an SP other than 'A' or 'B' are not counted.
                        if(hbaPort.getDefined().equalsIgnoreCase("YES")) {
                            if(hbaPort.getSP() == 'A') {
                                _countOfInitiatorsSPA ++;
                            }else if (hbaPort.getSP() == 'B') {
                                _countOfInitiatorsSPB ++;
                            }
                        }
                    }
                }
            }
        }
        // Both SPs must be within 128. For example, 129 on SP A and 10 on SP B fails.
        return ((this._countOfInitiatorsSPA <= _MAX_INITIATOR_NUM_PER_ARRAY/2) &&
                (this._countOfInitiatorsSPB <= _MAX_INITIATOR_NUM_PER_ARRAY/2)) ? true : false;
    }
    
    private boolean _isComponentNumInLimit() {
        CapMetaLuns metaLuns = _cap.getMetaLuns();
        // Flags metaLUNs with more than 8 components, so 9 is flagged and 8 is not. The contains
        // test keeps a repeated entry from being listed twice.
        for(int i = 0; i < metaLuns.getNumMetaLuns(); i++) {
            CapMetaLun metalun = metaLuns.getMetaLuns().get(i);
            if((metalun.getComponents().size() > _MAX_COMPOENT_NUM_PER_METALUN_IN_CX3_40F) &&
               (!_metalunList.contains(metalun))){
                _metalunList.add(metalun);
            }
        }
        
        if(0 == _metalunList.size()) {
            return true;
        }
        return false;
    }
    
    /**
     * Builds one row per SP with its count, the 128 limit and its own Pass or Fail, so one SP can
     * pass while the other fails.
     */
    private String _generateTableForInitiator() {
        String report = "Existing # of initiators is over the limit the target supports:";
        
        Vector table = new Vector();
        int rowIndex = 0;
        
        // The blank row has three cells to match the header and data rows, and its length sets the
        // separator width.
        String [] rowContentTitle0 = {" "," "," "};
        table.add(rowIndex++, rowContentTitle0);
        
        String [] rowContentTitle1 = {"Existing initiators #","Max # initiators allowed", "Check State"};
        table.add(rowIndex++, rowContentTitle1);
        
        table.add(rowIndex++, StringUtility.generaterowseparator(rowContentTitle0.length, "-"));
        
        String [] rowContentRow_1 = {"SPA:" + Integer.toString(this._countOfInitiatorsSPA),
                                    Integer.toString(_MAX_INITIATOR_NUM_PER_ARRAY/2),
                                    (this._countOfInitiatorsSPA <= _MAX_INITIATOR_NUM_PER_ARRAY/2)?"Pass":"Fail"};
        table.add(rowIndex++, rowContentRow_1);

        String [] rowContentRow_2 = {"SPB:" + Integer.toString(this._countOfInitiatorsSPB),
                                    Integer.toString(_MAX_INITIATOR_NUM_PER_ARRAY/2),
                                    (this._countOfInitiatorsSPB <= _MAX_INITIATOR_NUM_PER_ARRAY/2)?"Pass":"Fail"};
        table.add(rowIndex++, rowContentRow_2);
        
        table.add(rowIndex++, StringUtility.generaterowseparator(rowContentTitle0.length, "-"));

        report += CRCReportUtil.getTableString(table);
        report += StringUtility.addnewline(1);

        return report;
    }
    
    private String _generateTableForSG() {
        String report = "Existing # of storage groups(SG) is over the limit the target supports:";
        
        Vector table = new Vector();
        int rowIndex = 0;
        
        String [] rowContentTitle0 = {" "," "," "};
        table.add(rowIndex++, rowContentTitle0);
        
        String [] rowContentTitle1 = {"# of SGs ","Max SG # allowed", "Check State"};
        table.add(rowIndex++, rowContentTitle1);
        table.add(rowIndex++, StringUtility.generaterowseparator(rowContentTitle0.length, "-"));
        
        String [] rowContentRow_1 = {Integer.toString(this._countOfSG),
                                     Integer.toString(_MAX_STORAGE_GROUP_NUM_IN_CX3_40),
                                     (this._countOfSG == 0)?"Pass":"Fail"};
        table.add(rowIndex++, rowContentRow_1);
        table.add(rowIndex++, StringUtility.generaterowseparator(rowContentTitle0.length, "-"));

        report += CRCReportUtil.getTableString(table);
        report += StringUtility.addnewline(1);

        return report;
    }
    
    private String _generateTableForMetalun() {
        // Chooses singular or plural wording from the number of flagged metaLUNs.
        String report = "The following "+((_metalunList.size() == 1)?"Metalun has":"Metaluns have")+" more component# than are supported on the target:";
        
        Vector table = new Vector();
        int rowIndex = 0;
        
        String [] rowTitle0 = {" "," "," "," "," "};
        table.add(rowIndex++, rowTitle0);
        
        String [] rowTitle1 = {"Metalun #","Metalun Name","# of components", "Max components # allowed", "Check State"};
        table.add(rowIndex++, rowTitle1);
        table.add(rowIndex++, StringUtility.generaterowseparator(rowTitle1.length, "-"));

        String [] rowConent;
        // Each row shows the metaLUN number, name, component count and the limit of 8.
        for(int i = 0; i < this._metalunList.size(); i++) {
            CapMetaLun metalun = (CapMetaLun)_metalunList.get(i);
            rowConent = new String[5];
            rowConent[0] = Integer.toString(metalun.getNumber());
            rowConent[1] = metalun.getName();
            rowConent[2] = Integer.toString(metalun.getComponents().size());
            rowConent[3] = Integer.toString(_MAX_COMPOENT_NUM_PER_METALUN_IN_CX3_40F);
            rowConent[4] = (_metalunList.size() == 0) ? "Pass" : "Fail";
            table.add(rowIndex++, rowConent);
        }
        
        table.add(rowIndex++, StringUtility.generaterowseparator(rowTitle1.length, "-"));
   
        report += CRCReportUtil.getTableString(table);
        report += StringUtility.addnewline(1);

        return report;        
    }
}
