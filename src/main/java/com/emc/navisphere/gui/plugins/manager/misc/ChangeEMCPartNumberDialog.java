/*
 * Changes a subsystem's part number by delegating to a ChangeEMCPartNumberPanel. The constructor
 * only stores the object and refreshes its properties. onInit builds the resource manager, the
 * title and the panel, and onReceivedData fills the panel and registers help, so onInit has to run
 * before any handler that uses _rscMgr or the panel. onOk and onApply share _confirmChange and
 * _applyChange: a change is applied only when the panel reports one and the user confirms it. Only
 * onOk checks first that the number is valid.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.BorderLayout;
import java.text.MessageFormat;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

/** ------------------------------------------------------------
 * Class: ChangeEMCPartNumberDialog
 *--------------------------------------------------------------
 * Change EMC Part Number Dialog
 *--------------------------------------------------------------
 */
public class ChangeEMCPartNumberDialog extends JNfxDialog
{
    //--------------------------------------------------------------
    //  Private Variables
    //--------------------------------------------------------------
    private JNfxResourceManager _rscMgr         = null;
    /**
     * Added at the top of mainPanel; no text is set on it in this class.
     */
    private JLabel        _titleLabel   = new JLabel();
    /**
     * Created in jbInit, so it stays null until onInit runs.
     */
    ChangeEMCPartNumberPanel _changeEMCPartNumberPanel = null;
    private INaviObject        _subsystemObject = null;
    JPanel mainPanel;
    private IFxCoreLogger _logger = null;

    //--------------------------------------------------------------------------
    //
    // Function:
    // ChangeEMCPartNumberDialog
    //
    //--------------------------------------------------------------------------
    public ChangeEMCPartNumberDialog(INaviObject naviObject)
    {
        // The GUI is not built here; that happens in onInit.
        try
        {
            _getLogger();
            // The object is stored before refreshProperties, so a failed refresh does not leave it
            // null for jbInit.
            _subsystemObject = naviObject;
            naviObject.refreshProperties(null);
        }
        catch (Exception e)
        {
            _logger.exception(e);
        }
    }
    /**
     * Creates the logger on the first call and returns the same one afterwards.
     */
    private IFxCoreLogger _getLogger()
    {
        if(_logger==null)
        {
            FxCoreLogManager.getInstance();
            _logger = FxCoreLogManager.getCoreLogger( getClass().getName());
        }
        return _logger;
    }
    //--------------------------------------------------------------------------
    //
    // Function: onOk
    //
    //--------------------------------------------------------------------------
    @Override
    public boolean onOk()
    {
        // Worked example: a valid number that the user confirms returns the panel's applyChange
        // result, while a declined prompt or no change returns false. The modified flag is set and
        // the dialog revalidated in both of those cases, but not when validation fails.
        boolean bChanged = false;

        // An invalid number shows an error and returns false, without confirming or applying the
        // change.
        if (!_changeEMCPartNumberPanel.bEMCPartNumberValid())
        {
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("CHANGEEMCPARTNUMBER_INVALID"),
                                            _rscMgr.getString("CHANGEEMCPARTNUMBER_TITLE"));
            return false;
        }

