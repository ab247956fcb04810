/*
 * Storage pool variant of the RAID type filter group that offers a shorter set of filters and
 * picks their mode from the EFD cache feature. The inherited constructor calls requestData and
 * then addCustomerFilter, and both are overridden here. requestData adds up to three filter texts
 * from the thin pool table bundle based on support checks on the subsystem. addCustomerFilter
 * turns each text into an FxTableFilter and adds it to the group.
 */
package com.emc.navisphere.sections.provision.storagepools;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.table.FxTableFilter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.plugins.manager.misc.EFDProvisioningModel;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.utilities.i18n.FxResourceBundle;

import java.util.ArrayList;

import org.w3c.dom.Node;

public class PoolRAIDGroupDisplayableGroup extends RAIDGroupDisplayableGroup
{
    public PoolRAIDGroupDisplayableGroup(Node builderNode) throws Exception
    {
        super(builderNode);
    }

    /**
     * Filters are added in a fixed order, RAID1_0, RAID5 and RAID6, for support codes 7, 1 and 11;
     * unlike the parent, no unbound filter is included.
     */
    protected String[] requestData(INaviObject subsystem)
    {
        String[] filterTextArray = null;
        ArrayList<String> filterList = new ArrayList<String>();

        FxResourceBundle bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.provision.resources.thinpooltable");

        if(subsystem != null)
        {
            JEV_SPSubsystem spInfo = JEV_SPSubsystemFactory.Create(subsystem);
            try
            {
                if(spInfo.IsRaidTypeSupported(7))
                {
                    String RAID1_0Filter = bundle.getString("RAID1_0_FILTER_TEXT");
                    filterList.add(RAID1_0Filter);
                }
                if(spInfo.IsRaidTypeSupported(1))
                {
                    String RAID5Filter = bundle.getString("RAID5_FILTER_TEXT");
                    filterList.add(RAID5Filter);
                }
                // IsRAID6TypeSupported is refreshed just before the code 11 check.
                spInfo.refreshProperties(new String[]
                    {
                        "IsRAID6TypeSupported"
                });
                if(spInfo.IsRaidTypeSupported(11))
                {
                    String RAID6Filter = bundle.getString("RAID6_FILTER_TEXT");
                    filterList.add(RAID6Filter);
                }

            }
            catch(Exception e)
            {
                // An exception stops the remaining checks but keeps the filters already added; for
                // example, a failure at the RAID6 check still returns RAID1_0 and RAID5.
                FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(
                    FxCoreLevel.ERROR,
                    "PoolRAIDGroupDisplayableGroup class - requestData: ",
                    e);
            }
        }
        // With a null subsystem this returns an empty array, which addCustomerFilter skips.
        filterTextArray = new String[filterList.size()];
        filterList.toArray(filterTextArray);
        return filterTextArray;
    }

    @Override
    protected void addCustomerFilter(String[] filterTextArray)
    {
        // filter mode depends on whether the EFD cache feature is enabled
        int efd_selection = 2;
        FxTableFilter[] filterArray = null;

        INaviObject naviSystem = NaviScope.getSelectedSubsystemScope();
        // Reads the selected subsystem again from NaviScope, the same scope the inherited
        // constructor passed to requestData.
        EFDProvisioningModel efdModel = new EFDProvisioningModel(naviSystem);
        try
        {
            // If the check throws, the error is logged and mode 2 is kept.
            if(efdModel.isEFDCacheFeatureEnabled())
                efd_selection = 3;
        }
        catch(Exception e)
        {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "addCustomerFilter()", e);
        }
        if(null != filterTextArray && filterTextArray.length > 0)
        {
            filterArray = new FxTableFilter[filterTextArray.length];
            for(int i = 0; i < filterTextArray.length; i++)
            {
                // Each text is used as both the first and second filter argument, and all filters
                // share one mode.
                filterArray[i] = new FxTableFilter(filterTextArray[i],
                    filterTextArray[i],
                    efd_selection);
                addObject(filterArray[i]);
            }
        }
    }
}
