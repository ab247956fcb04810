package com.emc.navisphere.gui.plugins.siw.odfu.tables;

import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.navisphere.gui.plugins.siw.common.patterns.AbstractSubject;
import com.emc.navisphere.gui.plugins.siw.common.patterns.IObserver;
import com.emc.navisphere.gui.plugins.siw.odfu.fwRevisions.FDFMatrixManager;
import com.emc.navisphere.gui.plugins.siw.odfu.service.FirmwareDryRunResult;
import com.emc.navisphere.gui.plugins.siw.odfu.service.FirmwareFileInfo;
import com.emc.utilities.i18n.FxResourceBundle;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;

/**
 * This <code>FirmwareFileTableModel</code> is a table model of firmware file
 * table.
 * 
 * 
 */
public class FirmwareFileTableModel extends FxDefaultTableModel {
	public static final String TABLE_PROPERTIES_PATH = "ODFUFWSelectionTables";

	/**
	 * Must match the position of FW_TABLE_HEADERS_RECOMEND in the header and identifier arrays.
	 */
	public static final int RECOM_COLUMN_INDEX = 6;

	public static final String RECOMMENDATION_YES = "yes";
	public static final String RECOMMENDATION_NO = "no";

	// The filter type which is used to filter the table data.
	public static final int FILTER_RECOM_INDEX = 0;
	public static final int FILTER_ALL_INDEX = 1;

	protected FxResourceBundle _rscBundle = FxResourceBundle
			.getBundle(TABLE_PROPERTIES_PATH);

	/**
	 * The empty body creates an anonymous subclass so the subject can be instantiated here.
	 */
	protected AbstractSubject<Boolean> _subject = new AbstractSubject<Boolean>() {
	};

	protected boolean _isNewDataApplied = false;

	protected List<FirmwareDryRunResult> _dryRunResults = null;

	protected FDFMatrixManager _manager = null;

	public FirmwareFileTableModel(Node view) throws Exception {
		super(view);
		// Header order must match the identifier order and the value order of the rows built in
		// loadData.
		String headers[] = new String[] {
				_rscBundle.getString("FW_TABLE_HEADERS_SELECT_TEXT"),
				_rscBundle.getString("FW_TABLE_HEADERS_NAME_TEXT"),
				_rscBundle.getString("FW_TABLE_HEADERS_VENDOR_TEXT"),
				_rscBundle.getString("FW_TABLE_HEADERS_PRODUCTION_TEXT"),
				_rscBundle.getString("FW_TABLE_HEADERS_REVISION_TEXT"),
				_rscBundle.getString("FW_TABLE_HEADERS_TLA_TEXT"),
				_rscBundle.getString("FW_TABLE_HEADERS_RECOMEND_TEXT")

		};
		super.setHeaders(headers);

		final String columnIdentifiers[] = new String[] {
				"FW_TABLE_HEADERS_SELECT", "FW_TABLE_HEADERS_NAME",
				"FW_TABLE_HEADERS_VENDOR", "FW_TABLE_HEADERS_PRODUCTION",
				"FW_TABLE_HEADERS_REVISION", "FW_TABLE_HEADERS_TLA",
				"FW_TABLE_HEADERS_RECOMEND" };

		super.setColumnIdentifiers(columnIdentifiers);
	}

	/**
	 * Once the data has been changed. This method should be called. In this
	 * case, this model will know the data has been changed.
	 * 
	 * @param dryRunResults
	 */
	public void setDryRunResults(List<FirmwareDryRunResult> dryRunResults) {
		// The flag stays false until loadData next runs with a non-null list.
		this._isNewDataApplied = false;
		this._dryRunResults = dryRunResults;
	}

	/**
	 * Sets a instance of <code>FDFMatixManager</code> which will be used to
	 * retrieve the Recommendation information.
	 * 
	 * @param _manager
	 */
	public void setFDFMatrixManager(FDFMatrixManager _manager) {
		this._manager = _manager;
	}

	/**
	 * Indicates whether the new data is applied or not.
	 */
	public boolean hasNewDataApplied() {
		return _isNewDataApplied;
	}

	protected List<FxTableRow> loadData() {
		boolean isRecommended = false;
		List<FxTableRow> results = null;
		// With no results set, null is returned, the flag stays false and observers still receive
		// false.
		if (null != _dryRunResults) {
			results = new ArrayList<FxTableRow>();
			for (FirmwareDryRunResult result : _dryRunResults) {
				FirmwareFileInfo fileInfo = result.getFirmwareFile();
				String revision = fileInfo.getRevision();
				String tla = fileInfo.getTLA();

				boolean isRC = false;

				// The recommendation is looked up only when a manager, revision and TLA are all
				// present; otherwise the row shows "no".
				if (_manager != null && revision != null && tla != null) {
					isRC = _manager.isRecommendedRevision(tla, revision);
				}

				if (isRC) {
					isRecommended = true;
				}
				// The select column starts unticked, and each row carries its dry run result.
				results.add(new FxTableRow(new Object[] { Boolean.FALSE,
						fileInfo.getName(), fileInfo.getVendor(),
						fileInfo.getProduct(), revision, tla,
						isRC ? RECOMMENDATION_YES : RECOMMENDATION_NO }, result));
			}

			this._isNewDataApplied = true;
		}

		// Passes the information about whether the table content contains the
		// recommended row or not.
		_subject.notifyAllObservers(isRecommended);

		return results;
	}

	public void addTableReloadListener(IObserver<Boolean> observer) {
		_subject.addObserver(observer);
	}

	public void removeTableReloadListener(IObserver<Boolean> observer) {
		_subject.removeObserver(observer);
	}

}
