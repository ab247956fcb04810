/*
 * Button action for the consistency group member table, keyed ADD_MEMBER or REMOVE_MEMBER. Add
 * opens an AddLunsDialog for the subsystem last set through setSubSystemObject and hands the
 * dialog the listener list. Remove publishes a RemovingLunsFromConsistencyGroup message whose only
 * payload is Boolean true. The subsystem and listener list are static, so every instance shares
 * them, and setSubSystemObject has to be called before an Add.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots.ConsistencyGroupProperties;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.guitoolkit.tablecontrol.IFxTableSelectionListener;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.sections.replicas.vnxSnapshots.vnxSnapshotTableWidget.INfxRefreshListener;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.Component;
import java.util.ArrayList;

import org.w3c.dom.Node;

public class ConsistencyGroupMemberButtonAction extends JNfxAction implements IFxTableSelectionListener {

  private FxResourceBundle _bundle;

  private AddLunsDialog _dialog;

  public ConsistencyGroupMemberButtonAction(Node tableElement) throws Exception {
    super(tableElement);
    _bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.replicas.resources.VNXSnapshot");
  }

  protected static ArrayList<INfxRefreshListener> _listenerlist = new ArrayList<INfxRefreshListener>();
  
  protected static INaviObject _subsystem;
  
  public static void setSubSystemObject(INaviObject subSystem)
  {
    _subsystem = subSystem;
  }
  
  /**
   * Add starts enabled and Remove starts disabled; any other key gets mask 1.
   */
  public int getDisplayEffectMask(IFxActionSource[] actionSrc) {
    String key = getKey();
    int mask = 1;
    if (key.compareTo("ADD_MEMBER") == 0) {
      mask = DISPOP_ENABLE;
    } else if (key.compareTo("REMOVE_MEMBER") == 0) {
      mask = DISPOP_DISABLE;
    }
    return mask;
  }
  
  /**
   * With several rows selected only Remove is switched on; with one row either button is switched
   * on; with none, Remove is switched off if it is currently enabled. Add is never disabled here.
   * Example: selecting three rows enables Remove, and clearing the selection disables it again.
   */
  public void tableSelectionChanged(final FxTableRow[] selectedObjects,
      final Component component)
  {
    String key = getKey();
    if(key != null)
    {
      if(selectedObjects.length > 1)
      {
          if(key.compareTo("REMOVE_MEMBER") == 0)
            component.setEnabled(true);
      }
      else if(selectedObjects.length == 1)
      {
          component.setEnabled(true);
      } 
      else if(component.isEnabled())
      { if(key.compareTo("REMOVE_MEMBER") == 0)
          component.setEnabled(false);
      }

    }
  }
  
  public void setTableControl(FxTableControl tableControl) {

  }
  
  public FxTableControl getTableControl() {
    return null;
  }
  
  public void performAction(IFxActionSource[] actionSrc) {

    if (getKey().compareTo("ADD_MEMBER") == 0) {
      // Any exception while opening the dialog shows a generic internal error box instead of
      // propagating.
      try {
        _dialog = new AddLunsDialog(_subsystem);
        _dialog.showModalContainer(_dialog.getTitle());
        _dialog.addListener(_listenerlist);
      } catch (Exception e) {
        JNfxMessageBox.showInternalErrorMessage("Add LUNs dialog");
      }
    } else if (getKey().compareTo("REMOVE_MEMBER") == 0) {
      
      IFxMessageService msgService = (IFxMessageService) FxServiceFactory
          .getService("MessageService");
      if (null != msgService){
        
        // The payload carries no selected rows, only Boolean true, and the action code 1 is passed
        // as a long.
        Boolean actionPerformed = new Boolean(true);
        msgService.publishMessage(new FxMessage(
            "RemovingLunsFromConsistencyGroup",
            1L, actionPerformed));
      }
    } else {
      super.performAction(actionSrc);
    }

  }

  /**
   * Appends to the static list, so a listener registered through any instance is handed to every
   * later Add dialog.
   */
  public static void addListener(INfxRefreshListener listener) {
    _listenerlist.add(listener);
  }

}
