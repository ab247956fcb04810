package com.emc.navisphere.gui.plugins.manager.hotsparepolicy;

import com.emc.core.logging.FxCoreLevel;
import com.emc.navisphere.common.table.TableUtilities;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.wrappers.JNavi_HotSparePolicy;
import com.emc.navisphere.logging.LoggerFactory;

/**
 * A HotSparePolicy is created for each disk type line.
 *
 */
public class HotSparePolicy {
    
    // JNavi hot spare policy wrapper
    private JNavi_HotSparePolicy _hotSparePolicyWrapper;
    
    // Disk type long
    private long _diskTypeLong;
    
    // Disk type
    private String _diskType;
    
    // Disk drive size (raw capacity) 
    private long _rawCapacity;
    
    // Custom disk denominator
    private long _customDiskDenominator;

    // Recommended disk denominator
    private long _recommendedDiskDenominator;
    
    // Total disk drive number
    private long _totalDiskNumber;

    // Unused disk drive number
    private long _unusedDiskNumber;

    // Modified unused disk number
    private long _modifiedUnusedDiskNumber;

    // Reserved disk drive number
    private long _reservedDiskNumber;

    // Customized or not
    private boolean _bcustomized;
    
    // Customized from GUI
    private boolean _bcustomizedFromGUI;
    
    // Registered policy listener
    private HotSparePolicyListener _policyListener;
    
    /**
     * Construct a HotSparePolicy object.
     * 
     * @param hsPolicy JNavi hot spare policy wrapper 
     */
    public HotSparePolicy(JNavi_HotSparePolicy hsPolicy) {
        // HotSparePolicy holds the values for one disk type line. Only the custom denominator, the
        // GUI flag and the modified unused count change after construction.
        if (hsPolicy == null) {
            throw new IllegalArgumentException("Invalid parameter for HotSparePolicy constructor: hot spare policy wrapper object cannot be null.");
        }
        
        // Initialize
        _hotSparePolicyWrapper = hsPolicy;
        // If any getter throws, the error is logged and rethrown, so no policy with fields left
        // at 0 is built.
        try {
            _diskTypeLong = _hotSparePolicyWrapper.DriveType();
            _diskType = _hotSparePolicyWrapper.DriveTypeAsString();
            _rawCapacity = _hotSparePolicyWrapper.RawCapacity();
            _customDiskDenominator = _hotSparePolicyWrapper.CDiskDenom();
            _recommendedDiskDenominator = _hotSparePolicyWrapper.RDiskDenom();
            _totalDiskNumber = _hotSparePolicyWrapper.TotalAmount();
            _unusedDiskNumber = _hotSparePolicyWrapper.UnusedAmount();
            // Starts equal to the backend count, so isUnusedDiskChanged() is false until a new
            // value is set.
            _modifiedUnusedDiskNumber = _unusedDiskNumber;
            _reservedDiskNumber = _hotSparePolicyWrapper.ReservedAmount();
        }
        catch (Exception ex) {
            LoggerFactory.getCoreLogger(this).log(FxCoreLevel.ERROR, "HotSparePolicy constructor exception: " + ex.getMessage());
            throw new IllegalStateException("HotSparePolicy constructor exception: " + ex.getMessage(), ex);
        }
        
        // Customized means a non-negative custom denominator that differs from the recommended
        // one. 0 counts as customized whenever the recommended value is not 0.
        _bcustomized = (_customDiskDenominator >= 0 
                && _customDiskDenominator != _recommendedDiskDenominator);
    }
    
    /**
     * Get the hot spare policy (NaviCLI get command) wrapper object.
     * 
     * @return the NaviCli get command wrapper object
     * @see JNavi_HotSparePolicy
     */
    public JNavi_HotSparePolicy getHotSparePolicyWrapper() {
        return _hotSparePolicyWrapper;
    }

    /**
     * Get the disk type (long).
     * 
     * @return disk type
     */
    public long getDiskTypeLong() {
        return _diskTypeLong;
    }
    
    /**
     * Get the disk type (String).
     * 
     * @return disk type
     */
    public String getDiskType() {
        return _diskType;
    }

    /**
     * Get the disk drive size (raw capacity).
     * 
     * @return disk drive size (raw capacity)
     */
    public long getRawCapacity() {
        return _rawCapacity;
    }
    
    /**
     * Get the localized disk type string with its raw capacity <DiskType-RawCapacity>.
     * 
     * @return the localized disk type string
     */
    public String getDiskTypeRawCapacity() {
        return HotSparePolicyUtil.BUNDLE.getFormattedString("HOTSPARE_POLICY_DISKTYPE", new Object[] {
                DiskUtils.getDriveTypeAsString(_diskTypeLong),
                TableUtilities.getPropertyValueStringForDisplay(_hotSparePolicyWrapper.getNaviObject(), "RawCapacity") 
        });
    }
    
