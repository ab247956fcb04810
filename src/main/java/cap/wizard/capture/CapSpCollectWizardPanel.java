package cap.wizard.capture;

import cap.profiles.panels.CapProfilePanelPathsIps;
import cap.profiles.panels.OldCapProfilePanelSpCollect;
import cap.wizard.OldCapWizard;
import cap.wizard.OldCapWizardPanelInterface;

import com.emc.clariion.config.CapProfile;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * Wizard panel combining the SPCollect settings and the paths configuration.
 */
public class CapSpCollectWizardPanel extends JPanel implements OldCapWizardPanelInterface
{
    private OldCapProfilePanelSpCollect _spCollectProfilePanel;
    private CapProfilePanelPathsIps _paths;
    private OldCapWizard _wizardManager;
    /**
     * Copied from the wizard data in load and used by getNextPanel to pick the following panel.
     */
    private boolean _hosts, _switches;

    /**
     * Use in OldCapWizard
     * 
     * @param manager
     *            OldCapWizard manager.
     * @param name
     *            the name of this panel.
     */
    public CapSpCollectWizardPanel(OldCapWizard manager, String name) {
        super();
        _wizardManager = manager;
        // The SPCollect sub-panel gets the same name as this wrapper panel.
        _spCollectProfilePanel = new OldCapProfilePanelSpCollect(manager, name);
        _paths = new CapProfilePanelPathsIps("Paths Configuration");

        setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
        setName(name);
        add(_spCollectProfilePanel);
        add(_paths);
    }

    /**
     * Perform back action before move to the previous panel.
     * 
     * @param data
     *            from the wizard
     * @return boolean value whether a capture session can be carried out.
     */
    public boolean performBack(Object data) {
        return true;
    }

    /**
     * Perform next action before move to the next panel.
     * 
     * @param data
     *            from the wizard
     * @return boolean value whether a capture session can be carried out.
     */
    public boolean performNext(Object data) {
        return true;
    }

    /**
     * Perform finish action before start collect.
     * 
     * @param data
     *            from the wizard
     * @return boolean value whether a capture session can be carried out.
     */
    public boolean performFinish(Object data) {
        // Unchecked cast: data must be an OldCaptureWizardData. The panels are saved on finish
        // only when both collectSPC and configSPC are set.
        OldCaptureWizardData wizardData = (OldCaptureWizardData) data;
        if (wizardData.collectSPC && wizardData.configSPC) {
            save(data);
        }
        return true;
    }

    /**
     * Perform cancel action before quit the wizard.
     * 
     * @param data
     *            from the wizard
     * @return boolean value whether a capture session can be carried out.
     */
    public boolean performCancel(Object data) {
        return true;
    }

    /**
     * Get the panel to be drawn.
     * 
     * @param data
     *            the data from the wizard.
     */
    public JPanel getPanel(Object data) {
        return this;
    }

    public void perform(Object data) {
    }

    public void init(Object wizardData) {
    }

    public void load(Object wizardData) {
        if (wizardData instanceof OldCaptureWizardData) {
            OldCaptureWizardData data = (OldCaptureWizardData) wizardData;
            _hosts = data.collectHost;
            _switches = data.collectSwitch;
            CapProfile profile = data.getProfile();
            if (profile != null) {
                _spCollectProfilePanel.loadFromProfile(profile);
                _paths.loadFromProfile(profile);
                // Finish is enabled only if the profile collects neither switches nor hosts, since
                // those panels still have to follow.
                boolean enable = !profile.isCollectSwitches()
                        && !profile.isCollectHosts();
                _wizardManager.setFinishButton(enable);
                // Quit is disabled under limit control, and nothing here enables it again.
                if (profile.isLimitControl()) {
                    _wizardManager.setQuitButton(false);
                }
            }
        }
    }

    public boolean verifyInput(Object wizardData) {
        if (wizardData instanceof OldCaptureWizardData) {
            OldCaptureWizardData data = (OldCaptureWizardData) wizardData;
            // Paths are verified first. Because of &&, the SPCollect panel is not checked when
            // paths fail.
            return _paths.verifyInput(data.getProfile())
                    && _spCollectProfilePanel.verifyInput(data.getProfile());
        }
        return true;
    }

    public void save(Object wizardData) {
        if (wizardData instanceof OldCaptureWizardData) {
            OldCaptureWizardData data = (OldCaptureWizardData) wizardData;
            _spCollectProfilePanel.saveToProfile(data.getProfile());
            _paths.saveToProfile(data.getProfile());
        }
    }

    public void finishAction(Object wizardData) {
    }

    public String getNextPanel(Object data) {
        // Priority is hosts, then switches, then Celerra. The Celerra flag is read from the
        // manager's data, not from the argument.
        if (_hosts) {
            return OldCaptureWizard.PANEL_COLLECT_HOST;
        } else if (_switches) {
            return OldCaptureWizard.PANEL_COLLECT_SWITCH;
        } else if (((OldCaptureWizardData)_wizardManager.getData()).getProfile().isCollectCelerra()){
            return OldCaptureWizard.PANEL_COLLECT_CELERRA;
        }
        // With nothing else to collect, the panel names itself.
        return getName();
    }
}
