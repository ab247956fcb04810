/*
 * Wizard step where the user chooses how the two storage systems are connected, either fibre or
 * iSCSI. jbInit builds a description area above a pair of radio buttons. actionPerformed maps each
 * button's action command, "1" or "2", to the selection code in _connectionSelection, and
 * updateDataModel stores that code as "connection type" when the user presses Next. updateDisplay
 * fills the description with the names of the "storage system" and "Secondary" subsystems read
 * from the shared wizard data. getNext asks the data model's state machine which step follows.
 */
package com.emc.navisphere.gui.plugins.mirrorview.Wizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardData;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

public class MirrorviewSelectConnectionTypePage extends JNfxWizardStep 
                                      implements ActionListener
{
	/**
	 * When true, getNext adds an "invalid" tag to the state machine request; it starts false.
	 */
	private boolean _isInvalidInput = false;

	private BorderLayout borderLayout1 = new BorderLayout();
    private JTextArea jDescriptionText = BlendedTextArea.create(this);
    private JPanel mainPanel = new JPanel();
    
    private ButtonGroup _buttonGroup = null;
	private JRadioButton _optioniSCSI;
    private JRadioButton _optionFIBRE;

    private JNfxResourceManager _rscMgr = null;

    /**
     * These are the action commands of the two buttons ("1" and "2"), and they match the selection
     * codes 1 and 2 that actionPerformed stores.
     */
    private String _FIBRE = Integer.toString(1);
    private String _iSCSI = Integer.toString(2);
    
    /**
     * Selection code saved on Next: 1 for fibre, which is the default, and 2 for iSCSI.
     */
    private int    _connectionSelection  = 1;

    /**
     * Assigned in jbInit; updateDataModel and updateDisplay dereference it, so jbInit must run
     * first.
     */
    private WizardData _data = null;

    /**
     * jbInit - Initialize the Wizard step components
     */
    protected void jbInit()
    {
        _rscMgr = getResources();
        
        _data = getDataModel();
        

        try {
            setLayout(borderLayout1);
            

            // Building the options panel also resets the selection to fibre.
            JPanel firstPanel = _buildOptionsPanel();
            mainPanel.setLayout(new GridBagLayout());
            GridBagConstraints c = new GridBagConstraints();
            
            
            // These shared defaults are partly overridden for each row below.
            c.anchor = GridBagConstraints.FIRST_LINE_START;
            c.weightx = 1;    c.weighty = 1;
            c.fill   = GridBagConstraints.HORIZONTAL;
            c.gridx = 0;  c.gridy = 0;
            c.gridheight = 1;  c.gridwidth = 1;
            c.insets = new Insets(0,0,0,0);   

            // Layout the panel
            
            c.gridx = 0;  c.gridy = 0;
            // The description row gets no extra space, while the options row below takes all extra
            // space and fills it both ways.
            c.weightx = 0;    c.weighty = 0;
            mainPanel.add(jDescriptionText, c);
            
            c.gridy = 1;
            c.weightx = 1;    c.weighty = 1;
            c.fill = GridBagConstraints.BOTH;
            
            mainPanel.add(firstPanel, c);
                    

            add(mainPanel, BorderLayout.CENTER);

        } catch(Exception e) {
            // Failures are only logged, so the page may be left partly built.
            JNfxLog.ERROR("Exception occurred: " + e,
		    "SelectionStep.jbInit()");
            }
    }

    /**
     * updateDataModel - Save the data for this Wizard step
     */
    public void updateDataModel(boolean isNext)
    {
        // Only a forward move records the choice; pressing Back stores nothing from this step.
        if(isNext) {
            _data.putWizardData("connection type", new Integer(_connectionSelection));
        }
    }

    /**
     * updateDisplay - Update the UI Displayed for this Wizard step
     */
    public void updateDisplay()
    {
    	JEV_SPSubsystem sss =(JEV_SPSubsystem) _data.getWizardData("storage system");
        JEV_SPSubsystem secSS =(JEV_SPSubsystem) _data.getWizardData("Secondary");
        String sourceSystemName = null;
        String secSystemName = null;
        
        // Names are looked up only when both subsystems are present; if either is missing or
        // Name() throws, both names may stay null and are formatted as they are.
        if (null != sss && null != secSS) {
            try {
                sourceSystemName = sss.Name();
                secSystemName = secSS.Name();
            }
            catch (Exception e) { JNfxLog.ERROR("Exception while getting the subsystem name strings",
                                            "MirrorviewSelectConnectionTypePage.updateDisplay()"); }
        }
        
        String message = _rscMgr.getString("SELECT_CONNECTION_TYPE_DESCRIPTION");
        MessageFormat df = new MessageFormat(message);
        // Argument 0 receives the source system name and argument 1 the secondary name, filling
        // the matching placeholders in the resource message.
        String text = df.format(new Object[] { sourceSystemName, secSystemName});
        jDescriptionText.setText(text);
    }

    //=================================================
    // Create the panel with the connection type options
    //=================================================
    private JPanel _buildOptionsPanel() {
        // Keeps the stored code in step with fibre being the preselected button.
        _setUserSelectedConnectionType(1);

        String fibreText = _rscMgr.getString("FIBRE_LABEL");
        String iscsiText = _rscMgr.getString("iSCSI_LABEL");

        _optionFIBRE = new JRadioButton(fibreText);
        _optionFIBRE.setSelected(true);
        _optionFIBRE.setVerticalTextPosition(SwingConstants.TOP);
        _optionFIBRE.setActionCommand(_FIBRE);

        _optioniSCSI = new JRadioButton(iscsiText);
        _optioniSCSI.setActionCommand(_iSCSI);

        _buttonGroup = new ButtonGroup();
        _buttonGroup.add(_optionFIBRE);
        _buttonGroup.add(_optioniSCSI);

        _optionFIBRE.addActionListener(this);
        _optioniSCSI.addActionListener(this);

        JPanel xferRatePanel = new JPanel(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        
        // Fibre w/ text above
        c.anchor = GridBagConstraints.LINE_START;
        c.weightx = 0;  c.weighty = 0;
        c.fill   = GridBagConstraints.HORIZONTAL;
        // RELATIVE places each added component in the row below the previous one, all in column 0.
        c.gridx  = 0;   c.gridy = GridBagConstraints.RELATIVE;
        c.gridheight = 1;    c.gridwidth = 1;
        // The 10 pixel top inset applies only to the fibre button and is reset before the iSCSI
        // button is added.
        c.insets = new Insets(10,0,0,0);
        
        xferRatePanel.add(_optionFIBRE, c);

        // iSCSI
        c.insets = new Insets(0,0,0,0);
        xferRatePanel.add(_optioniSCSI, c);
        
        
        // Spacer taking up the remaining space
        JPanel spacerpanel = new JPanel();
        Dimension defSize = new Dimension(1,1);
        spacerpanel.setPreferredSize(defSize);
        // The spacer takes all extra width and height, so the two buttons stay packed at the top
        // of the panel.
        c.weightx = 1;  c.weighty = 1;
        c.fill   = GridBagConstraints.BOTH;
        xferRatePanel.add(spacerpanel, c);

        return xferRatePanel;
    }

    private void _setUserSelectedConnectionType(int selection) {
        _connectionSelection = selection;
    }
    
    
    public void actionPerformed(ActionEvent ae) {
        // compareToIgnoreCase returning 0 means the command equals "1" or "2" ignoring case; any
        // other command leaves the selection unchanged.
        if (ae.getActionCommand().compareToIgnoreCase(_FIBRE) == 0) {
            _setUserSelectedConnectionType(1);
        }
        else if (ae.getActionCommand().compareToIgnoreCase(_iSCSI) == 0) {
            _setUserSelectedConnectionType(2);
        }
    }

    //
    // Returns our next state based on whether the user pressed
    // next or back.
    //
    public String getNext(boolean isNext) {
        try {
            // The tag list stays empty unless the invalid flag is set; the state machine chooses
            // the next step from isNext and these tags.
            ArrayList tag = new ArrayList(1);
            if(true == _isInvalidInput) {
                tag.add("invalid");
            }
            return getDataModel().getStateMachine().getNext(isNext, tag);
        }
        catch(NullPointerException npe) {
            JNfxLog.handleException(npe, "MirrorviewSelectConnectionTypePage.getNext()");
            return null;
        }
    }

}
