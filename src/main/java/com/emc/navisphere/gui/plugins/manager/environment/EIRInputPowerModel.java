package com.emc.navisphere.gui.plugins.manager.environment;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JEV_BatteryDevice;
import com.emc.navisphere.gui.wrappers.JEV_Cabinet;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSubsystem;

import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * Retrieves the environmental power data.
 */
public class EIRInputPowerModel implements iStatPanelInterface {

  /**
   * Getting the default logger
   */
  private IFxCoreLogger _logger = null;
  /**
   * The current value, returned from the getValues method
   */
  private long _current = 0L;
  /**
   * The maximum value, returned from the getMaximum method
   */
  private long _maximum = 0L;
  /**
   * The average value, returned from the getValues method
   */
	private long _average = 0L;
  /**
   * The model state, returned from the getStatus method
   */
	private long _status = 0L;
  /**
   * The label for the current value, returned from the
   * getValues method this is "set" in the constructor
   */
  private String _currentLabel = null;
  /**
   * The label for the average value, returned from the
   * getValues method this is "set" in the constructor
   */
  private String _averageLabel = null;
  /**
   * The label for the maximum value
   */
  private String _maximumLabel = null;
  /**
   * The label for the model status, used by the
   * getStatus method this is "set" in the constructor
   */
  private String _statusLabel = null;
  /**
   * The storage system whose environmental data this
   * panel will display
   */
  private JEV_ExpandableSubsystem _subsystem = null;
  /**
   * The enclosure unit whose environmental data this
   * panel will display
   */
  private JEV_Cabinet _enclosure = null;
  /**
   * The battery unit whose environmental data this
   * panel will display
   */
  private JEV_BatteryDevice _battery = null;
  /**
   * The number of rows that makes up this panel, returned from
	 * getNumberOfRows
	 *	This is determined in the constructor
   */
  private int _numberOfRows = 0;
  /**
   * The number of columns that makes up this panel, returned from
	 * getNumberOfColumns
	 *	This is determined in the constructor
   */
  private int _numberOfColumns = 0;
  /**
   * The units of this panel's data
   */
  private String _units = null;
  /**
   * The resource manager for this model
   */
  protected JNfxResourceManager _rscMgr = null;


  /**
   * EIRInputPowerModel constructor
   *
   * @param subsystem - the JEV_ExpandableSubsystem containing the environmental data
   */
  public EIRInputPowerModel(JEV_ExpandableSubsystem subsystem) {
    // The logger must exist before refreshValues runs, because its catch block logs through it.
    _getLogger();

    // Each constructor sets exactly one of _subsystem, _enclosure and _battery. refreshValues and
    // getValues test them in that order.
    this._subsystem = subsystem;

    // init the labels
    _rscMgr = new JNfxResourceManager("StorageSystemProperties");
    // Runs before the labels are loaded. refreshValues only touches the source object and the
    // logger.
    refreshValues();
    // The storage system constructor reads JNFX_ keys from StorageSystemProperties, while the
    // device constructors read DEVICEPROPERTIES_ keys. getValues and getStatus look up unprefixed
    // STR_ENVIRONMENT_ keys in whichever bundle was loaded.
    _currentLabel = _rscMgr.getString("JNFX_STR_ENVIRONMENT_CURRENT");
    _averageLabel = _rscMgr.getString("JNFX_STR_ENVIRONMENT_AVERAGE");
    _statusLabel = _rscMgr.getString("JNFX_STR_ENVIRONMENT_STATUS");
    // Two rows of two match the four label and value entries that getValues returns.
    _numberOfRows = 2;
    _numberOfColumns = 2;
    // set the units for this panel
    _units = _rscMgr.getString("JNFX_STR_ENVIRONMENT_INPUTPOWER_UNIT");
  }

