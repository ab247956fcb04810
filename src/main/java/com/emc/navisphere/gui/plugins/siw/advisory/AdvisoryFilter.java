/*
 * Rebuilds an advisory list so each entry carries the scope it is displayed under. getAdvisories
 * makes one pass over the source list. CLARIION entries pass through as clones, CELERRA clones may
 * gain a gateway copy, and VNX block or file clones are collected into AdvisoryPair slots keyed by
 * _generateHashCode. A second pass over hashPairMap then re-scopes each pair, so pair-derived
 * entries come last, in the order their keys were first seen. hashPairMap is instance state that
 * is never cleared, so a repeated call on the same filter finds its slots already filled.
 */
package com.emc.navisphere.gui.plugins.siw.advisory;

import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.plugins.siw.advisory.model.AdvisoryEntry;
import com.emc.navisphere.gui.plugins.siw.advisory.model.AffectedScopeType;
import com.emc.navisphere.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AdvisoryFilter {
	public static final String KNOWLEDGEBASE_SOLUTION = "Knowledgebase Solution";
	public static final String DESCRIPTION = "Description";
	public static final String SYSTEM_VERSION = "System Version";
	public static final AffectedScopeType VNX_GATEWAY = AffectedScopeType.getAffectedScopeType("VNX Gateway");
	public static final AffectedScopeType VNX_UNIFIED_FILE = AffectedScopeType.getAffectedScopeType("VNX Unified/File");
	public static final AffectedScopeType VNX_BLOCK_ONLY = AffectedScopeType.getAffectedScopeType("VNX Block");
	private static final Pattern FILE_REV_FIRST_TWO_PATTERN = Pattern.compile("[\\d]+\\.[\\d]+");
	/**
	 * The last two parts may be digits or '*'. The four-part pattern below adds a fourth segment
	 * of exactly one character.
	 */
	private static final Pattern FILE_REV_THREE_PARTS_PATTERN = Pattern.compile("[\\d]+\\.[\\d\\*]+\\.[\\d\\*]+");
	private static final Pattern FILE_REV_FOUR_PARTS_PATTERN = Pattern.compile("[\\d]+\\.[\\d\\*]+\\.[\\d\\*]+\\.[\\d\\*]");
	private IFxCoreLogger logger;
	private List<AdvisoryEntry> advisories;
	private Map<Integer, AdvisoryPair> hashPairMap;
	
	public AdvisoryFilter(List<AdvisoryEntry> advisories) {
		this.advisories = advisories;
		this.logger = LoggerFactory.getCoreLogger(this);
		this.hashPairMap = new LinkedHashMap<Integer, AdvisoryPair>();
	}

	/**
	 * Entries that match none of the three scope checks are dropped. Scope changes below are made
	 * on results of clone(), never by calling setAffectedScope on a source-list entry.
	 */
	public List<AdvisoryEntry> getAdvisories() {
		List<AdvisoryEntry> filteredAdvisories = new ArrayList<AdvisoryEntry>();
		for (AdvisoryEntry advisory : advisories) {
			if (isClarrionAdvisory(advisory)) {				
				filteredAdvisories.add((AdvisoryEntry)advisory.clone());
			} else if (isCelerraAdvisory(advisory)) {
				filteredAdvisories.addAll(_remapCelerraAdvisory((AdvisoryEntry)advisory.clone()));
			} else if (isVnxAdvisory(advisory)) {
				// Block and file entries with the same key share one pair. A further entry of a
				// kind the pair already holds is logged and ignored by the pair setters.
				int hashCode = _generateHashCode(advisory);
				AdvisoryPair pair = hashPairMap.get(hashCode);
				if (pair == null) {
					pair = new AdvisoryPair();
					hashPairMap.put(hashCode, pair);
				} 
				pair.setAdvisory((AdvisoryEntry)advisory.clone());
			}
		}
		
		// A pair is created only just before setAdvisory is called on it, so at least one slot is
		// always set. The final else therefore means both a block and a file entry were found.
		for(AdvisoryPair pair : hashPairMap.values()) {
			if (pair.isBlockOnly()) {
				filteredAdvisories.addAll(_remapBlockAdvisory(pair.getBlockAdvisory()));
			} else if (pair.isFileOnly()) {
				filteredAdvisories.add(_remapFileAdvisory(pair.getFileAdvisory()));
			} else {
				filteredAdvisories.addAll(_remapPairAdvisory(pair));
			}
		}
		
		return filteredAdvisories;
	}
	
	/**
	 * If the system version contains "all", the advisory is displayed for both VNX Unified/File System and VNX 
	 * Gateway. Otherwise it is displayed for VNX Gateway only if at least one of the versions is 7.0 or above.
	 */
	private List<AdvisoryEntry> _remapCelerraAdvisory(AdvisoryEntry advisory) {
		// The "all" test is case-sensitive and matches anywhere in the string. A null version
		// throws with the entry's text in the message.
		String systemVersion = advisory.getPropertyValue(SYSTEM_VERSION);
		if (systemVersion == null) {
			throw new NullPointerException("System version is null: " + advisory);
		}
		
		List<AdvisoryEntry> filteredAdvisories = new ArrayList<AdvisoryEntry>();
		if (systemVersion.contains("all")) {
			filteredAdvisories.add(advisory);			
			AdvisoryEntry clone = (AdvisoryEntry)advisory.clone();
			clone.setAffectedScope(VNX_GATEWAY);
			filteredAdvisories.add(clone);	
		} else {
			// Example: "6.0.41, 7.1.47" splits into "6.0.41" and " 7.1.47". The second reaches
			// 7.1, so the result is the unchanged original followed by one gateway clone. The loop
			// stops at the first qualifying version, so at most one clone is added.
			String[] versions =  systemVersion.split(",");	
			AdvisoryEntry gateWayAdvisory = null;	
			for (String version : versions) {
				if (_isVnxGateway(version)) {
					gateWayAdvisory = (AdvisoryEntry)advisory.clone();
					gateWayAdvisory.setAffectedScope(VNX_GATEWAY);
					break;
				}
			}			
			filteredAdvisories.add(advisory);
			
			if (gateWayAdvisory != null) {
				filteredAdvisories.add(gateWayAdvisory);
			}
		}
		return filteredAdvisories;
	}
	
	/**
	 * Emits the stored entry re-scoped as block, plus a clone of it re-scoped as unified/file.
	 */
	private List<AdvisoryEntry> _remapBlockAdvisory(AdvisoryEntry advisory) {
		List<AdvisoryEntry> filteredAdvisories = new ArrayList<AdvisoryEntry>();
		AdvisoryEntry clone = (AdvisoryEntry)advisory.clone();
		advisory.setAffectedScope(VNX_BLOCK_ONLY);
		clone.setAffectedScope(VNX_UNIFIED_FILE);
		filteredAdvisories.add(advisory);
		filteredAdvisories.add(clone);
		return filteredAdvisories;
	}
	
	private AdvisoryEntry _remapFileAdvisory(AdvisoryEntry advisory) {
		advisory.setAffectedScope(VNX_UNIFIED_FILE);
		return advisory;
	}
	
	private List<AdvisoryEntry> _remapPairAdvisory(AdvisoryPair advisoryPair) {
		List<AdvisoryEntry> filteredAdvisories = new ArrayList<AdvisoryEntry>();
		advisoryPair.getBlockAdvisory().setAffectedScope(VNX_BLOCK_ONLY);
		advisoryPair.getFileAdvisory().setAffectedScope(VNX_UNIFIED_FILE);
		filteredAdvisories.add(advisoryPair.getBlockAdvisory());
		filteredAdvisories.add(advisoryPair.getFileAdvisory());
		return filteredAdvisories;
	}
	
	/**
	 * Only the first major.minor number found decides the result, falling back to the first three
	 * characters when none is found. "7.1.47" gives "7.1" and returns true;
	 * "6.0.41" gives "6.0" and returns false. Leading spaces left by splitting on commas are
	 * accepted by parseDouble. Input shorter than three characters returns false without logging.
	 */
	private boolean _isVnxGateway(String systemVersion) {
		if ((systemVersion == null) || (systemVersion.length() < 3)) {
			return false;
		}
		
		String fileVersion = systemVersion;
		Matcher matcher = FILE_REV_FOUR_PARTS_PATTERN.matcher(fileVersion);
		if (matcher.find()) {
			//four parts match
			fileVersion = matcher.group(0);
		} else {
			matcher = FILE_REV_THREE_PARTS_PATTERN.matcher(fileVersion);
			if (matcher.find()) {
				//three parts match
				fileVersion = matcher.group(0);
			}
		}
		
		// The fallback is taken from the raw input. For example, "abc" has no digits.digits run,
		// so it fails to parse, is logged, and gives false.
		String gatewayVersion = systemVersion.substring(0, 3);
		matcher = FILE_REV_FIRST_TWO_PATTERN.matcher(fileVersion);
		if (matcher.find()) {
			gatewayVersion = matcher.group(0);
		}		
		
		try {
			return Double.parseDouble(gatewayVersion) >= 7.0;
		} catch(NumberFormatException e) {
			logger.warning("Invalid file version: " + systemVersion);
			return false;
		}		
	}
	
	/**
	 * Each scope predicate throws on a null entry and compares the entry's scope with one fixed
	 * AffectedScopeType constant.
	 */
	public static boolean isCelerraAdvisory(AdvisoryEntry advisory) {
		if (advisory == null) {
			throw new NullPointerException("Advisory is null");
		}
		return AffectedScopeType.CELERRA.equals(advisory.getAffectedScope());
	}
	
	public static boolean isClarrionAdvisory(AdvisoryEntry advisory) {
		if (advisory == null) {
			throw new NullPointerException("Advisory is null");
		}	
		return AffectedScopeType.CLARIION.equals(advisory.getAffectedScope());
	} 
	
	public static boolean isVnxAdvisory(AdvisoryEntry advisory) {
		if (advisory == null) {
			throw new NullPointerException("Advisory is null");
		}
		return AffectedScopeType.VNX_BLOCK.equals(advisory.getAffectedScope()) || AffectedScopeType.VNX_FILE.equals(advisory.getAffectedScope());
	}
	
	public static boolean isVnxBlockAdvisory(AdvisoryEntry advisory) {
		if (advisory == null) {
			throw new NullPointerException("Advisory is null");
		}
		return AffectedScopeType.VNX_BLOCK.equals(advisory.getAffectedScope());
	}
	
	public static boolean isVnxFileAdvisory(AdvisoryEntry advisory) {
		if (advisory == null) {
			throw new NullPointerException("Advisory is null");
		}
		return AffectedScopeType.VNX_FILE.equals(advisory.getAffectedScope());
	}
	
	/**
	 * The key is the knowledgebase text trimmed and lower-cased, so " KB1 " and "kb1" pair up.
	 * When that text is empty, the description is used untrimmed and case-sensitive. A missing
	 * knowledgebase property throws NullPointerException, and so does a missing description after
	 * empty text.
	 */
	private int _generateHashCode(AdvisoryEntry advisory) {
		String kb = advisory.getPropertyValue(AdvisoryFilter.KNOWLEDGEBASE_SOLUTION).trim().toLowerCase();
		if (kb.isEmpty()) {
			kb = advisory.getPropertyValue(AdvisoryFilter.DESCRIPTION);
		}
		return kb.hashCode();
	}
	
	private class AdvisoryPair {
		private AdvisoryEntry blockAdvisory = null;
		private AdvisoryEntry fileAdvisory = null;
		
		public AdvisoryPair() {}
		
		/**
		 * Anything not block-scoped goes to the file slot. getAdvisories only passes entries that
		 * isVnxAdvisory accepted. In each slot the first entry is kept.
		 */
		public void setAdvisory(AdvisoryEntry advisory) {
			if (AdvisoryFilter.isVnxBlockAdvisory(advisory)) {
				setBlockAdvisory(advisory);
			} else {
				setFileAdvisory(advisory);
			}
		}
		
		public boolean isFileOnly() {
			return blockAdvisory == null && fileAdvisory != null;
		}
		
		public boolean isBlockOnly() {
			return blockAdvisory != null && fileAdvisory == null;
		}
		
		public AdvisoryEntry getBlockAdvisory() {
			return blockAdvisory;
		}
		
		public void setBlockAdvisory(AdvisoryEntry blockAdvisory) {
			if (this.blockAdvisory == null) {
				this.blockAdvisory = blockAdvisory;
			} else {
				logger.debug("Duplicate block advisory: " + blockAdvisory);
			}
			
		}
		
		public AdvisoryEntry getFileAdvisory() {
			return fileAdvisory;
		}
		
		public void setFileAdvisory(AdvisoryEntry fileAdvisory) {
			if (this.fileAdvisory == null) {
				this.fileAdvisory = fileAdvisory;
			} else {
				logger.debug("Duplicate file advisory: " + fileAdvisory);
			}
		}
	}
}
