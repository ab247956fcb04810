package com.emc.celerra.gui.plugins.cut.celerraDownloadWizard;

import com.emc.celerra.util.CelerraException;
import com.emc.celerra.util.CelerraFileHandler;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.gui.plugins.siw.download.PowerlinkServices.CatalogParser;
import com.emc.navisphere.gui.plugins.siw.download.PowerlinkServices.PowerlinkServices;
import com.emc.navisphere.logging.JNfxDOMParser;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeSet;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/* 
 * Builds a Celerra Catalog XML stream from the dynamic catalog obtained through PowerlinkServices.
 */
public class CelerraCatalogCreator {

	/**
	 * Turns parsed catalog file entries into NasVersion/NasRelease XML. Entries are grouped by
	 * version (the release up to its second dot) and then by release. Entries whose Abstract
	 * matches no known component are dropped.
	 */
	public String getSoftwareArea(ArrayList fileList )
	{
		//Format of a software bundle file entry
		String format =   
			"<{0} Size=\"{1}\" URL=\"{2}\" Name=\"{3}\" " + 
			"Checksum=\"{4}\" ChecksumSHA256=\"{5}\"/>\n";
	
		//Format of a Language Pack file entry
		String langFormat = 
			"<{0} Size=\"{1}\" URL=\"{2}\" Name=\"{3}\" Title=\"{4}\" " +
			"Version=\"{5}\" Language=\"{6}\" Checksum=\"{7}\"/>\n";
		
		TreeSet versionSet = new TreeSet();
		TreeSet releaseSet = new TreeSet();
		//Encapsulates the entire software area XML for all Candidate Release versions
		HashMap versionMap = new HashMap(2);
		
		// Maps Abstract values to tag names
		
			Map<String, String> tagNameMap = new LinkedHashMap<String, String>();
			// Insertion order matters: convertAbstractToTagName takes the first key contained in
			// the Abstract. Celerra and VNX names map to the same tags.
			tagNameMap.put("Celerra NAS Tools And Apps", "AppsAndTools");
			tagNameMap.put("Celerra NAS Documentation", "Documentation");
			tagNameMap.put("Celerra NAS Software ISO", "NasSoftwareISO");
			tagNameMap.put("Celerra NAS Software TAR", "NasSoftwareTAR");
			tagNameMap.put("Celerra NAS Release Notes", "ReleaseNotes");
			tagNameMap.put("Celerra NAS Language Pack", "LanguagePack");
			tagNameMap.put("VNX File OE ISO", "NasSoftwareISO");
			tagNameMap.put("VNX File OE TAR", "NasSoftwareTAR");
			tagNameMap.put("VNX File OE Release Notes", "ReleaseNotes");
			tagNameMap.put("VNX File OE Tools And Apps", "AppsAndTools");
			tagNameMap.put("VNX File OE Documentation", "Documentation");
			tagNameMap.put("VNX File OE Language Pack", "LanguagePack");
		
		
	
		for( int i =0 ; i<fileList.size(); i++){
			
			HashMap fileMap = (HashMap) fileList.get(i);
			/*
			 * The way a NAS file is regard is to read the Abstract value and convert the value to 
			 * the tag names.
			 * A file is valid iff Abstract value exists and matches one of the known Abstract values
			 */
			String strAbstract = (String)fileMap.get("Abstract");
			strAbstract = (strAbstract == null) ? "" : convertAbstractToTagName(strAbstract, tagNameMap);
			
			//Only select valid files for consideration to be part of software area for the release
			if(strAbstract != ""){
				String release = (String) fileMap.get("Version");
				int indexOfVersion = release.indexOf('.', release.indexOf('.')+1);
				String version =  release.substring(0, indexOfVersion);
				versionSet.add(version);
				releaseSet.add(release);
				
				// Language packs carry Title, Version and a derived Language, and no SHA-256
				// checksum.
				if (strAbstract.equalsIgnoreCase("LanguagePack")){
					String name = (String) fileMap.get("Name");
					// Derive the language from the file name
					String language = CelerraFileHandler.convertNameToLanguage(name);
					Object[] parameters = new Object[] {strAbstract,
													(String) fileMap.get("Size"),
													(String) fileMap.get("URL"),
													name,
													(String) fileMap.get("Title"),
													(String) fileMap.get("Version"),
													language,
													(String) fileMap.get("Checksum")
													};
					// Create and put to the releaseMap of the version
					createVersionHashMap(versionMap, version, release, MessageFormat.format(langFormat,parameters));
				} else {
					//Make sure the name is not empty; fall back to the last part of the URL
					String url = (String) fileMap.get("URL");
					String name = (String) fileMap.get("Name");
					if (name == null || name.length() == 0) {
						FxCoreLogManager.getCoreLogger(CelerraCatalogCreator.class).warning("No Name field found in dynamic catalog entry: " + fileMap);
						// Falls back to the text after the last '/'. For example, ".../nas.iso"
						// gives "nas.iso". If URL is also empty, the name stays missing.
						if (url != null && url.length() > 0) {
							name = url.substring(url.lastIndexOf('/') + 1);
							FxCoreLogManager.getCoreLogger(CelerraCatalogCreator.class).warning("Extract the ending part of url as file name: " + name);
						}
					}
					Object[] parameters = new Object[] {strAbstract,
							(String) fileMap.get("Size"),
							url,
							name,
							(String) fileMap.get("Checksum"),
							(String) fileMap.get("ChecksumSHA256")
							};
					// Create and put to the releaseMap of the version
					createVersionHashMap(versionMap, version, release, MessageFormat.format(format,parameters));

				}
			} // if Valid File
		}
		
		return createVersionNodesXML(versionMap, versionSet, releaseSet); 
	}

