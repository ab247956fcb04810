/*
 * Counts the connection paths of each storage group while a bean visitor walks the tree, and
 * reports each group's name and total to processsStorageGroup when the visitor leaves that group.
 * One counter is shared by all three schema packages' overloads. Entering a group resets it and
 * each paths node adds its size, so a group with paths nodes of 3 paths and a null list reports 3.
 * Leaving the storage groups list calls the inherited stop().
 */
package com.emc.navisphere.service.SystemReports.issues.util;

import com.emc.navisphere.cxml.ifx.util.BeanVisitorDefinition;
import com.emc.uem.schemas.common_clariion_schema.SGConnectionPathsType;
import com.emc.uem.schemas.common_clariion_schema.StorageGroupType;
import com.emc.uem.schemas.common_clariion_schema.StorageGroupsType;

public abstract class StorageGroupPathCount extends BeanVisitorDefinition {

	/**
	 * A running total for the group currently being visited. It is reset on every group enter.
	 */
	private int _pathCount = 0;

	private void initializeStorageGroup() { _pathCount = 0; } 

	/**
	 * Called once per storage group exit, with the count accumulated since that group's enter.
	 */
	protected abstract void processsStorageGroup(String name, int pathCount);

	public void enter(StorageGroupType sg) { initializeStorageGroup(); }

	public void enter(SGConnectionPathsType paths) {
		// A null connection path list counts as zero paths.
		_pathCount += ((paths.getConnectionPath() == null) ? 0 : paths.getConnectionPath().size());
	}

	public void exit(StorageGroupType sg) { 
		processsStorageGroup(sg.getName().getValue(), _pathCount); 
	}

	public void exit(StorageGroupsType sgs) { this.stop(); }

	/**
	 * Same as the uem overloads, for the emc.lab schema package.
	 */
	public void enter(com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.StorageGroupType sg) { 
		initializeStorageGroup(); 
	}

	public void enter(com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.SGConnectionPathsType paths) {
		_pathCount += ((paths.getConnectionPath() == null) ? 0 : paths.getConnectionPath().size());
	}

	public void exit(com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.StorageGroupType sg) { 
		processsStorageGroup(sg.getName().getValue(), _pathCount); 
	}

	public void exit(com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.StorageGroupsType sgs) { this.stop(); }

	/**
	 * Same again, for the dg schema package.
	 */
	public void enter(com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.StorageGroupType sg) { 
		initializeStorageGroup(); 
	}

	public void enter(com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.SGConnectionPathsType paths) {
		_pathCount += ((paths.getConnectionPath() == null) ? 0 : paths.getConnectionPath().size());
	}

	public void exit(com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.StorageGroupType sg) { 
		processsStorageGroup(sg.getName().getValue(), _pathCount); 
	}

	public void exit(com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.StorageGroupsType sgs) { this.stop(); }
}