  /**
   * EIRInputPowerModel constructor
   *
   * @param enclosure - the JEV_Cabinet containing the environmental data
   */
  public EIRInputPowerModel(JEV_Cabinet enclosure) {
    _getLogger();

    // Set before refreshValues so the enclosure branch is chosen. _subsystem stays null here.
    this._enclosure = enclosure;

    // init the labels
    _rscMgr = new JNfxResourceManager("DeviceProperties");
    refreshValues();
    _currentLabel = _rscMgr.getString("DEVICEPROPERTIES_STR_ENVIRONMENT_CURRENT");
    _averageLabel = _rscMgr.getString("DEVICEPROPERTIES_STR_ENVIRONMENT_AVERAGE");
    _statusLabel  = _rscMgr.getString("DEVICEPROPERTIES_STR_ENVIRONMENT_STATUS");
    _numberOfRows = 2;
    _numberOfColumns = 2;
    // set the units for this panel
    _units = _rscMgr.getString("DEVICEPROPERTIES_STR_ENVIRONMENT_INPUTPOWER_UNIT");
  }

  /**
   * EIRInputPowerModel constructor
   *
   * @param battery - the JEV_BatteryDevice containing the environmental data
   */
  public EIRInputPowerModel(JEV_BatteryDevice battery) {
    _getLogger();

    // With the other two sources null, the battery branch is always taken.
    this._battery = battery;

    // init the labels
    _rscMgr = new JNfxResourceManager("DeviceProperties");
    refreshValues();
    _currentLabel = _rscMgr.getString("DEVICEPROPERTIES_STR_ENVIRONMENT_CURRENT");
    _averageLabel = _rscMgr.getString("DEVICEPROPERTIES_STR_ENVIRONMENT_AVERAGE");
    _statusLabel  = _rscMgr.getString("DEVICEPROPERTIES_STR_ENVIRONMENT_STATUS");
    _numberOfRows = 2;
    _numberOfColumns = 2;
    // set the units for this panel
    _units = _rscMgr.getString("DEVICEPROPERTIES_STR_ENVIRONMENT_INPUTPOWER_UNIT");
  }

  /**
   * This method is to be called anytime the model data
   * requires an update.
   */
  public void refreshValues() {
    long[] values = null;
    try {
      // The last branch runs whenever both other sources are null. A null battery therefore throws
      // there, is logged, and the values stay 0.
      if (_subsystem!=null) {
	// grab the values
        values = _subsystem.GetEIInputPowerValues();
	// grab the status
        _subsystem.refreshProperties(new String[]{"EIInputPowerStatus"});
        // Only updated when both calls above succeed. A failure still applies the values already
        // read, paired with the old status.
        _status = _subsystem.EIInputPowerStatus();
      } else if (_enclosure!=null) {
	// grab the values
        values = _enclosure.GetEIInputPowerValues();
	// grab the status
        _enclosure.refreshProperties(new String[]{"EIInputPowerStatus"});
        _status = _enclosure.EIInputPowerStatus();
      } else {
	// grab the values
        values = _battery.GetEIInputPowerValues();
	// grab the status
        _battery.refreshProperties(new String[]{"EIInputPowerStatus"});
        _status = _battery.EIInputPowerStatus();
      }
    } catch (Exception e) {
      _logger.exception(e.toString(), e);
    }
    if (values != null) {
      // Index 0 is the average and index 1 the current reading. An array shorter than two throws
      // here, outside the try.
      _average = values[0];
      _current = values[1];
    }
  }

  /**
   * iStatPanelInterface method which returns values required
   * to display in the panel - in this case, the average and
   * the instant environmental input power.
   */
  @Override
  public ArrayList<String> getValues() {
    String strCurrentPower = null;
    // This pattern takes a single argument, {0}.
    String unformattedTempPowerString = 
    	_rscMgr.getString("STR_ENVIRONMENT_INPUTPOWER_FORMAT");
    
    MessageFormat mf = new MessageFormat(unformattedTempPowerString);
    Object[] args = new Object[1];

    // Power is listed in vertical list
    ArrayList<String> power = new ArrayList<String>();

	// current power label:
    power.add(_getCurrentLabel() + " ");

    String averageValueText = "";
    // -1 matches no status, so if the status call throws, the not-available text is shown and the
    // list still has all four entries.
    long temp = -1;
    try {
      if (_subsystem!=null) {
        // Status is read live, not from the cached _status, so it can disagree with getStatus
        // until the next refresh.
        temp = _subsystem.EIInputPowerStatus();
      } else if (_enclosure!=null) {
        temp = _enclosure.EIInputPowerStatus();
      } else {
        temp = _battery.EIInputPowerStatus();
      }
    } catch (Exception e) {
      _logger.exception(e);
    }
    // 1 is the code getStatus shows as valid. Any other code shows the not-available text for both
    // values.
    if (temp == 1L) {
      // Passed as a String, so the number is inserted as-is without number formatting.
      args[0] = getCurrent();
      strCurrentPower = mf.format(args);
      // add the current power value to the vertical list:
      power.add(strCurrentPower);
      // calculate the average power:
      args[0] = getAverage();
      averageValueText = mf.format(args);
    } else {
      power.add(_rscMgr.getString("STR_ENVIRONMENT_NOT_AVAILABLE"));
      averageValueText = _rscMgr.getString("STR_ENVIRONMENT_NOT_AVAILABLE");
    }

	// average label
    power.add(_getAverageLabel() + " ");

	//add average power value to the vertical list:
    power.add(averageValueText);

    return power;
  }

