/*
 * Chooser option that produces a CXML capture of the array in the current scope instead of letting
 * the user pick a file. _getExtraContent reads the scope's SCOPE_ID into _systemId, builds info,
 * progress and hidden cards, and enables the option only when an id was found. getFileName shows
 * the progress card, runs an audit registration through RegistrationAPI, blocks until the capture
 * finishes and returns the generated XML name. While that runs, _regAPI holds the active
 * registration so _onCancel can abort it from another thread.
 */
package com.emc.navisphere.service.svccommon.arrayConfig.viewconfig;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.navisphere.service.svccommon.registrationDatas.ArrayRegistrationData;
import com.emc.navisphere.service.svccommon.registrationDatas.CustomerData;
import com.emc.navisphere.service.svccommon.registrationDatas.PerformedByData;
import com.emc.navisphere.service.svccommon.registrationDatas.ServiceParameters;
import com.emc.navisphere.service.svccommon.smsRepository.SMSRepositoryUtility;
import com.emc.navisphere.service.svccommon.utils.INSTLoggedInService;
import com.emc.navisphere.service.svccommon.utils.RegistrationAPI;
import com.emc.navisphere.service.svccommon.utils.RegistrationAPIHelper;
import com.emc.navisphere.service.svccommon.utils.SVCHelper;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.io.IOException;
import java.text.MessageFormat;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * The CurrentConfig ConfigFileChooser class will generate an XML File of the
 * currently connected array. A running capture is aborted on cancellation.
 *
 */
public class CurrentConfig extends ConfigFileChooser
{
    private static final long serialVersionUID = -2320005192375587622L;

    public static final String SYSTEM_CONFIG_REPORT = "Storage System Registration Wizard";

    public static final String AUDIT = "Audit";

    private static final String INFO_PANEL = "info";
    private static final String PROGRESS_PANEL = "progress";
    private static final String HIDDEN_PANEL = "hidden";

    private JProgressBar _captureProgressBar = null;
    private FxLabel _infoLabel = null;
    private FxLabel _assistLabel = null;
    private FxPanel _info = null;
    private CardLayout _cards = null;

    private String _systemId = null;
    /**
     * Volatile so a cancel arriving on another thread sees the instance set by the thread running
     * getFileName. It is null whenever no capture is in progress.
     */
    private volatile RegistrationAPI _regAPI = null;

    public CurrentConfig(FxResourceBundle bundle)
    {
        super(bundle, "GENERATE_XML_TEXT");

        _initialize();
    }


    /**
     * Always valid, because the file does not exist yet and is only produced when getFileName
     * runs.
     */
    public boolean isXmlValid()
    {
        return true;
    }


    /**
     * Long-running and blocking. It returns null when NSTLoggedInService is missing or the array
     * has no valid IP. It uses SwingUtilities.invokeAndWait, which Swing does not allow on the
     * event dispatch thread, so callers must run it on a worker thread.
     */
    public String getFileName()
    {
        // This location feeds only the progress display. The name that is returned comes from the
        // registration helper.
        final String fRegistrationXml = SMSRepositoryUtility.getLocation("CXF", _systemId);
        try
        {
            // Waiting here makes sure the progress card is visible before the capture starts. A
            // failure to update the display is only logged, and the capture continues.
            SwingUtilities.invokeAndWait(new Runnable()
            {
                public void run()
                {
                    _setProgress(fRegistrationXml);
                }
            });
        }
        catch (Exception e)
        {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "unable to update display: "+e.getMessage());
        }


        INSTLoggedInService svc = (INSTLoggedInService)FxServiceFactory.getService("NSTLoggedInService");
        if (svc == null)
        {
            return null;
        }
        PerformedByData pbd = new PerformedByData();
        pbd.setUtilName(SYSTEM_CONFIG_REPORT);
        pbd.setActivityPerformedBy(AUDIT);

