/*
 * Modal dialog that lets the user pick LUNs to add to a consistency group on a given subsystem.
 * The constructor stores the subsystem and builds the title from the subsystem's Name property.
 * initialize then creates an AddLunsPanel, which reads the subsystem back through getSubSystem, so
 * the constructor must have run first. Pressing OK takes the panel's current selection, publishes
 * it through the message service and closes the dialog.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots.ConsistencyGroupProperties;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.guitoolkit.view.FxDialogView;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.wrappers.JEV_MLU;
import com.emc.navisphere.sections.replicas.vnxSnapshots.vnxSnapshotTableWidget.INfxRefreshListener;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Vector;

public class AddLunsDialog extends FxDialogView  
{
  private AddLunsPanel  _addLunsPanel; 
  
  private String        _title;
  private FxResourceBundle _bundle;
  
  private static int PREFERRED_DIALOG_WIDTH  = 450;
  private static int PREFERRED_DIALOG_HEIGHT = 300;
  
  private int           _buttonMask = 11;
  
  private IFxCoreLogger _logger;

  //INaviObject subSystem
  private INaviObject _subsystem;

  private ArrayList<INfxRefreshListener> _listenerlist = new ArrayList<INfxRefreshListener>();

  
  public AddLunsDialog(INaviObject subSystem) { 
    super(); 
    
    _subsystem = subSystem;
    _bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.replicas.resources.VNXSnapshot");
    
    _logger = FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName());
    // The subsystem's Name property is put into the ADD_LUNS_TITLE resource string, and getTitle
    // returns that string unchanged.
    _title = _bundle.getFormattedString("ADD_LUNS_TITLE", _subsystem.getPropertyValueByName("Name"));// update Title
    
  } 

  public INaviObject getSubSystem()
  {
    return _subsystem;
  }
  
  public void initialize() 
  { 
    _addLunsPanel= new AddLunsPanel(this); 
  
    getButtonPanel().setButtonMask(_buttonMask); 
    add(_addLunsPanel); 
    setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH, PREFERRED_DIALOG_HEIGHT));
    
    _registerHelp();
    
    // The base class is initialized last, once the button mask, panel, preferred size and help
    // registration are in place.
    super.initialize(); 
  }
  
  public FxTableControl getTableControl()
  {
    return _addLunsPanel.getTableControl();
  }
  
  public Vector<JEV_MLU> getSelectedLuns()
  {
    return _addLunsPanel.getLUN();
  }
  
  
  public String getTitle()
  {
    return _title; 
  }
  
  public void onOkButton() {
    
    _publishMessage();
    close();
  }
  
  private void _publishMessage() {
    
    // getLUN returns null when no row is selected, and that null is then sent as the message
    // payload.
    Vector<JEV_MLU> selectedLuns = _addLunsPanel.getLUN();

    IFxMessageService msgService = (IFxMessageService) FxServiceFactory
        .getService("MessageService");
    // Without a message service nothing is published, but onOkButton still closes the dialog.
    if (null != msgService){
      msgService.publishMessage(new FxMessage(
          AddingLunsMessageMap.CATEGORY,
          AddingLunsMessageMap.ADDING_LUNS_ACTION, selectedLuns));
    }
  }
  
  
   public void onHelpButton()
   {
     JNfxHelp help = JNfxHelp.getInstance();
     
     if (null != help)
        help.showHelpForComponent(this);
     else 
     {
       _logger.error("Error in onHelp for Add LUNs dialog");
     }
   }
   
   /**
    * Replaces the held list with the caller's list instead of appending to it, so both sides share
    * one list object.
    */
   public void addListener(ArrayList<INfxRefreshListener> listenerlist)
   {
      _listenerlist = listenerlist;
   }
   
   private void _registerHelp () {
     
     
     // The help ID comes from the same VNXSnapshot bundle; if no help instance exists,
     // registration is skipped and only an error is logged.
     String helpId =
      _bundle.getString (  "ADD_LUNS_DIALOG_HELP_ID" );
     JNfxHelp nfxHelp= JNfxHelp.getInstance();
     if ( nfxHelp != null )
       nfxHelp.registerComponent ( this, helpId );
     else
       _logger.error ( "Add LUNs dialog: Coult not register for help.",
     "Add LUNs dialog", "_registerHelp()" );
   }
  
}
