package com.emc.services.modeservice;

import com.emc.core.main.IFxSwingRoot;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.core.services.runtimepropertiesservice.IFxRuntimePropertiesService;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.statusbar.FxStatusBar;
import com.emc.guitoolkit.statusbar.widgets.FxModeWidget;
import com.emc.guitoolkit.view.FxDialogView;
import com.emc.services.applayout.IFxDefaultLayoutService;
import com.emc.services.versionservice.IFxVersionService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPasswordField;

/**
 * Listens for runtime instructions and modifies its list of modes for display.
 * Allows client logic to take different actions based on the state of client modes.
 * The host application is responsible for maintaining its own maps of modes
 * that are actively supported (by their objects).
 *
 * {@docRoot}
 */
public final class FxModeService implements IFxModeService, KeyEventDispatcher
{
    private FxResourceBundle _bundle = null;
    private IFxServiceManager _mgr = null;
    /**
     * Modes are keyed by the key code as a decimal string. For example, a key code of 118 is
     * stored under "118". Lookup by name scans all the values.
     */
    private HashMap<String, FxMode> _possibleModes = new HashMap<String, FxMode>();
    private IFxMessageService _msgService = null;
    private FxModeWidget _modeWidget = null;
    private DefaultLayoutServiceListener _layoutServiceListener = null;
    private ModeMessageListener _modeListener = null;
    /**
     * This flag becomes true only when the layout message arrives. Until then, mode state messages
     * leave the widget alone.
     */
    private boolean _bStatusbarLoaded=false;

    /**
     * No-op constructor.
     */
    public FxModeService()
    {
    }

    /**
     * Adds the mode to the list of supported modes in the application.
     * @param mode the mode you want to add.
     * @return true if added, else false if a mode with the same keycode or
     * name already exists in the list of supported modes.
     */
    @Override
    public boolean addMode(FxMode mode)
    {
        boolean bResult = false;
        if(mode != null)
        {
            // check if a mode currently exists with this mode object
            if(getMode(mode.getModeKey())==null &&
                    getMode(mode.getModeName())==null)
            {
                _possibleModes.put(Integer.toString(mode.getModeKey()), mode);
                // _msgService is set only in startup under a Swing root. addMode called before
                // that publishes no message.
                if(_msgService != null)
                {
                    _msgService.publishMessage(new FxMessage(FxModeMessageMap.CATEGORY, FxModeMessageMap.MODE_ADDED, mode));
                }
                bResult = true;
            }
        }
        return(bResult);
    }

    /**
     * Gets a possible mode already added to this service.
     * This mode may be active or inactive.
     *
     * @param nMode the keycode of the mode
     * @return the FxMode object corresponding to the keycode, or null
     */
    public FxMode getMode(int nMode)
    {
        String strKey = Integer.toString(nMode);
        return _possibleModes.get(strKey);
    }

    /**
     * Gets a possible mode corresponding to the name. An instance of an FxMode class.
     * This mode may be active or inactive.
     *
     * @param strMode the name of the mode.
     * @return the mode object
     */
    @Override
    public FxMode getMode(String strMode)
    {
        FxMode retVal = null;
        if(strMode != null)
        {
            Object[] arrayModes = _possibleModes.values().toArray();
            for(int ii = 0; ii < arrayModes.length; ii++)
            {
                FxMode modeItr = (FxMode)arrayModes[ii];
                // The match is exact and case-sensitive against the trimmed name, so " ENG_MODE"
                // finds nothing.
                if(modeItr.getModeName().equals(strMode))
                {
                    retVal = modeItr;
                    break;
                }
            }
        }
        return retVal;
    }

    /**
     * Sets the active state of the named mode and publishes a state change message.
     *
     * @param strMode the mode to find
     * @param bState the new active state
     */
    @Override
    public void setModeActiveState(String strMode, boolean bState)
    {
        FxMode mode = getMode(strMode);
        if(mode != null)
        {
            // This uses setActive, so no layout refresh is published even for ENG_MODE. Only the
            // state change message goes out.
            mode.setActive(bState);
            _msgService.publishMessage(new FxMessage(FxModeMessageMap.CATEGORY, FxModeMessageMap.MODE_STATE_CHANGE, mode));
        }
    }

