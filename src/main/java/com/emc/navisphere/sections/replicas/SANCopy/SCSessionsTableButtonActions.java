/*
 * Enables or disables a session-table button whenever the table selection changes. The action key
 * inherited from DataMoverActions, read through getKey, decides which rule applies to the
 * component passed in. tableSelectionChanged collects the selected rows' data objects and hands
 * them to the inherited _canBe checks for the start, stop, pause, resume, remove, duplicate, mark
 * and unmark keys. Properties and operations depend only on the row count, and trespass needs no
 * check at all.
 */
package com.emc.navisphere.sections.replicas.SANCopy;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.guitoolkit.tablecontrol.IFxTableSelectionListener;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.plugins.sancopy.DataMoverActions;

import java.awt.Component;

import org.w3c.dom.Node;

public class SCSessionsTableButtonActions extends DataMoverActions implements IFxTableSelectionListener
{

    public SCSessionsTableButtonActions(Node _contextNode) throws Exception {
        super(_contextNode);
    }

    public FxTableControl getTableControl()
    {
        return null;
    }

    public void setTableControl(FxTableControl tc)
    {
    }

    /**
     * With no action key or an empty selection the button is disabled. Properties and operations
     * need exactly one selected row. Start, stop, pause, resume, remove, duplicate, mark and unmark
     * use the inherited checks over all selected objects. An unrecognised key leaves the button as it is.
     */
    public void tableSelectionChanged(FxTableRow[] rows, Component comp)
    {
        // Both a key and at least one row are needed; otherwise the final else branch disables the
        // button.
        String actionName = getKey();
        INaviObject[] naviObjects;
        if(actionName != null && rows.length > 0)
        {
            // Each row's data object is cast to INaviObject, so every selected row must carry one.
            naviObjects = new INaviObject[rows.length];
            for(int i = 0; i < rows.length; i++)
            {
                naviObjects[i] = (INaviObject)rows[i].getDataObject();
            }
            // Each key is tested in its own if, with compareTo == 0 as an exact match, so only the
            // block for the matching key acts.
            if(actionName.compareTo("DMF_SESSION_PROPERTIES") == 0)
            {
                // Here and in the blocks that follow the same pattern, setEnabled is only called
                // when the state actually changes.
                if(rows.length == 1)
                {
                    if(!comp.isEnabled())
                    {
                        comp.setEnabled(true);
                    }
                } 
                else if ( comp.isEnabled() )
                {
                    comp.setEnabled(false);
                }
            }
            if(actionName.compareTo("DMF_START") == 0)
            {
                if(_canBeStarted(naviObjects))
                {
                    if(!comp.isEnabled())
                    {
                        comp.setEnabled(true);
                    }
                } 
                else if ( comp.isEnabled() )
                {
                    comp.setEnabled(false);
                }
            }
            if(actionName.compareTo("DMF_STOP") == 0)
            {
                if(_canBeStopped(naviObjects))
                {
                    if(!comp.isEnabled())
                    {
                        comp.setEnabled(true);
                    }
                } 
                else if ( comp.isEnabled() )
                {
                    comp.setEnabled(false);
                }
            }
            if(actionName.compareTo("DMF_PAUSE") == 0)
            {
                if(_canBePaused(naviObjects))
                {
                    if(!comp.isEnabled())
                    {
                    	comp.setEnabled(true);
                    }
                } 
                else if ( comp.isEnabled() )
                {
                    comp.setEnabled(false);
                }
            }
            if(actionName.compareTo("DMF_RESUME") == 0)
            {
                if(_canBeResumed(naviObjects))
                {
                    if(!comp.isEnabled())
                    {
                    	comp.setEnabled(true);
                    }
                } 
                else if ( comp.isEnabled() )
                {
                    comp.setEnabled(false);
                }
            }
            if(actionName.compareTo("DMF_REMOVE_DESCRIPTOR") == 0)
            {
                if(_canBeRemoved(naviObjects))
                {
                    if(!comp.isEnabled())
                    {
                        comp.setEnabled(true);
                    }
                } 
                else if ( comp.isEnabled() )
                {
                    comp.setEnabled(false);
                }
            }
            if(actionName.compareTo("DMF_DUPLICATE_DESCRIPTOR") == 0)
            {
                // Duplicate, mark and unmark set the state directly from the check, whether or not
                // it changes.
                comp.setEnabled(_canBeDuplicated(naviObjects));
            }
            if(actionName.compareTo("DMF_MARK") == 0)
            {
                comp.setEnabled(_canBeMarked(naviObjects));
            }
            if(actionName.compareTo("DMF_UNMARK") == 0)
            {
                comp.setEnabled(_canBeUnmarked(naviObjects));
            }
            if(actionName.compareTo("DMF_SESSION_TRESPASS") == 0)
            {
                // Trespass is enabled for any non-empty selection, with no check on the selected
                // objects.
                comp.setEnabled(true);
            }
            if(actionName.compareTo("DMF_OPERATIONS") == 0)
            {
                if(rows.length == 1)
                {
                    if(!comp.isEnabled())
                    {
                        comp.setEnabled(true);
                    }
                } 
                else if ( comp.isEnabled() )
                {
                    comp.setEnabled(false);
                }
            }
        } 
        else if ( comp.isEnabled() )
        {
            comp.setEnabled(false);
        }
    }

    /**
     * Returns the constant 2 whatever action sources are passed in.
     */
    public int getDisplayEffectMask(IFxActionSource[] arg0)
    {
        return 2;
    }
}