        RegistrationAPIHelper registrationAPIHelper = new RegistrationAPIHelper();
        registrationAPIHelper.setActivityType("AUDIT");
        try
        {
            // If the working location cannot be resolved, the error is logged and the helper goes
            // on without a working directory set by this call.
            registrationAPIHelper.setWorkingDirectory(SMSRepositoryUtility.getWorkingLocation("CXF"));
        }
        catch (IOException e)
        {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "repository.getWorkingLocation failed: "+e.getMessage());
        }

        ArrayRegistrationData arrayRegistrationData = new ArrayRegistrationData(new CustomerData(), new CustomerData(), pbd, new ServiceParameters());

        SVCHelper helper = svc.getSVCHelper();
        _regAPI = new RegistrationAPI(arrayRegistrationData, helper);
        _regAPI.setRegistrationAPIHelper(registrationAPIHelper);

        if (!_regAPI.hasValidIp())
            return null;

        // The capture is awaited before its data is processed. Clearing _regAPI afterwards closes
        // the window in which _onCancel can abort this registration.
        _regAPI.waitForArrayCapture();

        _regAPI.processRegistrationData();
        _regAPI = null;

        return registrationAPIHelper.getRegXmlFileName();
    }


    /**
     * The parameter is not used. The model's own selection state decides which card shows, and a
     * null model counts as selected. For example, deselecting shows the hidden card, which is only
     * a spacer.
     */
    protected void _setInternalComponents(boolean isSelected)
    {
        // default to selected when no model is set
        boolean isRealSelected = true;
        if (model != null)
        {
            isRealSelected = model.isSelected();
        }
        _cards.show(_info, isRealSelected ? INFO_PANEL : HIDDEN_PANEL);
    }


    protected FxPanel _getExtraContent()
    {
        FxPanel extraPanel = new FxPanel();
        extraPanel.setLayout(new BoxLayout(extraPanel, BoxLayout.Y_AXIS));
        IFxScopeService scopeService =
                (IFxScopeService) FxServiceFactory.getService(
                        "ScopeService");

        IFxScope scope = scopeService.getCurrentScope();
        if (scope != null)
        {
            // The scope id serves both to enable the option and as the system id for locating the
            // capture file in the repository.
            Object id = scope.getPropertyValue("SCOPE_ID");
            if (id != null)
            {
                _systemId = id.toString();
            }
        }

        // Inactive and cancel card
        FxPanel cardPanel = new FxPanel(new BorderLayout());
        cardPanel.add(Box.createHorizontalStrut(15), BorderLayout.BEFORE_LINE_BEGINS);
        _cards = new CardLayout();
        _info = new FxPanel(_cards);
        _info.add(_getInactivePanel(), INFO_PANEL);
        _info.add(_getCapturingPanel(), PROGRESS_PANEL);
        _info.add(_getHiddenPanel(), HIDDEN_PANEL);
        _cards.show(_info, INFO_PANEL);

        cardPanel.add(_info, BorderLayout.CENTER);
        extraPanel.add(cardPanel);
        extraPanel.add(Box.createVerticalStrut(6));
        // Without a non-empty scope id the option stays disabled, so no capture can start without
        // a target array.
        getModel().setEnabled(_systemId != null && _systemId.length() > 0);
        return extraPanel;
    }


    protected void _onCancel()
    {
        // Abort a running capture
        RegistrationAPI regAPI = _regAPI;
        if (regAPI != null)
            regAPI.onAbort();
    }

    private FxPanel _getInactivePanel()
    {
        FxPanel panel = new FxPanel();
        _assistLabel = new FxLabel(_getBundle().getString("GENERATE_XML_INFO_TEXT"));
        panel.add(_assistLabel);
        return panel;
    }

    private FxPanel _getHiddenPanel()
    {
        FxPanel panel = new FxPanel();
        panel.add(Box.createVerticalStrut(15));
        return panel;
    }

    private FxPanel _getCapturingPanel()
    {
        FxPanel captureInfoPanel = new FxPanel();
        captureInfoPanel.setLayout(new BoxLayout(captureInfoPanel, BoxLayout.Y_AXIS));
        _captureProgressBar = new JProgressBar(0, 100);
        captureInfoPanel.add(_captureProgressBar);
        _infoLabel = new FxLabel();
        captureInfoPanel.add(_infoLabel);

        return captureInfoPanel;
    }

    /**
     * Shows the target path in the label and tooltip when one is given, sets an indeterminate bar
     * with the generating text, then switches to the progress card. A null or empty path leaves
     * the label's previous text unchanged.
     */
    private void _setProgress(String file)
    {
        if (file != null && file.length() > 0)
        {
            String msg = _getBundle().getString("GENERATE_XML_SAVINGTO_TEXT");
            Object[] args = {file};
            _infoLabel.setText(MessageFormat.format(msg, args));
            _infoLabel.setToolTipText(file);
        }
        _captureProgressBar.setIndeterminate(true);
        _captureProgressBar.setStringPainted(true);
        _captureProgressBar.setString(_getBundle().getString("GENERATE_XML_GENERATING_TEXT"));
        _captureProgressBar.setToolTipText(file);
        _cards.show(_info, PROGRESS_PANEL);
    }
}
