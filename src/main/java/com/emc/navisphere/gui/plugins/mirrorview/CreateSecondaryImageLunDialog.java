package com.emc.navisphere.gui.plugins.mirrorview;

import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;

/**
 * <p>Title: Create Secondary Image Lun dialog</p>
 * <p>Description: Create Secondary Image Lun dialog</p>
 */

public class CreateSecondaryImageLunDialog extends JNfxDialog implements INaviObserver
{
   private SubsystemWrapper             _subsystem = null;
   private LunWrapper                   _lun = null;
   /**
    * Created in onInit only when a navi object was supplied. onCancel and onClose use it without
    * checking.
    */
   private CreateSecondaryImageLunPanel _createSecondaryImageLunPanel = null;
   private JNfxResourceManager          _rscMgr = null;
   private INaviObject[]                _subsystemList = null;
   /**
    * Cleared in onRequestData when the check fails; onReceivedData then closes the window instead
    * of filling the panel.
    */
   private boolean                      _canCreateSecondaryImageLun = true;

   public CreateSecondaryImageLunDialog() throws Exception
   {
   }

   /**
    * onOk - called when the Ok button is pressed
    * Applies the changes and closes the dialog if they succeeded
    * @return boolean - return true to close the dialog
    */
   public boolean onOk()
   {
      // keep the dialog open unless the changes were applied
      boolean canClose = false;

      // An exception is reported and leaves canClose false, so a failed apply keeps the dialog
      // open.
      try
      {
         canClose = _applyChanges();
      }
      catch (Exception e)
      {
         _handleException(e, "onOK");
      }
      
      return canClose;
   }

   /**
    * onCancel - called when the Cancel button is pressed
    * User clicked Cancel so close dialog box
    */
   @Override
   public void onCancel()
   {
      _createSecondaryImageLunPanel.onClose();
      super.onCancel();
   }

   /**
    * Applies any changes to the configuration.
    * @return boolean, always false so the dialog stays open.
    **/
   public boolean onApply()
   {
      int idReason = 0;

      try
      {
         _applyChanges();
      }
      catch (NaviAPIException e)
      {
         _handleException(e, "onApply");
      }
      catch (Exception e)
      {
         _handleException(e, "onApply");
      }

      return false;
   }

   /**
    * onClose - called when the application closes
    * This gets called when the user selects close
    * from the system menu to close the dialog
    * Remove everything else
    * @return boolean - return true to allow the dialog to close
    */
   public boolean onClose()
   {
      _createSecondaryImageLunPanel.onClose();
      return true;
   }

   /**
    * jbInit
    * Initializes the dialog through onInit
    */
   private void jbInit() throws Exception
   {
      onInit();
   }

   /**
    * onInit - called to initialize the dialog before the page gets displayed
    */
   public void onInit()
   {
      // Disable dialog initially until we get the data back
      setWaitCursor(true);

      try
      {
         // Any failure from here on shows one generic error. The wait cursor is still reset below,
         // because the exception is caught.
         _rscMgr = new JNfxResourceManager("CreateSecondaryImageLun");

         // Enable F1 help
         String link = _rscMgr.getString("CREATESECONDARYIMAGELUN_STR_HELP");
         // An empty help string means no help is available; the dialog still opens without it.
         if(link.length() > 0)
         {
            setF1HelpLink(link);
         }
         else
         {
            System.err.println("CreateSecondaryImageLun: Could not initialize help.");
         }

         if(_naviObjects[0] != null)
         {
            // The dialog's first navi object is taken to be the lun. Its parent storage system is
            // needed for the title and the connection check.
            _lun = new LunWrapper(_naviObjects[0]);
            _subsystem = MirrorViewUtility.GetParentStorageSystemForLun(_lun);

            _setDialogTitle();

            setTitleIcon(_rscMgr.getIcon("REMOTEMIRROR_ICON_RM_16"));

            _createSecondaryImageLunPanel = new CreateSecondaryImageLunPanel(this);
            addPanel(_createSecondaryImageLunPanel);

            // Use the default button bar
            setButtonLocation("South");

            // Show the dialog buttons
            showButtons(15);

            // Modified flag on so the Apply button comes up enabled
            setModifiedFlag(true);
         }
      }
      catch(Exception ex)
       {
          JNfxMessageBox.showInternalErrorMessage("Create Secondary Image Lun dialog");
       }

      // Enable dialog after initilizing
      setWaitCursor(false);
   }

   public void onHelp()
   {
      JNfxHelp help = JNfxHelp.getInstance();

      if (null != help)
      {
         help.showHelpForComponent(this);
      }
      else
      {
         String error = "CreateSecondaryImageLun: Error in onHelp";
         JNfxLog.ERROR("No Help MirrorViewUI", error);
      }
   }