    /**
     * Get the customized disk denominator.
     * 
     * @return the customized disk denominator
     */
    public long getCustomDiskDenominator() {
        return _customDiskDenominator;
    }
    
    /**
     * Set the customized disk denominator.
     * 
     * @param newCustomizedDiskDenominator the new customized disk denominator
     */
    public void setCustomDiskDenominator(long newCustomizedDiskDenominator) {
        // Every call marks the policy as changed from the GUI, even when the value is unchanged.
        // The listener is then notified, which enables the apply button.
        _customDiskDenominator = newCustomizedDiskDenominator;
        setCustomizedFromGUI(true);
    }

    /**
     * Set the customized disk denominator.
     * 
     * @param hotSparePolicyType the hot spare policy type
     */
    public void setCustomDiskDenominator(HotSparePolicyType hotSparePolicyType) {
        if (hotSparePolicyType == null)
            return;
        if (HotSparePolicyType.NOHOTSPARES.equals(hotSparePolicyType)) {
            setCustomDiskDenominator(0);
        } 
        else if (HotSparePolicyType.CUSTOM.equals(hotSparePolicyType)) {
            // CUSTOM starts from the recommended value. isCustomWithNoChanges() stays true until a
            // different value is set.
            setCustomDiskDenominator(getRecommendedDiskDenominator());
        }
        else {
            // RECOMMENDED
            setCustomDiskDenominator(-1); // Negative means 'not customized'!
        }
    }
    
    /**
     * Get the recommended disk denominator.
     * 
     * @return the recommended disk denominator
     */
    public long getRecommendedDiskDenominator() {
        return _recommendedDiskDenominator;
    }
    
    /**
     * Get the disk drive number.
     * 
     * @return total disk drive number
     */
    public long getTotalDiskNumber() {
    	return _totalDiskNumber;
    }
    
    /**
     * Get the unused disk drive number.
     * 
     * @return unused disk drive number
     */
    public long getUnusedDiskNumber() {
        return _unusedDiskNumber;
    }
    
    /**
     * Get the modified unused disk drive number.
     * 
     * This number is used to track down or up the unused disk drive number 
     * after the changes have applied.
     * 
     * @return modified unused disk drive number
     */
    public long getModifiedUnusedDiskNumber() {
        return _modifiedUnusedDiskNumber;
    }
    
    /**
     * Set the modified unused disk drive number.
     * 
     * This number is used to track down or up the unused disk drive number 
     * after the changes have applied.
     * 
     * @param modifiedUnusedDiskNumber the modified unused disk drive number
     */
    public void setModifiedUnusedDiskNumber(long modifiedUnusedDiskNumber) {
        // Negative values are ignored and the previous count is kept.
        if (modifiedUnusedDiskNumber > -1) { 
            _modifiedUnusedDiskNumber = modifiedUnusedDiskNumber;
        }
    }
    
    /**
     * Get the reserved backend disk drive number.
     * 
     * @return the reserved disk drive number
     */
    public long getBackendReservedDiskNumber() {
        return _reservedDiskNumber;
    }
    
    /**
     * Check the reserved GUI disk drive number has been changed or not.
     * 
     * @return true: reserved disk drive number has been changed. False: not been changed.
     */
    public boolean isReservedDiskChanged() {
        // Compares the stored backend count with the count computed from the current denominators.
        return (getBackendReservedDiskNumber() != getReservedDiskNumber());
    }
    
    /**
     * Check the unused disk drive number has been changed or not.
     * 
     * @return true: unused disk drive number has been changed. False: not been changed.
     */
    public boolean isUnusedDiskChanged() {
        return (_unusedDiskNumber != _modifiedUnusedDiskNumber);
    }
    
    /**
     * Is customized disk denominator set or not?
     * 
     * @return boolean
     */
    public boolean isCustomized() {
        return _bcustomized;
    }
    
    /**
     * Has the customized disk denominator been set from GUI or not?
     * 
     * @return boolean
     */    
    public boolean isCustomizedFromGUI() {
        return _bcustomizedFromGUI;
    }
    
    /**
     * Set if customized disk denominator has been set from GUI or not.
     * 
     * @param customizedFromGUI  true: set from GUI; false: not set from GUI
     */
    public void setCustomizedFromGUI(boolean customizedFromGUI) {
        // The listener is notified on every call, including calls with false.
        this._bcustomizedFromGUI = customizedFromGUI;
        if (_policyListener != null) {
            _policyListener.policyChanged();
        }
    }
    
