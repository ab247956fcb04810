/*
 * Builds the capture wizard around one profile: the working data wraps the given profile, and the
 * result of profile.clone() is wrapped separately as _dataOrg. A null profile throws at the clone
 * call. Five panels are registered under the string keys below.
 */
package cap.wizard.capture;

import cap.profiles.panels.CapProfilePanelActionSelector;
import cap.profiles.panels.OldCapProfilePanelHosts;
import cap.profiles.panels.OldCapProfilePanelSwitches;
import cap.wizard.OldCapWizard;

import com.emc.clariion.config.CapProfile;

import javax.swing.JFrame;

public class OldCaptureWizard extends OldCapWizard
{
    /**
     * Each key is both a panel's name and a value that panels such as CapSpCollectWizardPanel
     * return from getNextPanel to choose the next step.
     */
    public static String PANEL_ACTION_SELECT = "PanelActionSelector";
    public static String PANEL_SPC_CONFIG = "SPCollect Configuration";
    public static String PANEL_COLLECT_HOST = "PanelHostCollect";
    public static String PANEL_COLLECT_SWITCH= "PanelSwitchCollect";
    public static String PANEL_COLLECT_CELERRA= "PanelCelerraCollect";
    
    public OldCaptureWizard(JFrame parent, CapProfile profile)
    {
        super(parent, "Capture Wizard");
        _data = new OldCaptureWizardData(profile);
        _dataOrg = new OldCaptureWizardData( (CapProfile)profile.clone() );
        
        addPanel( new CapProfilePanelActionSelector(this, PANEL_ACTION_SELECT));
        addPanel( new CapSpCollectWizardPanel(this, PANEL_SPC_CONFIG ));
        addPanel( new OldCapProfilePanelHosts(this, PANEL_COLLECT_HOST ) );
        addPanel( new OldCapProfilePanelSwitches(this, PANEL_COLLECT_SWITCH ) );
        addPanel( new CapCelerraCollectWizardPanel(this, PANEL_COLLECT_CELERRA ) );
    }

    @Override
    public void finishAction()
    {
    }
    
    public CapProfile getProfile()
    {
        // The cast holds because the constructor sets _data to an OldCaptureWizardData.
        return ((OldCaptureWizardData)_data).getProfile();
    }
}
