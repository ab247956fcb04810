/*
 * Holds one drive type's hot spare policy, read once from a JNavi_HotSparePolicy wrapper at
 * construction, and lets the GUI edit it. The custom denominator selects the policy type: 0 means
 * no hot spares, a positive value with a customized flag means custom, and anything else means
 * recommended. The reserved spare count is total disks divided by the active denominator, rounded
 * up. It is compared with the backend reserved count and the possibly edited unused count to flag
 * changes and violations. Setting the custom denominator marks the policy as GUI-customized and
 * notifies the registered listener.
 */
package com.emc.navisphere.gui.plugins.manager.hotsparepolicy;

import com.emc.core.logging.FxCoreLevel;
import com.emc.navisphere.common.table.TableUtilities;
import com.emc.navisphere.gui.wrappers.JNavi_HotSparePolicy;
import com.emc.navisphere.logging.LoggerFactory;

public class HotSparePolicy {
    private JNavi_HotSparePolicy _hotSparePolicyWrapper;
    private long _diskTypeLong;
    private String _diskType;
    private long _rawCapacity;
    /**
     * Custom spare denominator: 0 selects no hot spares, and a positive value means one spare per
     * that many disks. The type setter stores -1 for the recommended policy.
     */
    private long _customDiskDenominator;
    private long _recommendedDiskDenominator;
    private long _totalDiskNumber;
    private long _unusedDiskNumber;
    /**
     * Starts equal to _unusedDiskNumber and changes only through setModifiedUnusedDiskNumber, so
     * comparing the two reveals an edit.
     */
    private long _modifiedUnusedDiskNumber;
    private long _reservedDiskNumber;
    /**
     * True when the backend already held a custom denominator, whereas _bcustomizedFromGUI is set
     * by edits made through this object.
     */
    private boolean _bcustomized;
    private boolean _bcustomizedFromGUI;
    private HotSparePolicyListener _policyListener;

    public HotSparePolicy(JNavi_HotSparePolicy policy) {
        if (policy == null) {
            throw new IllegalArgumentException(
                    "Invalid parameter for HotSparePolicy constructor: hot spare policy wrapper object cannot be null.");
        }
        this._hotSparePolicyWrapper = policy;
        // If any wrapper call throws, the error is logged and rethrown, so no object with fields
        // left at their defaults (0 or null) is built.
        try {
            this._diskTypeLong = this._hotSparePolicyWrapper.DriveType();
            this._diskType = this._hotSparePolicyWrapper.DriveTypeAsString();
            this._rawCapacity = this._hotSparePolicyWrapper.RawCapacity();
            this._customDiskDenominator = this._hotSparePolicyWrapper.CDiskDenom();
            this._recommendedDiskDenominator = this._hotSparePolicyWrapper.RDiskDenom();
            this._totalDiskNumber = this._hotSparePolicyWrapper.TotalAmount();
            this._unusedDiskNumber = this._hotSparePolicyWrapper.UnusedAmount();
            // Copying the backend value keeps isUnusedDiskChanged false until an edit arrives.
            this._modifiedUnusedDiskNumber = this._unusedDiskNumber;
            this._reservedDiskNumber = this._hotSparePolicyWrapper.ReservedAmount();
        } catch (Exception e) {
            LoggerFactory.getCoreLogger(this).log(FxCoreLevel.ERROR,
                    (new StringBuilder()).append("HotSparePolicy constructor exception: ").append(e.getMessage())
                            .toString());
            throw new IllegalStateException("HotSparePolicy constructor exception: " + e.getMessage(), e);
        }
        // This runs only after all values were read. With all values at 0 the denominators match, so the
        // result is false.
        this._bcustomized = this._customDiskDenominator >= 0L
                && this._customDiskDenominator != this._recommendedDiskDenominator;
    }

    public JNavi_HotSparePolicy getHotSparePolicyWrapper() {
        return this._hotSparePolicyWrapper;
    }

    public long getDiskTypeLong() {
        return this._diskTypeLong;
    }

    public String getDiskType() {
        return this._diskType;
    }

    public long getRawCapacity() {
        return this._rawCapacity;
    }

    public String getDiskTypeRawCapacity() {
        // Uses the display string of the wrapped object's RawCapacity property rather than the
        // stored long, so its formatting comes from TableUtilities.
        return HotSparePolicyUtil.BUNDLE.getFormattedString("HOTSPARE_POLICY_DISKTYPE", new Object[] {
            this._diskType,
            TableUtilities.getPropertyValueStringForDisplay(this._hotSparePolicyWrapper.getNaviObject(), "RawCapacity")
        });
    }

