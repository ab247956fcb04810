/*
 * A composite post-capture task that runs each registered task applicable to a file, in the order
 * added, and stops at the first result other than CaptureSuccess. getPostProcessorForCAP builds
 * the instance used by ConfigCaptureHelper, holding only a DiskInformationUpdateTask.
 */
package com.emc.navisphere.service.svccommon.arrayConfig;

import com.emc.navisphere.service.svccommon.arrayConfig.postcapservice.DiskInformationUpdateTask;
import com.emc.navisphere.service.svccommon.arrayConfig.postcapservice.IPostCaptureTask;

import java.util.ArrayList;
import java.util.List;

public class PostConfigCaptureProcessor implements IPostCaptureTask {
	private List<IPostCaptureTask> _postCaptureTasks = null;
	
	public PostConfigCaptureProcessor () {
		_postCaptureTasks = new ArrayList<IPostCaptureTask>();
	}
	
	public void addTask(IPostCaptureTask postCaptureTask) {
		_postCaptureTasks.add(postCaptureTask);	
	}
	
	@Override
	public ConfigCaptureHelper.ConfigCaptureStatus execute(String xmlFile, boolean updateCheckSum) {
		// A null or empty path is rejected before any task runs.
		if (xmlFile == null || xmlFile.isEmpty()) {
			throw new IllegalArgumentException("Nulll pointer");
		}
		
		// Tasks that do not apply are skipped; an empty list yields CaptureSuccess.
		for (IPostCaptureTask processor : _postCaptureTasks) {
			if (processor.isTaskApplicable(xmlFile)) {
				ConfigCaptureHelper.ConfigCaptureStatus result = processor.execute(xmlFile, updateCheckSum);
				if (result != ConfigCaptureHelper.ConfigCaptureStatus.CaptureSuccess) {
					return result;
				}
			}
		}
		
		return ConfigCaptureHelper.ConfigCaptureStatus.CaptureSuccess;
	}
	
	/**
	 * Enlist all the post capture task here
	 * @return processor running all post capture tasks
	 */
	static public IPostCaptureTask getPostProcessorForCAP() {
		PostConfigCaptureProcessor postProcessor = new PostConfigCaptureProcessor();
		postProcessor.addTask(new DiskInformationUpdateTask());
		
		return postProcessor;
	}

	@Override
	public boolean isTaskApplicable(String xmlFile) {
		// True when at least one registered task applies; false for a null or empty path or an
		// empty list.
		if (xmlFile == null || xmlFile.isEmpty()) {
			return false;
		}
		
		for (IPostCaptureTask processor : _postCaptureTasks) {
			if (processor.isTaskApplicable(xmlFile)) {
				return true;
			}
		}
		
		return false;
	}
}
