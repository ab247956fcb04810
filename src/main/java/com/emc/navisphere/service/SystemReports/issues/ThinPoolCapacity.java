package com.emc.navisphere.service.SystemReports.issues;

import com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.ThinLUType;
import com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.ThinPoolType;
import com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.ThinPoolsType;
import com.emc.navisphere.cxml.ifx.util.BeanVisitorDefinition;
import com.emc.uem.schemas.common_clariion_schema.MLUType;
import com.emc.uem.schemas.common_clariion_schema.PoolType;
import com.emc.uem.schemas.common_clariion_schema.PoolsType;

import java.math.BigInteger;
import java.text.NumberFormat;

/**
 * This class is designed to process only 1 thin pool within the system.
 * However, the XML document may have multiple thin pools defined for multi-abstraction support.
 * If the XML has multiple thin pools defined, they must be evaluated independent from one and other.
 */
public class ThinPoolCapacity extends BeanVisitorDefinition {

	/**
	 * This fixed 85% ceiling applies whatever the pool's own alert level is.
	 */
	public static final double SYSTEM_CAPACITYTHRESHOLD = 0.85;

	// The total consumed capacity
	BigInteger totalConsumedBlocks = null;

	// Reset the total consumed capacity before each iteration
	private void resetConsumed() {
		totalConsumedBlocks = new BigInteger("0");
	}

	// Keep adding consumed capacity to the total
	private void addConsumed(final BigInteger consumed) {
		// A pool must be entered first. The total is null before any pool entry and again after
		// each pool is processed.
		totalConsumedBlocks = totalConsumedBlocks.add(consumed);
	}

	// Once the iteration is complete process the results
	private void processThinPool(final BigInteger userCapacity, final BigInteger allocatedCapacity, final float alertLevel, final String thinPoolName) {

		// This is the ratio of allocated to user capacity, e.g. 850 of 1000 blocks gives 0.85.
		// Zero user capacity yields Infinity, which is reported, or NaN for 0/0, which never is.
		double currentLevel = allocatedCapacity.doubleValue() / userCapacity.doubleValue();
		// The alert level is a percentage, e.g. 70 becomes 0.70 for the comparison.
		float alertFraction = alertLevel / 100.0F;
		// The text uses the default locale's percent format, e.g. 0.853 becomes "85%".
		String currentPercent = NumberFormat.getPercentInstance().format(currentLevel);

		// Check to see if we are over the alert level or over 85%
		if (currentLevel >= alertFraction || currentLevel >= SYSTEM_CAPACITYTHRESHOLD) {
			addIssue(new String[]{thinPoolName, currentPercent});
		}

		// The consumed total plays no part in the decision. It is cleared here and restarted when
		// the next pool is entered.
		totalConsumedBlocks = null;

	}

	public void enter(PoolType thinPool) {
		resetConsumed();
	}

	public void enter(MLUType thinLU) {
		addConsumed(thinLU.getConsumedCapacity().getValue());
	}

	/**
	 * The pool's integer ID becomes the name reported in the issue.
	 */
	public void exit(PoolType thinPool) {
		processThinPool(thinPool.getUserCapacity().getValue(), thinPool.getAllocatedCapacity().getValue(),
				thinPool.getSharedCapAlertLevelPrcnt().getValue(), Integer.toString(thinPool.getID().getValue()));
	}

	/**
	 * Leaving the pool collection stops the walk, so only the first collection is evaluated.
	 */
	public void exit(PoolsType thinPools) {
		stop(); // stop processing the document
	}

	public void enter(com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.PoolType thinPool) {
		resetConsumed();
	}

	public void enter(com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.MLUType thinLU) {
		addConsumed(thinLU.getConsumedCapacity().getValue());
	}

	public void exit(com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.PoolType thinPool) {
		processThinPool(thinPool.getUserCapacity().getValue(), thinPool.getAllocatedCapacity().getValue(),
				thinPool.getSharedCapAlertLevelPrcnt().getValue(), Integer.toString(thinPool.getID().getValue()));
	}

	public void exit(com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.PoolsType thinPools) {
		stop(); // stop processing the document
	}

	public void enter(ThinPoolType thinPool) {
		resetConsumed();
	}

	public void enter(ThinLUType thinLU) {
		addConsumed(thinLU.getConsumedCapacity().getValue());
	}

	public void exit(ThinPoolType thinPool) {
		processThinPool(thinPool.getUserCapacity().getValue(), thinPool.getAllocatedCapacity().getValue(),
				thinPool.getSharedCapAlertLevelPrcnt().getValue(), Integer.toString(thinPool.getID().getValue()));
	}

	public void exit(ThinPoolsType thinPools) {
		stop(); // stop processing the document
	}

}
