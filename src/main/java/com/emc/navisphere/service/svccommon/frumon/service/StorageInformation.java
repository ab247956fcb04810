/*
 * Holds the enclosures (DAEs) found on one storage system, together with its storage type, CIMOM
 * version and bus count. Each enclosure added is indexed twice: once by its EnclosureType and once
 * by its bus index. addEnclosure fills both maps, and the lookup and counting methods flatten or
 * scan one of them. The per-bus map drives the counting of LCCs that are not yet updated, which
 * picks the bus with the most pending work. The type map drives listing, ID lookup and the search
 * for a DAE type.
 */
package com.emc.navisphere.service.svccommon.frumon.service;

import com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateStatusException;
import com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateStatusUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StorageInformation {

	private String _storageType = null;

	private int _numberOfBus = 0;
	
	private String _cimomVersion = null;

	public StorageInformation(String storageType,String cimomVersion,int numberOfBus) {
		this._storageType = storageType;
		this._cimomVersion = cimomVersion;
		this._numberOfBus = numberOfBus;
	}

	// key:EnclosureType,value:List<Enclosure>
	private Map<EnclosureType, List<Enclosure>> typeEnclosureMap = new HashMap<EnclosureType, List<Enclosure>>();

	// key: busId,value:List<Enclosure>
	private Map<Integer, List<Enclosure>> busEnclosureMap = new HashMap<Integer, List<Enclosure>>();

	public Map<EnclosureType, List<Enclosure>> getTypeEnclosureMap() {
		return typeEnclosureMap;
	}

	public String getStorageType() {
		return _storageType;
	}

	/**
	 * Builds a new list from the type map's values on every call. The order follows HashMap
	 * iteration, so it is not stable, and adding to or removing from the result leaves the map
	 * unchanged.
	 */
	public List<Enclosure> getEnclosureList() {
		if(typeEnclosureMap == null)
			return null;
		List<Enclosure> enclosureList = new ArrayList<Enclosure>();
		for(List<Enclosure> enclosures : typeEnclosureMap.values()) {
			enclosureList.addAll(enclosures);
		}
		return enclosureList;
	}
	
	/**
	 * Scans every enclosure in turn and returns the first one whose ID matches, or null if none
	 * does. An enclosure whose ID lookup throws is logged and skipped, so the search still
	 * continues.
	 */
	public Enclosure getEnclosureById(int enclosureId) {
		Enclosure target = null;
		List<Enclosure> list = getEnclosureList();
		if(list == null)
			return target;
		for(Enclosure enc : list) {
			try {
				if(enclosureId == enc.getEnclosureId()) {
					target = enc;
					break;
				}
			} catch (FrumonUpdateStatusException e) {
				FrumonUpdateStatusUtil.FrumonLog.ERROR("fail to get enclosure by ID: "+enclosureId,e,"StorageInformation.getEnclosureById()");
			}
		}
		return target;
	}

	public boolean DAETypeContained(String typeName) {
		return getDAEType(typeName) != null;
	}

	/**
	 * Compares names with equals on the key's name, so a null typeName matches nothing and the
	 * method returns null.
	 */
	public EnclosureType getDAEType(String typeName) {
		EnclosureType type = null;
		for (EnclosureType key : typeEnclosureMap.keySet()) {
			if (key.getTypeName().equals(typeName)) {
				type = key;
				break;
			}
		}
		return type;

	}

	/**
	 * Each map is changed under its own lock, so concurrent adds never create two lists for the
	 * same new key. The enclosure type is read before anything is stored, so if that read throws,
	 * the enclosure is left out of both maps.
	 */
	public void addEnclosure(Enclosure enc) throws FrumonUpdateStatusException {

		EnclosureType encType = enc.getEnclosureType();
		synchronized (typeEnclosureMap) {
			if (!typeEnclosureMap.containsKey(encType)) {
				typeEnclosureMap.put(encType, new ArrayList<Enclosure>());
			}
			typeEnclosureMap.get(encType).add(enc);
		}

		Integer busIndex = enc.getBusIndex();
		synchronized (busEnclosureMap) {
			if (!busEnclosureMap.containsKey(busIndex)) {
				busEnclosureMap.put(busIndex, new ArrayList<Enclosure>());
			}
			busEnclosureMap.get(busIndex).add(enc);
		}
	}

	/**
	 * Returns the size of the longest per-bus list, or 0 when no enclosure has been added.
	 */
	public int getMaxEnclosureNumberByBus() {
		int maxNumber = 0;
		for(List<Enclosure> enclosureList : this.busEnclosureMap.values()) {
			if(maxNumber < enclosureList.size())
				maxNumber = enclosureList.size();
		}
		return maxNumber;
	}
	
	/**
	 * Returns the pair {busId, count} for the bus with the most LCCs not yet updated for
	 * upgradeId. Because the comparison is <=, a tie goes to the bus reached last in HashMap
	 * order. A bus with zero pending LCCs is still picked, so -1 comes back only when the bus map
	 * is empty.
	 */
	public int[] getMaxUnupdatedEnclosureNumberByBus(int upgradeId) {
		int maxNumber = 0;
		Integer targetBusID = -1;
		for(Integer busID : this.busEnclosureMap.keySet()) {
			List<?> enclosureList = this.busEnclosureMap.get(busID);
			int unupdated = calculateUpupdatedEnclosureNumber(enclosureList,upgradeId);
			if(maxNumber <= unupdated) {
				maxNumber = unupdated;
				targetBusID = busID;
			}
		}
		return new int[] {targetBusID,maxNumber};
	}
	
	/**
	 * Counts LCCs, not enclosures. For example, two enclosures with two LCCs each, where one LCC
	 * in total is updated, give 3.
	 */
	private int calculateUpupdatedEnclosureNumber(List<?> enclosures,int upgradeId) {
		int number = 0;
		for(Object obj : enclosures) {
			Enclosure enc = (Enclosure)obj;
			Iterable<Integer> lccIds = enc.getLCCIDs();
			for(Integer lccId : lccIds) {
				if(!enc.isLCCUpdated(upgradeId,lccId))
					number ++;
			}
		}
		return number;
	}
	
	/**
	 * Gives the enclosure's position within its bus as its ID modulo the per-bus maximum for this
	 * storage type. For example, with a maximum of 8, enclosure ID 10 gives 2.
	 */
	public int getEnclosureSequenceInBus(Enclosure enc) throws FrumonUpdateStatusException {
		int maximumDAENumberPerBus = FrumonUpdateStatusUtil.getMaximumDAENumberPerBus(getStorageType());
		return enc.getEnclosureId()%maximumDAENumberPerBus;
	}

	public int getNumberOfDAE() {
	    List<Enclosure> list = getEnclosureList();
		return list == null?0:list.size();
	}
	
	public String getCimomVersion() {
		return _cimomVersion;
	}

	public int getNumberOfBus() {
		return _numberOfBus;
	}

	public Map<Integer, List<Enclosure>> getBusEnclosureMap() {
		return busEnclosureMap;
	}

	/**
	 * Lists enclosure names grouped by type only; the per-bus grouping does not appear in the
	 * output.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		
		sb.append("Storage Type: ")
		.append(_storageType)
		.append("\nCIMOM version:")
		.append(_cimomVersion)
		.append("\nNumberOfBus: ")
		.append(_numberOfBus)
		.append("\nDAE:");
		
		
		for(EnclosureType type : typeEnclosureMap.keySet()) {
			sb.append("\n -----------------DAEType: ").append(type.toString()).append("--------------------");
			List<Enclosure> list = typeEnclosureMap.get(type);
			for(Enclosure enc : list) {
				sb.append("\n DAE Name: ").append(enc.getEnclosureName());
			}
		}
		return sb.toString();
	}
}
