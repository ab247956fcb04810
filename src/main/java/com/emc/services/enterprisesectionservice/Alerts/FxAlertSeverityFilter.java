package com.emc.services.enterprisesectionservice.Alerts;

import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.action.IFxExtendedActionSource;
import com.emc.guitoolkit.displaybuilders.IFxDisplayBuilder;
import com.emc.guitoolkit.table.FxTableFilter;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.services.alertservice.IFxAlert;

import org.w3c.dom.Node;

/**
 * Used for the Alert Table filter to filter a severity level.
 */

public final class FxAlertSeverityFilter extends FxTableFilter
{

    /**
     * Remains UNKNOWN when the XML has no severity attribute or no level matches it.
     */
    private IFxAlert.FxSeverityLevel _severity = IFxAlert.FxSeverityLevel.UNKNOWN;

    /**
     * Constructor used by the Builders framework.
     *
     * @param theBuilder the associated <code>FxDisplayBuilder</code>.
     */

    public FxAlertSeverityFilter(IFxDisplayBuilder theBuilder)
    {
        super(theBuilder);
    }


    /**
     * Constructor used by the XML configuration loader.
     *
     * @param theNode - the configuration node.
     */

    public FxAlertSeverityFilter(Node theNode) throws Exception
    {
        super(theNode);
        // The attribute is matched with equals against getObject() of each SEVERITY_ARRAY entry.
        // The first match wins, and an absent attribute keeps the default.
        String severityString = FxXMLLoader.getAttributeValue(theNode, "severity");
        if (null != severityString)
        {
            IFxAlert.FxSeverityLevel[] severityLevels = IFxAlert.FxSeverityLevel.SEVERITY_ARRAY;
            for (int idx = 0; idx < severityLevels.length; idx++)
            {
                IFxAlert.FxSeverityLevel severityLevel = severityLevels[idx];
                if (severityLevel.getObject().equals(severityString))
                {
                    _severity = severityLevel;
                    break;
                }
            }
        }
    }


    /**
     * Constructor.
     *
     * @param theName the filter display name.
     */

    public FxAlertSeverityFilter(String theName, String iconFilename, int flags)
    {
        super(theName, iconFilename, flags);
    }


    /**
     * Constructor.
     *
     * @param theName the filter display name.
     * @param productID the product ID for the filter
     */

    public FxAlertSeverityFilter(String theName, String iconFilename, long productID, String associate, int flags, boolean isActionOnly)
    {
        super(theName, iconFilename, productID, associate, flags, isActionOnly);
    }


    /**
     * Constructor.
     *
     * @param theName the filter display name.
     * @param productID the product ID for the filter
     */

    public FxAlertSeverityFilter(String theName, String iconFilename, long productID)
    {
        super(theName, iconFilename, productID);
    }


    /**
     * Constructor.
     *
     * @param theName the filter display name.
     */

    public FxAlertSeverityFilter(String theName, String iconFilename)
    {
        super(theName, iconFilename);
    }


    /**
     * Constructor.
     *
     * @param theName the filter display name.
     */

    public FxAlertSeverityFilter(String theName)
    {
        super(theName);
    }


    /**
     * Gets the IFxAlert object that the tablerow represents.
     * <p/>
     * This method assumes that the IFxAlert object is nested within an IFxExtendedActionSource object
     *
     * @param rowObject the row's data object.
     * @return <code>IFxAlert</code> the IFxAlert object that the tablerow represents
     */
    private IFxAlert getAlert(Object rowObject)
    {
        // Returns null unless the row object is an IFxExtendedActionSource whose action object is
        // an IFxAlert.
        IFxAlert alert = null;

        if (null != rowObject)
        {
            if (rowObject instanceof IFxExtendedActionSource)
            {
                IFxExtendedActionSource eas = (IFxExtendedActionSource)rowObject;
                Object o = eas.getActionObject();
                if (o instanceof IFxAlert)
                {
                    alert = (IFxAlert)o;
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
        boolean isFiltered;

        // Only column 0 decides; every other column reports false so that the row's outcome comes
        // from one column alone.
        if (getColumnIndex() != 0)
        {
            isFiltered = false;
        }
        else
        {
            // Filtering is the default, so rows with no row, or with no IFxAlert behind them, are
            // hidden.
            isFiltered = true; /* set to filtered now */

            // get row
            FxTableRow alertRow = getRow();

            // get alert object out from the row
            if (null != alertRow)
            {
                IFxAlert alert = getAlert(alertRow.getDataObject());
                if (null != alert)
                {

                    // An alert stays visible when its level number is at or below the filter's.
                    // With a filter level of 2, levels 0 to 2 stay and level 3 is hidden.
                    int levelIgnored = _severity.getLevel();
                    if (alert.getSeverity().getLevel() <= levelIgnored)
                    {
                        isFiltered = false; /* set to not filtered */
                    }
                }
            }
        }

        return isFiltered;
    }


    /**
     * @return the severity level of the filter.
     */
    public IFxAlert.FxSeverityLevel get_severity()
    {
        return _severity;
    }


    /**
     * @param severityLevel - the severity level to set the filter to
     */
    public void set_severity(IFxAlert.FxSeverityLevel severityLevel)
    {
        this._severity = severityLevel;
    }
}
