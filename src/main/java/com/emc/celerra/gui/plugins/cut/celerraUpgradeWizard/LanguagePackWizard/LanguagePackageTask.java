/*
 * Builds ordered lists of progress-tracked steps for installing language packs, one list for a
 * single control station and one for two. Each task's id is a fixed string or a prefix plus the
 * pack's upper-cased language, and its progress starts at zero elapsed with a fixed estimate. In
 * the single layout every pack gets an upload then an install, and one Tomcat restart ends the
 * list. In the dual layout that upload/install run is repeated twice, each round closed by a
 * failover task, so two packs give 2 × (4 + 1) = 10 tasks.
 */
package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.LanguagePackWizard;

import com.emc.celerra.jaxb.ProgressType;
import com.emc.celerra.jaxb.Task;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class LanguagePackageTask extends Task {
	
	public static final String UPLOAD_PACK_ID_PREFIX = "upload_language_pack_",
		INSTALL_PACK_ID_PREFIX = "install_language_pack_",
		RESTART_TOMCAT_ID = "restart_tomcat",
		FAILOVER_CS_ID = "failover_cs";
	
	/**
	 * Estimates copied into each task's progress as its estimated time; elapsed always starts at
	 * zero.
	 */
	public static final long
		UPLOAD_PACK_TIME    = 240,
		INSTALL_PACK_TIME   = 180,
		RESTART_TOMCAT_TIME = 300,
		FAILOVER_CS_TIME    = 900;
	
	/**
	 * Stays null for the restart and failover tasks, which are built without a pack.
	 */
	private LanguagePackage _package = null;
	
	/**
	 * Starts true; only the setter below changes it.
	 */
	private boolean failureRecoverable = true;
	
	protected LanguagePackageTask(String id, long estimation) {
		setId(id);
		initProgress(estimation);
	}
	
	protected LanguagePackageTask(String id_prefix, LanguagePackage languagePackage, long estimation) {
		// The pack must not be null here; language "zh_CN" gives the id
		// "upload_language_pack_ZH_CN", and an OEM pack gives "upload_language_pack_OEM".
		setId(id_prefix + languagePackage.getLanguage().toUpperCase());
		_package = languagePackage;
		initProgress(estimation);
	}
	
	private void initProgress(long estimation) {
		ProgressType progress = new ProgressType();
		progress.setTimeElapsed(BigInteger.ZERO);
		progress.setTimeEstimated(BigInteger.valueOf(estimation));
		setProgress(progress);
	}
	
	public LanguagePackage getPackage() {
		return _package;
	}
	
	public boolean isFailureRecoverable() {
		return failureRecoverable;
	}
	
	public void setFailureRecoverable(boolean failureRecoverable) {
		this.failureRecoverable = failureRecoverable;
	}
	
	/**
	 * With an empty list the result holds only the restart task.
	 */
	public static List<LanguagePackageTask> singleCSTaskList(List<LanguagePackage> packages) {
		List<LanguagePackageTask> taskList = new ArrayList<LanguagePackageTask>();
		
		// Generate tasks for uploading and installing all language packages
		for(LanguagePackage pack: packages) {
			taskList.add(createUploadPackTask(pack));
			taskList.add(createInstallPackTask(pack));
		}
		
		// If the Control Station is single, need to add a restart Tomcat task after upload and install
		
		taskList.add(createRestartTomcatTask());
		
		return taskList;
	}
	
	/**
	 * With an empty list the result is just two failover tasks.
	 */
	public static List<LanguagePackageTask> dualCSTaskList(List<LanguagePackage> packages)
	{
		List<LanguagePackageTask> taskList = new ArrayList<LanguagePackageTask>();
		
		// Add upload / install / failover tasks for each CS
		for(int i=1; i<=2; i++) {
			// Generate tasks for uploading and installing all language packages
			for(LanguagePackage pack: packages) {
				taskList.add(createUploadPackTask(pack));
				taskList.add(createInstallPackTask(pack));
			}
			// Generate a failover task for changing remaining CS as the primary CS
			taskList.add(createFailoverCSTask());
		}
		
		return taskList;
	}
	
	protected static LanguagePackageTask createUploadPackTask(LanguagePackage pack) {
		return new LanguagePackageTask(UPLOAD_PACK_ID_PREFIX, pack, UPLOAD_PACK_TIME);
	}
	
	protected static LanguagePackageTask createInstallPackTask(LanguagePackage pack) {
		return new LanguagePackageTask(INSTALL_PACK_ID_PREFIX, pack, INSTALL_PACK_TIME);
	}
	
	protected static LanguagePackageTask createRestartTomcatTask() {
		return new LanguagePackageTask(RESTART_TOMCAT_ID, RESTART_TOMCAT_TIME);
	}
	
	protected static LanguagePackageTask createFailoverCSTask() {
		return new LanguagePackageTask(FAILOVER_CS_ID, FAILOVER_CS_TIME);
	}
}
