/*
 * Holds the deduplication state of one LUN for a properties page and compares the user's checkbox
 * choice with the LUN's live enabled flag. refresh polls the thin feature, re-reads the LUN,
 * resets the checkbox to the LUN's current value, rebuilds the state text and fires a REFRESH
 * event to listeners. setDedupOptionChecked picks one of two confirm commands built in the
 * constructor, and applyChanges runs that command only when the choice differs from the LUN.
 * setThinFeature must be called before refresh or getFeatureStateText. Most methods catch any
 * exception, log it and return a fallback value.
 */
package com.emc.navisphere.gui.plugins.manager.lun;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.command.CommandResultSet;
import com.emc.navisphere.gui.common.command.CommandResultType;
import com.emc.navisphere.gui.common.command.IConfirmCommand;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.manager.deduplication.command.DeduplicationCommandFactory;
import com.emc.navisphere.gui.plugins.manager.provisioning.DeduplicationHelper;
import com.emc.navisphere.gui.wrappers.JEV_MLU;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeature;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class LunPropertiesDedupPageModel {
    private JEV_MLU _lun;
    private JNaviProvision_ThinFeature _thinFeature;
    /**
     * User intent, compared with _lun.IsDedupEnabled() by isModelDirty, getWarningString and
     * applyChanges to decide whether a change is pending.
     */
    private boolean _isDedupOptionChecked;
    /**
     * Command matching the current checkbox value; it stays null until setDedupOptionChecked first
     * runs, directly or through refresh.
     */
    private IConfirmCommand _cmd;
    private JNfxResourceManager _rscMgr;
    private List<LunPropertiesDedupPageModelListener> _listeners = new ArrayList<LunPropertiesDedupPageModelListener>();
    /**
     * Names passed to _lun.refreshProperties in refresh; they are the properties whose getters
     * refresh reads right after.
     */
    private final static String[] _properties = {
        "IsDedupEnabled", 
        "CurrentDedupState",
        "DedupPercentComplete"
    };
    private IFxCoreLogger _logger;
    /**
     * Starts empty, so getStateText returns "" before the first successful refresh.
     */
    private String _dedupStateText = "";
    private IConfirmCommand _turnOnCmd;
    private IConfirmCommand _turnOffCmd;
    
    /**
     * Both commands are created once for this LUN; the thin feature is not set here and must come
     * from setThinFeature.
     */
    public LunPropertiesDedupPageModel(JEV_MLU lun,
                                       JNfxResourceManager rscMgr,
                                       IFxCoreLogger logger){
        _lun = lun;
        _rscMgr = rscMgr;
        _logger = logger;
        _turnOnCmd = DeduplicationCommandFactory.getInstance().getTurnOnDedupOnLunCmd(_lun);
        _turnOffCmd = DeduplicationCommandFactory.getInstance().getTurnOffDedupOnLunCmd(_lun);
    }

    public void addListener(LunPropertiesDedupPageModelListener l){
        _listeners.add(l);
    }
    
    public void setThinFeature(JNaviProvision_ThinFeature thinFeature){
        _thinFeature = thinFeature;
    }

    public void setLogger(IFxCoreLogger logger){
        _logger = logger;
    }
    
    public boolean isDedupOptionChecked(){
        return _isDedupOptionChecked;
    }
    
    /**
     * Every call swaps _cmd and fires TURN_ON or TURN_OFF, even when the value is unchanged.
     */
    public void setDedupOptionChecked(boolean checked){
        _isDedupOptionChecked=checked;
        if (_isDedupOptionChecked){
            _cmd = _turnOnCmd;
            notifyListeners(new LunPropertiesDedupPageEvent(LunPropertiesDedupPageEvent.LunPropertyDedupPageEventType.TURN_ON));
        } else {
            _cmd = _turnOffCmd;
            notifyListeners(new LunPropertiesDedupPageEvent(LunPropertiesDedupPageEvent.LunPropertyDedupPageEventType.TURN_OFF));
        }
    }
        
    public String getStateText() {
        return _dedupStateText;    
    }
    
    /**
     * Polling and refreshing properties first makes the getters below return current values. The
     * checkbox is then reset from the LUN, which discards any unapplied user choice and fires
     * TURN_ON or TURN_OFF before the final REFRESH.
     */
    public void refresh() {
        try {
            _thinFeature.Poll(true, true);
            _lun.refreshProperties(_properties);
            _thinFeature.refreshProperties(DeduplicationHelper.THIN_FEATURE_PROPERTIES_TO_REFRESH);
            
            setDedupOptionChecked(_lun.IsDedupEnabled());
            int state = (int)_lun.CurrentDedupState();
            long percentComplete = _lun.DedupPercentComplete();
            _dedupStateText = _lun.getDedupStateAsString();
            // For states 1 and 4 the resource pattern gets the percentage as its argument and the
            // result is appended after a space. For example, state 4 with 37 percent becomes the
            // state string, a space, then the pattern formatted with "37".
            switch(state){
                // states that also report a completion percentage
                case 1:
                case 4:
                    _dedupStateText += (" " + 
                        MessageFormat.format(
                          _rscMgr.getString("DEDUP_TAB_STATE_PROGRESS_TEXT"), 
                          String.valueOf(percentComplete)));
                    break;
                default: //don't need to do anything here
            }

            notifyListeners(new LunPropertiesDedupPageEvent(LunPropertiesDedupPageEvent.LunPropertyDedupPageEventType.REFRESH));
        } catch (Exception e) {
            _logger.log(FxCoreLevel.ERROR,
                            getClass().getName() + "."+ "refresh()",
                            e);
        }
        
    }
    /**
     * Listeners are called synchronously in registration order; a listener added twice is called
     * twice.
     */
    private void notifyListeners(LunPropertiesDedupPageEvent e){
        for (LunPropertiesDedupPageModelListener l : _listeners){
            l.stateChanged(e);
        }
    }
    
    /**
     * Returns the chosen command's confirm text only when a command exists and the checkbox
     * differs from the LUN; otherwise, or on error, it returns "".
     */
    public String getWarningString() {
        try {
            if (_cmd == null || _lun.IsDedupEnabled() == _isDedupOptionChecked){
                return "";
            }
            return _cmd.getConfirmString();
        } catch (Exception e) {
            _logger.log(FxCoreLevel.ERROR,
                            getClass().getName()+"."+ "getWarningString()",
                            e);
        }
        return "";
    }
    
    /**
     * True only for an off-to-on change; it is false when the LUN is already enabled, when the box
     * is unchecked, or on error.
     */
    public boolean isDedupOptionChangedToTurnOn() {
        try {
            return !_lun.IsDedupEnabled() && _isDedupOptionChecked;
        } catch (Exception e) {
            _logger.log(FxCoreLevel.ERROR,
                            getClass().getName() + "."+ "isDedupOptionChangedToTurnOn()",
                            e);
        }
        return false;
    }
  
    public boolean getIsDedupOptionChecked() {
        return _isDedupOptionChecked;
    }

    
    /**
     * Unlike setDedupOptionChecked, this neither changes _cmd nor notifies listeners, so
     * applyChanges runs whichever command was chosen last.
     */
    public void setIsDedupOptionChecked(boolean isDedupOptionChecked) {
        _isDedupOptionChecked = isDedupOptionChecked;
    }

    /**
     * The resource key depends only on the checkbox, not on whether a change is pending.
     */
    public String buildConfirmationString() {
        String confirmationString;
        if (_isDedupOptionChecked) {
            confirmationString = _rscMgr.getString("DEDUP_TAB_CHANGE_CONFIRM_TURN_ON_DEDUP");
        } else {
            confirmationString = _rscMgr.getString("DEDUP_TAB_CHANGE_CONFIRM_TURN_OFF_DEDUP");
        }
        return confirmationString;
    }
    
    /**
     * The command runs only when the checkbox differs from the LUN, and a Success result triggers
     * refresh. An empty CommandResultSet is returned when nothing ran or execution threw.
     */
    public CommandResultSet applyChanges() {
        CommandResultSet res = null;
        try {            
            if (_lun.IsDedupEnabled() != _isDedupOptionChecked) {
                res = _cmd.execute();
                if (res.getResultType() == CommandResultType.Success) {
                    refresh();
                }                
            }
        } catch (Exception e) {
            _logger.log(FxCoreLevel.ERROR,
                            getClass().getName() + ".applyChanges()",
                            e);
        }
        return (res == null) ? new CommandResultSet() : res;
    }

    /**
     * Any state other than paused reports the "on" text.
     */
    public String getFeatureStateText() {
        try {
            if (_thinFeature.IsDeduplicationPaused()){
                //Deduplication is Paused
                return _rscMgr.getString("DEDUP_TAB_FEATURE_STATE_PAUSED_TEXT");
            }
        
            //Deduplication is On.
            //If it's not paused, then it's on.
            return _rscMgr.getString("DEDUP_TAB_FEATURE_STATE_ON_TEXT");
        } catch (Exception e) {
            _logger.log(FxCoreLevel.ERROR,
                            getClass().getName() + ".getFeatureStateText",
                            e);
            return "";
        }
    }

    /**
     * The button is disabled only while CurrentDedupState equals 3, and it is left enabled when
     * reading the state fails.
     */
    public boolean isRefreshButtonEnabled() {
        try {
            return _lun.CurrentDedupState() != 3L;            
        } catch (Exception e){
            _logger.log(FxCoreLevel.ERROR,
                            getClass().getName() + ".isRefreshButtonEnabled",
                            e);
            return true;
        }
    }

    public String geFaultedtReasonMessage() {
        try {
            return _lun.getDedupStatusAsString();
        } catch (Exception e){
            _logger.log(FxCoreLevel.ERROR,
                            getClass().getName() + ".getFaultedReasonMessage()",
                            e);
            return ""; //default to an empty string            
        }
    }
    
    /**
     * Dirty means the checkbox differs from the LUN flag; errors report not dirty.
     */
    public boolean isModelDirty(){
        boolean result = false;
        try{
            if (_lun.IsDedupEnabled() == _isDedupOptionChecked){
                result = false;
            } else {
                //The dedup "enabled" flag doesn't match the user intent
                result = true;
            }
        } catch (Exception e){
            _logger.log(FxCoreLevel.ERROR,
                        getClass().getName() + ".isModelDirty()",
                        e);
        }
        return result;
    }
    
    public JEV_MLU getLunObject(){
        return _lun;
    }
}
