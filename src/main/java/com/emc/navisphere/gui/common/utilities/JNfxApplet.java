package com.emc.navisphere.gui.common.utilities;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.gui.interfaces.INfxModeListener;

import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.JApplet;

/**
 * Abstract applet that watches global Ctrl+Shift function-key shortcuts to switch on the
 * engineering, debug, instrumentation and simulation modes. The mode flags are static, so all
 * instances share them, while each instance keeps its own listener list.
 */
public abstract class JNfxApplet extends JApplet
{

    //to keep track of all the listener object.
    private ArrayList _modeListenerArray = new ArrayList();

    //to keep track of total mode of simulator.
    private static int _aggregateMode = 0x0;

    //to keep list of all flag being set.
    private static ArrayList _paramsOfMode = new ArrayList();

    //to keep track state of the Engineering Mode Flag and Engineering Dialog
    static boolean _isEngMode = false;  //false -- not in engineering mode,   true -- in engineering mode
    static boolean _isDebugMode = false; // false -- not in debug mode , true -- in debug mode
    static boolean _isSimulationMode = false; // false -- not in simulation mode , true -- in simulation mode
    static boolean _engDialogDisplayed = false;  //false -- Engineering Mode dialog is not in display,  true -- Engineering Mode dialog is in display
    static boolean _debugDialogDisplayed = false;
    static boolean _simulationDialogDisplayed = false;
    
    static boolean _isInstrumentationMode = false; // false -- not in Instrumentation mode , true -- in Instrumentation mode
    static boolean _instruDialogDisplayed = false;
    
    private static CIMAPI _cimapi  = null;

    //the key dispatcher registered by this instance.
    private KeyEventDispatcher _keyEventDispatcher = null;

    public JNfxApplet()
    {

/** setting up key-handler**/
        KeyEventDispatcher k = new KeyEventDispatcher()
        {
            public boolean dispatchKeyEvent(KeyEvent e)
            {
                if(e.getID() == KeyEvent.KEY_PRESSED)
                    if(!_isEngMode || !_isDebugMode||!_isSimulationMode||!_isInstrumentationMode){
                        processKey(e);
                    }
                // Returning false lets the event continue to normal dispatch, so the shortcuts
                // never consume the key.
                return false;
            }
        };

        // The dispatcher is registered on the shared focus manager, so it sees key presses
        // anywhere in the application. Each new instance adds one more dispatcher.
        KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(k);
        _keyEventDispatcher = k;
    }

    public void destroy()
    {
        if(_keyEventDispatcher != null)
        {
            KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(_keyEventDispatcher);
            _keyEventDispatcher = null;
        }
        super.destroy();
    }


     /**
      * Ctrl+Shift+F12 opens engineering, F8 debug, F11 instrumentation and F7 simulation. A
      * shortcut does nothing once its mode is on.
      */
     private void processKey(KeyEvent e){
            if((!_isEngMode)&&((e.getKeyCode() == KeyEvent.VK_F12) && (e.isControlDown()) && (e.isShiftDown())))
            {
                _engineeringModeDialog();
            }
            if ((!_isDebugMode)&&((e.getKeyCode() == KeyEvent.VK_F8) && (e.isControlDown()) && (e.isShiftDown()))){
                _debugModeDialog();
            }
            if(!_isInstrumentationMode&&((e.getKeyCode()==KeyEvent.VK_F11)&&e.isControlDown()&&e.isShiftDown())){
            	_InstrumentationModeDialog();
            }
            if((!_isSimulationMode)&&((e.getKeyCode() == KeyEvent.VK_F7) && (e.isControlDown()) && (e.isShiftDown()))){
                // The subclass decides through isSimulationPossible whether simulation may be
                // entered now.
                if(isSimulationPossible()){ // only at start-up in Off-Array
                    _simulationModeDialog();
                }else{
                    JNfxMessageBox.showErrorMessage("Simulation Mode is only available at start up in the off array mode", "JNfxApplet");
                }
            }
        }

    //code for Engineering Mode.
    private void _engineeringModeDialog()
    {
        // Only the engineering dialog requires a logged-in session; otherwise the shortcut is
        // silently ignored.
        if( NaviSecurityInformation.getInstance().isLoggedIn() == false )
        {
          return;
        }
        if(_engDialogDisplayed==false)
        {
            try
            {
                JNfxEngModeDialog dlg = new JNfxEngModeDialog();
                // The flag is set around the modal call so that a repeated shortcut while the
                // dialog is up does not open a second one.
                _engDialogDisplayed = true;
                dlg.showModalWindow(null);
                _engDialogDisplayed = false;
                // The mode turns on only for return value 1 with a valid password. These dialogs
                // never turn a mode off.
                if(1 == dlg.getReturnValue())
                {
                    if(dlg.isPasswordValid())
                    {
                        setEngMode(true);
                    }
                }
            }
            catch(Exception ex)
            {
                JNfxMessageBox.showInternalErrorMessage("Engineering Mode Dialog");
            }
        }
    }
    
