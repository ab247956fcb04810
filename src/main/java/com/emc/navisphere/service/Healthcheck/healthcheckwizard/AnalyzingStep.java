package com.emc.navisphere.service.Healthcheck.healthcheckwizard;

import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.ButtonNavigator;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.interfaces.INaviToolCallback;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.Healthcheck.utils.HCKArrayHelper;
import com.emc.navisphere.service.Healthcheck.utils.HCKDisplaySteps;
import com.emc.navisphere.service.Healthcheck.utils.HCKResources;
import com.emc.navisphere.service.Healthcheck.utils.utils;
import com.emc.navisphere.service.svccommon.events.Healthcheck.HCKCompletionEvent;
import com.emc.navisphere.service.svccommon.events.Healthcheck.HCKProgressEvent;
import com.emc.navisphere.service.svccommon.events.SVCErrorEvent;
import com.emc.navisphere.service.svccommon.parameterDefinitions.IHealthcheckTool;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;
import com.emc.navisphere.service.svccommon.utils.NaviToolsManager;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/************************************************************************************************
 * AnalyzingStep starts the backend HCK utility that performs
 * the actual analysis of an array for potential issues. AnalyzingStep
 * receives status and error notifications from the HCK utility and
 * handles the necessary updates to the display. Once analysis is complete,
 * the wizard is moved on to the next step.
 *************************************************************************************************/
public class AnalyzingStep extends JNfxWizardStep implements INaviToolCallback
{

    private JLabel _activityText = null;
    private JLabel _activityLabel = null;
    private JProgressBar _overallProgressBar = null;
    private JNfxResourceManager _rscMgr = null;
    private HealthcheckWizardData _data = null;
    private HCKDisplaySteps _displaySteps = null;
    private int _currentStep = -1;
    private IHealthcheckTool _analyzer = null;

    //Constructor
    public AnalyzingStep()
    {
    }

    /**
     * Builds the step once: the model is initialized, and the details and totals panels come from
     * the model's display-step list. The activity labels must be created before
     * _initProgressPanel() is called, because that method places and labels them.
     */
    protected void jbInit() throws Exception
    {
        GridBagConstraints	gridBagConstraints = new GridBagConstraints();

        // Get resources and wizard data from the model
        _rscMgr = HCKResources.getResources();
        _data = _getWizardData();

        // Reset at the diagnostics capture step title
        if ( utils.getActionId().equals("spCollect") )
            setStepTitle(_rscMgr.getString("WIZARD_DIAGNOSTIC_DATA_CAPTURE_WELCOME_STEP_TITLE"));

        // Initialize the data model
        _data.initialize();

        //Setup the "Details" panel for display and monitoring of step-by-step activities

        // Instantiate the HCKDisplaySteps passing it the default display steps list
        _displaySteps = new HCKDisplaySteps(_data.getDisplaySteps());

        _activityText = new JLabel();
        _activityLabel = new JLabel();

        _overallProgressBar = new JProgressBar();

        setLayout(new GridBagLayout());

        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.anchor = GridBagConstraints.PAGE_START;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 1;
        gridBagConstraints1.weighty = 0; //no veritcal weight in tandem with middle panel
        add(_displaySteps.getDetailsPanel(), gridBagConstraints1);

        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.anchor = GridBagConstraints.CENTER;
        gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.weightx = 1;
        gridBagConstraints2.gridy = 1;
        gridBagConstraints2.insets = new Insets(10, 20, 10, 20);
        add(_displaySteps.getTotalsPanel(), gridBagConstraints2);

        GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.anchor = GridBagConstraints.CENTER;
        gridBagConstraints3.fill = GridBagConstraints.BOTH;
        gridBagConstraints3.weighty = 1;
        gridBagConstraints3.gridy = 2;
        gridBagConstraints3.insets = new Insets(0, 0, 0, 0);
        // An empty filler panel is the only row with vertical weight. It takes up the spare
        // height, so the progress panel stays at the bottom and the details panel stays at the
        // top.
        add(new JPanel(), gridBagConstraints3);

        GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
        gridBagConstraints4.anchor = GridBagConstraints.PAGE_END;
        gridBagConstraints4.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints4.weightx = 1.0;
        gridBagConstraints4.gridy = 3;
        add(_initProgressPanel(), gridBagConstraints4);

    }


