/*
 * Lets the user size the reserved space for snapshot sessions as a share of the combined capacity
 * of the selected source LUNs, and writes the result into the wizard data model. jbInit builds the
 * layout and wires three listeners. updateDisplay, on forward entry, restores the defaults and
 * calls _initializeSlider, which sums the "SourceLUs" capacities into _dTotalCapacityGB and fills
 * the labels. The combo and slider listeners keep _iNumSessions, _iPercentage and the total label
 * in step. updateDataModel turns those shared fields into "numSessions", "percentage",
 * "totalAllocation" and "createRAIDGroup". While "accept defaults" is ticked, the slider and copy
 * count stay disabled and the RAID group box stays ticked.
 */
package com.emc.navisphere.gui.plugins.snapview.localreplicawizard;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextArea;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Wizard page for configuring the reserved LUN pool space.
 */


public class LocalReplicaConfigRLPChangePage extends JNfxWizardStep
{
    

    private JNfxResourceManager _rscMgr = null;

    /**
     * Looked up on the first updateDisplay call and reused after that.
     */
    WizardNavigator _nav = null;

    Border _border1;
    BorderLayout _borderLayout1 = new BorderLayout();
    BorderLayout _borderTopPanel = new BorderLayout();
    BorderLayout _borderBottomPanel = new BorderLayout();
    BorderLayout _borderMiddlePanel = new BorderLayout();
    BorderLayout _borderTotalRLPSizePanel = new BorderLayout();
    BorderLayout _borderTotalSourceLUNSizePanel = new BorderLayout();
    BorderLayout _borderTotalsPanel = new BorderLayout();
    BorderLayout _borderSliderValuePanel = new BorderLayout();
    BorderLayout _borderNorthPanel = new BorderLayout();
    BorderLayout _borderSouthPanel = new BorderLayout();
    BorderLayout _borderPlannedCopiesPanel = new BorderLayout();
    JPanel _topPanel = new JPanel();
    JPanel _middlePanel = new JPanel();
    JPanel _bottomPanel = new JPanel();
    JPanel _sliderValuePanel = new JPanel();
    JPanel _plannedCopiesPanel = new JPanel();
    JPanel _avgSourceLUNSizePanel = new JPanel();
    JPanel _totalRLPSizePanel = new JPanel();
    JPanel _totalsPanel = new JPanel();
    JPanel _northPanel = new JPanel();
    JPanel _southPanel = new JPanel();
    JTextArea _instructionText = new JTextArea();
    JLabel _sliderLabel = new JLabel();
    JLabel _sliderPercentageLabel = new JLabel();
    /**
     * The range is 20 to 100 percent, with 30 as the start value, matching DEFAULT_PERCENT.
     */
    JSlider _rlpSlider = new JSlider(JSlider.HORIZONTAL, 20, 100, 30);
    JLabel _sliderPercentValueLabel =  new JLabel();
    JComboBox _numCopiesCombo = new JComboBox();
    JLabel _comboBoxLabel = new JLabel();
    JLabel _avgSourceLUNsLabel = new JLabel();
    JLabel _avgSourceLUNsValueLabel = new JLabel();
    JLabel _totalSpaceLabel = new JLabel();
    JLabel _totalGBValueLabel = new JLabel();
    JLabel _spaceLabel = new JLabel("   ");
    JLabel _spaceLabel2 = new JLabel("   ");
    JLabel _spaceLabel3 = new JLabel("   ");
    JCheckBox _raidGroupCheckBox = new JCheckBox();
    JCheckBox _acceptDefaultsCheckBox = new JCheckBox();

    private static final double LUN_BYTES_PER_BLOCK = 512.0;
    private static final double LUN_KILOBYTE        = 1024.0;
    private static final double THIRTY_PERCENT      = 0.3;


    // converts a block count into gigabytes
    private double _segmentToGB = (LUN_BYTES_PER_BLOCK / LUN_KILOBYTE) * 
                                  (1.0 / LUN_KILOBYTE) * 
                                  (1.0 / LUN_KILOBYTE);


    private static final int MAX_SNAP_SESSIONS = 8;
    private static final int DEFAULT_PERCENT = 30;

    /**
     * Combo index i holds the string of _numCopies[i], so the selected index plus one is the copy
     * count kept in _iNumSessions.
     */
    private static int[] _numCopies = { 1, 2, 3, 4, 5, 6, 7, 8 };

