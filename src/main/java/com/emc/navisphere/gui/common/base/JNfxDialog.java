/*
 * Builds a dialog body from two parts: a replaceable center panel set by addPanel, and a button
 * bar that showButtons builds once from a bit mask plus any custom buttons given to addButtons.
 * Subclasses add behaviour by overriding the on* hooks. OK, Apply and Refresh call the plain hook
 * when the subclass declares it, and otherwise run a PreTask, background Task and TaskFinished
 * sequence through an FxCoreSwingWorker. OK and Apply first look up a simulation service, which
 * can replace the hooks with a demo message. The modified flag, return value and dispose-on-OK
 * setting are shared between subclasses and these handlers, so setButtonLocation, addButtons and
 * addPanel should run before showButtons.
 */
package com.emc.navisphere.gui.common.base;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.core.xml.FxXmlReferenceInsert;
import com.emc.ecuelaf.utils.FxColor;
import com.emc.navisphere.commapi.interfaces.INfxSimulator;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Array;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JPanel;

public class JNfxDialog extends JNfxPanel {

    /**
     * Standard buttons stay null until showButtons creates the ones its mask requests, so every
     * later use checks for null first.
     */
    private JButton _okButton = null;
    private JButton _cancelButton = null;
    private JButton _applyButton = null;
    private JButton _helpButton = null;
    private JButton _refreshButton = null;
    /**
     * Custom buttons from addButtons; showButtons puts them ahead of the standard buttons and
     * sizes them together with them.
     */
    private JButton[] _userButtonArray = null;
    /**
     * Set by the first showButtons call; any later call returns at once without changing the bar.
     */
    private boolean _buttonsAdded = false;
    private boolean _panelAdded = false;
    /**
     * When true, a successful OK leaves the dialog open; Cancel disposes whatever this is set to.
     */
    private boolean _waitForDispose = false;
    private JPanel _currentPanel = null;
    private JPanel _outerButtonPanel = null;
    private JPanel _leftButtonPanel = null;
    private JPanel _rightButtonPanel = null;
    /**
     * Read only by showButtons, whose location tests compare by identity against the BorderLayout
     * constants.
     */
    private String _buttonLocation = BorderLayout.SOUTH;
    /**
     * _addButtonToButtonPanel compares only against _RIGHTBUTTONLOCATION, so any other value
     * selects the left panel.
     */
    private static final int _LEFTBUTTONLOCATION = 1;
    private static final int _RIGHTBUTTONLOCATION = 2;

    //Members related to a Dialog
    private boolean _modifiedFlag = false;
    /**
     * Holds the message box while showModalMessage shows it, so onClose or a second call can close
     * it.
     */
    private JNfxMessageBox _modalMsgDlg = null;
    static long starttime;
    static String subClassName;

    /**
     * Background given to each panel passed to addPanel.
     */
    private Color _dialogBackgroundColor = new FxColor("F0F6FF");
 
    /**
     * Colour of the one-pixel line along the top of the button bar.
     */
    private FxColor _dialogBorderColor   = new FxColor("DCE4F2");

    /**
     * Set to 1 when OK is pressed and 2 when Cancel is pressed, before their hooks run; it stays 0
     * until then unless setReturnValue is called.
     */
    protected int _nReturnValue;
    
    public void setReturnValue(int nReturn) {
        _nReturnValue = nReturn;
    }
    public int getReturnValue() {
        return _nReturnValue;
    }
    
    /**
     * Creates new form JNfxDialog
     */
    public JNfxDialog() {
        // Any exception from _init is printed and swallowed, leaving a partly built dialog.
        try {
            _init();
        } catch (java.lang.Exception exception) {
            exception.printStackTrace();
        }
    }


