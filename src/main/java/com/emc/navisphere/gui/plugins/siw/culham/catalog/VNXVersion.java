/*
 * Integer codes for the two VNX generations; VNXModelType subtracts them to order models.
 */
package com.emc.navisphere.gui.plugins.siw.culham.catalog;

public class VNXVersion {	
	public static final Integer VNX1 = 1;
	public static final Integer VNX2 = 2;
}
