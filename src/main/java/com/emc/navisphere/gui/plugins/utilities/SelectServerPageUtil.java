/*
 * Builds and fills a server-selection table. getMultiDomainServerList pulls EV_Server instances
 * from the top-level object manager and keeps those validateServer accepts; getHeader, getRowData
 * and columnValues shape the rows, with a leading check box column only when multiple selection is
 * allowed; getColumnWidths splits a width among four columns. The OS column starts as the
 * localized UNKNOWN text, and updateOSNameInBackGround then sends one batched associator request
 * per server. When its response arrives, each OSNameRequest finds its server's row in the shared
 * table model and overwrites the OS cell. The column order (check, name, IP, OS) must stay aligned
 * across the header, the row values and the cell indexes used by OSNameRequest.
 */
package com.emc.navisphere.gui.plugins.utilities;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.cimapi.batchrequest.AssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchAssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.IRequest;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.TableRow;
import com.emc.navisphere.gui.wrappers.JEV_OperatingSystemSA;
import com.emc.navisphere.gui.wrappers.JEV_OperatingSystemSAFactory;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JEV_ServerFactory;
import com.emc.utilities.i18n.FxResourceBundle;

import java.util.ArrayList;
import java.util.Vector;

public class SelectServerPageUtil
{

    private static final String UNKNOWN_STR = "UNKNOWN";
    private static final String LOWER_UNKNOWN_STR = "Unknown";
    private static final FxResourceBundle rscMgr = FxResourceBundle.getBundle("SelectServerPageWizards");

    public SelectServerPageUtil()
    {
    }

    /**
     * A failure while fetching from the object manager is logged and leads to an empty array
     * rather than an exception. Duplicates are dropped through contains, so this relies on
     * JEV_Server equality.
     */
    public JEV_Server[] getMultiDomainServerList()
    {
        ArrayList serverList = new ArrayList();
        INaviObject objects[] = null;
        try
        {
            objects = TopLevelObjectManager.getInstance().getTopLevelObjectInstances("EV_Server");
        }
        catch (Exception exception)
        {
            FxCoreLogManager.getInstance();
            FxCoreLogManager.getCoreLogger(getClass().getName()).log(FxCoreLevel.ERROR, "error getting EV_Server object from TLOM", exception);
        }
        if (objects != null && objects.length > 0)
        {
            for (int i = 0; i < objects.length; i++)
            {
                JEV_Server server = validateServer(objects[i]);
                if (server != null && !serverList.contains(server))
                    serverList.add(server);
            }

        }
        return (JEV_Server[])serverList.toArray(new JEV_Server[0]);
    }

    /**
     * Returns null when IsChameleonOrBeyond or IsK10OrBeyond holds, when the server is a DMF array
     * initiator record, when its IP address equals "UNKNOWN" ignoring case, or when it has no HBA
     * port lists. Any exception from the factory or the accessors is logged and also yields null,
     * so callers only need a null test.
     */
    public JEV_Server validateServer(INaviObject naviObject)
    {
        try
        {
            JEV_Server server = JEV_ServerFactory.Create(naviObject);
            if (JEV_Server.IsChameleonOrBeyond(naviObject) || JEV_Server.IsK10OrBeyond(naviObject) || server.IsDMFArrayInitiatorRecord() || server.IPAddress().compareToIgnoreCase("UNKNOWN") == 0 || server.NumberOfHBAPortLists() <= 0L)
                return null;
            else
                return server;
        }
        catch (Exception exception)
        {
            FxCoreLogManager.getInstance();
            FxCoreLogManager.getCoreLogger(getClass().getName()).log(FxCoreLevel.ERROR, "error validating the EV_Server object", exception);
        }
        return null;
    }

    /**
     * Example: totalWidth 500 gives name 200, rest 270, ip 108 and os 162, which sum to 500.
     * Because each int cast truncates, totalWidth 501 gives 200, 271, 108 and 162, so the widths
     * sum to 500 and one pixel goes unused.
     */
    public int[] getColumnWidths(int totalWidth)
    {
        int checkWidth = 30;
        int nameWidth = (int)((double)totalWidth * 0.4D);
        int restWidth = totalWidth - checkWidth - nameWidth;
        int ipWidth = (int)((double)restWidth * 0.4D);
        int osWidth = (int)((double)restWidth * 0.6D);
        return (new int[] {
            checkWidth, nameWidth, ipWidth, osWidth
        });
    }

    /**
     * With no rows checked, an error is shown and the result is false. With more than one row
     * checked, a warning is shown, and an answer of 64 from that dialog returns false while any
     * other answer proceeds.
     */
    public boolean validateCheckedRows(Integer checkedRows[], String title)
    {
        if (checkedRows.length == 0)
        {
            JNfxMessageBox.showErrorMessage(rscMgr.getString("SELECT_SERVER_MUST_SELECT_AT_LEAST_ONE"), title);
            return false;
        }
        if (checkedRows.length > 1)
        {
            int answer = JNfxMessageBox.showWarningMessage(rscMgr.getString("SELECT_SERVER_MULTI_SERVER_WARNING"), title);
            if (answer == 64)
                return false;
        }
        return true;
    }

