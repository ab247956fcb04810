package com.emc.navisphere.gui.plugins.manager.provisioning;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxConversions;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.manager.provisioning.ThinPoolPropertyDedupPageEvent.ThinPoolPropertyDedupPageEventType;
import com.emc.navisphere.gui.wrappers.JEV_ThinPoolLeadingOwner;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeature;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.navisphere.gui.wrappers.JNavi_Error;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Holds edits to the dedup rate and tiering settings for one thin pool, and compares them with the
 * pool's current values. Listeners are notified after each setter call and after each refresh that
 * completes.
 */
public class ThinPoolPropertiesDeduplicationPageModel {

    private JNaviProvision_ThinPool _tPool;
    private JNaviProvision_ThinFeature _thinFeature;

    /**
     * The default 2 matches the "medium" confirmation text in getConfirmationString(). refresh()
     * replaces this value with the pool's throttle.
     */
    private int _dedupRate = 2;
    private int _autoTieringPolicy = 0;
    private int _dataPlacementPreference = 1;

    private String _dedupSate;
    private String _dedupFeatureState;
    private String _dedupSharedCapacity;
    private String _dedupSaving;
    private String _tieringPolicyOption;

    private IFxCoreLogger _logger;

    private JNfxResourceManager _rscMgr;
    private JNfxResourceManager _rscLunMgr;

    private List<ThinPoolPropertyDedupPageModelListener> _listeners = new ArrayList<ThinPoolPropertyDedupPageModelListener>();

    /**
     * Properties reread from the pool on each refresh(). Keep this list in step with the pool
     * getters that refresh() and updateDedupState() call.
     */
    private static final String[] _poolProps = new String[] {
        "isDedupPaused",
        "dedupThrottle",
        "dedupPercentComplete",
        "dedupOperationState",
        "dedupTieringPolicy",
        "dedupTierPreference",
        "dedupSharedCapacity",
        "dedupSavings",
        "dedupSizeRemaining",
        "dedupOperationStatus",
        "key",
        "numberOfDeduplicatedLUs"
            };

    /**
     * Constructor
     * 
     * @param logger
     * @param rscMgr
     * @param rscLunMgr
     */
    public ThinPoolPropertiesDeduplicationPageModel(IFxCoreLogger logger, JNfxResourceManager rscMgr, JNfxResourceManager rscLunMgr) {
        _logger = logger;
        _rscMgr = rscMgr;
        _rscLunMgr = rscLunMgr;
    }

    public void setTieringPolicyOption(String tieringPolicyOption) {
        _tieringPolicyOption = tieringPolicyOption;
    }

    /**
     * Sets thin feature to model.
     * 
     * @param thinFeature
     */
    public void setFeature(JNaviProvision_ThinFeature thinFeature) {
        _thinFeature = thinFeature;
    }

    /**
     * Gets thin feature.
     * 
     * @return Thin feature (JNaviProvision_ThinFeature)
     */
    public JNaviProvision_ThinFeature getFeature() {
        return _thinFeature;
    }

    /**
     * Sets thin pool to model.
     * 
     * @param tPool
     */
    public void setPool(JNaviProvision_ThinPool tPool) {
        _tPool = tPool;
    }

    /**
     * Gets pool faulted dialog message.
     * 
     * @return faulted dialog message in string format.
     */
    public String getFaultedReasonMessage() {
        // Returns an empty string if the pool cannot be read.
        String strMessage = "";

        try {
            strMessage = _tPool.geDedupStatusAsString();
        } catch (Exception e) {
            _logger.log(FxCoreLevel.ERROR, getClass().getName() + ".getFaultedReasonMessage()", e);

        }
        return strMessage;
    }

    /**
     * Adds a listener to model listener collection.
     * 
     * @param listener
     *            listener to be added
     */
    public void addListener(ThinPoolPropertyDedupPageModelListener listener) {
        _listeners.add(listener);
    }

    /**
     * Sets dedup rate and notifies listeners dedup rate has been changed.
     * 
     * @param dedupRate
     *            dedup rate.
     */
    public void setDedupRate(int dedupRate) {

        //cache new rate in local memory
        _dedupRate = dedupRate;

        // notify listeners
        notifyListener(new ThinPoolPropertyDedupPageEvent(ThinPoolPropertyDedupPageEventType.CHANGE_RATE));
    }

    /**
     * Gets dedup rate.
     * 
     * @return dedup rate.
     */
    public int getDedupRate() {
        return _dedupRate;
    }

