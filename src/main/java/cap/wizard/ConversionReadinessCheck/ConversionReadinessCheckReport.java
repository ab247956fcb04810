/*
 * Base record for one readiness check: its name, source and target model and revision, pass flag,
 * summary, detail text and issue list, plus access to the CAP data it inspects. Members are
 * protected, so subclasses and package classes fill and read them. It also maps each snapshot
 * cache (reserved) LUN to the LUN it serves, built per SP from snap cache data by _buildLunPool
 * and merged across both SPs by _getLunPoolFromCap. _isRLFree reads the _reservedToTargetMap
 * field, which must be assigned before it is called.
 */
package cap.wizard.ConversionReadinessCheck;

import com.emc.clariion.capdata.Cap;
import com.emc.clariion.capdata.CapLun;
import com.emc.clariion.capdata.CapObject;
import com.emc.clariion.capdata.CapSnap;
import com.emc.clariion.capdata.CapSnapCacheData;
import com.emc.clariion.capdata.CapSp;
import com.emc.clariion.utility.Logger;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * @class ConversionReadinessCheckReport
 * @brief Conversion Readiness Check Report
 *
 */
public class ConversionReadinessCheckReport {
	private String _nameOfCheck = "";
	private String _sourceModel = "";
	private String _targetModel = "";
	private String _sourceRev = "";
	private String _targetRev = "";
	private boolean _checkPassStatus = false;
	private String _checkSummary = "";
	private String _checkReportDetails = "";
	private String _platform = "";
	private ArrayList _checkIssues = new ArrayList();
	protected Hashtable _reservedToTargetMap = null;
	private Cap _cap;
	private CapObject _capObj = null;

	/**
	 * Leaves _capObj and _cap null, so getCap throws NullPointerException until setCapObj is
	 * called, and the CAP-based LUN pool helpers still need _cap.
	 */
	public ConversionReadinessCheckReport() {
	}

	public ConversionReadinessCheckReport(String checkName, CapObject object) {
		this.setNameOfCheck(checkName);
		this.setCapObj(object);
		// The Cap is cached once here; a later setCapObj does not refresh _cap.
		this._cap = getCap();
	}	
	
	protected void setCapObj(CapObject capObj) {
		_capObj = capObj;
	}

	protected Cap getCap() {
		return _capObj.getCap();
	}

	protected CapObject getCapObj() {
		return _capObj;
	}
	
	protected void setNameOfCheck(String checkName) {
		_nameOfCheck = checkName;
	}

	protected String getNameOfCheck() {
		return _nameOfCheck;
	}

	protected void setSourceModel(String sourceModel) {
		_sourceModel = sourceModel;
	}

	protected String getSourceModel() {
		return _sourceModel;
	}

	protected void setTargetModel(String targetModel) {
		_targetModel = targetModel;
	}

	protected String getTargetModel() {
		return _targetModel;
	}

	protected void setSourceRev(String sourceRev) {
		_sourceRev = sourceRev;
	}

	protected String getSourceRev() {
		return _sourceRev;
	}

	protected void setTargetRev(String targetRev) {
		_targetRev = targetRev;
	}

	protected String getTargetRev() {
		return _targetRev;
	}

	protected void setCheckSummary(String reportSummary) {
		_checkSummary = reportSummary;
	}

	protected String getCheckSummary() {
		return _checkSummary;
	}

	protected void setCheckReportDetails(String reportMain) {
		_checkReportDetails = reportMain;
	}

	protected String getCheckReportDetails() {
		return _checkReportDetails;
	}

	protected void setPlatform(String platform) {
		_platform = platform;
	}

	protected String getPlatform() {
		return _platform;
	}

	protected void setCheckPassStatus(boolean pass) {
		_checkPassStatus = pass;
	}

	protected boolean getCheckPassStatus() {
		return _checkPassStatus;
	}

	protected void addCheckIssue(ConversionReadinessCheckIssue crcIssue) {
		_checkIssues.add(crcIssue);
	}

	/**
	 * Returns null only when the list is empty; otherwise the index must be in range or ArrayList
	 * throws.
	 */
	protected ConversionReadinessCheckIssue getCheckIssue(int index) {
		if (0 == _checkIssues.size()) {
			return null;
		}
		return (ConversionReadinessCheckIssue) _checkIssues.get(index);
	}

	protected ArrayList getAllCheckIssues() {
		// Returns the live list, so callers' changes show up in this report.
		return _checkIssues;
	}

	protected boolean _isRLFree(CapLun lun) {
		// Keys are LUN indexes as decimal strings, to match the cache-LUN strings stored by
		// _buildLunPool; for example, index 12 looks up "12".
		if (_reservedToTargetMap.containsKey(Integer.toString(lun.getIndex())))
			return false;
		return true;
	}

	protected Hashtable _getLunPoolFromCap() {
		// This local shadows the field: the merged map is returned, not stored.
		Hashtable _reservedToTargetMap = null;

		// Check SPA
		CapSp capSp = this._cap.getSpA();
		if (capSp != null) {
			_reservedToTargetMap = _buildLunPool(capSp);
		}

		// Check SPB
		capSp = this._cap.getSpB();
		if (capSp != null) {
			// With no SP A the SP B map becomes the result; otherwise SP B entries overwrite
			// matching keys in SP A's map. The result is null when both SPs are null.
			if (_reservedToTargetMap == null) {
				_reservedToTargetMap = _buildLunPool(capSp);
			} else {
				_reservedToTargetMap.putAll(_buildLunPool(capSp));
			}
		}

		return _reservedToTargetMap;
	}

	private Hashtable _buildLunPool(CapSp capSp) {
		CapSnapCacheData cSnapData;
		CapSnap snapData;
		CapLun capLun;
		Iterator snapIter;
		Iterator itCacheLuns;
		Vector snapVector;
		String cachedLun;
		Hashtable _reservedToTargetMap = new Hashtable();

		// Process snapView luns cache data
		snapData = capSp.getSnapdata();
		if (snapData != null) {
			snapVector = snapData.getSnapViewCacheData();
			snapIter = snapVector.iterator();
			while (snapIter.hasNext()) {
				// A failing record, such as an unparsable LUN number, is logged and skipped, but
				// the cache LUNs it already put stay in the map.
				try {
					cSnapData = (CapSnapCacheData) snapIter.next();
					capLun = this._cap.getLun(Integer.parseInt(cSnapData
							.getLun()));
					itCacheLuns = cSnapData.getCacheLuns().iterator();
					while (itCacheLuns.hasNext()) {
						cachedLun = (String) itCacheLuns.next();
						// Hashtable rejects null values, so a LUN number that getLun cannot
						// resolve throws here and is caught below.
						_reservedToTargetMap.put(cachedLun, capLun);
					}
				} catch (Exception e) {
					Logger.report(e);
				}
			}
		}

		return _reservedToTargetMap;
	}
}
