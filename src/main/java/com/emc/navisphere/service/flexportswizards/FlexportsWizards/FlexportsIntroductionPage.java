/*
 * Welcome step that, before letting the user move on, checks that the array still has something to
 * configure and runs an external tool obtained from NaviToolsManager. getNext has the
 * FlexportsArrayHelper refresh the configuration flags in the shared FlexportsWizardsData, and it
 * closes the wizard when none of the seven flags is set. On the first pass it disables Next, hides
 * the enclosing window and starts the tool with the callback built in updateDisplay, so
 * updateDisplay must run before getNext. On success the callback stores the returned value as
 * "NDUDelay" and clicks Next programmatically, which lets the state machine pick the next step. On
 * failure or error the wizard closes.
 */
package com.emc.navisphere.service.flexportswizards.FlexportsWizards;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.ButtonNavigator;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.interfaces.INaviTool;
import com.emc.navisphere.gui.interfaces.INaviToolCallback;
import com.emc.navisphere.service.flexportswizards.FlexportsArrayHelper;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;
import com.emc.navisphere.service.svccommon.utils.NaviToolsManager;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.text.MessageFormat;

import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

public class FlexportsIntroductionPage extends JNfxWizardStep {
    public FlexportsIntroductionPage() {
    }

    protected void jbInit() {
        _rscMgr = getResources();
        _data = (FlexportsWizardsData)getDataModel();
        _coreLogger = FxCoreLogManager.getCoreLogger(this);
        this.setLayout(new BorderLayout());
        JTextArea description = new JTextArea(this.getDescription());
        description.setFont(this.getFont());
        description.setMargin(new Insets(30, 20, 5, 5));
        description.setOpaque(false);
        description.setEditable(false);
        description.setFocusable(false);
        description.setLineWrap(true);
        description.setWrapStyleWord(true);
        this.add(description);

    }

