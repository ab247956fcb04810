/*
 * Lets the user view and raise the per-port VLAN limit of a subsystem through a combo box offering
 * 8 or 16 and a numeric delay field. VLANLimitDialog forwards its loadData and updateView to this
 * panel: loadData refreshes the MaxNumberOfVlanPerPort property and updateView shows it. On OK or
 * Apply the dialog calls applyChanges and, on failure, getErrorMessage. The field vlanLimit holds
 * the last loaded or applied limit, and the combo box listener enables the parent's buttons 1 and
 * 4 only while the selection differs from it. Controls are locked when loading fails or the limit
 * is already 16.
 */
package com.emc.navisphere.gui.plugins.iscsi.ports.vlanlimit;

import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.view.FxDialogView;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.IntegerTextField;
import com.emc.navisphere.gui.wrappers.JEV_ERROR;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSubsystemFactory;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class VLANLimitPanel extends com.emc.guitoolkit.component.FxPanel {

    /**
     * Owner's button panel; buttons 1 and 4 are always enabled and disabled together.
     */
    private FxDialogView.FxDialogButtonPanel parentButtonPanel;
    private FxResourceBundle bundle;
    private JLabel VLANLimitLabel;
    private JComboBox VLANLimitComboBox;
    private JLabel delayLabel;
    private IntegerTextField delayTextField;
    /**
     * Combo entries are these exact strings, so loaded and applied values must match them for the
     * equals checks and for setSelectedItem to work.
     */
    private static final String EIGHT = "8";
    private static final String SIXTEEN = "16";
    private static final String DEFAULT_DELAY = "300";
    /**
     * Last loaded or successfully applied limit, starting at 8; the item listener compares each
     * new selection against it.
     */
    private String vlanLimit = EIGHT;
    /**
     * Set to the delay text after a successful apply.
     */
    private String delay = DEFAULT_DELAY;
    private JEV_ExpandableSubsystem subsystem;
    /**
     * Null until a failed apply stores the subsystem's reason or the exception text.
     */
    private String errorMessage;


    public VLANLimitPanel(INaviObject subsystem, FxDialogView.FxDialogButtonPanel buttonPanel) {
        bundle = FxResourceBundle.getBundle("VLANLimit");
        parentButtonPanel = buttonPanel;
        // The raw object is wrapped once here, and every later refresh and set call goes through
        // this wrapper.
        this.subsystem = JEV_ExpandableSubsystemFactory.Create(subsystem, true);
 
    }

    /*
     * Sets up the GUI.
     */
    public void initialize() {
        VLANLimitLabel = new JLabel( bundle.getString("VLAN_LIMIT_LABEL"), SwingConstants.LEADING );
        VLANLimitLabel.setToolTipText(bundle.getString("VLAN_LIMIT_LABEL_TOOLTIP"));
        VLANLimitLabel.setPreferredSize( new Dimension( 160,20) );
        
        VLANLimitComboBox = new JComboBox();
        VLANLimitComboBox.setPreferredSize( new Dimension( 70,20 ));
        
        String [] content = {EIGHT, SIXTEEN};
        DefaultComboBoxModel model = new DefaultComboBoxModel(content);
        VLANLimitComboBox.setModel(model);
        VLANLimitComboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                // Changing the selection fires DESELECTED for the old item and SELECTED for the
                // new one; only the SELECTED event is handled.
                if ( ItemEvent.SELECTED  == e.getStateChange() ) {
                    // Example: with 8 loaded, choosing 16 enables the buttons and choosing 8 again
                    // disables them, so only a real change can be submitted.
                    if ( vlanLimit.equals((String)e.getItem()) ) {     
                        VLANLimitPanel.this.disableOKApplyButton();
                    }
                    else {
                        VLANLimitPanel.this.enableOKApplyButton();
                    }
                }
            }
        });
                                       
        
        delayLabel = new JLabel( bundle.getString("DELAY_LABEL"), SwingConstants.LEADING );
        delayLabel.setToolTipText(bundle.getString("DELAY_LABEL_TOOLTIP"));
        delayLabel.setPreferredSize( new Dimension( 160,20) );
        
        delayTextField = new IntegerTextField();
        // Starts at 300 for each new panel; updateView does not touch this field, so this default
        // is what gets sent unless the user edits it.
        delayTextField.setText(DEFAULT_DELAY);
        delayTextField.setPreferredSize( new Dimension( 70,20 ));

        setLayout();
        
        setPreferredSize( new Dimension(300, 80));
       
    }
    
    /*
     * Use GridBagLayout to set panel layout.
     */
    private void setLayout() {
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        setLayout(gridbag);

        // Adds 3 pixels above and below each cell and none at the sides; LINE_START keeps labels
        // and inputs left-aligned in their cells.
        c.insets = new Insets(3,0,3,0);  //distance from cell
        c.anchor = GridBagConstraints.LINE_START;
      
        Component components[][]  = new Component[][]
            {
           {VLANLimitLabel, VLANLimitComboBox },
           {delayLabel, delayTextField }  
            };       
        for (int i = 0; i < components.length; i++) {
            for ( int j = 0; j < components[i].length; j++) {
                // Array row i becomes grid row i and index j becomes grid column j, which puts
                // labels in column 0 and inputs in column 1. Reusing c works because GridBagLayout
                // copies the constraints on add.
                c.gridx = j; 
                c.gridy = i;
                add(components[i][j],c);
            }
        }       
        
    }

    /*
     * Disables all fields. 
     */
    private void disableFields() {
        // Used when loading failed or the limit is 16; nothing in this panel re-enables them.
        delayTextField.setEnabled(false);
        VLANLimitComboBox.setEnabled(false);
    }

    /*
     * Enables the OK/Apply buttons. 
     */
    private void enableOKApplyButton() {
        // Called only from the combo listener, when the selection differs from vlanLimit.
        enableDisableButton(parentButtonPanel.getButton(1), true);
        enableDisableButton(parentButtonPanel.getButton(4), true);       
    }

    /*
     * Disables the OK/Apply buttons. 
     */
    void disableOKApplyButton() {
        // Package-visible so the dialog can turn the buttons off after a successful Apply.
        enableDisableButton(parentButtonPanel.getButton(1), false);
        enableDisableButton(parentButtonPanel.getButton(4), false);   
    }

    private void enableDisableButton(FxButton button, boolean flag)
    {
        button.setEnabled(flag);
    }

    /*
     * Refreshes and returns the current VLAN limit, or null on failure.
     */
    Object loadData() {
        try {
            String [] propertyNames = {"MaxNumberOfVlanPerPort"};
            // Only MaxNumberOfVlanPerPort is refreshed before it is read.
            subsystem.refreshProperties(propertyNames);
            // String.valueOf turns the value into text such as "8", so it can be matched against
            // the combo strings.
            return String.valueOf(subsystem.MaxNumberOfVlanPerPort());
        }
        catch (Exception e) {
            e.printStackTrace();
            // Any failure returns null, which updateView treats as a reason to lock the controls.
            return null;
        }
    }

    /*
     * Shows the loaded VLAN limit; fields are disabled if nothing was loaded or the
     * limit is already 16. 
     */
    void updateView(Object resultObject) {
        // Buttons start disabled on every load, so no change is pending until the user picks a
        // different limit.
        disableOKApplyButton();
        if ( resultObject == null ) {
            disableFields();
        }
        else {
            // vlanLimit is assigned before setSelectedItem, so the item listener fired by that
            // call sees an equal value and keeps the buttons disabled.
            vlanLimit = (String)resultObject;
            VLANLimitComboBox.setSelectedItem(vlanLimit);
            // At 16 the controls are locked, so no new limit can be submitted from this panel.
            if ( vlanLimit.equals(SIXTEEN) ) {
                disableFields();
            }
        }        
    }

    /*
     * It will be called when OK and apply button is pressed. 
     * @return true: successful otherwise false.
     */
    boolean applyChanges() {
        try {
            String newVlanLimit = (String) VLANLimitComboBox.getSelectedItem();
            String newDelay =  delayTextField.getText().trim();
            // An empty or non-numeric delay makes Long.valueOf throw. The exception is caught and
            // false is returned with errorMessage set from the exception.
            JEV_ERROR result = subsystem.SetMaxVlanPerPort(Long.valueOf(newVlanLimit),
                                                           Long.valueOf(newDelay));
            // Only on success do vlanLimit and delay move to the new values, so later selections
            // are compared with what was applied.
            if ( result.Success() ) {
                vlanLimit = newVlanLimit;
                delay = newDelay;
                return true;
            }
            else {
                // Why() gives the subsystem's reason, which the dialog shows on a new line after
                // its failure message.
                errorMessage = result.Why();
            }
        }
        catch ( Exception e ) {
            e.printStackTrace();
            // toString gives the exception class and message, for example a NumberFormatException
            // when the delay is "abc".
            errorMessage = e.toString();
        }
        
        // Reached after either failure path, with errorMessage already set.
        return false;
    }

    /*
     * Returns the error message when setting the new VLAN limit failed. 
     */
    String getErrorMessage() {
        // Meaningful only after applyChanges has returned false.
        return errorMessage;
    }

}
