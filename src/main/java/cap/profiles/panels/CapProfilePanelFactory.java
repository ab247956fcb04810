/*
 * Creates each profile-editing panel with a fixed title, all sharing the owner frame given to the
 * constructor; callers get them typed as OldCapProfilePanel.
 */
package cap.profiles.panels;

import cap.wizard.capture.CapCelerraCollectWizardPanel;

import javax.swing.JFrame;

public class CapProfilePanelFactory {

  /**
   * The frame created here is replaced by the constructor argument, so panels use the caller's
   * frame as owner.
   */
  public JFrame _parentFrame = new JFrame();


  public CapProfilePanelFactory(JFrame owner) {
    _parentFrame = owner;
  }


  public OldCapProfilePanel createGeneralPanel() {
    return new CapProfilePanelGeneral("General", _parentFrame);
  }


  public OldCapProfilePanel createNaviPanel() {
    return new CapProfilePanelNavi("Navisphere", _parentFrame);
  }


  public OldCapProfilePanel createHostsPanel() {
    return new OldCapProfilePanelHosts("Host Capture", _parentFrame);
  }

  public OldCapProfilePanel createCelerraPanel() {
    return new CapCelerraCollectWizardPanel("Celerra Capture", _parentFrame);
  }


  public OldCapProfilePanel createSwitchesPanel() {
    return new OldCapProfilePanelSwitches("Switch Capture", _parentFrame);
  }


  public OldCapProfilePanel createSpCollectPanel() {
    return new OldCapProfilePanelSpCollect("Storage System Capture", _parentFrame);
  }


  public OldCapProfilePanel createPathsIpsPanel() {
    return new CapProfilePanelPathsIps("Path and IP Configuration", _parentFrame);
  }


  /**
   * Builds the action selector without a wizard manager, using the panel title "Actions".
   */
  public OldCapProfilePanel createActionSelectorPanel() {
    return new CapProfilePanelActionSelector("Actions", _parentFrame);
  }

}
