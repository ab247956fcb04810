/*
 * Holds one enclosure entry identified by bus and enclosure numbers, with location, a numeric
 * type, a display string for the type, speed, disk count and a DPE flag. The full constructor can
 * rewrite the display string from the "DAEInstallationUtilityRsc" resources, depending on the type
 * code and the speed. isValid and equals look only at the bus and enclosure numbers.
 * getFormattedName renders those two numbers through a resource manager supplied by the caller.
 */
package com.emc.navisphere.service.svccommon.utils;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.text.MessageFormat;

public class SVCDAEInfo
{
    /**
     * -1 marks an unset bus, enclosure or location; the no-argument constructor leaves bus and
     * enclosure at -1, so isValid returns false until both are set.
     */
    private int _iBus = -1;
    private int _iEnc = -1;
    private int _iType = 0;
    private int _iCurrentSpeed = 0;
    private String _sType;
    private String _sName;
    private int _iLoc = -1;
    private String _newAddDetail;
    private String _newAddShortDetail;
    /**
     * The no-argument constructor keeps this default of 15; the full constructor replaces it.
     */
    private int _numberOfDisks = 15;
    private JNfxResourceManager _rscMgr = new JNfxResourceManager("DAEInstallationUtilityRsc");
    private boolean _isDPE = false;

    public SVCDAEInfo()
    {

    }

    public SVCDAEInfo(int aBus, int aEnc, int aType, String aTypeAsString, String aName, int aLoc, int aCurrentSpeed, int aNumberOfDisks,  boolean aIsDPE)
    {
        _iBus = aBus;
        _iEnc = aEnc;
        _iType = aType;
        _sType = aTypeAsString;
        _sName = aName;
        _iLoc = aLoc;
        _iCurrentSpeed = aCurrentSpeed;
        _numberOfDisks = aNumberOfDisks;
        _rscMgr = new JNfxResourceManager("DAEInstallationUtilityRsc");
        _isDPE = aIsDPE;

        // For type code 908 with a positive speed, the passed display string is discarded and
        // replaced by the WIZARD_INVENTORY_DAE3P_WITH_SPEED pattern, with the speed as its only
        // argument; a speed of 4 fills {0} with 4.
        if(_iType == 908 && _iCurrentSpeed > 0) // we need to show current speed with existing 3P
        {
            MessageFormat form = new MessageFormat(_rscMgr.getString("WIZARD_INVENTORY_DAE3P_WITH_SPEED"));
            Integer value = _iCurrentSpeed;
            _sType = form.format(new Object[] {value});
        }
        else if (_iType == 916 || _iType == 918 || _iType == 919 || _iType == 920 || _iType == 923)
        {  
            MessageFormat form = new MessageFormat(_rscMgr.getString("WIZARD_INVENTORY_ENCLOSURE_WITH_SPEED"));
            _sType = form.format(new Object[] {_sType, _iCurrentSpeed});           
        }
    }

    public boolean isValid()
    {
        // Both numbers must be 0 or more: bus 0 with enclosure 0 is valid, and bus 2 with
        // enclosure -1 is not.
        if (_iBus > -1 && _iEnc > -1) return true;

        return false;

    }

    public int getBus()
    {
        return _iBus;
    }

    public void setBus(int aBus)
    {
        _iBus = aBus;
    }

    public int getLoc()
    {
        return _iLoc;
    }

    public void setLoc(int aLoc)
    {
        _iLoc = aLoc;
    }

    public int getEnc()
    {
        return _iEnc;
    }

    public void setEnc(int aEnc)
    {
        _iEnc = aEnc;
    }

    public int getType()
    {
        return _iType;
    }

    public void setType(int aType)
    {
        _iType = aType;
    }

    public String getTypeAsString()
    {
        return _sType;
    }

    public void setTypeAsString(String sType)
    {
        _sType = sType;
    }

    public String getName()
    {
        return _sName;
    }

    public void setName(String sName)
    {
        _sName = sName;
    }

    public String getDetail()
    {
        return _newAddDetail;
    }

    public void setDetail(String aDetail)
    {
        _newAddDetail = aDetail;

    }

    public String getShortDetail()
    {
        return _newAddShortDetail;
    }

    public void setShortDetail(String aDetail)
    {
        _newAddShortDetail = aDetail;

    }

    public void setCurrentSpeed(int aSpeed)
    {
        _iCurrentSpeed = aSpeed;

    }
    
    public int getCurrentSpeed()
    {
        return _iCurrentSpeed;
    }
    
    public int getNumberOfDiks()
    {
        return _numberOfDisks;
    }

    public boolean isDPE()
    {
        return _isDPE;
    }

    public void setIsDPE(boolean bDPE)
    {
        _isDPE = bDPE;
    }

    /**
     * Copies name, bus, enclosure, both type fields, both details, speed and the DPE flag from
     * aSource into this existing object, through the setters.
     */
    public void clone(SVCDAEInfo aSource)
    {

        this.setName(aSource.getName());
        this.setBus(aSource.getBus());
        this.setEnc(aSource.getEnc());
        this.setTypeAsString(aSource.getTypeAsString());
        this.setType(aSource.getType());
        this.setDetail(aSource.getDetail());
        this.setShortDetail(aSource.getShortDetail());
        this.setCurrentSpeed(aSource.getCurrentSpeed());
        this.setIsDPE(aSource.isDPE());
    }

    public boolean equals(SVCDAEInfo aSource)
    {
        // Two entries count as equal when bus and enclosure match, whatever their other fields
        // hold; a null argument throws NullPointerException.
        return( this.getBus() == aSource.getBus()
               && this.getEnc() == aSource.getEnc());
   
    }

    public String getFormattedName(JNfxResourceManager aRscMgr)
    {

        MessageFormat lFormat = new MessageFormat(aRscMgr.getString("WIZARD_BUS_ENC"));

        Object[] lParams = new Object[2];

        // The numbers are passed as strings, so MessageFormat inserts them as they are without
        // number formatting; bus 1 and enclosure 2 fill {0} with "1" and {1} with "2".
        lParams[0] = Integer.toString(this.getBus());
        lParams[1] = Integer.toString(this.getEnc());

        return lFormat.format(lParams);
    }

}
