/*
 * Drives a dialog for managing MirrorView connections of one storage subsystem: onInit wraps the
 * first passed object as a subsystem, sets the title, embeds a connections panel and adds Connect
 * and Disconnect buttons that forward clicks to that panel. onRequestData checks that the
 * subsystem's RM feature exists and uses explicit connections, and if so passes the subsystem plus
 * every top-level EV_Subsystem instance to the panel. onReceivedData then closes the window when
 * the check failed, or asks the panel to populate itself. The calls must come in that order,
 * because later steps read the subsystem, panel and permission flag set by earlier ones.
 */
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

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class ManageMirrorViewConnectionsDialog 
                        extends JNfxDialog 
                        implements INaviObserver{

  /**
   * Assigned only in onInit when the first navi object is non-null; onRequestData, update and the
   * title helper dereference it without a check.
   */
  private SubsystemWrapper         _subsystem;
  /**
   * Created in onInit; the button listeners, onApply, onReceivedData and onCancel all forward to
   * this panel.
   */
  private ManageMirrorViewConnectionsPanel
                                   _manageMirrorViewConnectionsPanel = null;
  private JNfxResourceManager      _rscMgr = null; 

  // Create the 'Connect' and 'Disconnect' buttons
  private JButton                  _connectButton = new JButton();
  private JButton                  _disconnectButton = new JButton();
  
  /**
   * Written by onRequestData from _allowFunction and read by onReceivedData to choose between
   * closing the window and populating the panel.
   */
  private boolean                  _canManageMirrorviewConnection = false;

  // constructor
  public ManageMirrorViewConnectionsDialog() throws Exception {
  }
 
  // handle the OK button
  public boolean onOk() {

      int i = 0;

      // OK only deregisters and destroys the window; it does not call _applyChanges, and it
      // returns true on every path.
      _deregisterObserver();
      boolean cc = true;
      destroyWindow();

      return cc;
  }

  public void onCancel() {
      // The panel stays null if onInit threw or had no first object, so the null check lets Cancel
      // still close the dialog.
      if (_manageMirrorViewConnectionsPanel != null)
          _manageMirrorViewConnectionsPanel.onClose();
      super.onCancel();
  }

  public boolean onApply() {
      return _applyChanges();
  }
      
  public boolean onClose() {
      return true;
  }

  private void jbInit() throws Exception {
      onInit();
  }

  // Initialize this class
  public void onInit() {
      // Initialize - handle any Exceptions
      try {
          this._rscMgr = new JNfxResourceManager
            ("ManageMirrorViewConnections");

          // Set the help page for this dialog
          String helpFile = _rscMgr.getString
                ("MANAGEMIRRORVIEWCONNECTIONS_STR_HELP");
          // An empty help resource leaves no F1 link and only writes a note to standard error.
          if (helpFile.length() > 0)  
                setF1HelpLink(helpFile);
          else  
                System.err.println("ManageMirrorViewConnections: Could not "
                +      "initialize help.");

          // Set the names and mnemonics on the buttons
          _connectButton.setText(_rscMgr.getString
                                ("MANAGE_RM_CONNECT_BUTTON"));
          // The mnemonic is the first character of the resource string; an empty string throws
          // here, and the generic catch below reports it as an internal error.
          _connectButton.setMnemonic(_rscMgr.getString
                ("MANAGE_RM_CONNECT_BUTTON_MNEMONIC").toCharArray()[0]);
          _connectButton.addActionListener(new ActionListener() {
              public void actionPerformed (ActionEvent ae) {
                  // The panel field is read at click time, not when the listener is registered, so
                  // the panel created later in this method is the one that gets the call.
                  _manageMirrorViewConnectionsPanel.OnConnect();
              }
          });

          _disconnectButton.setText(_rscMgr.getString
                                ("MANAGE_RM_DISCONNECT_BUTTON"));
          _disconnectButton.setMnemonic(_rscMgr.getString
                ("MANAGE_RM_DISCONNECT_BUTTON_MNEMONIC").toCharArray()[0]);
          _disconnectButton.addActionListener(new ActionListener() {
              public void actionPerformed (ActionEvent ae) {
                  _manageMirrorViewConnectionsPanel.OnDisconnect();
              }
          });

        // Only the first selected object is used; if it is null, no title, panel or buttons are
        // set up.
        if (_naviObjects[0] != null) {
            // Get an encapsulated subsystem object wrapper
            _subsystem = new SubsystemWrapper(_naviObjects[0]);
            _setDialogTitle();

            // Create an instance of the ManageMirrorViewConnectionsPanel
            _manageMirrorViewConnectionsPanel
                       = new ManageMirrorViewConnectionsPanel(this);

            this.addPanel(_manageMirrorViewConnectionsPanel);

            // Set the location for the buttons and make them visible
            this.setButtonLocation("South");
            JButton [] buttons = {
                                      _connectButton,
                                      _disconnectButton,
                                  };
            // Buttons are added in Connect, Disconnect order at the south edge.
            this.addButtons(buttons);
            this.showButtons(9);
        }

    } catch (NaviAPIException e) {
        // Both catch blocks show the same generic internal-error message and drop the exception
        // details.
        JNfxMessageBox.showInternalErrorMessage
           ("Manage MirrorView Connections dialog");
    } catch (Exception e) {
        JNfxMessageBox.showInternalErrorMessage
                ("Manage MirrorView Connections dialog");
    }

  }

  // override this method, called to retrieve data
  public void onRequestData() {

      // The wait cursor is cleared at the end on every path, because both exception types are
      // caught inside.
      setWaitCursor(true);

      // Next read values from the subsystem
      try {
          // Initialize buttons
          _disableFields();

          // Get Rm feature
          _canManageMirrorviewConnection = _allowFunction(_subsystem);

          if(_canManageMirrorviewConnection) {
            // Disable the button while the data is loaded
            if (true == isEnabled())
                setEnabled(13, false);

            // The panel receives both the current subsystem and every top-level EV_Subsystem
            // instance the object manager knows.
            INaviObject [] naviObjects 
                = TopLevelObjectManager.getInstance().
                      getTopLevelObjectInstances("EV_Subsystem");

            _manageMirrorViewConnectionsPanel.setObjects
                                      (_subsystem, naviObjects);

            // UI finish up
            this.setEnabled(11, true);
          }

      } catch (NaviAPIException nae) {
          _handleException(nae);
      } catch (Exception ex) {
          _handleException(ex);
      }

      setWaitCursor(false);
  }

  // called when the data has been updated
  public void onReceivedData() {

      setWaitCursor(true);

      // When the feature check failed, the user has already seen the reason, so the dialog simply
      // closes.
      if(!_canManageMirrorviewConnection)
        destroyWindow();
      else {
        try {
            // Runs only after onRequestData has handed objects to the panel; exceptions are shown
            // in an error box rather than thrown.
            _manageMirrorViewConnectionsPanel.initiateAndPopulate();
        } catch (Exception e) {
            _handleException(e);
        }
      }
      setWaitCursor(false);
  }

  public void onHelp() {

        // Locate the Help object ID
        JNfxHelp help = JNfxHelp.getInstance();
        if (null != help)   help.showHelpForComponent(this);
        else {
            JNfxLog.ERROR("No Help MirrorViewUI", 
                "ManageMirrorViewConnections: Error in onHelp");
        }
  }

  /**
   * Every notification, whatever its arguments, only re-reads the subsystem name into the title.
   */
  public void update(INaviObject subject
		    ,INaviObject observed
                    ,CIMObserverProperty notice) {
      try {
          _setDialogTitle();
      } catch (NaviAPIException nae) {
          _handleException(nae);
      } catch (Exception ex) {
          _handleException(ex);
      }
  }


  public void ConnectSetEnabled (boolean value) {
        _connectButton.setEnabled(value);
  }

  public void DisconnectSetEnabled (boolean value) {
        _disconnectButton.setEnabled(value);
  }


  //////////////////////////////////////////////////////////////////////
  //              Private helper methods
  //////////////////////////////////////////////////////////////////////

  // Register as an observer of any CIM object.
  private void _registerObserver() {
  }

  // Deregister as an observer from any CIM object.
  private void _deregisterObserver() {
  }

    // Set dialog's title to subsystem name - title text
    private void _setDialogTitle() throws NaviAPIException, Exception {
            // The title is the subsystem name, " - ", then the localized title text; for a
            // subsystem named ArrayA it begins "ArrayA - ".
            StringBuffer title = new StringBuffer(_subsystem.GetName());
            title.append(" - ");
            String action = this._rscMgr.getString("MANAGE_RM_CONNECTIONS_TITLE");
            title.append(action);
            setTitle(title.toString());
    }

    /**
     * This overload is chosen when the static type is NaviAPIException and adds the error code,
     * giving text such as "caught exception (5) - message".
     */
    private void _handleException(NaviAPIException e) {
        StringBuffer sb = new StringBuffer();
        sb.append("caught exception (");
        sb.append(e.getCode());
        sb.append(") - ");
        sb.append(e.getMessage());
        JNfxMessageBox.showErrorMessage(sb.toString(), 
               "ManageMirrorViewConnectionsDialog");
    }

    /**
     * The generic overload shows only the message, so a null message appears as "caught exception
     * null".
     */
    private void _handleException(Exception e) {
        StringBuffer sb = new StringBuffer();
        sb.append("caught exception ");
        sb.append(e.getMessage());
        JNfxMessageBox.showErrorMessage(sb.toString(), 
                "ManageMirrorViewConnectionsDialog");
    }

    /**
     * The panel's result goes to onApply unchanged; a null panel here throws NullPointerException.
     */
    private boolean _applyChanges() {
          // Call the panel write routine.
          return _manageMirrorViewConnectionsPanel.applyChanges(); 

    }

    // Disable the appropriate buttons
    private void _disableFields() {
        setEnabled(13, false);
        setEnabled(2, true);
    }

    /**
     * Returns true only when the subsystem has an RM feature and that feature uses explicit
     * connections; each refusal shows its own localized error first.
     */
    private boolean _allowFunction(SubsystemWrapper subsystem) 
                      throws NaviAPIException, Exception {
        boolean allow = true;

        // check from subsystem status
        RMFeatureWrapper feature = subsystem.GetRMFeature();
        if (feature == null) {
            allow = false;
            JNfxMessageBox.showErrorMessage
                               (_rscMgr.getString("MANAGE_RM_ERROR_NOT_SUPPORTED"),
                                _rscMgr.getString("MANAGE_RM_CONNECTIONS_TITLE"));
        } else if (!feature.IsExplicitConnectionUsed()) {
            allow = false;
            JNfxMessageBox.showErrorMessage
                             (_rscMgr.getString("MANAGE_RM_ERROR_NOT_EXPLICIT"),
                              _rscMgr.getString("MANAGE_RM_CONNECTIONS_TITLE"));
        }

        return allow;
    }
}