    /**
     * Written by _initializeSlider and read by both listeners and updateDataModel; it stays 0.0
     * until _initializeSlider runs.
     */
    double _dTotalCapacityGB = 0.0;
    int _iNumSessions = 1;
    /**
     * Kept equal to the slider by SliderChangeListener and stored as "percentage".
     */
    int _iPercentage = DEFAULT_PERCENT;

    /**
     * Reset to false by every updateDataModel call; when true, getNext passes "invalid" to the
     * state machine.
     */
    boolean _isInvalidInput = false;

    INaviObject snapFeature = null;


    protected void jbInit()
    {

      // Resources are fetched first because every label text below is looked up through _rscMgr.
      _rscMgr = getResources();

      this.setLayout(_borderLayout1);

      _topPanel.setLayout(_borderTopPanel);
      _bottomPanel.setLayout(_borderBottomPanel);
      _middlePanel.setLayout(_borderMiddlePanel);
      _sliderValuePanel.setLayout(_borderSliderValuePanel);
      _plannedCopiesPanel.setLayout(_borderPlannedCopiesPanel);
      _avgSourceLUNSizePanel.setLayout(_borderTotalSourceLUNSizePanel);
      _totalRLPSizePanel.setLayout(_borderTotalRLPSizePanel);
      _totalsPanel.setLayout(_borderTotalsPanel);
      _northPanel.setLayout(_borderNorthPanel);
      _southPanel.setLayout(_borderSouthPanel);

      _borderTopPanel.setVgap(5);
      _borderMiddlePanel.setVgap(5);

      _borderPlannedCopiesPanel.setVgap(5);

      try
      {
        _instructionText.setBorder(_border1);
        _instructionText.setFont(this.getFont() );
        _instructionText.setOpaque(false);
        _instructionText.setEditable(false);
        _instructionText.setLineWrap(true);  // turn on the word wrap
        _instructionText.setWrapStyleWord(true);   
        _instructionText.setText(getDescription());
      }
      catch(Exception e)
      {
        // An error while setting up the instruction text is logged, so the rest of the page is
        // still built.
        JNfxLog.handleException(e, "LocalReplicaConfigRLPPage.jbinit()");
      }


       // Initialize combobox.
      _numCopiesCombo.removeAllItems();
      // The counter advances inside the addItem call, so each of the eight values is added once,
      // as a string, in order.
      for (int i = 0; i < _numCopies.length; ) 
      {
        // Strings please.
        _numCopiesCombo.addItem(Integer.toString(_numCopies[i++]));
      }

      // Starts disabled because "accept defaults" starts ticked; CheckBoxActionListener enables it
      // when that box is cleared.
      _numCopiesCombo.setEnabled(false);

      _raidGroupCheckBox.setText(_rscMgr.getString("CONFIGURE_RLP_CREATE_RAID_GROUP_CHECKBOX"));

      // We must automatically create the raid group, but also
      // display the checkbox selected so the user knows this.
      _raidGroupCheckBox.setEnabled(false);
      // Disabled and ticked, so "createRAIDGroup" is saved as true unless the defaults box is
      // cleared and the user unticks this one.
      _raidGroupCheckBox.setSelected(true);

      // Set default so just hit next will go through defaults.
      _acceptDefaultsCheckBox.setText(_rscMgr.getString("CONFIGURE_RLP_ACCEPT_DEFAULTS_CHECKBOX"));
      _acceptDefaultsCheckBox.setEnabled(true);
      // Ticked, so pressing Next without touching the page keeps the defaults.
      _acceptDefaultsCheckBox.setSelected(true);

      _sliderPercentageLabel.setText(_rscMgr.getString("CONFIGURE_RLP_SLIDER_LABEL"));
      _rlpSlider.setEnabled(false);

      _sliderValuePanel.add(_rlpSlider, BorderLayout.WEST);

      _comboBoxLabel.setText(_rscMgr.getString("CONFIGURE_RLP_COMBO_LABEL"));
      _plannedCopiesPanel.add(_comboBoxLabel, BorderLayout.WEST);
      _plannedCopiesPanel.add(_numCopiesCombo, BorderLayout.CENTER);
      _plannedCopiesPanel.add(_spaceLabel3, BorderLayout.SOUTH);
      
      _avgSourceLUNsLabel.setText(_rscMgr.getString("CONFIGURE_RLP_SUM_OF_SRC_LUNS"));
      _totalSpaceLabel.setText(_rscMgr.getString("CONFIGURE_RLP_RLP_SPACE"));

      _avgSourceLUNSizePanel.add(_avgSourceLUNsLabel, BorderLayout.WEST);
      _avgSourceLUNSizePanel.add(_avgSourceLUNsValueLabel, BorderLayout.CENTER);
      _avgSourceLUNSizePanel.add(_spaceLabel2, BorderLayout.SOUTH);
      _totalRLPSizePanel.add(_totalSpaceLabel,BorderLayout.WEST);
      _totalRLPSizePanel.add(_totalGBValueLabel, BorderLayout.CENTER);

      _topPanel.add(_instructionText, BorderLayout.CENTER);
      _topPanel.add(_raidGroupCheckBox, BorderLayout.SOUTH);

      _middlePanel.add(_plannedCopiesPanel, BorderLayout.NORTH);
      _middlePanel.add(_sliderPercentageLabel, BorderLayout.WEST);
      _middlePanel.add(_sliderValuePanel, BorderLayout.SOUTH);
      _middlePanel.add(_sliderPercentValueLabel,BorderLayout.CENTER);
      _bottomPanel.add(_avgSourceLUNSizePanel,BorderLayout.CENTER);
      _bottomPanel.add(_totalRLPSizePanel, BorderLayout.SOUTH);
      
      _northPanel.add(_topPanel,BorderLayout.NORTH);
      _northPanel.add(_middlePanel,BorderLayout.CENTER);
      _northPanel.add(_spaceLabel, BorderLayout.SOUTH);
      _southPanel.add(_bottomPanel, BorderLayout.NORTH);
      
      this.add(_northPanel, BorderLayout.NORTH);
      this.add(_southPanel, BorderLayout.CENTER);
      this.add(_acceptDefaultsCheckBox, BorderLayout.SOUTH);

      _rlpSlider.setMajorTickSpacing(10);
      _rlpSlider.setPaintTicks(true);
      _rlpSlider.setPaintLabels(true);
      // Listeners are attached only after the combo is filled and the slider is configured, so
      // those setup steps do not run them.
      _rlpSlider.addChangeListener(new SliderChangeListener());
      _numCopiesCombo.addActionListener(new ComboActionListener());
      _acceptDefaultsCheckBox.addActionListener(new CheckBoxActionListener());
      
    }
    

