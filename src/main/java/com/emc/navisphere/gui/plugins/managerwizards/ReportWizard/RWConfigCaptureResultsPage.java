/*
 * Final results step of the report wizard for a configuration capture. jbInit builds the page once
 * from the wizard data: a read-only text pane showing the shared results document, a View button,
 * and instruction labels that include the report directory, which it also writes back into the
 * data model. updateDisplay runs in two phases. While Finish is processing, it shows a wait cursor
 * and hides most instructions. Once processing is done, it reads the capture status, writes a
 * success summary or a failure line into the results document, and enables Finish again. The View
 * button opens the captured XML file using paths saved on success.
 */
package com.emc.navisphere.gui.plugins.managerwizards.ReportWizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardResultsDocument;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.managerwizards.WizardUtilities;
import com.emc.navisphere.service.svccommon.arrayConfig.ConfigCaptureHelper;
import com.emc.navisphere.service.svccommon.arrayConfig.ViewConfigXmlFile;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

public class RWConfigCaptureResultsPage extends JNfxWizardStep
{
	// ///////////////// Private Data ////////////////////
	private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this.getClass());

	/**
	 * Instruction labels whose visibility updateDisplay switches by finish phase, capture result
	 * and browser option.
	 */
	JLabel _continueText = new JLabel();
    JLabel _openBrowserText1 = new JLabel();
    JLabel _openBrowserText2 = new JLabel();
    JLabel _saveAsXMLText1 = new JLabel();
    JLabel _saveAsXMLText2 = new JLabel();
    JLabel _clickViewText = new JLabel();
    
    JPanel _instructionPanel = new JPanel();
    JPanel _instruction1Panel = new JPanel();
    JPanel _instruction2Panel = new JPanel();
    
	JTextPane _textPane = new JTextPane();
	JScrollPane _scrollPane = new JScrollPane();
	JNfxResourceManager _rscMgr = null;
	BorderLayout layout1 = new BorderLayout();
    BorderLayout layout2 = new BorderLayout();
    BorderLayout layout6 = new BorderLayout();
    BorderLayout layout3 = new BorderLayout();
	JButton viewButton = new JButton();
	JPanel viewPanel = new JPanel();
	BorderLayout layout4 = new BorderLayout();
	JPanel southPanel = new JPanel();
	BorderLayout layout5 = new BorderLayout();

	/**
	 * When true, the text pane shows the wizard's results document; otherwise the pane keeps its
	 * own empty document.
	 */
	private Boolean _isR32ReportsRequired = true;
	private ReportWizardData _data = null;
    private JNfxWizardResultsDocument _resultsDoc = null;
    /**
     * Both paths are set only on a successful capture. The View button and the browser option pass
     * them to ViewConfigXmlFile.display.
     */
    private String xmlFileToView = null;
    private String configFilePath = null;

	protected void jbInit()
	{
		setLayout(layout1);
		// The data model must be a ReportWizardData; its resources and flags drive every label
		// below.
		_data = (ReportWizardData) getDataModel();
		_rscMgr = _data.getResources();
		_isR32ReportsRequired = (Boolean) _data.getWizardData("isR32ReportsRequired");

		if (_rscMgr == null)
			_logger.error("null for resource manager in ReportWizardSummaryPage::jbInit()");
        _openBrowserText1.setOpaque(false);
        _openBrowserText2.setOpaque(false);
		_saveAsXMLText1.setOpaque(false);
        _saveAsXMLText2.setOpaque(false);
		_clickViewText.setOpaque(false);
        _continueText.setOpaque(false);
        _instructionPanel.setOpaque(false);
        _instruction1Panel.setOpaque(false);
        _instruction2Panel.setOpaque(false);
		_textPane.setOpaque(false);
		_scrollPane.setOpaque(false);
		southPanel.setOpaque(false);

        _openBrowserText1.setText(_rscMgr.getString("CC_RESULT_OPEN_BROWSER_MESSAGE1"));
        _openBrowserText1.setToolTipText(_rscMgr.getString("CC_RESULT_OPEN_BROWSER_MESSAGE1"));
        _openBrowserText2.setText(_rscMgr.getString("CC_RESULT_OPEN_BROWSER_MESSAGE2"));
        // When the versioned report directory is null or empty, the unversioned one is used
        // instead. The chosen path is shown with a trailing period and stored under
        // KEY_REPORTS_DIR.
        String cptr_dir = ReportWizardHelper.getInstance().getReportDir();
        if(cptr_dir == null || cptr_dir.isEmpty())
        	cptr_dir = ReportWizardHelper.getInstance().getReportDirWithoutVersion().toString();
        _saveAsXMLText1.setText(_rscMgr.getString("CC_RESULT_SAVE_AS_XML_MESSAGE1"));
        _saveAsXMLText1.setToolTipText(_rscMgr.getString("CC_RESULT_SAVE_AS_XML_MESSAGE1"));
        _saveAsXMLText2.setText(cptr_dir+ ".");
        _saveAsXMLText2.setToolTipText(cptr_dir+ ".");
        _data.putWizardData(ReportWizardData.KEY_REPORTS_DIR, cptr_dir);
        _clickViewText.setText(_rscMgr.getString("CC_RESULT_CLICK_VIEW_MESSAGE"));
        _clickViewText.setToolTipText(_rscMgr.getString("CC_RESULT_CLICK_VIEW_MESSAGE"));
        _continueText.setText(_rscMgr.getString("CC_TO_FINISH_MESSAGE"));

        // Nesting: the save-as lines sit at the top of _instruction2Panel, the browser and View
        // instructions in its centre, and the continue text at its bottom. That panel sits below
        // the View button inside southPanel.
        _instructionPanel.setLayout(layout2);
        _instructionPanel.add(_openBrowserText1, "North");        
        _instructionPanel.add(_openBrowserText2 , "Center");
        _instructionPanel.add(_clickViewText, "South");
                
        _instruction1Panel.setLayout(layout6);
        layout6.setVgap(1);
        layout6.setHgap(1);
        _instruction1Panel.add(_saveAsXMLText1, "North");
        _instruction1Panel.add(_saveAsXMLText2, "South");
        
        _instruction2Panel.setLayout(layout3);
        layout3.setVgap(10);
        layout3.setHgap(10);
        _instruction2Panel.add(_instruction1Panel, "North");        
        _instruction2Panel.add(_instructionPanel, "Center");        
		_instruction2Panel.add(_continueText, "South");

		if(_isR32ReportsRequired)
		{
			_textPane.setStyledDocument(_data.getResultsDocument());
		}
		_textPane.setOpaque(false);
		_textPane.setEditable(false);
		_scrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
		_scrollPane.getViewport().setBackground(Color.white);
		_scrollPane.getViewport().add(_textPane);

		viewPanel.setLayout(layout4);
		viewButton.setText(_rscMgr.getString("CC_RESULT_VIEW_BUTTON"));
		// Stays disabled until updateDisplay sees a successful capture.
		viewButton.setEnabled(false);

		viewPanel.add(viewButton, BorderLayout.EAST);
		ViewButtonListener viewbutListener = new ViewButtonListener();
		viewButton.addActionListener(viewbutListener);

		southPanel.setLayout(layout5);
		layout5.setVgap(5);
		southPanel.add(viewPanel, BorderLayout.NORTH);
		southPanel.add(_instruction2Panel, BorderLayout.CENTER);
		setBorder(BorderFactory.createEmptyBorder(0, 0, 15, 0));
		setLayout(layout1);
		layout1.setVgap(10);
		// The results text fills the centre and grows with the dialog, while the View button and
		// instructions stay at the bottom.
		add(_scrollPane, BorderLayout.CENTER);
		add(southPanel, BorderLayout.SOUTH);
	}

	public void updateDisplay()
	{

        // Cast and unboxed below, so the launch-browser entry must be present in the wizard data
        // by the time this runs.
        Boolean openBrowser =(Boolean)_data.getWizardData(ReportWizardData.KEY_LAUNCH_BROWSER);
		_textPane.setCaretPosition(0);
		
		// Phase one: while Finish is being processed, the View and Finish controls are locked and
		// instructions that do not yet apply are hidden. The browser lines stay visible only when
		// a browser is going to be opened.
		if (getWizardPanel().isProcessingFinishButton())
		{
			setWaitCursor(true);
			_textPane.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			viewButton.setEnabled(false);

			_scrollPane.getViewport().add(_textPane, 0);
			if(!openBrowser)
            {
                _openBrowserText1.setVisible(false);
                _openBrowserText2.setVisible(false);
            }
            _saveAsXMLText1.setVisible(false);
            _saveAsXMLText2.setVisible(false);
            _clickViewText.setVisible(false);
            _continueText.setVisible(false);
            
			_data.getWizardNavigator().setFinishEnabled(false);
		}
		else if (!getCloseOnFinish())
		{
			// Phase two, skipped once onFinishTask has set close-on-finish: the capture status
			// decides what is added to the results document.
			_resultsDoc = _data.getResultsDocument();
            

			ConfigCaptureHelper.ConfigCaptureStatus captureStatus = (ConfigCaptureHelper.ConfigCaptureStatus) _data
					.getWizardData("captureStatus");

			// On success the file paths are saved before View is enabled, so the listener always
			// has them. The browser is opened directly when that option was chosen.
			if (captureStatus == ConfigCaptureHelper.ConfigCaptureStatus.CaptureSuccess)
			{
                configFilePath =(String) _data
                .getWizardData("configFilePath");
                
                xmlFileToView = (String) _data
                        .getWizardData("outputFile");
                _setSummaryText();
				viewButton.setEnabled(true);
                _saveAsXMLText1.setVisible(true);
                _saveAsXMLText2.setVisible(true);               
                _clickViewText.setVisible(true);
                if(openBrowser)
                    ViewConfigXmlFile.display(configFilePath ,xmlFileToView );
            }
            else if(captureStatus == ConfigCaptureHelper.ConfigCaptureStatus.CaputureFailed  || captureStatus == ConfigCaptureHelper.ConfigCaptureStatus.CaptureAborted )
				_resultsDoc.updateResultWithMessage( _rscMgr.getString( "CC_CAPTURE_FAIL" ), 0, 0, 2);
            
            // The browser lines are hidden here only when a browser was requested; phase one
            // already hid them in the other case.
            _continueText.setVisible(true);
            if(openBrowser)
            {
                _openBrowserText1.setVisible(false);
                _openBrowserText2.setVisible(false);
            }
			// Finish is enabled again even after a failed or aborted capture, and the wait cursor
			// from phase one is cleared.
			_data.getWizardNavigator().setFinishEnabled(true);
			setWaitCursor(false);
			_textPane.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}

	/**
	 * Builds the success summary: the success message, two blank lines, then SUMMARY_ITEM_FORMAT
	 * filled with the report-information heading as {0} and the selected reports as {1}. Each
	 * selected entry goes on its own line after SUMMARY_DOMAIN_INDENT. For reports A and B, {1} is
	 * NEW_LINE, indent, A, NEW_LINE, indent, B. An empty selection gives an empty {1}.
	 */
	private void _setSummaryText()
	{
		Vector selected = (Vector) _data.getWizardData(ReportWizardData.KEY_SELECTED_REPORTS);
		
		_resultsDoc.updateResultWithMessage(_rscMgr.getString("CC_CAPTURE_SUCCESS"),0,0,0);
		_resultsDoc.appendMessage(WizardUtilities.NEW_LINE, 0, -1);
		_resultsDoc.appendMessage(WizardUtilities.NEW_LINE, 0, -1);
			
		// Get the appropriate info strings
		String reportInformation = _rscMgr.getString("CC_RESULT_REPORT_INFORMATION");
		StringBuffer selDomains = new StringBuffer();
		for (int i = 0; i < selected.size(); i++)
		{
			String domStr = selected.get(i).toString();
			selDomains.append(WizardUtilities.NEW_LINE);
			selDomains.append(_rscMgr.getString("SUMMARY_DOMAIN_INDENT"));
			selDomains.append(domStr);
		}

		StringBuffer summaryStr = new StringBuffer(100);

		String formatStr = _rscMgr.getString("SUMMARY_ITEM_FORMAT");
		MessageFormat formatter = new MessageFormat(formatStr);
		Object[] args = new Object[]
		{
				reportInformation,			
				selDomains.toString()
		};
		summaryStr.append(formatter.format(args));
		
		_resultsDoc.appendMessage(summaryStr.toString(), 0, -1);
		// Scrolls back to the top so the success heading is visible after the appends.
		_textPane.setCaretPosition(0);
		
		
	}

	/**
	 * Writes nothing back; this step only displays results.
	 */
	public void updateDataModel(boolean bMoving2Next_)
	{
	}
    /**
     * perform in onFinishTask: sets flag to close the wizard on finish
     */
    @Override
    public void onFinishTask()
    {
    	// Setting close-on-finish makes updateDisplay skip its results phase.
    	setCloseOnFinish(true);
    }

	private class ViewButtonListener implements ActionListener
	{

		@Override
		public void actionPerformed(ActionEvent event)
		{
			// Uses the paths saved on success; the button is enabled only after they are set.
			ViewConfigXmlFile.display(configFilePath, xmlFileToView);
		}
	}
}
