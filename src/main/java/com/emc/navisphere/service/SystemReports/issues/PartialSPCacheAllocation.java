package com.emc.navisphere.service.SystemReports.issues;

import com.emc.navisphere.cxml.ifx.util.BeanVisitorDefinition;
import com.emc.uem.schemas.common_clariion_schema.EMCUEMBoolean;
import com.emc.uem.schemas.common_clariion_schema.StorageProcessorType;
import com.emc.uem.schemas.common_clariion_schema.StorageProcessorsType;

/**
 * This class is designed to process only 1 Storage Processor within the system.
 * However, the XML document may have multiple Storage Processors defined for multi-abstraction support.
 * If the XML has multiple Storage Processors defined, they must be evaluated independent from one and other.
 */
public class PartialSPCacheAllocation extends BeanVisitorDefinition {

	/**
	 * Reports the SP by ID when it has any free memory left. Zero or negative free memory adds no
	 * issue.
	 */
	private void processStorageProcessor(final int freeMemory, final String id) {
		if (freeMemory > 0) {
			addIssue(new String[]{id});
		}
	}

	public void enter(StorageProcessorType sp) {
		// Storage Processors with the SP cache feature present are not checked
		EMCUEMBoolean isSPCacheFeaturePresent = sp.getIsSPCacheFeaturePresent();
		if (isSPCacheFeaturePresent != null && isSPCacheFeaturePresent.isValue()) {
			return; // fall out
		}
		// Free memory must be whole-number text. Integer.valueOf throws NumberFormatException for
		// anything else, and nothing here catches it.
		processStorageProcessor(Integer.valueOf(sp.getFreeMemory().getValue()), sp.getID().getValue());
	}

	/**
	 * Leaving the SP collection stops the walk, so only the first collection in the document is
	 * evaluated.
	 */
	public void exit(StorageProcessorsType sps) {
		stop();
	}

	/**
	 * Unlike the first overload, SPs of this schema are checked without the SP cache feature test.
	 */
	public void enter(com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.StorageProcessorType sp) {
		processStorageProcessor(Integer.valueOf(sp.getFreeMemory().getValue()), sp.getID().getValue());
	}

	public void exit(com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.StorageProcessorsType sps) {
		stop();
	}

	public void enter(com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.StorageProcessorType sp) {
		processStorageProcessor(Integer.valueOf(sp.getFreeMemory().getValue()), sp.getID().getValue());
	}

	public void exit(com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.StorageProcessorsType sps) {
		stop();
	}

}
