package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.LanguagePackWizard;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Wraps one language pack file: its path, file name, locale, version and size, all fixed when it
 * is created.
 */
public class LanguagePackage {

	public static final String EXTENTION = "zip";
	
	// Version used for packages named in the new style, which carry no version
	private static final String ELIAS_PACKAGE_VERSION = "7.0";
	
	/**
	 * @brief   Construct from the pack's file path
	 * @param   filepath File path of language pack
	 * @return  The wrapped parameter, or null when the package file
	 *          is not recognized by its filename.
	 */
	public static LanguagePackage generate(String filepath) {
		// The size is read once here and not refreshed later; File.length() gives 0 for a missing
		// file.
		File file = new File(filepath);
		
		// Parse the pack file's name to get its version and locale
		
		String pattern_name_new =
			"langPack_([a-z]{2,3}_[A-Z]{2,3}).[zZ][iI][pP]";
		Matcher new_package_name_matcher =
			Pattern.compile(
				pattern_name_new
			).matcher(file.getName());

		// Each matches() must cover the whole file name. For example, "langPack_zh_CN.zip" gives
		// language "zh_CN" and version ELIAS_PACKAGE_VERSION.
		if(new_package_name_matcher.matches()) {
			return new LanguagePackage(
				filepath,
				file.getName(),
				new_package_name_matcher.group(1),
				ELIAS_PACKAGE_VERSION,
				file.length()
			);
		}
		
		String pattern_name_old =
			"UEM_Language_cs_([a-z]{2,3}_[A-Z]{2,3})_(\\d+.\\d+.\\d+.\\d+).[zZ][iI][pP]";
		Matcher old_package_name_matcher =
			Pattern.compile(
				pattern_name_old
			).matcher(file.getName());
		
		if(old_package_name_matcher.matches()) {
			return new LanguagePackage(
				filepath,
				file.getName(),
				old_package_name_matcher.group(1),
				old_package_name_matcher.group(2),
				file.length()
			);
		}
		
		String pattern_oem = "OEM";
		Matcher oem_package_name_matcher =
			Pattern.compile(
				pattern_oem,
				Pattern.CASE_INSENSITIVE
			).matcher(file.getName());
		
		// find() accepts "OEM" anywhere in the name, in any case, so it is tried only after both
		// locale patterns. Such a pack gets language "OEM" and version "N/A".
		if(oem_package_name_matcher.find()) {
			return new LanguagePackage(
				filepath,
				file.getName(),
				"OEM",
				"N/A",
				file.length()
			);
		}
		
		// Callers must check for null, which means the file name matched no known pattern.
		return null;
	}
	
	protected
		LanguagePackage(
			String filepath,
			String filename,
			String packageLanguage,
			String packageVersion,
			long   packageSize
		)
	{
		filePath = filepath;
		name     = filename;
		language = packageLanguage;
		version  = packageVersion;
		size     = packageSize;
	}
	
	private long size = 0;
	private String
		filePath = "",
		name     = "",
		version  = "",
		language = "";
	
	/**
	 * Get the pack file's path
	 * @return file path
	 */
	public String getFilePath() {
		return filePath;
	}
	
	/**
	 * Get the pack file's name
	 * @return file name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Get the pack file's version
	 * @return file version
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * Get the pack file's language
	 * @return file language
	 */
	public String getLanguage() {
		return language;
	}
	
	/**
	 * Get the pack file's size in bytes
	 * @return file size in bytes
	 */
	public long getSize() {
		return size;
	}
}
