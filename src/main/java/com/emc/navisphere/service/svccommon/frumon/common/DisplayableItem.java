package com.emc.navisphere.service.svccommon.frumon.common;

/**
 * Display item for one DAE and LCC id, with lccAmount slots that start as null.
 */
public class DisplayableItem {

    private String _daeLccName;
    private String _daeType;
    private int _lccId;
    private LCCUpdateVO[] _lccUpdateVos;
    
    public DisplayableItem(String daeLccName, String daeType, int lccAmount, int lccId) {
        this._daeLccName = daeLccName;
        this._daeType = daeType;
        this._lccUpdateVos = new LCCUpdateVO[lccAmount];
        this._lccId = lccId;
    }
    
    public int getLCCId() {
        return _lccId;
    }
    
    /**
     * @return the daeLccName
     */
    public String getDaeName() {
        return _daeLccName;
    }
    
    /**
     * @return the daeType
     */
    public String getDaeType() {
        return _daeType;
    }
    
    /**
     * @param lccUpdateVo the lccUpdateVo to set
     */
    public void setLCCUpdateInfo(LCCUpdateVO[] lccUpdateVo) {
        // Replaces the array by reference, not a copy. getLccAmount then reports the new array's
        // length, and later changes to the caller's array show up here.
        this._lccUpdateVos = lccUpdateVo;
    }
    
    /**
     * @param index
     * @param lccUpdateVo the lccUpdateVo to set
     */
    public void setLccUpdateInfo(int index, LCCUpdateVO lccUpdateVo) {
        // index must be within 0 to getLccAmount() - 1.
        this._lccUpdateVos[index] = lccUpdateVo;
    }
    
    /**
     * @param index
     * @return the lccUpdateVo
     */
    public LCCUpdateVO getLccUpdateInfo(int index) {
        return this._lccUpdateVos[index];
    }
    
    /**
     * @return the lccAmount
     */
    public int getLccAmount() {
        return _lccUpdateVos.length;
    }
    
    /**
     * override the hash code generate method
     */
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Only the name counts for equality and hashing. _daeType, _lccId and the slots are
        // ignored.
        result = prime * result + ((_daeLccName == null) ? 0 : _daeLccName.hashCode());
        return result;
    }
    
    /**
     * override the equals method, to compare the daeLccName
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayableItem)) {
            return false;
        }
        
        DisplayableItem other = (DisplayableItem) obj;
        if (_daeLccName == null) {
            if (other._daeLccName != null) {
                return false;
            }
        } else if (!_daeLccName.equals(other._daeLccName)) {
            return false;
        }
        return true;
    }
}
