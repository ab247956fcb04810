/*
 * Callback through which compression-page changes reach listeners such as LunPropertiesDedupPage.
 */
package com.emc.navisphere.gui.plugins.manager.lun;

public interface LunPropertiesCompressionPageListener
{
	public void stateChange(LunPropertiesCompressionPageEvent e);
}