    //Performs all initialization
    private void _init() throws Exception {
        // The center holds the panel from addPanel, and the button bar goes to the edge named by
        // _buttonLocation.
        this.setLayout(new BorderLayout());
        this.setOpaque(true);
        //Create the button panels that hold the OK Cancel buttons
        _outerButtonPanel = new JPanel();
        _leftButtonPanel = new JPanel();
        _rightButtonPanel = new JPanel();

        _outerButtonPanel.setLayout(new BorderLayout());
        _leftButtonPanel.setLayout(new FlowLayout());
        _rightButtonPanel.setLayout(new FlowLayout());

        // The inner panels are transparent so the background of the opaque outer bar shows behind
        // both.
        _leftButtonPanel.setOpaque(false);
        _rightButtonPanel.setOpaque(false);
        _outerButtonPanel.setOpaque(true);
        _outerButtonPanel.add(_leftButtonPanel, BorderLayout.WEST);
        _outerButtonPanel.add(_rightButtonPanel, BorderLayout.EAST);

        // A matte border with widths 1, 0, 0, 0 draws a line only along the top edge of the bar.
        _outerButtonPanel.setBorder(
        	    BorderFactory.createMatteBorder(1, 0, 0, 0, _dialogBorderColor));

    }
	
    /***********************************************************************************************
     * 
     * Set The location of the buttons in the panel
     * 
     * @param buttonLocation
     * 
     */
    public void setButtonLocation(String buttonLocation){
        // Must be called before showButtons, its only reader; pass a BorderLayout constant itself,
        // because the comparisons there use ==.
        _buttonLocation = buttonLocation;
        return;
    }
    
    /***********************************************************************************************
     * 
     * Get the OK Button
     * 
     * @return JButton
     *
     */
    public JButton getOKButton(){
        return _okButton;
    }
    
	/***********************************************************************************************
	 * 
	 * Get the Apply button
	 * 
	 * @return JButton
	 */
	public JButton getApplyButton(){
	    return _applyButton;
	}
	
	/***********************************************************************************************
	 * 
	 * Get the help button
	 * 
	 * @return JButton
	 */
	public JButton getHelpButton(){
	    return _helpButton;
	}
	
	/***********************************************************************************************
	 * 
	 * Get the cancel button
	 * 
	 * @return JButton
	 */
	public JButton getCancelButton(){
	    return _cancelButton;
	}
	
    /***********************************************************************************************
     * 
     * Set the default button for the dialog. The default button is the button which will be
     * clicked if enter is hit while the dialog is active.
     * 
     * @param button
     */
    public void setDefaultButton(JButton button) {
        getRootPane().setDefaultButton(button);
    }

    public void setF1HelpLink(String helpLink) {
        JNfxHelp helpObj = JNfxHelp.getInstance();

        // An empty link returns here without registering anything or calling the superclass.
        if (null == helpObj || 0 == helpLink.length()) {
            System.out.println("JNfxDialog: setF1HelpLink: Could not initialize help");
            return;
        }

        // Registers this component for F1 help before the superclass records the link.
        registerComponentForF1(this, helpLink, helpObj);
        super.setF1HelpLink(helpLink);
    }

    private void registerComponentForF1(Component component, String helpId, JNfxHelp helpObj) {
        helpObj.registerComponent(component, helpId);
    }


    //Panels can be added to this dialog one at a time.  Each new
    //panel will replace the old one.
    public void addPanel(JPanel newPanel) {
        // Only the previous panel is removed, so a null newPanel clears the center and leaves
        // _currentPanel null.
        if (_panelAdded == true && _currentPanel != null)
            remove(_currentPanel);

        _panelAdded = true;
        _currentPanel = newPanel;
        if (newPanel != null) {
            // Each panel is made opaque, given the dialog background and padded by 5 pixels on
            // every side.
            newPanel.setOpaque(true);
            newPanel.setBackground(_dialogBackgroundColor);
            newPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
            this.add(newPanel, BorderLayout.CENTER);
        }
    }

    public void setOKButtonState(boolean enable) {
        // Mask 1 selects the OK button only.
        setEnabled(1, enable);
    }

    //Button mask bits: 1 OK, 2 Cancel, 4 Apply, 8 Help, 0x80 Refresh
    public void setEnabled(int buttonMask, boolean enable) {
        // Each bit is tested on its own, so a combined mask such as 5 changes OK and Apply
        // together; bits for buttons not yet created are ignored.
        if (0 != (buttonMask & 1) && null != _okButton)
            _okButton.setEnabled(enable);
        if (0 != (buttonMask & 2) && null != _cancelButton)
            _cancelButton.setEnabled(enable);
        if (0 != (buttonMask & 4) && null != _applyButton)
            _applyButton.setEnabled(enable);
        if (0 != (buttonMask & 8) && null != _helpButton)
            _helpButton.setEnabled(enable);
        if (0 != (buttonMask & 0x80) && null != _refreshButton)
            _refreshButton.setEnabled(enable);

    }

