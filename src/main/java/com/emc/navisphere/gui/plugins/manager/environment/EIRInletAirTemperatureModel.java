package com.emc.navisphere.gui.plugins.manager.environment;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JEV_Cabinet;

import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * Retrieves the environmental inlet air temperature data.
 */
public class EIRInletAirTemperatureModel implements iStatPanelInterface {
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
   * The enclosure whose environmental data this panel will display
   */
  private JEV_Cabinet _enclosure = null;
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
   * EIRInletAirTemperatureModel constructor
   *
   * @param enclosure - the JEV_Cabinet containing the environmental data
   */
  public EIRInletAirTemperatureModel(JEV_Cabinet enclosure) {
    // The logger must exist before refreshValues runs, because its catch block logs through it.
    // Calling this later would turn a failed first read into a NullPointerException.
    _getLogger();

    // Set before refreshValues, which reads both values and status from this enclosure. A null
    // enclosure makes that read throw, which is logged, and every value stays 0.
    this._enclosure = enclosure;

    // init the labels
    _rscMgr = new JNfxResourceManager("DeviceProperties");
    // Runs before the labels are loaded. refreshValues only touches the enclosure and the logger,
    // so the labels can be set in any order after it.
    refreshValues();
    _currentLabel = _rscMgr.getString("DEVICEPROPERTIES_STR_ENVIRONMENT_CURRENT");
    _averageLabel = _rscMgr.getString("DEVICEPROPERTIES_STR_ENVIRONMENT_AVERAGE");
    _statusLabel  = _rscMgr.getString("DEVICEPROPERTIES_STR_ENVIRONMENT_STATUS");
    // Two rows of two match the four label and value entries that getValues returns.
    _numberOfRows = 2;
    _numberOfColumns = 2;
    // set the units for this panel
    _units = _rscMgr.getString("DEVICEPROPERTIES_STR_ENVIRONMENT_AIRTEMP_UNIT");
  }
  
  /**
   * This method is to be called anytime the model data
   * requires an update.
   */
  public void refreshValues() {
    // Stays null if the read throws, so the previous average and current are kept (0 before any
    // successful read).
    long[] values = null;
    try {
      // grab the values
      values = _enclosure.GetEIAirInletTemperatureValues();
      // grab the status
      _enclosure.refreshProperties(new String[]{"EIAirInletTempStatus"});
      // Only updated when every call above succeeds. A failure in the status calls still applies
      // the values already read, paired with the old status.
      _status = _enclosure.EIAirInletTempStatus();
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
   * Converts a temperature from celcius to fahrenheit
   * for display purposes.
   *
   * @param celcius - the temperature in celcius
   * @return long - the temperature converted into fahrenheit
   */
  private long _convertToFahrenheit(long celcius) {
    // Integer arithmetic, multiplying first so only the final division truncates toward zero: 25
    // gives 225 / 5 + 32 = 77, while 22 gives 198 / 5 = 39, plus 32 = 71, where the exact value is
    // 71.6.
    return (((9 * celcius) / 5) + 32);
  }

  /**
   * iStatPanelInterface method which returns values required
   * to display in the panel - in this case, the average and
   * the instant environmental inlet air temperature.
   */
  @Override
  public ArrayList<String> getValues() {
    // The pattern takes {0} as the Celsius value and {1} as the Fahrenheit value.
    String unformattedTemperatureString = 
    	_rscMgr.getString("DEVICEPROPERTIES_STR_ENVIRONMENT_AIRTEMP_FORMAT");    	
    MessageFormat mf = new MessageFormat(unformattedTemperatureString);
    Object[] args = new Object[2];

    // Temperature is listed in vertical list
    ArrayList<String> temperatures = new ArrayList<String>();

    //current temperature label:
    temperatures.add(_getCurrentLabel() + " ");

    String temperature = "";
    String AverageValueText = "";
    try {
      // celcius first, then fahrenheit
      if (_enclosure.EIAirInletTempStatus() == 1L) {
        // Celsius goes in as a String and Fahrenheit as a Long, so only the Fahrenheit value is
        // subject to number formatting in the pattern.
        args[0] = getCurrent();
        // Converted from the cached reading of the last refresh, not from a new read.
        args[1] = new Long( _convertToFahrenheit(_current) );
        temperature = mf.format(args);
        temperatures.add(temperature);
        //calculate average temperatures
        temperature = getAverage();
        args[0] = temperature;
        args[1] = new Long( _convertToFahrenheit(_average) );
        temperature = mf.format(args);
        AverageValueText = temperature;
      } else {
        temperatures.add(_rscMgr.getString("STR_ENVIRONMENT_NOT_AVAILABLE"));
        AverageValueText = _rscMgr.getString("STR_ENVIRONMENT_NOT_AVAILABLE");
      }
    } catch (Exception e) {
      _logger.exception(e);
      if (temperatures.size() == 1) {
        temperatures.add("");
      }
    }
    //add temperatures to vertical list:
    // average label
    temperatures.add(_getAverageLabel() + " ");
    //add average value text here
    temperatures.add(AverageValueText);

    return temperatures;
  }

  /**
   * iStatPanelInterface method which returns the current
   * environmental inlet air temperature from the model.
   */
  @Override
  public String getCurrent() {
    return (new Long(_current)).toString();
  }

  /**
   * iStatPanelInterface method which returns the maximum
   * environmental inlet air temperature from the model.
   */
  @Override
  public String getMaximum() {
    return (new Long(_maximum)).toString();
  }

  /**
   * iStatPanelInterface method which returns the average
   * environmental inlet air temperature from the model.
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
      // Its return value is unused; only getCoreLogger's result is kept, one logger per concrete
      // class name.
      FxCoreLogManager.getInstance();
      _logger = FxCoreLogManager.getCoreLogger(getClass().getName());
    }
  }

}