    /**
     * Get the calculated reserved disk drive number.
     * 
     * @return the reserved disk drive number
     */
    public int getReservedDiskNumber() {
        // Returns the number of disks to reserve for this disk type. The result is 0 for no hot
        // spares or when the recommended denominator is 0.
        int reservedDiskNo = 0;

        // No Hot Spare policy
        if (isNoHotSparePolicy()) {
                return reservedDiskNo;
        }

        // Custom or Recommended
        long diskDenominator = _recommendedDiskDenominator;
        
        // Recommended: 0 drives
        if (diskDenominator == 0) {
            // This check comes before the custom branch, so a custom denominator is ignored when
            // the recommended one is 0.
            return reservedDiskNo;
        }
        
        // Custom use custom disk denominator
        if (isCustomHotSparePolicy()) {
            // The custom type is only reported for a positive custom denominator, so this division
            // never divides by zero.
            diskDenominator = _customDiskDenominator;
        }
        
        // Get the calculated reserved disk drive number
        reservedDiskNo = (int) Math.ceil((double) _totalDiskNumber / (double) diskDenominator);
        
        // The computed value rounds up. For example, 31 disks at denominator 30 give ceil(1.03) =
        // 2, and 30 disks give 1.
        return reservedDiskNo;
    }
    
    /**
     * Get the applied disk denominator value.
     * 
     * @return the applied disk denominator value
     */    
    public long getDiskDenominator() {
        // Recommended based on its type
        if (isRecommendedHotSparePolicy()) {
            // For no hot spares, the custom denominator returned below is 0.
            return _recommendedDiskDenominator;
        }
        
        // Custom/No Hot Spares
        return _customDiskDenominator;
    }
    
    /**
     * Is it recommended hot spare policy?
     * 
     * @return true: recommended hot spare policy; or false: not recommended.
     */
    public boolean isRecommendedHotSparePolicy() {
        return (HotSparePolicyType.RECOMMENDED == getHotSparePolicyType());
    }
    
    /**
     * Is it No Hot Spare policy?
     * 
     * @return true: No Hot Spare policy; or false: it is not a No Hot Spare policy.
     */
    public boolean isNoHotSparePolicy() {
        return (HotSparePolicyType.NOHOTSPARES == getHotSparePolicyType());
    }

    /**
     * Is it a custom hot spare policy?
     * 
     * @return true: custom hot spare policy; or false: it is not a custom policy.
     */
    public boolean isCustomHotSparePolicy() {
        return (HotSparePolicyType.CUSTOM == getHotSparePolicyType());
    }

    /**
     * Get the hot spare policy type.
     * 
     * @return the hot spare policy type.
     */
    public HotSparePolicyType getHotSparePolicyType() {
        // The order matters. A custom denominator of 0 always means no hot spares, whatever the
        // flags say.
        if (_customDiskDenominator == 0) {
            return HotSparePolicyType.NOHOTSPARES;
        }
    
        // Custom disk denominator has been changed or set.
        else if (_customDiskDenominator > 0
                && (_bcustomizedFromGUI ||_bcustomized)) {
            // A positive custom value counts as custom only if it differs from the recommended one
            // or was set in the GUI. For example, backend custom 30 with recommended 30 reads as
            // RECOMMENDED.
            return HotSparePolicyType.CUSTOM;
        }
        
        // Recommended
        else {
            // Negative custom denominators, -1 included, land here.
            return HotSparePolicyType.RECOMMENDED;
        }
    }
    
    /**
     * Is it a less strict hot spare policy?
     * 
     * Note: It is less strict only when its applied disk denominator is greater 
     * than the recommended disk denominator.
     *  
     * @return true: it is less strict policy, false: it is not less strict.
     */
    public boolean isLessStrict() {
        // A larger denominator reserves fewer disks. For example, 60 disks give 1 spare at 60 but
        // 2 at 30. No hot spares (0) never counts as less strict here.
        return (getDiskDenominator() > getRecommendedDiskDenominator());
    }
    
    /**
     * Check if there is a violation. A violation means not enough unused disk 
     * drives are to be reserved based on the current hot spare policy.
     * 
     * @return true: there is a violation; or false: there is no violation.
     */
    public boolean hasViolationInSavedPolicy() {
        // Uses only the backend values and ignores any GUI edits.
        return (getBackendReservedDiskNumber() > getUnusedDiskNumber());
    }
    