    /**
     * Removes a mode that already exists.
     */
    @Override
    public boolean removeMode(String strMode)
    {
        return removeMode(getMode(strMode));
    }

    /**
     * Removes a mode that already exists.
     */
    @Override
    public boolean removeMode(FxMode mode)
    {
        boolean bResult = false;
        if(mode != null)
        {
            // Removal goes by key code. A different mode object with the same key removes the
            // registered one.
            bResult = removeMode(mode.getModeKey());
        }
        return(bResult);
    }

    /**
     * Removes a mode that already exists.
     */
    public boolean removeMode(int nMode)
    {
        boolean bResult = false;
        FxMode mode = getMode(nMode);
        if(mode != null)
        {
            String strKey = Integer.toString(nMode);
            _possibleModes.remove(strKey);
            // The message carries the removed mode, which is no longer in the map.
            _msgService.publishMessage(new FxMessage(FxModeMessageMap.CATEGORY, FxModeMessageMap.MODE_REMOVED, mode));
            bResult = true;
        }
        return(bResult);
    }

    /**
     * Starts up the service, subscribing to messages and registering the default modes.
     */
    public void startup(IFxServiceManager mgr, Map<String, String> config)
    {
        _mgr = mgr;        
        _bundle = FxResourceBundle.getBundle("com.emc.services.modeservice.resources.mode");        
        // Default modes, subscriptions and key handling are all set up only for a Swing root with
        // a message service. Otherwise the service has no modes.
        if(_mgr.getApplicationRoot() instanceof IFxSwingRoot)
        {
            _msgService = (IFxMessageService)mgr.getService("MessageService");
            if(_msgService != null)
            {
                // create the DefaultLayoutService message listener - used to determine when to create MODE widget
                _layoutServiceListener = new DefaultLayoutServiceListener(2L);

                //create DefaultMessageServiceListener message listener- used to determine when to create/update MODE widget
                _modeListener = new ModeMessageListener(
                                 com.emc.services.modeservice.FxModeMessageMap.MODE_STATE_CHANGE );
                
                // subscribe to the various message categories
                _msgService.subscribe("LayoutService",
                                      _layoutServiceListener);
                _msgService.subscribe(FxModeMessageMap.CATEGORY,
                                      _modeListener);
                // add a group of default modes into service
                FxMode mode = new FxMode(KeyEvent.VK_F7,
                                         IFxModeService.SIM_MODE, 
                                         "com.emc.services.modeservice.resources.mode",
                                         _bundle.getString("SIM_MODE_PASSWORD"));
                // Default modes are toggled with Ctrl+Shift plus F7, F8, F11 or F12. Their
                // passwords come from the service bundle.
                addMode(mode);

                mode = new FxMode(KeyEvent.VK_F8,
                                  IFxModeService.DEBUG_MODE,
                                  "com.emc.services.modeservice.resources.mode",
                                  _bundle.getString("DEBUG_MODE_PASSWORD"));
                addMode(mode);

                mode = new FxMode(KeyEvent.VK_F11,
                                  IFxModeService.INSTR_MODE,
                                  "com.emc.services.modeservice.resources.mode",
                                  _bundle.getString("INSTR_MODE_PASSWORD"));
                addMode(mode);

                mode = new FxMode(KeyEvent.VK_F12,
                                  IFxModeService.ENG_MODE,
                                  "com.emc.services.modeservice.resources.mode",
                                  _bundle.getString("ENG_MODE_PASSWORD"));
                // ENG_MODE is the only default mode that publishes a layout refresh when toggled
                // by keystroke.
                mode.setPostLayoutRefresh(true);
                // The widget is shown once here, after the four default modes are added.
                addMode(mode);

                //display mode widget
                displayModeWidget();

                // register developmentMode
                mode = new FxMode(-1,
                                  IFxModeService.DEVELOPMENT_MODE,
                                  "com.emc.services.modeservice.resources.mode",
                                  null);
                // The active state is settled before addMode, so the MODE_ADDED message carries
                // the final state.
                IFxVersionService ver = (IFxVersionService)mgr.getService("VersionService");
                if(ver != null)
                {
                    // With a version service present, development mode is on only when the package
                    // has neither a specification vendor nor a specification version. For example,
                    // a jar manifest that sets Specification-Version turns it off.
                    boolean bDeveloperMode = true;
                    Package pkg = this.getClass().getPackage();
                    if(pkg != null)
                    {
                        if(pkg.getSpecificationVendor() != null ||
                             pkg.getSpecificationVersion() != null)
                        {
                            bDeveloperMode = false;
                        }
                    }
                    mode.setActive(bDeveloperMode);
                }
                
                // The runtime property is consulted only while the mode is still inactive. It can
                // switch the mode on but never off.
                if (!mode.isModeActive())
                {
                    IFxRuntimePropertiesService service = (IFxRuntimePropertiesService)FxServiceFactory.getService("RuntimePropertiesService");
                    if (null != service)
                    {
                        mode.setActive(service.getRuntimeProperty("developmentMode", false));
                    }
                }
                
                // Key -1 is also the value getKeyCode returns for no keystroke. getActiveModes
                // never lists this mode, so it never shows in the widget.
                addMode(mode);              
                // register this object to receive the mode toggle keystrokes
                KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(this);
            }
        }
    }

