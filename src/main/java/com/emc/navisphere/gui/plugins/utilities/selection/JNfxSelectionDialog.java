package com.emc.navisphere.gui.plugins.utilities.selection;

import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;

/**
 * A dialog holding one JNfxSelectionPanel. Both constructors create the panel, so it is never
 * null.
 */
public class JNfxSelectionDialog  extends JNfxDialog {

    private JNfxSelectionPanelListener  _changeListener = null;

    private JNfxSelectionPanel  _selectionPanel = null;

    private String _helpTopic = "";    

    /**
     * The listener is handed to the panel, which asks it before changes and tells it after.
     */
    public JNfxSelectionDialog(JNfxSelectionPanelListener changeListener) 
	{
        super();
        _changeListener = changeListener;
        _selectionPanel = new JNfxSelectionPanel(_changeListener);
    }

    public JNfxSelectionDialog() 
	{
        super();
        _changeListener = null;
        _selectionPanel = new JNfxSelectionPanel();

    }

    public void setHelpTopic(String helpTopic) {
        _helpTopic = helpTopic;
    }

    
    private void jbInit() throws Exception 
	{
        onInit();
    }

    /**
     * The help topic must be set before this runs; setting it later does not change the link. The
     * default "" is passed on as it is. Only a null topic prints the message instead.
     */
    public void onInit() 
	{
        this.add(_selectionPanel, null);
        this.setButtonLocation("South");
        this.showButtons(11);
          
                
        if (_helpTopic != null) {
            setF1HelpLink( _helpTopic);
        }
        else {
            System.out.println("SelectionDialog: Could not initialize help.");
        }

    }

    /**
     * Returns the panel that can be used to build the panel for the dialog.
     */
    public JNfxSelectionPanel getPanel() {
        return _selectionPanel;
    }
    
    /**
     * Returns the available table of the selection panel, or null if there is no panel.
     */
    public JNfxTable getAvailableTable() {
        if (_selectionPanel != null)
            return _selectionPanel.getAvailableTable();
        else
            return null;
    }

    public JNfxTable getSelectedTable() {
        if (_selectionPanel != null)
            return _selectionPanel.getSelectedTable();
        else
            return null;
    }

	/**
	 * This method will be be called on click of JButton Ok, The
	 * returned Boolean value from this method decides whether or
	 * not the dialog will be closed. Return false if you need to
	 * keep the dialog open if this method returns true dialog
	 * will be closed
	 * @return           : Boolean
	 */
	public boolean onOk()
	{
		// Clears the dialog's change flag before closing. OK always closes the dialog.
		super.setChangeEventFlag(false);
		return true;
	}
	
	/**
	 * This method will be be called on click of JButton Cancel,
	 */
	public void onCancel()
	{
	    // Cancel is handled entirely by the panel.
	    _selectionPanel.onCancel();
	}

	/**
	 * Shows the help for this dialog
	 */
	public void onHelp()
	{
		JNfxHelp h = JNfxHelp.getInstance();
		if (null != h)
			h.showHelpForComponent(this);
		else
			System.out.println("JNfxSelectionDialog: Error in onHelp, no Help Manager");
	}
	
}
