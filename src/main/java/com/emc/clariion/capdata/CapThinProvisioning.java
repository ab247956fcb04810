/*
 * Maps a thin-provisioning capability record to and from XML. getThinField builds a parser tree: a
 * root element whose allocate callback creates an empty record, plus one leaf per property whose
 * text is parsed and stored on that record. When the root element closes, the filled record is
 * attached to the parent Cap. generateXML writes the same properties back out under the same tag
 * names, so parsing and writing stay symmetric as long as both use these constants.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.StringParsers;
import com.emc.clariion.utility.XmlField;

import java.io.IOException;

public class CapThinProvisioning{
	/**
	 * Each tag name is used by both the parser in getThinField and the writer in generateXML, so
	 * renaming one changes both the accepted input and the produced output.
	 */
	public static final String	XML_THINPROVISIONING			= "ThinProvisioning";
	public static final String	XML_SUPPORTED					= "Supported";
	public static final String	XML_MAX_THINPOOLS				= "MaxThinPools";
	public static final String	XML_MAX_THINLUNS				= "MaxThinLUNs";
	public static final String	XML_POOLSCREATED					= "CreatedThinPools";
	public static final String	XML_LUNSCREATED					= "CreatedThinLUNs";
	public static final String	XML_MINTHINLUNSIZEBLOCK			= "MinThinLUNSizeBlock";
	public static final String	XML_MINTHINLUNSIZEGB			= "MinThinLUNSizeGB";
	public static final String	XML_MAXTHINLUNSIZEBLOCK			= "MaxThinLUNSizeBlock";
	public static final String	XML_MAXTHINLUNSIZEGB			= "MaxThinLUNSizeGB";
	/**
	 * The defaults, false and -1, stay in place for any property whose element is absent from the
	 * input, and generateXML still writes them out.
	 */
	private boolean				_supported						= false;
	private int					_maxThinPools					= -1;
	private int					_maxThinLUNs					= -1;
	private int                 _thinPoolsCreated				= -1;
	private int					_thinLUNsCreated				= -1;
	private long				_minThinLUNSizeBlock			= -1;
	private float				_minThinLUNSizeGB				= -1;
	private long				_maxThinLUNSizeBlock			= -1;
	private float				_maxThinLUNSizeGB				= -1;



	public void setSupported(boolean aSupported) {
		_supported = aSupported;
	}
	public boolean getSupported() {
		return _supported;
	}
	public void setMaxThinPools(int aMaxThinPools) {
		_maxThinPools = aMaxThinPools;
	}
	public int getMaxThinPools(){
		return _maxThinPools;
	}
	public void setMaxThinLUNs(int aMaxThinLUNs) {
		_maxThinLUNs = aMaxThinLUNs;
	}
	public int getMaxThinLUNs(){
		return _maxThinLUNs;
	}
	public void setThinPoolsCreated(int aThinPoolsCreated) {
		_thinPoolsCreated = aThinPoolsCreated;
	}
	public int getThinPoolsCreated(){
		return _thinPoolsCreated;
	}
	public void setThinLUNsCreated(int aThinLUNsCreated) {
		_thinLUNsCreated = aThinLUNsCreated;
	}
	public int getThinLUNsCreated(){
		return _thinLUNsCreated;
	}
	public void setMinThinLUNSizeBlock(long aMinThinLUNSizeBlock) {
		_minThinLUNSizeBlock = aMinThinLUNSizeBlock;
	}
	public long getMinThinLUNSizeBlock(){
		return _minThinLUNSizeBlock;
	}
	public void setMinThinLUNSizeGB(float aMinThinLUNSizeGB) {
		_minThinLUNSizeGB = aMinThinLUNSizeGB;
	}
	public float getMinThinLUNSizeGB(){
		return _minThinLUNSizeGB;
	}
	public void setMaxThinLUNSizeBlock(long aMaxThinLUNSizeBlock) {
		_maxThinLUNSizeBlock = aMaxThinLUNSizeBlock;
	}
	public long getMaxThinLUNSizeBlock(){
		return _maxThinLUNSizeBlock;
	}
	public void setMaxThinLUNSizeGB(float aMaxThinLUNSizeGB) {
		_maxThinLUNSizeGB = aMaxThinLUNSizeGB;
	}
	public float getMaxThinLUNSizeGB(){
		return _maxThinLUNSizeGB;
	}

	/**
	 * The root field returns a fresh record from allocate; endElement then casts the parent to Cap
	 * and hands the record over. Its store does nothing because the root element carries no text
	 * of its own.
	 */
	static public XmlField getThinField(){
		XmlField thin = new XmlField(XML_THINPROVISIONING){
			public Object allocate(Object parent) {
				return new CapThinProvisioning();
			}
			public void endElement(Object parent, Object element) {
				Cap cap = (Cap) parent;
				CapThinProvisioning thin = (CapThinProvisioning) element;
				cap.setThinProvisioning(thin);
			}
			public void store(Object parent, String value) {
			}
		};
		// Leaf fields return null from allocate because they create no object. Their store casts
		// the parent to CapThinProvisioning, so they work only when nested under the root whose
		// allocate produced that record.
		thin.addSubField(new XmlField(XML_SUPPORTED) {
			@Override
			public Object allocate(Object parent) {
				return null;
			}
			@Override
			public void store(Object parent, String value) {
				((CapThinProvisioning) parent).setSupported(StringParsers.parseBoolean(value));	
			}
		});
		thin.addSubField(new XmlField(XML_MAX_THINPOOLS) {
			@Override
			public Object allocate(Object parent) {
				return null;
			}
			@Override
			public void store(Object parent, String value) {
				((CapThinProvisioning) parent).setMaxThinPools(StringParsers.parseInt(value));	
			}
		});
		thin.addSubField(new XmlField(XML_MAX_THINLUNS) {
			@Override
			public Object allocate(Object parent) {
				return null;
			}
			@Override
			public void store(Object parent, String value) {
				((CapThinProvisioning) parent).setMaxThinLUNs(StringParsers.parseInt(value));	
			}
		});
		thin.addSubField(new XmlField(XML_POOLSCREATED) {
			@Override
			public Object allocate(Object parent) {
				return null;
			}
			@Override
			public void store(Object parent, String value) {
				((CapThinProvisioning) parent).setThinPoolsCreated(StringParsers.parseInt(value));	
			}
		});
		thin.addSubField(new XmlField(XML_LUNSCREATED) {
			@Override
			public Object allocate(Object parent) {
				return null;
			}
			@Override
			public void store(Object parent, String value) {
				((CapThinProvisioning) parent).setThinLUNsCreated(StringParsers.parseInt(value));	
			}
		});
		// Block-count limits are parsed as long rather than int, matching the long fields they
		// fill.
		thin.addSubField(new XmlField(XML_MINTHINLUNSIZEBLOCK) {
			@Override
			public Object allocate(Object parent) {
				return null;
			}
			@Override
			public void store(Object parent, String value) {
				((CapThinProvisioning) parent).setMinThinLUNSizeBlock(StringParsers.parseLong(value));	
			}
		});
		// Sizes in GB are parsed as float, so fractional values such as 0.5 are kept.
		thin.addSubField(new XmlField(XML_MINTHINLUNSIZEGB) {
			@Override
			public Object allocate(Object parent) {
				return null;
			}
			@Override
			public void store(Object parent, String value) {
				((CapThinProvisioning) parent).setMinThinLUNSizeGB(StringParsers.parseFloat(value));	
			}
		});
		thin.addSubField(new XmlField(XML_MAXTHINLUNSIZEBLOCK) {
			@Override
			public Object allocate(Object parent) {
				return null;
			}
			@Override
			public void store(Object parent, String value) {
				((CapThinProvisioning) parent).setMaxThinLUNSizeBlock(StringParsers.parseLong(value));	
			}
		});
		thin.addSubField(new XmlField(XML_MAXTHINLUNSIZEGB) {
			@Override
			public Object allocate(Object parent) {
				return null;
			}
			@Override
			public void store(Object parent, String value) {
				((CapThinProvisioning) parent).setMaxThinLUNSizeGB(StringParsers.parseFloat(value));	
			}
		});

		// The caller receives the root with all nine leaves already registered and needs to add no
		// further subfields.
		return thin;
	}

	/**
	 * Static form that delegates to the instance method; it dereferences thinProvisioning without
	 * a null check.
	 */
	public static void generateXML(CapXmlGenerator generator, CapThinProvisioning thinProvisioning) throws IOException {
		thinProvisioning.generateXML(generator);
	}

	/**
	 * Writes the opening tag and a newline, then one element per property in the same order the
	 * subfields are registered, then the closing tag. The nulls passed to startElement and
	 * endElement leave the namespace argument empty, and the attributes argument too for
	 * startElement.
	 */
	public void generateXML(CapXmlGenerator generator) throws IOException {
		generator.startElement(null, XML_THINPROVISIONING, XML_THINPROVISIONING, null);
		generator.nl();
		generator.generateXml(XML_SUPPORTED, getSupported());
		generator.generateXml(XML_MAX_THINPOOLS, getMaxThinPools());
		generator.generateXml(XML_MAX_THINLUNS, getMaxThinLUNs());
		generator.generateXml(XML_POOLSCREATED, getThinPoolsCreated());
		generator.generateXml(XML_LUNSCREATED, getThinLUNsCreated());
		// The overload of generateXml chosen follows the getter's type: boolean, int, long or
		// float.
		generator.generateXml(XML_MINTHINLUNSIZEBLOCK, getMinThinLUNSizeBlock());
		generator.generateXml(XML_MINTHINLUNSIZEGB, getMinThinLUNSizeGB());
		generator.generateXml(XML_MAXTHINLUNSIZEBLOCK, getMaxThinLUNSizeBlock());
		generator.generateXml(XML_MAXTHINLUNSIZEGB, getMaxThinLUNSizeGB());

		// The closing tag must use the same name as the opening tag on the start line, or the
		// written XML will not nest correctly.
		generator.endElement(null, XML_THINPROVISIONING, XML_THINPROVISIONING);
	}
	
}
