package com.emc.navisphere.service.svccommon.utils;

import com.emc.core.xml.FxXMLLoader;

import java.util.ArrayList;

import org.w3c.dom.Node;

/**
 * Captures information about Drive Types on a specific system
 *
 */
public class DriveInfo {
	
	private static final String NAME = "Name";
	private static final String CAPACITY = "Capacity";
	private static final String TYPE = "Type";
	private static final String PART_NUMBER = "PartNumber";
	
	private String _driveName;
	private int _driveCapacityInGB;
	private String _driveType;
	private String _drivePartNumber;
	private ArrayList<FRUMONInfo> _driveFrumonList = new ArrayList<FRUMONInfo>();
	
	/**
	 * Missing Name, Type or PartNumber become "", and a missing Capacity becomes -1. A Capacity
	 * that is not an integer makes parseInt throw NumberFormatException. The FRUMON list is not
	 * read from the node and starts empty.
	 */
	public DriveInfo(Node driveNode){
			setDriveName(FxXMLLoader.getAttributeValueAsString(driveNode,NAME,""));
			setDriveCapacity(Integer.parseInt(FxXMLLoader.getAttributeValueAsString(driveNode, CAPACITY, "-1")));
			setDriveType(FxXMLLoader.getAttributeValueAsString(driveNode, TYPE, ""));
			setDrivePartNumber(FxXMLLoader.getAttributeValueAsString(driveNode, PART_NUMBER, ""));
	}
	/**
	 * @return the _driveName
	 */
	public String getDriveName() {
		return _driveName;
	}

	/**
	 * @return the _driveCapacityInGB
	 */
	public int getDriveCapacity() {
		return _driveCapacityInGB;
	}


	/**
	 * @return the _driveType
	 */
	public String getDriveType() {
		return _driveType;
	}


	/**
	 * @return the _drivePartNumber
	 */
	public String getDrivePartNumber() {
		return _drivePartNumber;
	}

	/**
	 * @param driveName the name of the Drive
	 */
	public void setDriveName(String driveName) {
		_driveName = driveName;
	}


	/**
	 * @param driveCapacity the Capacity of the Drive
	 */
	public void setDriveCapacity(int driveCapacity) {
		_driveCapacityInGB = driveCapacity;
	}

	/**
	 * @param driveType the _driveType to set
	 */
	public void setDriveType(String driveType) {
		_driveType = driveType;
	}

	/**
	 * @param drivePartNumber the _drivePartNumber to set
	 */
	public void setDrivePartNumber(String drivePartNumber) {
		_drivePartNumber = drivePartNumber;
	}
	/**
	 * @param frumonList the _driveFrumonList to set
	 */
	public void setFrumonList(ArrayList<FRUMONInfo> frumonList) {
		// Stores the given list itself, and getFrumonList returns it, so changes made by either
		// side are shared.
		_driveFrumonList = frumonList;
	}
	/**
	 * getter for List of FRUMONS available on this Drive
	 */
	public ArrayList<FRUMONInfo> getFrumonList(){
		return _driveFrumonList;
	}
}