    /**
     * Handles Ctrl+Shift plus a mode's key code and toggles that mode,
     * asking for the mode password first when activating a protected mode.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent e)
    {
        // Only presses with both Ctrl and Shift held are handled. Alt or Meta may also be down.
        if((e != null) &&
            (e.getID() == KeyEvent.KEY_PRESSED) &&
            (e.isControlDown() && e.isShiftDown()))
        {
            FxMode modeObj = null;
            
            modeObj = getMode(e.getKeyCode());
            if(null != modeObj )
            {                
                // Deactivating never asks for a password. Only activating a mode whose password is
                // non-null does.
                if(modeObj.isModeActive())
                {
                    toggleModeState(modeObj);
                }
                else
                {
                    if(null != modeObj.getModePassword() )
                    {                        
                        FxModePasswordDialog modeDialog =  new FxModePasswordDialog();
                        // The flag is read after initialize returns from showModalContainer. A
                        // cancelled dialog leaves it false.
                        modeDialog.initialize(modeObj);
                        if(modeDialog.getPasswordVerified())
                        {
                            toggleModeState(modeObj);                            
                        }
                    }
                    else
                    {
                        toggleModeState(modeObj); 
                    }
                }
            }            
        }
        // This always returns false, so the keystroke is still dispatched to the focused
        // component.
        return(false);
    }

     private void toggleModeState(FxMode mode)
     {
         // toggleState may publish a layout message first, then the state change message is
         // published.
         mode.toggleState();
         _msgService.publishMessage(new FxMessage(FxModeMessageMap.CATEGORY, 
                 FxModeMessageMap.MODE_STATE_CHANGE, mode));
     }
    /**
     * Gets {@link FxMode} that is currently active.
     *
     * @return the active modes.
     */
    public FxMode[] getActiveModes()
    {
        ArrayList<FxMode> modeList = new ArrayList<FxMode>();
        // The service is fetched from the factory rather than using this instance. If none is
        // registered under MODE_SERVICE_NAME, the call fails.
        IFxModeService modeService = (IFxModeService)FxServiceFactory.getService(IFxModeService.MODE_SERVICE_NAME);
        // Only the four default names are checked, in this order. Development mode and modes added
        // later are never listed.
        FxMode mode = modeService.getMode(IFxModeService.ENG_MODE);
        if(null != mode && mode.isModeActive())
        {
            modeList.add(mode);
        }
        mode = modeService.getMode(IFxModeService.SIM_MODE);
        if(null != mode && mode.isModeActive())
        {
            modeList.add(mode);
        }
        mode = modeService.getMode(IFxModeService.INSTR_MODE);
        if(null != mode && mode.isModeActive())
        {
            modeList.add(mode);
        }
        mode = modeService.getMode(IFxModeService.DEBUG_MODE);
        if(null != mode && mode.isModeActive())
        {
            modeList.add(mode);
        }
        // When no mode is active, the array is empty and the widget gets removed.
        return modeList.toArray(new FxMode[modeList.size()]);
    }
    
