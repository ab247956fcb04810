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
public class WriteCacheMismatch extends BeanVisitorDefinition {

	/**
	 * Only the exact lower-case text "false" is reported. "False", "FALSE", empty or null add no
	 * issue.
	 */
	private void processStorageProcessor(final String writeCacheMirrored, final String id) {
		if ("false".equals(writeCacheMirrored)) {
			addIssue(new String[]{id});
		}
	}

	public void enter(StorageProcessorType sp) {
		// Storage Processors with the SP cache feature present are not checked
		EMCUEMBoolean isSPCacheFeaturePresent = sp.getIsSPCacheFeaturePresent();
		if (isSPCacheFeaturePresent != null && isSPCacheFeaturePresent.isValue()) {
			return; // fall out
		}
		// Both the mirrored value and the ID must be present on the SP, since their getValue
		// results are used directly.
		processStorageProcessor(sp.getWriteCacheMirrored().getValue(), sp.getID().getValue());
	}

	/**
	 * Leaving the SP collection stops the walk, so only the first collection is checked.
	 */
	public void exit(StorageProcessorsType sps) {
		stop(); // stop processing the document
	}

	/**
	 * SPs of this schema are checked without the SP cache feature test.
	 */
	public void enter(com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.StorageProcessorType sp) {
		processStorageProcessor(sp.getWriteCacheMirrored().getValue(), sp.getID().getValue());
	}

	public void exit(com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.StorageProcessorsType sps) {
		stop(); // stop processing the document
	}

	public void enter(com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.StorageProcessorType sp) {
		processStorageProcessor(sp.getWriteCacheMirrored().getValue(), sp.getID().getValue());
	}

	public void exit(com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.StorageProcessorsType sps) {
		stop(); // stop processing the document
	}

}
