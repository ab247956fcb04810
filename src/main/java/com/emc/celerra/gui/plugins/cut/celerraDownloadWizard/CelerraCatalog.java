package com.emc.celerra.gui.plugins.cut.celerraDownloadWizard;

import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.model.GotoVersionInfo;
import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.model.NasRelease;
import com.emc.celerra.jaxb.Backend;
import com.emc.celerra.jaxb.Backends;
import com.emc.celerra.jaxb.Configuration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Holds catalog content and the set of valid Celerra system combinations
 * built from it
 * 
 * */
public class CelerraCatalog {
	
	/* This is a private class which implements equals and hashCode functions 
	 * Used to keep the valid system combinations. Each SystemModel represents a possible system configuration
	 */
	private static class SystemModel {
		private String celModel;
		private String backendModel;
		private String ucodeOrFlareVersion;
		
		public SystemModel(String celModel, String backendModel, String ucodeOrFlareVersion){
			this.celModel = celModel;
			this.backendModel = backendModel;
			this.ucodeOrFlareVersion = ucodeOrFlareVersion;
		}
		
	
		public boolean equals(Object o) {
			if (!(o instanceof SystemModel)){
				return false;
			}
			SystemModel sys = (SystemModel)o;
			return (celModel == null? sys.celModel == null : celModel.equals(sys.celModel)) &&
								(backendModel == null? sys.backendModel == null : backendModel.equals(sys.backendModel)) &&
								(ucodeOrFlareVersion == null? sys.ucodeOrFlareVersion == null: ucodeOrFlareVersion.equals(sys.ucodeOrFlareVersion));
			
		}
		
		public int hashCode(){
			return (celModel == null? 0: celModel.hashCode()) + (backendModel == null? 0: backendModel.hashCode()) + (ucodeOrFlareVersion == null? 0: ucodeOrFlareVersion.hashCode());
		}
	}
	
	// This private set is used to keep the whole CelerraCompatibilitySet information
	private Set<SystemModel> validSystemModels = new HashSet<SystemModel>();
	
	// A Map contain the cooked catalog, keyed by name with the GotoVersionInfo as value
		private HashMap<String, GotoVersionInfo> dynamicCatalogMap;
		
		// Static Version Number in the dynamic catalog
	  	private String staticVersionInDynCat;
	  	
	  	// A NasRelease List Created by dynamic catalog
	  	private ArrayList<NasRelease> nasReleaseList;
	  	
	  	// A filtered NasRelease List Created by NasReleaseList comparing with static catalog
	  	private ArrayList<NasRelease> nasFilteredReleaseList;
	  	
	  	private ArrayList<Backend> invalidBackends;
	  	
	/**
	 * @return the dynamicCatalogMap
	 */
	public HashMap<String, GotoVersionInfo> getDynamicCatalogMap() {
		return dynamicCatalogMap;
	}




	/**
	 * @param dynamicCatalogMap the dynamicCatalogMap to set
	 */
	public void setDynamicCatalogMap(
			HashMap<String, GotoVersionInfo> dynamicCatalogMap) {
		this.dynamicCatalogMap = dynamicCatalogMap;
	}




	/**
	 * @return the staticVersionInDynCat
	 */
	public String getStaticVersionInDynCat() {
		return staticVersionInDynCat;
	}




	/**
	 * @param staticVersionInDynCat the staticVersionInDynCat to set
	 */
	public void setStaticVersionInDynCat(String staticVersionInDynCat) {
		this.staticVersionInDynCat = staticVersionInDynCat;
	}




	/**
	 * @return the nasReleaseList
	 */
	public ArrayList<NasRelease> getNasReleaseList() {
		return nasReleaseList;
	}



	/**
	 * @param nasReleaseList the nasReleaseList to set
	 */
	public void setNasReleaseList(ArrayList<NasRelease> nasReleaseList) {
		this.nasReleaseList = nasReleaseList;
	}




	/**
	 * @return the nasFilteredReleaseList
	 */
	public ArrayList<NasRelease> getNasFilteredReleaseList() {
		return nasFilteredReleaseList;
	}




	/**
	 * @param nasFilteredReleaseList the nasFilteredReleaseList to set
	 */
	public void setNasFilteredReleaseList(
			ArrayList<NasRelease> nasFilteredReleaseList) {
		this.nasFilteredReleaseList = nasFilteredReleaseList;
	}





	/**
	 * Returns false when the same combination was already registered.
	 */
	public boolean addValidSystemModel(String celMode, String backendModel, String flareVersion){
		SystemModel sys = new SystemModel(celMode, backendModel, flareVersion);
		return validSystemModels.add(sys);
	}
	
	private boolean containsSystemModel(String celMode, String backendModel, String flareVersion){
		SystemModel sys = new SystemModel(celMode, backendModel, flareVersion);
		return validSystemModels.contains(sys);
	}
	
	/**
	 * Valid only when every backend's (Celerra model, backend model, flare version) triple was
	 * registered. It stops at the first unknown backend, so invalidBackends holds at most that
	 * one. An empty backend list is valid. Null backends give false and leave invalidBackends
	 * untouched.
	 */
	public boolean configurationValid(Configuration conf){
		String celModel = conf.getModel();
		Backends backends = conf.getBackends();
		
		if (backends == null) {
			return false;
		}
		
		// The list is reused and cleared, so results from an earlier check do not linger.
		if (invalidBackends == null) {
			invalidBackends = new ArrayList<Backend>();
		} else {
			invalidBackends.clear();
		}
		
		for (Backend backend: backends.getBackend()){
			if (!containsSystemModel(celModel, backend.getModel(), backend.getUcodeOrFlareVersion())){
				invalidBackends.add(backend);
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Null until configurationValid has passed its null-backends check. This returns the live
	 * list, which the next check clears.
	 */
	public List<Backend> getInvalidBackends(){
		return invalidBackends;
	}
	
}