    /**
     * Fills in the capacity labels from the selected source LUNs.
     */

    private void _initializeSlider() 
    {


      // "SourceLUs" must hold an ArrayList of JEV_LU; this read sits outside the try below, so a
      // missing or differently typed entry is not caught here.
      JEV_LU sourceLUs[] = 
             (JEV_LU[])((ArrayList) ((WizardData)getDataModel())
                                     .getWizardData("SourceLUs")).toArray(new JEV_LU[0]);
      // The pattern prints at most four decimal places and no grouping separators.
      DecimalFormat formatter6 = new DecimalFormat("########.####");
      long userCapacityInBlocks = 0;

      try {
        for (int i = 0; i < sourceLUs.length; i++) 
          {
            // Capacities are summed as block counts; an empty list leaves 0, so every total below
            // becomes 0.
            userCapacityInBlocks = userCapacityInBlocks + sourceLUs[i].Capacity();  
          }
   
        // _segmentToGB is 512 / 1024^3, so 2097152 blocks become exactly 1.0 GB.
        _dTotalCapacityGB = userCapacityInBlocks * _segmentToGB;
        _iNumSessions = _numCopiesCombo.getSelectedIndex() + 1;
 
        StringBuffer sb = new StringBuffer();
        sb.append(" ");
        // This label uses a fixed 30 percent times the copy count, so 1 GB with 2 copies shows
        // 0.6.
        sb.append(formatter6.format(_dTotalCapacityGB * THIRTY_PERCENT * _iNumSessions));
        sb.append(" ");
        sb.append(_rscMgr.getString("CONFIGURE_RLP_GB_LABEL"));

        _totalGBValueLabel.setText(sb.toString());

        sb = new StringBuffer();
        sb.append(" ");
        sb.append(formatter6.format(_dTotalCapacityGB));
        sb.append(" ");
        sb.append(_rscMgr.getString("CONFIGURE_RLP_GB_LABEL"));

        _avgSourceLUNsValueLabel.setText(sb.toString());

        // Don't display slider by default.
        _avgSourceLUNsLabel.setVisible(false);
        // The sum and the slider are hidden here to match the ticked defaults box;
        // CheckBoxActionListener shows them again.
        _avgSourceLUNsValueLabel.setVisible(false);
        _rlpSlider.setVisible(false);
        _rlpSlider.setEnabled(false);

        sb = new StringBuffer();
        sb.append(" ");
        sb.append(Integer.toString(_rlpSlider.getValue()));
        sb.append(_rscMgr.getString("CONFIGURE_RLP_PERCENT"));
        _sliderPercentValueLabel.setText(sb.toString());
      } catch(Exception e) {
        // Any exception in the loop or the label updates is logged, and the page keeps whatever
        // labels were already set.
        JNfxLog.handleException(e, "LocalReplicaConfigRLPPage._populateTable()");
        
      }
    }

