package com.emc.navisphere.service.Healthcheck.healthcheckwizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.ButtonNavigator;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.Healthcheck.utils.HCKResources;
import com.emc.navisphere.service.Healthcheck.utils.utils;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;
import com.emc.navisphere.service.svccommon.utils.SVCHelper;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.text.MessageFormat;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

/************************************************************************************************
 * DisplayIssuesStep provides the wizard step that displays the final details page for the
 * HCK report. It consists of a scrolling page containing detail report text along with a
 * panel that allows the user to selectively save the report to a file.
 *************************************************************************************************/
public class DisplayIssuesStep extends JNfxWizardStep
{

    // XML file extension and name
    private static final String XML_FILESPEC_FILTER = "XML Files (*.xml)";
    /**
     * Extension and description handed to the file filter of the Save As dialog.
     */
    private static final String XML_EXTN = "xml";

    private JScrollPane _issuesScrollPane = null;		// Scroll pane used to contain report
    private JEditorPane _issuesTextPane = null;		    // Editor pane used to display the report
    private JLabel _currentFileMessage = null;		    // Displays the "current file is" message
    private JPanel _saveAsPanel = null;				    // Contains messages for save file
    private HealthcheckWizardData _data = null;		    // Reference to the data model
    private JNfxResourceManager _rscMgr = null;		    // Reference to resources
    private String _reportName = "";				    // Name of report file

    /**
     * DisplayIssuesStep - Constructors
     */
    public DisplayIssuesStep()
    {
    }

    /**
     * jbInit - GUI widget initialization
     */
    protected void jbInit() throws Exception
    {
        // Get resources
        _rscMgr = HCKResources.getResources();

        // Instantiate the GUI elements
        _issuesScrollPane = new JScrollPane();
        _issuesTextPane = new JEditorPane();
        _currentFileMessage = new JLabel();

        // Set our window title
        setTitle(_rscMgr.getString("WIZARD_HEALTHCHECK_DISPLAY_ISSUES_REPORT"));

        // Define our main layout and sizing. We'd like to be big.
        setLayout(new GridBagLayout());
        // Preferred size is half the screen in each direction; for example, a 1920x1080 screen
        // gives 960x540.
        Dimension screenDimension = Toolkit.getDefaultToolkit().getScreenSize();
        screenDimension.setSize(screenDimension.getWidth()/2, screenDimension.getHeight()/2);
        this.setPreferredSize(screenDimension);

        // Initialize the editor pane that will contain the actual report. We'll assume
        // the content is HTML and define the necessary panel properties
        // so it looks the same as an ordinary (non-editor pane) panel when displayed.
        _issuesTextPane.setEditable(false);
        // The report is rendered as HTML. Removing the border and opacity lets the pane blend into
        // the scroll pane like a plain panel.
        _issuesTextPane.setContentType("text/html");
        _issuesTextPane.setBorder(null);		// no border
        _issuesTextPane.setOpaque(false);		// let scroll pane background show through

        // Place the text pane into the scroll pane
        _issuesScrollPane.setViewportView(_issuesTextPane);
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = GridBagConstraints.PAGE_START;
        gridBagConstraints1.weightx = 1;
        gridBagConstraints1.weighty = 1;
        add(_issuesScrollPane, gridBagConstraints1);

        // Define and add the SaveAs panel to the bottom of the current step
        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.anchor = GridBagConstraints.PAGE_END;
        gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.gridy = 1;
        _saveAsPanel = _initSaveAsPanel();
        add(_saveAsPanel, gridBagConstraints2);

    }

    /**
     * getPrevious - Return the name of the previous step that will be displayed by the wizard.
     *
     * @param      direction   which direction to navigate before or after this step
     * @return     String      the previous step to be displayed by the wizard
     */
    public String getPrevious(boolean direction)
    {
      // We always want to return the previous step from our detail summary
      return "detailsSummary";
    }