    public long getCustomDiskDenominator() {
        return this._customDiskDenominator;
    }

    /**
     * Each call marks the policy as GUI-customized, which also fires the listener, even if the
     * value is unchanged.
     */
    public void setCustomDiskDenominator(long diskDenominator) {
        this._customDiskDenominator = diskDenominator;
        this.setCustomizedFromGUI(true);
    }

    /**
     * Maps a policy type to a denominator: NOHOTSPARES stores 0, and CUSTOM starts from the
     * recommended value. Any other type stores -1, so getHotSparePolicyType falls back to
     * RECOMMENDED. Null is ignored with no notification.
     */
    public void setCustomDiskDenominator(HotSparePolicyType policyType) {
        if (policyType == null) {
            return;
        }
        if (HotSparePolicyType.NOHOTSPARES.equals(policyType)) {
            this.setCustomDiskDenominator(0L);
        } else if (HotSparePolicyType.CUSTOM.equals(policyType)) {
            this.setCustomDiskDenominator(this.getRecommendedDiskDenominator());
        } else {
            this.setCustomDiskDenominator(-1L);
        }
    }

    public long getRecommendedDiskDenominator() {
        return this._recommendedDiskDenominator;
    }

    public long getTotalDiskNumber() {
        return this._totalDiskNumber;
    }

    public long getUnusedDiskNumber() {
        return this._unusedDiskNumber;
    }

    public long getModifiedUnusedDiskNumber() {
        return this._modifiedUnusedDiskNumber;
    }

    public void setModifiedUnusedDiskNumber(long modifiedUnusedDiskNumber) {
        // Negative values are ignored and the previous count is kept.
        if (modifiedUnusedDiskNumber > -1L) {
            this._modifiedUnusedDiskNumber = modifiedUnusedDiskNumber;
        }
    }

    public long getBackendReservedDiskNumber() {
        return this._reservedDiskNumber;
    }

    public boolean isReservedDiskChanged() {
        // Compares the backend reserved count with the one derived from the current denominators,
        // so an edited policy that yields the same spare count is not a change.
        return this.getBackendReservedDiskNumber() != this.getReservedDiskNumber();
    }

    public boolean isUnusedDiskChanged() {
        return this._unusedDiskNumber != this._modifiedUnusedDiskNumber;
    }

    public boolean isCustomized() {
        return this._bcustomized;
    }

    public boolean isCustomizedFromGUI() {
        return this._bcustomizedFromGUI;
    }

    public void setCustomizedFromGUI(boolean customized) {
        this._bcustomizedFromGUI = customized;
        // The listener is notified on every call, whether the flag is set to true or false.
        if (this._policyListener != null) {
            this._policyListener.policyChanged();
        }
    }

    /**
     * Divides total disks by the active denominator and rounds up: 30 disks with denominator 8
     * gives ceil(3.75) = 4.
     */
    public int getReservedDiskNumber() {
        if (this.isNoHotSparePolicy()) {
            return 0;
        }
        long diskDenominator = this._recommendedDiskDenominator;
        // A recommended denominator of 0 yields 0 even when a custom denominator is active, and it
        // also guards the division in the recommended case.
        if (diskDenominator == 0L) {
            return 0;
        }
        // CUSTOM is only chosen when the custom denominator is positive, so this division never
        // uses 0 or -1.
        if (this.isCustomHotSparePolicy()) {
            diskDenominator = this._customDiskDenominator;
        }
        return (int) Math.ceil((double) this._totalDiskNumber / (double) diskDenominator);
    }

    public long getDiskDenominator() {
        // For NOHOTSPARES this returns the custom value 0, which toString relies on.
        if (this.isRecommendedHotSparePolicy()) {
            return this._recommendedDiskDenominator;
        }
        return this._customDiskDenominator;
    }

    public boolean isRecommendedHotSparePolicy() {
        return HotSparePolicyType.RECOMMENDED == this.getHotSparePolicyType();
    }

    public boolean isNoHotSparePolicy() {
        return HotSparePolicyType.NOHOTSPARES == this.getHotSparePolicyType();
    }

    public boolean isCustomHotSparePolicy() {
        return HotSparePolicyType.CUSTOM == this.getHotSparePolicyType();
    }