   /**
    * onRequestData - called before drawing the dialog
    * Fetches the storage systems and checks whether a
    * secondary image lun can be created
    */
   public void onRequestData()
   {
      // Disable dialog while polling for data
      setWaitCursor(true);

      try
      {
         _disableFields();

         // Fetching the list of storage systems from the TopLevelObjectManager;
         // the dialog's navi object is a lun, not a storage system.
         INaviObject[] temp = TopLevelObjectManager.getInstance().getTopLevelObjectInstances("EV_Subsystem");
         // A null result keeps the previously fetched list rather than clearing it.
         if ( (temp != null) )
         {
            _subsystemList = temp;
         }
         
         // The connection check comes first, so no creation test runs when no connected system is
         // found.
         String errKey = _checkMirrorSystemConnection();
         
         if( errKey != null)
         {
            JNfxMessageBox.showErrorMessage(_rscMgr.getString(errKey), _rscMgr.getString("CSIL_TITLE"));
            
            _canCreateSecondaryImageLun = false;
         }
         else if(3 == _testCreateSecondaryImageLun(_naviObjects[0], _subsystemList))
         {
            _createSecondaryImageLunPanel.setObjects(_lun, _subsystem, _subsystemList);
         }
         else
         {
            _canCreateSecondaryImageLun = false;
         }
      }
      catch (Exception e)
      {
         _handleException(e, "onRequestData");
      }

      // Re-enable the dialog when done
      setWaitCursor(false);
   }
   
   /**
    * onReceivedData - called when the data has been received
    * This is where we fill in the Panel/Dialog, etc.
    */
   public void onReceivedData()
   {
      // Disable dialog while polling for data
      setWaitCursor(true);

      if(!_canCreateSecondaryImageLun)
      {
         // Closes the dialog when onRequestData found it cannot proceed, so an empty panel is
         // never shown.
         destroyWindow();
      }
      else
      {         
         try
         {
            _createSecondaryImageLunPanel.initiateAndPopulate();
         }
         catch (Exception e)
         {
            _handleException(e, "onReceviedData");
         }

         // Re-enable the buttons
         setEnabled(11, true);
      }

      // Re-enable the dialog when done
      setWaitCursor(false);
   }

   /**
    * Observer callback; it only rebuilds the title so a renamed storage system is reflected.
    */
   public void update(INaviObject o, INaviObject param, CIMObserverProperty prop)
   {
      try
      {
         _setDialogTitle();

      }
      catch (NaviAPIException e)
      {
         _handleException(e, "update");

      }
      catch (Exception e)
      {
         _handleException(e, "update");
      }
   }

   private void _setDialogTitle() throws NaviAPIException, Exception
   {
      // title includes the storage system name
	   StringBuffer sbTitle = new StringBuffer(_subsystem.GetName());

      sbTitle.append(" - ");
      sbTitle.append(_rscMgr.getString("CSIL_TITLE"));

      setTitle(sbTitle.toString());
   }

   private boolean _applyChanges() throws NaviAPIException, Exception
   {
      boolean _canCreateSecondaryImageLun =  _createSecondaryImageLunPanel.applyChanges();
      return _canCreateSecondaryImageLun;
   }

   private void _handleException(NaviAPIException e, String funcName)
   {
      String fullMsg = "Exception occurred in " + funcName + " CreateSecondaryImageLun";
      JNfxMessageBox.showInternalErrorMessage(fullMsg);
   }

   private void _handleException(Exception e, String funcName)
   {
      String fullMsg = "Exception occurred in " + funcName + " CreateSecondaryImageLun";
      JNfxMessageBox.showInternalErrorMessage(fullMsg);
   }

   /**
    * Maps MirrorViewUtility's result 2 to 2 and 1 to 3. Any other result gives 0.
    */
   private int _testCreateSecondaryImageLun(INaviObject lun, INaviObject[] subsystemList) throws NaviAPIException, Exception
   {
      int test = 0;
      int resultOfTest = MirrorViewUtility.TestCreateSecondaryImageLun(lun, subsystemList);

      if(2 == resultOfTest)
      {
         test = 2;
      }
      else if(1 == resultOfTest)
      {
         test = 3;
      }

      return test;
   }

   private void _disableFields()
   {
      setEnabled(13, false);
   }

   /**
    * Returns null when connected systems were found, otherwise a resource key for the error text.
    */
   private String _checkMirrorSystemConnection() throws NaviAPIException, Exception
   {
      String errKey = null;
      String[] pWWNs = null;
      
      if(_subsystem != null)
      {
         RMFeatureWrapper pFeature = _subsystem.GetRMFeature();
         
         if( pFeature == null)
         {
            return "CREATE_ERROR_NO_CONNECTED_FEATURE";
         }
         else
         {
            // With explicit connections, only the arrays listed as mirror-enabled count.
            // Otherwise, any array connected over fibre counts.
            if( pFeature.IsExplicitConnectionUsed() )
            {
               pWWNs = pFeature.GetListOfMirrorEnabledArrayWWNs();
            }
            else
            {
               pWWNs = _subsystem.GetFibreConnectedArrayWWNs();
            }
         }
      }
      // This is also reached when _subsystem is null, so a lun with no parent storage system
      // reports no connected system.
      if(pWWNs == null)
      {
         errKey = "CREATE_ERROR_NO_CONNECTED_SYSTEM";
      }
      
      return errKey;
   }
}
