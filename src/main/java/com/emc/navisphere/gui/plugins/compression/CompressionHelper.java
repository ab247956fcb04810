package com.emc.navisphere.gui.plugins.compression;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.NaviRuleHelper;
import com.emc.navisphere.gui.plugins.utilities.RuleResultInfo;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.gui.wrappers.JNavi_LUNCompressionFeature;
import com.emc.navisphere.gui.wrappers.JNavi_LUNCompressionFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNavi_LUNCompressionSession;
import com.emc.navisphere.gui.wrappers.JNavi_Rule;
import com.emc.navisphere.gui.wrappers.JRule_Feature;
import com.emc.services.hourglassservice.FxHourGlassService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.text.MessageFormat;

import javax.swing.JComboBox;

public class CompressionHelper {
    
    private FxResourceBundle _rscMgr = FxResourceBundle.getBundle("com.emc.navisphere.gui.plugins.compression.resources.compression");
    
    private static IFxCoreLogger _logger = FxCoreLogManager
    .getCoreLogger("CompressionHelper");
    
    private Object _parent = null;
    
    private JNfxVersionManager _versionManager = JNfxVersionManager
    .getInstance();
    
    /**
     * Returned by OverrideThresholdWarningResults when the user declines the warning. Callers can
     * tell it apart from null, which means success, and from error texts.
     */
    public static String NO_THRESHOLD_OVERRIDE = "user declines override";
    
    /**
     * Default constructor.
     */
    public CompressionHelper() {
        
    }
    
    /**
     * Constructor
     * 
     * @param parent
     *            the owner that is refreshed after a pause/resume operation
     */
    public CompressionHelper(Object parent) {
        // After a pause or resume, only a CompressionSummaryPanel parent is refreshed.
        _parent = parent;
    }
    
    /**
     * Initial helper method to get a reference to a JEV_SPSubsystem class
     * 
     * @param lun
     *            LUN The ComponentWrapper wrapping the LUN used to get the parent subsystem
     * @throws Exception
     *             Any exception the caller would wish to catch
     * @return JEV_SPSubsystem The wrapper for the subsystem
     */
    public JEV_SPSubsystem GetSubsystem(JEV_LU lun) throws Exception {
        JEV_SPSubsystem ss = lun.GetParentSubsystem();
        return ss;
    }
    
    /**
     * Retrieves the Navi_LUNCompressionFeature object for the given subsystem
     * 
     * @param subsystem
     *            the subsystem that contains the Navi_LUNCompressionFeature you want to retrieve
     * @return ref to the Navi_LUNCompressionFeature wrapper for the given subsystem
     */
    public JNavi_LUNCompressionFeature GetLUNCompressionFeature(JEV_SPSubsystem subsystem)
    throws Exception {
        JNavi_LUNCompressionFeature feature = null;
        // get the compression feature from the cache
        INaviObject featureNaviObject = SubsystemFeatureCacheManager.getInstance()
        .getSubsystemFeatureByName(subsystem.getNaviObject(), "Navi_LUNCompressionFeature");
        // Returns null when the subsystem's feature cache has no Navi_LUNCompressionFeature, so
        // callers must check.
        if (featureNaviObject != null) {
            feature = JNavi_LUNCompressionFeatureFactory.Create(featureNaviObject);
        }
        return feature;
    }
    
    /**
     * This function returns an array of all pool object that are stored in subsystem
     * 
     * @param subsystem
     *            JEV_SPSubsystem subsystem that has the pools
     * @return JNaviProvision_ThinPool; Array of ThinPool objects that are in the subsystem
     * @throws Exception
     */
    public JNaviProvision_ThinPool[] GetPoolsInSubsystem(JEV_SPSubsystem subsystem)
    throws Exception {
        // Getting the Thin Feature to get a list of the pools in the given system
        String[] features = {"niceName", "ThinPoolID", "freeCapacity" };
        // Only the properties named in features are requested for each pool.
        JNaviProvision_ThinPool[] thinPools = subsystem.getThinFeature()
        .NaviProvision_ThinFeatureHasThinPools(features);
        
        return thinPools;
    }
    