        try
        {
            if (_confirmChange())
            {
                bChanged = _applyChange();
            }

            setModifiedFlag(true);
            revalidate();

        }
        catch(Exception e)
        {
            // An exception shows a generic error and returns whatever bChanged held when it was
            // thrown.
            JNfxMessageBox.showInternalErrorMessage("Change EMC part number dialog");
        }
        return bChanged;
    }

    //--------------------------------------------------------------------------
    //
    // Function: onCancel
    //
    //--------------------------------------------------------------------------
    @Override
    public void  onCancel()
    {
    }

    //--------------------------------------------------------------------------
    //
    // Function: onApply
    //
    //--------------------------------------------------------------------------
    public boolean onApply()
    {
        // Runs the same steps as onOk without the validity check, so an invalid number still
        // reaches the confirmation and applyChange here.
        boolean bChanged = false;
        try
        {
            if (_confirmChange())
            {
                bChanged = _applyChange();
            }

            setModifiedFlag(true);
            revalidate();

        }
        catch(Exception e)
        {
            JNfxMessageBox.showInternalErrorMessage("Change EMC part number dialog");
        }
        return bChanged;
    }

    //--------------------------------------------------------------------------
    //
    // Function: onClose
    //
    //--------------------------------------------------------------------------
    @Override
    public boolean onClose()
    {
        // Closing is never blocked.
        return true;
    }

    //--------------------------------------------------------------------------
    //
    // Function: onRequestData
    //
    //--------------------------------------------------------------------------
    public void onRequestData()
    {
    }


    //--------------------------------------------------------------------------
    //
    // Function: onReceivedData
    //
    //--------------------------------------------------------------------------
    public void onReceivedData()
    {
        // The wait cursor covers only populating the panel; help is registered after the cursor is
        // cleared.
        setWaitCursor(true);
        _changeEMCPartNumberPanel.populateData();
        setWaitCursor(false);
        _registerHelp();
    }

    //--------------------------------------------------------------------------
    //
    // Function: onInit
    //
    //--------------------------------------------------------------------------
    public void onInit() {
        // Initialize GUI components
        try
        {
            // Errors while building the GUI are only logged.
            jbInit();
        }
        catch(Exception e)
        {
            _logger.exception(e);
        }

    }

    //--------------------------------------------------------------------------
    //
    //  Function jbInit
    //  Description:
    //  Initialize the gui components for the dialog
    //
    //--------------------------------------------------------------------------
    private void jbInit() throws Exception
    {
        //--- Create the resource manager
        _rscMgr = new JNfxResourceManager("ChangeEMCPartNumber");

        //--- Set Window Properties
        String strName = _subsystemObject.getPropertyValueByName( "Name" );
        // The title is formatted with the object's Name property as {0}.
        String sTitle = _rscMgr.getString( "CHANGEEMCPARTNUMBER_TITLE2" );
        setTitle(new MessageFormat( sTitle ).format( new Object[] { strName } ));

        // --- initialize status message
        mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
        mainPanel.add( _titleLabel );
        // The panel receives this dialog as well as the subsystem object.
        _changeEMCPartNumberPanel = new ChangeEMCPartNumberPanel(_subsystemObject,this);

        mainPanel.add(_changeEMCPartNumberPanel);
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        this.add(mainPanel);
        setButtonLocation( BorderLayout.SOUTH );
        showButtons(15); // button mask of the modal container
        setLocation(20, 30);
    }


    //---------------------------------------------------------
    // Function: show contextual help for this dialog
    //---------------------------------------------------------
    public void onHelp()
    {
        JNfxHelp helpmgr = JNfxHelp.getInstance();
        // Shows help for this dialog when a help manager instance exists; otherwise it logs an
        // error.
        if ( helpmgr == null )
        {
            _logger.error( "Change EMC Part Number: Error in onHelp, no Help Manager" );
        }
        else
        {
            helpmgr.showHelpForComponent( this );
        }
    }

    //--------------------------------------------------------------------------
    // _applychange
    //--------------------------------------------------------------------------
    private boolean _applyChange()
    {
        // Returns the panel's own result, which onOk and onApply pass back as their return value.
        return _changeEMCPartNumberPanel.applyChange();
    }

    //--------------------------------------------------------------------------
    // _confirmChange
    //--------------------------------------------------------------------------
    private boolean _confirmChange()
    {
        // Returns true only when the panel has a change and the user answers 16. With no change it
        // returns false without asking.
        if (_changeEMCPartNumberPanel.hasChange())
        {
            if (JNfxMessageBox.showConfirmationMessage(_rscMgr.getString("CHANGEEMCPARTNUMBER_CONFIRM_STR"),
                                                       _rscMgr.getString("CHANGEEMCPARTNUMBER_TITLE"))
                    != 16)
            {
                return false;
            }
        }
        else
        {
            return false;
        }

        return true;

    }


    //----------------------------------------------------------------------
    // Function : _registerHelp
    //----------------------------------------------------------------------
    private void _registerHelp()
    {
        String sHelp = _rscMgr.getString("CHANGEEMCPARTNUMBER_STR_HELP_TOPIC");
        // An empty topic string logs an error and leaves the F1 help link unset.
        if (sHelp.length() > 0)
        {
            setF1HelpLink(sHelp);
        }
        else
        {
            _logger.error(
                    "Change EMC Part Number Dialog: could not initialize help.");
        }
    }
}