    //start interface INaviToolCallback implementation
    /**
     * notifyProgress  - handles the progress reporting from the source
     *
     * @param eventObject    - the progress event
     */
    public void notifyProgress(Object eventObject)
    {
        if (eventObject instanceof HCKProgressEvent)
        {
            // Get the step number from the call back
            final int step = ((HCKProgressEvent)eventObject).getStep();

            // Callbacks can arrive on the backend's thread. Swing components are touched only on
            // the event dispatch thread, so other threads hand the update over with invokeLater.
            if (SwingUtilities.isEventDispatchThread())
                _displayProgress(step);
            else
            {
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        _displayProgress(step);
                    }
                    });
            }
        }
    }

    /**
     * notifyStart     - handles any required startup reporting from the source
     *
     * @param eventObject    - the start event
     */
    public void notifyStart( Object eventObject )
    {
        // No implementation required
    }

    /**
     * notifyComplete  - handles the completion notification from the source
     *
     * @param eventObject    - the completion event
     * @param success        - boolean indicating success/failure
     */
    public void notifyComplete( boolean success, Object eventObject )
    {
        // Only HCKCompletionEvent carries results. If the backend gave no run time, the locally
        // measured duration is stored instead.
        if (eventObject instanceof HCKCompletionEvent )
        {
            // Reflect completion in data model
            _data.setCompletion((HCKCompletionEvent)eventObject);

            // Get the run time if passed back from lower layer or from our measured run time
            if (_data.getRunTime() == null)
                _data.setRunTime(_displaySteps.getActualDuration());
        }

        // If the notification was from the locally instantiated backend, we can proceed
        // directly to the next wizard step.
        if ( _analyzer != null )
        {
            if (SwingUtilities.isEventDispatchThread())             // Move on to the next step
                _showNextStep(false);
            else
            {
                SwingUtilities.invokeLater(new Runnable() {         // Move on to the next step
                    public void run() {
                        _showNextStep(false);
                    }
                    });
            }
        }

        // Be sure to stop the analyzer so it gets garbage collected and you free up the thread
        if ( _analyzer != null )
            _analyzer.stop();

    }

    /**
     * notifyError     - handles any error notification from the source
     *
     * @param eventObject    - the error event
     */
    public void notifyError( Object eventObject )
    {
        // Any event other than SVCErrorEvent is ignored.
        if (eventObject instanceof SVCErrorEvent)
        {
            SVCErrorEvent errorEvent = (SVCErrorEvent)eventObject;
            ArrayList relatedObjects = errorEvent.getRelatedObjects();

            // For the listed types, the first related object must be a String; it is stored as the
            // error id. Any other type, including the one used when the backend fails to start,
            // shows a generic localized message filled with the service provider name. The raw
            // text goes to the log only.
            switch (errorEvent.getErrorType())
            {
                // A known error, use the localized value
                case 2:
                case 3:
                case 5:
                case 6:
                case 7:
                case 21:
                case 22:
                case 23:
                    _data.setErrorId((String)relatedObjects.get(0));
                    break;

                // An unknown error use a valid message with the service provider name
                default:
                    {
                        Object[] messageArguments = { RegCustomdata.getInstance().getServiceProviderName() };
                        MessageFormat formatter = new MessageFormat(_rscMgr.getString("ERROR_EVENT_MESSAGE_UNKNOWN_ERROR_UNKNOWN_REASON"));
                        _data.setErrorId(formatter.format( messageArguments ));
                    }
                    break;
            }

            // Be sure to stop the analyzer so it gets garbage collected and you free up the thread
            if ( _analyzer != null )
                _analyzer.stop();

            // We have to show ourselves as having completed to allow
            // processing to move to the next step
            if ( _currentStep != -1 )
            {
                _currentStep = -1;
                if (SwingUtilities.isEventDispatchThread())             // Move on to the next step
                    _showNextStep(true);
                else
                {
                    SwingUtilities.invokeLater(new Runnable() {         // Move on to the next step
                        public void run() {
                            _showNextStep(true);
                        }
                        });
                }
            }
        }
    }
    //end interface INaviToolCallback implementation

    /**
     * updateDisplay
     * - provided to allow re-use of this panel by the healthcheck action
     */
    public void updateDisplay( )
    {
        // Get the wizard data and clear any previous error every time we enter this display
        _data = _getWizardData();
        _data.setErrorId(null);

        // Start with a fresh set of display steps - and reset the progress bar
        _currentStep = 0;

        _displaySteps.start();

        _overallProgressBar.setValue(0);

        // OK, lock the navigation buttons
        ButtonNavigator navigator = (ButtonNavigator)_data.getWizardNavigator();
        // All navigation is disabled before the backend starts, so nothing can move the wizard
        // while it is being launched. Cancel is re-enabled only after start() returns.
        navigator.setCancelEnabled(false);
        navigator.setBackEnabled(false);
        navigator.setFinishEnabled(false);
        navigator.setNextEnabled(false);

        // Start the backend - we need to start it locally to gather the errors and progress
        // processing peculiar to this wizard sequence
        _analyzer = _startBackend();

        // Lastly - Re-enable the cancel button
        navigator.setCancelEnabled(true);

    }

    /**
     * updateDataModel
     * - provided to perform custom data model updates once user has clicked "Next" but before
     * - the wizard displays the next step
     */
    public void updateDataModel( boolean forward )
    {
        // We can only proceed forward
        if ( ! forward)
        {
            // Flag that the user cancelled and force incomplete results
            JNfxLog.ERROR("Analysys cancelled by user", "HCK$AnalyzingStep.updateDataModel()");
            String noUserMsg = HCKResources.getString("ERROR_EVENT_MESSAGE_USER_CANCEL");

            SVCErrorEvent errorEvent = new SVCErrorEvent(this,21);
            errorEvent.addRelatedObject(noUserMsg);
            notifyError(errorEvent);
        }
    }

    /**
     * _displayProgress - increments the progress
     */
    private void _displayProgress(int step)
    {
        // We have a progress message, display it if applicable then process the next event
        if (step != _currentStep)
            _displaySteps.normalUpdate(_currentStep);

        _currentStep = step;

        //Get the display string for this progress event and display it.
        String msgText = _displaySteps.normalUpdate(_currentStep);

        _activityText.setText(msgText);

        _activityLabel.setVisible(msgText.length() == 0 ? false : true);

        _refreshDisplay();
    }

    /**
     * _getWizardData - get the wizard data from the data model, kids!
     *
     * @return data model for the wizard
     */
    private HealthcheckWizardData _getWizardData()
    {
        // Fetches the model only on the first call. Later calls return the cached reference.
        if (_data == null)
            _data = (HealthcheckWizardData)getDataModel();
        return _data;
    }



    /***************************************************************************************
     * _initProgressPanel
     *
     * The progress panel is a small panel between the current step panel and the navigation
     * buttons. It contains the descriptive labels for the center panel and the scrolling
     * progress bar that displays activity relative to the expected analysis time.
     ****************************************************************************************/
    private JPanel _initProgressPanel()
    {
        JLabel _bottomText = new JLabel();
        JPanel bottomPanel = new JPanel();

        bottomPanel.setLayout(new GridBagLayout());

        _activityLabel.setText(_rscMgr.getString("WIZARD_HEALTHCHECK_ANALYSYS_LABEL_ACTIVITY"));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.FIRST_LINE_START;
        gridBagConstraints.insets = new Insets(5, 10, 5, 5);
        gridBagConstraints.weightx = 1;
        bottomPanel.add(_activityLabel, gridBagConstraints);

        _activityText.setText(_rscMgr.getString("WIZARD_HEALTHCHECK_ANALYSYS_SYSTEM_CHECK_TEXT"));
        GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints3.gridx = 1;
        gridBagConstraints3.anchor = GridBagConstraints.FIRST_LINE_END;
        gridBagConstraints3.insets = new Insets(5, 5, 5, 10);
        bottomPanel.add(_activityText , gridBagConstraints3);

        _bottomText.setText(_rscMgr.getString("WIZARD_HEALTHCHECK_ANALYSYS_LABEL_PROGRESS"));
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints1.insets = new Insets(2, 10, 2, 10);
        bottomPanel.add(_bottomText, gridBagConstraints1);

        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.weightx = 1;
        gridBagConstraints2.gridy = 2;
        gridBagConstraints2.gridwidth = 2;
        gridBagConstraints2.anchor = GridBagConstraints.PAGE_END;
        gridBagConstraints2.insets = new Insets(2, 10, 15, 10);
        bottomPanel.add(_overallProgressBar, gridBagConstraints2);

        return bottomPanel;
    }


    /**
     * _refreshDisplay
     *
     * Utility method used to handle swing problems with progress bar shifting.
     */
    private synchronized void _refreshDisplay()
    {
        // Update any internal data and adjust the maximums as necessary
        _displaySteps.refresh();

        // Update the progress bar to reflect the expected work duration.
        // Ideally, we should just set the maximum when we start the analysis
        // Unfortunately, the progress bar reflects our current progress using
        // the max value so if we reduce our estimate, because we are behind, the
        // progress bar will show an apparently reduced amount of work.
        long estDuration = _displaySteps.getEstimatedDuration();
        // Durations are in milliseconds and the bar works in whole seconds. For example, an
        // estimate of 95,500 ms gives a maximum of 95, and 42,900 ms elapsed gives a value of 42.
        estDuration = estDuration / 1000;
        _overallProgressBar.setMaximum((int)estDuration);

        // Update progress bar duration
        long duration = (long)Math.floor(_displaySteps.getActualDuration() / 1000);
        _overallProgressBar.setValue( (int)duration); // Value in msecs so scale it down
    }

    /**
     * _showNextStep
     *
     * Received notification that the backend processing has completed, either
     * with success or with errors. Finish updating display and move on to the next
     * wizard step.
     */
    private void _showNextStep( boolean isAnError )
    {
        if (_analyzer != null)
            _analyzer.stop();

        // Take care of incomplete processing, if necessary
        if ( isAnError )
            _displaySteps.abort();
        else
            _displaySteps.normalUpdate(_currentStep);

        // Refresh the progress bar (setting it to completed)
        _refreshDisplay();

        // Simulate the user clicking the next button
        _simulateNextButtonClick( );

    }

    /**
     * _simulateNextButtonClick
     *
     * once processing is complete, simulate the user clicking the next button
     * in order to move to the next step.
     */
    private void _simulateNextButtonClick( )
    {
        // Queued even when already on the event dispatch thread, so the click runs after the
        // current update has finished. Next is enabled first because a disabled button ignores
        // doClick().
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                ButtonNavigator navigator = (ButtonNavigator)_data.getWizardNavigator();
                navigator.setNextEnabled(true);
                navigator.getNextButton().doClick();
            }
        });
    }

    /**
     * _startBackend
     *
     * Here we create the parameter list required by the HCK backend call. This
     * includes the display steps as well as the local callback object. Once
     * created, call the start() method.
     *
     * \NOTE - Note - Configures the callback to force processing logic
     * \ locally as opposed to sending it to the main wizard processor
     *
     * @return Healthcheck tool used to get HCK data
     */
    private IHealthcheckTool _startBackend()
    {
        IHealthcheckTool analyzer = null;

        try
        {
            ParamArrayList params = new ParamArrayList();

            // Setup ParamArrayList for processing
            params.add(new Param("ReportStepProgress",true));

            // Parameters common to both tool versions. Each branch below adds the parameters only
            // its own tool accepts.
            params.add(new Param("DisplaySteps",_data.getDisplaySteps()));
            params.add(new Param("Array_helper",_data.getHCKHelper()));
            params.add(new Param("CurrentScope",_data.getScope()));

            params.add(new Param("BlockComponentDegraded",_data.isBlockComponentDegraded()));

            //*****************************
            //Check the tool type that must be used according to the Flare revision
            //As soon as we could not properly identify the tool, we must default to use the HCK 1 tool
            //Onyl in Diagnostic Capture mode we must use the hck1 tool.
            NaviToolsManager naviMgr = NaviToolsManager.getInstance();

            //Check the tool that must be used

            HCKArrayHelper arrayHelper = _data.getHCKHelper();
            // The "HCK" tool is used when there is no array helper, when the major revision is 29
            // or lower, or in spCollect mode. Every other case uses "HCK2".
            if( (arrayHelper == null) ||
                (arrayHelper.getFlareMajorRevision() <= 29) ||
                (utils.getActionId().equals("spCollect")) )
            {
                //Inicializa usando a versao HCK 1
                analyzer = (IHealthcheckTool) naviMgr.getNaviTool("HCK");

                params.add(new Param("RlsMonitorTime",_data.getRlsMonitoringTime()));
                params.add(new Param("HCK_settings",_data.getHCKSettings()));
                params.add(new Param("SPCollectRequested",_data.getSPCollectRequested()));
                params.add(new Param("LogCollectRequested",_data.getLogCollectRequested()));

            }
            else
            {
                //Inicializa usando a versao HCK 2
                //Here is necessary to use the version 2 of the HCK.
                analyzer = (IHealthcheckTool) naviMgr.getNaviTool("HCK2");

                params.add(new Param("issueDefinitionListObject",_data.getIssuesDefinitionXML()));
                params.add(new Param("issueLocalizationObject",_data.getIssuesLocalization()));
            }

            //********************************

            // Start the backend now, passing it our callback interface for error
            // and progress notifications
            analyzer.start(params,this);

        }
        catch(Exception exc)
        {
            // Errors are reported through notifyError before the returned tool is stored in
            // _analyzer. If start() threw, the tool that was looked up is still returned.
            String extErrorId = exc.getMessage();
            JNfxLog.ERROR(extErrorId, "HCK$AnalyzingStep._startBackend()");

            SVCErrorEvent errorEvent = new SVCErrorEvent( this, 1 );
            errorEvent.addRelatedObject(extErrorId);
            notifyError(errorEvent);
        }

        return analyzer;
    }


    /**
     * Stops a running analyzer when the step is torn down.
     */
    public void onDestroy()
    {
        // Terminate the analyzer, if there is one
        if( _analyzer != null )
            _analyzer.stop();
    }

}
