/*
 * Shows one disk's power-saving status and its statistics counters on a Swing panel, reading
 * values from the disk object and from the subsystem's power saving feature object. Construction
 * lays out every value label with the unavailable text and polls the subsystem. updateControls
 * then reads the disk's status properties and, when the feature is found, its logging flag,
 * enabling and filling the counters only while logging is on. The Refresh button refreshes the
 * properties on a background worker and calls updateControls when it finishes; updateControls is
 * also called by update() for each observer notification. setObservers only watches the feature if
 * updateControls has already stored it in _psFeature, so it should be called after updateControls,
 * and deregisterObservers after setObservers.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.threadservice.FxCoreNamedRunnable;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.core.services.threadservice.IFxThreadService;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxLink;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTime;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.SpringLayoutGrid;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_PowerSavingFeature;
import com.emc.navisphere.gui.wrappers.JEV_PowerSavingFeatureFactory;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SpringLayout;
import javax.swing.border.TitledBorder;

/**
 * The Disk Properties "Power Settings" Tab.
 * It contains the power savings settings for inidividual disks
 */

public class JNfxDiskPropertiesPowerSettingsPage extends JPanel implements INaviObserver
{
  // The disk object we're dealing with here
  private INaviObject _diskObject = null;

  // The subsystem object we're dealing with here
  private INaviObject _subsystemObject = null;

  // Panel components
  private JLabel _diskCapableValue = new JLabel();
  /**
   * Each value label starts with the unavailable text and is overwritten by updateControls;
   * _diskCapableValue shows IsHWSpinDownQualified and this label shows IsHWSpinDownCapable, under
   * the qualified and eligible captions.
   */
  private JLabel _slotCapableValue = new JLabel();
  private JLabel _stateValue = new JLabel();
  private JLabel _timestampValue = new JLabel();
  private JLabel _spinningTicksValue = new JLabel();
  private JLabel _standbyTicksValue = new JLabel();
  private JLabel _spinUpsValue = new JLabel();
  /**
   * The log panel, its four captions and its four values are enabled or disabled together by
   * _enableStatisticsData and _disableStatisticsData.
   */
  private JPanel _logPanel = new JPanel();
  private JLabel _loggingLabel = new JLabel();
  private JLabel _timestampLabel = new JLabel();
  private JLabel _spinningTicksLabel = new JLabel();
  private JLabel _standbyTicksLabel = new JLabel();
  private JLabel _SpinUpsLabel = new JLabel();
  private TitledBorder _logPanelBorder;

  /**
   * The owning dialog, whose wait cursor is switched on and off around the Refresh worker, so it
   * must be non-null before Refresh is used.
   */
  private JNfxDiskPropertiesDialog _psDialog;

  /**
   * Link beside the logging status text; its text alternates between the enable and disable
   * prompts set by updateControls, and a click opens the storage system power savings dialog for
   * the subsystem as a modeless window.
   */
  private JNfxLink _loggingValue = new JNfxLink()
  {
    public void handleClick()
    {
      try
      {
        StorageSystemPowerSavingsDialog psd = new StorageSystemPowerSavingsDialog(_subsystemObject);
        // The subsystem is passed again as the only element of the object array given to the
        // dialog.
        INaviObject[] objectArray = new INaviObject[1];
        objectArray[0] = _subsystemObject;
        psd.showModelessWindow(_subsystemObject, objectArray, false);
      }
      catch (Exception e)
      {
        // Any failure building or showing the dialog ends in an internal error message box and is
        // not rethrown.
        JNfxMessageBox.showInternalErrorMessage("JNfxDiskPropertiesPowerSettingsPage");
      }
    }
  };

  // Observed disk and power saving feature
  private INaviObject _psFeature;
  /**
   * Created only when setObservers finds _psFeature non-null, which is why deregisterObservers
   * checks it for null.
   */
  private CIMObserverProperty _psFeatureObserver;
  private CIMObserverProperty _diskObserver;

  /**
   * Resource manager for the PowerSavings strings; jbInit creates it first, and every later text
   * lookup depends on it.
   */
  protected JNfxResourceManager _rscMgr;

