/*
 * Holds the identifying strings of one disk firmware file together with the CIM object they were
 * read from. The constructor trims every string and turns null into an empty string. When the
 * CIMOM behind the object is at least version 7.32.0, it also asks that object for its
 * isJ2BFirmware property; any failure there is logged and leaves the flag false. Equality and
 * hashing use only the six strings, so the CIM object and the J2B flag do not affect set or map
 * membership.
 */
package com.emc.navisphere.gui.plugins.siw.odfu.service;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JEV_BASE;

import java.text.MessageFormat;

public class FirmwareFileInfo
{
	private String      _name;
	private String      _vendor;
	private String      _product;
	private String      _revision;
	private String      _TLA;
	private String      _clarPartNumber;
	/**
	 * Stays false unless the property read in the constructor succeeds; below the version
	 * threshold it is never set.
	 */
	private boolean     _isJ2BFile 	= false;

	private JEV_BASE _cimomObject;
	
	public FirmwareFileInfo(String name, String vendor, String product, String revision, String tla, String ppn, JEV_BASE cimomObject)
	{
	    _name        		 = _getTrimmedMessage(name);
	    _vendor      		 = _getTrimmedMessage(vendor);
	    _product     		 = _getTrimmedMessage(product);
	    _revision    		 = _getTrimmedMessage(revision);
	    _TLA         		 = _getTrimmedMessage(tla);
	    _clarPartNumber 	 = _getTrimmedMessage(ppn);	
	    _cimomObject		 = cimomObject;
	    
    	// cimomObject must be non-null: its instance name is read here before any other check, so
    	// a null argument ends in a NullPointerException.
    	JNfxVersionManager versionManager = JNfxVersionManager.getInstance();
    	if(versionManager.IsCimomAtLeastVersion(cimomObject.getInstanceName(), "7.32.0")) {
    		try {
    			// Any exception from this lookup chain is caught below and only logged, so the
    			// object is still built with the flag left false.
    			_isJ2BFile = cimomObject.getNaviObject().getPropertyByName("isJ2BFirmware").getValue().getAsBool();
    		} catch (NaviAPIException naviException) {
    			FxCoreLogManager.getCoreLogger(this).exception("Failed to get the isJ2BFirmware from EV_DiskFirmwareFile: "+naviException.getMessage(), naviException);
    		} catch (Exception ex) {
    			FxCoreLogManager.getCoreLogger(this).exception("Failed to get the isJ2BFirmware from EV_DiskFirmwareFile: "+ex.getMessage(), ex);
    		}
    	}
       
	}
	
	public JEV_BASE getCimomObject() {
	    return _cimomObject;
	}
	
	/**
	 * Returns the six strings in a fixed order: name, vendor, product, revision, TLA, part number.
	 * A new array is built on each call.
	 */
	public String [] getAllValues()
	{
	    return (new String[] {_name, _vendor, _product, _revision, _TLA, _clarPartNumber});
	}
	
	public String getName()
	{
	    return _name;
	}
	
	public String getVendor()
	{
	    return _vendor;
	}
	
	public String getProduct()
	{
	    return _product;
	}
	
	public String getRevision()
	{
	    return _revision;
	}
	
	public String getTLA()
	{
	    return _TLA;
	}
	
	public String getClarPartNumber()
	{
	    return _clarPartNumber;
	}
	
	public boolean isJ2BFirmware() {
		return _isJ2BFile;
	}

	
	@Override
	public String toString()
	{
	    // For name "fw.bin", TLA "005" and revision "A2" this gives "fw.bin(005:A2)".
	    return MessageFormat.format("{0}({1}:{2})", _name, _TLA, _revision);
	}
	
	private static String _getTrimmedMessage(String message)
	{
	    // Null maps to the empty string, so every string field set through it is non-null after
	    // construction.
	    return (message != null) ? message.trim() : "";
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((_TLA == null) ? 0 : _TLA.hashCode());
		result = prime * result
				+ ((_clarPartNumber == null) ? 0 : _clarPartNumber.hashCode());
		result = prime * result + ((_name == null) ? 0 : _name.hashCode());
		result = prime * result + ((_product == null) ? 0 : _product.hashCode());
		result = prime * result
				+ ((_revision == null) ? 0 : _revision.hashCode());
		result = prime * result + ((_vendor == null) ? 0 : _vendor.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Uses an exact class match rather than instanceof, so a subclass instance never equals a
		// plain FirmwareFileInfo.
		if (getClass() != obj.getClass())
			return false;
		FirmwareFileInfo other = (FirmwareFileInfo) obj;
		if (_TLA == null) {
			if (other._TLA != null)
				return false;
		} else if (!_TLA.equals(other._TLA))
			return false;
		if (_clarPartNumber == null) {
			if (other._clarPartNumber != null)
				return false;
		} else if (!_clarPartNumber.equals(other._clarPartNumber))
			return false;
		if (_name == null) {
			if (other._name != null)
				return false;
		} else if (!_name.equals(other._name))
			return false;
		if (_product == null) {
			if (other._product != null)
				return false;
		} else if (!_product.equals(other._product))
			return false;
		if (_revision == null) {
			if (other._revision != null)
				return false;
		} else if (!_revision.equals(other._revision))
			return false;
		if (_vendor == null) {
			if (other._vendor != null)
				return false;
		} else if (!_vendor.equals(other._vendor))
			return false;
		return true;
	}
}