    /**
     * Sets auto tiering policy and notifies listeners auto tiering policy has been changed.
     * 
     * @param autoTieringPolicy
     *            auto tiering policy.
     */
    public void setAutoTieringPolicy(int autoTieringPolicy) {

        // Cache new auto tiering policy in local memory
        _autoTieringPolicy = autoTieringPolicy;

         // notify listeners
        notifyListener(new ThinPoolPropertyDedupPageEvent(ThinPoolPropertyDedupPageEventType.CHANGE_TIER_OPTION));
    }

    /**
     * Gets auto tiering policy.
     * 
     * @return auto tiering policy.
     */
    public int getAutotieringPolicy() {
        return _autoTieringPolicy;
    }

    /**
     * Sets data placement preference and notifies listeners data placement preference has been changed.
     * 
     * @param preference
     *            data placement preference.
     */
    public void setDataPlacementPreference(int preference) {

        // Cache new data placement preference in local memory
        _dataPlacementPreference = preference;

        // notify listeners
        notifyListener(new ThinPoolPropertyDedupPageEvent(ThinPoolPropertyDedupPageEventType.CHANGE_TIER_OPTION));
    }

    /**
     * Gets data placement preference.
     * 
     * @return data placement preference.
     */
    public int getDataPlacementPreference() {
        return _dataPlacementPreference;
    }

    /**
     * Gets thin pool.
     * 
     * @return Thin pool (JNaviProvision_ThinPool).
     */
    public JNaviProvision_ThinPool getPool() {
        return _tPool;
    }

    /**
     * Gets deduplication state.
     * 
     * @return dedup state.
     */
    public String getDedupState() {
        return _dedupSate;
    }

    /**
     * Checks if pause button is enabled.
     * 
     * @return enable(true)/disable(false).
     */
    public boolean isPauseButtonEnable() {
        // If the pool cannot be read, this returns true, so pause and resume are both enabled.
        try {
            // If deduplication is currently paused, user should NOT be able to pause it again
            // If not, they should be able to pause it.
            return ( !_tPool.isDedupPaused());
        } catch (Exception e) {
            _logger.exception(e);
            return true;
        }
    }

    /**
     * Checks if resume button is enabled
     * 
     * @return enable(true)/disable(false).
     */
    public boolean isResumeButtonEnable() {
        try {
            // If deduplication is currently paused, user should be able to resume it.
            // If not, they should not be able to resume it 
            return _tPool.isDedupPaused();
        } catch (Exception e) {
            _logger.exception(e);
            return true;
        }
    }

    /**
     * Checks if dedup now button is enabled
     * 
     * @return enable(true)/disable(false).
     */
    public boolean isDedupNowButtonEnable() {
        try {
            // The "Dedup Now" button should always be enabled unless deduplication is occuring
            // or we are paused, or there are no LUNs that have dedup enabled in this pool
            return ( ( (_tPool.dedupOperationState() != 3) &&
                       _tPool.numberOfDeduplicatedLUs() != 0 &&
                       ! _tPool.isDedupPaused() ) );
        }
        catch (Exception e) {
            _logger.exception(e);
            return false;
        }
    }

    /**
     * Gets shared capacity.
     * 
     * @return shared capacity in string format.
     */
    public String getSharedCapacityValue() {
        
        return _dedupSharedCapacity;
    }

    /**
     * Gets saving value.
     * 
     * @return saving value in string format.
     */
    public String getSavingValue() {
        return _dedupSaving;
    }

    /**
     * Gets deduplication feature state.
     * 
     * @return deduplication feature state.
     */
    public String getDedupFeatureState() {
        return _dedupFeatureState;
    }

