package com.emc.navisphere.gui.plugins.manager.Folder;

import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.base.JNfxTabbedDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.ObserverManager;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JNavi_Folder;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.domainservice.IFxDomainScope;

import java.awt.Cursor;
import java.awt.Dimension;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * This class supports the Folder Properties Dialog.
 *
 */

public class FolderPropertiesDialog extends JNfxTabbedDialog implements INaviObserver, INaviTopLevelObjectListener
{

    private JNfxResourceManager _rscMgr = null ;      // Resource Manager for Folders
    private JNfxResourceManager _FXrscMgr = null ;    // Resource Manager for Framework

    // Subsystem root object
    private JEV_SPSubsystem _subsystem = null ;


    private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

    // Navi_Folder object being displayed
    private JNavi_Folder _objectFolder = null ;

    //General window
    private FolderPropertiesGeneralTab _folderPropGeneralTab = null;

    //LUNs window
    private FolderPropertiesLunTab _folderPropLunTab = null;

    //Initial tab selected
    private int _nInitialTabSelected = 0;


    private TopLevelObjectManager _topMgr = null ;

    //Generic object of FolderFeature
    private INaviObject _folderFeature = null ;

    private String _strFolderName = "";

    // Feature Manager
    private SubsystemFeatureCacheManager _featureManager = null ;

    private boolean _generalPageDirty = false;
    private boolean _lunPageDirty = false;
    private boolean _validGeneralPageChangesMade = true;
    private boolean _validLunPageChangesMade = true;

    boolean _bProcessTableChangeListeners = true;

    /**
     * Preferred size in pixel of Folder Properties Dialog
     */
    public static final int PREFERRED_DIALOG_WIDTH  = 650;
    public static final int PREFERRED_DIALOG_HEIGHT = 450;

    // Objects reported as added by the top level object listener
    private Vector<INaviObject> _vReferencedLuns = new Vector<>();

   //Observer manager object
    ObserverManager _obsManager = new ObserverManager();

    /**
     * Creates a new Folder Properties Dialog.
     *
     * @param nInitialTab  Index of the tab selected initially
     * @param objFolder    The folder to get properties for
     * @param subsystem    The subsystem which this folder belongs to
     *
     */
        public FolderPropertiesDialog ( int  nInitialTab
                                      , JNavi_Folder objFolder
                                      , JEV_SPSubsystem subsystem)
            {

               if ( subsystem != null)
               {
                   _subsystem = subsystem;
               }
               else
               {
                   JNfxLog.ERROR("subsystem object is null" , "FolderPropertiesDialog::FolderPropertiesDialog()");
                   dispose();
               }

               if (objFolder != null)
                   _objectFolder = objFolder ;
               else
               {
                   JNfxLog.ERROR("folder object is null" , "FolderPropertiesDialog::FolderPropertiesDialog()");
                   dispose();
               }
               _nInitialTabSelected = nInitialTab;

            }

    /**
     * Builds the Folder Properties Dialog
     * @throws Exception
     */
    private void jbInit( ) throws Exception
    {
        onInit() ;
    }

