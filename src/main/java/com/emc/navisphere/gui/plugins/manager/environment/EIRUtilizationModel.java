package com.emc.navisphere.gui.plugins.manager.environment;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JEV_Cabinet;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSubsystem;

import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * Retrieves the environmental array utilization data.
 */
public class EIRUtilizationModel implements iStatPanelInterface {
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
   * EIRUtilizationModel constructor
   *
   * @param subsystem - the JEV_ExpandableSubsystem containing the environmental data
   */
  public EIRUtilizationModel(JEV_ExpandableSubsystem subsystem) {
    // The logger must exist before refreshValues runs, because its catch block logs through it.
    _getLogger();

    // The only data source. A null subsystem makes every refresh and every getValues call throw
    // and log, and the values stay 0.
    this._subsystem = subsystem;

    // init the labels
    _rscMgr = new JNfxResourceManager("StorageSystemProperties");
    // Runs before the labels are loaded. refreshValues only touches the subsystem and the logger.
    refreshValues();
    // All labels come from the StorageSystemProperties bundle. getValues and getStatus also look
    // up unprefixed STR_ENVIRONMENT_ keys there.
    _currentLabel = _rscMgr.getString("JNFX_STR_ENVIRONMENT_CURRENT");
    _averageLabel = _rscMgr.getString("JNFX_STR_ENVIRONMENT_AVERAGE");
    _statusLabel = _rscMgr.getString("JNFX_STR_ENVIRONMENT_STATUS");
    // Two rows of two match the four label and value entries that getValues returns.
    _numberOfRows = 2;
    _numberOfColumns = 2;
    // set the units for this panel
    _units = _rscMgr.getString("JNFX_STR_ENVIRONMENT_UTILIZATION_UNIT");
  }

  /**
   * This method is to be called anytime the model data
   * requires an update.
   */
  public void refreshValues() {
    // Stays null if the read throws, so the previous average and current are kept.
    long[] values = null;
    try {
      	// grab the values
        values = _subsystem.GetEIArrayUtilizationValues();
	    // grab the status
        _subsystem.refreshProperties(new String[]{"EIArrayUtilizationStatus"});
        // Only updated when both calls above succeed. A failure still applies the values already
        // read, paired with the old status.
        _status = _subsystem.EIArrayUtilizationStatus();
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
   * the instant environmental utilization.
   */
  @Override
  public ArrayList<String> getValues() {

    // This pattern takes a single argument, {0}.
    String unformattedTempPowerString = 
    	_rscMgr.getString("JNFX_STR_ENVIRONMENT_UTILIZATION_FORMAT");
    MessageFormat mf = new MessageFormat(unformattedTempPowerString);

    // Reused for the current value and then the average value.
    Object[] args = new Object[1];

    //Utilization is listed in vertical list
    ArrayList<String> utilization = new ArrayList<String>();

    //current utilization label:
    utilization.add(_getCurrentLabel() + " ");

    String UtilizationValueText = "";
    try {
      // Status is read live, not from the cached _status. 1 is the code getStatus shows as valid.
      // If this call throws, the catch below fills the missing values with the not available
      // text, so the list still holds four entries.
      if (_subsystem.EIArrayUtilizationStatus() == 1L) {
	    //add average and current utilization:
        args[0] = getCurrent();
        //add current utilization value to the vertical list:
        utilization.add(mf.format(args));
        //format the average utilization value:
        args[0] = getAverage();
        UtilizationValueText = mf.format(args);
      } else {
        utilization.add(_rscMgr.getString("STR_ENVIRONMENT_NOT_AVAILABLE"));
        UtilizationValueText = _rscMgr.getString("STR_ENVIRONMENT_NOT_AVAILABLE");
      }
    } catch (Exception e) {
      _logger.exception(e);
      if (utilization.size() < 2) {
        utilization.add(_rscMgr.getString("STR_ENVIRONMENT_NOT_AVAILABLE"));
      }
      UtilizationValueText = _rscMgr.getString("STR_ENVIRONMENT_NOT_AVAILABLE");
    }

	//average utilization label:
    utilization.add(_getAverageLabel() + " ");

	//add average utilization value to the vertical list:
    utilization.add(UtilizationValueText);

    return utilization;
  }

  /**
   * iStatPanelInterface method which returns the current
   * environmental utilization from the model.
   */
  @Override
  public String getCurrent() {
    return (new Long(_current)).toString();
  }

  /**
   * iStatPanelInterface method which returns the maximum
   * environmental utilization from the model.
   */
  @Override
  public String getMaximum() {
    return (new Long(_maximum)).toString();
  }

  /**
   * iStatPanelInterface method which returns the average
   * environmental utilization from the model.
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
