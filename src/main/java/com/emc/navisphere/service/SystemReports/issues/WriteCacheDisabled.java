package com.emc.navisphere.service.SystemReports.issues;

import com.emc.navisphere.cxml.ifx.util.BeanVisitorDefinition;
import com.emc.navisphere.cxml.util.enumerations.ECacheState;
import com.emc.uem.schemas.common_clariion_schema.StorageProcessorType;
import com.emc.uem.schemas.common_clariion_schema.StorageProcessorsType;

/**
 * This class is designed to process only 1 Storage Processor within the system.
 * However, the XML document may have multiple Storage Processors defined for multi-abstraction support.
 * If the XML has multiple Storage Processors defined, they must be evaluated independent from one and other.
 */
public class WriteCacheDisabled extends BeanVisitorDefinition {

	/**
	 * Only an explicit DISABLED write cache state is reported. Any other state, or null, adds no
	 * issue.
	 */
	private void processStorageProcessor(final ECacheState writeCacheState, final String id) {
		if (ECacheState.DISABLED.equals(writeCacheState)) {
			addIssue(new String[]{id});
		}
	}

	/**
	 * The SP ID is the only issue argument.
	 */
	public void enter(StorageProcessorType sp) {
		processStorageProcessor(ECacheState.getWriteCacheState(sp), sp.getID().getValue());
	}

	/**
	 * Only the first SP collection is evaluated, since leaving it stops the walk.
	 */
	public void exit(StorageProcessorsType sps) {
		stop(); // stop processing the document
	}

	/**
	 * The other schema packages are checked the same way.
	 */
	public void enter(com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.StorageProcessorType sp) {
		processStorageProcessor(ECacheState.getWriteCacheState(sp), sp.getID().getValue());
	}

	public void exit(com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.StorageProcessorsType sps) {
		stop(); // stop processing the document
	}

	public void enter(com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.StorageProcessorType sp) {
		processStorageProcessor(ECacheState.getWriteCacheState(sp), sp.getID().getValue());
	}

	public void exit(com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.StorageProcessorsType sps) {
		stop(); // stop processing the document
	}

}