  /**
   * iStatPanelInterface method which returns the current
   * environmental input power from the model.
   */
  @Override
  public String getCurrent() {
    return (new Long(_current)).toString();
  }

  /**
   * iStatPanelInterface method which returns the maximum
   * environmental input power from the model.
   */
  @Override
  public String getMaximum() {
    return (new Long(_maximum)).toString();
  }

  /**
   * iStatPanelInterface method which returns the average
   * environmental input power from the model.
   */
  @Override
  public String getAverage() {
    return (new Long(_average)).toString();
  }

  /**
   * iStatPanelInterface method which returns the
   * model's status from the last refresh.
   */
  @Override
  public String getStatus() {
    // The cast keeps only the low 32 bits. Each known code is a single value; combinations such as
    // 6 fall to the invalid text. The field holds 0 until a refresh reads a status.
    switch ((int)_status) {
      case 0:
        return _getStatusLabel() + " " + _rscMgr.getString("STR_ENVIRONMENT_UNINITIALIZED");
      case 1:
        return _getStatusLabel() + " " + _rscMgr.getString("STR_ENVIRONMENT_VALID");
      case 2:
        return _getStatusLabel() + " " + _rscMgr.getString("STR_ENVIRONMENT_UNSUPPORTED");
      case 4:
        return _getStatusLabel() + " " + _rscMgr.getString("STR_ENVIRONMENT_FAILED");
      case 8:
        return _getStatusLabel() + " " + _rscMgr.getString("STR_ENVIRONMENT_HARDWARE_NOT_PRESENT");
      case 16:
        return _getStatusLabel() + " " + _rscMgr.getString("STR_ENVIRONMENT_TOO_SMALL_SAMPLE");
      default:
        return _getStatusLabel() + " " + _rscMgr.getString("STR_ENVIRONMENT_INVALID");
    }
  }

  /**
   * Getter for the label for the current value, returned from the
   * getValues method this is "set" in the constructor
   */
  private String _getCurrentLabel() {
    return _currentLabel;
  }

  /**
   * Getter for the label for the average value, returned from the
   * getValues method this is "set" in the constructor
   */
  private String _getAverageLabel() {
    return _averageLabel;
  }

  /**
   * Getter for the label for the maximum value
   */
  private String _getMaximumLabel() {
    return _maximumLabel;
  }

  /**
   * Getter for the label for the model status, used by the
   * getStatus method this is "set" in the constructor
   */
  private String _getStatusLabel() {
    return _statusLabel;
  }

  /**
   * iStatPanelInterface method which returns the number
   * of rows this panel would like to have
   *
   * @return int - the number of rows the panel has
   */
  @Override
  public int getNumberOfRows() {
    return _numberOfRows;
  }

  /**
   * iStatPanelInterface method which returns the number
   * of columns this panel would like to have
   *
   * @return int - the number of columns the panel has
   */
  @Override
  public int getNumberOfColumns() {
    return _numberOfColumns;
  }

  /**
   * Getter for the units of this panel's data
   *
   * @return String - the units of this panel's data
   */
  public String getUnits() {
    return _units;
  }

  /**
   * A lazy instantiation of the logger
   */
  private void _getLogger() {
    if (_logger==null) {
      FxCoreLogManager.getInstance();
      // Only getCoreLogger's result is kept, one logger per concrete class name.
      _logger = FxCoreLogManager.getCoreLogger(getClass().getName());
    }
  }

}
