/*
 * A clickable link that opens a context-sensitive help topic. The target is set in the constructor
 * and can be replaced later with setHelpTarget.
 */
package com.emc.navisphere.service.svccommon.appupdate;

import com.emc.navisphere.gui.common.utilities.JNfxLink;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.utils.ContextSensitiveHelp;

public class NSTUpdateInstructionLink extends JNfxLink {

  private String _helpTarget = "";

  public NSTUpdateInstructionLink(String linkText, String helpTarget) {
    super.setLinkText(linkText);

    _helpTarget = helpTarget;
  }

  public void setHelpTarget(String helpTarget) {
    _helpTarget = helpTarget;
  }

  /**
   * Uses whatever target is current at click time; a null or empty target only logs an error and
   * opens nothing.
   */
  protected void handleClick() {
    // bring up the online help topic with helpTarget
    if ((_helpTarget != null) && (_helpTarget.length() > 0)) {
      ContextSensitiveHelp.getInstance().launchContextSensitiveHelp(_helpTarget);
    } else {
      JNfxLog.ERROR("instruction link is empty", "NSTUpdateInstructionPanel::mouseClicked");
    }
  }
}
