/*
 * Action source for table objects that passes its three instance names unchanged to the superclass
 * and always reports the fixed key EV_Subsystem.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.misc;

import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.common.table.NaviTableObjectExtendedActionSource;

public class MonitoredSystemExtendedActionSource extends NaviTableObjectExtendedActionSource {

    public MonitoredSystemExtendedActionSource(INaviInstanceName iName,
                                               INaviInstanceName resultName,
                                               INaviInstanceName sourceName)
    {
        super(iName, resultName, sourceName);
    }

    public String getKey()
    {
        String strTmp;

        strTmp = "EV_Subsystem";

        return strTmp;
    }
}
