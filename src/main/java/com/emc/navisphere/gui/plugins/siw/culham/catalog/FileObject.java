/*
 * Holds one catalog file entry: its XML attributes, the type and flags taken from CatalogInfo, a
 * checksum, applicable hardware models and a save-location prefix set after releases are built.
 * The raw size string is kept for display, while setSizeString also stores a numeric size derived
 * by DataManager.normalizeSize. duplicateFileObject lets the parser give each release an
 * independent copy.
 */
package com.emc.navisphere.gui.plugins.siw.culham.catalog;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.DataManager;
import com.emc.navisphere.gui.plugins.utilities.StringUtility;

import java.util.Collection;
import java.util.Set;
import java.util.TreeSet;

public class FileObject {
	private FileType _fileType;
	private String _name;
	private String _title;
	private String _version;
	private String _url;
	private String _sizeStrRaw;
	private String _abstract;
	private String _lang;
	private long _size;
	private boolean _isVnxRequired = false;

	private String _checksum;
	private String _warningMessage;
	/**
	 * TreeSet keeps model names sorted and free of duplicates.
	 */
	private Set<String> _applicableHw = new TreeSet<String>();
	private boolean _isVersionNode = false;
	/**
	 * Set per release copy by the parser once revisions are known; duplicateFileObject does not
	 * copy it.
	 */
	private String _saveLocationPrerix; // when save the file

	/**
	 * Copies every field except the save-location prefix. Size goes through the raw string, so the
	 * numeric size is recomputed. The hardware models are added to the new object's own set, so
	 * later changes to one copy do not reach another.
	 */
	public static FileObject duplicateFileObject(final FileObject toBeCopied) {
		final FileObject ret = new FileObject();
		ret.setName(toBeCopied.getName());
		ret.setTitle(toBeCopied.getTitle());
		ret.setVersion(toBeCopied.getVersion());
		ret.setUrl(toBeCopied.getUrl());
		ret.setAbstract(toBeCopied.getAbstract());
		ret.setSizeString(toBeCopied._sizeStrRaw);
		ret.setFileType(toBeCopied.getFileType());
		ret.setLang(toBeCopied.getLang());
		ret.setVNXRequired(toBeCopied.isVNXRequired());
		ret.setVersionNode(toBeCopied.isVersionNode());
		ret.setChecksum(toBeCopied.getChecksum());
		ret.setWarningMessage(toBeCopied.getWarningMessage());
		ret.setApplicableHwModel(toBeCopied.getApplicableHwModels());
		return ret;
	}

	public FileObject() {
	}

	public String getAbstract() {
		return _abstract;
	}

	public void setAbstract(final String abstract1) {
		this._abstract = abstract1;
	}

	public String getLang() {
		return _lang;
	}

	public void setLang(final String lang) {
		this._lang = lang;
	}

	public String getName() {
		return _name;
	}

	public void setName(final String name) {
		this._name = name;
	}

	public boolean isVersionNode() {
		return _isVersionNode;
	}

	public void setVersionNode(final boolean isVersionNode) {
		this._isVersionNode = isVersionNode;
	}

	public boolean isVNXRequired() {
		return _isVnxRequired;
	}

	public void setVNXRequired(final boolean blockFileRequiredVNX) {
		_isVnxRequired = blockFileRequiredVNX;
	}

	/**
	 * Both fields are set together so getSizeLong matches the raw string last given.
	 */
	public void setSizeString(final String sizeStrRaw) {
		_sizeStrRaw = sizeStrRaw;
		_size = DataManager.normalizeSize(_sizeStrRaw);
	}

	public long getSizeLong() {
		return _size;
	}

	public String getTitle() {
		return _title;
	}

	public void setTitle(final String title) {
		this._title = title;
	}

	public String getUrl() {
		return _url;
	}

	public void setUrl(final String url) {
		this._url = url;
	}

	public String getVersion() {
		return _version;
	}

	public void setVersion(final String version) {
		this._version = version;
	}

	public void setFileType(final FileType fileType) {
		_fileType = fileType;
	}

	public FileType getFileType() {
		return _fileType;
	}

	public void setSaveLocationPrefix(final String str) {
		_saveLocationPrerix = str;
	}

	public String getSaveLocationPrefix() {
		return _saveLocationPrerix;
	}

	public void setChecksum(String checksum) {
		_checksum = checksum;
	}

	public String getChecksum() {
		return _checksum;
	}

	public String getWarningMessage() {
		return _warningMessage;
	}

	public void setWarningMessage(String warningMessage) {
		_warningMessage = warningMessage;
	}

	/**
	 * Returns a fresh sorted copy, so callers cannot change this object's set through it.
	 */
	public Set<String> getApplicableHwModels() {
		return new TreeSet<String>(_applicableHw);
	}

	/**
	 * Adds to the existing set rather than replacing it, so repeated calls merge; null clears the
	 * set and logs a warning.
	 */
	public void setApplicableHwModel(Collection<String> applicableHw) {
		if (applicableHw == null) {
			FxCoreLogManager.getCoreLogger(this.getClass()).warning(
					"Null models is passed");
			_applicableHw.clear();
		} else {
			for (final String str : applicableHw) {
				this._applicableHw.add(str);
			}
		}

	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("(Name:").append(this.getName()).append(")");
		sb.append("(FileType:").append(this.getFileType().toString()).append(
				")");
		sb.append("(IsVersionNode:").append(this.isVersionNode()).append(")");
		sb.append("(IsVNXRequired:").append(this.isVNXRequired()).append(")");

		sb.append("(Version:").append(this.getVersion()).append(")");
		sb.append("(LocationPrefix:").append(this.getSaveLocationPrefix())
				.append(")");
		sb.append("(Title:").append(this.getTitle()).append(")");
		sb.append("(Size:").append(_sizeStrRaw).append(")");
		sb.append("(URL:").append(this.getUrl()).append(")");
		sb.append("(Abstract:").append(this.getAbstract()).append(")");
		sb.append("(Checksum:").append(this.getChecksum()).append(")");
		sb.append("(WarningMessage:").append(this.getWarningMessage()).append(
				")");
		sb.append("(ApplicableHwModel:").append(
				StringUtility.join(this.getApplicableHwModels(), ",")).append(
				")");
		return sb.toString();
	}

}