    /**
     * Each row carries its JEV_Server as item data, which OSNameRequest.getRowToUpdate later
     * matches with equals. An exception stops the loop, and the rows built so far are still
     * returned.
     */
    public Vector<TableRow> getRowData(JEV_Server servers[], boolean singleSelection)
    {
        Vector<TableRow> vector = new Vector<TableRow>();
        try
        {
            for (int i = 0; i < servers.length; i++)
            {
                Object values[] = columnValues(servers[i], singleSelection);
                TableRow tablerow = new TableRow(values, servers[i]);
                vector.add(tablerow);
            }

        }
        catch (Exception exception)
        {
            FxCoreLogManager.getInstance();
            FxCoreLogManager.getCoreLogger(getClass().getName()).log(FxCoreLevel.ERROR, "error getting the row data for the EV_Server objects", exception);
        }
        return vector;
    }

    public Object[] columnValues(JEV_Server server, boolean singleSelection)
    {
        try
        {
            Object values[] = null;
            String hostName = server.HostName();
            String ipAddress = server.IPAddress();
            // Placeholder only; the real OS name is written into this cell later by OSNameRequest.
            String osName = rscMgr.getString("UNKNOWN");
            // multi selection tables get a leading check box column
            if (!singleSelection)
                values = (new Object[] {
                    new Boolean(false), hostName, ipAddress, osName
                }
);
            else
                values = (new Object[] {
                    hostName, ipAddress, osName
                }
);
            return values;
        }
        catch (Exception exception)
        {
            FxCoreLogManager.getInstance();
            FxCoreLogManager.getCoreLogger(getClass().getName()).log(FxCoreLevel.ERROR, "error getting column values for the EV_Server objects", exception);
        }
        return null;
    }

    public String[] getHeader(boolean singleSelection)
    {
        String name = rscMgr.getString("NAME");
        String ip = rscMgr.getString("IP");
        String os = rscMgr.getString("OPERATING_SYSTEM");
        String headers[] = null;
        if (singleSelection)
            headers = (new String[] {
                name, ip, os
            }
);
        else
            headers = (new String[] {
                " ", name, ip, os
            }
);
        return headers;
    }

    /**
     * Every request shares the same table model and writes only to its own server's row. The
     * requests follow EV_HasOperatingSystem to EV_OperatingSystemSA and read only the OSName
     * property.
     */
    public void updateOSNameInBackGround(JEV_Server servers[], JNfxTableModel model, boolean singleSelection)
    {
        BatchAssociatorRequest batchRequest = new BatchAssociatorRequest();
        batchRequest.setPriority(4);
        ArrayList requestList = new ArrayList();
        for (int i = 0; i < servers.length; i++)
            requestList.add(new OSNameRequest(servers[i].getNaviObject(), singleSelection, "EV_HasOperatingSystem", "EV_OperatingSystemSA", new String[] {
                "OSName"
            }, model));

        IRequest requests[] = new IRequest[requestList.size()];
        requestList.toArray(requests);
        batchRequest.addRequest(requests);
        batchRequest.send();
    }

    /**
     * Associator request bound to one server and to the table model that shows it, so the reply
     * can be routed to the right row.
     */
    public static class OSNameRequest extends AssociatorRequest
    {

        INaviObject _navObject = null;
        JNfxTableModel _resultsTableModel = null;
        boolean _isSingleSelectionModel = false;
        Object _serverInstanceName = null;

        public OSNameRequest(INaviObject naviObject, boolean singleSelection, String assocClass, String resultClass, String properties[], JNfxTableModel model)
        {
            super(naviObject.getInstanceName(), assocClass, resultClass, properties);
            _isSingleSelectionModel = singleSelection;
            _resultsTableModel = model;
            _navObject = naviObject;
            _serverInstanceName = _navObject.getInstanceName();
        }

        @Override
        public void postRequest(INaviValue values[])
        {
            // The superclass runs first so that getResponseObjects reflects this response.
            super.postRequest(values);
            INaviObject responseObjects[] = getResponseObjects();
            if (responseObjects != null && responseObjects.length > 0 && responseObjects[0] != null)
            {
                // Only the first associated OS object is used, and any others are ignored.
                INaviObject osObject = responseObjects[0];
                String osName = null;
                if (osObject != null)
                    try
                    {
                        JEV_OperatingSystemSA operatingSystem = JEV_OperatingSystemSAFactory.Create(osObject);
                        if (operatingSystem != null)
                            osName = operatingSystem.OSName();
                        // Names equal to "UNKNOWN" (ignoring case) leave the placeholder in place.
                        // The OS column is index 2 without the check box column and index 3 with
                        // it, matching columnValues.
                        if (osName != null && !osName.equalsIgnoreCase("UNKNOWN") && _navObject.classIsA("EV_Server"))
                            // the OS column index depends on whether a check box column exists
                            if (_isSingleSelectionModel)
                            {
                                int row = getRowToUpdate();
                                if (row != -1)
                                    _resultsTableModel.updateCell(row, 2, osName);
                            }
                            else
                            {
                                int row = getRowToUpdate();
                                if (row != -1)
                                    _resultsTableModel.updateCell(row, 3, osName);
                            }
                    }
                    catch (Exception exception)
                    {
                        FxCoreLogManager.getInstance();
                        FxCoreLogManager.getCoreLogger(getClass().getName()).log(FxCoreLevel.ERROR, "error getting the OS Name", exception);
                    }
            }
            // Clears the stored response after it has been applied to the table.
            _response = null;
        }

        /**
         * Linear search that wraps the stored object again and compares it by equals with each
         * row's item data. It returns -1 when no row matches, for example when the server was
         * never in this table.
         */
        private int getRowToUpdate()
        {
            JEV_Server server = JEV_ServerFactory.Create(_navObject);
            for (int i = 0; i < _resultsTableModel.getRowCount(); i++)
                if (_resultsTableModel.getItemData(i).equals(server))
                    return i;

            return -1;
        }
    }

}
