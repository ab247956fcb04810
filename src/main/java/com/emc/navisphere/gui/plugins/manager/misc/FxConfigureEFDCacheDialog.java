package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.component.FxOptionPane;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.view.FxDialogView;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JNavi_Error;

import java.awt.Dimension;

/**
 * The panel passed to the constructor must be an FxConfigureEFDCachePanel, or the casts in the
 * constructor throw ClassCastException.
 */
public class FxConfigureEFDCacheDialog extends FxDialogView
{
    public static final int PREFERRED_WIDTH = 450;
    public static final int PREFERRED_HEIGHT = 420;

    private IFxCoreLogger _logger = null;

    protected JNfxResourceManager _rscMgr = null;

    FxPanel _fxPanel = null;

    /**
     * Starts true and becomes false only when creation succeeds and the operation message is
     * shown, so a successful result on the CX5 path leaves it true.
     */
    private boolean _bOperationCanceled = true;
    
    INaviObject _subsystemObject = null;

    //******************************************************************
    //   C O N S T R U C T O R
    //******************************************************************
    public FxConfigureEFDCacheDialog( FxPanel fxPanel ) throws Exception
    {
        // Store the panel
        _fxPanel = fxPanel;

        // Get the subsystem object
        _subsystemObject = 
            ((FxConfigureEFDCachePanel)fxPanel).getSusystemObject();
        
        // Set the config for the buttons the panel needs enabled
        ( ( FxConfigureEFDCachePanel )fxPanel ).setFxDialogButtonPanel(
            getButtonPanel() );

        // Set up the panel
        setContentPanel( fxPanel );

        // Set the buttons to show
        getButtonPanel().setButtonMask( 11 );

        _rscMgr = new JNfxResourceManager(
            "StorageSystemProperties" );

        // Set the preferred dialog size
        setPreferredSize( new Dimension( PREFERRED_WIDTH, PREFERRED_HEIGHT ) );

        // Fills the cached logger here so that onOkButton can use _logger directly in its catch
        // block.
        _getLogger();

        // Set the help topic
        setHelpTopic( _rscMgr.getString( "JNFX_STR_CONFIGURE_EFD_CACHE_HELP" ) );
    }


    //******************************************************************
    //   P U B L I C   M E T H O D S
    //******************************************************************

    public void updateView( Object UpdateObj )
    {
        super.updateView( UpdateObj );

        try
        {
            // A false result closes the dialog; an exception is only logged and the dialog stays
            // open.
            if ( false == ( ( FxConfigureEFDCachePanel )_fxPanel ).checkValidCacheMode() )
            {
                // Close the dialog when the cache mode is not valid
                close();
            }
        }
        catch ( Exception exception )
        {
            _getLogger().exception( exception );
        }

    }

    //====================================================
    //  Function Name:  _getLogger
    //  Description:  gets the cached logger instance. If the
    //                instance doesn't exist, then it creates it.
    //  Arguments: none
    //  Returns:  the logger instance
    //  Throws:  none.
    //====================================================
    private IFxCoreLogger _getLogger()
    {
        // If it hasn't been retrieved yet, then retrieve it.
        if( null == _logger )
        {
            // Fetch the core log manager.
            FxCoreLogManager.getInstance();

            // Get the cached log instance.
            _logger = FxCoreLogManager.getCoreLogger( getClass().getName() );
        }

        // Return the logger instance.
        return _logger;
    }


    //==================================================================
    //  Function Name:  onCancelButton
    //  Description:  cancel the operation
    //  Arguments: none
    //  Returns:  none
    //  Throws:  none
    //==================================================================
    public void onCancelButton()
    {
        this.close();
    }


    //==================================================================
    //  Function Name:  onOkButton
    //  Description:  create efd cache
    //  Arguments: none
    //  Returns:  none
    //  Throws:  none
    //==================================================================
    public void onOkButton()
    {
        try
        {
            String pop_res = null;
            String pop_str = null;
            
            // When the capability check passed as 16 holds, the CX5 strings are used and the
            // success message after creation is suppressed.
            boolean bPopupOpMessage = true;
            // For CX5, the operation message is not shown here.
            if(true == 
                JNfxVersionManager.getInstance().doesCimomSupport( _subsystemObject, 16))
            {
                pop_res = _rscMgr.getString(
                    "JNFX_STR_CONFIGURE_EFD_CACHE_CX5" );
                pop_str = _rscMgr.getString(
                    "JNFX_STR_CONFIRM_EFD_CACHE_CX5" );    
                
                bPopupOpMessage = false;
            }
            else
            {
                pop_res = _rscMgr.getString(
                    "JNFX_STR_CONFIGURE_EFD_CACHE" );
                pop_str = _rscMgr.getString(
                    "JNFX_STR_CONFIRM_EFD_CACHE" );                
            }
            
            int result = FxOptionPane.showConfirmDialog( null, pop_res, pop_str,
                0 );

            // When user confirms...
            if( result == 0)
            {
                // createEFDCache runs only when the confirm dialog returns 0; any other answer
                // leaves the dialog open and the flag true.
                _checkReturnError( ( ( FxConfigureEFDCachePanel )_fxPanel ).
                                   createEFDCache( false ), bPopupOpMessage );                

            }
            else
            {
                _bOperationCanceled = true;
            }

        }
        catch(Exception exception )
        {
            _logger.exception(exception);
        }
    }


    //==================================================================
    //  Function Name:  _checkReturnError
    //  Description:  validate the navi error
    //  Arguments: the navi error, whether to show the operation message
    //  Returns:  none
    //  Throws:  Exception when the operation failed
    //==================================================================
    private void _checkReturnError( JNavi_Error error, boolean bPopupOpMessage )
        throws Exception
    {

        // A null result does nothing: no message is shown and the dialog stays open.
        if ( null != error )
        {
            if ( false == error.success() )
            {
                String sTitle = _rscMgr.getString(
                    "JNFX_STR_STORAGE_SYSTEM_PROPERTIES" );

                String summary = _rscMgr.getString(
                    "JNFX_STR_CREATE_EFD_CACHE" );
 
                String msg = summary + " - " + error.why();

                JNfxMessageBox.showErrorMessage( msg, sTitle );

                // Throwing skips close(), so after a failure the error box is shown, onOkButton
                // logs the exception and the dialog stays open.
                throw new Exception( error.why() );
            }
            else
            {
                if( true == bPopupOpMessage )
                {
                    String msg = _rscMgr.getString(
                        "JNFX_STR_CONFIGURING_EFD_CACHE" );

                    FxOptionPane.showMessageDialog( null, msg );
                    
                    _bOperationCanceled = false;                                            
                }
            }
            
            // Reached only for a non-null, successful result.
            close();            
        }
    }
    
    public boolean isOperationCancelled()
    {
        return _bOperationCanceled;
    }
}