    /**
     * Shuts this service down.
     */
    public void shutDown()
    {
        // No MODE_REMOVED messages are published when shutting down.
        _possibleModes.clear();
        KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(this);

        // remove the message subscribers
        IFxMessageService msgService = (IFxMessageService)FxServiceFactory.getService("MessageService");
        if(msgService != null)
        {
            //unsubscribe the DefaultLayoutService Listener
            msgService.unSubscribe(_layoutServiceListener);
            
            //unsubscribe the MessageService Listener
            msgService.unSubscribe(FxModeMessageMap.CATEGORY,_modeListener);
        }        
        _modeListener = null;        
    }

    /**
     * Gets the name to register with the {@link IFxServiceManager}.
     */
    @Override
    public String getName()
    {
        return IFxModeService.MODE_SERVICE_NAME;
    }

    /**
     * Displays Widget
     */
    public void displayModeWidget()
    {  
        //check for active modes
        FxMode[] activeModes = getActiveModes();
        IFxDefaultLayoutService lService = (IFxDefaultLayoutService)FxServiceFactory.getService ("DefaultLayoutService");
        if ( lService != null )
        {
            FxStatusBar statusbar = (FxStatusBar)lService.getStatusBar();
            if ( statusbar != null)
            {
                // The widget is created on the first active mode and updated after that. When no
                // mode is active it is removed, matched by its ID in the status bar.
                if (activeModes.length >0)
                {   //mode widget is already present, so update label with latest active modes
                    if (_modeWidget != null)
                    {
                        _modeWidget.updateLabel();
                    }
                    else
                    {   //create widget
                        _modeWidget = new FxModeWidget( "ModeWidget", "Left", 3 );
                        statusbar.addWidget(_modeWidget);
                        _modeWidget.refresh();
                    }
                }
                else if (statusbar.isWidgetIDPresent("ModeWidget"))
                {   //if current active modes are zero, then remove the widget
                    statusbar.removeWidget("ModeWidget");
                    _modeWidget = null;
                } 
            }
        }
    }    
    
    /**
     * An internal class used to find whether LayoutService has been initialized. 
     */
    private class DefaultLayoutServiceListener extends FxMessageSubscriber
    {
        public DefaultLayoutServiceListener(long msgId)
        {      
            // Layout messages are delivered in the EDT context, so the widget is first built
            // there.
            super(msgId, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.EDT, 0);
        }     
        
        /**
         * {@inheritDoc}
         */
        public void onProcessMessage(IFxMessage msg)
        {
            // The flag is set before the refresh, so later mode messages also refresh the widget.
            _bStatusbarLoaded=true;
            displayModeWidget();
        }     
    }
    
    /**
     * An internal class used to listen to changes to list of ModeService. 
     */
    private class ModeMessageListener extends FxMessageSubscriber
    {
        public ModeMessageListener(long msgId)
        {      
            // Mode messages are delivered in the message service context, not the EDT context used
            // for layout messages.
            super(msgId, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.MESSAGE_SERVICE, 0);
        }     
        
        /**
         * {@inheritDoc}
         */
        public void onProcessMessage(IFxMessage msg)
        {
         
            //refresh the ModeWidget on eventchange
            if(_bStatusbarLoaded)
            {
                displayModeWidget();
            }
        }                  
    }
    
