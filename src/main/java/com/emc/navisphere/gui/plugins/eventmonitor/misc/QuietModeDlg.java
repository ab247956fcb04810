/*
 * Lets a user turn event-response quiet mode on or off for one agent object and choose how many
 * minutes responses stay disabled. onInit registers the dialog as an "EM_SA" listener and then
 * builds the controls. jbInit fills the interval combo and reads the current status, then clears
 * the change flag, because reading the status can tick the checkbox and fire the same item
 * listeners a user edit would. Any item change sets _somethingChanged, which onOk and onApply
 * consult. _applySettings turns the combo index back into minutes and sends either a disable or an
 * enable request through EmUtil, and onClose removes the listener.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.misc;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.domainservice.IFxDomainScope;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.text.MessageFormat;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;

/**
 * Dialog for setting and unsetting quiet mode functionality.
 */
public class QuietModeDlg
    extends JNfxDialog
    implements INaviTopLevelObjectListener
{
  private JNfxResourceManager _rscMgr = null;
  /**
   * Lowest interval offered, in minutes; combo index 0 maps to this value, and _applySettings adds
   * it back to the selected index.
   */
  private final int MIN_VAL = 30;
  /**
   * Highest interval, 240 minutes, is included in the list, so the combo holds 211 entries.
   */
  private final int MAX_VAL = 120 * 2;

  private JCheckBox _responsesDisabledButton;
  private JComboBox _intervalCombo;
  private JLabel _jSpacerLabel1;
  private JLabel _statLabel;
  private JLabel _topLabel;
  private JNfxPanel _jMainPanel;

  /**
   * Agent object that every status read and request targets; the no-arg constructor leaves it
   * null, and in that case QuietModeHelper.confirmQuietMode looks up the local agent for its host
   * name.
   */
  private INaviObject _emSa = null;
  /**
   * Set by any item change and cleared after init and after a successful apply; onOk sends nothing
   * while it is false.
   */
  private boolean _somethingChanged = false;
  private String _minutes = null;

  public QuietModeDlg()
  {
  }

  public QuietModeDlg(INaviObject emSa)
  {
    _emSa = emSa;
  }

  /**
   * Registration happens before jbInit, so an "EM_SA" added notification can arrive and call
   * _updateQMStatus; onClose undoes the registration.
   */
  public void onInit()
  {
    try
    {
      TopLevelObjectManager.getInstance()
          .addTopLevelObjectListener(
              "EM_SA", this);
      TopLevelObjectManager.getInstance().getTopLevelObjectInstances(
          "EM_SA");

      jbInit();
    }
    catch (Exception e)
    {
      // Any failure in registration or in building the controls is only logged, and the dialog
      // keeps whatever was built.
      JNfxLog.DEBUG("Exception occurred", "SelectDlg::onInit");
    }
  }

  private void jbInit() throws Exception
  {
    _rscMgr = new JNfxResourceManager("EventMonitorRsc");
    _intervalCombo = new JComboBox();
    _topLabel = new JLabel();
    _responsesDisabledButton = new JCheckBox();
    _statLabel = new JLabel();
    _jSpacerLabel1 = new JLabel();
    _jMainPanel = new JNfxPanel();
    _jMainPanel.setLayout(new GridBagLayout());
    _intervalCombo.setMaximumSize(new Dimension(30, 30));
    GridBagConstraints comboPoint = new GridBagConstraints();
    comboPoint.gridx = 1;
    comboPoint.gridy = 3;
    comboPoint.gridheight = 2;
    comboPoint.ipadx = 58;
    comboPoint.insets = new Insets(40, 40, 40, 40);
    _jMainPanel.add(_intervalCombo, comboPoint);
    // Both listeners go to _changeHappened, so the setSelected calls in _updateQMStatus count as
    // changes too.
    _intervalCombo.addItemListener(new java.awt.event.ItemListener()
    {
      public void itemStateChanged(ItemEvent e)
      {
        _changeHappened();
      }
    });
    _responsesDisabledButton.addItemListener(new java.awt.event.ItemListener()
    {
      public void itemStateChanged(ItemEvent e)
      {
        _changeHappened();
      }
    });
    GridBagConstraints responsePoint = new GridBagConstraints();
    responsePoint.gridx = 0;
    responsePoint.gridy = 3;
    responsePoint.fill = GridBagConstraints.BOTH;
    responsePoint.anchor = GridBagConstraints.WEST;
    responsePoint.weighty = .1;
    responsePoint.insets = new Insets(0, 18, 0, 21);
    _jMainPanel.add(_responsesDisabledButton, responsePoint);
    GridBagConstraints statPoint = new GridBagConstraints();
    statPoint.gridx = 0;
    statPoint.gridy = 1;
    statPoint.gridwidth = 2;
    statPoint.fill = GridBagConstraints.BOTH;
    statPoint.anchor = GridBagConstraints.NORTHWEST;
    statPoint.weightx = 1;
    statPoint.weighty = 1;
    statPoint.insets = new Insets(8, 8, 8, 8);
    _jMainPanel.add(_statLabel, statPoint);
    _jSpacerLabel1.setText("          ");
    GridBagConstraints spacerPoint = new GridBagConstraints();
    spacerPoint.gridx = 0;
    spacerPoint.gridy = 2;
    spacerPoint.gridwidth = 2;
    spacerPoint.fill = GridBagConstraints.BOTH;
    spacerPoint.weightx = 1;
    spacerPoint.weighty = 4;
    _jMainPanel.add(_jSpacerLabel1, spacerPoint);
    _topLabel.setText(_rscMgr.getString("QUIET_MODE_STATUS"));
    _responsesDisabledButton.setText(_rscMgr.getString("QUIET_MODE_ENABLED"));
    setTitle(_rscMgr.getString("QUIET_MODE_TITLE"));
    setF1HelpLink(_rscMgr.getString("QUIET_MODE_HELP_ID"));
    add(_jMainPanel, BorderLayout.CENTER);
    _intervalCombo.setEditable(false);
    showButtons(15);

    //disable combo until responses are disabled
    _intervalCombo.setEnabled(false);
    // Adding the first item makes the default combo model select it, so getSelectedIndex is 0 (30
    // minutes) until the user picks another entry.
    _populateControls();
    _updateQMStatus();
    setPreferredSize(new Dimension(420, 170));
    // Undoes what _updateQMStatus may have triggered: a positive status selects the checkbox, its
    // listener calls _changeHappened, and without these two lines the dialog would open looking
    // modified.
    setEnabled(4, false);
    _somethingChanged = false;
  }

  /**
   * Runs for every item event, including the deselect event a combo fires before the select event,
   * so one user pick can run it twice with the same result.
   */
  private void _changeHappened()
  {
    _somethingChanged = true;
    setEnabled(4, true);
    // The combo is usable only while the checkbox is selected, which matches the disabled state
    // set in jbInit.
    if (_responsesDisabledButton.isSelected())
    {
      _intervalCombo.setEnabled(true);
    }
    else
    {
      _intervalCombo.setEnabled(false);
    }
  }

  private void _populateControls()
  {
    String formatString = _rscMgr.getString("DISABLE_RESPONSE_FMT");
    MessageFormat format = new MessageFormat(formatString);
    _minutes = _rscMgr.getString("STR_MINUTES");
    //one entry per minute from MIN_VAL to MAX_VAL
    for (int i = MIN_VAL; i < (MAX_VAL + 1); i++)
    {
      // Each entry is the DISABLE_RESPONSE_FMT pattern filled with the minute count and the
      // localized minutes word; the entry text is never parsed back, only its index is used.
      Object arguments[] = new Object[]
          {Integer.toString(i),
          _minutes};
      String newItem = format.format(arguments);
      _intervalCombo.addItem(newItem);
    }

  }

  private void _updateQMStatus()
  {
    EmUtil template = new EmUtil();
    // The status is read as follows: 0 means responses are enabled, a positive value is shown as a
    // minute count with responses disabled, and anything below zero is an error.
    int returnStatus = template.getQuietModeStatus(_emSa);
    if (0 == returnStatus)
    {
      _statLabel.setText(_rscMgr.getString("QUIET_MODE_STATUS_RESP_ENABLED"));
      _responsesDisabledButton.setSelected(false);
    }
    else if (0 < returnStatus)
    {
      MessageFormat statusFormat = new MessageFormat(_rscMgr.getString(
          "QUIET_MODE_STATUS_RESP_DISABLED"));
      Integer minutes = new Integer(returnStatus);
      Object arguments[] = new Object[]
          {minutes};
      _statLabel.setText(statusFormat.format(arguments));
      _responsesDisabledButton.setSelected(true);
    }
    else
    {
      // On error the checkbox keeps its current state, so the controls still show the last known
      // or user-chosen setting.
      _statLabel.setText(_rscMgr.getString("QUIET_MODE_STATUS_ERROR"));
    }

  }

  public void onReceivedData()
  {
    //not used
  }

  /**
   * Removes the listener registered in onInit and returns true.
   */
  public boolean onClose()
  {
    TopLevelObjectManager.getInstance().removeTopLevelObjectListener(
        "EM_SA", this);
    return true;
  }

  /**
   * With no change recorded it returns before contacting the agent; otherwise it returns true
   * without consulting the result of _applySettings, including a declined confirmation.
   */
  public boolean onOk()
  {
    setChangeEventFlag(false);
    if (false == _somethingChanged)
    {
      return true; //nothing to do
    }
    _applySettings();
    return true;
  }

  /**
   * On success the status is re-read and the change tracking is reset, which also covers any
   * listener calls the re-read causes. After a declined confirmation nothing is reset, so the
   * pending edit stays. Both paths return false.
   */
  public boolean onApply()
  {
    setChangeEventFlag(false);
    boolean valid = _applySettings();
    if (false == valid)
    {
      return false;
    }
    _updateQMStatus();
    setEnabled(4, false);
    _somethingChanged = false;
    return false;
  }

  private boolean _applySettings()
  {
    EmUtil template = new EmUtil();
    boolean responsesDisabled = _responsesDisabledButton.isSelected();
    //disable responses for the chosen interval
    if (true == responsesDisabled)
    {
      // Disabling asks the user first; declining returns false before any request is sent.
      boolean confirmed = QuietModeHelper.confirmQuietMode(_emSa);
      if (!confirmed)
      {
        return false;
      }
      int firstMinute = MIN_VAL;
      // Converts the index back to minutes: index 15 gives 15 + 30 = 45, and the last index, 210,
      // gives 240.
      int desiredMinute = _intervalCombo.getSelectedIndex() + firstMinute;
      template.disableResponse(_emSa, desiredMinute);
    }
    //enable responses
    else
    {
      // An unchecked box always sends an enable request, even if responses were already enabled.
      template.enableResponse(_emSa);
    }
    return true;
  }

  public void onCancel()
  {
    //nothing to do here
  }

  /**
   * The arguments are ignored, so any added "EM_SA" object makes this dialog re-read the status of
   * its own agent.
   */
  public void notifyObjectAdded(INaviObject object, String objectType,
                                IFxDomainScope scope)
  {
    //refresh the status when an object is added
    _updateQMStatus();
  }

  public void notifyObjectRemoved(INaviObject object, String objectType,
                                  IFxDomainScope scope)
  {
    //nothing to do
  }

  public void onHelp()
  {
    // Help is shown only when a help system instance exists; otherwise the request does nothing.
    JNfxHelp helpSystem = JNfxHelp.getInstance();
    if (helpSystem != null)
    {
      helpSystem.showHelpForComponent(this);
    }
  }

}
