package com.emc.navisphere.service.daeinstallationutility.daeinstallationwizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.service.daeinstallationutility.DAEInstallationUtility;
import com.emc.navisphere.service.svccommon.events.SVCErrorEvent;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.MessageFormat;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

/**
 * Description: This JNfxWizard step informs the user that the array software
 *              version is not supported.
 */
public class DAEUnsupportedArraySoftwareStep extends JNfxWizardStep
{

  // Private properties
  private JLabel _iconLabel;
  private JPanel spacerPanel;
  private JScrollPane _messagejScrollPane;
  private JTextPane _messagejTextPane;
  private DAEInstallationWizardData _data = null;
  private JNfxResourceManager _rscMgr;

  /**
   * Lays out two rows: the icon and the message share row 0, and a spacer fills row 1 across both
   * columns.
   */
  protected void jbInit() throws Exception
  {
    _iconLabel = new JLabel();
    _messagejScrollPane = new JScrollPane();
    _messagejScrollPane.setBorder(null);
    _messagejTextPane = new JTextPane();
    _messagejTextPane.setOpaque(false);

    _rscMgr = DAEInstallationUtility.getResources();

    spacerPanel = new JPanel();
    setLayout(new GridBagLayout());

    _iconLabel.setIcon(_rscMgr.getIcon("WIZARD_DISK_ANALYSIS_STOP_ICON"));
    // No gridx/gridy is set here or for the text pane, so both are placed left to right in row 0.
    GridBagConstraints do1 = new GridBagConstraints();
    do1.fill = GridBagConstraints.HORIZONTAL;
    do1.insets = new Insets(5, 10, 0, 0);
    do1.anchor = GridBagConstraints.NORTH;
    add(_iconLabel, do1);

    GridBagConstraints do3 = new GridBagConstraints();
    do3.fill = GridBagConstraints.BOTH;
    do3.insets = new Insets(5, 10, 0, 0);
    do3.anchor = GridBagConstraints.NORTH;
    // Only the message pane has horizontal weight, so it takes all extra width while the icon
    // keeps its preferred size.
    do3.weightx = 1;
    add(_messagejTextPane, do3);

    // The spacer takes all vertical weight, which pins row 0 to the top of the panel.
    GridBagConstraints do2 = new GridBagConstraints();
    do2.gridx = 0;
    do2.gridy = 1;
    do2.gridwidth = 2;
    do2.fill = GridBagConstraints.BOTH;
    do2.weightx = 1;
    do2.weighty = 1;
    add(spacerPanel, do2);
  }

  //abstract function to update the display of a data step panel
  public void updateDisplay()
  {
    // Must run before the button helpers below, which all dereference _data.
    _data = getWizardData();
    // Only Next stays enabled, and getNext always goes to the summary step.
    _enableNextButton(true);
    _enableCancelButton(false);
    _enableFinishButton(false);
    _enablePreviousButton(false);

    String mainMessage = _rscMgr.getString("WIZARD_UNSUPPORTED_FLARE_MODEL");
    // The raw template is shown first and stays shown unless both arguments below are strings.
    _messagejTextPane.setText(mainMessage);
    MessageFormat mf = new MessageFormat(mainMessage);
    String parsedMessage = mainMessage;

    SVCErrorEvent errObj = _data.getErrorEventObject();
    // The first two related objects fill the message placeholders
    Object ro1 = errObj.getRelatedObjects().get(0);
    Object ro2 = errObj.getRelatedObjects().get(1);
    // String is final, so these class checks equal instanceof String; any other type leaves the
    // unformatted template on screen.
    if(ro1 != null && ro1.getClass() == String.class &&
       ro2 != null && ro2.getClass() == String.class)
    {
      // argument is type string, we are good
      parsedMessage = mf.format(new Object[] {ro1, ro2});
    }
    _messagejTextPane.setText(parsedMessage);
  }



  //abstract function to update the dataModel of this dataModelInterface
  public void updateDataModel(boolean validate)
  {
  }



  //disables/enables the next button
  private void _enableNextButton(boolean enabled) {
    _data.getWizardNavigator().setNextEnabled(enabled);
  }

  //this function disables/enables the cancel button
  private void _enableCancelButton(boolean enabled) {
    _data.getWizardNavigator().setCancelEnabled(enabled);
  }

  //disables/enables the finish button
  private void _enableFinishButton(boolean enabled) {
    _data.getWizardNavigator().setFinishEnabled(enabled);
  }

  //this function disables/enables the previous button
  private void _enablePreviousButton(boolean enabled) {
    _data.getWizardNavigator().setBackEnabled(enabled);
  }

  /**
   * Lazily caches the data model on first use; the cast fails if the model is another type.
   */
  private DAEInstallationWizardData getWizardData()
  {
    if(_data == null)
    {
      _data = (DAEInstallationWizardData)
                            (getDataModel());
    }
    return _data;
  }


  /**
   * Used by the state machine to get the next state; this step always
   * continues with the summary step.
   * @param goForward - boolean True = next button, False = back or cancel
   * @return String - next state to visit.
   */
  @Override
  public String getNext(boolean goForward)
  {
      String nextState = "summaryStep";

      return nextState;
  }
}
