package com.emc.celerra.startup.util;

/**
 * This is an utilty class that executes MPFS related queries
  */
public class MpfsUtil {

	public static final String CELERRA_NS40FC = "NS40FC";
	public static final String CELERRA_NS20FC = "NS20FC";
	public static final String CELERRA_MODEL_EXTENSION_FC = "FC";

	public static boolean isFCModel(String type) {
		boolean fcModel = false;
		if(type != null) {
			fcModel = type.endsWith(CELERRA_MODEL_EXTENSION_FC);
		}
		return fcModel;
	}

	
	/**
	 * Return true if the mpfs service is started on the Celerra.
	 * 
	 * @param csIp the ip address of the control station
	 * @param username the username.
	 * @param password the password for the to-be ssh'd host.
	 * @return true if the mpfs service is started.
	 */
	public static boolean isMpfsServiceStarted(String csIp, String username, String password) {
		MpfsCommand cmd = new MpfsCommand(csIp, username, password);
		boolean started = cmd.isMpfsServiceStarted();
		return started;
	}
}
