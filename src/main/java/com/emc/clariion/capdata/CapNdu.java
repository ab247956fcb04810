/*
 * Holds one software package's name, revision, commit-needed flag and active flag as strings, and
 * builds the XmlField tree that fills them. The "NduPackage" field allocates a CapNdu and appends
 * it to a Vector parent straight away. Its four leaf sub-fields then copy element text into that
 * package through the setters; the element "NeedsCommit" feeds needCommit. Fields never set keep
 * "Unknown".
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.XmlField;

import java.util.Vector;

public class CapNdu {
	public CapNdu() {
	}
	
	/**
	 * Unlike the no-arg constructor, this stores the arguments as given, so a null may replace
	 * "Unknown".
	 */
	public CapNdu(String software, String revision, String needCommit, String active) {
		this.software = software;
		this.revision = revision;
		this.needCommit = needCommit;
		this.active = active;
	}
	public String getSoftware(){
		return software;	
	}
	public void setSoftware(String value){
		software = value;	
	}
	public String getRevision(){
		return revision;	
	}
	public void setRevision(String value){
		revision = value;	
	}
	public String getNeedCommit(){
		return needCommit;	
	}
	public void setNeedCommit(String value){
		needCommit = value;	
	}
	public String getActive(){
		return active;	
	}
	public void setActive(String value){
		active = value;	
	}
	/**
	 * Overloads rather than overrides equals(Object), so it is picked only when the argument's
	 * static type is CapNdu. A null obj or a null field in obj throws NullPointerException, while
	 * a null field in this only yields false.
	 */
	public boolean equals(CapNdu obj){
		boolean match = false;
		match = (obj.getSoftware().equals(this.getSoftware()) && obj.getRevision().equals(this.getRevision()) && 
					obj.getNeedCommit().equals(this.getNeedCommit()) && obj.getActive().equals(this.getActive()));
		return match;
	}
	
	static public XmlField getNduPackageComponent() {
		
		XmlField NduPackageField = new XmlField("NduPackage") {
			// Adds the package to the Vector before any sub-field has stored text, so it sits
			// there with "Unknown" fields until store calls fill them; the parent must be a Vector
			// or the cast throws.
			public Object allocate(Object parent) {
				CapNdu nduPackage = new CapNdu();
				Vector nducontainer = (Vector) parent;
				nducontainer.add(nduPackage);
				return nduPackage;
			}
			public void store(Object parent, String data) {
			}
		};

		NduPackageField.addSubField(new XmlField("Software") {
			@Override
			public Object allocate(Object container) {
				// Leaf fields return null here and write their text into the CapNdu container in
				// store.
				return null;
			}

			@Override
			public void store(Object container, String data) {
				((CapNdu) container).setSoftware(data);
			}
		});

		NduPackageField.addSubField(new XmlField("Revision") {
			@Override
			public Object allocate(Object container) {
				return null;
			}

			@Override
			public void store(Object container, String data) {
				((CapNdu) container).setRevision(data);
			}
		});

		NduPackageField.addSubField(new XmlField("NeedsCommit") {
			@Override
			public Object allocate(Object container) {
				return null;
			}

			@Override
			public void store(Object container, String needCommit) {
				((CapNdu) container).setNeedCommit(needCommit);
			}
		});
		
		NduPackageField.addSubField(new XmlField("Active") {
			@Override
			public Object allocate(Object container) {
				return null;
			}

			@Override
			public void store(Object container, String active) {
				((CapNdu) container).setActive(active);
			}
		});
		return NduPackageField;
	}

	
	private String software = "Unknown";
	private String revision = "Unknown";
	private String needCommit = "Unknown";
	private String active = "Unknown";
}
