package com.emc.navisphere.service.SystemReports.issues;

import com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.ThinLUType;
import com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.ThinLUsType;
import com.emc.navisphere.cxml.ifx.util.BeanVisitorDefinition;
import com.emc.navisphere.cxml.util.enumerations.EThinLURecoveryState;
import com.emc.navisphere.cxml.util.enumerations.EThinLUState;
import com.emc.navisphere.cxml.util.enumerations.EThinLUStatus;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;
import com.emc.uem.schemas.common_clariion_schema.MLUType;
import com.emc.uem.schemas.common_clariion_schema.MLUsType;

/**
 * This class is designed to process only 1 thin lun within the system.
 * However, the XML document may have multiple thin luns defined for multi-abstraction support.
 * If the XML has multiple thin luns defined, they must be evaluated independent from one and other.
 */
public class ThinLUNFaulted extends BeanVisitorDefinition {

	/**
	 * A thin LU is reported only when its state is faulted or offline and recovery is required.
	 * Either the recovery state or the status marking recovery required is enough.
	 */
	private void processThinLUN(EThinLUState luState, EThinLURecoveryState recoveryState, EThinLUStatus statusState, String lunNumber) {

		// A faulted or offline thin LU that requires recovery is reported
		if ((EThinLUState.FAULTED.equals(luState) || EThinLUState.OFFLINE.equals(luState))
				&& (EThinLURecoveryState.RECOVERY_REQUIRED.equals(recoveryState) || EThinLUStatus.RECOVERY_REQUIRED.equals(statusState))) {
			// The issue pairs the LU number with the service provider name from the registry
			// settings.
			String sp = RegCustomdata.getInstance().getServiceProviderName();
			addIssue(new String[]{lunNumber, sp});
		}

	}

	public void enter(MLUType thinLU) {
		// The LU number is a long written as decimal text, e.g. 42 becomes "42".
		processThinLUN(EThinLUState.getState(thinLU), EThinLURecoveryState.getRecoveryState(thinLU), EThinLUStatus.getStatus(thinLU),
				Long.toString(thinLU.getNumber().getValue()));
	}

	/**
	 * Leaving the MLU collection stops the walk, so only the first collection is evaluated.
	 */
	public void exit(MLUsType thinLUs) {
		stop(); // stop processing the document
	}

	public void enter(com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.MLUType thinLU) {
		processThinLUN(EThinLUState.getState(thinLU), EThinLURecoveryState.getRecoveryState(thinLU), EThinLUStatus.getStatus(thinLU),
				Long.toString(thinLU.getNumber().getValue()));
	}

	public void exit(com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.MLUsType thinLUs) {
		stop(); // stop processing the document
	}

	/**
	 * The thin LU type from this schema package goes through the same check as MLUs.
	 */
	public void enter(ThinLUType thinLU) {
		processThinLUN(EThinLUState.getState(thinLU), EThinLURecoveryState.getRecoveryState(thinLU), EThinLUStatus.getStatus(thinLU),
				Long.toString(thinLU.getNumber().getValue()));
	}

	public void exit(ThinLUsType thinLUs) {
		stop(); // stop processing the document
	}

}
