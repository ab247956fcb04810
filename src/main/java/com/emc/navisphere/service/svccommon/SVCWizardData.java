package com.emc.navisphere.service.svccommon;

import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.service.svccommon.utils.SVCHelper;
import com.emc.navisphere.service.svccommon.utils.SVCSettings;

/**
 * 
 * <tt>SVCWizardData</tt> is a Base class for SVC Data. 
 * 
 * <p>
 * File: SVCWizardData.java
 * 
 *
 */
public abstract class SVCWizardData extends JNfxWizardData
{
    private final String SVCHELPER = "SVCHELPER";
    private final String SVCSETTINGS = "SVCSETTINGS";



    /**
     * Sets the Helper object in the Map
     *
     * @param svchelper
     */
    public void setSVCHelper(SVCHelper svchelper)
    {
        super.putWizardData(SVCHELPER, svchelper);
    }
    /**
     * Returns the SVCHelper from the Map
     *
     * @return the SVCHelper
     */    
    public SVCHelper getSVCHelper()
    {
        return (SVCHelper) super.getWizardData(SVCHELPER);
    }
    /**
     * Sets the SVC settings in the Map
     *
     * @param svcsettings
     */
    public void setSVCSettings(SVCSettings svcsettings)
    {
        super.putWizardData(SVCSETTINGS, svcsettings);
    }
    /**
     * Returns the SVCSettings
     *
     * @return SVCSettings
     */
    public SVCSettings getSVCSettings()
    {
        return (SVCSettings) super.getWizardData(SVCSETTINGS);
    }
    
}
