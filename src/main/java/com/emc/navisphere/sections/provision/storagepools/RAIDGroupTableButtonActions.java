/*
 * Button actions for a RAID group table. The display mask and the selection listener enable or
 * disable each button by its key, and performAction routes a click by key. Destroy goes to the
 * helper; properties, bind LUN and power savings go to the inherited action; expand and defragment
 * open a modeless properties dialog with option 1 or 2. Selection handling depends on the selected
 * row count and the button's current enabled state.
 */
package com.emc.navisphere.sections.provision.storagepools;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.guitoolkit.tablecontrol.IFxTableSelectionListener;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.SubsystemHelperClass;
import com.emc.navisphere.gui.plugins.manager.raidgroup.RaidGroupActions;
import com.emc.navisphere.gui.plugins.manager.raidgroup.RaidGroupActionsHelper;
import com.emc.navisphere.gui.plugins.manager.raidgroup.RaidGroupPropertiesDialog;

import java.awt.Component;

import org.w3c.dom.Node;

public class RAIDGroupTableButtonActions extends RaidGroupActions implements IFxTableSelectionListener
{

    public RAIDGroupTableButtonActions(Node childNode) throws Exception
    {
        super(childNode);
    }
    
    @Override
    public int getDisplayEffectMask(IFxActionSource[] sources)
    {

        // The mask is 0 when the inherited rules fail, 0 for defragment while MCR is active, and 2
        // otherwise.
        if (!validateRules())
            return 0;

        // if MCR is activated disable defragment
        if ((getKey().compareTo("MGR_RG_DEFRAGMENT") == 0) && SubsystemHelperClass.isMCRActivated(null))
        {
            return 0;
        }
        
        return 2;
    }
    
    public void tableSelectionChanged(FxTableRow[] rows, Component comp)
    {
        // A button without a key ignores selection changes.
        String key = getKey();
        if (key == null)
            return;

        // With several rows selected, only destroy is switched on. Expand is switched off only if
        // it is currently enabled, defragment and properties are switched off whatever their
        // state, and other keys keep their state.
        if (rows.length > 1)
        {
            if ((comp.isEnabled() && key.compareTo("MGR_RG_EXPAND") == 0) || (key.compareTo("MGR_RG_DEFRAGMENT") == 0)
                    || (key.compareTo("MGR_RG_PROPERTIES") == 0))
            {
                comp.setEnabled(false);
            }

            if (!comp.isEnabled() && (key.compareTo("MGR_RG_DESTROY") == 0))
            {
                comp.setEnabled(true);
            }
        }
        else if (rows.length == 1)
        {
            // A single selected row enables any button.
            if (!comp.isEnabled())
                comp.setEnabled(true);
        }
        else
        { // no rows selected
            // An empty selection disables every button.
            if (comp.isEnabled())
                comp.setEnabled(false);
        }
    }
    
    @Override
    public void performAction(IFxActionSource[] sources)
    {
        // Nothing runs when getNaviObjects returns null; the key tests are separate checks, and
        // each key matches at most one of them.
        INaviObject [] objs = getNaviObjects(sources);
        String key = getKey();

        if (objs != null)
        {
            if ((key != null) && (0 == key.compareTo("MGR_RG_DESTROY")))
            {
            	RaidGroupActionsHelper.destroyRaidGroup(objs);
            }
            // These keys go to the inherited performAction with the original sources.
            if ((key != null) && ((0 == key.compareTo("MGR_RG_PROPERTIES")) || (0 == key.compareTo("MGR_RG_BIND_LUN"))
                    || (0 == key.compareTo("MGR_RG_POWER_SAVINGS"))))
            {
                super.performAction(sources);
            }

            if ((key != null) && (0 == key.compareTo("MGR_RG_EXPAND")))
            {
                // Expand passes option 1 to the dialog, and defragment passes option 2.
                _onExpandOrDefragmentBtnClicked(objs, 1);
            }

            if ((key != null) && (0 == key.compareTo("MGR_RG_DEFRAGMENT")))
            {
                _onExpandOrDefragmentBtnClicked(objs, 2);
            }
        }
    }    
    
    private void _onExpandOrDefragmentBtnClicked(INaviObject[] naviObjects, int expansionOption)
    {
        try
        {
            RaidGroupPropertiesDialog dialogObj = new RaidGroupPropertiesDialog(true, expansionOption);
            // The first selected object becomes the dialog's primary group, and the full selection
            // is passed too; an empty array throws here, and the exception is logged.
            INaviObject selectedRaidGroup = naviObjects[0];
            dialogObj.showModelessWindow(selectedRaidGroup, naviObjects, false);
        }
        catch (Exception e)
        {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
                "RAIDGroupTableButtonActions class - _onExpandOrDefragmentBtnClicked: ", e);
        }
        return;
    }
    
    /**
     * No table control is stored, and setTableControl ignores its argument.
     */
    public FxTableControl getTableControl()
    {
        return null;
    }
    
    public void setTableControl(FxTableControl tc)
    {
        return;
    }
    
}
