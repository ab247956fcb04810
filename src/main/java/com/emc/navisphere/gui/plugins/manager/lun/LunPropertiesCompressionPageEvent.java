/*
 * Event passed to LunPropertiesCompressionPageListener that names the compression-page change:
 * compression turned on, turned off, or a compression session detected.
 */
package com.emc.navisphere.gui.plugins.manager.lun;

public class LunPropertiesCompressionPageEvent
{
	private LunPropertiesCompressionPageEventType _type;

	public enum LunPropertiesCompressionPageEventType
	{
		TURN_ON_COMPRESS,
		TURN_OFF_COMPRESS,
		DETECT_COMPRESSION_SESSION
	};

	public LunPropertiesCompressionPageEvent(LunPropertiesCompressionPageEventType type)
	{
		_type = type;
	}

	public LunPropertiesCompressionPageEventType getType()
	{
		return _type;
	}

}