    /**
     * Update GUI based on direction forward or backward
     */
    public void updateDisplay()
    {
      if (_nav == null)
        this._nav = this.getDataModel().getWizardNavigator();        
      /* If we are going forward in the wizard then reset the page to the defaults
       */
      if (isDirectionForward())
      {
        // A programmatic setSelected does not fire an ActionEvent, so CheckBoxActionListener does
        // not run; the controls it would hide are hidden by the explicit calls here and in
        // _initializeSlider.
        if (!this._acceptDefaultsCheckBox.isSelected())
          this._acceptDefaultsCheckBox.setSelected(true);

        if (!this._raidGroupCheckBox.isSelected())
        {
          this._raidGroupCheckBox.setSelected(true);
        }    
        this._raidGroupCheckBox.setEnabled(false); // don't allow user to change

        // Start off with the defaults.
        if (_iPercentage != DEFAULT_PERCENT)
        {
          _iPercentage = DEFAULT_PERCENT;
          // setValue fires SliderChangeListener, which refreshes the labels with the old session
          // count; _initializeSlider below overwrites them.
          _rlpSlider.setValue(_iPercentage);
        }

        if (_numCopiesCombo.getSelectedIndex() != 0)
          _numCopiesCombo.setSelectedItem(Integer.toString(_numCopies[0]));
        _numCopiesCombo.setEnabled(false);
        // Runs last, so the totals reflect the reset copy count and the current source LUNs.
        _initializeSlider();
      }

      // Evaluated on every call, in either direction, after any forward reset.
      _nav.setNextEnabled(_shouldNextBeEnabled());
    }

    /**
     * Stores the page values in the wizard data model.
     * @param save whether the values should be stored
     */
    public void updateDataModel(boolean save)
    {
   
      _isInvalidInput = false;

      if (save)
      {
        WizardData dataModel = this.getDataModel();

        // getSelectedIndex returns -1 when nothing is selected, which makes _iNumSessions 0 and
        // stores a zero allocation instead.
        if (_iNumSessions > 0)
        {
          dataModel.putWizardData("numSessions", 
                          new Integer(_iNumSessions));

          dataModel.putWizardData("percentage", 
                          new Integer(_iPercentage));

          DecimalFormat formatter = new DecimalFormat("######");
          // Dividing by _segmentToGB turns GB back into blocks: 1 GB, 2 copies and a slider of 30
          // give 2097152 * 2 * 0.3 = 1258291.2, which is formatted without decimals as "1258291".
          String displayValue = formatter.format(
              (_dTotalCapacityGB / _segmentToGB) * 
               _iNumSessions * 
               ((double) _rlpSlider.getValue()) / 100.0);

          // The "######" pattern has no grouping separator, so the string parses with
          // Long.parseLong and is stored as a block count.
          dataModel.putWizardData("totalAllocation",
                                  new Long( 
                                    Long.parseLong(displayValue)));

        }
        else
        {
          dataModel.putWizardData("totalAllocation", new Long(0));
        }
  
        // Reflects the checkbox, which is always ticked while the defaults are accepted.
        if (_raidGroupCheckBox.isSelected())
        {
          dataModel.putWizardData("createRAIDGroup", new Boolean(true));
        }
        else
        {
          dataModel.putWizardData("createRAIDGroup", new Boolean(false));
        }
      }
    }

    public boolean _shouldNextBeEnabled()
    {
        // This page never disables Next.
        return true;

    }
    