    /** 
     * Populates the JComboBox that holds compression rates
     * @param defaultValue the rate to select, or null for the medium rate
     * @return JComboBox that contains the various compression rates
     */
    public JComboBox PopulateRateComboBox(String defaultValue) {
        // Items are added in the order high, medium, low. An unlisted defaultValue is ignored by a
        // non-editable JComboBox, which leaves the first item (high) selected.
        JComboBox temp = new JComboBox();
        
        temp.addItem(_rscMgr.getString("COMPRESSION_RATE_HIGH"));
        temp.addItem(_rscMgr.getString("COMPRESSION_RATE_MEDIUM"));
        temp.addItem(_rscMgr.getString("COMPRESSION_RATE_LOW"));
        
        if (defaultValue == null) {
            temp.setSelectedItem(_rscMgr.getString("COMPRESSION_RATE_MEDIUM"));
        } else {
            temp.setSelectedItem(defaultValue);
        }
        
        return temp;
    }
    
    /**
     * Grabs the number equivalent of the compression rate
     * @param rate the literal rate you want the number equivalent from
     */
    public long getRateAsNumber(String rate) {
        // An unrecognised rate maps to 0. LOW, MEDIUM and HIGH map to 1, 2 and 3.
        long temp = Long.parseLong(String.valueOf(0));
        
        // Matching is done against the localized display strings, so rate must be the exact combo
        // text. A null rate throws.
        if (rate.compareTo(_rscMgr.getString("COMPRESSION_RATE_LOW")) == 0) {
            temp = Long.parseLong(String.valueOf(1));
        } else if (rate.compareTo(_rscMgr.getString("COMPRESSION_RATE_MEDIUM")) == 0) {
            temp = Long.parseLong(String.valueOf(2));
        } else if (rate.compareTo(_rscMgr.getString("COMPRESSION_RATE_HIGH")) == 0) {
            temp = Long.parseLong(String.valueOf(3));
        }
        return temp;
    }
    
    /**
     * Pauses the compression or decompression for the specified LUN(s). Throws up confirmation dialog, error dialog, success dialog as necessary.
     * @param luns the LUN(s) to pause compression/decompression for
     * @param sessions the session(s) to pause
     * @param feature the LUN compression feature in the subsystem
     * @param subsystem the subsystem containing the LUN(s)
     */
    public void pauseCompression(JEV_LU[] luns,
            JNavi_LUNCompressionSession[] sessions,
            JNavi_LUNCompressionFeature feature, JEV_SPSubsystem subsystem) {
        
        // Only the first LUN is checked. The whole selection is treated as thin or not thin from
        // this one value.
        final boolean lunIsThin = luns[0].getNaviObject().classIsA("EV_ThinLU");
        
        // LUNs and sessions are paired by index in the worker, so the two arrays must have the
        // same length.
        if (luns.length != sessions.length) {
            _logger.error("Invalid number of LUNs and Sessions");
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("COMPRESSION_HELPER_ERROR_INTERNAL"),
                    _rscMgr.getString("COMPRESSION_HELPER_TITLE_COMPRESSION_PAUSE"));
            return;
        }
        
