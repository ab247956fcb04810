package com.emc.services.enterprisesectionservice.Alerts;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.action.IFxExtendedActionSource;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.tablecontrol.FxDefaultTableSelectionListener;
import com.emc.services.alertservice.IFxAlert;

import java.awt.Component;

import org.w3c.dom.Node;

/**
 * Handles the selections and event of the table row in alerts section panel.
 *
 */
public final class FxAlertDetailsHandler extends FxDefaultTableSelectionListener
{
    /**
     *  Returns the display effect mask for the given action sources.
     */
    @Override
    public int getDisplayEffectMask(IFxActionSource[] objects)
    {
        // Bit 2 is always set; bit 1 is added only when at least one source is given. For example,
        // null or empty gives 2 and one selected alert gives 3.
        int ret = 2;
        if (objects != null && objects.length > 0)
        {
            // if an alert is selected
            ret |= 1;
        }
        return ret;
    }
    /**
     * Constructor.
     */
    public FxAlertDetailsHandler()
    {
        super();
    }


    /**
     * Constructor.
     *
     * @param action the table selection listener XML node.
     */
    public FxAlertDetailsHandler(Node action) throws Exception
    {
        super(action);
    }


    /**
     * Called on the table selection changes.
     */
    @Override
    public void tableSelectionChanged(FxTableRow[] rows, Component component)
    {
        // The component is enabled only while at least one row is selected.
        boolean tb_enabled = false;

        if ((rows != null) && (rows.length > 0))
        {
            tb_enabled = true;
        }
        // setEnabled is called only on a real change of state; the component must not be null.
        if (tb_enabled != component.isEnabled())
        {
            component.setEnabled(tb_enabled);
        }
    }


    /**
     * Handles user activation of an alerts table row
     * by displaying a details dialog.
     *
     * @param actionSource the associated action source.
     */
    @Override
    public void performAction(IFxActionSource[] actionSource)
    {
        try
        {
            // Display the details for each selected alert.
            if ((actionSource != null))
            {
                // One details dialog opens per selected alert. Sources that are not extended
                // action sources or do not hold an IFxAlert are skipped. An exception is logged
                // and stops the remaining dialogs.
                for (int idx = 0; idx < actionSource.length; idx++)
                {
                    IFxExtendedActionSource oneSrc = null;
                    if (actionSource[idx] instanceof IFxExtendedActionSource)
                    {
                        oneSrc = (IFxExtendedActionSource)actionSource[idx];
                        if (oneSrc != null)
                        {
                            if (oneSrc.getActionObject() instanceof IFxAlert)
                            {
                                IFxAlert alert = (IFxAlert)oneSrc.getActionObject();
                                FxAlertsDetailsDlg dlgForAlert = new FxAlertsDetailsDlg(alert);
                                dlgForAlert.showContainer(dlgForAlert.getTitle(), dlgForAlert.getImage());
                            }
                        }
                    }
                }
            }
        }
        catch (Exception ex)
        {
            FxCoreLogManager.getCoreLogger(this).exception(ex);
        }
    }
}
