/*
 * Describes one downloadable file: its link, name, signature, checksum, description, size text and
 * a byte size parsed from that text. The version tag is the file name from the url without its
 * .iso or .tar ending and is refreshed on each setUrl call. Clones are field-by-field copies,
 * which LangPackUrlInfo inherits.
 */
package com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.model;

public class UrlInfo implements Cloneable
{
    /**
     * Text fields start as empty strings rather than null, so getters on a fresh object return
     * empty strings.
     */
    private String url = "";
	
	private String signature = "";

	private String fileName = "";
	
	private String versionTag = "";

	private long sizeUnit;
	
	private String size = "";
	
	private String description = "";
	
	private String lastModified = "";
	
	private Float sizeInFloat = 0F;
	
	private String checksum = "";
	
	private static final long ONE_KB = 1024;

	public UrlInfo() {}

	/**
	 * Assigns the url directly instead of through setUrl, so versionTag stays empty here.
	 */
	public UrlInfo(String fileName, String url) {
		this.fileName = fileName;
		this.url = url;
	}

	public UrlInfo(String fileName, String description, String size)
	{
	    this.fileName = fileName;
	    this.description = description;
	    this.size = size;
	    
	    // Null or empty size text leaves sizeInFloat at 0. Otherwise the text is uppercased so
	    // units match in any case, and GB is tested before KB and MB: "1.5 gb" gives 1.5 × 1024³ =
	    // 1610612736 and "512 KB" gives 524288. The number must come before the unit; non-numeric
	    // text makes Float.valueOf throw NumberFormatException.
	    if(this.size!=null && !this.size.isEmpty())
	    {
	        this.size = size.toUpperCase();
	        
	        if (this.size.indexOf("GB")>0) {
	        		sizeInFloat = Float.valueOf(this.size.substring(0, this.size.indexOf("GB")).trim()) * ONE_KB * ONE_KB * ONE_KB;
	        	}
	        	
	        	else if (this.size.indexOf("KB")>0) {
	        		sizeInFloat = Float.valueOf(this.size.substring(0, this.size.indexOf("KB")).trim()) * ONE_KB ;
	        	}
	        	
	        	else if (this.size.indexOf("MB")>0) {
	        		sizeInFloat = Float.valueOf(this.size.substring(0, this.size.indexOf("MB")).trim()) * ONE_KB * ONE_KB;
	        	}
	        	else {
	        		// Without GB, KB or MB, the text before the first "B" (or the whole text if
	        		// there is no "B") is taken as bytes, so "300 B" gives 300.
	        		int end = this.size.indexOf("B");
	        		sizeInFloat = (Float.valueOf(this.size.substring(0, end < 0 ? this.size.length() : end).trim()) / ONE_KB) * ONE_KB;
	        	}
	    }
	}
	
	/**
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * @param url
	 *            the url to set
	 */
	public void setUrl(String url) {
		this.url = url;
		// Keeps versionTag in step with the url; a null url throws NullPointerException inside
		// setVersionTag.
		setVersionTag(url);
	}

	/**
	 * @return the signature
	 */
	public String getSignature() {
		return signature;
	}

	/**
	 * @param signature
	 *            the signature to set
	 */
	public void setSignature(String signature) {
		this.signature = signature;
	}

	/**
	 * @return the name
	 */
	public String getFileName() {
		return fileName;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setFileName(String name) {
		this.fileName = name;
	}

	/**
	 * @return the versionTag
	 */
	public String getVersionTag() {
		return versionTag;
	}

	/**
	 * @param url
	 *            the url the version tag is taken from
	 */
	public void setVersionTag(String url) {
		// Takes the text after the last slash up to the first .iso or .tar, so a url ending in
		// /images/nas_5_6.iso gives nas_5_6. Any other ending sets the tag to null rather than
		// empty, and the value is also printed to standard output.
		String versionTag = null;
		if (url.endsWith(".iso")) {
			versionTag = url.substring(url.lastIndexOf('/') + 1, url
					.indexOf(".iso"));
		} else if (url.endsWith(".tar")) {
			versionTag = url.substring(url.lastIndexOf('/') + 1, url
					.indexOf(".tar"));
		}
		System.out.println("versionTag  >> " + versionTag);
		this.versionTag = versionTag;

	}
	
	@Override
	public String toString()
	{
	    StringBuilder builder = new StringBuilder();
	    builder.append("url = "+ this.getUrl());
	    builder.append("File name = "+ this.getFileName());
	    builder.append("version Tag = "+ this.getVersionTag());
	    builder.append("size = "+this.getSize());
	    builder.append("checksum = ").append(this.getChecksum());
	    return builder.toString();
	}

	@Override
	public UrlInfo clone() {
		try {
			return (UrlInfo) super.clone();
		} catch (CloneNotSupportedException e) {
			// This should never happen
			throw new AssertionError();
		}
	}

    public long getSizeUnit()
    {
        return sizeUnit;
    }

    public void setSizeUnit(long sizeUnit)
    {
        this.sizeUnit = sizeUnit;
    }

    public String getSize()
    {
        return size;
    }

    /**
     * Stores the text only; sizeInFloat is derived just in the three-argument constructor and is
     * not recomputed here.
     */
    public void setSize(String size)
    {
        this.size = size;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getLastModified()
    {
        return lastModified;
    }

    public void setLastModified(String lastModified)
    {
        this.lastModified = lastModified;
    }

    public Float getSizeInFloat()
    {
        return sizeInFloat;
    }

    public void setSizeInFloat(Float sizeInFloat)
    {
        this.sizeInFloat = sizeInFloat;
    }

	/**
	 * @return the checksum
	 */
    public String getChecksum() {
		return checksum;
	}

    /**
     * @param checksum
     *            the checksum to set
     */
    public void setChecksum(String checksum) {
		this.checksum = checksum;
	}
}