    /**
     * Refreshes data in dialog.
     * 
     * @param type
     *            event type
     */
    public void refresh(ThinPoolPropertyDedupPageEventType type) {

        // Without both objects this returns with no notification, and every cached value stays as
        // it was.
        if (_tPool == null || _thinFeature == null){
            return;
        }
        
        try {
        	
            // Refresh CLARiiON_ThinFeature and CLARiiON_ThinPool objects
            _thinFeature.Poll(true, true);
            // The feature poll and both property refreshes run before any value is read, so the
            // getters below return values from this poll.
            _tPool.refreshProperties(_poolProps);
            _thinFeature.refreshProperties(DeduplicationHelper.THIN_FEATURE_PROPERTIES_TO_REFRESH);
            
            // Update rate
            _dedupRate = (int) _tPool.dedupThrottle();
            
            // Update dedup state 
            this.updateDedupState(_tPool);
            
            // Update data
            _dedupFeatureState = _thinFeature.IsDeduplicationPaused() ? 
                    _rscMgr.getString("DEDUPLICATION_TAB_SYSTEM_DEDUPLICATION_SYSTEM_STATE_PAUSED") :
                    _rscMgr.getString("DEDUPLICATION_TAB_SYSTEM_DEDUPLICATION_SYSTEM_STATE_ON");
            
            // The capacity is read before the LU check. If reading it fails, the catch block skips
            // every update after this point, including the listener notification.
            long capacity = _tPool.dedupSharedCapacity();
            if (_tPool.numberOfDeduplicatedLUs() == 0) {
            	// If we have no deduplicated LUNs, we do not have shared Capacity and/or space saved
            	_dedupSharedCapacity = _rscMgr.getString("THINPOOL_STR_GENERAL_NOT_AVAILABLE");
            	_dedupSaving = _rscMgr.getString("THINPOOL_STR_GENERAL_NOT_AVAILABLE");
            	
            }else {
                _dedupSharedCapacity = JNfxConversions.formatCapacity(
                        capacity,
                        2,
                        true);
                
                long savings = _tPool.dedupSavings();
                _dedupSaving = JNfxConversions.formatCapacity(
                        savings,
                        2,
                        true);
            }        
            
            // Initialize auto tiering
            _autoTieringPolicy = (int) _tPool.dedupTieringPolicy();
            _dataPlacementPreference = (int) _tPool.dedupTierPreference();

            // Notifies only after every cached field is updated. An exception above leaves some
            // fields updated and sends no event.
            notifyListener(new ThinPoolPropertyDedupPageEvent(type));

        } catch (Exception e) {
            
            _logger.log(FxCoreLevel.ERROR,
                    new StringBuilder(getClass().getName())
                            .append(".")
                            .append("refresh(boolean refreshPool,ThinPoolPropertyDedupPageEventType type)")
                            .toString(),
                    e);
        }
    }

    /**
     * Gets pool leading owner
     * 
     * @return pool leading owner.
     */
    public String getPoolLeadingOwner() {
        // Stays "N/A" if no entry matches this pool, or if the owner is neither 1 (SPA) nor 2
        // (SPB). Only the first matching entry is used.
        String ownerStr = "N/A";
        long owner = 0;
        
        Vector vecLeadingOwnerOfPools = new Vector();
        try {
            // Get pool leading  owner info
            _thinFeature.GetLeadingOwnersOfPools(vecLeadingOwnerOfPools);
            JEV_ThinPoolLeadingOwner[] leadingOwnerOfPools = (JEV_ThinPoolLeadingOwner[]) vecLeadingOwnerOfPools.toArray(new JEV_ThinPoolLeadingOwner[vecLeadingOwnerOfPools.size()]);
            
            long targetPoolID = _tPool.ThinPoolID();
            for (JEV_ThinPoolLeadingOwner leadingOwnerOfPool: leadingOwnerOfPools) {
                if (leadingOwnerOfPool.PoolId() == targetPoolID) {
                    owner = leadingOwnerOfPool.LeadingOwner();
                    if (owner == 1) {
                        ownerStr = "SPA";
                    }
                    else if (owner == 2) {
                        ownerStr = "SPB"; 
                    }
                    break;
                }
            }
        } catch (Exception e) {
            _logger.log(FxCoreLevel.ERROR, new StringBuilder(getClass().getName()).append(".").append("getPoolLeadingOwner()").toString(), e);
        }
        
        return ownerStr;
    }

    /**
     * Notifies listeners about events.
     * 
     * @param event
     */
    private void notifyListener(ThinPoolPropertyDedupPageEvent event) {

        // The listener list is iterated live. If stateChanged calls addListener, the ArrayList
        // iterator throws ConcurrentModificationException. Listeners run in registration order,
        // and a listener added twice is notified twice.
        Iterator<ThinPoolPropertyDedupPageModelListener> iter = _listeners.iterator();
        while (iter.hasNext()) {
            ThinPoolPropertyDedupPageModelListener listener = iter.next();
            listener.stateChanged(event);
        }
    }

