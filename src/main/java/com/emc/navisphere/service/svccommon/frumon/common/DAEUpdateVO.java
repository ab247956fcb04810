package com.emc.navisphere.service.svccommon.frumon.common;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Update data for one DAE, keyed by its display name. Each LCC id maps to an array with one slot
 * per SP, and a slot stays null until it is set.
 */
public class DAEUpdateVO {
    private String _daeName;
    private String _daeDisplayType;
    private long _daeType;
    private int _spAmount;
    private HashMap<Integer, LCCUpdateVO[]> _lccUpdateVos;    //store update infor for
                                                                // all the LCC in this DAE
    
    public DAEUpdateVO(String daeName, String daeDisplayType, long daeType, int spAmount) {
        this._daeName = daeName;
        this._daeDisplayType = daeDisplayType;
        this._daeType = daeType;
        this._spAmount = spAmount;
        
        this._lccUpdateVos = new HashMap<Integer, LCCUpdateVO[]>();
        
        // Runs after the name is stored and may replace it. Since equals and hashCode use only the
        // name, it must not change after construction.
        getLocalizedDaeName();
    }
    
    /**
     * To display localized DAE name.<br>
     * If fail, use default one from EN
     */
    private void getLocalizedDaeName() {
        try {
            JNfxResourceManager mgr = FrumonUpdateConstant.FRUMON_RSC_MGR;
            
            //format: "Bus x Enclosure y"
            int daeIndexPart = this._daeName.indexOf(FrumonUpdateConstant.DAE_NAME_DAE_PART);
            // The -1 skips the single character expected before "Enclosure".
            String busNumber = this._daeName
                    .substring(FrumonUpdateConstant.DAE_NAME_BUS_PART.length(), daeIndexPart - 1)
                    .trim();
            // The result is discarded because the call only checks that the text is a whole
            // number. A NumberFormatException goes to the catch and leaves the name unchanged.
            Integer.valueOf(busNumber);
            String enclosureNumber = this._daeName.substring(
                    daeIndexPart + FrumonUpdateConstant.DAE_NAME_DAE_PART.length())
                    .trim();
            
            // Same check for the enclosure number.
            Integer.valueOf(enclosureNumber);
            String localizedBusName = mgr.getString("DAE_NAME_BUS_PART");
            String localizedDAEName = mgr.getString("DAE_NAME_ENCLOSURE_PART");
            
            StringBuffer buf = new StringBuffer();
            buf.append(localizedBusName).append(" ")
                    .append(busNumber).append(" ")
                    .append(localizedDAEName).append(" ")
                   .append(enclosureNumber);
            
            // Reached only when both numbers parsed, so a half-built name is never stored.
            this._daeName = buf.toString();
            
        } catch (Exception e) {
            //if any exception occurs, use default name from EN
            FrumonUpdateStatusUtil.FrumonLog
                    .ERROR("cannot localize DAE name, use default one", e, "DAEUpdateVo.localizeDaeName()");
        }
    }

    /**
     * @return the daeName
     */
    public String getDaeName() {
        return _daeName;
    }

    /**
     * @return the _daeDisplayType
     */
    public String getDaeDisplayType() {
        return this._daeDisplayType;
    }
    
    /**
     * @return the daeType
     */
    public long getDAEType() {
        return _daeType;
    }

    /**
     * @param lccIndex
     * @param lccId
     * @param lccUpdateVo the lccUpdateVo to set
     */
    public void setLccUpdateInfo(int lccIndex, int lccId, LCCUpdateVO lccUpdateVo) {
        // The first call for an lccId allocates an array of _spAmount slots, and later calls with
        // the same id overwrite one slot. lccIndex must lie in 0 to _spAmount - 1 or the store
        // throws ArrayIndexOutOfBoundsException.
        LCCUpdateVO[] vos = this._lccUpdateVos.get(lccId);
        if (vos != null) {
            vos[lccIndex] = lccUpdateVo;
        } else {
            vos = new LCCUpdateVO[this._spAmount];
            vos[lccIndex] = lccUpdateVo;
            
            this._lccUpdateVos.put(lccId, vos);
        }
    }

    /**
     * @param index
     * @param lccId
     * @return the lccUpdateVo
     */
    public LCCUpdateVO getLccUpdateInfo(int index, int lccId) {
        // The lccId must already have been set through setLccUpdateInfo. For an unknown id the map
        // returns null and the indexing throws NullPointerException.
        return this._lccUpdateVos.get(lccId)[index];
    }


    /**
     * @return the update information of all LCC in this DAE
     *         The key is the LCC_ID, and the value is the LCCUpdateVO array<br>
     *         For example, for a Calypso DAE name Bus 0 Enclosure 0, if only LCC B is upgraded,<br>
     *         then the LCCUpdateVO array will as follows:<br>
     *  <li>array key 0 --- LCC A --- null
     *  <li>array key 1 --- LCC B --- LCC B update information
     */
    public HashMap<Integer, LCCUpdateVO[]> getLCCUpdateInfoMap() {
        // Returns the live map, not a copy, so changes made by callers alter this DAE.
        return this._lccUpdateVos;
    }
    
    /**
     * @return the lccAmount
     */
    public int getLccAmount() {
        // This is the length of every per-LCC array, one slot per SP.
        return _spAmount;
    }
    
    /**
     * To get upgrade information for all the LCCs in this DAE.
     * @return LCCUpgradeInformation collection
     */
    public List<LCCUpgradeInformation> getAllLccUpgradeInfo() {
        List<LCCUpgradeInformation> daeUpgradeInfoVector = new ArrayList<LCCUpgradeInformation>();
        
        // The order follows HashMap iteration and is not fixed. Empty slots and LCCs without
        // upgrade information are skipped, so the list can be shorter than the slot count, or
        // empty.
        Set<Integer> lccIdSet = this._lccUpdateVos.keySet();
        for (Integer lccId : lccIdSet) {
            LCCUpdateVO[] vos = this._lccUpdateVos.get(lccId);
            if (vos != null) {
                for (LCCUpdateVO vo : vos) {
                    if (vo == null) {
                        continue;
                    }
                    LCCUpgradeInformation info = vo.getUpgradeInformation();
                    if (info != null) {
                        daeUpgradeInfoVector.add(info);
                    }
                }
            }
        }
        
        return daeUpgradeInfoVector;
    }
    
    /**
     * override the hash code generate method
     */
    public int hashCode() {
        // Uses only the name, matching equals. Two DAEs with the same name are equal whatever
        // their LCC data.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((_daeName == null) ? 0 : _daeName.hashCode());
        return result;
    }
    
    /**
     * override the equals method, to compare the daeName
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DAEUpdateVO)) {
            return false;
        }
        
        DAEUpdateVO other = (DAEUpdateVO) obj;
        if (_daeName == null) {
            if (other._daeName != null) {
                return false;
            }
        } else if (!_daeName.equals(other._daeName)) {
            return false;
        }
        return true;
    }
    
    /**
     * @return true if any LCC has finish its update action in this time of check
     */
    public boolean hasLCCFinished() {
        // Returns true at the first slot that shows the button in the progress column, and false
        // when the map is empty.
        boolean result = false;
        Set<Integer> lccIdSet = this._lccUpdateVos.keySet();
        for (Integer lccId : lccIdSet) {
            LCCUpdateVO[] vos = this._lccUpdateVos.get(lccId);
            for (int i = 0; i < vos.length; i++) {
               if (vos[i] == null) {
                   continue;
               }
               result = vos[i].isShowButtonInProgressColumn();
               if (result) {
                   return result;
               }
            }
        }
        
        return result;
    }
}
