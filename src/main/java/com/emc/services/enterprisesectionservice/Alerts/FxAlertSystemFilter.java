/*
 * Keeps only the alerts of one scope, the system held in _system, in the alerts table. A filter
 * group creates one per scope and calls set_system. The table then asks isValueFiltered about each
 * cell, but only column 0 decides, so a row is hidden or shown whole. While no system is set,
 * nothing is hidden.
 */
package com.emc.services.enterprisesectionservice.Alerts;

import com.emc.guitoolkit.action.IFxExtendedActionSource;
import com.emc.guitoolkit.displaybuilders.IFxDisplayBuilder;
import com.emc.guitoolkit.table.FxTableFilter;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.services.alertservice.IFxAlert;
import com.emc.services.scopeservice.IFxScope;

import org.w3c.dom.Node;

public final class FxAlertSystemFilter extends FxTableFilter
{
    /**
     * Scope whose alerts stay visible; it is null until set_system is called.
     */
    protected IFxScope _system = null;

    public FxAlertSystemFilter(IFxDisplayBuilder builder)
    {
        super(builder);
    }

    public FxAlertSystemFilter(Node config) throws Exception
    {
        super(config);
    }

    public FxAlertSystemFilter(String name, String icon, int buttonDisplay)
    {
        super(name, icon, buttonDisplay);
    }

    public FxAlertSystemFilter(String name, String icon, long domain, String category,
                               int buttonDisplay, boolean singleSelect)
    {
        super(name, icon, domain, category, buttonDisplay, singleSelect);
    }

    public FxAlertSystemFilter(String name, String icon, long domain)
    {
        super(name, icon, domain);
    }

    public FxAlertSystemFilter(String name, String icon)
    {
        super(name, icon);
    }

    public FxAlertSystemFilter(String name)
    {
        super(name);
    }

    /**
     * Returns the IFxAlert wrapped by a row's data object, or null when the object is null, is not
     * an IFxExtendedActionSource, or wraps something that is not an IFxAlert.
     */
    private IFxAlert getAlert(Object row)
    {
        IFxAlert alert = null;

        if (null != row)
        {
            if (row instanceof IFxExtendedActionSource)
            {
                IFxExtendedActionSource eas = (IFxExtendedActionSource) row;
                Object o = eas.getActionObject();
                if (o instanceof IFxAlert)
                {
                    alert = (IFxAlert) o;
                }
            }
        }

        return alert;
    }

    /**
     * Determines if the value should be filtered.  An alert is either filtered
     * out completely, or not at all.  Only perform the filtering on the first
     * column to avoid showing the alert multiple times.
     */
    public boolean isValueFiltered(Object value)
    {

        if (getColumnIndex() != 0) // filter on the first column only
        {
            return false;
        }

        if (_system == null)
        {
            return false;
        }

        // A missing row, or a row that yields no alert, falls through to the final true and is
        // hidden.
        FxTableRow row = getRow();
        if (row != null)
        {
            IFxAlert alert = getAlert(row.getDataObject());
            if ((null != alert))
            {
                IFxScope scopeFromAlert = alert.getAlertScope();
                // The scope test compares references, so only the very scope object given to
                // set_system keeps the alert.
                if (null != scopeFromAlert)  // first check using scope
                {
                    // filter out alerts of other systems
                    return scopeFromAlert != _system;
                }
                else // scope is null, check Originating system name
                {
                    // With no scope on the alert, its originating system name must equal the
                    // scope's localized display text exactly; "ArrayA" against "ArrayA" gives 0
                    // and keeps the row, while any other text falls through to true.
                    if (0 == alert.getOriginatingSystemName().compareTo(
                            _system.getDisplayBuilder().getLocalizedText()))
                        return false;
                }
            }
        }
        return true;
    }

    public IFxScope get_system()
    {
        return _system;
    }

    public void set_system(IFxScope _system)
    {
        this._system = _system;
        // Also makes the scope's display builder this filter's builder.
        setBuilder(_system.getDisplayBuilder());
    }
}
