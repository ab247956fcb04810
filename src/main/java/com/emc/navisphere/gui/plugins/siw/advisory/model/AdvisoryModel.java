/*
 * Bundles the advisory list with its header information and presentation patterns, all supplied
 * once at construction.
 */
package com.emc.navisphere.gui.plugins.siw.advisory.model;

import java.util.List;

public class AdvisoryModel {

	public AdvisoryModel(List<AdvisoryEntry> advisories, AdvisoryHeaderInfo headerInfo, PresentationPattern presentationPattern) {
		_advisories = advisories;
		_headerInfo = headerInfo;
		_presentationPattern = presentationPattern;

	}
	
	public List<AdvisoryEntry> getAdvisories() {
		return _advisories;
	}
	
	/**
	 * A linear search returns the first entry whose ID equals id, or null. It throws if the list
	 * is null or any entry scanned has a null ID.
	 */
	public AdvisoryEntry getAdvisory(String id) {
		AdvisoryEntry advisoryEntry = null;
		for (AdvisoryEntry ent : _advisories) {
			if (ent.getID().equals(id)) {
				advisoryEntry = ent;
				break;
			}
		}		
		return advisoryEntry;
	}
	
	public AdvisoryHeaderInfo getHeaderInfo() {
		return _headerInfo;
	}

	public PresentationPattern getPresentationPattern(){
		return _presentationPattern;
	}

	// ---------- ATTIBUTES -------------
	private List<AdvisoryEntry> _advisories;
	private AdvisoryHeaderInfo _headerInfo;
	private PresentationPattern _presentationPattern;

	{
		_advisories = null;
		_headerInfo = null;
		_presentationPattern = null;
	}
}
