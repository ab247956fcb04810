/*
 * Hosts a GroupEditHBAPanel for one server and forwards the dialog's lifecycle hooks to it: onInit
 * builds the panel, onRequestData and onReceivedData load it, and the three onOk hooks confirm,
 * apply and finish the change through the panel. Both _thePanel and _rscMgr are created in onInit,
 * so every later hook depends on onInit having run with a non-null server. The dialog also holds
 * the host chosen through setSelectedHost and the target objects it was given, which callers read
 * back through the getters.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.view.IFxViewContainer;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JEV_ServerFactory;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.awt.Dimension;

public class GroupEditHBADialog extends JNfxDialog
{
    GroupEditHBAPanel   _thePanel;
    private JNfxResourceManager _rscMgr   = null;
    private INaviObject _server           = null;
    private INaviObject[] _tmeObjs        = null;
    private INaviObject _tmeObj           = null;
    /**
     * Each constructor fetches this logger before calling jbInit, so its catch block can log an
     * exception instead of throwing it.
     */
    private IFxCoreLogger _logger;
    private INaviObject _selectedServer   = null;

    public  GroupEditHBADialog( INaviObject server, INaviObject[] tmes )
    {
        FxCoreLogManager.getInstance();
        _logger = FxCoreLogManager.getCoreLogger( getClass().getName() );    
        _selectedServer   = null;
        _server = server;
        _tmeObjs = tmes;
        try
        {
            jbInit();
        }
        catch( Exception exception )
        {
            _logger.exception( exception );
        }
    }
    /**
     * Keeps the single object in _tmeObj for getTME and also wraps it in a one-element array, so
     * getTMEs and the panel see the same shape as with the array constructor.
     */
    public  GroupEditHBADialog( INaviObject server, INaviObject tme )
    {
        FxCoreLogManager.getInstance();
        _logger = FxCoreLogManager.getCoreLogger( getClass().getName() );    
        _selectedServer   = null;
        _server = server;
        _tmeObj = tme;
        _tmeObjs = new INaviObject[] {tme};
        try
        {
            jbInit();
        }
        catch( Exception exception )
        {
            _logger.exception( exception );
        }
    }  

    /**
     * Here _tmeObjs stays null, and onInit passes that null to the panel; getTME also returns
     * null.
     */
    public  GroupEditHBADialog( INaviObject server )
    {
        FxCoreLogManager.getInstance();
        _logger = FxCoreLogManager.getCoreLogger( getClass().getName() );    
        _selectedServer   = null;
        _tmeObjs = null;
        _server = server;
        try
        {
            jbInit();
        }
        catch( Exception exception )
        {
            _logger.exception( exception );
        }
    }
 

    /**
     * The panel, title, buttons and size are set up only when _server is non-null.
     */
    public void onInit()
    {

        _rscMgr = new JNfxResourceManager( "ConnectivityStatusRsc" );

        if ( null == _rscMgr )
        { 
            JNfxLog.ERROR( "Unable to create resource manager",
                "GroupEditHBADialog.onInit()" );

            dispose();

            return;
        }

        // Build the panel for the given server
        if ( _server != null )
        {
            JEV_Server server = JEV_ServerFactory.Create( _server );

            setTitle( _rscMgr.getString( "GROUPEDIT_HBA_STR_DIALOG_TITLE" ) );

            // _naviObjects comes from the base dialog, and its element at index 0 must exist when
            // this runs.
            _thePanel = new GroupEditHBAPanel( this, server, _tmeObjs, _naviObjects[0] );

            if ( null == _thePanel )
            {
                JNfxLog.ERROR( "Error in onInit, _thePanel is null",
                    "GroupEditHBADialog.onInit()" );
            }

            addPanel( _thePanel );

            setButtonLocation( "South" );

            showButtons( 11 );

            // Called after the panel is added, so the OK button starts in the state the panel
            // computes from its initial contents.
            _thePanel.setOKButtonState();

            setPreferredSize( new Dimension( 675, 300 ) );

           ( (IFxViewContainer)this.getContainer() ).setResizable( true );
        }
    }
    private void jbInit()  throws Exception
    {
    }

    /**
     * Shows the panel's confirmation text; only a result of 16 goes on to the panel's own check,
     * whose result is returned, and any other result returns false.
     */
    public boolean onOkPreTask()
    {
        // change Group Members

        String sReason = _thePanel.confirmationMessage();
        int butSelected = JNfxMessageBox.showConfirmationMessage( sReason, getTitle() );

        if ( 16 == butSelected )
        {
            return _thePanel.checkTMEs();
        }

        return false; // the user cancelled, do nothing
    }
    public void onOkTask()
    {
        _thePanel.changeTMEs();
    }
    public boolean onOkTaskFinished()
    {
        return _thePanel.changeTMEsFinished();
    }
    public void onRequestData()
    {
        _thePanel._wireRequest();
	_thePanel._populateAvailableTMEs();
    }
    /**
     * Runs after onRequestData has wired the request and filled the available list; it reads the
     * help link through _rscMgr, so it relies on onInit having created it.
     */
    public void onReceivedData()
    {
        _thePanel.initializeControls();
	setF1HelpLink( _rscMgr.getString( "Group_Edit_Initiators" ) );
    }
    public boolean onRefreshPreTask()
    {
        // Turned on before a refresh and turned off again in onRefreshTaskFinished; both hooks
        // return true.
        JNfxRunEnvironment.setWaitCursor( true );

        // allow the refresh to continue
        return true;
    }
    public boolean onRefreshTaskFinished()
    {
        JNfxRunEnvironment.setWaitCursor( false );

        // allow the refresh to continue
        return true;
    }
    public void onHelp()
    {
        JNfxHelp help = JNfxHelp.getInstance();

	if ( null != help )
	{
            help.showHelpForComponent( this );
	}
	else
	{
	    _logger.error( "Error in onHelp, no Help Manager" );
	}
    }

    /**
     * True grows the height to 350 and false restores the 300 set in onInit; the container is
     * packed after revalidating so the new preferred size is applied.
     */
    public void resetSize( boolean sizeMode )
    {
        IFxViewContainer dvcm = (IFxViewContainer)this.getContainer();
        
        if ( true == sizeMode )
        {
            // Make the dialog bigger
            setPreferredSize( new Dimension( 675, 350 ) );
	        revalidate();
            dvcm.pack();
	        repaint();
        }
        else
        {
	        setPreferredSize( new Dimension( 675, 300 ) );
	        revalidate();
            dvcm.pack();    
	        repaint();
        }
    }
    

    /**
     * The host is stored even when it is null or the panel does not exist yet, but the panel's
     * field, flag and OK state are updated only when both are non-null.
     */
    public void setSelectedHost(INaviObject host)
    {
      _selectedServer = host;
      
      if (_selectedServer != null && _thePanel != null)
      {
        _thePanel.setSelectedServerTextField(_selectedServer);
        _thePanel.setHostNotEmpty(true);
	    _thePanel.setOKButtonState();
      }
    }

    public INaviObject getSelectedHost()
    {
      return _selectedServer;
    }

    public INaviObject[] getTMEs()
    {
      return _tmeObjs;
    }    
    public INaviObject getTME()
    {
      return _tmeObj;
    }
}
