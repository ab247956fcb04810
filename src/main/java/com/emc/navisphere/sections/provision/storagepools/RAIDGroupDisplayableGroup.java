/*
 * Builds the RAID type filter entries for a table from what the selected subsystem supports. The
 * constructor runs requestData and passes its texts to addCustomerFilter, which turns each text
 * into an FxTableFilter added to the group. Subclasses can override either step. Filter texts come
 * from the RAID group table bundle, and the unbound filter always comes first.
 */
package com.emc.navisphere.sections.provision.storagepools;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.displaybuilders.FxDisplayableGroup;
import com.emc.guitoolkit.table.FxTableFilter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.utilities.i18n.FxResourceBundle;

import java.util.ArrayList;

import org.w3c.dom.Node;

/**
 * RAID type filters for the selected subsystem
 */
public class RAIDGroupDisplayableGroup extends FxDisplayableGroup
{
    public RAIDGroupDisplayableGroup(Node builderNode) throws Exception
    {
        super(builderNode);
        // Both overridable methods are called from this constructor, so a subclass's overrides run
        // before the subclass constructor body.
        addCustomerFilter(requestData(NaviScope.getSelectedSubsystemScope()));
    }

    protected String[] requestData(INaviObject subsystem)
    {
        String[] filterTextArray = null;
        ArrayList<String> filterList = new ArrayList<String>();
        FxResourceBundle bundle = 
            FxResourceBundle.getBundle("com.emc.navisphere.sections.provision.resources.raidgrouptable");

        // The unbound filter is added before any subsystem check, so a null subsystem still yields
        // one filter.
        String unboundFilter = bundle.getString("UNBOUND_FILTER_TEXT");
        filterList.add(unboundFilter);

        if(subsystem != null)
        {
            JEV_SPSubsystem spInfo = JEV_SPSubsystemFactory.Create(subsystem);
            try
            {
                // Support codes are checked in the order 4, 3, 7, 5, 1, 11, 2, 6, each adding its
                // bundle text, so the filters appear in that order.
                if(spInfo.IsRaidTypeSupported(4))
                {
                    String RAID0Filter = bundle.getString("RAID0_FILTER_TEXT");
                    filterList.add(RAID0Filter);
                }
                if(spInfo.IsRaidTypeSupported(3))
                {
                    String RAID1Filter = bundle.getString("RAID1_FILTER_TEXT");
                    filterList.add(RAID1Filter);
                }
                if(spInfo.IsRaidTypeSupported(7))
                {
                    String RAID1_0Filter = bundle.getString("RAID1_0_FILTER_TEXT");
                    filterList.add(RAID1_0Filter);
                }
                if(spInfo.IsRaidTypeSupported(5))
                {
                    String RAID5Filter = bundle.getString("RAID3_FILTER_TEXT");
                    filterList.add(RAID5Filter);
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
                // Codes 2 and 6 add the DISK and HOTSPARE texts after the RAID entries.
                if(spInfo.IsRaidTypeSupported(2))
                {
                    String PoolFilter = bundle.getString("DISK_FILTER_TEXT");
                    filterList.add(PoolFilter);
                }
                if(spInfo.IsRaidTypeSupported(6))
                {
                    String HOTSPAREFilter = bundle.getString("HOTSPARE_FILTER_TEXT");
                    filterList.add(HOTSPAREFilter);
                }
            }
            catch(Exception e)
            {
                // An exception ends the checks early but keeps the texts gathered so far, which
                // always include the unbound one.
                FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(
                    FxCoreLevel.ERROR,
                    "RAIDGroupDisplayableGroup class - requestData: ",
                    e);
            }
        }
        filterTextArray = new String[filterList.size()];
        filterList.toArray(filterTextArray);
        return filterTextArray;
    }

    protected void addCustomerFilter(String[] filterTextArray)
    {
        FxTableFilter[] filterArray = null;
        if(null != filterTextArray && filterTextArray.length > 0)
        {
            filterArray = new FxTableFilter[filterTextArray.length];
            for(int i = 0; i < filterTextArray.length; i++)
            {
                // Every filter uses its text as both arguments and mode 2; the pool subclass may
                // use 3 instead.
                filterArray[i] = new FxTableFilter(filterTextArray[i],
                    filterTextArray[i],
                    2);
                addObject(filterArray[i]);
            }
        }
    }

}
