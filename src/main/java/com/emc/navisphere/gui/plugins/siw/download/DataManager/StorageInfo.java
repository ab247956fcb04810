/*
 * Pairs a hardware model string with a software release for display. Each call to getHwModel
 * builds a new HwModel from the stored string.
 */
package com.emc.navisphere.gui.plugins.siw.download.DataManager;

public class StorageInfo {
	
	private String _hwModel;
	private SwRelease _swRelease;
	
	public StorageInfo(String hwModel, SwRelease swRelease){
		_hwModel = hwModel;
		_swRelease = swRelease;
	}
	
	public String getHwModelAsString() {
		return _hwModel;
	}
	
	public HwModel getHwModel() { 
		return new HwModel(_hwModel,"","");
	}

	public SwRelease getSwRelease(){
		return _swRelease;
	}
	
	@Override
	public String toString(){
		
		// When the build is null or blank, its text is cut from the end of the release and "xxx"
		// is appended instead. A null build shows as "null" in the release text, so model M with
		// release "5.33.0.1.null" prints as "M - 5.33.0.1.xxx".
		StringBuffer sb = new StringBuffer(_hwModel);
		String release = _swRelease.toString();
		String build = String.valueOf(_swRelease.getBuild());
		if( isBuildEmpty() && release.endsWith(build) ) {
			release = release.substring(0, release.length() - build.length());
		}
		sb.append(" - ").append(release);
		if( isBuildEmpty() ) {
			sb.append("xxx");
		}
		return sb.toString();
	}
	
	public boolean isBuildEmpty() {
		String build = _swRelease.getBuild();
		return (build == null || build.trim().length() == 0);
	}
}