	/**
	 * Appends the file node to the release entry of the given version, creating the entries if needed.
	 */
	private void createVersionHashMap(HashMap versionMap, String version, String release, String node){
		// Nodes for the same release are appended in input order.
		if(versionMap.containsKey(version)){
			HashMap releaseMap = (HashMap)versionMap.get(version);
				if (releaseMap.containsKey(release)){
					String temp = (String)releaseMap.get(release);
					releaseMap.put(release, temp+node);
				} else {
					releaseMap.put(release, node);
				}
		} else {
			HashMap releaseMap = new HashMap(4);
			releaseMap.put(release, node);
			versionMap.put(version, releaseMap);
		}
	}
	
	/**
	 * Builds the NasVersion nodes XML for all versions in sorted order.
	 */
	private String createVersionNodesXML(HashMap versionMap, TreeSet versionSet, TreeSet releaseSet){
		//Create and retrieve all the Version nodes XML for all the Candidate Releases
		String consolidatedXML = "";
		// TreeSet iteration gives string order, so "7.10" sorts before "7.2".
		String versionFormat = "\n<NasVersion Version = \"{0}\">\n{1}\n</NasVersion>";
		Iterator versionIterator = versionSet.iterator();
		
		while (versionIterator.hasNext()){
			String version = (String)versionIterator.next(); 
			String releaseNodes = createReleaseNodesXML((HashMap)versionMap.get(version), releaseSet);
			Object[] parameters = new Object[] {version, releaseNodes};
			consolidatedXML += MessageFormat.format(versionFormat, parameters);
		}
		return consolidatedXML;
	}
	
