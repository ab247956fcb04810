/*
 * Holds the async loader and the rows given at construction, next to the table model passed to the
 * base event, so a listener can tell which loader and which rows an update concerns.
 */
package com.emc.navisphere.common.asyncloader;

import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.table.async.FxAsyncTableModelEvent;
import com.emc.guitoolkit.table.async.IFxAsyncDataLoader;

import javax.swing.table.TableModel;

public class NaviAsyncRowLoaderEvent extends FxAsyncTableModelEvent
{
    private FxTableRow[] _asyncRows = null;
    IFxAsyncDataLoader _asyncSource = null;
    
    public NaviAsyncRowLoaderEvent(TableModel dataModel, IFxAsyncDataLoader source, FxTableRow[] rows)
    {
        super(dataModel);
        _asyncSource = source;
        _asyncRows = rows;
    }
    
    public FxTableRow[] getRows()
    {
        return _asyncRows;
    }
    
    public IFxAsyncDataLoader getAsyncSource()
    {
        return _asyncSource;
    }
}