  /**
   * Constructor for the power saving tab for disk properties
   */
  public JNfxDiskPropertiesPowerSettingsPage(INaviObject diskObject,
                                             INaviObject subsystemObject, JNfxDiskPropertiesDialog dialog)
  {
    _diskObject = diskObject;
    _subsystemObject = subsystemObject;
    _psDialog = dialog;
    try
    {
      // A failure in jbInit is logged as a warning and swallowed, so the constructor can return a
      // partly built panel.
      jbInit();
    }
    catch (Exception e)
    {
      JNfxLog.WARNING("Exception occurred: " + e.getMessage(),
              "JNfxDiskPropertiesGeneralPage:JNfxDiskPropertiesGeneralPage()");
    }
  } // JNfxDiskPropertiesPowerSettingsPage()

  /**
   * Create and lay out the user interface
   */
  private void jbInit() throws Exception
  {
    // Create the components for the disk object
    _rscMgr = new JNfxResourceManager("PowerSavings");
    // These texts stay in place for any field that updateControls or _updateEDLData cannot read.
    _diskCapableValue.setText(_rscMgr.getString("PS_STR_UNAVAILABLE"));
    _slotCapableValue.setText(_rscMgr.getString("PS_STR_UNAVAILABLE"));
    _stateValue.setText(_rscMgr.getString("PS_STR_UNAVAILABLE"));
    _timestampValue.setText(_rscMgr.getString("PS_STR_UNAVAILABLE"));
    _spinningTicksValue.setText(_rscMgr.getString("PS_STR_UNAVAILABLE"));
    _standbyTicksValue.setText(_rscMgr.getString("PS_STR_UNAVAILABLE"));
    _spinUpsValue.setText(_rscMgr.getString("PS_STR_UNAVAILABLE"));
    // The logging line starts in the disabled state with the enable prompt; the counters
    // themselves are only greyed out later by updateControls.
    _loggingLabel.setText(_rscMgr.getString("PS_STR_PS_STATISTICS_DISABLED"));
    _loggingValue.setLinkText(_rscMgr.getString("PS_STR_CLICK_ENABLE"));

    // Add the disk data
    SpringLayout sl = new SpringLayout();
    JPanel diskPanel = new JPanel();
    diskPanel.setLayout(sl);
    TitledBorder diskPanelBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                                                                                     new Color(134, 134, 134)),
                                                    _rscMgr.getString("PS_STR_DISK_PS_STATUS"));
    diskPanel.setBorder(diskPanelBorder);

    JLabel _diskCapableLabel =
                    new JLabel(_rscMgr.getString("PS_STR_DISK_QUALIFIED") + ":");
    JLabel _slotCapableLabel =
                    new JLabel(_rscMgr.getString("PS_STR_DISK_ELIGIBLE") + ":");
    JLabel _stateLabel = new JLabel(_rscMgr.getString("PS_STR_PS_STATE") + ":");
    diskPanel.add(_diskCapableLabel);
    diskPanel.add(_diskCapableValue);
    diskPanel.add(_slotCapableLabel);
    diskPanel.add(_slotCapableValue);
    diskPanel.add(_stateLabel);
    diskPanel.add(_stateValue);
    // Three rows of two columns, so the add order above pairs each caption with its value on one
    // row, with 6 pixel offsets and padding.
    SpringLayoutGrid.makeCompactGrid(diskPanel, 3, 2, 6, 6, 6, 6);

    // Add the labels and data for the log area
    SpringLayout sl2 = new SpringLayout();
    _logPanel.setLayout(sl2);
    _logPanelBorder =
                    new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                                                                      new Color(134, 134, 134)),
                                     _rscMgr.getString("PS_STR_STATISTICS_COUNTERS"));
    _logPanel.setBorder(_logPanelBorder);

    _timestampLabel.setText(_rscMgr.getString("PS_STR_PS_LAST_REFRESHED"));
    _spinningTicksLabel.setText(_rscMgr.getString("PS_STR_SPINNING_TICKS"));
    _standbyTicksLabel.setText(_rscMgr.getString("PS_STR_STANDBY_TICKS"));
    _SpinUpsLabel.setText(_rscMgr.getString("PS_STR_NUMBER_SPIN_UPS"));

    _logPanel.add(_timestampLabel);
    _logPanel.add(_timestampValue);
    _logPanel.add(_spinningTicksLabel);
    _logPanel.add(_spinningTicksValue);
    _logPanel.add(_standbyTicksLabel);
    _logPanel.add(_standbyTicksValue);
    _logPanel.add(_SpinUpsLabel);
    _logPanel.add(_spinUpsValue);
    // Four rows of caption and value, in the same pairing order as the add calls above.
    SpringLayoutGrid.makeCompactGrid(_logPanel, 4, 2, 6, 6, 6, 6);

    // The "Logging has been [Enabed|Disabled]" label
    JPanel lPanel = new JPanel(new SpringLayout());
    lPanel.add(_loggingLabel);
    lPanel.add(_loggingValue);
    // Two rows of one column: the logging status text above the enable or disable link.
    SpringLayoutGrid.makeCompactGrid(lPanel, 2, 1, 6, 6, 6, 6);

    // Update button
    JButton updateButton = new JButton(_rscMgr.getString("PS_STR_REFRESH"));
    updateButton.addActionListener(new ActionListener()
    {
      // process update button being clicked
      public void actionPerformed(ActionEvent ae)
      {
        updateDiskPowerSavingStatus(ae);
      }
    });
    // The mnemonic is the first character of the resource string, so that string must not be
    // empty.
    updateButton.setMnemonic(
            _rscMgr.getString("PS_STR_REFRESH_MNEMONIC_R").charAt(0));

    // Update button panel - trailing justified using flow layout
    JPanel updatePanel = new JPanel(new FlowLayout(FlowLayout.TRAILING));
    updatePanel.add(updateButton);

    // Create a panel to contain all the items on the screen in
    JPanel mainPanel = new JPanel(new SpringLayout());
    mainPanel.add(lPanel);
    mainPanel.add(_logPanel);
    mainPanel.add(updatePanel);
    // Stacks the logging line, the counters panel and the Refresh button row vertically.
    SpringLayoutGrid.makeCompactGrid(mainPanel, 3, 1, 6, 6, 6, 6);

    // Spring layout for this object
    setLayout(new SpringLayout());
    add(diskPanel);
    add(mainPanel);
    // The page itself is two stacked rows: disk status on top, then the logging and counters area.
    SpringLayoutGrid.makeCompactGrid(this, 2, 1, 6, 6, 6, 6);

    // Call pollSubsystem() to actually refresh data. This populates the
    // EDL features
    try
    {
      // A failed poll is only logged; the panel is still completed and help is still registered.
      SubsystemInfo.pollSubsystem(_subsystemObject);
    }
    catch (Exception exc)
    {
      JNfxLog.handleException(exc,
                              "JNfxDiskPropertiesPowerSettingsPage.pollSubsystem()");
    }

    // Register component with the help system
    JNfxHelp help = JNfxHelp.getInstance();
    String helpKey =
                    _rscMgr.getString("PS_STR_DISK_PS_HELP");

    // Help is registered only when the help service exists and the key is non-empty; otherwise an
    // error is logged and construction goes on.
    if (help != null && helpKey.length() > 0)
    {
      help.registerComponent(this, helpKey);
    }
    else
    {
      JNfxLog.ERROR("Could not initialize help.",
                    "Disk Properties Power Settings Tab");
    }
  }

  /**
   * Refreshes the disk's status and counter properties, and the feature timestamp, off the event
   * thread, then redraws the page and clears the wait cursor when the worker is done.
   */
  public void updateDiskPowerSavingStatus(ActionEvent ae)
  {
    FxCoreSwingWorker worker = new FxCoreSwingWorker()
    {
      public Object doInBackground()
      {
        // The wait cursor is switched on before the worker starts and switched off only in
        // done(), after updateControls().
        String[] psArray = {"IsHWSpinDownQualified",
                            "IsHWSpinDownCapable", "PowerSavingState",
                            "PowersavingsCurrentTimestamp",
                            "PowerSavingsSpinningTicks",
                            "PowerSavingsStandbyTicks",
                            "PowerSavingsSpinups"};
        // All seven properties are refreshed together: updateControls reads the first three and
        // _updateEDLData reads the rest.
        _diskObject.refreshProperties(psArray);
        // _psFeature is set only by updateControls, so before updateControls has found the
        // feature, only the disk is refreshed.
        if (_psFeature != null)
        {
          _psFeature.refreshProperties(new String[] {"PowersavingsCurrentTimestamp"});
        }
        return null;
      }

      public void done()
      {
        // updateControls catches its own exceptions, so the call below that switches the wait
        // cursor back off is still reached.
        updateControls();
        _psDialog.setWaitCursor(false);
      }
    };
    // The cursor is switched on before execute so it is already showing however soon the
    // background work finishes.
    _psDialog.setWaitCursor(true);
    worker.execute();
  } // updateDiskPowerSavingStatus()

  /**
   * Refreshes the disk's three status properties through the thread service, and on the calling
   * thread either performs a performance poll or a full subsystem poll, depending on the CIMOM
   * version; it does not redraw the controls itself.
   */
  public void pollSubsystem(INaviObject subsysObject)
  {
    class Worker extends FxCoreNamedRunnable
    {
      public Worker()
      {
        super("JNfxDiskPropertiesPowerSettingsPage::pollSubsystem()");
      }

      public void run()
      {
        // Only the status properties are refreshed here; the counter properties are left to the
        // Refresh button.
        String[] psArray = {"IsHWSpinDownQualified",
                            "IsHWSpinDownCapable", "PowerSavingState"};
        _diskObject.refreshProperties(psArray);
      }
    }
    ;
    IFxThreadService tm =
            (IFxThreadService)FxServiceFactory.getService("ThreadService");
    // The worker is handed to the thread service to run outside the event dispatch thread, and the
    // version-based poll below follows on this thread.
    tm.runOutSideEDT(new Worker());
    
    // Perform poll to update EDL data
    try
    {
      // For a CIMOM at version 6.28.0 or later a performance poll is used; older versions get a
      // full poll, and an exception from either path is only logged.
      if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(subsysObject,
                                                                 "6.28.0"))
      {
        SubsystemInfo.performancePoll(subsysObject);
      }
      else
      {
        SubsystemInfo.pollSubsystem(subsysObject);
      }
    }
    catch (Exception exc)
    {
      JNfxLog.handleException(exc,
                              "JNfxDiskPropertiesPowerSettingsPage.pollSubsystem()");
    }
  } // pollSubsystem()

  // Update the controls with current data for the disk
  public void updateControls()
  {
    // If any of the three status reads below fails, the outer catch logs it and every label keeps
    // its previous text.
    try
    {
      // Disk qualified? 0=no, 1=yes
      boolean diskQualified =
              _diskObject.getPropertyByName("IsHWSpinDownQualified").getValue().getAsBool();

      // Disk capable? 0=no, 1=yes
      boolean diskCapable =
              _diskObject.getPropertyByName("IsHWSpinDownCapable").getValue().getAsBool();

      // User visible state of the disk
      long physicalDiskState =
              _diskObject.getPropertyByName("PowerSavingState").getValue().getAsInt();

      // Fill in the data for the disk

      String stateStr;
      // The qualified flag fills the first row and the capable flag the second, each as the yes or
      // no resource string.
      String strDiskCapable = 
              (diskQualified) ? _rscMgr.getString("PS_STR_YES") : 
              _rscMgr.getString("PS_STR_NO");
      _diskCapableValue.setText(strDiskCapable);

      String strSlotCapable =
              (diskCapable) ? _rscMgr.getString("PS_STR_YES") :
              _rscMgr.getString("PS_STR_NO");
      _slotCapableValue.setText(strSlotCapable);

      // Translate the numerical string to a user visible string
      int state = (new Long(physicalDiskState)).intValue();
      stateStr = _rscMgr.getString("PS_STR_UNAVAILABLE");
      switch (state)
      {
        case 0:
          stateStr = _rscMgr.getString("PS_STR_DISK_SPUN_UP");
          break;
        case 1:
          stateStr = _rscMgr.getString("PS_STR_DISK_SPUN_DOWN");
          break;
        case 2:
          stateStr = _rscMgr.getString("PS_STR_DISK_SPINNING_DOWN");
          break;
        case 3:
          stateStr = _rscMgr.getString("PS_STR_DISK_SPINNING_UP");
          break;
        case 4:
          stateStr = _rscMgr.getString("PS_STR_DISK_REMOVED");
          break;
      }
      _stateValue.setText(stateStr);

      // Obtain the feature, then update the EDL data, so that
      // we can show whether the data logging is on
      _psFeature =
              SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(_subsystemObject,
                                                                                   "EV_PowerSavingFeature");
      if (_psFeature != null)
      {
        JEV_PowerSavingFeature psf;
        psf = JEV_PowerSavingFeatureFactory.Create(_psFeature);
        try
        {
          // When logging is on the counters are enabled and filled; when off they are greyed out
          // but keep their last displayed values.
          if (psf.IsPowerSavingStatsLoggingEnabled())
          {
            _enableStatisticsData();
            _updateEDLData();
            _loggingLabel.setText(_rscMgr.getString("PS_STR_PS_STATISTICS_ENABLED"));
            _loggingValue.setLinkText(_rscMgr.getString("PS_STR_CLICK_DISABLE"));
          }
          else
          {
            _disableStatisticsData();
            _loggingLabel.setText(_rscMgr.getString("PS_STR_PS_STATISTICS_DISABLED"));
            _loggingValue.setLinkText(_rscMgr.getString("PS_STR_CLICK_ENABLE"));
          }
        }
        catch(Exception ex)
        {
          // A failure in the logging check is logged here, so the disk status labels already set
          // above stay updated.
          JNfxLog.handleException(ex,"IsPowerSavingStatsLoggingEnabled() in JNfxDiskPropertiesPowerSettingsPage.updateControls()");
        }
      } // if
    }
    catch (Exception e)
    {
      JNfxLog.handleException(e,
                              "in JNfxDiskPropertiesPowerSettingsPage.updateControls()");
    }
  } // updateControls

  // Update the controls whenever the disk object changes
  public void update(INaviObject observedObject,
                     INaviObject changedObject,
                     CIMObserverProperty changedProperty)
  {
    // Every notification, from either observer and for any watched property, redraws the whole
    // page rather than only the changed field.
    updateControls();
  }

  // Set up the objects to observe
  public void setObservers()
  {
    // These are registered on the disk
    INaviProperty[] inaviPropertyArray = new INaviProperty[6];
    inaviPropertyArray[0] = _diskObject.getPropertyByName("IsHWSpinDownQualified");
    inaviPropertyArray[1] = _diskObject.getPropertyByName("IsHWSpinDownCapable");
    inaviPropertyArray[2] = _diskObject.getPropertyByName("PowerSavingState");
    inaviPropertyArray[3] = _diskObject.getPropertyByName("PowerSavingsSpinningTicks");
    inaviPropertyArray[4] = _diskObject.getPropertyByName("PowerSavingsStandbyTicks");
    inaviPropertyArray[5] = _diskObject.getPropertyByName("PowerSavingsSpinups");
    _diskObserver = new CIMObserverProperty(
                    1, inaviPropertyArray,"", this);
    _diskObject.registerNetworkObserver(_diskObserver);

    // The feature is watched only if updateControls has already found it; otherwise only the disk
    // observer exists.
    if (null != _psFeature)
    {
      INaviProperty[] pArray = new INaviProperty[2];
      pArray[0] = _psFeature.getPropertyByName("IsPowerSavingStatsLoggingEnabled");
      pArray[1] = _psFeature.getPropertyByName("PowersavingsCurrentTimestamp");
      _psFeatureObserver = new CIMObserverProperty(
                      1, pArray,"", this);
      _psFeature.registerNetworkObserver(_psFeatureObserver);
    }
  } // setObservers()

  // Release observer objects
  public void deregisterObservers()
  {
    // Uses the observer created by setObservers, so setObservers must have run first.
    _diskObject.deregisterNetworkObserver(_diskObserver);
    if (null != _psFeature && null != _psFeatureObserver)
    {
      _psFeature.deregisterNetworkObserver(_psFeatureObserver);
    }
  } // deregisterObservers()

  /**
   * Greys out the counters panel and all its captions and values; the value texts are left as they
   * are.
   */
  private void _disableStatisticsData()
  {
    _logPanel.setEnabled(false);
    _timestampLabel.setEnabled(false);
    _spinningTicksLabel.setEnabled(false);
    _standbyTicksLabel.setEnabled(false);
    _SpinUpsLabel.setEnabled(false);
    _timestampValue.setEnabled(false);
    _spinningTicksValue.setEnabled(false);
    _standbyTicksValue.setEnabled(false);
    _spinUpsValue.setEnabled(false);
  } // _disableStatisticsData()

  private void _enableStatisticsData()
  {
    _logPanel.setEnabled(true);
    _timestampLabel.setEnabled(true);
    _spinningTicksLabel.setEnabled(true);
    _standbyTicksLabel.setEnabled(true);
    _SpinUpsLabel.setEnabled(true);
    _timestampValue.setEnabled(true);
    _spinningTicksValue.setEnabled(true);
    _standbyTicksValue.setEnabled(true);
    _spinUpsValue.setEnabled(true);
  } // _enableStatisticsData()

  /*--------------------------------------------------------------------------
  Method: _displayLastRefreshedTime()
  
  Description: Display the timestamp retrieved from the CIMOM in terms 
             of the client's time zone
             
  Parameters: double

  Returns: None
  --------------------------------------------------------------------------*/
  private void _displayLastRefreshedTime(double timestamp)
  {
   // Convert MS to long so it can be displayed
   long convTime = new Double(timestamp).longValue();

   // Display the timestamp in the client's view of time. This is converted
   // from milliseconds to a string that can be displayed
   new JNfxTime();
   // The fractional part of the timestamp was dropped by longValue above, so for example 1700.9 is
   // formatted as 1700.
   String displayTime = JNfxTime.getISODateTimeString(convTime,true,false);
   _timestampValue.setText(displayTime);

  } // _displayLastRefreshedTime()


  /*--------------------------------------------------------------------------
  Method: _updateEDLData()
  
  Description: Updates the EDL data on-demand.
             
  Parameters: None
  
  Returns: None
  --------------------------------------------------------------------------*/  
  private void _updateEDLData()
  {
    // Each property is read in its own try, so one failed read leaves just that field at its
    // default (empty text, or the unavailable text for the timestamp) while the others are still displayed.
    try
    {
      // These will hold the current values to be displayed
      double timestamp = 0.0;
      // The flag tells a failed read apart from a real timestamp of 0.0, so an unreadable
      // timestamp shows the unavailable text instead of a formatted zero.
      boolean timestampRead = false;
      // A counter whose read fails is shown as this empty text, replacing whatever it showed
      // before.
      String spinningTicks = "";
      String standbyTicks = "";
      String spinups = "";    
      
      // Refresh the individual properties
      try
      {
        // _psFeature is non-null here, because this method is only called from updateControls
        // inside its null check on the feature.
        timestamp = _psFeature.getPropertyByName("PowersavingsCurrentTimestamp").getValue().getAsDouble();
        timestampRead = true;
      }
      catch(Exception ex)
      {
        JNfxLog.handleException(ex,"PowersavingsCurrentTimestamp in JNfxDiskPropertiesPowerSettingsPage._updateEDLData()");
      }
      try
      {
        // The unsigned counter value is converted with Long.toString, so it is displayed as a
        // plain decimal number.
        spinningTicks = Long.toString(_diskObject.getPropertyByName("PowerSavingsSpinningTicks").getValue().getAsUInt());
      }
      catch(Exception ex)
      {
        JNfxLog.handleException(ex,"PowerSavingsSpinningTicks in JNfxDiskPropertiesPowerSettingsPage._updateEDLData()");
      } 
      try
      {
        standbyTicks = Long.toString(_diskObject.getPropertyByName("PowerSavingsStandbyTicks").getValue().getAsUInt());
      }
      catch(Exception ex)
      {
        JNfxLog.handleException(ex,"PowerSavingsStandbyTicks in JNfxDiskPropertiesPowerSettingsPage._updateEDLData()");
      } 
      try
      {
        spinups = Long.toString( _diskObject.getPropertyByName("PowerSavingsSpinups").getValue().getAsUInt());
      }
      catch(Exception ex)
      {
        JNfxLog.handleException(ex,"PowerSavingsSpinups in JNfxDiskPropertiesPowerSettingsPage._updateEDLData()");
      }         
      
      // and display the data
      if (timestampRead)
      {
        _displayLastRefreshedTime(timestamp);
      }
      else
      {
        _timestampValue.setText(_rscMgr.getString("PS_STR_UNAVAILABLE"));
      }
      // The three counters are set even when empty, so a failed read clears the value from an
      // earlier refresh.
      _spinningTicksValue.setText(spinningTicks);                 
      _standbyTicksValue.setText(standbyTicks);        
      _spinUpsValue.setText(spinups);        
    }
    catch(Exception ex)
    {
      // Catches anything left after the per-property catches, such as a failure while formatting
      // or setting the timestamp text.
      JNfxLog.handleException(ex,"in JNfxDiskPropertiesPowerSettingsPage._updateEDLData()");
    }
  } // _updateEDLData()

 
} // JNfxDiskPropertiesPowerSettingsPage