    public void setWaitForDispose(boolean waitForDispose) {
        _waitForDispose = waitForDispose;
    }

    public void setModifiedFlag(boolean modifiedFlag) {
        // Apply and OK are enabled exactly when changes are pending, so clearing the flag after an
        // apply disables both.
        _modifiedFlag = modifiedFlag;
        if (null != _applyButton)
            _applyButton.setEnabled(modifiedFlag);
        if (null != _okButton)
            _okButton.setEnabled(modifiedFlag);

    }

    public boolean isModified() {
        return _modifiedFlag;
    }

    /**************************************************************************
     * Add custom buttons to the dialog.
     *
     * NOTE: Must be called before showButtons (buttons are added from left to
     * right)
     *
     * E.g. -> [AddML] [EditMl] [RemoveMl] | OK Apply Cancel Help
     *
     * @param buttons
     */
    public void addButtons(JButton[] buttons) {
        // Only the array reference is kept here; showButtons reads it when it runs.
        _userButtonArray = buttons;
    }

    //Show the specified buttons.  These buttons will be shown in the order of
    //Refresh OK Apply Cancel Help.  NOTE: addButtons must be
    //called before this method for specified custom buttons to show up
    public void showButtons(int nButtons) {
    	
    	subClassName = this.getClass().getName();
        // Starts at 0 x 0 and grows in _addButtonToButtonPanel to the largest preferred width and
        // height seen; for example, buttons of 75x25 and 90x23 give 90x25.
        Dimension buttonSize = new Dimension();

        // Only the first call builds the bar.
        if (_buttonsAdded)
            return;
        _buttonsAdded = true;

        FlowLayout flowLayout = new FlowLayout();
        flowLayout.setAlignment(FlowLayout.RIGHT);

        // A right-aligned flow keeps the buttons at the trailing edge of the bar.
        _rightButtonPanel.setLayout(flowLayout);
        _rightButtonPanel.setBorder(BorderFactory.createEmptyBorder(_buttonLocation == BorderLayout.SOUTH ? 0: 0, 0, (_buttonLocation == BorderLayout.NORTH) ? 0: 0, 0));

        //
        // add custom buttons
        //
        if (null != _userButtonArray) {
            for (int i = 0; i < Array.getLength(_userButtonArray); ++i) {
                _addButtonToButtonPanel((JButton) Array.get(_userButtonArray, i), _RIGHTBUTTONLOCATION, buttonSize);
            }
            //add strut
            if(nButtons != 0)
            	_rightButtonPanel.add(Box.createHorizontalStrut(10));
        }
        
        //Add button panel at the button location.
        this.add(_outerButtonPanel, _buttonLocation);

        //
        //add refresh buttons
        //
        if (0 != (nButtons & 0x80)) {
            // Text and mnemonic come from the resource manager; when either is null, a built-in
            // text or letter is used instead.
            String buttonText = JNfxResourceManager.getInstance().getString("JNFX_REFRESH_BUTTON_TEXT");
            String mnemonicStr = JNfxResourceManager.getInstance().getString("JNFX_REFRESH_BUTTON_MNEMONIC");
            _refreshButton = new JButton();

            _refreshButton.setText((null == buttonText) ? "Refresh??" : buttonText);
            _refreshButton.setMnemonic((null == mnemonicStr) ? 'R' : mnemonicStr.charAt(0));
            _refreshButton.setEnabled(true);
            _refreshButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    //Call onRefresh
                    if (_isMethodDeclared("onRefresh")) {
                        // A true result from onRefresh leaves Refresh enabled, as a successful
                        // onRefreshTaskFinished does on the background path.
                        if (onRefresh()) {
                        	setEnabled(0x80, true);
                        	System.out.println(" inside onRefresh() if statement");
                        }
                    } else {
                        // With no onRefresh override, onRefreshPreTask runs on the event thread
                        // and decides whether the worker starts; the worker then runs
                        // onRefreshTask in doInBackground and onRefreshTaskFinished in done.
                        FxCoreSwingWorker wiz = new FxCoreSwingWorker() {

                            public Object doInBackground() {
                                onRefreshTask();
                                return null;
                            }


                            public void done() {
                                if (onRefreshTaskFinished()) {
									setEnabled(0x80, true);
                                }
                            }
                        };

                        if (onRefreshPreTask()) {
                            wiz.execute();
                        }
                    }
                }
            });

            _addButtonToButtonPanel(_refreshButton, _RIGHTBUTTONLOCATION, buttonSize);
        }

        //
        //add OK button
        //
        if (0 != (nButtons & 1)) 
        {
            String buttonText = JNfxResourceManager.getInstance().getString("JNFX_OK_BUTTON_TEXT");
            String mnemonicStr = JNfxResourceManager.getInstance().getString("JNFX_OK_BUTTON_MNEMONIC");

            _okButton = new JButton();
            _okButton.setText((null == buttonText) ? "OK??" : buttonText);
            _okButton.setMnemonic((null == mnemonicStr) ? 'O' : mnemonicStr.charAt(0));
            _okButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                	// The return value is set before any check, so it reads 1 even when onOk fails
                	// and the dialog stays open.
                	setReturnValue(1);
                    
                	// In simulation mode 2 the OK hooks are skipped entirely: only the demo
                	// message is shown, and the dialog is disposed unless _waitForDispose is set.
                	INfxSimulator nfxSimulationService = (INfxSimulator) (FxServiceFactory.getService("NaviSimulationService"));                
                    if((nfxSimulationService != null) && (nfxSimulationService.getsimulationMode() == 2))
                    {
                    	_showDemoMessage();
                    	
                    	if(_waitForDispose == false){
                    		dispose();
                        }
                    }
                    else
                    {
                   
	                    // Synchronous path: OK is disabled while onOk runs; success fires the
	                    // change event and disposes, and failure re-enables OK so the user can
	                    // retry.
	                    if(_isMethodDeclared("onOk"))
	                    {
	                		setEnabled(1, false);
		                    if(onOk()){ 
		                        fireChangeEvent();
		                        if(_waitForDispose == false){
		                            dispose();
		                        }
		                    }else{
								setEnabled(1, true);
		                    }
		                }else{
		                	// The start time is taken at the click, so the logged duration covers
		                	// onOkPreTask, onOkTask and the wait for done.
		                	final long okStartTime = System.currentTimeMillis();
		                	final String okClassName = JNfxDialog.this.getClass().getName();
							FxCoreSwingWorker wiz = new FxCoreSwingWorker()
							{
					    		public Object doInBackground(){
					    			onOkTask();
					    			return null;
					    		}
	
					    		public void done(){
					    			// Logs the time since okStartTime under this subclass's name
					    			// before the finish hook decides the outcome.
					    			FxCoreLogManager.getInstance();
					            	FxCoreLogManager.getCoreLogger("com.emc.navisphere.gui.common.base.JNfxDialog")
				            			.timer("Time taken for onOk: ",okClassName,"onOk" ,okStartTime);
					    			// A false result from onOkTaskFinished keeps the dialog open
					    			// and re-enables OK for another try.
					    			if(onOkTaskFinished()){
					    				fireChangeEvent();		
					    				if(_waitForDispose == false){
					    					dispose();
					    				}
					    			}else{
										setEnabled(1, true);
					    			}
					    		}
					    	};
		        			
		              	  	// A false onOkPreTask cancels the action and leaves OK enabled;
		              	  	// otherwise OK stays disabled until done re-enables it or the dialog
		              	  	// is disposed.
		              	  	if(onOkPreTask()){
								setEnabled(1, false);
								wiz.execute();
							}
		                }
                    }
                    
                }
            });

            _addButtonToButtonPanel(_okButton, _RIGHTBUTTONLOCATION, buttonSize);
           	// Swing ignores presses that come within 2500 ms of the previous one, which damps
           	// double clicks on OK.
           	_okButton.setMultiClickThreshhold(2500);
        }

        //
        //add Apply button
        //
        if (0 != (nButtons & 4))
        {
            String buttonText = JNfxResourceManager.getInstance().getString("JNFX_APPLY_BUTTON_TEXT");
            String mnemonicStr = JNfxResourceManager.getInstance().getString("JNFX_APPLY_BUTTON_MNEMONIC");

            _applyButton = new JButton();
            _applyButton.setText((null == buttonText) ? "Apply??" : buttonText);
            _applyButton.setMnemonic((null == mnemonicStr) ? 'A' : mnemonicStr.charAt(0));
            // Apply starts disabled and is turned on by setModifiedFlag(true) or by setEnabled
            // with bit 4.
            _applyButton.setEnabled(false);
            _applyButton.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e){
                    
                	// Simulation mode 2 shows the demo message and clears the modified flag, which
                	// disables Apply and OK, without running any apply hook.
                	INfxSimulator nfxSimulationService = (INfxSimulator) (FxServiceFactory.getService("NaviSimulationService"));                
                    if((nfxSimulationService != null) && (nfxSimulationService.getsimulationMode() == 2))
                    {
                    	_showDemoMessage();
                    	setModifiedFlag(false);
                    }
                    else
                    {
                    	//call onApply
                    	if(_isMethodDeclared("onApply")){
                        	if (onApply()){ 
                        		fireChangeEvent();
                                setModifiedFlag(false);
                            }                
                        }else{
                        	// As with OK, timing starts at the click; nothing here disables Apply
                        	// while the worker runs.
                        	final long applyStartTime = System.currentTimeMillis();
                        	final String applyClassName = JNfxDialog.this.getClass().getName();
        					FxCoreSwingWorker wiz = new FxCoreSwingWorker()
        					{
        		    			public Object doInBackground()
        		    			{
        		    				onApplyTask();
        		    			    return null;
        		    			}

        		    			public void done()
        		    			{
        		    			    FxCoreLogManager.getInstance();
        		                	FxCoreLogManager.getCoreLogger("com.emc.navisphere.gui.common.base.JNfxDialog")
        		                		.timer("Time taken for onApply:",applyClassName,"onApply",applyStartTime);
        		    				if(onApplyTaskFinished()){
        		    				    fireChangeEvent();
        		                        setModifiedFlag(false);
        		    				}
        		    			}
        		    		};
        		    		
        	              	// A false onApplyPreTask stops here without starting the worker.
        	              	if(onApplyPreTask()){
        	              		wiz.execute();
        	              	}
                        }
                    }
                }
            });

            _addButtonToButtonPanel(_applyButton, _RIGHTBUTTONLOCATION, buttonSize);
        }

        //
        //add Cancel button
        //
        if (0 != (nButtons & 2)) {
            String buttonText = JNfxResourceManager.getInstance().getString("JNFX_CANCEL_BUTTON_TEXT");
            String mnemonicStr = JNfxResourceManager.getInstance().getString("JNFX_CANCEL_BUTTON_MNEMONIC");

            _cancelButton = new JButton();
            _cancelButton.setText((null == buttonText) ? "Cancel??" : buttonText);
            _cancelButton.setMnemonic((null == mnemonicStr) ? 'C' : mnemonicStr.charAt(0));
            _cancelButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                	// Cancel records return value 2 and always disposes after onCancel, whatever
                	// _waitForDispose is.
                	setReturnValue(2);
                    //Call onCancel
					onCancel();
					dispose();
                }
            });

            _addButtonToButtonPanel(_cancelButton, _RIGHTBUTTONLOCATION, buttonSize);
        }

        //
        //add Help button
        //
        if (0 != (nButtons & 8)) {
            String buttonText = JNfxResourceManager.getInstance().getString("JNFX_HELP_BUTTON_TEXT");
            String mnemonicStr = JNfxResourceManager.getInstance().getString("JNFX_HELP_BUTTON_MNEMONIC");

            _helpButton = new JButton();
            _helpButton.setText((null == buttonText) ? "Help??" : buttonText);
            _helpButton.setMnemonic((null == mnemonicStr) ? 'H' : mnemonicStr.charAt(0));
            _helpButton.addActionListener(new ActionListener() {

                // Help only calls onHelp, which does nothing unless overridden.
                public void actionPerformed(ActionEvent e) {
                    //call onHelp
                    onHelp();
                }
            });
            _addButtonToButtonPanel(_helpButton, _RIGHTBUTTONLOCATION, buttonSize);
        }

        //Set all buttons to a uniform size
        if (BorderLayout.EAST != _buttonLocation && BorderLayout.WEST != _buttonLocation) 
        {
            if (null != _refreshButton)
                _refreshButton.setPreferredSize(buttonSize);
            if (null != _okButton)
                _okButton.setPreferredSize(buttonSize);
            if (null != _cancelButton)
                _cancelButton.setPreferredSize(buttonSize);
            if (null != _applyButton)
                _applyButton.setPreferredSize(buttonSize);
            if (null != _helpButton)
                _helpButton.setPreferredSize(buttonSize);

            //set user buttons to uniform size
            //
            if (null != _userButtonArray) {
                for (int i = 0; i < Array.getLength(_userButtonArray); ++i) {
                    ((JButton) Array.get(_userButtonArray, i)).setPreferredSize(buttonSize);
                }
            }
		} else
            //add user buttons, buttonLocation is BorderLayout.EAST or WEST
            if (null != _userButtonArray)
        	{
                // For EAST or WEST the custom buttons are added again. Re-adding a component to
                // its own container moves it to the end, so they end up after the standard buttons
                // and a 15-pixel vertical strut.
                if(nButtons != 0)
                	_rightButtonPanel.add(Box.createVerticalStrut(15));
        		
                for (int i = 0; i < Array.getLength(_userButtonArray); ++i) 
                    _rightButtonPanel.add((JButton) Array.get(_userButtonArray, i));
            }


        //adjust the dialog size to fit the button panel
        //Set the pref width to the _outerButtonPanel width
        //_outerButtonPanel contains all the buttons
        if (BorderLayout.EAST == _buttonLocation || BorderLayout.WEST == _buttonLocation) 
        {
        	// Side bars only raise the preferred height to the column's height, so 250-high
        	// content beside a 320-high column gives 320; the width stays as computed, and the
        	// size is fixed as in the branch below.
        	Dimension dailogSize = getPreferredSize();
        	Dimension rightButtonPanelSize = _rightButtonPanel.getPreferredSize();
        	if (dailogSize.height < rightButtonPanelSize.height) {
        		dailogSize.height = rightButtonPanelSize.height;
        	}
        	setPreferredSize(dailogSize);
        }
        
        if (BorderLayout.SOUTH == _buttonLocation || BorderLayout.NORTH == _buttonLocation) 
        {
        	// Top or bottom bars raise the preferred width to the bar's width, so 300 against 420
        	// gives 420. From here on setPreferredSize fixes the size, and content added later no
        	// longer changes it.
        	Dimension dailogSize = getPreferredSize();
        	Dimension outerButtonPanelSize = _outerButtonPanel.getPreferredSize();
        	if (dailogSize.width < outerButtonPanelSize.width) {
        		dailogSize.width = outerButtonPanelSize.width;
        	}
        	setPreferredSize(dailogSize);
        }

    } // showButtons

    /**
     * Focus goes to the first match in the order OK, Cancel, Apply, Help, Refresh, so only one
     * button gets it; mask 6 focuses Cancel, and a mask naming only absent buttons does nothing.
     */
    public void requestButtonFocus(int nButton) {
        if (0 != (nButton & 1) && null != _okButton)
            _okButton.requestFocus();
        else
            if (0 != (nButton & 2) && null != _cancelButton)
                _cancelButton.requestFocus();
            else
                if (0 != (nButton & 4) && null != _applyButton)
                    _applyButton.requestFocus();
                else
                    if (0 != (nButton & 8) && null != _helpButton)
                        _helpButton.requestFocus();
                    else
                        if (0 != (nButton & 0x80) && null != _refreshButton)
                            _refreshButton.requestFocus();
    }

    public int showModalMessage(String strMessage, String strTitle) {
        // Any message box still held is closed before a new one replaces it.
        if (_modalMsgDlg != null) {
            _modalMsgDlg.closeWindow();
        }
        _modalMsgDlg = new JNfxMessageBox();
        // The box stays in _modalMsgDlg until show returns its result, so onClose can close it in
        // the meantime.
        int message = _modalMsgDlg.show(strMessage, strTitle);
        _modalMsgDlg = null;
        return message;
    }

    public boolean onClose() {
        JNfxHelp helpObj = JNfxHelp.getInstance();

        // Removes the help registration made by setF1HelpLink before the superclass close logic
        // runs.
        helpObj.deregisterComponent(this);
        super.onClose();

        if (null != _modalMsgDlg) {
            _modalMsgDlg.closeWindow();
            _modalMsgDlg = null;
        }

        // Always reports true, after closing any message box opened by showModalMessage.
        return true;
    }

    //********************************** METHODS TO OVERRIDE **********************************//
    @FxXmlReferenceInsert
    public boolean onOk() {
        // Overrides that return false keep the dialog open and re-enable OK.
        return true;
    }
	//
	// methods for asynchronize OK's logic.
	//
    public boolean onOkPreTask() {
    	// Runs on the event thread before the worker starts; returning false cancels the OK
    	// action.
    	return true;
    }
	/**
	 * Runs inside the worker's doInBackground, between the PreTask and TaskFinished hooks.
	 */
	public void onOkTask() {}
	/**
	 * Called from done after the timing is logged; true fires the change event and disposes, and
	 * false re-enables OK.
	 */
	public boolean onOkTaskFinished() { return true; }

    @FxXmlReferenceInsert
    public boolean onApply() {
        // Returning true fires the change event and clears the modified flag.
        return true;
    }
	//
	// methods for asynchronize Apply's logic.
	//
    public boolean onApplyPreTask() {
    	// Returning false stops Apply before its worker starts.
    	return true;
    }
	public void onApplyTask() {}
	/**
	 * True fires the change event and clears the modified flag; false leaves both unchanged.
	 */
	public boolean onApplyTaskFinished() { return true; }

    public boolean onRefreshBUTTON() {
    	return true;
    }

    @FxXmlReferenceInsert    
    public boolean onRefresh() {
        return true;
    }
	//
	// methods for asynchronize Refresh's logic.
	//
    public void onRefreshTask() {}
    /**
     * Returning false stops Refresh before its worker starts.
     */
    public boolean onRefreshPreTask() {
    	return true;
    }
	public boolean onRefreshTaskFinished() { return true; }

	/**
	 * Called by Cancel just before dispose, so it cannot keep the dialog open.
	 */
	public void onCancel() {}

	public void onHelp() {}
	
	
    //*************************************************************************//
    //* Utilities
    //*************************************************************************//
    protected void _addButtonToButtonPanel(JButton button, int location, Dimension size) {
        // A null button is skipped and leaves size alone; otherwise size is updated in place to
        // the largest width and height seen.
        if (null != button) {
            if (location == _RIGHTBUTTONLOCATION) {
                _rightButtonPanel.add(button);
            } else {
                _leftButtonPanel.add(button);
            }
            Dimension btnSize = button.getPreferredSize();

            if (btnSize.height > size.height)
                size.height = btnSize.height;
            if (btnSize.width > size.width)
                size.width = btnSize.width;
        }
    }

    /**
     * Looks at methods declared on the runtime class and its superclasses below JNfxDialog, so an
     * onOk, onApply or onRefresh override inherited from an intermediate superclass is found; a
     * plain JNfxDialog finds its own. Without an override the handler takes the asynchronous
     * PreTask/Task/TaskFinished path. The null argument means a no-argument lookup; any lookup
     * exception counts as "not declared".
     */
    private boolean _isMethodDeclared(String method) {
        for (Class<?> c = this.getClass(); c != null; c = c.getSuperclass()) {
            try {
                // getDeclaredMethod finds methods of any access declared on exactly class c, not
                // inherited ones, which is why the loop walks up the hierarchy.
                c.getDeclaredMethod(method, null);
                return true;
            } catch (Exception e) {
            }
            if (c == JNfxDialog.class || c.getSuperclass() == JNfxDialog.class)
                break;
        }
        return false;
    }
	
    /***********************************************************************************************
     *  Show the cvt mode popup message dialog box
     */
    private void _showDemoMessage(){
		JNfxMessageBox.showMessage(JNfxResourceManager.getInstance().getString("JNFX_DEMO_MODE_INFO_TEXT"), 
		        				   JNfxResourceManager.getInstance().getString("JNFX_DEMO_MODE_INFO_TITLE"));
    }

}
