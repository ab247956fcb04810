/*
 * Flags storage processors that have no RAID 3 memory on a CLARiiON that has at least one RAID 3
 * LUN. Entering a CLARiiON resets the shared map and flag; SP visits record each SP's RAID 3
 * memory by ID, and LUN visits set the flag. On the CLARiiON's exit, the collected SPs are checked
 * only if a RAID 3 LUN was seen. SP and LUN visits must therefore fall between a CLARiiON's enter
 * and exit. Three schema families share the same private helpers through overloads.
 */
package com.emc.navisphere.service.SystemReports.issues;

import com.emc.navisphere.cxml.ifx.util.BeanVisitorDefinition;
import com.emc.navisphere.cxml.util.enumerations.ERaidType;
import com.emc.uem.schemas.common_clariion_schema.CLARiiONType;
import com.emc.uem.schemas.common_clariion_schema.EMCUEMBoolean;
import com.emc.uem.schemas.common_clariion_schema.LUNType;
import com.emc.uem.schemas.common_clariion_schema.StorageProcessorType;

import java.util.HashMap;

/**
 * This class is designed to process only 1 CLARiiON within the system.
 * However, the XML document may have multiple CLARiiONs defined for abstraction support.
 * If the XML has multiple CLARiiONs defined, they must be evaluated independent from one and other.
 */
public class RAID3CacheAllocation extends BeanVisitorDefinition {

	/**
	 * A later SP with the same ID replaces the earlier entry, so each ID is reported at most once.
	 */
	private HashMap<String, Double> _raid3Cache; // SPs by ID and their RAID 3 memory
	private boolean _systemHasRAID3; // true when RAID 3 is found on system

	private void initialize() {
		_raid3Cache = new HashMap<String, Double>();
		_systemHasRAID3 = false;
	}

	private void processSP(final String id, final Double raid3Memory) {
		// An empty ID, left as "" when reading the ID threw, is never stored and so never
		// reported.
		if (id != null && id.length() > 0) {
			_raid3Cache.put(id, raid3Memory);
		}
	}

	private void processLUN(final ERaidType raidType) {
		// Once any LUN is RAID 3 the flag stays true; later LUNs of other types cannot clear it.
		_systemHasRAID3 = _systemHasRAID3 || ERaidType.RAID_3.equals(raidType);
	}

	private void processExit() {
		if (_systemHasRAID3) {
			for (String id : _raid3Cache.keySet()) {
				// Zero and below count as no RAID 3 memory: 0.0 and the -1 default are reported,
				// 0.5 is not.
				if (_raid3Cache.get(id) <= 0) {
					addIssue(new String[]{id});
				}
			}
		}
		stop(); // stop processing the document
	}

	public void enter(CLARiiONType clariion) {
		initialize();
	}

	public void enter(StorageProcessorType sp) {
		// Storage Processors with the SP cache feature present are not checked
		EMCUEMBoolean isSPCacheFeaturePresent = sp.getIsSPCacheFeaturePresent();
		if (isSPCacheFeaturePresent != null && isSPCacheFeaturePresent.isValue()) {
			return; // fall out
		}
		// If the ID reads but the memory value is missing or not a number, the -1 default stays
		// and the SP is reported once RAID 3 is found.
		String id = "";
		Double raid3Memory = -1d;
		try {
			id = sp.getID().getValue();
			raid3Memory = Double.parseDouble(sp.getRAID3Memory().getValue());
		} catch (Exception e) {
		}
		processSP(id, raid3Memory);
	}

	public void enter(LUNType lun) {
		processLUN(ERaidType.getRaidType(lun));
	}

	public void exit(CLARiiONType clariion) {
		processExit();
	}

	public void enter(com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.CLARiiONType clariion) {
		initialize();
	}

	/**
	 * This schema's SP type is recorded without the SP cache feature check used above.
	 */
	public void enter(com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.StorageProcessorType sp) {
		String id = "";
		Double raid3Memory = -1d;
		try {
			id = sp.getID().getValue();
			raid3Memory = Double.parseDouble(sp.getRAID3Memory().getValue());
		} catch (Exception e) {
		}
		processSP(id, raid3Memory);
	}

	public void enter(com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.LUNType lun) {
		processLUN(ERaidType.getRaidType(lun));
	}

	public void exit(com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.CLARiiONType clariion) {
		processExit();
	}

	public void enter(com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.CLARiiONType clariion) {
		initialize();
	}

	public void enter(com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.StorageProcessorType sp) {
		String id = "";
		Double raid3Memory = -1d;
		try {
			id = sp.getID().getValue();
			raid3Memory = Double.parseDouble(sp.getRAID3Memory().getValue());
		} catch (Exception e) {
		}
		processSP(id, raid3Memory);
	}

	public void enter(com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.LUNType lun) {
		processLUN(ERaidType.getRaidType(lun));
	}

	public void exit(com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.CLARiiONType clariion) {
		processExit();
	}

}