    private void _debugModeDialog()
    {
        if(_debugDialogDisplayed==false)
        {
            try
            {
                JNfxDebugModeDialog dlg = new JNfxDebugModeDialog();
                _debugDialogDisplayed = true;
                dlg.showModalWindow(null);
                _debugDialogDisplayed = false;
                if(1 == dlg.getReturnValue())
                {
                    if(dlg.isPasswordValid())
                    {
                        setDebugMode(true);
                    }
                }
            }
            catch(Exception ex)
            {
                JNfxMessageBox.showInternalErrorMessage("Debug Mode Dialog");
            }
        }
    }

    private void _InstrumentationModeDialog(){
        if(_instruDialogDisplayed==false)
        {
            try
            {
                JNfxInstrumentationModeDialog dlg = new JNfxInstrumentationModeDialog();
                _instruDialogDisplayed = true;
                dlg.showModalWindow(null);
                _instruDialogDisplayed = false;
                if(1 == dlg.getReturnValue())
                {
                    if(dlg.isPasswordValid())
                    {
                        setInstrumentationMode(true);
                    }
                }
            }
            catch(Exception ex)
            {
                JNfxMessageBox.showInternalErrorMessage("Instrumentation Mode Dialog");
            }
        }
    }
    private void _simulationModeDialog(){
        if(_simulationDialogDisplayed==false)
        {
            try
            {
                JNfxSimulationModeDialog dlg = new JNfxSimulationModeDialog();
                _simulationDialogDisplayed = true;
                dlg.showModalWindow(null);
                _simulationDialogDisplayed = false;
                if(1 == dlg.getReturnValue())
                {
                    if(dlg.isPasswordValid() && dlg.canProcessWithSimulation())
                    {
                        // The mode number sits in the shared list only for the notification inside
                        // setSimulationMode. It is cleared right after, so a listener that keeps
                        // the list reference will later see it empty.
                        Integer simMode = new Integer(dlg.determineMode());
                        _paramsOfMode.add(simMode);
                        setSimulationMode(true);
                        _paramsOfMode.clear();
                        
                    }
                }
            }
            catch(Exception ex)
            {
                JNfxMessageBox.showInternalErrorMessage("Simulation Mode Dialog");
            }
        }
    }

    /**
     * To add NfxModeListener object
     * @param listener  the mode listener object
     */
    public void addModeListener(INfxModeListener listener)
    {
        // Null is ignored. The same listener may be added twice and is then notified twice.
        if(null != listener)
        {
            this._modeListenerArray.add(listener);
        }
    }

    /**
     * To remove NfxModeListener object
     * @param listener the mode listener object
     */
    public void removeModeListener(INfxModeListener listener)
    {
        // Only the first equal entry is removed.
        int indexValue = this._modeListenerArray.indexOf(listener);
        if(!(-1 == indexValue))
        {
            this._modeListenerArray.remove(indexValue);
        }
    }

    /**
     * Function to fire the modeListener Object
     * @param aggModes an integer number compose of flags
     * @param paramsOfModes  describe important parameters of those flags.
     */
    protected void _fireModeListeners(int aggModes, ArrayList paramsOfModes)
    {
        INfxModeListener listener = null;
        for(int i=0; i< this._modeListenerArray.size(); ++i)
        {
            listener = (INfxModeListener)_modeListenerArray.get(i);
            if(null != listener)
            {
                listener.modeChanged(aggModes, paramsOfModes);
            }
        }
    }

    /**
     * modify the engineering mode flag and the aggregated flag
     * @param mode  indicate the new engineering mode for Framework
     */
    public void setEngMode(boolean mode)
    {
        _isEngMode = mode;
        if(_isEngMode)
        {
            _aggregateMode |= 2;
        }
        else
        {
            _aggregateMode &= ~2;
        }
        // Listeners are notified even when the flag did not change.
        _fireModeListeners(_aggregateMode, _paramsOfMode);
    }

    public void setDebugMode(boolean mode)
    {
        _isDebugMode = mode;
        if(_isDebugMode)
        {
            _aggregateMode |= 1; // Bitwise OR
        }
        else
        {
            _aggregateMode &= ~1; // Bitwise AND
        }
        _fireModeListeners(_aggregateMode, _paramsOfMode);
    }

    public void setInstrumentationMode(boolean mode)
    {
        _isInstrumentationMode = mode;
        if(_isInstrumentationMode)
        {
            _aggregateMode |= 0x10;
        }
        else
        {
            // Masking with 7 keeps only bits 1, 2 and 4, so it clears 0x10 together with any other
            // higher bit.
            _aggregateMode &= 7;
        }
        _fireModeListeners(_aggregateMode, _paramsOfMode);
    }

    public void setSimulationMode(boolean mode)
    {
        _isSimulationMode = mode;
        if(_isSimulationMode)
        {
            _aggregateMode |= 4;
        }
        else
        {
            _aggregateMode &= ~4;
        }
        _fireModeListeners(_aggregateMode, _paramsOfMode);
    }
  
    /**
     * Interface to allow the individual applet to determine
     * if simulation is possible or not.
     */
    public abstract boolean isSimulationPossible();

    
}