	/**
	 * Builds the NasRelease nodes XML for the releases present in the given release map.
	 */
	private String createReleaseNodesXML(HashMap releaseMap, TreeSet releaseSet){
		//Create and retrieve the the Release nodes XML for a particular Candidate Release
		String resultReleaseSet = "";
		String releaseBlock;
		// None of these patterns contain single quotes, which MessageFormat would treat as
		// quoting.
		String releaseFormat = "<NasRelease Release = \"{0}\">\n{1}\n</NasRelease>\n";
		// The whole release set is walked for each version. Releases absent from this version's
		// map add nothing.
		Iterator releaseIterator = releaseSet.iterator();
		while(releaseIterator.hasNext()){
			String release = (String)releaseIterator.next();
			releaseBlock = (String)releaseMap.get(release);
			resultReleaseSet += (releaseBlock != null? MessageFormat.format(releaseFormat, release, releaseBlock):"");
		}
			
		return resultReleaseSet;
	}
	
	
	/* This method will convert input string, which previously is called Abstract, to Tag Names, which
	 * are used to distinguish different component areas in NAS bundle
	 * Map contains new Tags as well as old ones, it returns "" if string does not match any of components
	 */
	private String convertAbstractToTagName(String strAbstract, Map map) {
		String tagName = "";
		Iterator entries = map.entrySet().iterator();
		while(entries.hasNext()){
			Map.Entry entry = (Map.Entry) entries.next();
			String key = (String) entry.getKey();
			// Substring match, and the first key found wins. strAbstract must be non-null.
			if(strAbstract.contains(key)){
				tagName = (String) entry.getValue(); break;
			}
		}
		return tagName;
	}

	
	/*
	 * Creates a Catalog document and XML stream from the input PowerLink Catalog stream
	 */
	public InputStream getCelerraCatalog(String product, String version, String language, String environment) throws Exception
	{
		InputStream is = null;
		try {
			//This is the base format for the catalog document
			String catalog = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
							"<CelerraCatalog Type=\"Dynamic\">\n" +
							"{0}\n" +"{1}\n" +
							"</CelerraCatalog>";
			String applicationArea = "<ApplicationArea>\n" +  "{0}\n" +
									"</ApplicationArea>\n";  
			String softwareArea = 	"<Category Name=\"Software Bundles\">\n" +
									"{0}\n" + "</Category>";
			
			PowerlinkServices ps = PowerlinkServices.getInstance();
			is = ps.getCatalog(product, version, language, environment);
			if (is == null) {
				throw new CelerraException("PowerlinkServices inputStream is null for " + product + " "  + version
					+ " " + language + " " + environment);
			}
			JNfxDOMParser cP = new JNfxDOMParser(is);
			if (cP.getDocument() == null) {
				throw new CelerraException("PowerlinkServices get document is null");
			}
			Node root = cP.getDocument().getFirstChild();
	
			//Not a Celerra catalog
			if(!root.getNodeName().equalsIgnoreCase("CelerraCatalog")){
				return null;
			}
			/*Creates one element per attribute of the root element for the Application Area*/
			NamedNodeMap map = root.getAttributes();
			String applicationAreaContent = "";
			for(int j =0 ; j < map.getLength(); j ++) {
				Node atributeNode = map.item(j);
				applicationAreaContent += "<" +  atributeNode.getNodeName() + ">" +
									atributeNode.getNodeValue() + "</" + 
									atributeNode.getNodeName() + ">\n";
			}
			applicationArea = MessageFormat.format(applicationArea, applicationAreaContent);
		
			/*Model the Software Area block according to the Dynamic Catalog XML returned by formatting the 
					 raw input catalog block*/
			String softwareAreaContent = getSoftwareArea(CatalogParser.getHashMapListFromFileNodes(root.getChildNodes()));
			softwareArea = MessageFormat.format(softwareArea, softwareAreaContent);
	
			//Catalog Model creation
			catalog = MessageFormat.format(catalog, applicationArea, softwareArea);
			
			//Resultant Catalog Stream creation
			InputStream catalogStream = new ByteArrayInputStream(catalog.getBytes("UTF-8"));
					
			return catalogStream;
		} catch (Exception e) {
			// Logs and rethrows the original exception unchanged.
			FxCoreLogManager.getCoreLogger(this.getClass()).error("Error in getCelerraCatalog: " + e.getMessage());
			throw e;
		} finally {
			if (is != null) {
				is.close();
			}
		}
	}



	
}
