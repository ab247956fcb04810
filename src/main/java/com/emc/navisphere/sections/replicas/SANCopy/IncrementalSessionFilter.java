/*
 * Table filter that, on its configured filter column, hides a row unless the base filter passes it
 * and the row's navi object reports isUserCreated as true. The property is fetched from the server
 * only when the object does not already hold it, and any failure, null object or row whose data is
 * not a navi object counts as filtered.
 */
package com.emc.navisphere.sections.replicas.SANCopy;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.table.FxTableFilter;
import com.emc.navisphere.commapi.interfaces.INaviObject;

import org.w3c.dom.Node;

public class IncrementalSessionFilter extends FxTableFilter
{
    public IncrementalSessionFilter(Node parametersConfiguration) throws Exception
    {
        super(parametersConfiguration);
    }

    @Override
    public boolean isValueFiltered(Object filterValue)
    {
        boolean filtered = false;
        // Cells in other columns are never filtered here, so the check runs only for the filter
        // column of each row.
        if (getColumnIndex() == getFilterColumnIndex())
        {
            filtered = super.isValueFiltered(filterValue);
            // The user-created check only narrows the base result; rows the base filter already
            // hides stay hidden without a server call.
            if (!filtered)
            {
                // Do not show sessions that are not user created
                if (getRow().getDataObject() instanceof INaviObject)
                {
                    INaviObject naviObj =
                        (INaviObject)getRow().getDataObject();
                    if (naviObj != null)
                    {
                        try
                        {
                            // Only this one property is refreshed, and it is read again right
                            // after, so a cached value avoids any server round trip.
                            if (naviObj.getPropertyByName("isUserCreated") == null)
                            {
                                String reqProp[] = new String[1];
                                reqProp[0] = "isUserCreated";
                                naviObj.refreshProperties(reqProp);
                            }
                            // If the property is still missing after the refresh, the dereference
                            // throws and the catch below hides the row.
                            if (!naviObj.getPropertyByName("isUserCreated").getValue().
                                getAsBool())
                            {
                                filtered = true;
                            }
                        }
                        catch (Exception e)
                        {
                            // Any failure hides the row rather than showing a session of unknown
                            // origin, and is logged under this class's logger name.
                            filtered = true;
                            FxCoreLogManager.getCoreLogger(
                                "com.emc.navisphere.sections.replicas.SANCopy.IncrementalSessionFilter").
                                log(FxCoreLevel.ERROR, "can't get IsUserCreate", e);
                        }
                    }
                    else
                    {
                        filtered = true;
                    }
                }
                else
                {
                    filtered = true;
                }
            }
        }
        return filtered;
    }
}