    /**
     * Check if there are any violations has been invoked by any modifications made by user.
     * 
     * @return true: a modification leaves not enough unused disk drives; otherwise false.
     */
    public boolean hasViolationCausedByModification() {
        // Only reports a violation after something changed. It then compares the computed reserve
        // against the modified unused count.
        return ( (isReservedDiskChanged() || isUnusedDiskChanged()) 
                && ((getReservedDiskNumber() > getModifiedUnusedDiskNumber())) );
    }
    
    /**
     * Do the following checks at the same time.
     * <p>
     * 1. check if hot spare policy type is 'custom' type
     * 2. check if the custom disk denominator still equals the recommended one.
     * 
     * @return true: if it is custom with no disk denominator has been changed or set.
     * false: if it is not 'custom'
     *         if disk denominator has been changed or set
     */
    public boolean isCustomWithNoChanges() {
        // True right after switching to CUSTOM, because CUSTOM starts from the recommended
        // denominator.
        return (isCustomHotSparePolicy() 
                && getCustomDiskDenominator() == getRecommendedDiskDenominator());
    }
    
    /**
     * Get the registered hot spare policy listener.
     * 
     * @return the registered hot spare policy listener
     */
    public HotSparePolicyListener getPolicyListener() {
        return _policyListener;
    }
    
    /**
     * Register a hot spare policy listener.
     * 
     * @param policyListener the listener to be registered
     */
    public void setPolicyListener(HotSparePolicyListener policyListener) {
        this._policyListener = policyListener;
    }

    
    /**
     * Overrides Object.equals method.
     * 
     * @param obj the object to be compared with
     * 
     * @return true if the compared object equals to this hot spare policy; otherwise false
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || obj.getClass() != getClass())
            return false;
        HotSparePolicy colInfoToCompare = (HotSparePolicy) obj;
        // The listener and the wrapper take no part in equality.
        return (((_diskType == null && colInfoToCompare.getDiskType() == null) 
                || (_diskType != null && _diskType.equals(colInfoToCompare.getDiskType())))
            && (_diskTypeLong == colInfoToCompare.getDiskTypeLong())
            && (_rawCapacity == colInfoToCompare.getRawCapacity())
            && (_customDiskDenominator == colInfoToCompare.getCustomDiskDenominator())
            && (_recommendedDiskDenominator == colInfoToCompare.getRecommendedDiskDenominator())
            && (_totalDiskNumber == colInfoToCompare.getTotalDiskNumber())
            && (_unusedDiskNumber == colInfoToCompare.getUnusedDiskNumber())
            && (_modifiedUnusedDiskNumber == colInfoToCompare.getModifiedUnusedDiskNumber())
            && (_reservedDiskNumber == colInfoToCompare.getBackendReservedDiskNumber())
            && (_bcustomized == colInfoToCompare.isCustomized())
            && (_bcustomizedFromGUI == colInfoToCompare.isCustomizedFromGUI()));   
    }
    
    /**
     * Overrides hashCode method
     * 
     * @return int the hash code of this hot spare policy
     */
    public int hashCode() {
        // Hashes a subset of the fields that equals() compares, so equal policies always share a
        // hash.
        int hash = 1;
        hash = hash * 31 + (_diskType == null ? 0 : _diskType.hashCode());
        hash = hash * 31 + Long.valueOf(_diskTypeLong).hashCode();
        hash = hash * 31 + Long.valueOf(_rawCapacity).hashCode();
        hash = hash * 31 + Long.valueOf(_recommendedDiskDenominator).hashCode();
        hash = hash * 31 + Long.valueOf(_totalDiskNumber).hashCode();
        hash = hash * 31 + Long.valueOf(_unusedDiskNumber).hashCode();
        hash = hash * 31 + Long.valueOf(_reservedDiskNumber).hashCode();
        hash = hash * 31 + (_bcustomized ? 0 : 1);
        return hash;
    }

    /**
     * Create a string message based on the calculated disk denominator.
     * 
     * @return the formatted String presentation of a hot spare policy.
     */
    public String toString() {
        long diskDenominator = getDiskDenominator();
        
        // 0 means no hot spares, so the message is fixed and no reserve is computed.
        if (diskDenominator == 0) {
            return HotSparePolicyUtil.BUNDLE.getFormattedString("HOTSPARE_POLICY_KEEP_UNUSED_DISK", 0);
        }
        
        // For example, denominator 30 with 31 disks produces the arguments "30" and "2".
        int reservedDiskDrives = getReservedDiskNumber();
        
        return HotSparePolicyUtil.BUNDLE.getFormattedString("HOTSPARE_POLICY_KEEP_UNUSED_DISK_SUMMARY", new String[] {
                String.valueOf(diskDenominator),  String.valueOf(reservedDiskDrives)});
    }
    
    
}
