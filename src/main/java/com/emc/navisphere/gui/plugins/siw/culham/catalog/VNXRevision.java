/*
 * Revision strings in major.minor form for file and block releases R31 to R33, plus the highest
 * file and block revisions for VNX2.
 */
package com.emc.navisphere.gui.plugins.siw.culham.catalog;

public class VNXRevision {
	public static final String FILE_R31_REVISION = "7.0";
	public static final String FILE_R32_REVISION = "7.1";
	public static final String FILE_R33_REVISION = "8.0";
	public static final String BLOCK_R31_REVISION = "5.31";
	public static final String BLOCK_R32_REVISION = "5.32";
	public static final String BLOCK_R33_REVISION = "5.33";
	public static final String FILE_VNX2_MAX_REVISION = "8.1";
	public static final String BLOCK_VNX2_MAX_REVISION = "5.33";
}