    /**
     * A modeal widget dialog for authenticating user input to verify mode preference.
     */
    private final class FxModePasswordDialog extends FxDialogView
    {
        private FxPanel _passwordPanel = null;
        private JPasswordField _passwordField = null;
        private FxLabel _passwordLabel = null;
        private String _typedPassword = null;
        private String _modePassword = null;
        private boolean _passwordVerified = false;
        private FxPanel _invalidPasswordPanel = null;
        private FxLabel _invalidPasswordLabel = null;
        
        public FxModePasswordDialog()
        {            
        }
        
        /**
         * Each call builds all fields anew and then shows the dialog. The mode password is
         * captured first for comparison.
         */
        private void initialize(FxMode mode)
        {    
             _modePassword = mode.getModePassword();
            _passwordPanel = new FxPanel( new BorderLayout());
            _passwordField = new JPasswordField();
            _passwordLabel = new FxLabel();
            _invalidPasswordPanel =  new FxPanel();
            // The prompt names the mode by its localized name.
            _invalidPasswordLabel = new FxLabel (_bundle.getFormattedString( "FX_ENTER_PASSWORD_LABEL_TEXT", new Object[] {mode.getLocalizedModeName()}) );
            _invalidPasswordPanel.add(_invalidPasswordLabel);
            _passwordLabel.setText(getPasswordLabelText());
            _passwordField.setPreferredSize(getPasswordFieldDimension());
            _passwordPanel.add(_passwordLabel, BorderLayout.WEST);
            _passwordPanel.add( _passwordField, BorderLayout.CENTER);
            _passwordPanel.add( _invalidPasswordPanel, BorderLayout.NORTH);
            add(_passwordPanel);
            // show the OK and Cancel buttons
            getButtonPanel().setButtonMask(3);
                        
            // The dialog title is the localized mode name.
            showModalContainer(mode.getLocalizedModeName());            
        } 
        
        /**
         * @see com.emc.guitoolkit.view.FxDialogView#onOkButton()
         */
        public void onOkButton()
        {
            if(_passwordField.getPassword() != null)
            {
               _typedPassword = new String(_passwordField.getPassword());
                // The comparison is exact and case-sensitive. A null mode password never matches.
                if(_typedPassword.equals(_modePassword))
                {
                    _passwordVerified = true;
                    onOkTaskFinished();
                }
                else
                {
                    setInvalidPasswordText();
                    _passwordVerified =false;                   
                }
            }  
            // The base handler runs after either outcome, so a wrong password sets the invalid
            // text before it runs.
            super.onOkButton();
        }
        
        /**
         * @return boolean
         */
        private boolean onOkTaskFinished()
        {
            return _passwordVerified;
        }
        
        /**
         * Retuns the password verified flag.
         * @return boolean
         */
        private boolean getPasswordVerified()
        {
            return _passwordVerified;
        }
        
        /**
         * @see com.emc.guitoolkit.view.FxDialogView#onCancelButton()
         */
        public void onCancelButton()
        {
            // Cancelling always leaves the flag false, even after an earlier wrong attempt.
            _passwordVerified=false;
            super.onCancelButton();
        }

        /**
         * Gets the default password label text.
         * @return String
         */
        private String getPasswordLabelText()
        {
            // The label text is formatted with the bundle's punctuation string as its argument.
            return _bundle.getFormattedString("FX_PASSWORD_LABEL_TEXT", new Object[] { _bundle.getString("FX_PUNCTUATE") });
        }
        
        /**
         * Gets the default dimensions for the password field.
         * @return Dimension
         */
        private Dimension getPasswordFieldDimension()
        {
            // The field's preferred size is 150 by 25 pixels. The field fills the centre beside
            // the west label.
            return new Dimension(150, 25);
        }
        
        /**
         * Sets the invalid password message.
         */
        private void setInvalidPasswordText()
        {
            _invalidPasswordLabel.setText(_bundle.getString("FX_INVALID_PASSWORD_LABEL_TEXT"));
        }   
    } // end FxModePasswordDialog class
}
