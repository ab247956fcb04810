package com.emc.navisphere.service.svccommon.appupdate.interfaces;

import com.emc.navisphere.service.svccommon.appupdate.NSTUpdateEvent;

// This factory generates the continuous InstallEvent state.
// Based on the subclasses, this class will be extended.

public interface INSTUpdateEventFactory
{
	/**
	 * The grouping comments are only for reading. Declaration order fixes ordinal() and
	 * compareTo(), so reordering or inserting constants changes them.
	 */
	public static enum NSTUpdateEventType
	{
		/* Check Issues */
		INVALID_OPERATING_SYSTEM,
		NO_INTERNET_CONNECTIVITY,
		EMC_CONNECTION_FAILURE,
		DOWNLOAD_FAILED,

		/* Normal conditions */
		INITIAL_EVENT_STATE,
		SHOULD_REMIND,
		CHECKING_FOR_UPDATE,
		UPDATE_AVAILABLE_FOR_DOWNLOAD,
		UPDATE_AVAILABLE_FOR_INSTALL,
		DOWNLOADING_UPDATE,
		NO_UPDATE_AVAILABLE,
		PERFORM_TIDYUP,
		
		/*Propmts*/
        DOWNLOAD_IN_PROGRESS,
		NO_DISKSPACE_AVAILABLE,
		INVALID_FILE,
	}

	/**
	 *
	 * @param eventState
	 * @return Event
	 *
	 * This method generates the event based on the event state passed as a parameter.
	 * The Event States are described above. Based on the event state it
	 * generates the appropriate event for that state.
	 */

	public NSTUpdateEvent getEvent(NSTUpdateEventType eventState);

	/* SomeTimes the resources are managed based on the UI Framework */

	public IAppResources getAppResources();


}
