package com.emc.navisphere.service.SystemReports.issues;

import com.emc.navisphere.cxml.ifx.util.BeanVisitorDefinition;
import com.emc.uem.schemas.common_clariion_schema.StorageProcessorType;
import com.emc.uem.schemas.common_clariion_schema.StorageProcessorsType;

/**
 * This class is designed to process only 1 Storage Processor within the system.
 * However, the XML document may have multiple Storage Processors defined for multi-abstraction support.
 * If the XML has multiple Storage Processors defined, they must be evaluated independent from one and other.
 */
public class SPNetworkName extends BeanVisitorDefinition {

	/**
	 * This is matched as one substring, so a single space is enough to report the SP. Extra
	 * characters added here would only match when adjacent and in this order.
	 */
	public static final String INVALID_NETWORK_NAME_CHARACTERS = " ";

	/**
	 * The issue carries the SP ID and the offending name. The name must not be null, since
	 * contains is called on it.
	 */
	private void processStorageProcessor(final String name, final String id) {
		// Storage Processor network names must not contain unsupported characters
		if (name.contains(INVALID_NETWORK_NAME_CHARACTERS)) {
			addIssue(new String[]{id, name});
		}
	}

	public void enter(StorageProcessorType sp) {
		processStorageProcessor(sp.getNetworkName().getValue(), sp.getID().getValue());
	}

	/**
	 * Leaving the SP collection stops the walk, so only the first collection is checked.
	 */
	public void exit(StorageProcessorsType sps) {
		stop(); // stop processing the document
	}

	/**
	 * The other schema packages are checked the same way.
	 */
	public void enter(com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.StorageProcessorType sp) {
		processStorageProcessor(sp.getNetworkName().getValue(), sp.getID().getValue());
	}

	public void exit(com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.StorageProcessorsType sps) {
		stop(); // stop processing the document
	}

	public void enter(com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.StorageProcessorType sp) {
		processStorageProcessor(sp.getNetworkName().getValue(), sp.getID().getValue());
	}

	public void exit(com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.StorageProcessorsType sps) {
		stop(); // stop processing the document
	}

}
