package com.emc.navisphere.service.SystemReports.issues;

import com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.ThinPoolType;
import com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.ThinPoolsType;
import com.emc.navisphere.cxml.ifx.util.BeanVisitorDefinition;
import com.emc.navisphere.cxml.util.enumerations.EThinPoolState;
import com.emc.navisphere.cxml.util.enumerations.EThinPoolStatus;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;
import com.emc.uem.schemas.common_clariion_schema.PoolType;
import com.emc.uem.schemas.common_clariion_schema.PoolsType;

/**
 * This class is designed to process only 1 thin pool within the system.
 * However, the XML document may have multiple thin pools defined for multi-abstraction support.
 * If the XML has multiple thin pools defined, they must be evaluated independent from one and other.
 */
public class ThinPoolFaulted extends BeanVisitorDefinition {

	/**
	 * A pool is reported only when it is faulted or offline and its status is recovery required.
	 * State and status must not be null, because equals is called on them.
	 */
	private void processThinPool(EThinPoolState poolState, EThinPoolStatus poolStatus, int poolID) {

		// A faulted or offline thin pool that requires recovery is reported
		if (poolState.equals(EThinPoolState.FAULTED) || poolState.equals(EThinPoolState.OFFLINE)) {
			if (poolStatus.equals(EThinPoolStatus.RECOVERY_REQUIRED)) {
				// The issue pairs the pool ID as decimal text with the service provider name from
				// the registry settings.
				String poolNumber = Integer.toString(poolID);
				String sp = RegCustomdata.getInstance().getServiceProviderName();
				addIssue(new String[]{poolNumber, sp});
			}
		}

	}

	public void enter(PoolType thinPool) {
		processThinPool(EThinPoolState.getState(thinPool), EThinPoolStatus.getStatus(thinPool), thinPool.getID().getValue());
	}

	/**
	 * Leaving the pool collection stops the walk, so only the first collection is evaluated.
	 */
	public void exit(PoolsType thinPools) {
		stop(); // stop processing the document
	}

	public void enter(com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.PoolType thinPool) {
		processThinPool(EThinPoolState.getState(thinPool), EThinPoolStatus.getStatus(thinPool), thinPool.getID().getValue());
	}

	public void exit(com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.PoolsType thinPools) {
		stop(); // stop processing the document
	}

	/**
	 * The thin pool type from this schema package is checked the same way as pools.
	 */
	public void enter(ThinPoolType thinPool) {
		processThinPool(EThinPoolState.getState(thinPool), EThinPoolStatus.getStatus(thinPool), thinPool.getID().getValue());
	}

	public void exit(ThinPoolsType thinPools) {
		stop(); // stop processing the document
	}

}
