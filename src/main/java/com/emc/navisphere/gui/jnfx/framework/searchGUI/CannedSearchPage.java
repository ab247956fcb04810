/*
 * Empty public class in the search GUI package with no members.
 */
package com.emc.navisphere.gui.jnfx.framework.searchGUI;

public class CannedSearchPage {

}