    /**
     * Updates local dedup state
     * 
     * @param tPool
     */
    private void updateDedupState(JNaviProvision_ThinPool tPool) {
        
        long percentageComplete = 0;
        String percentageRemaining = "";

        try {
            _dedupSate = tPool.getDedupStateAsString();

            percentageComplete = tPool.dedupPercentComplete();
            percentageRemaining = JNfxConversions.formatCapacity(
                    _tPool.dedupSizeRemaining(),
                    2,
                    false);

            // Progress text, with percent complete and size remaining, is appended only while
            // dedup is not paused and operation state is 3.
            if((!tPool.isDedupPaused()) && (tPool.dedupOperationState() == 3)){
                _dedupSate += " " + MessageFormat.format(_rscMgr
                        .getString("DEDUPLICATION_TAB_STATE_PROGRESS"),  String.valueOf(percentageComplete), percentageRemaining);
            }
        } catch (Exception e) {
            _logger.log(FxCoreLevel.ERROR, e.getMessage(), e);
            
        }
    }

    /**
     * Applies dedup rate changes to backend.
     *
     * @return error message from backend.
     */
    String applyChanges() {
        try {
            // Only the rate is written. The current pause state is passed back unchanged, so this
            // call never pauses or resumes.
            JNavi_Error error = _tPool.SetDedupProperties(_tPool.isDedupPaused(), _dedupRate);
            // This refresh runs even when the pool returns an error, so cached values and
            // listeners show what the pool now holds.
            refresh(ThinPoolPropertyDedupPageEventType.REFRESH);
            
            // An empty string means success, and a null error counts as success. An exception
            // returns its localized message, which may be null.
            if (error == null || error.success()) {
                return "";
            } else {
                return error.why();
            }
            
        } catch (Exception e) {
            return e.getLocalizedMessage();
        }       
    }

    /**
     * Checks if dialog has been changed.
     * 
     * @return dirty (true)/clean (false)
     */
    protected boolean isModelDirty() {
        try {
            // Checks the rate and both tiering values. If the pool cannot be read, the model
            // counts as clean.
            if (_tPool.dedupThrottle() != _dedupRate || 
                _tPool.dedupTieringPolicy() != _autoTieringPolicy ||
                _tPool.dedupTierPreference() != _dataPlacementPreference) {
                
                return true;
            }
        } catch (Exception e) {
            _logger.log(FxCoreLevel.ERROR, new StringBuilder(getClass().getName()).append(".").append("isModelDirty").toString(), e);
        }
        return false;
     
    }

    /**
     * Gets confirmation string.
     * 
     * @return confirmation string
     */
    public List<String> getConfirmationString() {
        
        // Lists one line per changed setting, so the list is empty when nothing changed. If the
        // pool read fails partway, the lines gathered so far are returned.
        List<String> strList = new ArrayList<String>();
        
        try {
            // Get rate confirmation string
            int newDedupRate = _dedupRate;
            if ( newDedupRate != _tPool.dedupThrottle() ) {
                // 1 maps to low, 2 to medium and 3 to high. Any other rate adds no line, even when
                // it differs from the pool.
                switch (newDedupRate) {
                    case 1:
                        strList.add(_rscMgr.getString("DEDUPLICATION_TAB_LABEL_RATE_CHANGE_TO_LOW"));
                        break;
                    case 2:
                        strList.add(_rscMgr.getString("DEDUPLICATION_TAB_LABEL_RATE_CHANGE_TO_MEDIUM"));
                        break;
                    case 3:
                        strList.add(_rscMgr.getString("DEDUPLICATION_TAB_LABEL_RATE_CHANGE_TO_HIGH"));
                        break;
                    default:
                        break;
                }
            }
            // Get auto tiering confirmation string
            if (_autoTieringPolicy != _tPool.dedupTieringPolicy() || 
                _dataPlacementPreference != _tPool.dedupTierPreference()) {

                // setTieringPolicyOption must be called first. Otherwise MessageFormat puts the
                // text "null" into the message.
                strList.add(
                    MessageFormat.format(_rscLunMgr.getString("LUNPROPERTIESTIERINGPAGE_STR_CONFIRM_TIERING_POLICY_AND_PLACEMENT_CHANGE"), 
                                         _tieringPolicyOption));
            }
        } catch (Exception e) {
            _logger.log(FxCoreLevel.ERROR, new StringBuilder(getClass().getName()).append(".").append("getConfirmationString()").toString(), e);
        }
        
        return strList;
    }
    
    /**
     * Same comparison as isModelDirty() but without the rate. If the pool cannot be read, this
     * returns false.
     */
    public boolean hasDedupTieringChanged() {
    	try {
    	      return  _tPool.dedupTieringPolicy() != _autoTieringPolicy || 
                      _tPool.dedupTierPreference() != _dataPlacementPreference;  
        } catch (Exception e) {
            _logger.log(FxCoreLevel.ERROR, new StringBuilder(getClass().getName()).append(".").append("hasDedupTieringChanged()").toString(), e);
        }
    	return false;
    }
}
