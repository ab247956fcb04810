package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_ExpandableSubsystem extends JEV_ExpandableSubsystemAuto
{

    /**
     * These fields belong to each instance, so instances do not share them, and each call overwrites
     * them before returning.
     */
    private String[] sLICLabels = null;
    private long[] sLICTypes = null;
    private long maxFlex10GiSCSIPorts = 0;

    public JEV_ExpandableSubsystem(INaviObject self)
    {
        super(self);
    }

    public JEV_ExpandableSubsystem(INaviObject self, boolean doGetProperties)
    {
        super(self, doGetProperties);
    }

    public JEV_ExpandableSubsystem(INaviObject self, String[] attributes)
    {
        super(self, attributes);
    }

    public JEV_ExpandableSubsystem(INaviObject self, boolean doGetProperties, String[] attributes)
    {
        super(self, doGetProperties, attributes);
    }

    /**
     * Returns default SLIC labels unless the CIMOM is at least version 6.29.0,
     * in which case the labels are queried from the array.
     */
    public String[] SupportedSLICLabels(INaviObject self) throws Exception
    {
        sLICLabels = new String[3];
        sLICLabels[0] = "1 GbE iSCSI/TOE";
        sLICLabels[1] = "4 Gb Fibre";
        sLICLabels[2] = "8 Gb Fibre";
        
        // Below CIMOM 6.29.0 the array is never queried and the defaults above are returned.
        if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(self, "6.29.0"))
        {
            try
            {
                // If the query throws, the error is only logged and the defaults assigned above
                // are returned.
                sLICLabels = super.SupportedSLICLabels();
            }
            catch (Exception e)
            {
                JNfxLog.ERROR(e.toString(), "JEV_ExpandableSubsystem::SupportedSLICLabels");
            }

        }

        return sLICLabels;

    }

    /**
     * Returns default SLIC types unless the CIMOM is at least version 6.29.0,
     * in which case the types are queried from the array.
     */
    public long[] SupportedSLICTypes(INaviObject self) throws Exception
    {
        // Three defaults, the same count as the default labels.
        sLICTypes = new long[3];
        sLICTypes[0] = 2L;
        sLICTypes[1] = 1L;
        sLICTypes[2] = 4L;
        
        if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(self, "6.29.0"))
        {

            try
            {
                sLICTypes = super.SupportedSLICTypes();

            }
            catch (Exception e)
            {
                JNfxLog.ERROR(e.toString(), "JEV_ExpandableSubsystem::SupportedSLICTypes");
            }
        }

        return sLICTypes;
    }
    
    /**
     * Returns 0 unless the CIMOM is at least version 6.29.0, in which case
     * the value is queried from the array.
     **/
    public long MaxNumberOfFlex10GiSCSIPortsPerSP(INaviObject self) throws Exception
    {
        // Reset on every call so a value from an earlier call is not returned when the version
        // check fails or the query throws.
        maxFlex10GiSCSIPorts = 0;
        
        if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(self, "6.29.0"))
        {
            try
            {
                maxFlex10GiSCSIPorts = super.MaxNumberOfFlex10GiSCSIPortsPerSP();
            }
            catch (Exception e)
            {
                JNfxLog.ERROR(e.toString(), "JEV_ExpandableSubsystem::MaxNumberOfFlex10GiSCSIPortsPerSP");
            }

        }
        
        return maxFlex10GiSCSIPorts;    
    
    }

}
