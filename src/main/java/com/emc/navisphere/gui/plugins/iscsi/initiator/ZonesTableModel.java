/*
 * Shows iSCSI zones as table rows, one row per zone path, or a single placeholder row when a zone
 * has no paths. Each row carries a ZoneAndPath item that pairs the zone with its path, and the
 * path is null for a placeholder. Lookups, in-place edits and deletions walk every row and compare
 * these items with matches. The constructor builds the six column headers before loading the first
 * zone list, and the refreshRows overloads then apply single add, update or remove operations. The
 * target portal cell comes from _portMap when the path's target IP address is known there.
 */
package com.emc.navisphere.gui.plugins.iscsi.initiator;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.plugins.utilities.NetworkVirtualPort;
import com.emc.navisphere.gui.wrappers.JNaviConnection_ZonePath;
import com.emc.navisphere.logging.JNfxLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

//==============================================================================
public class ZonesTableModel extends JNfxTableModel
{
    private static final JNfxResourceManager _rscMgr =
        new JNfxResourceManager("IscsiInitiatorRsc");

private static final boolean DEBUG = false;

/**
 * Sentinel that _getRowIndex returns when no row matches; _getItemData also rejects any index at
 * or below it.
 */
private static final int INVALID_ROW_INDEX = -1;

private String [] _zonesTableHeader = null;

/**
 * Sizes both the header and every row array, so each column index below must be unique and lie in
 * 0..5.
 */
private static final int NUM_STATIC_COLS         = 6;
private static final int ZONE_NAME_COL_INDEX     = 0;
private static final int CRED_POLICY_COL_INDEX   = 1;
private static final int USER_NAME_COL_INDEX     = 2;
private static final int SELECTED_PORTS_COL_INDEX= 3;
private static final int TARGET_PORTAL_COL_INDEX = 4;
private static final int DESCRIPTION_COL_INDEX   = 5;

private NetworkVirtualPort.List _feVPorts = null;
/**
 * Maps a target IP address string to its port; a miss in _addRow(path) falls back to formatted IP
 * and TCP port text.
 */
private HashMap<String,NetworkVirtualPort> _portMap;

/**
 * Headers are set before the first rows are added. Despite its name, zonePaths must hold IscsiZone
 * objects, because refreshTableData casts each element to that type.
 */
public ZonesTableModel(ArrayList zonePaths, NetworkVirtualPort.List feVPorts,
                       HashMap portList) throws Exception
{
    super();
    _feVPorts = feVPorts;
    _portMap = portList;
    _setupColumns();
    refreshTableData(zonePaths);
}

/**
 * Callers read the fixed column positions through these getters instead of hard-coding 0..5.
 */
public int getZoneNameColIndex() { return ZONE_NAME_COL_INDEX; }
public int getCredPolicyColIndex() { return CRED_POLICY_COL_INDEX; }
public int getUserNameColIndex() { return USER_NAME_COL_INDEX; }
public int getSelectedPortsColIndex() { return SELECTED_PORTS_COL_INDEX; }
public int getTargetPortalColIndex() { return TARGET_PORTAL_COL_INDEX; }
public int getDescriptionColIndex() { return DESCRIPTION_COL_INDEX; }

private void _setupColumns()
{
    int colsInTable = NUM_STATIC_COLS;

    _zonesTableHeader = new String [colsInTable];

    _zonesTableHeader[ZONE_NAME_COL_INDEX] =
            _rscMgr.getString("ZONES_STR_ZONE_NAME_COL_TITLE");

    _zonesTableHeader[CRED_POLICY_COL_INDEX] =
            _rscMgr.getString("ZONES_STR_CRED_POLICY_COL_TITLE");

    _zonesTableHeader[USER_NAME_COL_INDEX] =
            _rscMgr.getString("ZONES_STR_USER_NAME_COL_TITLE");

    _zonesTableHeader[SELECTED_PORTS_COL_INDEX] =
            _rscMgr.getString("ZONES_STR_SEL_PORTS_COL_TITLE");

    _zonesTableHeader[TARGET_PORTAL_COL_INDEX] =
            _rscMgr.getString("ZONES_STR_TARGET_PORTAL_COL_TITLE");

    _zonesTableHeader[DESCRIPTION_COL_INDEX] =
            _rscMgr.getString("ZONES_STR_DESCRIPTION_COL_TITLE");

    // Only the zone name column is marked sortable here.
    setSortableColumn(0, true);

    setHeader(_zonesTableHeader);
}

/**
 * Full reload: clears every row, then adds each zone in list order. A null or empty list leaves
 * the table empty, and an element that is not an IscsiZone throws ClassCastException.
 */
public void refreshTableData(ArrayList zones)
{
    removeAllRows();

    if (zones == null || zones.size() < 1)
        return;


    Iterator iter = zones.iterator();

    while(iter.hasNext())
    {
        IscsiZone z = (IscsiZone)iter.next();
        _addZone(z);
    }
}

/**
 * Codes are 0 add, 1 update and 2 remove; any other code is logged and ignored. Update rewrites
 * cells on the zone's existing rows, and remove drops every row whose item matches the zone.
 */
public void refreshRows(IscsiZone zone, int operation)
{
    switch(operation)
    {
        case 0: // add
            _addZone(zone);
            break;

        case 1: // update
            _modifyZone(zone);
            break;

        case 2: // remove
            _deleteZone(zone);
            break;

        default:

            JNfxLog.ERROR("Non-fatal Navisphere error: Unknown operation code",
                    "ZonesTableModel.refreshRows(zone, op)");
            break;
    }
}

/**
 * Only add and update apply to a path. Update replaces the path's row by deleting it and adding a
 * fresh one, and a null path is logged and ignored.
 */
public void refreshRows(ZonePathInfo path, int operation)
{
    if (path == null)
    {
        JNfxLog.ERROR("null zone path",
                    "ZonesTableModel.refreshRows(zone path, ...)");
        return;
    }

    switch(operation)
    {
        case 0: // add
            _addRow(path);
            break;

        case 1: // update
            _modifyRow(path);
            break;

        default:

            JNfxLog.ERROR("Non-fatal Navisphere error: Unknown operation code",
                        "ZonesTableModel.refreshRows(path, op)");
            break;
    }
}

/**
 * Rewrites the user name cell on each row whose zone uses global credentials, reading the name
 * again from the zone. No other row is changed.
 */
public void refreshRows(ZoneGlobalAuth globalAuth, int operation)
{
    for(int i=0; i < getRowCount(); i++)
    {

        IscsiZone z = _getItemData(i).getZone();

        if (z.isUsingGlobalCreds())
        {
            // update the username column
            setValueAt(z.getUserName(), i, getUserNameColIndex());
        }
    }
}

/**
 * Returns null for an out-of-range index, after _getItemData has logged it.
 */
public IscsiZone getZone(int rowIndex)
{
    ZoneAndPath item = _getItemData(rowIndex);

    if (item != null)
        return item.getZone();

    return null;
}

public RowList getZoneRowIndices(int index)
{
    ZoneAndPath item = _getItemData(index);

    if (item == null)
        return null;

    IscsiZone zone = item.getZone();

    return getZoneRowIndices(zone);
}

/**
 * Collects matching row indices in ascending order, e.g. a zone on rows 3, 4 and 5 gives [3, 4,
 * 5]. Returns null rather than an empty list when nothing matches.
 */
public RowList getZoneRowIndices(IscsiZone zone)
{
    RowList rowList = null;

    for(int i = 0; i < getRowCount(); i++)
    {
        ZoneAndPath item = _getItemData(i);

        if (item.matches(zone))
        {
            if (rowList == null)
                rowList = new RowList();

            rowList.add(new Integer(i));
        }
    }

    return rowList;
}

/**
 * For each zone, the span from its first to its last matching row must equal its path count. For
 * example, a zone with 3 paths on rows 2, 3 and 5 spans 5 - 2 + 1 = 4 rows, so the result is
 * false. Zones with no paths are not checked. The row list is never null here because row i itself
 * matches its own zone.
 */
public boolean areZonesContiguous()
{
    for(int i = 0; i < getRowCount(); i++)
    {
        IscsiZone zone = _getItemData(i).getZone();
        int numPaths = zone.getAllPaths().size();
        RowList rowList = getZoneRowIndices(zone);
        int startRow = ((Integer)rowList.get(0)).intValue();
        int endRow = ((Integer)rowList.get(rowList.size()-1)).intValue();
        int numRows = endRow - startRow + 1;

        if (numPaths != 0 && numRows != numPaths)
            return false;

        // Jumping to endRow means the loop's i++ lands on the first row after this zone's block,
        // so each zone is checked once.
        i = endRow;
    }

    return true;
}

/**
 * Bounds check: an index below 0 or at or past the row count is logged and yields null.
 */
private ZoneAndPath _getItemData(int index)
{
    if (index <= INVALID_ROW_INDEX || index >= getRowCount())
    {
        JNfxLog.ERROR("Invalid row index",
                "ZonesTableModel._getItemData");
        return null;
    }

    return (ZoneAndPath)getItemData(index);
}

/**
 * A zone with no paths gets one placeholder row. Otherwise it gets one row per path, and each path
 * row also removes any placeholder row for the zone.
 */
private void _addZone(IscsiZone zone)
{
    Iterator iter = zone.getAllPaths().iterator();

    if (!iter.hasNext())
    {
        _addRow(zone);
        return;
    }

    while(iter.hasNext())
    {
        ZonePathInfo path = (ZonePathInfo)iter.next();
        _addRow(path);
    }
}

/**
 * Edits cells in place on every row of the zone and recomputes the port list from each row's own
 * path. The target portal and description cells are left untouched.
 */
private void _modifyZone(IscsiZone zone)
{
    String logSource = "ZonesTableModel._modifyZone()";

    for(int i = 0; i < getRowCount(); i++)
    {
        ZoneAndPath item = _getItemData(i);

        if (item.matches(zone))
        {
            setValueAt(zone.getName(), i, ZONE_NAME_COL_INDEX);
            setValueAt(zone.getCredPolicyString(), i, CRED_POLICY_COL_INDEX);
            setValueAt(zone.getUserName(), i, USER_NAME_COL_INDEX);
            String portStr = IscsiInitiatorHelper.getPortsInZonePathAsString(
                            item.getPath(), _feVPorts);
            setValueAt(portStr, i, SELECTED_PORTS_COL_INDEX);
        }
    }
}

private void _deleteZone(IscsiZone zone)
{
    String logSource = "ZonesTableModel._deleteZone()";

    // Walks backward so that removing row i does not shift the rows still to be visited.
    for(int i = getRowCount() - 1; i >= 0; i--)
    {
        ZoneAndPath item = _getItemData(i);

        if (item.matches(zone))
        {
            removeRow(i);
        }
    }
}

/**
 * Fills only the three zone-level columns; callers fill the portal, description and ports cells.
 */
private Object [] _startRowWithZoneData(IscsiZone zone)
{
    Object [] row;

    row = new Object[NUM_STATIC_COLS];

    row[ZONE_NAME_COL_INDEX] = zone.getName();
    row[CRED_POLICY_COL_INDEX] = zone.getCredPolicyString();
    row[USER_NAME_COL_INDEX] = zone.getUserName();

    return row;
}

/**
 * Placeholder row: portal and description are empty, and the port string is computed with a null
 * path.
 */
private void _addRow(IscsiZone zone)
{
    Object [] row = _startRowWithZoneData(zone);

    row[TARGET_PORTAL_COL_INDEX] = "";
    row[DESCRIPTION_COL_INDEX] = "";
    row[SELECTED_PORTS_COL_INDEX] = IscsiInitiatorHelper.
        getPortsInZonePathAsString(null, _feVPorts);

    addRow(row, new ZoneAndPath(zone, null));
}

private void _addRow(ZonePathInfo path)
{
    Object [] row;
    IscsiZone zone = path.getZone();
    row = _startRowWithZoneData(zone);
    // A known port is formatted through SelectPortControl; otherwise the raw target IP address and
    // TCP listening port are formatted.
    NetworkVirtualPort nvp =
        _portMap.get(path.getTargetIpAddress());
    if (nvp != null) {
        row[TARGET_PORTAL_COL_INDEX] = SelectPortControl.formatPort(nvp);
    } else {
        row[TARGET_PORTAL_COL_INDEX] = IscsiInitiatorHelper.getFormattedIpAddressAndPort(
                    path.getTargetIpAddress(),
                    path.getTcpListeningPort());
    }

    row[DESCRIPTION_COL_INDEX] = path.getDescription();

    row[SELECTED_PORTS_COL_INDEX] = IscsiInitiatorHelper.
        getPortsInZonePathAsString(path, _feVPorts);

    // We have to delete a row like the following:
    // {ZZZZ, CCCC, UUUU, PPPP, "", ""},
    // where ZZZZ is the zone name, CCCC is the credentials policy,
    // UUUU is the user name, and PPPP is the port list. This can happen
    // when we add a zone that has no path information to the table
    // first and then we add a path.

    for (int i = getRowCount() - 1; i >= 0; i--)
    {
        ZoneAndPath item = _getItemData(i);

        if (item.getPath() == null && item.getZone().matches(zone))
        {
            removeRow(i);
        }
    }

    // Added only after the zone's placeholder rows are removed, so no placeholder remains beside
    // this path row.
    addRow(row, new ZoneAndPath(zone, path));
}

/**
 * Replaces the row by deleting it and adding it again; if no row matches, the call only adds.
 */
private void _modifyRow(ZonePathInfo path)
{
    deleteRow(path);
    _addRow(path);
}

/**
 * Drops all rows of the zone, then adds one placeholder row, whatever paths the zone has.
 */
private void _modifyRow(IscsiZone zone)
{
    _deleteZone(zone);
    _addRow(zone);
}

/**
 * Removes only the first matching row, and does nothing when none matches.
 */
public void deleteRow(ZonePathInfo path)
{
    int rowIndex = _getRowIndex(path);

    if (rowIndex != INVALID_ROW_INDEX)
        removeRow(rowIndex);
}

/**
 * Same as above for the connection wrapper type; placeholder rows are skipped because their path
 * is null.
 */
public void deleteRow(JNaviConnection_ZonePath path)
{
    int rowIndex = _getRowIndex(path);

    if (rowIndex != INVALID_ROW_INDEX)
        removeRow(rowIndex);
}

public void dumpToConsole() {}

/**
 * Returns the first match. Placeholder rows never match, because ZoneAndPath.matches(path) returns
 * false when the row has no path.
 */
private int _getRowIndex(ZonePathInfo path)
{
    for(int i = 0; i < getRowCount(); i++)
    {
        ZoneAndPath item = _getItemData(i);

        if (item.matches(path))
            return i;
    }

    return INVALID_ROW_INDEX;
}

private int _getRowIndex(JNaviConnection_ZonePath path)
{
    for(int i = 0; i < getRowCount(); i++)
    {
        ZoneAndPath item = _getItemData(i);

        ZonePathInfo itemPath = item.getPath();

        if (itemPath == null)
            continue;

        if (itemPath.matches(path))
            return i;
    }

    return INVALID_ROW_INDEX;
}





/**
 * RowList holds Integer row indices.
 */
public static class RowList extends ArrayList {}
public static class ColumnList extends ArrayList {}

/**
 * Row item stored with each table row; a null _path marks the placeholder row of a zone with no
 * paths.
 */
private class ZoneAndPath
{
    private IscsiZone _zone = null;
    private ZonePathInfo _path = null;

    public ZoneAndPath(IscsiZone zone, ZonePathInfo path)
    {
        _zone = zone;
        _path = path;
    }

    public IscsiZone getZone() { return _zone; }
    public ZonePathInfo getPath() { return _path; }

    /**
     * These equals overloads take IscsiZone and ZonePathInfo parameters, so they do not override
     * Object.equals. The lookups in this class use matches instead.
     */
    public boolean equals(IscsiZone zone)
    {
        return _zone.equals(zone);
    }

    public boolean equals(ZonePathInfo path)
    {
        if (_path == null)
            return false;

        return _path.equals(path);
    }

    public boolean matches(IscsiZone zone)
    {
        return _zone.matches(zone);
    }

    public boolean matches(ZonePathInfo path)
    {
        if (_path == null)
            return false;

        return _path.matches(path);
    }
}
}
//==============================================================================