    /**
     *
     * Initializes Folder properties dialog components
     *
     */
    public void onInit() throws Exception
    {
        _topMgr     = TopLevelObjectManager.getInstance();
        _rscMgr     = new JNfxResourceManager( "Folders" ) ;
        _FXrscMgr   = new JNfxResourceManager( "Framework" ) ;

        if ((_rscMgr  == null) || (_FXrscMgr == null))
        {
            JNfxLog.ERROR("Unable to create resource manager" , "FolderPropertiesDialog::onInit()");
            dispose();
        }

        _featureManager = SubsystemFeatureCacheManager.getInstance() ;
        if (_featureManager != null)
        {
         // Get an instance of the Folder configuration feature on selected subsystem
           _folderFeature = _featureManager.getSubsystemFeatureByName( _subsystem.getNaviObject()
                                                                , "Navi_FolderConfigFeature" ) ;
        }
        else
        {
            JNfxLog.ERROR("Unable to obtain an instance of folder feature" , "FolderPropertiesDialog::onInit()");
            dispose();
        }

        if (_objectFolder != null)
        {
            // A predefined folder gets only the general tab, built with false instead of true.
            // setTopTab is not called for it, so nInitialTab has no effect there.
            if (_objectFolder.isPredefinedFolder()== true)
            {
               //Only add the general tab to predefined folder because predefined folder
               //doesn't have the LUNs tab support.
               _folderPropGeneralTab = new FolderPropertiesGeneralTab(this, _subsystem, _objectFolder, _rscMgr  , false);
               addTab(_folderPropGeneralTab, _rscMgr.getString ("FOLDERPROP_STR_GENERAL_TAB_TITLE"));
            }
            else
            {
                _folderPropGeneralTab = new FolderPropertiesGeneralTab(this, _subsystem, _objectFolder, _rscMgr, true);
                _folderPropLunTab = new FolderPropertiesLunTab(this, _subsystem, _objectFolder, _folderFeature, _rscMgr);

                addTab(_folderPropGeneralTab, _rscMgr.getString ("FOLDERPROP_STR_GENERAL_TAB_TITLE"));
                addTab(_folderPropLunTab, _rscMgr.getString ("FOLDERPROP_STR_LUNS_TAB_TITLE"));
                setTopTab(_nInitialTabSelected);//Set the selected tab
            }

        }

        setButtonLocation( "South" ) ;
        showButtons(15);

        // The preferred size is 650 by 450 pixels.
        setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH, PREFERRED_DIALOG_HEIGHT));

    }

    /*
     * @see com.emc.navisphere.gui.common.base.JNfxTabbedDialog#onTabSelected(int)
     */
    public void onTabSelected(int nTabIndex)
    {
        String strHelpTopic = "";

        // The tab index is matched by looking up the tab title, not by position. If neither title
        // matches, the topic stays empty and no help link is set.
        if (nTabIndex == indexOfTab(_rscMgr.getString ("FOLDERPROP_STR_GENERAL_TAB_TITLE")))
        {
            strHelpTopic = _rscMgr.getString("Folder_Properties_-_General_Tab");
        }
        else if (nTabIndex == indexOfTab(_rscMgr.getString ("FOLDERPROP_STR_LUNS_TAB_TITLE")))
        {
            strHelpTopic = _rscMgr.getString("Folder_Properties_-_LUNs_Tab");
        }

        if ( strHelpTopic.length() > 0 )
            setF1HelpLink(strHelpTopic);
        else
            System.err.println("Folder Properties Dialog:  Could not initialize help.");

    }


    /**
     * Overrides the onRequestData method from the base class.
     */

    public void onRequestData()
    {

        // These three properties are refreshed before onReceivedData reads folderName and
        // folderType. FolderKey is read later when a deletion event is checked.
        String[] aPropNames = {"folderType","folderName","FolderKey"};
        _objectFolder.refreshProperties(aPropNames);

        // Register Observers
        _registerObservers();
        //register LU remove observers
        _registerLURemoveObservers();

        if (_folderPropLunTab != null)
        {
            //Set the object wire in the LUNs Tab
            _folderPropLunTab.setObjectsWire();

                //get initial LUNs data
                _folderPropLunTab.getInitialLUNs();

        }


    }

    /**
     * Overrides the onReceivedData method from JNfxDialog
     */
    public void onReceivedData()
    {
        try
        {
            _strFolderName = _objectFolder.folderName() ;
            setTitle(_getTitle (_strFolderName));

            long lFolderType = _objectFolder.folderType();
            // The long folder type is narrowed to int to pick the icon.
            setTitleIcon(_getIcon((int) lFolderType));
        }
        catch ( Exception e )
        {
            JNfxLog.ERROR("Unable to obtain folder name", "FolderPropertiesDialog::onReceivedData()");
        }

       if ( _folderPropLunTab != null)
       {
           _folderPropLunTab.initializeControls();
       }


    }

    /**
     *
     * Formats the Folder Properties Dialog title
     *
     */
    public String _getTitle ( String strFolderName)
    {
        String strTitleFormat = "";
        String strSubsystemName = "";
        MessageFormat  msgFormatter = null  ;
        String strTitleMsg = "";

        // Get the subsystem name
        try
        {
            strSubsystemName = _subsystem.Name();
            strTitleFormat = _rscMgr.getString("FOLDERPROP_STR_DIALOG_TITLE") ;
            msgFormatter = new MessageFormat(strTitleFormat) ;
            // Placeholder {0} is filled with the subsystem name and {1} with the folder name. For
            // example, a format "{0}: {1}" with "SysA" and "Logs" gives "SysA: Logs". On any
            // exception the title is the empty string.
            strTitleMsg = msgFormatter.format( new Object[] { strSubsystemName, strFolderName } ) ;
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Unable to obtain subsystem name", "FolderPropertiesDialog::_getTitle()");
        }

        return strTitleMsg;
    }

    /**
     *
     * Displays the on help task
     *
     */
    public void onHelp()
    {

        JNfxHelp helpMgr = JNfxHelp.getInstance();
        if( null != helpMgr )
        {

            // The help manager is given the index of the selected tab, not a help topic string.
            java.awt.Component nSelectedTabIndex = getSelectedTab();
            helpMgr.showHelpForComponent(nSelectedTabIndex);
        }
        else
        {
            JNfxLog.ERROR("Error in onHelp, no Help Manager", "FolderPropertiesDialog::onHelp()");
        }

    }

    /**
     * OK Pre-task
     * @return True if no error occurs, False otherwise
     */
    public boolean onOkPreTask()
    {
          this._preTask();
          return true;
    }

    /**
     * Apply the user modify to the subsystem.
     *
     */
    public void onOkTask()
    {
        // Each page is committed on its own. If the general page is dirty and valid but the LUN
        // changes failed validation, the general change is still committed, and the dialog then
        // stays open because onOkTaskFinished sees an invalid page.
        if (_generalPageDirty && _validGeneralPageChangesMade == true)
        {
          _folderPropGeneralTab.commitChanges();
        }

        if ( (_lunPageDirty) && (_validLunPageChangesMade == true) && (_folderPropLunTab != null) )
        {
            _folderPropLunTab.commitChanges();
        }

    }

    /**
    *
    * This method is called after ok task is finished.
    * It displays success/error messages and re-enable buttons
    *
    */
    public boolean onOkTaskFinished()
    {
        // The change-event flag is cleared before the result messages are shown. The messages use
        // the dirty and valid flags computed in _preTask for this click.
        setChangeEventFlag(false);

        //if general page has valid changes, display its result message
        if (_generalPageDirty && _validGeneralPageChangesMade == true)
        {
            _folderPropGeneralTab.displayErrorSuccessMessage();
        }

       //if LUNs page has valid changes, display its result message
       if ( (_lunPageDirty) && (_validLunPageChangesMade == true) && (_folderPropLunTab != null) )
       {
           _folderPropLunTab.displayErrorSuccessMessage();
       }


       //re-enable the buttons and control
       _enableButtons();

       // The dialog closes only when neither page failed validation. Otherwise it returns false
       // and stays open with the buttons re-enabled, so the user can correct the input and retry.
       if (_validGeneralPageChangesMade == true && _validLunPageChangesMade == true )
       {
           onClose();
           return true;
       }
       else
       {
            return false;
       }


    }

    public void onCancel()
    {
        // Cancel goes through onClose so the observers are removed on this path as well.
        onClose();
    }

    /**
     * Overrides the onClose method from base class.
     * Will de-register all the observers and then call the base class method
     *
     * @return true if the close was successful
     */
    public boolean onClose()
    {
        // Cleanup Observer registrations
        _deRegisterObservers();

        if (_folderPropLunTab != null)
        {
            _folderPropLunTab.onClose();
        }

        return super.onClose();
    }



    /**
     * Apply Pre-task
     * @return True if no error occurs, False otherwise
     */
    public boolean onApplyPreTask()
    {
        this._preTask();
        return true;

    }

    /**
     * Apply data changes
     *
     */

    public void onApplyTask()
    {

        //if general page has valid changes, then commit them
        if (_generalPageDirty && _validGeneralPageChangesMade == true)
        {
          _folderPropGeneralTab.commitChanges();
        }

       //if LUNs page has valid changes, then commit them
       if ( (_lunPageDirty) &&  (_validLunPageChangesMade == true) && (_folderPropLunTab != null) )
       {
            _folderPropLunTab.commitChanges();
       }

    }

    /**
     * Clean up Task and display messages
     *
     */


    public boolean onApplyTaskFinished()
    {

        setChangeEventFlag(false);

        //if general page has valid changes, display its result message
       if (_generalPageDirty && _validGeneralPageChangesMade == true)
       {
           _folderPropGeneralTab.displayErrorSuccessMessage();
       }

      //if LUNs page has valid changes, display its result message
      if ( (_lunPageDirty) && (_validLunPageChangesMade == true) && (_folderPropLunTab != null) )
      {
          _folderPropLunTab.displayErrorSuccessMessage();
      }


      //disable the Apply button and re-enable rest of the buttons
      setEnabled(4, false);
      // The Apply button is disabled before _enableButtons, which only turns button 3 back on.
      // Applied changes therefore leave Apply off until a new change is made.
      _enableButtons();

      if (_validGeneralPageChangesMade == true && _validLunPageChangesMade == true )
      {

          return true;
      }
      else
      {
          return false;
      }

    }

    /*
     *
     * This method process pre-task for Apply/OK button click
     *
     */
    private void _preTask()
    {
        // The wait cursor and disabled button set here are only restored by _enableButtons in the
        // matching Finished method.
        _disableButtons();

        //initialize variables
        _validGeneralPageChangesMade = true;
        _validLunPageChangesMade = true;


        //Check if the general page is modified. If yes, validate the name
        _generalPageDirty = _folderPropGeneralTab.hasChange();

        if (_generalPageDirty)
        {
             _validGeneralPageChangesMade = _folderPropGeneralTab.validateName();
        }

       if (_folderPropLunTab != null)
       {
           _lunPageDirty = _folderPropLunTab.hasChange();
       }




       if (_lunPageDirty && (_folderPropLunTab != null))
       {
           //validate the changes and display error
           _validLunPageChangesMade =  _folderPropLunTab.validateChanges();
       }

    }

    /**
     * disable the buttons
     */
    private void _disableButtons()
    {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        setEnabled(3, false);


    }

    /**
     * Enable the buttons
     */
    private void _enableButtons( )
    {
        setEnabled(3, true);

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));


    }


    /**
     * Registers the subsystem listener and the folder deletion and
     * property change observers on the folder feature.
     *
     */
    private void _registerObservers( )
    {
        CIMObserverProperty obsProp = null ;
        try
        {
            if ( _topMgr != null )
            {
                _topMgr.addTopLevelObjectListener( "EV_Subsystem", this ) ;
            }
        }
        catch ( Exception e )
        {
            JNfxLog.ERROR("SelectFoldersDialog observer registration failure.", "FolderPropertiesDialog::_registerObservers");
        }

        // Register for folder deletion
        obsProp = new CIMObserverProperty(6,
                                  null,
                                  "Navi_Folder",
                                  this);
        _obsManager.registerObserver(_folderFeature, obsProp);

        //Register for property changes
        obsProp = new CIMObserverProperty(1,
                null,
                null,
                this);
        _obsManager.registerObserver(_folderFeature, obsProp);


   }

    /**
     * Registers observers for LU deletion on the subsystem.
     *
     */

    public void _registerLURemoveObservers()
    {

        try
        {
              INaviObject subsystemObject = _subsystem.getNaviObject();
              CIMObserverProperty obsProp;

              obsProp  = new  CIMObserverProperty ( 3, null, "EV_LUN", this) ;
              _obsManager.registerObserver(subsystemObject, obsProp);

              //register for LU delete for cimom level 6.5 and above
              if (_versionManager.IsCimomAtLeastVersion(subsystemObject, "6.5.0"))
              {

                 obsProp  = new  CIMObserverProperty ( 3, null,
                                                            "EV_ConcreteLU", this) ;
                 _obsManager.registerObserver(subsystemObject, obsProp);

               }

        }
        catch(Exception e)
        {
            // Failures go through handleException so that subclasses can override how they are
            // reported.
            handleException(e , "FolderPropertiesDialog::_registerLUAddRemoveObservers()");
        }

    }


    /**
     * Utility method to give classes that extend this the ability to handle exceptions
     * in a specific way without altering how the general gui handles exceptions
     * @param e Exception
     * @param strTraceString String
     */
    public void handleException(Exception e, String strTraceString)
    {
        JNfxLog.handleException(e, strTraceString);
    }

    /**
     * This method handles the Boolean return value from DO observers.
     *
     */
    public static boolean handleObserverError(INaviValue retValue, String strClassName, String strError) throws Exception
    {
        boolean bSuccess = false;
        boolean bResult = false;

        if(retValue == null)
        {
            // Navisphere Web Manager response encountered fatal error
            JNfxLog.ERROR(strError, strClassName);
        }

        else
        {
                 if (retValue.getType().isAtomic())
                 bResult = retValue.getAsBool();

                 if(!bResult)
                 {
                     JNfxLog.ERROR(strError, strClassName);
                   bSuccess = true;
                 }
        }

        return bSuccess;
    }


    /**
     * De-register all Observers.
     *
     */
    private void _deRegisterObservers()
    {
        if(_topMgr != null)
        {
            try
            {
                _topMgr.removeTopLevelObjectListener( "EV_Subsystem" , this);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("FolderPropertiesDialog observer deregistration failure.", "FolderPropertiesDialog::_deRegisterObservers");
            }
        }

        //de-register the observers
        _obsManager.deregisterAllObservers();

    }

    /*
     * @see com.emc.navisphere.commapi.interfaces.INaviObserver#update(com.emc.navisphere.commapi.interfaces.INaviObject, com.emc.navisphere.commapi.interfaces.INaviObject, com.emc.navisphere.commapi.cimapi.CIMObserverProperty)
     */
    public void update( INaviObject objSource,
                        INaviObject objChanged,
                        CIMObserverProperty obs )
    {

        //folder deleted
        if(obs.getType() == 6)
        {
            try
            {
                     // if the object deleted event is for an object of type
                     // Navi_Folder
                     if(objChanged.classIsA( "Navi_Folder"))
                     {

                         String strCurrenFolderKey = _objectFolder.FolderKey();
                         String strEvent = objChanged.getPropertyValueByName("FolderKey" );

                         //if the deleted folder is the same as the folder whose
                         //properties is being displayed , then close the property dialog
                         if( strEvent.compareToIgnoreCase(strCurrenFolderKey) == 0)
                         {
                             // de-register Observers
                             _deRegisterObservers();
                             closeWindow();
                             return;
                         }

                     }
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception caught in Update().  Unknown object type.  ", "FolderPropertiesDialog");
            }

        }

        // LU deleted
        if (obs.getType() == 3)
        {
                        // Both LUN class names are forwarded because _registerLURemoveObservers
                        // may register for either one. The event is dropped when there is no LUNs
                        // tab, as with a predefined folder.
                        String strInstanceName = (objChanged.getInstanceName()).getClassName();
                        if ((strInstanceName.equals("EV_LUN") || strInstanceName.equals("EV_ConcreteLU"))
                                && this._folderPropLunTab != null)
                        {
                            this._folderPropLunTab.update(objSource,objChanged, obs);
                        }
        }


        // Process a property change event on the folder
        if ( obs.getType() == 1 )
        {
                  try
                  {
                      // A property change on any object other than a Navi_Folder is ignored. For the
                      // displayed folder, both the title and the general tab take the new name.
                      if(objSource.classIsA( "Navi_Folder")
                              && objSource.getPropertyValueByName("FolderKey").compareToIgnoreCase(_objectFolder.FolderKey()) == 0)
                      {

                         String strFolderName  = objSource.getPropertyValueByName("folderName");


                         setTitle(_getTitle(strFolderName));
                         this._folderPropGeneralTab.updateGeneralTab(strFolderName);
                      }


                  }
                  catch (Exception e)
                  {
                      JNfxLog.ERROR("Exception caught in Update().  Unknown object type.  ", "FolderPropertiesDialog");
                  }
         }

    }


    public void notifyObjectAdded(INaviObject obs, String strUid, IFxDomainScope scope)
    {
        // Every object reported as added is kept, and an object is only removed from the list if
        // it is present.
        _vReferencedLuns.add(obs) ;
    }

    public void notifyObjectRemoved( INaviObject obs, String strUid, IFxDomainScope scope )
    {
         if(_vReferencedLuns.contains(obs) == true)
        {
            _vReferencedLuns.remove(obs);
        }


        // Removal of the subsystem this folder belongs to closes the dialog after the observers
        // are dropped.
        if ((obs != null) && (true == _subsystem.equals(obs) ) )
        {
            // the subsystem was removed, close the dialog
            _deRegisterObservers();
            closeWindow();
            return ;
        }

      }

    // Returns the title icon for the given folder type
    private ImageIcon _getIcon ( int nFolderType)
    {
         ImageIcon iconFolderPage = null;
         try
         {
            // Types 1 and 2 share one icon and types 3 and 4 share another. Type 5 and type 6 each
            // have their own icon, and every other value gets the user-folder icon. If the lookup
            // throws, null is returned.
            switch (nFolderType)
            {
                case 1:
                        iconFolderPage = _FXrscMgr.getIcon("JNFX_ICON_SPFOLDERS");
                        break;

                case 2:
                        iconFolderPage = _FXrscMgr.getIcon("JNFX_ICON_SPFOLDERS");
                        break;

               case 3:
                        iconFolderPage = _FXrscMgr.getIcon("JNFX_ICON_PRIVATEFOLDERS");
                        break;

                case 4:
                        iconFolderPage = _FXrscMgr.getIcon("JNFX_ICON_PRIVATEFOLDERS");
                        break;

                case 5:
                        iconFolderPage = _FXrscMgr.getIcon("JNFX_ICON_METALUNFOLDERS");
                        break;

                case 6:
                        iconFolderPage = _FXrscMgr.getIcon("JNFX_ICON_THINLUNFOLDERS");
                        break;

               default:
                        iconFolderPage = _FXrscMgr.getIcon("JNFX_ICON_USERFOLDERS");
            }
         }
         catch ( Exception e )
         {
             JNfxLog.ERROR("Unable to obtain icon", "FolderPropertiesDialog::_getIcon()");
         }

        return iconFolderPage;

    }


}
