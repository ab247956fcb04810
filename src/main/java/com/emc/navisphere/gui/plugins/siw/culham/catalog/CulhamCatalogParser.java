/*
 * Turns a parsed XML upgrade catalog DOM into a list of BundleRelease objects and hands them to a
 * CulhamReleaseManager. The constructor runs fixed steps. First, _parseCulhamCatalog reads the
 * root RootCatalogInfo attribute into the manager's block and file major revisions, and files a
 * copy of each File element under every release identifier in its CatalogInfo. Next,
 * _setReleaseBlockAndFileRevision derives each release's revisions from its VersionNode files.
 * Last, _setDownloadLocation uses those revisions to build save prefixes. Each step reads state
 * left by the one before, and any format problem aborts construction with
 * VNXCatalogFormatException.
 */
package com.emc.navisphere.gui.plugins.siw.culham.catalog;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.plugins.siw.vnxcatalog.VNXCatalogFormatException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class CulhamCatalogParser {
	// for this version of parsing, only extract top-level file
	private static final String TAG_CATALOG_ROOT = "UnifiedUpgradeCatalog";
	private static final String TAG_ROOT_CATALOG_INFO = "RootCatalogInfo";
	private static final String TAG_BLOCK_REVISIONS = "BlockRevisions";
	private static final String TAG_FILE_REVISIONS = "FileRevisions";

	private static final String TAG_FILE = "File";
	private static final String TAG_FILE_NAME = "Name";
	private static final String TAG_FILE_TITLE = "Title";
	private static final String TAG_FILE_VERSION = "Version";
	private static final String TAG_FILE_URL = "URL";
	private static final String TAG_FILE_CATALOG_INFO = "CatalogInfo";
	private static final String TAG_FILE_SIZE = "Size";
	private static final String TAG_FILE_ABSTRACT = "Abstract";
	private static final String TAG_FILE_LANGUAGE = "Language";
	private static final String TAG_FILE_CHECKSUM = "Checksum";
	private static final String TAG_FILE_CHECKSUM_SHA256 = "ChecksumSHA256";
	private static final String CONST_CATALOG_INFO_TYPE = "Type";
	private static final String CONST_CATALOG_INFO_UNIVER = "Date";
	private static final String CONST_CATALOG_INFO_UNIVER_VNX2 = "DateIdentifier";
	private static final String CONST_CATALOG_INFO_VERSION_NODE = "VersionNode";
	private static final String CONST_CATALOG_INFO_REQUIRED_VNXOE = "VNXOE";
	private static final String CONST_CATALOG_INFO_WARNING_MESSAGE = "WarningMessage";
	private static final String CONST_CATALOG_INFO_HW_MODLE = "HwModel";

	/**
	 * CatalogInfo attribute values are split on this single character into key=value tokens or
	 * bare flag tokens.
	 */
	private static final String DELIMITER_IN_CATALOGINFO = "\ufffd";
	private static final String CONST_EQU_SEPARATOR = "=";

	/**
	 * Holds releases in the order their identifier is first met while parsing; this same list
	 * object is handed to the manager, which sorts it in place.
	 */
	private List<BundleRelease> _releases;
	private IFxCoreLogger _logger = null;
	/**
	 * Created before parsing because _parseMetaInfo stores the root revision lists in it while the
	 * catalog is still being read.
	 */
	private CulhamReleaseManager _culhamReleaseMgr;

	public CulhamCatalogParser(final Document doc)
			throws VNXCatalogFormatException {
		_logger = FxCoreLogManager.getCoreLogger(CulhamCatalogParser.class);
		_releases = new ArrayList<BundleRelease>();

		_culhamReleaseMgr = new CulhamReleaseManager();

		// Revisions can only be derived once every file has been related to its releases, and
		// File-type save prefixes embed the file revision, so _setDownloadLocation must run last.
		_parseCulhamCatalog(doc);
		_setReleaseBlockAndFileRevision();
		_setDownloadLocation();

		if (_logger.isLoggable(FxCoreLevel.INFO)) {
			for (BundleRelease release : _releases) {
				_logger.info(release.toString());
				for (FileObject file : release.getFiles()) {
					_logger.info(file.toString());
				}
			}
		}

		_culhamReleaseMgr.setReleases(_releases);
	}

	private void _parseCulhamCatalog(final Document doc)
			throws VNXCatalogFormatException {
		// check root
		NodeList childList = doc.getChildNodes();
		Node rootNode = null;

		// The name comparison ignores case and does not stop at a match, so if several top-level
		// nodes match, the last one wins.
		for (int i = 0; i < childList.getLength(); i++) {
			Node oneNode = childList.item(i);
			if (oneNode.getNodeName().equalsIgnoreCase(TAG_CATALOG_ROOT)) {
				rootNode = oneNode;
			}
		}

		if (rootNode == null) {
			String errMsg = "Culham catalog parsing error, root elemement for generic catalog is null";
			_logger.error(errMsg);
			throw new VNXCatalogFormatException(errMsg);
		}

		// DOM getNamedItem returns null for an absent attribute, so a root without RootCatalogInfo
		// fails here with NullPointerException rather than a format exception.
		Node rootAttrs = rootNode.getAttributes().getNamedItem(
				TAG_ROOT_CATALOG_INFO);
		_parseMetaInfo(rootAttrs.getNodeValue());

		childList = rootNode.getChildNodes();
		for (int i = 0; i < childList.getLength(); i++) {
			Node oneChild = childList.item(i);
			if (oneChild.getNodeName().equalsIgnoreCase(TAG_FILE)) {
				_parseOneFile(oneChild);
			}
		}
	}

	/**
	 * Worked example from the comment below: the value splits on ';' into two sections, each is
	 * cut after its first '=', and the remainder is split on commas and trimmed, giving flare
	 * revisions [05.32, 05.31] and dart revisions [07.32, 07.31].
	 */
	private void _parseMetaInfo(final String metaInfoStr)
			throws VNXCatalogFormatException {
		// eg. BlockRevisions=05.32,05.31;FileRevisions=07.32,07.31
		final String[] sections = metaInfoStr.split(";");

		// String.split drops trailing empty strings, so a trailing ';' still passes, while a third
		// or missing section throws.
		if (sections.length != 2) {
			final String errMsg = "There are not exact 2 sections in RootCatalogInfo";
			_logger.error(errMsg);
			throw new VNXCatalogFormatException(errMsg);
		}

		boolean isParsedBlock = false;
		boolean isParsedFile = false;
		for (String section : sections) {
			int indexEqualSign = section.indexOf(CONST_EQU_SEPARATOR);
			if (indexEqualSign == -1) {
				final String errMsg = "'=' not found in " + section;
				_logger.error(errMsg);
				throw new VNXCatalogFormatException(errMsg);
			}

			String rearStr = section.substring(indexEqualSign + 1);
			String[] splits = rearStr.split(",");
			for (int i = 0; i < splits.length; i++) {
				splits[i] = splits[i].trim();
			}
			// Sections are told apart by prefix, and any other prefix is skipped; two
			// BlockRevisions sections leave isParsedFile false and fail the check below.
			if (section.startsWith(TAG_BLOCK_REVISIONS)) {
				_culhamReleaseMgr.setFlareMajorRevs(splits);
				isParsedBlock = true;
			} else if (section.startsWith(TAG_FILE_REVISIONS)) {
				_culhamReleaseMgr.setDartMajorRevs(splits);
				isParsedFile = true;
			}
		}

		if (!(isParsedFile && isParsedBlock)) {
			final String errMsg = "RootCatalogInfo misses block or file";
			_logger.error(errMsg);
			throw new VNXCatalogFormatException(errMsg);
		}
	}

	/**
	 * What ends up in _releases are the copies made by _makeRelation, so every field must be set
	 * before the Date handling at the end.
	 */
	private FileObject _parseOneFile(final Node fileNode) {
		final FileObject oneFile = new FileObject();
		final NamedNodeMap attrs = fileNode.getAttributes();

		// A missing required attribute makes getNamedItem return null and the chained getNodeValue
		// throws NullPointerException. Version is trimmed because release revisions are later
		// compared with equals.
		oneFile.setName(attrs.getNamedItem(TAG_FILE_NAME).getNodeValue());
		oneFile.setTitle(attrs.getNamedItem(TAG_FILE_TITLE).getNodeValue());
		oneFile.setVersion(attrs.getNamedItem(TAG_FILE_VERSION).getNodeValue()
				.trim());
		oneFile.setUrl(attrs.getNamedItem(TAG_FILE_URL).getNodeValue());
		oneFile.setSizeString(attrs.getNamedItem(TAG_FILE_SIZE).getNodeValue());
		oneFile.setAbstract(attrs.getNamedItem(TAG_FILE_ABSTRACT)
				.getNodeValue());
		oneFile.setLang(attrs.getNamedItem(TAG_FILE_LANGUAGE).getNodeValue());

		final String catalogInfoStr = attrs.getNamedItem(TAG_FILE_CATALOG_INFO)
				.getNodeValue();
		
		// Both checksums are optional: an absent attribute gives a null node, the
		// NullPointerException is caught and the value stays empty.
		String checkSum = "";
		String checkSumSHA256 = "";
		try {
			Node checkSumNode = attrs.getNamedItem(TAG_FILE_CHECKSUM);
			checkSum = checkSumNode.getNodeValue();
		} catch (NullPointerException e) {
			// ignore exception if TAG_FILE_CHECKSUM does not exist
		}
		
		try {
			Node checkSumNode = attrs.getNamedItem(TAG_FILE_CHECKSUM_SHA256);
			checkSumSHA256 = checkSumNode.getNodeValue();
		} catch (NullPointerException e) {
			// ignore exception if TAG_FILE_CHECKSUM_SHA256 does not exist
		}
		
		// prefer the SHA256 checksum when present
		if (checkSumSHA256.equals("")) {
			oneFile.setChecksum(checkSum);
		}
		else {
			oneFile.setChecksum(checkSumSHA256);
		}
		
		/*
		 * Parse the <CatalogInfo> node
		 */
		final HashMap<String, List<String>> catalogInfoMap = _parseCatalogInfo(catalogInfoStr);

		// Only the first Type value counts; unrecognised text maps to FileType.Unknown, and with
		// no Type key the file type stays null.
		if (catalogInfoMap.containsKey(CONST_CATALOG_INFO_TYPE)) {
			final String typeStr = catalogInfoMap.get(CONST_CATALOG_INFO_TYPE)
					.get(0);
			oneFile.setFileType(FileType.getFileType(typeStr));
		}

		if (catalogInfoMap.containsKey(CONST_CATALOG_INFO_VERSION_NODE)) {
			oneFile.setVersionNode(true);
		}

		if (catalogInfoMap.containsKey(CONST_CATALOG_INFO_REQUIRED_VNXOE)) {
			oneFile.setVNXRequired(true);
		}

		if (catalogInfoMap.containsKey(CONST_CATALOG_INFO_WARNING_MESSAGE)) {
			oneFile.setWarningMessage(catalogInfoMap.get(
					CONST_CATALOG_INFO_WARNING_MESSAGE).get(0));
		}
		if (catalogInfoMap.containsKey(CONST_CATALOG_INFO_HW_MODLE)) {
			oneFile.setApplicableHwModel(catalogInfoMap
					.get(CONST_CATALOG_INFO_HW_MODLE));
		}
		// relate a copy of the file to each release date it belongs to
		if (catalogInfoMap.containsKey(CONST_CATALOG_INFO_UNIVER)) {
			final List<String> dateLst = catalogInfoMap
					.get(CONST_CATALOG_INFO_UNIVER);
			// A file with no Date or DateIdentifier entry belongs to no release and is dropped.
			for (String dateStr : dateLst) {
				_makeRelation(oneFile, dateStr);
			}
		}

		return oneFile;
	}

	/**
	 * Each release gets its own FileObject so _setDownloadLocation can set a different save prefix
	 * on each. Lookup is a linear equals scan, so identifiers differing in case or whitespace form
	 * separate releases, and a date listed twice for one file adds two copies.
	 */
	private void _makeRelation(FileObject oneFile, String dateStr) {
		// make relation between oneFile and date. if the date doesn't exist in
		// the list yet, add one

		final FileObject copyOfOneFile = FileObject
				.duplicateFileObject(oneFile);

		boolean isGivenDateExisting = false;
		for (BundleRelease release : _releases) {
			if (release.getIdentifier().equals(dateStr)) {
				isGivenDateExisting = true;
				release.addFile(copyOfOneFile);
				break;
			}
		}

		if (!isGivenDateExisting) {
			// a new bundle
			final BundleRelease newBundle = new BundleRelease();
			newBundle.setIdentifier(dateStr);
			newBundle.addFile(copyOfOneFile);

			_releases.add(newBundle);
		}

	}

	/**
	 * Every release must contain at least one Block and one File VersionNode file, or the whole
	 * catalog is rejected.
	 */
	private void _setReleaseBlockAndFileRevision() throws VNXCatalogFormatException {
		// all the file under one date use the same revision info
		for (BundleRelease oneRelease : _releases) {
			_setBlockRelease(oneRelease);
			_setFileRelease(oneRelease);
		}
	}

	/**
	 * For example, identifier R1 with file revision V gives prefix R1/V.upg on Unix for File files
	 * and R1 for Block files; files of Unknown or unset type keep a null prefix.
	 */
	private void _setDownloadLocation() {
		for (final BundleRelease release : _releases) {
			for (final FileObject file : release.getFiles()) {
				if (file.getFileType() == FileType.Block) {
					file.setSaveLocationPrefix(release.getIdentifier());
				} else if (file.getFileType() == FileType.File) {
					file.setSaveLocationPrefix(release.getIdentifier() + java.io.File.separator
							+ release.getFileRevision() + ".upg");
				}
			}
		}
	}

	public CulhamReleaseManager getCulhamReleaseMgr() {
		return _culhamReleaseMgr;
	}

	/**
	 * Tokens are trimmed; key=value values are split on commas, and a repeated key appends to its
	 * list. For example, tokens Type=Block, Date=R1,R2, VersionNode and Date=R3 give Type [Block],
	 * Date [R1, R2, R3] and VersionNode []. Keys stay case-sensitive except DateIdentifier and the
	 * bare flags, and other token shapes are ignored.
	 */
	private HashMap<String, List<String>> _parseCatalogInfo(
			final String s) {
		final HashMap<String, List<String>> map = new HashMap<String, List<String>>();
		String keyDate;
		final String[] subStrings = s.split(DELIMITER_IN_CATALOGINFO);
		for (String str : subStrings) {
			str = str.trim();
			if (str.contains(CONST_EQU_SEPARATOR)) {
				// str contains '='
				int indextOfEqual = str.indexOf(CONST_EQU_SEPARATOR);
				// A key with nothing after '=' does not even register the key.
				if (indextOfEqual + 1 == str.length()) {
					// skip it
				} else {
					final String key = str.substring(0, indextOfEqual);
					final String value = str.substring(indextOfEqual + 1);
					// DateIdentifier is stored under the Date key
					if (key.equalsIgnoreCase(CONST_CATALOG_INFO_UNIVER_VNX2)) {
						keyDate = CONST_CATALOG_INFO_UNIVER;
					}
					else {
					keyDate = key;
					}
					if (map.containsKey(keyDate)) {
						// existing key
						final List<String> list = map.get(keyDate);
						list.addAll(_parseCommasSeperatedList(value));
					} else {
						// new key
						final List<String> vldl = new ArrayList<String>();
						vldl.addAll(_parseCommasSeperatedList(value));
						map.put(keyDate, vldl);
					}
				}
			} else if (str.equalsIgnoreCase(CONST_CATALOG_INFO_VERSION_NODE)) {
				map.put(CONST_CATALOG_INFO_VERSION_NODE,
						new ArrayList<String>());
			} else if (str.equalsIgnoreCase(CONST_CATALOG_INFO_REQUIRED_VNXOE)) {
				map.put(CONST_CATALOG_INFO_REQUIRED_VNXOE,
						new ArrayList<String>());
			}
		}
		return map;
	}

	/**
	 * When several Block VersionNode files disagree, the first version seen is kept and the
	 * mismatch is only logged. A release with none throws, as does a version setBlockRevision
	 * refuses.
	 */
	private void _setBlockRelease(final BundleRelease release) throws VNXCatalogFormatException {
		String version = null;

		for (FileObject file : release.getFiles()) {
			if (file.getFileType() != FileType.Block || !file.isVersionNode()) {
				continue;
			}

			if (version == null) {
				version = file.getVersion();
			} else {
				if (!version.equals(file.getVersion())) {
					_logger.error("VersionNode not identical for block.  Release date "
									+ release.getIdentifier());
				}
			}
		}

		if (version == null) {
			String errMsg = "Block Version is null for release date "
					+ release.getIdentifier();
			_logger.error(errMsg);
			throw new VNXCatalogFormatException(errMsg);
		} else if (!release.setBlockRevision(version)) {
			String errMsg = "Invalid Block Version " + version;
			throw new VNXCatalogFormatException(errMsg);
		}

	}

	/**
	 * Mirrors _setBlockRelease for File-type VersionNode files; the stored file revision later
	 * forms the File save prefix.
	 */
	private void _setFileRelease(final BundleRelease release) throws VNXCatalogFormatException {
		String version = null;

		for (FileObject file : release.getFiles()) {
			if (file.getFileType() != FileType.File || !file.isVersionNode()) {
				continue;
			}

			if (version == null) {
				version = file.getVersion();
			} else {
				if (!version.equals(file.getVersion())) {
					_logger.error("VersionNode not identical for file.  Release date "
									+ release.getIdentifier());
				}
			}
		}

		if (version == null) {
			String errMsg = "File Version is null for release date "
					+ release.getIdentifier();
			_logger.error(errMsg);
			throw new VNXCatalogFormatException(errMsg);
		} else if (!release.setFileRevision(version)) {
			String errMsg = "Invalid File Version " + version;
			throw new VNXCatalogFormatException(errMsg);
		}

	}

	/**
	 * Splits on commas, trims and drops empty pieces while keeping duplicates, so " a, ,b," yields
	 * [a, b] and ",," yields an empty list.
	 */
	private List<String> _parseCommasSeperatedList(final String s) {
		final String[] strarry = s.split(",");
		final List<String> l = new ArrayList<String>();
		for (String str : strarry) {
			str = str.trim();
			if (!str.isEmpty()) {
				l.add(str);
			}
		}
		return l;

	}

}
