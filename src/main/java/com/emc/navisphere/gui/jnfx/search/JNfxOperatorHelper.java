/*
 * Maps a property data type to the operators a query may apply to it. A singleton builds one
 * static table on construction: string and stringarray get = and like, int and long get =, > and
 * <, and boolean, raidtype, poolstate and dedupstate get only =. Lookups use the lowercased type.
 */
package com.emc.navisphere.gui.jnfx.search;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Helper class for getting appropriate operator type bases upon the dataType of the parameter
 */
public class JNfxOperatorHelper {

	private static JNfxOperatorHelper operatorHelper = null;
	private static Hashtable<String, JNfxQueryOperator[]> opList = null;

	/**
	 * Created lazily on the first call and reused afterwards; construction is what fills the
	 * operator table.
	 */
	public static JNfxOperatorHelper getInstance() {
		if (operatorHelper == null) {
			operatorHelper = new JNfxOperatorHelper();
		}
		return operatorHelper;
	}

	private JNfxOperatorHelper() {
		createOperators();
	}

	/**
	 * Get list of operators for this property data type.
	 * 
	 * @param dataType
	 * @return Array of JNfxQueryOperator
	 */
	public JNfxQueryOperator[] getOperatorList(String dataType) {
		// Lowercases the key, so "INT" finds the int list; an unknown type gives null and a null
		// type throws NullPointerException.
		return opList.get(dataType.toLowerCase());
	}

	/**
	 * Builds the operator lists for each supported data type.
	 */
	private void createOperators() {
		opList = new Hashtable<String, JNfxQueryOperator[]>();
		ArrayList<JNfxQueryOperator> strOps = new ArrayList<JNfxQueryOperator>();
		ArrayList<JNfxQueryOperator> intOps = new ArrayList<JNfxQueryOperator>();
		ArrayList<JNfxQueryOperator> longOps = new ArrayList<JNfxQueryOperator>();

		// Every list holds these same four operator instances rather than copies.
		JNfxQueryOperator equalObjOp = new JNfxQueryOperator("=");
		JNfxQueryOperator similarObjOp = new JNfxQueryOperator("like");
		JNfxQueryOperator largerThanObjOp = new JNfxQueryOperator(">");
		JNfxQueryOperator smallerThanObjOp = new JNfxQueryOperator("<");

		strOps.add(equalObjOp);
		strOps.add(similarObjOp);

		intOps.add(equalObjOp);
		intOps.add(largerThanObjOp);
		intOps.add(smallerThanObjOp);

		longOps.add(equalObjOp);
		longOps.add(largerThanObjOp);
		longOps.add(smallerThanObjOp);

		JNfxQueryOperator[] operatorList = {};

		operatorList = strOps.toArray(new JNfxQueryOperator[strOps.size()]);
		opList.put("string", operatorList);

		operatorList = intOps.toArray(new JNfxQueryOperator[intOps.size()]);
		opList.put("int", operatorList);

		operatorList = longOps.toArray(new JNfxQueryOperator[longOps.size()]);
		opList.put("long", operatorList);
		
		opList.put("boolean", new JNfxQueryOperator[] {equalObjOp});
		opList.put("raidtype", new JNfxQueryOperator[] {equalObjOp});
		opList.put("poolstate", new JNfxQueryOperator[] {equalObjOp});
		// stringarray gets its own array with the same operators as string.
		operatorList = strOps.toArray(new JNfxQueryOperator[strOps.size()]);
		opList.put("stringarray", operatorList);
		opList.put("dedupstate", new JNfxQueryOperator[] {equalObjOp});
	}

}
