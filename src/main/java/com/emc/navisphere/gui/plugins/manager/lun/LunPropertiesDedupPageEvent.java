/*
 * Event delivered to dedup page model listeners that names a refresh, turn-on or turn-off;
 * LunPropertiesDedupPage refreshes on every type.
 */
package com.emc.navisphere.gui.plugins.manager.lun;

public class LunPropertiesDedupPageEvent
{
	private LunPropertyDedupPageEventType _type;
	public enum LunPropertyDedupPageEventType
	{
		REFRESH,
		TURN_ON ,
		TURN_OFF
	};

	public LunPropertiesDedupPageEvent(LunPropertyDedupPageEventType type)
	{
		_type = type;
	}

	public LunPropertyDedupPageEventType getType()
	{
		return _type;
	}

}
