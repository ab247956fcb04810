/*
 * Shows one fault screen inside the health check wizard. jbInit builds the layout once: an icon
 * and an HTML message pane inside a titled inset panel, an HTML instructions pane below it, and a
 * hidden continue button at the bottom. Each updateDisplay advances a static error-type counter,
 * builds an HCKErrorInfo from the wizard data and that counter, and copies its texts, icon, button
 * state and navigator button flags onto the screen. jbInit must run before updateDisplay, because
 * it caches the wizard data in _data and creates every component that updateDisplay fills.
 */
package com.emc.navisphere.service.Healthcheck.healthcheckwizard;

import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.service.Healthcheck.utils.HCKErrorInfo;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.text.html.HTMLEditorKit;

public class FaultDetectedStep extends JNfxWizardStep
{
	private JPanel      				_insetPanel = null;
    private JLabel      				_iconLabel = null;
    private JButton     				_continueButton = null;
    private JScrollPane 				_messageScrollPane = null;
    private JTextPane   				_messageTextPane = null;
    private JScrollPane 				_instructionsScrollPane = null;
    private JTextPane   				_instructionsTextPane = null;

    private HealthcheckWizardData 		_data = null;

    /**
     * Static, so all instances share one counter and it persists between wizard runs. It starts at
     * 7 so that the first updateDisplay wraps it to 1.
     */
    private static int					errorType = 7;

    /**
     * Also caches the data model into _data, which every later method dereferences through the
     * wizard navigator.
     */
    public void jbInit() throws Exception
    {
        // cast the data model to HealthcheckWizardData
        _getWizardData();

        // Create GUI Component
        _insetPanel				= new JPanel();
        _iconLabel 				= new JLabel();
        _continueButton 		= new JButton();
        _messageScrollPane 		= new JScrollPane();
        _messageTextPane 		= new JTextPane();
        _instructionsScrollPane = new JScrollPane();
        _instructionsTextPane 	= new JTextPane();

        //Create the main panel window
        setLayout(new GridBagLayout());

        GridBagConstraints gridBagConstraints;

        //****************************************************************
        //			ERROR AND ACTION PANEL
        //****************************************************************
        _insetPanel.setLayout(new GridBagLayout());

        //Error icon
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(5, 10, 0, 5);
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        _insetPanel.add(_iconLabel, gridBagConstraints);

        //Description of the error and actions to perform
        _messageTextPane.setEditorKit(new HTMLEditorKit());
        _messageTextPane.setOpaque(false);
		_messageTextPane.setEditable(false);
        _messageScrollPane.setBorder(null);
        _messageScrollPane.setViewportView(_messageTextPane);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        // Column 1 spanning two rows puts the message beside the icon in column 0, and lets it
        // grow taller than the icon.
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        _insetPanel.add(_messageScrollPane, gridBagConstraints);

        //Add the Error/Action panel to the main window
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        // Compared with the instructions pane's 0.2, extra vertical space is shared 80/20 between
        // the error panel and the instructions.
        gridBagConstraints.weighty = 0.8;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        add(_insetPanel, gridBagConstraints);

        //****************************************************************
        //			INSTRUCTIONS PANEL
        //****************************************************************
        _instructionsTextPane.setEditorKit(new HTMLEditorKit());
        _instructionsTextPane.setOpaque(false);
        _instructionsTextPane.setEditable(false);
        _instructionsScrollPane.setBorder(null);
        _instructionsScrollPane.setViewportView(_instructionsTextPane);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridy = 1;
        gridBagConstraints.weighty = 0.2;
        gridBagConstraints.fill    = GridBagConstraints.BOTH;
        gridBagConstraints.anchor  = GridBagConstraints.SOUTH;
        gridBagConstraints.insets  = new Insets(5, 10, 10, 0);
        add(_instructionsScrollPane, gridBagConstraints);

        //****************************************************************
        //			CONTINUE BUTTON
        //****************************************************************
        _continueButton.addActionListener(new ActionListener() {
                                              public void actionPerformed(ActionEvent e) {
                                                  _continueButtonActionPerformed(e);
                                              }
                                          });
        // Starts hidden; updateDisplay decides visibility from the error info on every call.
        _continueButton.setVisible(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.LAST_LINE_END;
        gridBagConstraints.insets = new Insets(10, 0, 5, 0);
        add(_continueButton, gridBagConstraints);
    }

    public void updateDisplay()
    {
    	//Cycle the error type through 1..7
    	if (errorType == 7)
    	{
    		errorType = 1;
    	}
    	else
    	{
    		errorType++;
    	}

        //Get the error info for the current error type
        HCKErrorInfo errorInfo = new HCKErrorInfo(_data, errorType);

        //Set the data to the model
    	_insetPanel.setBorder(new TitledBorder(errorInfo.getTitleText()));
    	_iconLabel.setIcon(errorInfo.getIcon());
    	_messageTextPane.setText(errorInfo.getMessageText());
    	_instructionsTextPane.setText(errorInfo.getInstructionsText());
        _continueButton.setText(errorInfo.getContinueButtonText());
        _continueButton.setVisible(errorInfo.isContinueButtonVisible());

        // The wizard's own Next, Cancel, Finish and Back buttons are driven by the same error
        // info, so each fault type also controls navigation.
        _enableNextButton(errorInfo.isNextButtonEnabled());
        _enableCancelButton(errorInfo.isCancelButtonEnabled());
        _enableFinishButton(errorInfo.isFinishButtonEnabled());
        _enablePreviousButton(errorInfo.isPreviousButtonEnabled());

        _data.getWizardNavigator().requestNextFocus();
    }

    public void updateDataModel(boolean isLeavingStep)
    {
    	//nothing to save
    }

    private void _continueButtonActionPerformed(ActionEvent e)
    {
    	// For error types 1 through 6 the button moves the wizard back exactly one step through
    	// forceStepBack(1).
    	if (errorType == 7)
    	{
    		SwingUtilities.invokeLater(new Runnable()
    		{
			    public void run() {
			    		}
    		});
    	}
    	else
    	{
			//Go back one step
        	getWizardPanel().forceStepBack(1);
    	}
    }

	/**
	 * These four helpers forward to the wizard navigator reached through _data, so they need
	 * jbInit to have run first.
	 */
	private void _enableNextButton(boolean enabled)
	{
		_data.getWizardNavigator().setNextEnabled(enabled);
	}

	private void _enableCancelButton(boolean enabled)
	{
		_data.getWizardNavigator().setCancelEnabled(enabled);
	}

	private void _enableFinishButton(boolean enabled)
	{
		_data.getWizardNavigator().setFinishEnabled(enabled);
	}

	private void _enablePreviousButton(boolean enabled)
	{
		_data.getWizardNavigator().setBackEnabled(enabled);
	}

    /**
     * Casts lazily on the first call and reuses the result afterwards; a data model of any other
     * type fails with a ClassCastException.
     */
    private HealthcheckWizardData _getWizardData()
    {
        if(_data == null)
        {
            _data = (HealthcheckWizardData)getDataModel();
        }
        return _data;
    }

	/**
	 * Returns the same step name whatever the direction, so leaving this step always leads to
	 * "detailsSummary".
	 */
	public String _getNext(boolean forward)
	{
		return "detailsSummary";
	}

}
