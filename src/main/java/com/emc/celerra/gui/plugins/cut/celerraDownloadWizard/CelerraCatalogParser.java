/*
 * Fetches two XML catalogs, a dynamic one and a static one, through the online support services,
 * parses them with DOM into model objects and answers upgrade questions from them. getCatalogs
 * drives the fetch: it turns the dynamic catalog into a map from NAS version string to download
 * URLs and caches that map both on the returned CelerraCatalog and in the CelerraConfiguration
 * singleton. It then builds the static catalog into a tree of release, version, Celerra model,
 * storage system model and flare versions. The in-family and out-of-family goto lookups walk that
 * tree using the current NAS version, Celerra model and backend storage versions, and the
 * out-of-family lookup finds the next release and hands it to the in-family one. isHigherVersion
 * orders versions field by field, and getURLDetailsForNasVersion reads the cached map, reloading
 * it when it is empty.
 */
package com.emc.celerra.gui.plugins.cut.celerraDownloadWizard;

import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.model.CelerraModel;
import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.model.GotoIdentifier;
import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.model.GotoVersionInfo;
import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.model.LangPackUrlInfo;
import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.model.NasRelease;
import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.model.NasVersion;
import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.model.StorageSystemModel;
import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.model.UrlInfo;
import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.model.VersionTableData;
import com.emc.celerra.gui.plugins.cut.common.CelerraWizardData;
import com.emc.celerra.util.CelerraConfiguration;
import com.emc.celerra.util.CelerraException;
import com.emc.celerra.util.DisplayMessage;
import com.emc.nas.ccmd.common.MessageInstanceInterface;
import com.emc.nas.ccmd.cut.status.download.MessageFactory;
import com.emc.navisphere.gui.plugins.siw.download.PowerlinkServices.PowerlinkServices;
import com.emc.navisphere.logging.JNfxDOMParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class CelerraCatalogParser {
	/**
	 * File name joined to the repository directory by writeStaticXmlToRepository when it saves the
	 * static catalog.
	 */
	public final String CELERRA_STATIC_CATALOG = "CelerraCatalog-Static.xml";
	/**
	 * The product, catalog kind, language and environment values are passed unchanged to both
	 * catalog services; only the kind differs between the dynamic and static requests.
	 */
	public static final String PRODUCT = "CELERRA";
	public static final String DYNAMIC_VERSION = "DYNAMIC";
	public static final String STATIC_VERSION = "STATIC";
	public static final String LANGUAGE = "EN";
	public static final String ENVIRONMENT = "PRODUCTION";

	/**
	 * Wizard data, used here only for log and debug output.
	 */
	private CelerraWizardData m_data;

	public CelerraCatalogParser(CelerraWizardData celWizData) {
		m_data = celWizData;
	}

	/**
	 * Builds a CelerraCatalog from both catalogs. The dynamic catalog must load first, because the
	 * filtered static release list is derived from its version keys. Both streams are closed in
	 * the finally block whatever the outcome.
	 */
	public CelerraCatalog getCatalogs() throws CelerraException {
		CelerraCatalog celerraCatalog = new CelerraCatalog();
		InputStream dynCataStream = null;
		InputStream staticCataStream = null;

		try {
			m_data.log("getCatalogs Connecting to EMC Online Support to get the Celerra dynamic catalog.");
			CelerraCatalogCreator celCatCreator = new CelerraCatalogCreator();
			// Exceptions from the creator are logged and swallowed so the PowerlinkServices
			// fallback below still runs.
			try {
				dynCataStream = celCatCreator
						.getCelerraCatalog(PRODUCT, DYNAMIC_VERSION, LANGUAGE,
								ENVIRONMENT);
			} catch (Exception e) {
				m_data.log(
						"getCatalogs Error getting catalog inputstream from celCatCreator.",
						e);
			}

			// A null stream from the creator, whether returned or left after an exception, falls
			// back to PowerlinkServices with the same arguments.
			if (dynCataStream == null) {
				dynCataStream = PowerlinkServices.getInstance().getCatalog(
						PRODUCT, DYNAMIC_VERSION, LANGUAGE, ENVIRONMENT);
			}

			// With neither source giving a stream this throws, but the outer catch rewraps it as
			// the package-info failure, keeping this exception only as the cause.
			if (dynCataStream == null) {
				m_data.log("Error in Connecting to EMC Online Support to get the Celerra dynamic catalog - Catalog not found");
				MessageInstanceInterface ccmdMessage = MessageFactory
						.makeErrorDynamicCatalogNotFound();
				DisplayMessage message = new DisplayMessage(ccmdMessage);
				throw new CelerraException(message);
			}
				
			Document dynCatDoc = getXMLDocument(dynCataStream);

			// Parse & cache the dynamic catalog details.
			HashMap<String, GotoVersionInfo> dynamicCatalogMap = parseDynamicCatalogXML(dynCatDoc);
			// The configuration copy is what getURLDetailsForNasVersion reads, so it is filled
			// here alongside the catalog's own copy.
			celerraCatalog.setDynamicCatalogMap(dynamicCatalogMap);
			// also cache in the configuration for later lookups
			CelerraConfiguration.getInstance().setDynamicCatalogMap(dynamicCatalogMap);
			m_data.log("Cached the Celerra dynamic catalog details successfully.");
			
			// Read from the dynamic document and only recorded on the catalog and logged; the
			// static fetch below does not use it.
			String staticVersionInDynCat = getStaticVersion(dynCatDoc);
			celerraCatalog.setStaticVersionInDynCat(staticVersionInDynCat);
			m_data.log("Static catalog version in Celerra dynamic catalog : " + staticVersionInDynCat);
			Document staticCatDoc = null;
			
				// The static catalog comes only from PowerlinkServices, with no creator fallback.
				staticCataStream = PowerlinkServices.getInstance().getCatalog(
						PRODUCT, STATIC_VERSION, LANGUAGE, ENVIRONMENT);

				if (staticCataStream == null) {
					MessageInstanceInterface ccmdMessage = MessageFactory
							.makeErrorStaticCatalogNotFound();
					DisplayMessage message = new DisplayMessage(ccmdMessage);
					throw new CelerraException(message);
				}				
				staticCatDoc = getXMLDocument(staticCataStream);

				// Parse & cache the static catalog details.
				ArrayList<NasRelease> nasReleaseList = parseCatalogXML(staticCatDoc, celerraCatalog);
				celerraCatalog.setNasReleaseList(nasReleaseList);
				// The unfiltered list is kept as well; the filtered list holds one entry per
				// release, each produced by replaceWithNasVersionFromDynCat from the dynamic
				// catalog's version keys.
				ArrayList<NasRelease> filteredNasReleaseList = new ArrayList<NasRelease>();
				for (NasRelease release : nasReleaseList) {
					filteredNasReleaseList.add(release
							.replaceWithNasVersionFromDynCat(dynamicCatalogMap
									.keySet().toArray(new String[0])));

				}
				celerraCatalog.setNasFilteredReleaseList(filteredNasReleaseList);
				m_data.log("Cached the Celerra static catalog details successfully.");
		
		} catch (Exception e) {
			MessageInstanceInterface ccmdMessage = MessageFactory
					.makeErrorGetUpgradePackageInfoFailure();
			DisplayMessage message = new DisplayMessage(ccmdMessage);
			throw new CelerraException(message, e);
		} finally {
			// Close failures are only logged, so they cannot replace an exception already thrown
			// or the catalog being returned.
			if (dynCataStream != null) {
				try {
					dynCataStream.close();
				} catch (Exception e) {
					m_data.log("Error in closing dynamic catalog stream", e);
				}
			}

			if (staticCataStream != null) {
				try {
					staticCataStream.close();
				} catch (Exception e) {
					m_data.log("Error in closing static catalog stream", e);
				}
			}
		}
		return celerraCatalog;
	}

	/**
	 * Parses the stream into a DOM Document but does not close it; the caller keeps ownership. A
	 * null document throws inside the try, so it is caught and rethrown wrapped, and any failure
	 * surfaces as the empty-catalog message.
	 */
	private Document getXMLDocument(InputStream is) throws CelerraException {
		JNfxDOMParser pLinkXMLFileParser = null;
		Document doc = null;
		try {
			pLinkXMLFileParser = new JNfxDOMParser(is);
			doc = pLinkXMLFileParser.getDocument();

			if (doc == null) {
				MessageInstanceInterface ccmdMessage = MessageFactory
						.makeErrorEmptyCatalog();
				DisplayMessage message = new DisplayMessage(ccmdMessage);
				throw new CelerraException(message);
			}
		} catch (Exception e) {
			MessageInstanceInterface ccmdMessage = MessageFactory
					.makeErrorEmptyCatalog();
			DisplayMessage message = new DisplayMessage(ccmdMessage);
			throw new CelerraException(message, e);
		}
		return doc;
	}
	/**
	 * Takes the first StaticVersion element anywhere under the root and returns the trimmed text
	 * of its first child. A document without that element, or with the element empty, ends in a
	 * NullPointerException, which getCatalogs turns into its failure exception.
	 */
	public String getStaticVersion(Document doc) throws CelerraException {
		
		Element mainElement = doc.getDocumentElement();
		NodeList nodes = mainElement.getElementsByTagName("StaticVersion");
		Element staticVersionElement = (Element)nodes.item(0);
		String staticVersion = staticVersionElement.getFirstChild().getNodeValue().trim();
		System.out.println("StaticVersion = "+staticVersion);
		
		return(staticVersion);
	}

	/**
	 * Picks the version to upgrade to within the current release. It keeps the catalog versions
	 * newer than the current one but not beyond the Goto-tagged version, then keeps those that
	 * every backend storage system's model and flare pair supports. From that common set it
	 * chooses the Goto version if present, otherwise the highest common version below it. Flags on
	 * the returned object report the case reached.
	 */
	public GotoIdentifier getInFamilyGotoVersionIdentifier(String nasVersionName,String celeraModelNum,ArrayList<VersionTableData> backendStorageVersions,
			ArrayList<NasRelease> nasReleaseList)
			throws CelerraException {
		
		GotoIdentifier gotoIdentifierObj = new GotoIdentifier();
		String gotoVersionIdentifier = null;
		try {
			String nasReleaseName = nasVersionName.substring(0,
					nasVersionName.indexOf('.', 3));
			String versionTaggedasGV = "";
			NasRelease nasRelease = null;			
			ArrayList<NasVersion> nasVersionTempList;
			// NasRelease
			if (nasReleaseList == null || nasReleaseList.isEmpty()) {
				MessageInstanceInterface ccmdMessage = MessageFactory
						.makeErrorInvalidCatalogFile();
				DisplayMessage message = new DisplayMessage(ccmdMessage);
				throw new CelerraException(message);
			}
			// The first release whose name matches case-insensitively wins.
			for (int i = 0; i < nasReleaseList.size(); i++) {
				if (nasReleaseList.get(i).getNasRelease()
						.equalsIgnoreCase(nasReleaseName)) {
					nasRelease = nasReleaseList.get(i);
					break;
				}
			}
			// An unknown release returns early with only this flag set and no goto identifier.
			if (nasRelease == null) {
				m_data.log("This NAS release is not supported or could not find entries in the catalog.");
				gotoIdentifierObj.setNasReleaseNotSupported(true);
				return gotoIdentifierObj;
			}

			// Filter out this release versions with less than current version
			// and Greater than GOto Version
			nasVersionTempList = nasRelease.getNasVersion();
			ArrayList<NasVersion> nasVersionList = new ArrayList<NasVersion>();
			if (nasVersionTempList != null && nasVersionTempList.size() != 0) {
				for (int j = 0; j < nasVersionTempList.size(); j++) {
					NasVersion nasVersion = nasVersionTempList.get(j);
					System.out.println(versionTaggedasGV +"..."+ nasVersion.getNasVersion());
					if (nasVersion.isGotoVersion()) {
						versionTaggedasGV = nasVersion.getNasVersion();
					}
					// isHigherVersion(candidate, GV) is true when the GV is higher than the
					// candidate, so this passes candidates at or below the GV seen so far.
					if (versionTaggedasGV.equals("")
							|| versionTaggedasGV
									.equals(nasVersion.getNasVersion())
							|| isHigherVersion(nasVersion.getNasVersion(),
									versionTaggedasGV)) {

						// Only versions strictly newer than the current one are kept.
						if (isHigherVersion(nasVersionName,
								nasVersion.getNasVersion())) {
							m_data.debug("This is a greater NAS version than current Celerra Version, but not greater than GV : "+ nasVersion.getNasVersion());
							nasVersionList.add(nasVersion);
						}
					}
				}
			}
			
			// No newer version means the current version is the latest in family, but processing
			// continues so the support flags below still get set.
			if (nasVersionList.isEmpty()) {
				gotoIdentifierObj.setLatestIF(true);
			}

			// Builds one list per backend storage system of candidate versions whose entry for
			// this Celerra model lists that storage model (trimmed, case-insensitive) with the
			// exact flare string. The model-supported and flare-supported flags are set as side
			// effects of any match.
			ArrayList<ArrayList<String>> listOfNasVerIdList = new ArrayList<ArrayList<String>>();
			for (int z = 0; z < backendStorageVersions.size(); z++) {
				String model = backendStorageVersions.get(z).getSsmValue();
				String version = backendStorageVersions.get(z).getFlareValue();
				System.out.println(model+"---"+version);
				ArrayList<String> nasVersionIdenifierList = new ArrayList<String>();
				for (int i = 0; i < nasVersionList.size(); i++) {
					NasVersion tempNasVer = nasVersionList.get(i);
					ArrayList<CelerraModel> celerraModelList = tempNasVer.getSupportedCelerraModels();
					// Versions without a model list cannot support any backend and are skipped.
					if (celerraModelList == null|| celerraModelList.isEmpty()) 						continue;
					
					for (int k = 0; k < celerraModelList.size(); k++) {
						if (celerraModelList.get(k).getCelerraModelName().equalsIgnoreCase(celeraModelNum)) {
							CelerraModel celerraModel = celerraModelList.get(k);
							gotoIdentifierObj.setCelerraModelSupported(true);
							ArrayList<StorageSystemModel> ssmList = celerraModel.getStorageSystemModels();
							
							for (int m = 0; m < ssmList.size(); m++) {
								if (model.equalsIgnoreCase(ssmList.get(m).getStorageSystemModelName().trim())) {

									ArrayList<String> versions = ssmList.get(m).getSupportedFlareVersions();
									if (versions.contains(version)) {
										System.out.println("Supported GVs"+ tempNasVer.getNasVersion());
										gotoIdentifierObj.setFlareSupported(true);
										nasVersionIdenifierList.add(tempNasVer.getNasVersion());
									}
								}
							}
						}
					}
				}
				// Empty lists are added too, so one unsupported backend empties the intersection
				// below.
				listOfNasVerIdList.add(nasVersionIdenifierList);
				
			}
			
			// This list is empty only when backendStorageVersions is empty, since every backend
			// adds one list.
			if(listOfNasVerIdList.isEmpty()){
				gotoIdentifierObj.setLatestIF(true);
				return(gotoIdentifierObj);
			}
			
			// keep only the versions supported by every backend storage system
			ArrayList<String> temp = listOfNasVerIdList.get(0);
			for(int zz =1 ;zz<listOfNasVerIdList.size();zz++){
				
				System.out.println("b4 = "+temp.toString());
				System.out.println("intersect = "+listOfNasVerIdList.get(zz).toString());
				temp.retainAll(listOfNasVerIdList.get(zz));
				System.out.println("after = "+temp.toString());
				
			}
			if(!temp.isEmpty()){
				gotoVersionIdentifier ="";
				for(int yy =0 ;yy<temp.size();yy++){
					String tempVersion = temp.get(yy);
					if(versionTaggedasGV.equalsIgnoreCase(tempVersion)){
						System.out.println("GV is available & supported for this Celerra : "+versionTaggedasGV);
						gotoVersionIdentifier = temp.get(yy);
						break;
					}else if (isHigherVersion(gotoVersionIdentifier,tempVersion)){
						System.out.println("This version is not set as GV = true. so, look for Latest & < GV is taken as GV :"+tempVersion);
						if (isHigherVersion(tempVersion, versionTaggedasGV) || versionTaggedasGV.equalsIgnoreCase("")){
							gotoVersionIdentifier = tempVersion;
							System.out.println("Found latest &  version lesser than GV,hence tag as GV :"+gotoVersionIdentifier);
						}
					}
				
				}
			}else{
				
				// An empty intersection means no single version suits every backend, reported with
				// a null identifier.
				System.out.println("No Common Nas version found after intersection..!!");
				gotoIdentifierObj.setNoCommonGV(true);
				gotoVersionIdentifier = null;
			}
			System.out.println("gotoVersionIdentifier : "+gotoVersionIdentifier);

		} catch (Exception e) {
			throw new CelerraException(e);
		}
		gotoIdentifierObj.setGotoVersionIdentifier(gotoVersionIdentifier);
		return gotoIdentifierObj;
	}

	/**
	 * Finds the release after the current one and runs the in-family lookup on it. Release names
	 * starting with "6." return a fresh object with no flags or identifier set.
	 */
	public GotoIdentifier getOutOfFamilyGotoVersionIdentifier(
			String nasVersionName,String celeraModelNum,ArrayList<VersionTableData> backendStorageVersions,
			ArrayList<NasRelease> nasReleaseList) throws CelerraException {
		
		GotoIdentifier gotoIdentifierObj = new GotoIdentifier();
		String nasReleaseName = nasVersionName.substring(0,nasVersionName.indexOf('.', 3));
		if (nasReleaseName.startsWith("6.")) {
			return gotoIdentifierObj;
		}

		// Get Current NAS release & resolve the entire NAS releases.
		TreeSet<String> versionSet = getMajorSupportedReleases(nasReleaseList);
		// If the current release is not in the set, this stays empty and the release is flagged as
		// not supported, as the in-family lookup does.
		String outFamilyNasRelease = "";
		// Find the Out of Family release just after the current release
		Iterator<String> itr = versionSet.iterator();
		// The set is ordered as plain strings. Once the current release matches, the next element
		// becomes the target; names in a set are unique, so no later element can match again.
		while (itr.hasNext()) {
			String elem = itr.next();
			if (elem.equalsIgnoreCase(nasReleaseName)) {
				try {
					// When the current release is last in the set, next throws and the result is
					// flagged as the latest out-of-family release.
					outFamilyNasRelease = itr.next();// Update out of family
												// Nas Release.
				} catch (NoSuchElementException e) {
					m_data.log("Out of Family NAS releases are not available for the NAS release : "+ nasReleaseName);
					gotoIdentifierObj.setLatestOOF(true);
					return gotoIdentifierObj;
				}
			}
		}

		m_data.debug("Out of Family NasRelease : " + outFamilyNasRelease);
		// Still empty means the current release never appeared in the catalog.
		if (outFamilyNasRelease.equals("")) {
			gotoIdentifierObj.setNasReleaseNotSupported(true);
			return gotoIdentifierObj;
		}
		nasVersionName = (outFamilyNasRelease + ".0.0");
		
		// The returned object is entirely the in-family result for the target release; the object
		// built above is discarded.
		gotoIdentifierObj = getInFamilyGotoVersionIdentifier(
				nasVersionName,celeraModelNum,backendStorageVersions, nasReleaseList);
		
		System.out.println(gotoIdentifierObj.getGotoVersionIdentifier());
		return gotoIdentifierObj;
	}
	/**
	 * In the static catalog the release-level elements are tagged NasVersion and carry a Version
	 * attribute, and their NasRelease children become the versions. Any parsing failure is wrapped
	 * with a fixed message.
	 */
	public ArrayList<NasRelease> parseCatalogXML(Document doc, CelerraCatalog celCatalog)
			throws CelerraException {
		if(doc == null){
				throw new CelerraException("Catalog parsing failure - empty document.");
		}
		
		ArrayList<NasRelease> nasReleases = new ArrayList<NasRelease>();
		try {
			Element mainElement = doc.getDocumentElement();
			NodeList nodes = mainElement.getElementsByTagName("NasVersion");
			nasReleases = getNasReleaseDetails(nodes, celCatalog);

			return nasReleases;
		} catch (Exception ex) {
			throw new CelerraException(ex,
					"Catalog parsing failure - could not get the catalog details");
		}
	}

	/**
	 * Any failure here, including a null document, is reported as the dynamic catalog not being
	 * found.
	 */
	public HashMap<String, GotoVersionInfo> parseDynamicCatalogXML(Document doc)
			throws CelerraException {
		HashMap<String, GotoVersionInfo> dynamicCatalogMap = new HashMap<String, GotoVersionInfo>();
		try {
			Element mainElement = doc.getDocumentElement();
			NodeList nodes = mainElement.getElementsByTagName("NasVersion");
			dynamicCatalogMap = getNasVersionAndGotoUrls(nodes);
			return dynamicCatalogMap;
		} catch (Exception ex) {
			MessageInstanceInterface ccmdMessage = MessageFactory
					.makeErrorDynamicCatalogNotFound();
			DisplayMessage message = new DisplayMessage(ccmdMessage);
			throw new CelerraException(message, ex);
		}
	}

	/**
	 * Builds the release tree and also calls celCatalog.addValidSystemModel for every flare
	 * version met. getElementsByTagName searches all descendants, not only direct children, at
	 * each level.
	 */
	private ArrayList<NasRelease> getNasReleaseDetails(NodeList nasReleaseNodes, CelerraCatalog celCatalog) {
		ArrayList<NasRelease> nasReleaseList = new ArrayList<NasRelease>();
		for (int i = 0; i < nasReleaseNodes.getLength(); i++) {
			NasRelease nasRelease = new NasRelease();
			Element nasReleaseElement = null;
			nasReleaseElement = (Element) nasReleaseNodes.item(i);

			nasRelease.setNasRelease(nasReleaseElement
					.getAttribute("Version").toString());

			NodeList nasVersionNodes = nasReleaseElement
					.getElementsByTagName("NasRelease");
			ArrayList<NasVersion> nasVersionList = new ArrayList<NasVersion>();
			for (int j = 0; j < nasVersionNodes.getLength(); j++) {
				NasVersion nasVersion = new NasVersion();
				Element nasVersionElement = (Element) nasVersionNodes.item(j);
				nasVersion.setNasVersion(nasVersionElement
						.getAttribute("Release").toString());
				boolean isGotoVersion = nasVersionElement.getAttribute("Goto")
						.equalsIgnoreCase("Yes");
				nasVersion.setGotoVersion(isGotoVersion);
				NodeList supportedCelerraModels = nasVersionElement
						.getElementsByTagName("CelerraModel");
				ArrayList<CelerraModel> celerraModelList = new ArrayList<CelerraModel>();
				for (int k = 0; k < supportedCelerraModels.getLength(); k++) {
					CelerraModel celerraModel = new CelerraModel();
					Element celerraModelElement = (Element) supportedCelerraModels
							.item(k);
					// DOM getAttribute returns "" for a missing attribute, so the empty check
					// below is what makes a model without displayedModel show its Model value.
					String modelName = celerraModelElement.getAttribute("Model");
					celerraModel.setCelerraModelName(modelName);
					String displayedModel = celerraModelElement.getAttribute("displayedModel");
					if(displayedModel == null || displayedModel.isEmpty()) {
						celerraModel.setCelerraModelDisplayName(modelName);
					}
					else {
						celerraModel.setCelerraModelDisplayName(displayedModel);
					}
					NodeList storageSystemModels = celerraModelElement
							.getElementsByTagName("StorageSystemModel");
					ArrayList<StorageSystemModel> storageSystemModelList = new ArrayList<StorageSystemModel>();
					for (int l = 0; l < storageSystemModels.getLength(); l++) {
						StorageSystemModel storageSystemModel = new StorageSystemModel();
						Element ssmElement = (Element) storageSystemModels
								.item(l);
						storageSystemModel.setStorageSystemModelName(ssmElement
								.getAttribute("Model").toString());

						NodeList versions = ssmElement
								.getElementsByTagName("Version");
						ArrayList<String> supportedFlareVersions = new ArrayList<String>();
						for (int m = 0; m < versions.getLength(); m++) {
							Element versionElement = (Element) versions.item(m);
							// The flare text is stored untrimmed. The in-family lookup matches it
							// exactly with contains, so surrounding whitespace in the catalog
							// would stop a match.
							String flareVersion = versionElement.getFirstChild().getNodeValue();
							supportedFlareVersions.add(flareVersion);
							// Valid combinations are registered under the display name, not under
							// the Model attribute.
							celCatalog.addValidSystemModel(celerraModel.getCelerraModelDisplayName(), 
									storageSystemModel.getStorageSystemModelName(), flareVersion);
						}
						storageSystemModel
								.setSupportedFlareVersions(supportedFlareVersions);
						storageSystemModelList.add(storageSystemModel);
					}
					celerraModel.setStorageSystemModels(storageSystemModelList);
					celerraModelList.add(celerraModel);
				}
				nasVersion.setSupportedCelerraModels(celerraModelList);
				nasVersionList.add(nasVersion);
			}
			nasRelease.setNasVersion(nasVersionList);
			nasReleaseList.add(nasRelease);
		}
		return nasReleaseList;
	}

	/**
	 * Maps each Release attribute of every NasRelease element under the NasVersion nodes to its
	 * URL details. A release repeated anywhere in the catalog keeps the details of its last
	 * occurrence.
	 */
	private HashMap<String, GotoVersionInfo> getNasVersionAndGotoUrls(
			NodeList nasVerNodes) {		
		HashMap<String, GotoVersionInfo> dynamicCatalogMap = new HashMap<String, GotoVersionInfo>();
		for (int i = 0; i < nasVerNodes.getLength(); i++) {
			Element nasVerElement = null;
			nasVerElement = (Element) nasVerNodes.item(i);

			NodeList nasRelNodes = nasVerElement
					.getElementsByTagName("NasRelease");
			for (int j = 0; j < nasRelNodes.getLength(); j++) {
				Element nasRelElement = (Element) nasRelNodes.item(j);
				String nasRel = nasRelElement
						.getAttribute("Release").toString();
				System.out.println(nasRel +" = nasRel");
				GotoVersionInfo gotoVersionInfo = getGotoVersionInfo(nasRelElement);
				dynamicCatalogMap.put(nasRel, gotoVersionInfo);

			}

		}
		return dynamicCatalogMap;
	}

	/**
	 * Reads the download details of one release. The first NasSoftwareISO element becomes the
	 * out-of-family package and the first NasSoftwareTAR the in-family package; documentation,
	 * tools, release notes and language packs are read the same way. Absent elements leave the
	 * matching field unset.
	 */
	private GotoVersionInfo getGotoVersionInfo(Element nasReleaseElement) {
		GotoVersionInfo gotoVersionInfo = new GotoVersionInfo();

		// load the nasSoftwareISO element
		Element nasISOPackageNode = (Element) nasReleaseElement
				.getElementsByTagName("NasSoftwareISO").item(0);
		String checksum = "";
		String checksumsha256 ="";
		String tmpReturnChecksum = "";
		if (nasISOPackageNode != null) {
			UrlInfo nasISOPackageURL = new UrlInfo();
			nasISOPackageURL.setUrl(nasISOPackageNode.getAttribute("URL"));
			nasISOPackageURL.setSize(nasISOPackageNode.getAttribute("Size"));
			nasISOPackageURL.setFileName(nasISOPackageNode.getAttribute("Name"));

			try {
			   	// The text "null" in any case is treated as no checksum, and a SHA-256 value is
			   	// preferred over the plain Checksum attribute. A missing attribute gives "", so
			   	// with neither present the stored checksum is "".
			   	tmpReturnChecksum = nasISOPackageNode.getAttribute("ChecksumSHA256");
			   	if((tmpReturnChecksum != null)&&(!tmpReturnChecksum.toLowerCase().equals("null")))
			   	      checksumsha256 = tmpReturnChecksum.toString();
			}
			catch(java.lang.NullPointerException e) {
		 	   //do nothing so ignore this error
			}

			try {
			      tmpReturnChecksum = nasISOPackageNode.getAttribute("Checksum");
			      if((tmpReturnChecksum != null)&&(!tmpReturnChecksum.toLowerCase().equals("null")))
			         checksum = tmpReturnChecksum.toString();
			}
			catch(java.lang.NullPointerException e) {
		 	   //do nothing so ignore this error
			}

			// prefer the SHA-256 checksum when present
			if (!checksumsha256.isEmpty())
			   nasISOPackageURL.setChecksum(checksumsha256);
			else
			   nasISOPackageURL.setChecksum(checksum);

			gotoVersionInfo.setOutOfFamilyPackageURL(nasISOPackageURL);
		}

		// load the NasSoftwareTAR element
		Element nasTARPackageNode = (Element) nasReleaseElement
				.getElementsByTagName("NasSoftwareTAR").item(0);
		if (nasTARPackageNode != null) {
			UrlInfo nasTarPackageURL = new UrlInfo();
			nasTarPackageURL.setUrl(nasTARPackageNode.getAttribute("URL"));
			nasTarPackageURL.setSize(nasTARPackageNode.getAttribute("Size"));
			nasTarPackageURL
					.setFileName(nasTARPackageNode.getAttribute("Name"));

			// Resetting the variables keeps the ISO checksums from carrying over to the TAR entry.
			checksum = "";
        	        checksumsha256 ="";
			tmpReturnChecksum = "";
		         try {
			        tmpReturnChecksum = nasTARPackageNode.getAttribute("ChecksumSHA256");
				if((tmpReturnChecksum != null)&&(!tmpReturnChecksum.toLowerCase().equals("null")))
				       checksumsha256 = tmpReturnChecksum.toString();
		         }
		         catch (java.lang.NullPointerException e) {
			      //do nothing so ignore this error
		         }

		         try {
			         tmpReturnChecksum = nasTARPackageNode.getAttribute("Checksum");
				 if((tmpReturnChecksum != null)&&(!tmpReturnChecksum.toLowerCase().equals("null")))
				 	checksum = tmpReturnChecksum.toString();
		         }
		         catch (java.lang.NullPointerException e) {
			    	 //do nothing so ignore this error
		         }


                   if (!checksumsha256.isEmpty())
				nasTarPackageURL.setChecksum(checksumsha256);
			   else
				nasTarPackageURL.setChecksum(checksum);
			gotoVersionInfo.setInFamilyPackageURL(nasTarPackageURL);
		}

		// load the Documentation element
		Element documentationNode = (Element) nasReleaseElement
				.getElementsByTagName("Documentation").item(0);
		// Unlike the two packages, these elements take the Checksum attribute as it stands,
		// without SHA-256 preference or "null" handling.
		if (documentationNode != null) {
			UrlInfo documentationURL = new UrlInfo();
			documentationURL.setUrl(documentationNode.getAttribute("URL"));
			documentationURL.setSize(documentationNode.getAttribute("Size"));
			documentationURL.setFileName(documentationNode
					.getAttribute("Name"));
			documentationURL.setChecksum(documentationNode
					.getAttribute("Checksum"));
			gotoVersionInfo.setDocumentationURL(documentationURL);
		}

		// load the AppsAndTools element
		Element appsAndToolsNode = (Element) nasReleaseElement
				.getElementsByTagName("AppsAndTools").item(0);
		if (appsAndToolsNode != null) {
			UrlInfo appsAndToolsURL = new UrlInfo();
			appsAndToolsURL.setUrl(appsAndToolsNode.getAttribute("URL"));
			appsAndToolsURL.setSize(appsAndToolsNode.getAttribute("Size"));
			appsAndToolsURL.setFileName(appsAndToolsNode.getAttribute("Name"));
			appsAndToolsURL.setChecksum(appsAndToolsNode
					.getAttribute("Checksum"));
			gotoVersionInfo.setAppsAndToolsURL(appsAndToolsURL);
		}

		// load the Release Notes element
		Element releaseNotesNode = (Element) nasReleaseElement
				.getElementsByTagName("ReleaseNotes").item(0);
		if (releaseNotesNode != null) {
			UrlInfo releaseNotesURL = new UrlInfo();
			releaseNotesURL.setUrl(releaseNotesNode.getAttribute("URL"));
			releaseNotesURL.setSize(releaseNotesNode.getAttribute("Size"));
			releaseNotesURL.setFileName(releaseNotesNode.getAttribute("Name"));
			releaseNotesURL.setChecksum(releaseNotesNode
					.getAttribute("Checksum"));
			gotoVersionInfo.setReleaseNotesURL(releaseNotesURL);
		}

		// load multiple language pack elements
		NodeList languagePackNodes = nasReleaseElement
				.getElementsByTagName("LanguagePack");
		m_data.log("Number of language packages " + languagePackNodes.getLength());

		// The list is set only when at least one LanguagePack element exists; otherwise that field
		// is left untouched.
		if (languagePackNodes.getLength() > 0) {
			ArrayList<LangPackUrlInfo> languagePacks = new ArrayList<LangPackUrlInfo>();
			for (int j = 0; j < languagePackNodes.getLength(); j++) {
				Element languagePackNode = (Element) languagePackNodes.item(j);
				LangPackUrlInfo languagePackInfo = new LangPackUrlInfo();
				languagePackInfo.setUrl(languagePackNode.getAttribute("URL"));
				languagePackInfo.setSize(languagePackNode.getAttribute("Size"));
				languagePackInfo.setFileName(languagePackNode
						.getAttribute("Name"));
				languagePackInfo.setLocaleId(languagePackNode
						.getAttribute("Language"));
				languagePackInfo.setChecksum(languagePackNode
						.getAttribute("Checksum"));
				m_data.log("Language = " + languagePackInfo.getLocaleId());
				languagePacks.add(languagePackInfo);
			}
			gotoVersionInfo.setLanguagePacks(languagePacks);
		}

		return gotoVersionInfo;
	}
	
	/**
	 * Collects every model from every version into a set sorted by display name. The comparator
	 * treats equal display names as the same element, so models sharing a display name collapse
	 * into the first one added, and null entries sort first.
	 */
	public TreeSet<DisplayableCelerraModel> getCelerraModels(ArrayList<NasRelease> nasReleaseList) {
		// Sort by the displayed models
		TreeSet<DisplayableCelerraModel> modelsSet = new TreeSet<DisplayableCelerraModel>(
				new Comparator<DisplayableCelerraModel>() {

					@Override
					public int compare(DisplayableCelerraModel o1,
							DisplayableCelerraModel o2) {
						if(o1 == null) {
							return (o2 == null) ? 0 : -1;
						}
						else if(o2 == null) {
							return 1;
						}
						if(o1.getDisplayedModel() == null) {
							return (o2.getDisplayedModel() == null) ? 0 : -1;
						}
						else if(o2.getDisplayedModel() == null) {
							return 1;
						}
						return o1.getDisplayedModel().compareTo(o2.getDisplayedModel());
					}
				 });
		// A null release list, or null version or model lists below, yields whatever has been
		// collected so far rather than an exception.
		if(nasReleaseList == null) return modelsSet;
		for (NasRelease nasRelease : nasReleaseList) {
			ArrayList<NasVersion> nasVersionList = nasRelease.getNasVersion();
			if(nasVersionList == null) continue;
			for (NasVersion nasVersion : nasVersionList) {
				ArrayList<CelerraModel> celerraModelListForNV = nasVersion.getSupportedCelerraModels();
				if(celerraModelListForNV == null) continue;
				for (CelerraModel model : celerraModelListForNV) {
					modelsSet.add(new DisplayableCelerraModel(model));
				}
			}
		}
		return modelsSet;
	}

	/**
	 * Returns the version strings, sorted as plain strings, of every version listing the model
	 * (case-insensitive). Unlike getCelerraModels this has no null checks on the lists it walks.
	 */
	public TreeSet<String> getNasVersionsForSelectedCelerraModel(String celerraModelName, ArrayList<NasRelease> nasReleaseList ) {
		TreeSet<String> nasVersionsForSelectedCM = new TreeSet<String>();
		for (int i = 0; i < nasReleaseList.size(); i++) {

			NasRelease nasRelease = nasReleaseList.get(i);
			ArrayList<NasVersion> nasVersionList = nasRelease.getNasVersion();
			for (int j = 0; j < nasVersionList.size(); j++) {
				NasVersion nasVersion = nasVersionList.get(j);
				ArrayList<CelerraModel> celerraModelListForNV = nasVersion.getSupportedCelerraModels();
				for (int k = 0; k < celerraModelListForNV.size(); k++) {
					if (celerraModelListForNV.get(k).getCelerraModelName().equalsIgnoreCase(celerraModelName)) {
						nasVersionsForSelectedCM.add(nasVersion.getNasVersion());
						// One match is enough for a version; the break skips its remaining models.
						break;
					}
				}
			}
		}
		return (nasVersionsForSelectedCM);
	}

	/**
	 * For each version whose string equals the given one and each entry for the model (both
	 * case-insensitive), adds one VersionTableData mapping storage model name to its flare list.
	 * The TreeMap sorts by name, and a repeated storage model name keeps its last list.
	 */
	public Vector<VersionTableData> getSupportedFlaresDetails(String celerraModelName, String nasVersionName3Digit, 
			  ArrayList<NasRelease> nasReleaseList){
		Vector<VersionTableData> versionTableDataList = new Vector<VersionTableData>();
		for (int i = 0; i < nasReleaseList.size(); i++) {
			NasRelease nasRelease = nasReleaseList.get(i);
			ArrayList<NasVersion> nasVersionList = nasRelease.getNasVersion();
			for (int j = 0; j < nasVersionList.size(); j++) {
				NasVersion nasVersion = nasVersionList.get(j);
				String nas = nasVersion.getNasVersion();
				if(nas.equalsIgnoreCase(nasVersionName3Digit)){
					ArrayList<CelerraModel> celerraModelListForNV = nasVersion.getSupportedCelerraModels();
					for (int k = 0; k < celerraModelListForNV.size(); k++) {
						CelerraModel cm = celerraModelListForNV.get(k);
						if(cm.getCelerraModelName().equalsIgnoreCase(celerraModelName)) {
							ArrayList<StorageSystemModel> ssmList = cm.getStorageSystemModels();
							Map<String, ArrayList<String>> ssmFlareMap = new TreeMap<String,ArrayList<String>>();
							for (int m = 0; m < ssmList.size(); m++) {
								ssmFlareMap.put(ssmList.get(m).getStorageSystemModelName(), ssmList.get(m).getSupportedFlareVersions());
							}
							VersionTableData versionTableData = new VersionTableData(ssmFlareMap);
							versionTableData.setStorageSystemName("");
							versionTableDataList.add(versionTableData);
						}
					}
				}
			}
		}
		return(versionTableDataList);
	}
	
	/**
	 * Pairs a Celerra model name with the name shown to the user.
	 */
	public static class DisplayableCelerraModel {
		private String _model;
		private String _displayedModel;
		
		public DisplayableCelerraModel(String model, String displayedModel) {
			_model = model;
			_displayedModel = displayedModel;
		}
		
		/**
		 * A null model gives empty strings for both names rather than nulls.
		 */
		public DisplayableCelerraModel(CelerraModel model) {
			if(model != null) {
				_model = model.getCelerraModelName();
				_displayedModel = model.getCelerraModelDisplayName();
			}
			else {
				_model = "";
				_displayedModel = "";
			}
		}
		
		public String getModel() {
			return(_model);
		}
		
		public String getDisplayedModel() {
			return(_displayedModel);
		}
		
		/**
		 * The hash is derived from the model name alone.
		 */
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + ((_model == null) ? 0 : _model.hashCode());
			return result;
		}

		/**
		 * Equality compares only the display name, the same key the comparator in getCelerraModels
		 * sorts on.
		 */
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (!(obj instanceof DisplayableCelerraModel))
				return false;
			final DisplayableCelerraModel other = (DisplayableCelerraModel) obj;
			if (_displayedModel == null) {
				if (other._displayedModel != null)
					return false;
			} else if (!_displayedModel.equals(other._displayedModel))
				return false;
			return true;
		}
			
		/**
		 * Lists and combo boxes showing this object display the display name, or "" when it is
		 * null.
		 */
		public String toString() {
			if(_displayedModel != null) return _displayedModel;
			return "";
		}
	}

	private static boolean isHigherVersion(String nasVersion,
			String proposedVersion) {
		if (nasVersion == null || nasVersion.equalsIgnoreCase("")) {
			// if there is no current version, proposed version is taken as higher
			return (true);
		}
		if (nasVersion.equalsIgnoreCase(proposedVersion)) {
			return false; // same NAS versions -is not higher
		}
		String[] apiVersionSplit = proposedVersion.split("[-.]");
		String[] nasVersionSplit = nasVersion.split("[-.]");

		try {
			for (int i = 0; i < nasVersionSplit.length; i++) {
				if (apiVersionSplit.length == i){
					return(false);
				}
				int apiVerChk = Integer.parseInt(apiVersionSplit[i]);
				int nasVerChk = Integer.parseInt(nasVersionSplit[i]);
				if (apiVerChk < nasVerChk) {
					return (false);
				} else if(apiVerChk > nasVerChk) {
					return (true);
				}
			}
		} catch (Exception e) {
			return false;
		}
		return (true);
	}

	/**
	 * Copies the stream byte by byte into the repository directory under CELERRA_STATIC_CATALOG,
	 * overwriting any existing file. Both the output and the given input stream are closed here,
	 * and IO errors are logged rather than thrown.
	 */
	private void writeStaticXmlToRepository(InputStream staticCataStreamToSave,String celerraRepository) {
		OutputStream fos = null;
		System.out.println("writeStaticXml ToRepository !!");
		int c;
		try {
			File f = new File(celerraRepository + "/"
					+ CELERRA_STATIC_CATALOG);
			fos = new FileOutputStream(f);
			while ((c = staticCataStreamToSave.read()) != -1) {
				fos.write(c);
			}
		} catch (IOException e) {
			m_data.log("Error in writeStaticXml", e);
		} finally {
			try {
				if (staticCataStreamToSave != null)
					staticCataStreamToSave.close();
				if (fos != null)
					fos.close();
			} catch (IOException e) {
				m_data.log("Error in closing stream", e);
			}
		}
	}

	/**
	 * Release names are deduplicated and sorted as plain strings, the order in which the
	 * out-of-family lookup picks the next release.
	 */
	private TreeSet<String> getMajorSupportedReleases(ArrayList<NasRelease> nasReleaseList) {
		TreeSet<String> versionSet = new TreeSet<String>();

		for (int i = 0; i < nasReleaseList.size(); i++) {
			versionSet.add(nasReleaseList.get(i).getNasRelease());
		}
		m_data.debug("Supported NAS Releases :" + versionSet.toString());
		return versionSet;
	}
	
	/**
	 * Returns the cached details for an exact version string, or null when the map has no such
	 * key. A null or empty cache is refilled from PowerlinkServices alone and stored back in the
	 * configuration, and any failure is reported as the dynamic catalog not being found.
	 */
	public GotoVersionInfo getURLDetailsForNasVersion(String nasVersion) throws CelerraException{
		GotoVersionInfo gotoVersionInfo = null;
		HashMap<String, GotoVersionInfo> dynamicCatalogMap = null;
		InputStream dynCataStream = null;
		try {
			dynamicCatalogMap = CelerraConfiguration.getInstance().getDynamicCatalogMap();
			if (dynamicCatalogMap == null || dynamicCatalogMap.isEmpty()) {
				m_data.log("Reading Dynamic catalog from EMC Online Support.............");
				dynCataStream = PowerlinkServices.getInstance().getCatalog(
						PRODUCT, DYNAMIC_VERSION, LANGUAGE, ENVIRONMENT);
				if (dynCataStream == null) {
					MessageInstanceInterface ccmdMessage = MessageFactory
							.makeErrorDynamicCatalogNotFound();
					DisplayMessage message = new DisplayMessage(ccmdMessage);
					throw new CelerraException(message);
				}	
				Document dynCatDoc = getXMLDocument(dynCataStream);
				dynamicCatalogMap = parseDynamicCatalogXML(dynCatDoc);
				CelerraConfiguration.getInstance().setDynamicCatalogMap(dynamicCatalogMap);
			}
			gotoVersionInfo = dynamicCatalogMap.get(nasVersion);
		}
		catch(Exception e) {
			MessageInstanceInterface ccmdMessage = MessageFactory
					.makeErrorDynamicCatalogNotFound();
			DisplayMessage message = new DisplayMessage(ccmdMessage);
			throw new CelerraException(message, e);
		}
		finally{
			if (dynCataStream != null) {
				try {
					dynCataStream.close();
				} catch (Exception e) {
					m_data.log("Error in closing dynamic catalog stream", e);
				}
			}		
		}
		return gotoVersionInfo;
	}
}
