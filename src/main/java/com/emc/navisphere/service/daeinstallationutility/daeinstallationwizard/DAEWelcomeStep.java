package com.emc.navisphere.service.daeinstallationutility.daeinstallationwizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.daeinstallationutility.DAEInstallationUtility;

import java.awt.BorderLayout;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.border.EmptyBorder;

/**
 *  Description: This wizard step gives the user a welcoming message.
 */
public class DAEWelcomeStep extends JNfxWizardStep
{
  private JLabel _welcomeLbl;
  // Private properties
  private DAEInstallationWizardData _data = null;
  private JNfxResourceManager _rscMgr;

  protected void jbInit() throws Exception
  {
    _welcomeLbl = new JLabel();
    _rscMgr = DAEInstallationUtility.getResources();

      this.setLayout(new BorderLayout());
      _welcomeLbl.setText(_rscMgr.getString("WIZARD_WELCOME_DIALOG_TEXT"));
      _welcomeLbl.setOpaque(false);
      _welcomeLbl.setBorder(new EmptyBorder(20, 5, 0, 5));

      this.add(_welcomeLbl, BorderLayout.NORTH);
  }

  /**
   * Update the display
   */
  public void updateDisplay()
  {
    // With no data model or no navigator, the buttons are left in whatever state they were.
    _data = getWizardData();
    if (_data == null) {
      return;
    }

      WizardNavigator nav = _data.getWizardNavigator();
      if(nav == null) {
          return;
      }

      // Disable back and finish, enable cancel
      nav.setBackEnabled(false);
      nav.setFinishEnabled(false);
      nav.setCancelEnabled(true);


  }

  /**
   *  Nothing from this step is stored in the data model.
   *
   * @param performValidation - boolean indicating if the data model
   *                            should perform any validation
   */
  public void updateDataModel(boolean performValidation)
  {
  }

  /**
   * This function is used by the state machine in cases where branching is needed.
   *
   * @param goForward - boolean True = next button, False = back button.
   * @return String - next state to visit, or null on failure.
   */
  @Override
  public String getNext(boolean goForward)
  {
      DAEInstallationWizardData data =
          (DAEInstallationWizardData) getDataModel();

      // The flags steer the state machine; with an empty list, it chooses the next state without
      // the connection step hint.
      ArrayList<String> flags = new ArrayList<String>();
      String nextState = null;
      try
      {
        if(_validData)
        {
          // data is valid, go on to the connection step
          flags.add("connectionStep");
        }
        data.getStateMachine();
        nextState = (data.getStateMachine().getNext(goForward, flags));
      }
      catch(NullPointerException ex) {
          JNfxLog.ERROR("Exception occurred: " + ex.getMessage(),
                       "WelcomeStep.getNext()");
      }

      return nextState;

  }

  private DAEInstallationWizardData getWizardData()
  {
    if(_data == null)
    {
      _data = (DAEInstallationWizardData)
                            (getDataModel());
    }
    return _data;
  }
}
