/*
 * Holds one enclosure's name and type, plus each LCC's firmware versions and upgrade records, one
 * per SP. Each LCC id maps to an array of length spAmount, created when that id is first set, so
 * SP indices must lie in 0..spAmount-1. The enclosure id and bus index are computed lazily from
 * the name and the storage type of the attached StorageInformation, then cached. Equality and
 * hashing read only the cached id field.
 */
package com.emc.navisphere.service.svccommon.frumon.service;

import com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateStatusException;
import com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateStatusUtil;
import com.emc.navisphere.service.svccommon.frumon.common.LCCUpgradeInformation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * This is bean model for a enclosure.
 */
public class Enclosure {
	private String _enclosureName;

	private EnclosureType _enclosureType;

	/**
	 * -1 means not yet computed; getEnclosureId fills it in.
	 */
	private int _enclosureId = -1;

	private StorageInformation _storageInformation;

	// LCC id: version array indexed by sp
	private HashMap<Integer, String[]> _lccVersionInfo = new HashMap<Integer, String[]>();

	// LCC id: LCCUpgradeInfo array indexed by sp
	private HashMap<Integer, LCCUpgradeInformation[]> _lccUpgradeInfo = new HashMap<Integer, LCCUpgradeInformation[]>();

	private int _spAmount;

	/**
	 * -1 means not yet computed; getBusIndex fills it in.
	 */
	private int _busIndex = -1;
	
	public Enclosure(int spAmount) {
		_spAmount = spAmount;
	}

	/**
	 * Returns the live key view of the version map only, so ids that have upgrade info but no
	 * version do not appear.
	 */
	public Set<Integer> getLCCIDs() {
		return _lccVersionInfo.keySet();
	}
	
	public String getEnclosureName() {
		return _enclosureName;
	}

	public void setEnclosureName(String enclosureName) {
		this._enclosureName = enclosureName;
	}

	public EnclosureType getEnclosureType() {
		return _enclosureType;
	}

	public void setEnclosureType(EnclosureType enclosureType) {
		this._enclosureType = enclosureType;
	}

	public String getLccFirmwareVersion(int spIndex, int lccIndex) {
		// A lccIndex with no stored version gives a null array here and a NullPointerException on
		// the next line.
		String[] lccVersionArray = _lccVersionInfo.get(lccIndex);
		return lccVersionArray[spIndex];
	}

	public void setLccFirmwareVersion(int spIndex, int lccIndex, String version) {
		String[] lccVersionArray = _lccVersionInfo.get(lccIndex);
		if (lccVersionArray != null) {
			lccVersionArray[spIndex] = version;
		} else {
			// The first set for an id creates the whole per-SP array, and the other SP slots stay
			// null until they are set.
			lccVersionArray = new String[_spAmount];
			lccVersionArray[spIndex] = version;
			_lccVersionInfo.put(lccIndex, lccVersionArray);
		}
	}

	public StorageInformation getStorageInformation() {
		return _storageInformation;
	}

	public void setStorageInformation(StorageInformation _storageInformation) {
		this._storageInformation = _storageInformation;
	}

	public LCCUpgradeInformation getLccUpgradeInfo(int spIndex, int lccIndex) {
		LCCUpgradeInformation[] upgradeinfoArray = _lccUpgradeInfo.get(lccIndex);
		// Fails the same way as getLccFirmwareVersion when no upgrade info was stored for
		// lccIndex.
		return upgradeinfoArray[spIndex];
	}
	
	public void setLccUpgradeInfo(int spIndex, int lccIndex, LCCUpgradeInformation vo) {
		LCCUpgradeInformation[] upgradeinfoArray = _lccUpgradeInfo.get(lccIndex);
		if (upgradeinfoArray != null) {
			upgradeinfoArray[spIndex] = vo;
		} else {
			upgradeinfoArray = new LCCUpgradeInformation[_spAmount];
			upgradeinfoArray[spIndex] = vo;
			_lccUpgradeInfo.put(lccIndex, upgradeinfoArray);
		}
	}
	
	public List<LCCUpgradeInformation> getLccUpgadeInfoById(int lccIndex) {
		LCCUpgradeInformation[] upgradeinfoArray = _lccUpgradeInfo.get(lccIndex);
		if (upgradeinfoArray == null || upgradeinfoArray.length == 0) {
			return new ArrayList<LCCUpgradeInformation>();
		}
		
		// Arrays.asList returns a fixed-size list backed by the stored array, so later
		// setLccUpgradeInfo calls for this id show through it.
		return Arrays.asList(upgradeinfoArray);
	}

	/**
	 * Concatenates the arrays in HashMap key order, which is unspecified. Unset SP slots show up
	 * as null entries.
	 */
	public List<LCCUpgradeInformation> getAllLccUpgadeInfo() {
		List<LCCUpgradeInformation> allLccUpgradeInfo = 
				new ArrayList<LCCUpgradeInformation>();
		for (Integer lccIndex: _lccUpgradeInfo.keySet()) {
			LCCUpgradeInformation[] upgradeinfoArray = _lccUpgradeInfo.get(lccIndex);
					
			if(upgradeinfoArray!= null && upgradeinfoArray.length > 0){
				allLccUpgradeInfo.addAll(Arrays.asList(upgradeinfoArray));
			}
		}
		return allLccUpgradeInfo;
	}
	
	public int getEnclosureId() throws FrumonUpdateStatusException {
		// Needs _storageInformation set first; if the conversion returns -1, it is recomputed on
		// each call.
		if (_enclosureId == -1) {
			_enclosureId = FrumonUpdateStatusUtil.convertDAENameToId(
					_enclosureName, _storageInformation.getStorageType());
		}
		return _enclosureId;
	}

	public int getBusIndex() throws FrumonUpdateStatusException {
		if (_busIndex  == -1) {
			int maxDaeNumPerBus = FrumonUpdateStatusUtil
					.getMaximumDAENumberPerBus(_storageInformation
							.getStorageType());
			// Integer division maps the id to a bus. For example, id 25 with 10 DAEs per bus gives
			// bus 2.
			_busIndex = getEnclosureId() / maxDaeNumPerBus;
		}
		return _busIndex;
	}
	
	public boolean isLCCUpdated(int spIndex, int lccIndex) {
		boolean isUpdated = false;
		String targetVersion = getEnclosureType().getTargetVersion(spIndex);
		String currentVersion = getLccFirmwareVersion(spIndex, lccIndex);

		if (targetVersion != null && currentVersion != null) {
			// Compares in plain String order. For example, target "7.2" and current "7.3" count as
			// updated. A missing target or current version counts as not updated.
			if (targetVersion.compareTo(currentVersion) <= 0) {
				isUpdated = true;
			} 
		}
		return isUpdated;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Uses only the cached id field, as equals does. Two enclosures whose id is still -1 hash
		// alike and compare equal.
		result = prime * result + _enclosureId;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final Enclosure other = (Enclosure) obj;
		if (_enclosureId != other._enclosureId)
			return false;
		return true;
	}
}
