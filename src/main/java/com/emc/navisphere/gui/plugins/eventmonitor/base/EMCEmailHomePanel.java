/*
 * Builds a wizard step that shows an info icon beside a wrapped, read-only paragraph of text. The
 * constructor calls jbInit, which lays out a nested panel at the top of the step. The text
 * resource is chosen by asking the scope service whether the current scope is a merged scope of
 * block-only system type. Setup exceptions are printed, and the step keeps whatever was built
 * before the failure.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.base;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.mergedScope.connection.IMergedScopeSystemConnection;
import com.emc.navisphere.mergedScope.scope.IMergedScope;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class EMCEmailHomePanel extends JNfxWizardStep {

  private JPanel _mainPanel = new JPanel();
	private static final long serialVersionUID = -1844702724370805539L;

  public EMCEmailHomePanel() {
    super();
    try {
      jbInit();
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * True only when the current scope is an IMergedScope whose system type equals BLOCKONLY; every
   * other scope gives false.
   */
  private boolean _isThisABlockSystem() {
    IFxScopeService scopeService = (IFxScopeService)FxServiceFactory.getService("ScopeService");
    IFxScope scope = scopeService.getCurrentScope();

    if (scope instanceof IMergedScope) {
      IMergedScopeSystemConnection.SystemType con = ((IMergedScope) scope).getSystemType();

      if (IMergedScopeSystemConnection.SystemType.BLOCKONLY.equals(con)) {
        return true;
      }
    }
    return false;
  }

  protected void jbInit() throws Exception {
    JNfxResourceManager manager = new JNfxResourceManager("EmPropertyRsc");
    ImageIcon wizardInfoICon =
      manager.getIcon("WIZARD_INFO_ICON");
    this.setLayout(new BorderLayout());

    _mainPanel.setLayout(new BorderLayout());
    // Placing _mainPanel at NORTH keeps the intro at its preferred height instead of stretching it
    // over the whole step.
    this.add(_mainPanel,BorderLayout.NORTH);

    JPanel intro = new JPanel();
    _mainPanel.add(intro, BorderLayout.NORTH);
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    gridBagLayout1.rowHeights = new int[] {14, 14, 0};
    // Column 1 takes all extra width, so the text widens with the dialog while the icon column
    // keeps its natural size.
    gridBagLayout1.columnWeights = new double[]{0.0, 1.0};
    gridBagLayout1.rowWeights = new double[]{0.0, 0.0, Double.MIN_VALUE};
    intro.setLayout(gridBagLayout1);
    JLabel label = new JLabel();
    label.setIcon(wizardInfoICon);
    GridBagConstraints constraints = new java.awt.GridBagConstraints();
    constraints.fill = java.awt.GridBagConstraints.BOTH;
    constraints.insets = new Insets(0, 0, 5, 5);
    constraints.gridx = 0;
    constraints.gridy = 0;
    intro.add(label, constraints);

    JTextArea txt = null;
    String str = null;
    if (_isThisABlockSystem())
    {
      str = manager.getString("PHONE_INFORMATION_BLOCK");
    } else
    {
      str = manager.getString("PHONE_INFORMATION");
    }

    // The text wraps at word boundaries; setRows(1) only sets a one-line floor on the preferred
    // height, so longer text grows taller to fit the width.
    txt = new JTextArea(str);
    txt.setBorder(null);
    txt.setRows(1);
    txt.setWrapStyleWord(true);
    txt.setEditable(false);
    txt.setLineWrap(true);
    constraints = new java.awt.GridBagConstraints();
    constraints.fill = java.awt.GridBagConstraints.BOTH;
		constraints.gridx = 1;
		constraints.gridy = 0;
    intro.add(txt,constraints);
  }


  public void updateDisplay() {

  }

  public void updateDataModel(boolean isSaveGUIData) {

  }
}
