/*
 * Describes a file through four string attributes and two lists. The strings are file version,
 * creator, creator version and creator SP, and each starts empty. The lists hold Comment entries
 * and SchemaVersion major/minor pairs. The two entry types are inner classes, so they are created
 * through an existing instance, e.g. meta.new Comment().
 */
package com.emc.navisphere.service.svccommon.registrationDatas;

import java.util.ArrayList;
import java.util.List;

public class FileMetaData {
	
	/**
	 * Both lists start empty, not null, and the getters return these same list objects, so callers
	 * can add entries directly. A setter replaces the whole list.
	 */
	private List<Comment> _comments = new ArrayList<Comment>();
	private List<SchemaVersion> _schemaVersions = new ArrayList<SchemaVersion>();
	private String _fileVersion="";
	private String _fileCreator ="";
	private String _creatorVersion="";
	private String _creatorSP = "";
	
	
	public String getCreatorVersion() {
		return _creatorVersion;
	}
	public void setCreatorVersion(String _creatorVersion) {
		this._creatorVersion = _creatorVersion;
	}
	public String getFileVersion() {
		return _fileVersion;
	}
	public void setFileVersion(String _fileVersion) {
		this._fileVersion = _fileVersion;
	}
	public String getFileCreator() {
		return _fileCreator;
	}
	
	public void setFileCreator(String _fileCreator) {
		this._fileCreator = _fileCreator;
	}
	
	/**
	 * @return the _creatorSP
	 */
	public String getCreatorSP() {
		return _creatorSP;
	}
	/**
	 * @param sp the _creatorSP to set
	 */
	public void setCreatorSP(String sp) {
		_creatorSP = sp;
	}
	
	public List<Comment> getComments() {
		return _comments;
	}
	public void setComments(List<Comment> comments) {
		this._comments = comments;
	}

	public List<SchemaVersion> getSchemaVersions() {
		return _schemaVersions;
	}
	public void setSchemaVersions(List<SchemaVersion> schemaVersions) {
		this._schemaVersions = schemaVersions;
	}
	
	/**
	 * Non-static inner class: each instance is tied to an enclosing FileMetaData and holds one
	 * text value.
	 */
	public class Comment {
		private String _data="";

		public String getData() {
			return _data;
		}

		public void setData(String _data) {
			this._data = _data;
		}
	
	}
	
	public class SchemaVersion {
		
		/**
		 * Versions are kept as strings, so no parsing or numeric comparison happens here.
		 */
		private String _majorVersion = "";
		private String _minorVersion = "";
		public String getMajorVersion() {
			return _majorVersion;
		}
		public String getMinorVersion() {
			return _minorVersion;
		}
		public void setMajorVersion(String _majorVersion) {
			this._majorVersion = _majorVersion;
		}
		public void setMinorVersion(String _minorVersion) {
			this._minorVersion = _minorVersion;
		}
	
	}
}
