package com.emc.navisphere.gui.plugins.manager.accesslogix;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.guitoolkit.tablecontrol.IFxTableSelectionListener;

import java.awt.Component;

import org.w3c.dom.Node;

/**
 * The buttons of the storage group table: the button panel hands the selected storage groups to
 * the storage group actions (properties, connect hosts, select LUNs, destroy).
 */
public class StorageGroupTableButtonActions extends AccessLogixActions implements IFxTableSelectionListener
{
  public StorageGroupTableButtonActions(Node xml) throws Exception
  {
    super(xml);
  }

  /**
   * Shown and disabled until a storage group is selected.
   */
  @Override
  public int getDisplayEffectMask(IFxActionSource source[])
  {
    return 2;
  }

  /**
   * Properties needs exactly one selected group; the other actions take one or more.
   */
  public void tableSelectionChanged(FxTableRow[] rows, Component comp)
  {
    if (0 == getKey().compareTo("MGR_SG_PROPERTIES"))
    {
      comp.setEnabled(rows.length == 1);
    }
    else
    {
      comp.setEnabled(rows.length > 0);
    }
  }

  public void setTableControl(FxTableControl tableControl)
  {
  }

  public FxTableControl getTableControl()
  {
    return null;
  }
}