    /**
     * updateDisplay - Completed processing or processing has been aborted. Display
     * report if complete or display the error message if the user cancelled or if
     * an error occurred.
     */
    public void updateDisplay()
    {
        // Get the wizard data every time we enter this display
        _data = _getWizardData();

        // Default to previous file special display
        _reportName = _data.getXmlReportName();

        // Show the basic optional Save As panel 
        if ( _reportName == null )
            _saveAsPanel.setVisible(false);
        else
        {
            _saveAsPanel.setVisible(true);
            _currentFileMessage.setText(_reportName);
        }

        // Display the issues report based on the URI received from the wizard
        _drawIssuesReport();

        // Lock the navigation buttons
        ButtonNavigator navigator = (ButtonNavigator)_data.getWizardNavigator();
        // Only Back stays enabled. This step is the end of the sequence, and the user can only
        // return to the summary.
        navigator.setNextEnabled(false);
        navigator.setCancelEnabled(false);
        navigator.setFinishEnabled(false);
        navigator.setBackEnabled(true);
    }

    public void updateDataModel( boolean direction )
    {
        // Nothing to do
    }

    /**
     * _drawIssuesReport - loads the issues report from the URI held by the data model
     * into the report panel.
     */
    private void _drawIssuesReport()
    {
        // The issues URI must be an absolute URL string. A malformed URI or a failure loading the
        // page is logged, and the pane shows a localized message with the service provider name
        // instead of the report.
        try
        {
            URL reportURL = new URL(_data.getIssuesURI());

            // Redraw our text area with the report page
            _issuesScrollPane.setViewportView(_issuesTextPane);
            _issuesTextPane.setPage(reportURL);

        }
        catch (Exception exc)
        {
            JNfxLog.ERROR("Error displaying report - "+exc.getMessage(), "HCK$DisplayIssues._drawIssuesReport()");

            // A generic error message to inform the user something isn't right.
            Object[] messageArguments = { RegCustomdata.getInstance().getServiceProviderName() };
            MessageFormat formatter = new MessageFormat(_rscMgr.getString("WIZARD_HEALTHCHECK_ISSUES_DISPLAY_ERROR"));

            _issuesTextPane.setText(formatter.format( messageArguments ));

        }

    }

    /**
     * getWizardData - get the wizard data from the data model, kids!
     *
     * @return data model for the wizard
     */
    private HealthcheckWizardData _getWizardData()
    {
        if (_data == null)
            _data = (HealthcheckWizardData)getDataModel();
        return _data;
    }

    /**
     * _initSaveAsPanel - initializes the data and controls on the Save As panel
     */
    private JPanel _initSaveAsPanel()
    {
        //Create the display labels and default values
        JPanel savePanel = new JPanel();

        // Define the bordered group of items that comprises the save-as panel
        savePanel.setBorder(new TitledBorder(_rscMgr.getString("WIZARD_HEALTHCHECK_ISSUES_BORDER_TITLE")));
        savePanel.setLayout(new GridBagLayout());

        // Initialize the save as details panel - the widgets used for this are the
        // current file name and the Save As button.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(0, 10, 5, 2);
        gridBagConstraints.weightx = 1;

        savePanel.add(_currentFileMessage, gridBagConstraints);

        // Displays the generic "Change" button
        String changeText = _rscMgr.getString("WIZARD_HEALTHCHECK_ISSUES_SAVEAS_LABEL");
        JButton changeButton = new JButton();
        changeButton.setToolTipText(_rscMgr.getString("WIZARD_HEALTHCHECK_ISSUES_SAVEAS_TOOLTIP"));
        changeButton.setText(changeText);
        changeButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {_saveAsButtonAction(e);}
        });

        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.anchor = GridBagConstraints.LINE_END;
        gridBagConstraints1.insets = new Insets(0, 2, 5, 10);
        gridBagConstraints1.weightx = 0;
        savePanel.add(changeButton, gridBagConstraints1);

        return savePanel;
    }

    /**
     * _saveAsButtonAction - launches an XML file-type save dialog for the current report.
     */
    private void _saveAsButtonAction(ActionEvent e)
    {

        // Initialize with a default file name, if we have one
        _reportName = _data.getXmlReportName();

        // The saved file's name is written back to the model and shown only when performSave
        // reports success. A cancelled dialog leaves the model unchanged.
        String savedName = utils.performSave(new SVCHelper.GenericFileFilter(XML_EXTN,XML_FILESPEC_FILTER),_reportName,null);
        if ( savedName != null )
        {
            _reportName = savedName;
            _data.setXmlReportName(_reportName);
            _currentFileMessage.setText(_reportName);
        }
    }

}