    public com.emc.navisphere.gui.plugins.manager.hotsparepolicy.HotSparePolicyType getHotSparePolicyType() {
        // Order matters: 0 is tested first, so a zero denominator means no hot spares whatever the
        // customized flags say.
        if (this._customDiskDenominator == 0L)
            return HotSparePolicyType.NOHOTSPARES;
        // A positive denominator counts as custom only if the backend or the GUI marked it
        // customized, while -1 and unflagged values fall to RECOMMENDED.
        if (this._customDiskDenominator > 0L && (this._bcustomizedFromGUI || this._bcustomized))
            return HotSparePolicyType.CUSTOM;
        else
            return HotSparePolicyType.RECOMMENDED;
    }

    /**
     * A larger denominator reserves fewer spares: with 120 disks, 60 gives 2 spares against 4 for
     * a recommended 30.
     */
    public boolean isLessStrict() {
        return this.getDiskDenominator() > this.getRecommendedDiskDenominator();
    }

    public boolean hasViolationInSavedPolicy() {
        // Checks the saved state alone: whether the backend reserved count exceeds the backend
        // unused count.
        return this.getBackendReservedDiskNumber() > this.getUnusedDiskNumber();
    }

    public boolean hasViolationCausedByModification() {
        // Reports a violation only if the reserved or unused count was edited and the derived
        // reserved count then exceeds the edited unused count, for example 4 spares needed against
        // 3 unused.
        return (isReservedDiskChanged() || isUnusedDiskChanged())
            && this.getReservedDiskNumber() > this.getModifiedUnusedDiskNumber();
    }

    public boolean isCustomWithNoChanges() {
        // True right after choosing CUSTOM through the type setter, which copies the recommended
        // denominator in.
        return this.isCustomHotSparePolicy() && this._customDiskDenominator == this._recommendedDiskDenominator;
    }

    public HotSparePolicyListener getPolicyListener() {
        return this._policyListener;
    }

    public void setPolicyListener(HotSparePolicyListener policyListener) {
        // Only one listener is held, and setting another replaces it.
        this._policyListener = policyListener;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same class, so a subclass instance never equals a HotSparePolicy.
        if (null == o || o.getClass() != this.getClass()) {
            return false;
        }
        HotSparePolicy policy = (HotSparePolicy) o;
        return (this._diskType == null && policy.getDiskType() == null || this._diskType != null
            && this._diskType.equals(policy.getDiskType()))
            && this._diskTypeLong == policy.getDiskTypeLong()
            && this._rawCapacity == policy.getRawCapacity()
            && this._customDiskDenominator == policy.getCustomDiskDenominator()
            && this._recommendedDiskDenominator == policy.getRecommendedDiskDenominator()
            && this._totalDiskNumber == policy.getTotalDiskNumber()
            && this._unusedDiskNumber == policy.getUnusedDiskNumber()
            && this._modifiedUnusedDiskNumber == policy.getModifiedUnusedDiskNumber()
            && this._reservedDiskNumber == policy.getBackendReservedDiskNumber()
            && this._bcustomized == policy.isCustomized()
            && this._bcustomizedFromGUI == policy.isCustomizedFromGUI();
    }

    @Override
    public int hashCode() {
        // Hashes a subset of the fields compared in equals, so equal policies still get equal
        // hashes.
        int result = 1;
        result = 31 * result + (_diskType == null ? 0 : _diskType.hashCode());
        result = 31 * result + Long.valueOf(_diskTypeLong).hashCode();
        result = 31 * result + Long.valueOf(_rawCapacity).hashCode();
        result = 31 * result + Long.valueOf(_recommendedDiskDenominator).hashCode();
        result = 31 * result + Long.valueOf(_totalDiskNumber).hashCode();
        result = 31 * result + Long.valueOf(_unusedDiskNumber).hashCode();
        result = 31 * result + Long.valueOf(_reservedDiskNumber).hashCode();
        result = 31 * result + (_bcustomized ? 0 : 1);
        return result;
    }

    @Override
    public String toString() {
        long diskDenominator = getDiskDenominator();
        // A denominator of 0 means no hot spares, so the message reports keeping zero unused disks
        // instead of dividing.
        if (diskDenominator == 0L) {
            return HotSparePolicyUtil.BUNDLE
                .getFormattedString("HOTSPARE_POLICY_KEEP_UNUSED_DISK", Integer.valueOf(0));
        }
        int reservedDiskNumber = getReservedDiskNumber();
        // Formats the denominator and the derived spare count, for example 8 and 4 for 30 disks.
        return HotSparePolicyUtil.BUNDLE.getFormattedString("HOTSPARE_POLICY_KEEP_UNUSED_DISK_SUMMARY", new String[] {
            String.valueOf(diskDenominator), String.valueOf(reservedDiskNumber)
        });
    }
}
