package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;

import java.awt.Dimension;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.TimeZone;

@SuppressWarnings("serial")
public class BatteryTestTimeDialog extends JNfxDialog {

  /* private instance variables */
  private JNfxResourceManager _rscMgr = null;
  private INaviObject _battery = null;
  private BatteryTestTimePanel _mainPanel = null;

  /* Constructor */
  public BatteryTestTimeDialog() throws Exception {
  }

  /* public instance methods */

  /**
   * Here's where you put initialization code that occurs before dialog data is
   * populated.
   */
  public void onInit() {
	  
    setWaitCursor(true);

    // Initialize resource manager
    _rscMgr = new JNfxResourceManager("BatteryTestTime");

    // Set dialog size
    setPreferredSize(new Dimension(250, 170));

    // Set button divider
    setButtonLocation("South");
    // Display buttons
    showButtons(11);
  }

  /**
   * Here's where you request data from the server for the dialog.
   */
  public void onRequestData() {
    try {
      // Only the first selected object is used. Exceptions are swallowed; if _battery stays null,
      // onReceivedData skips the title but still builds the panel.
      if (_naviObjects[0] != null) {
        _battery = _naviObjects[0];
        _battery.refreshProperties(null);
      }
    } catch (Exception ex) {
      // Do nothing.
    }
  }

  /**
   * Here's where you put initialization code that occurs after dialog data has
   * been populated.
   */
  public void onReceivedData() {
    try {
      // Set dialog icon/title
      if (_battery != null) {
        String titleFormat = _rscMgr.getString("BATTERY_STR_DIALOG_TITLE");
        MessageFormat mf = new MessageFormat(titleFormat);
        // The battery's Name fills {0} in the resource pattern.
        setTitle(mf.format(new Object[] { _battery.getPropertyValueByName("Name") }));
        setTitleIcon(_rscMgr.getIcon("JNFX_ICON_BATTERY_16"));
      }

      // Add panel
      _mainPanel = new BatteryTestTimePanel(_battery);
      addPanel(_mainPanel);

      // Set help topic
      String helpTopic = _rscMgr.getString("BATTERY_STR_HELP_TOPIC");
      if (helpTopic != null) {
        setF1HelpLink(helpTopic);
      } else {
        System.err.println("Battery Test Time Dialog: Could not initialize help.");
      }

    } catch (Exception ex) {
      // Do nothing.
    }
    // Placed after the catch so the wait cursor set in onInit is cleared even when panel setup
    // throws.
    setWaitCursor(false);
  }

  /**
   * Do not modify the code below this line.
   */
  private void jbInit() throws Exception {
    onInit();
  }



  @Override
  public boolean onOk() {

    super.setChangeEventFlag(false);

    ParamArrayList statusValues = (ParamArrayList) null;
    INaviValue otv = null;

    // No panel was built (the battery could not be read), so there is nothing to set
    if (_mainPanel == null) {
      return true;
    }

    // Read before the change check; hour and minute are local time as shown in the spinner.
    int testMinute = _mainPanel.getTestMinute();
    int testHour = _mainPanel.getTestHour();
    int testDay = _mainPanel.getTestDay();
    // Passed as to_local, so ConvertTimeZone subtracts the daylight saving hours in effect now
    // instead of adding them.
    boolean convertToGMT = false;

    // If test time has not changed, then just return
    if ( ! _mainPanel.isTestTimeSettingChanged()) {
      return true;
    }

    String question = _mainPanel.getTestTimeAsString();
    String title = _rscMgr.getString("BATTERY_STR_BATTERY_TEST_TIME");

    // Check with user if they want to do this
    int answer = JNfxMessageBox.showConfirmationMessage(question, title);
    // Only an answer of 16 goes on to the server call; any other answer returns false without
    // sending anything.
    if (answer == 16) {
        Calendar convertedTestTime = null;
        INaviActualParameter[] nap = null;
        Param tt = null;
        
        // Gets used twice...
        boolean cimomVersionIsAtLeast_6_5_0 = JNfxVersionManager.getInstance().IsCimomAtLeastVersion(_battery, "6.5.0");
		// Newer versions get the values converted from the default zone to Greenwich and call
		// SetTestTimeGMT; older ones get the values as shown via SetTestTime. For example, Monday 22:00 in a zone
		// five hours behind Greenwich, with no daylight saving now, becomes Tuesday 03:00, so
		// DayOfWeek moves with the hour.
		if ( cimomVersionIsAtLeast_6_5_0 ) {
        	// Version 6.5 and higher accepts times that are already in GMT
			// Convert local test time to GMT
            convertedTestTime = BatteryTestTimePanel.ConvertTimeZone(testDay, testHour, testMinute,
		            												  convertToGMT, TimeZone.getDefault(), TimeZone.getTimeZone("Greenwich"));
            // Set up method parameters
            tt = new Param("DayOfWeek", convertedTestTime.get(Calendar.DAY_OF_WEEK));
            nap = new INaviActualParameter[] { 
                tt, 
                new Param("TestHour", convertedTestTime.get(Calendar.HOUR_OF_DAY)), 
                new Param("TestMinute", convertedTestTime.get(Calendar.MINUTE)) 
            };

            // Execute new method
            otv = _battery.executeMethod("SetTestTimeGMT", nap, statusValues);

        } else {
            // Keep the timezone local; only the daylight saving hours added on reading are removed
            convertedTestTime = BatteryTestTimePanel.ConvertTimeZone(testDay, testHour, testMinute,
                    convertToGMT, TimeZone.getDefault(), TimeZone.getDefault());
            // Set up method parameters
            tt = new Param("DayOfWeek", convertedTestTime.get(Calendar.DAY_OF_WEEK));
            nap = new INaviActualParameter[] { 
                    tt, 
                    new Param("TestHour", convertedTestTime.get(Calendar.HOUR_OF_DAY)), 
                    new Param("TestMinute", convertedTestTime.get(Calendar.MINUTE)) 
            };

            // Execute old method
            otv = _battery.executeMethod("SetTestTime", nap, statusValues);
        }
        
        // The subsystem refresh runs only when the result is reported as success; onOk returns
        // true either way.
        boolean success = JNfxMessageBox.showErrorMessage(otv, _rscMgr.getString("BATTERY_STR_RESULTS"), title);
        if (success) {
            // force an update of the subsystem that holds the battery's cabinet
            try {
                String[] top_propName = new String[1];
                top_propName[0] = "Name";
                // Walks from battery to cabinet to subsystem, taking only the first association at
                // each step and fetching only Name. Any failure here is ignored.
                INaviValue[] ve = _battery.associators("EV_HasCabinet", "", top_propName);
                INaviObject[] cabNavi = CIMAPI.NaviValuesToNaviObjects(ve);
                if (cabNavi != null && cabNavi.length > 0) {
                    ve = cabNavi[0].associators("EV_HasSubsystem", "", top_propName);
                    INaviObject[] subsysNavi = CIMAPI.NaviValuesToNaviObjects(ve);
                    if (subsysNavi != null && subsysNavi.length > 0) {
                        INaviActualParameter[] nauv = new INaviActualParameter[0];
                        subsysNavi[0].executeMethod("Update", nauv, null);
                    }
                }
            } catch (Exception ex) {
                // don't care
            }
        }
    } else {
        return false;
    }
    
    return true;
  }


  public void onHelp() {
    JNfxHelp helpManager = JNfxHelp.getInstance();
    if (helpManager != null) {
      helpManager.showHelpForComponent(this);
    } else {
      System.err.println("Battery Test Time Dialog: Unable to launch Help Manager.");
    }
  }
}