    /**
     * Builds a fresh callback each time the step is shown; _startSIWCheck hands whichever callback
     * is current to the tool.
     */
    public void updateDisplay() {
        if (null == _nav) {
            _nav = getDataModel().getWizardNavigator();
        }

        _iCallBack = new INaviToolCallback() {
            public void notifyStart(Object data) {

            }

            // Called when the tool finishes. On failure, the error message is queued on the event
            // thread with the service provider name filled into {0}. The flag is reset so a later
            // getNext would start the check again, then Cancel is re-enabled and the wizard is
            // closed.
            public void notifyComplete(boolean Success, Object data) {
                _SIWCheckComplete = true;
                if (!Success) {
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            Object[] args = {RegCustomdata.getInstance().getServiceProviderName()};
                            MessageFormat formatter1 = new MessageFormat(_rscMgr.getString("FLEXPORT_WIZARD_SIW_CHECKS_FAILED"));
                            String msg = formatter1.format(args);
                            JNfxMessageBox.showErrorMessage(msg, _rscMgr.getString("WIZARD_TITLE"));
                        }
                    });
                    _SIWCheckComplete = false;
                    _nav.setCancelEnabled(true);
                    _data.getJNfxWizard().closeWindow();
                } else {
                	// The Next click is deferred by invokeLater, so when this runs on the event
                	// thread, NDUDelay is stored before the click re-enters getNext with the flag
                	// set. The data object must be an Integer.
                	_SIWCheckComplete = true;
                	_simulateNextButtonClick();

                	_data.putWizardData("NDUDelay",(Integer) data);
                }
            }

            public void notifyError(Object data) {
                _data.getJNfxWizard().closeWindow();
            }

            public void notifyProgress(Object messageObj) {

            }
        };

    }

    public void updateDataModel(boolean bForward) {
    }

    public String getNext(boolean forward) {
        // determine if we can start the flexports replacement/installation wizard or if the
        // flexports are already installed and configured.
        FlexportsArrayHelper helper = _data.getFlexportsArrayHelper();
        // getConfigInfo must store all seven Boolean flags read below; a missing one would throw
        // NullPointerException when unboxed in the test, which is outside the try.
        helper.getConfigInfo(_data);
        Boolean EmptySlots = (Boolean)_data.getWizardData("Empty Slots");
        Boolean UninitializedIscsiPorts = (Boolean)_data.getWizardData("Uninitialized ISCSI Ports");
        Boolean EmptyPorts = (Boolean)_data.getWizardData("Empty Ports");
        Boolean UninitializedIoModules = (Boolean)_data.getWizardData("Uninitialized IOModules");
        Boolean UninitializedFibrePorts = (Boolean)_data.getWizardData("Uninitialized Fibre Ports");
        Boolean UninitializedSasPorts = (Boolean)_data.getWizardData("Uninitialized SAS Ports");
        Boolean UninitializedFcoePorts = (Boolean)_data.getWizardData("Uninitialized FCoE Ports"); 
        // Only when every flag is false (no empty slots or ports, and no uninitialized modules or
        // ports of any type) is there nothing to configure. In that case the wizard shows an
        // error, closes, and getNext returns null.
        if (!UninitializedIoModules && !UninitializedFibrePorts && !UninitializedSasPorts && !EmptyPorts && !EmptySlots && !UninitializedIscsiPorts && !UninitializedFcoePorts) {
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("FLEXPORT_WIZARD_FULLY_CONFIGURED_ERROR"), _rscMgr.getString("WIZARD_TITLE"));
            _data.getJNfxWizard().closeWindow();
            return null;
        }

        String next = null;

        try {
            // On the first pass, Next is disabled, the tool is started and null keeps the wizard
            // on this page. The callback's simulated click brings control back here with the flag
            // set, so the state machine then picks the next step.
            if ( !_SIWCheckComplete )
            {
                _nav.setNextEnabled(false);
                _startSIWCheck();
            }
            else
                return super.getNext(forward);
        }
        catch (Exception e) {
            _coreLogger.exception(e);
        }
        return next;
    }

    private void _startSIWCheck() {

        // Hides the window three containers above the wizard while the external tool runs;
        // _simulateNextButtonClick shows it again on success.
        _data.getJNfxWizard().getParent().getParent().getParent().setVisible(false);
        try {
            INaviTool siwtool = NaviToolsManager.getInstance().getNaviTool("PIW");
            // A missing tool becomes an exception so it takes the same path as a start failure.
            // The resource message plus the exception text is shown, Cancel is enabled, the wizard
            // closes, and the flag stays unset.
            if ( siwtool == null)
                throw new Exception("Failed to load SIW.jar");
            Param Mode = new Param("Mode", 6);
            Param ResFileBundle = new Param("resourceFile", "PlanningWizard");
            Param XMLFile = new Param("XMLFile", "/wizards/siw/PlanningWizardInterface.xml");
            Param managedSys = new Param("selectedSubsystem", _data.getScope());
            ParamArrayList list = new ParamArrayList();
            list.add(Mode);
            list.add(ResFileBundle);
            list.add(XMLFile);
            list.add(managedSys);

            siwtool.start(list, _iCallBack);
        }
        catch (Exception e) {
            String error = _rscMgr.getString("FLEXPORT_WIZARD_WELCOME_ERROR_LOADING_SIW") + e.toString();
            _coreLogger.exception(e);
            JNfxMessageBox.showInternalErrorMessage(error);
            _nav.setCancelEnabled(true);
            _data.getJNfxWizard().closeWindow();
            return;
        }
        // Set once the tool has started, so the next getNext call goes to the state
        // machine.
        _SIWCheckComplete = true;
    }

    /**
     * Runs on the event thread. It assumes the navigator is a ButtonNavigator, enables Next and
     * clicks it, which calls getNext again, then makes the hidden ancestor window visible again.
     */
    private void _simulateNextButtonClick() {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                WizardNavigator nav = _data.getWizardNavigator();

                ((ButtonNavigator) nav).setNextEnabled(true);
                ((ButtonNavigator) nav).getNextButton().doClick();

                _data.getJNfxWizard().getParent().getParent().getParent().setVisible(true);
            }
        });

    }

    // member variables
    JLabel label1 = new JLabel();
    private INaviToolCallback _iCallBack = null;
    /**
     * False until the tool has started. It decides whether getNext starts the check or defers to
     * the state machine.
     */
    private boolean _SIWCheckComplete = false;
    private JNfxResourceManager _rscMgr = null;
    private WizardNavigator _nav = null;
    private FlexportsWizardsData _data = null;
    private IFxCoreLogger _coreLogger = null;

}