    public String getNext(boolean direction)
    {
      String sReturn = null;
      try
      {
        ArrayList stateChangeInfo = new ArrayList(1);
        // The state machine picks the next page from the direction and this list, which holds at
        // most this one flag.
        if (true == _isInvalidInput)
        {
          stateChangeInfo.add("invalid");
        }
        sReturn = this.getDataModel().getStateMachine().getNext(direction, stateChangeInfo);
      }
      catch(NullPointerException ex)
      {
        // When the data model or its state machine is missing, the error is logged and null is
        // returned.
        JNfxLog.handleException(ex, "LocalReplicaConfigRLPPage.getNext()");
      }
      return sReturn;
    }

    class CheckBoxActionListener implements ActionListener
    {
      public void actionPerformed(ActionEvent e)
      {
          Object source = e.getSource();
          if (source == _acceptDefaultsCheckBox)
          {
            // Ticked: hide the sum and the slider, lock the copy count, and force the RAID group
            // box ticked and disabled.
            if (_acceptDefaultsCheckBox.isSelected())
            {
              _avgSourceLUNsLabel.setVisible(false);
              _avgSourceLUNsValueLabel.setVisible(false);
              _rlpSlider.setVisible(false);
              _rlpSlider.setEnabled(false);

              _numCopiesCombo.setEnabled(false);

              _raidGroupCheckBox.setEnabled(false);
              if (!_raidGroupCheckBox.isSelected())
                  _raidGroupCheckBox.setSelected(true);
              _raidGroupCheckBox.setEnabled(false); // don't allow user to change
            }
            else
            {
              // Cleared: show the sum and the slider, and let the user change the copy count and
              // the RAID group choice.
              _avgSourceLUNsLabel.setVisible(true);
              _avgSourceLUNsValueLabel.setVisible(true);
              _rlpSlider.setVisible(true);
              _rlpSlider.setEnabled(true);

              _numCopiesCombo.setEnabled(true);

              _raidGroupCheckBox.setEnabled(true);
            }
          }
      }
    }

 /**
 * Recomputes the total reserved space when the number of copies changes.
 */
    class ComboActionListener implements ActionListener
    {
      public void actionPerformed(ActionEvent e)
      {
          Object source = e.getSource();
          DecimalFormat formatter7 = new DecimalFormat("########.####");
          if (source == _numCopiesCombo)
          {
            int rlpPercent = _rlpSlider.getValue();
            // For example, a 1 GB total, 3 copies and a slider of 40 show 3 * 1 * 40 / 100 = 1.2
            // GB.
            _iNumSessions = _numCopiesCombo.getSelectedIndex() + 1;

              double totalAlloc = _iNumSessions * _dTotalCapacityGB; 

              StringBuffer sb = new StringBuffer();
              sb.append(" ");
              sb.append(formatter7.format(totalAlloc * rlpPercent / 100.0));
              sb.append(" ");
              sb.append(_rscMgr.getString("CONFIGURE_RLP_GB_LABEL"));
              sb.append(" ");
              _totalGBValueLabel.setText(sb.toString());
          }
      }
    }

    /*
     * Updates the total space and percentage labels according to the slider value.
     */

    class SliderChangeListener implements ChangeListener
    {
      public void stateChanged(ChangeEvent e)
      {
          Object source = e.getSource();
          DecimalFormat formatter9 = new DecimalFormat("########.####");
          if (source == _rlpSlider)
          {
            int rlpPercent = _rlpSlider.getValue();

              // Uses the session count last set by the combo listener or by _initializeSlider.
              double totalAlloc = _iNumSessions * _dTotalCapacityGB;

              StringBuffer sb = new StringBuffer();
              sb.append(" ");
              sb.append(formatter9.format(totalAlloc * rlpPercent / 100.0));
              sb.append(" ");
              sb.append(_rscMgr.getString("CONFIGURE_RLP_GB_LABEL"));
              sb.append(" ");
              _totalGBValueLabel.setText(sb.toString());

              sb = new StringBuffer();
              sb.append(" ");
              sb.append(Integer.toString(_rlpSlider.getValue()));
              sb.append(" ");
              sb.append(_rscMgr.getString("CONFIGURE_RLP_PERCENT"));
              _sliderPercentValueLabel.setText(sb.toString());

              // This is the value updateDataModel saves as "percentage", so it tracks every slider
              // move.
              _iPercentage = rlpPercent;
          }
      }
    }
}