        // Pausing is offered only for thin LUNs or when the CIMOM is at least the Dorado version.
        // Otherwise the error text depends on whether the first LUN is an EV_DLU.
        if ((lunIsThin) || (_versionManager.IsCimomAtLeastDoradoVersion(subsystem.getNaviObject()))) {
            String confirmStr = null;
            String titleStr = null;
            String lunNameStr = null;
            int operation = 0;
            
            try {
                // The first session's operation sets the prompt for the whole selection. The value
                // goes through its string form so it can be read as an int; a value outside int
                // range throws here and ends in the internal-error dialog.
                operation = Integer.parseInt(String.valueOf(sessions[0].Operation()));
                lunNameStr = _getSelectedLUNNames(luns);
            } catch (Exception e) {
                _logger.exception(e);
                JNfxMessageBox.showErrorMessage(_rscMgr.getString("COMPRESSION_HELPER_ERROR_INTERNAL"), 
                        _rscMgr.getString("COMPRESSION_HELPER_TITLE_COMPRESSION_PAUSE"));
                return;
            }
            
            if (operation == 1) { // pause compress
                titleStr = _rscMgr.getString("COMPRESSION_HELPER_TITLE_COMPRESSION_PAUSE");
                confirmStr = MessageFormat.format(_rscMgr.getString("COMPRESSION_HELPER_CONFIRM_COMPRESSION_PAUSE"), (Object[])new String[] {lunNameStr});
                
            } else if (operation == 2) { // pause decompress
                titleStr = _rscMgr.getString("COMPRESSION_HELPER_TITLE_DECOMPRESSION_PAUSE");
                confirmStr = MessageFormat.format(_rscMgr.getString("COMPRESSION_HELPER_CONFIRM_DECOMPRESSION_PAUSE"), (Object[])new String[] {lunNameStr});
            } else {
                _logger.error("invalid operation occurring, cannot initiate pause");
                JNfxMessageBox.showErrorMessage(_rscMgr.getString("COMPRESSION_HELPER_ERROR_INTERNAL"), 
                        _rscMgr.getString("COMPRESSION_HELPER_TITLE_COMPRESSION_PAUSE"));
                return;
            }
            
            // The custom-rule text is added after the prompt has been formatted, so only the LUN
            // names fill {0}.
            int userAnswer1 = JNfxMessageBox.showConfirmationMessage(confirmStr + "\n" + checkCustomRule(luns), titleStr);
            
            // 16 is the "yes" answer of the confirmation dialog
            if (userAnswer1 == 16) {
                FxHourGlassService.setWaitCursor(true);
                
                CompressionSwingWorker worker = new CompressionSwingWorker(luns, sessions, feature);
                worker.setPauseCompression(true);
                worker.execute();
            }
        } else {
            if (luns[0].getNaviObject().classIsA("EV_DLU")) {
                JNfxMessageBox.showErrorMessage(_rscMgr.getString("COMPRESSION_HELPER_ERROR_COMPRESSION_PAUSE_INITIAL_PASS_DLU"),
                        _rscMgr.getString("COMPRESSION_HELPER_TITLE_COMPRESSION_PAUSE"));
            } else {
                JNfxMessageBox.showErrorMessage(_rscMgr.getString("COMPRESSION_HELPER_ERROR_COMPRESSION_PAUSE_INITIAL_PASS_FLU"),
                        _rscMgr.getString("COMPRESSION_HELPER_TITLE_COMPRESSION_PAUSE"));
            }
        }
        
    }
    
    /**
     * Resumes the compression or decompression for the specified LUN. Throws up confirmation dialog, error dialog, success dialog as necessary
     * @param luns the LUN(s) to resume compression/decompression for
     * @param sessions the session(s) to resume
     * @param feature the LUN compression feature in the subsystem
     */
    public void resumeCompression(JEV_LU[] luns,
            JNavi_LUNCompressionSession[] sessions,
            JNavi_LUNCompressionFeature feature) {
        
        String confirmStr = null;
        String titleStr = null;
        String lunNameStr = null;
        int operation = 0;
        int compressionState = 0;
        boolean overriden = false;
        
        try {
            operation = Integer.parseInt(String.valueOf(sessions[0].Operation()));
            compressionState = Integer.parseInt(String.valueOf(sessions[0].CompressionState()));
            overriden = sessions[0].IsSystemPausedOverridden();
            lunNameStr = _getSelectedLUNNames(luns);
        } catch (Exception e) {
            _logger.exception(e);
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("COMPRESSION_HELPER_ERROR_INTERNAL"), 
                    _rscMgr.getString("COMPRESSION_HELPER_TITLE_COMPRESSION_RESUME"));
            return;
        }
        
        if (operation == 1) { // resume compress
            titleStr = _rscMgr.getString("COMPRESSION_HELPER_TITLE_COMPRESSION_RESUME");
            confirmStr = _rscMgr.getString("COMPRESSION_HELPER_CONFIRM_COMPRESSION_RESUME");
        } else if (operation == 2) { // resume decompress
            titleStr = _rscMgr.getString("COMPRESSION_HELPER_TITLE_DECOMPRESSION_RESUME");
            // A decompression in system pause (state 7) that has already been overridden is
            // refused. Otherwise the system-pause prompt is used, and the worker will force the
            // override rather than resume.
            if (compressionState == 7) {
                if (overriden) {
                    JNfxMessageBox.showErrorMessage(_rscMgr.getString("COMPRESSION_HELPER_ERROR_DECOMPRESSION_SYSTEMPAUSE_RESUME_NOOVERRIDE"),
                            _rscMgr.getString("COMPRESSION_HELPER_TITLE_COMPRESSION_RESUME"));
                    return;
                }
                confirmStr = _rscMgr.getString("COMPRESSION_HELPER_CONFIRM_DECOMPRESSION_SYSTEMPAUSE_RESUME");
            } else {
                confirmStr = _rscMgr.getString("COMPRESSION_HELPER_CONFIRM_DECOMPRESSION_RESUME");
            }
        } else {
            _logger.error("invalid operation occurring, cannot initiate resume");
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("COMPRESSION_HELPER_ERROR_INTERNAL"), 
                    _rscMgr.getString("COMPRESSION_HELPER_TITLE_COMPRESSION_RESUME"));
            return;
        }
        
        // The rule text is joined after formatting, so only the LUN names fill {0}.
        String totalPrompt = MessageFormat.format(confirmStr,
                (Object[])new String[] {lunNameStr}) + "\n" + checkCustomRule(luns);
        
        int userAnswer = JNfxMessageBox.showConfirmationMessage(totalPrompt, titleStr);
        
        // 16 is the "yes" answer of the confirmation dialog
        if (userAnswer == 16) {
            // The wait cursor is switched off again in the worker's done().
            FxHourGlassService.setWaitCursor(true);
            
            CompressionSwingWorker worker = new CompressionSwingWorker(luns, sessions, feature);
            worker.setPauseCompression(false);
            worker.execute();
        }
        
    }
    
    /**
     * Returns a list of all selected/highlighted LUNs
     * @param luns selected LUNs
     * @return a string containing all selected LUNs delimited by newline
     */
    private String _getSelectedLUNNames(JEV_LU[] luns) {
        StringBuilder selectedLUNNames = new StringBuilder();
        
        // Each name is followed by a newline. For example, LUNs A and B give "A\nB\n", and an
        // empty array gives "".
        if (luns.length > 0) {
            try {
                for (int i = 0; i < luns.length; i++) {
                    selectedLUNNames.append(luns[i].Name());
                    selectedLUNNames.append("\n");
                }
            } catch (Exception e) {
                _logger.exception(e);
                JNfxMessageBox.showErrorMessage(_rscMgr.getString("COMPRESSION_HELPER_ERROR_INTERNAL"),
                        _rscMgr.getString("COMPRESSION_HELPER_TITLE_COMPRESSION_RESUME"));
                // After an error, the names collected so far are returned.
                return selectedLUNNames.toString();
            }
        }
        
        return selectedLUNNames.toString();
    }
    
    /**
     * OverrideThresholdWarningResults method
     * 
     * Determines what threshold warning to display based on the navi error code
     * (free space, auto delete snap, or both above threshold) and, if the user
     * accepts, retries the compress/decompress operation with the override set.
     *       
     * @param error - error object of persistent compression session
     * @param isCompress - whether a compress or decompress call is happening 
     * @param lunName - name of lun in subsystem
     * 
     * @return String - null if lun starts compressing, nonnull if ok button is not pressed or an error was incurred
     */
    public String OverrideThresholdWarningResults(JNavi_Error error, String lunName, long lunUID, 
                                                  String percentString, String lunWWN, long auto_delete_threshold, JNavi_LUNCompressionFeature compression_feature, JNavi_LUNCompressionSession compression_session, boolean isCompress){
        String errormsg = null;
        String prefix;
        
        int boxResults;
        
        
        try {
            // The three error codes select the free-space, auto-delete-snap or combined threshold
            // warning; any other code returns the error's own text without prompting. In each
            // message {0} is percentString and {1} is lunName.
            if(error.errorCode() == 1902478097L){ // free space above threshold
                prefix = "COMPRESSION_HELPER";
                
                if(isCompress)
                    errormsg = MessageFormat.format(_rscMgr.getString(prefix+"_WARNING_FREESPACE_THRESHOLD_COMPRESS"),
                                                     (Object[]) new String[]{percentString,lunName});
                else
                    errormsg = MessageFormat.format(_rscMgr.getString(prefix+"_WARNING_FREESPACE_THRESHOLD_DECOMPRESS"),
                                                    (Object[]) new String[]{percentString,lunName});
            }
            else if (error.errorCode() == 1902478098L){ // auto delete snap above threshold
                prefix = "COMPRESSION_HELPER";
                
                if(isCompress)
                    errormsg = MessageFormat.format(_rscMgr.getString(prefix+"_WARNING_AUTODELETESNAP_THRESHOLD_COMPRESS"),
                                                     (Object[]) new String[]{percentString,lunName});
                else
                    errormsg = MessageFormat.format(_rscMgr.getString(prefix+"_WARNING_AUTODELETESNAP_THRESHOLD_DECOMPRESS"),
                                                    (Object[]) new String[]{percentString,lunName});
            }
            else if (error.errorCode() == 1902478099L){ // free space and auto delete snap above threshold
                prefix = "COMPRESSION_HELPER";
                
                if(isCompress)
                    errormsg = MessageFormat.format(_rscMgr.getString(prefix+"_WARNING_FREESPACE_AUTODELETESNAP_THRESHOLD_COMPRESS"),
                                                     (Object[]) new String[]{percentString,lunName});
                else
                    errormsg = MessageFormat.format(_rscMgr.getString(prefix+"_WARNING_FREESPACE_AUTODELETESNAP_THRESHOLD_DECOMPRESS"),
                                                    (Object[]) new String[]{percentString,lunName});
            }
            else
                return error.why();
        } catch (Exception e) {
            _logger.exception(e);       
        }
        
        if ((isCompress) && (errormsg != null) && (errormsg.length()>0) )
            boxResults=JNfxMessageBox.showWarningMessage(errormsg, _rscMgr.getString("COMPRESSION_HELPER_THRESHOLD_WARNING_TITLE_COMPRESS"));
        else
            boxResults=JNfxMessageBox.showWarningMessage(errormsg, _rscMgr.getString("COMPRESSION_HELPER_THRESHOLD_WARNING_TITLE_DECOMPRESS"));
        
        // 16 is the "yes" answer of the warning dialog
        if (boxResults==16){
            // Only a "yes" answer reaches this point. The operation is retried with the override
            // flag set to true, so the threshold check that raised the warning does not stop it
            // again.
            JNavi_Error newerror=null;
            if (isCompress ){
                // A value of -1 in lunUID or auto_delete_threshold means unknown. The compress
                // retry needs the feature, a WWN and both numbers at zero or above; otherwise the
                // feature-null message is returned.
                if (  (compression_feature!=null) && (lunWWN!=null) && (lunUID>-1) && (auto_delete_threshold>-1)  ){   
                    try {
                        newerror=compression_feature.StartCompressionInyo(lunWWN, lunUID, auto_delete_threshold,true);
                    } catch (Exception e) {
                        _logger.exception(e);   
                        return _rscMgr.getString("COMPRESSION_HELPER_ERROR_INTERNAL");
                    }
                }
                else
                    return _rscMgr.getString("COMPRESSION_HELPER_INTERNAL_ERROR_FEATURE_NULL");
            }   
            else{
                if (compression_session!=null){
                    try {
                        newerror=compression_session.StopCompressionSessionInyo(true);
                    } catch (Exception e) {
                        _logger.exception(e);
                        return _rscMgr.getString("COMPRESSION_HELPER_ERROR_INTERNAL");
                    }
                }   
                else
                    return _rscMgr.getString("COMPRESSION_HELPER_INTERNAL_ERROR_SESSION_NULL");
            }   
                
            // When the retry reports failure, its reason is returned; otherwise control falls
            // through to the null success result.
            try {
                if (!newerror.success())
                    return newerror.why();
            } catch (Exception e) {
                _logger.exception(e);
            }       
        }
        else //user declined whatever the operation was
            return NO_THRESHOLD_OVERRIDE;
        
        // A null return means the retry was accepted. NO_THRESHOLD_OVERRIDE means the user
        // declined, and any other string is an error text to show.
        return null;      
    }
    
    /**
     * This helper method is provided to customer to provide a custom rule.
     */
    public StringBuilder checkCustomRule(JEV_LU lun) {
        //may return null if exception thrown
        StringBuilder msg = null;
        
        try {
            JRule_Feature ruleFeature = null;
            ruleFeature = NaviRuleHelper.GetRuleFeature(lun.GetParentSubsystem());
            msg = _checkCustomRule(ruleFeature, lun);
            
        } catch (Exception e) {
            _logger.exception(e);
        }
        
        return msg;
    }
    
    /**
     * This helper method is provided to customer to provide a custom rule.
     */
    public StringBuilder checkCustomRule(JEV_LU[] luns) {
        //may return null if exception thrown
        StringBuilder msg = null;
        
        try {
            if (luns.length > 0) {
                JRule_Feature ruleFeature = null;
                // The rule feature comes from the first LUN's subsystem and is used for every LUN
                // in the array.
                ruleFeature = NaviRuleHelper.GetRuleFeature(luns[0].GetParentSubsystem());
                for (JEV_LU lun : luns) {
                    //exit on first failure
                    msg = _checkCustomRule(ruleFeature, lun);
                    // The message of the first LUN whose rule fails is returned. If none fail, the
                    // last LUN's empty builder is returned.
                    if (msg.length() > 0) {
                        break;
                    }
                }
                
            }
        } catch (Exception e) {
            _logger.exception(e);
        }
        
        return msg;
    }
    
    /**
     * This helper method is provided to customer to provide a custom rule.
     * 
     * @param ruleFeature The rule feature from featureCache
     * @param lun JEV_LU The lun which will be verified by the rule
     */
    private StringBuilder _checkCustomRule(JRule_Feature ruleFeature, JEV_LU lun) {
        
        // This never returns null. It is empty when there is no rule feature, when the rule does
        // not fail, or when an exception is logged.
        StringBuilder msg = new StringBuilder();
        
        try {
            if (ruleFeature != null) {
                RuleResultInfo ruleResult = new RuleResultInfo();
                JNavi_Rule rule = NaviRuleHelper.GetRuleByName(NaviRuleHelper.GetRulePackageByName(ruleFeature,
                "CustomerRule"), "Navi_LUCompressionRule");
                
                StringBuilder ruleParam = new StringBuilder("<" + "RuleParameter ");
                String lunWwn = lun.WWN();
                // An empty or null WWN leaves the parameter element with no LUWWN attribute,
                // giving "<RuleParameter > </RuleParameter>".
                if (lunWwn != null && lunWwn.length() > 0)
                    ruleParam.append(NaviRuleHelper._getAttrStr("LUWWN", lunWwn));
                ruleParam.append("> </" + "RuleParameter>");
                NaviRuleHelper.runRuleSync(rule, ruleParam.toString(), ruleResult);
                // result code 3 means the rule failed; collect its messages
                if (RuleResultInfo.resultCode == 3) {
                    for (Object element : RuleResultInfo.defaultMsg)
                        msg.append(element.toString());
                }
            }
        } catch (Exception e) {
            _logger.exception(e);
        }
        
        return msg;
    }
    
    /** 
     * An nested class that represents a worker thread to pause or resume compression/decompression
     */
    private class CompressionSwingWorker extends FxCoreSwingWorker {
        private final String[] _featureProps =
        { "IsFeaturePaused" };
        
        private JNavi_LUNCompressionFeature _wCompressionFeature = null;
        private JEV_LU[] _wCompressionLun = null;
        private JNavi_LUNCompressionSession[] _wCompressionSession = null;
        private boolean _pauseCompression = false;
        
        public CompressionSwingWorker(JEV_LU[] luns, JNavi_LUNCompressionSession[] sessions, JNavi_LUNCompressionFeature compFeature) {
            _wCompressionLun = luns;
            _wCompressionSession = sessions;
            _wCompressionFeature = compFeature;
        }
        
        @Override
        public Object doInBackground() {
            // The direction must be set with setPauseCompression before execute(). The default is
            // resume.
            if (_pauseCompression) {
                _pauseCompression();
            } else {
                _resumeCompression();
            }
            
            return null;
        }
        
        @Override
        public void done() {
            // Only a CompressionSummaryPanel parent is refreshed. Any other parent, or none, is
            // left as is.
            if ((_parent != null) && (_parent instanceof CompressionSummaryPanel)) {
                ((CompressionSummaryPanel) _parent).refresh();
            }
            
            // The references are released after the run and the wait cursor set by the caller is
            // cleared, so a worker is meant to run only once.
            _wCompressionFeature = null;
            _wCompressionLun = null;
            _wCompressionSession = null;
            
            FxHourGlassService.setWaitCursor(false);
        }
        
        public void setPauseCompression(boolean pause) {
            _pauseCompression = pause;
        }
        
        public boolean getPauseCompression() {
            return _pauseCompression;
        }
        
        /**
         * Actual function call that executes the pause compression session operation
         */
        private void _pauseCompression() {
            JNavi_Error lunCompressionPauseErrors = null;
            StringBuilder successList = null;
            StringBuilder failureList = null;
            String errorStr = null;
            String titleStr = null;
            String successStr = null;
            boolean compressing = false;
            
            try {
                // The feature is polled and IsFeaturePaused refreshed before it is read, so the
                // paused check uses current state and not a cached value.
                _wCompressionFeature.Poll(true, true);
                _wCompressionFeature.refreshProperties(_featureProps);
                
                if ((_wCompressionLun != null) && (_wCompressionLun.length > 0)) {
                    // The first LUN's compressed flag picks the compression or decompression title
                    // and success text for every LUN in the batch.
                    compressing = _wCompressionLun[0].IsCompressed();
                }
                
                // if the feature is not paused then we can pause the session
                if (!_wCompressionFeature.IsFeaturePaused()) {
                    for (int i = 0; i < _wCompressionSession.length; i++) {
                        lunCompressionPauseErrors = _wCompressionSession[i].PauseCompressionSession();
                        
                        // check for errors and append any
                        if (lunCompressionPauseErrors != null) {
                            // Failures are listed as a leading newline, then "name: reason\n" for
                            // each LUN. For example, one failed LUN C gives "\nC: reason\n".
                            if (!lunCompressionPauseErrors.success()) {
                                if (failureList == null) {
                                    failureList = new StringBuilder();
                                    failureList.append("\n");
                                }
                                failureList.append(_wCompressionLun[i].Name());
                                failureList.append(": ");
                                failureList.append(lunCompressionPauseErrors.why());
                                failureList.append("\n");
                            } else {
                                // Successes are joined by newlines with no trailing one. For
                                // example, A and B give "A\nB".
                                if (successList == null) {
                                    successList = new StringBuilder();
                                } else {
                                    successList.append("\n");
                                }
                                successList.append(_wCompressionLun[i].Name());
                            }
                        }
                    }
                } else {
                    _logger.error("Tried to pause compression session when feature is paused");
                    errorStr = _rscMgr.getString("COMPRESSION_HELPER_ERROR_PAUSE_FEATURE_PAUSED");
                }
                
            } catch (Exception e) {
                _logger.exception(e);
                errorStr = _rscMgr.getString("COMPRESSION_HELPER_ERROR_INTERNAL");
            }
            
            if (compressing) {
                titleStr = _rscMgr.getString("COMPRESSION_HELPER_TITLE_COMPRESSION_PAUSE");
                successStr = _rscMgr.getString("COMPRESSION_HELPER_SUCCESS_COMPRESSION_PAUSE");
            } else {
                titleStr = _rscMgr.getString("COMPRESSION_HELPER_TITLE_DECOMPRESSION_PAUSE");
                successStr = _rscMgr.getString("COMPRESSION_HELPER_SUCCESS_DECOMPRESSION_PAUSE");
            }
            
            // Once errorStr is set, only that error is shown, and any per-LUN lists are dropped.
            // Otherwise both the success and the failure dialogs can appear.
            if (errorStr != null) {
                JNfxMessageBox.showErrorMessage(errorStr, titleStr);
            } else {
                if (successList != null) {
                    JNfxMessageBox.showMessage(MessageFormat.format(successStr, (Object[])new String[] {successList.toString()}),
                            titleStr);
                }
                
                if (failureList != null) {
                    JNfxMessageBox
                    .showErrorMessage(
                            MessageFormat
                            .format(
                                    _rscMgr.getString("COMPRESSION_HELPER_ERROR_FAILED_TO_PAUSE_COMPRESSION"),
                                    (Object[])new String[] {failureList.toString()}),
                                    titleStr);
                }
            }
        }
        
        /**
         * Actual function call that executes the resume compression session operation
         */
        private void _resumeCompression() {
            JNavi_Error lunCompressionResumeErrors = null;
            StringBuilder successList = null;
            StringBuilder failureList = null;
            String errorStr = null;
            String titleStr = null;
            String successStr = null;
            boolean compressing = false;
            
            try {
                _wCompressionFeature.Poll(true, true);
                _wCompressionFeature.refreshProperties(_featureProps);
                
                if ((_wCompressionLun != null) && (_wCompressionLun.length > 0)) {
                    compressing = _wCompressionLun[0].IsCompressed();
                }
                
                // if the feature is not paused then we can resume the session
                if (!_wCompressionFeature.IsFeaturePaused()) {
                    for (int i = 0; i < _wCompressionSession.length; i++) {
                        // This is reset on every pass so a previous session's result is never
                        // reported for this LUN.
                        lunCompressionResumeErrors = null;
                        
                        // state 7 is a system pause, which has to be overridden instead of resumed
                        if (_wCompressionSession[i].CompressionState() == 7L) {
                            lunCompressionResumeErrors = _wCompressionSession[i].ForceOverrideSystemPause();
                        } else {
                            lunCompressionResumeErrors = _wCompressionSession[i].ResumeCompressionSession();
                        }
                        
                        // check for errors and append any
                        if (lunCompressionResumeErrors != null) {
                            if (!lunCompressionResumeErrors.success()) {
                                if (failureList == null) {
                                    failureList = new StringBuilder();
                                    failureList.append("\n");
                                }
                                failureList.append(_wCompressionLun[i].Name());
                                failureList.append(": ");
                                failureList.append(lunCompressionResumeErrors.why());
                                failureList.append("\n");
                            } else {
                                if (successList == null) {
                                    successList = new StringBuilder();
                                } else {
                                    successList.append("\n");
                                }
                                successList.append(_wCompressionLun[i].Name());
                            }
                        }
                    }
                } else {
                    _logger.error("Tried to resume compression session when feature is paused");
                    errorStr = _rscMgr.getString("COMPRESSION_HELPER_ERROR_RESUME_FEATURE_PAUSED");
                }
                
            } catch (Exception e) {
                _logger.exception(e);
                errorStr = _rscMgr.getString("COMPRESSION_HELPER_ERROR_INTERNAL");
            }
            
            if (compressing) {
                titleStr = _rscMgr.getString("COMPRESSION_HELPER_TITLE_COMPRESSION_RESUME");
                successStr = _rscMgr.getString("COMPRESSION_HELPER_SUCCESS_COMPRESSION_RESUME");
            } else {
                titleStr = _rscMgr.getString("COMPRESSION_HELPER_TITLE_DECOMPRESSION_RESUME");
                successStr = _rscMgr.getString("COMPRESSION_HELPER_SUCCESS_DECOMPRESSION_RESUME");
            }
            
            if (errorStr != null) {
                JNfxMessageBox.showErrorMessage(errorStr, titleStr);
            } else {
                if (successList != null) {
                    JNfxMessageBox.showMessage(MessageFormat.format(successStr, (Object[])new String[] {successList.toString()}),
                            titleStr);
                }
                
                if (failureList != null) {
                    JNfxMessageBox
                    .showErrorMessage(
                            MessageFormat
                            .format(
                                    _rscMgr.getString("COMPRESSION_HELPER_ERROR_FAILED_TO_RESUME_COMPRESSION"),
                                    (Object[])new String[] {failureList.toString()}),
                                    titleStr);
                }
            }
        }
        
    }
    
}
