/*
 * Turns language package data into display text through the "LanguagePackageInstall" resource
 * bundle. It maps locale codes to localized names, formats a list of packages as one concatenated
 * string, and renders byte counts with binary units. It also totals package sizes.
 * formatLanguagePackages calls getLocalDescription for each package's language.
 */
package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.LanguagePackWizard.Step;

import com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.LanguagePackWizard.LanguagePackage;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.List;

public class LanguagePackageUtil {

	private static JNfxResourceManager _rscMgr = new JNfxResourceManager(
			"LanguagePackageInstall");

	public static String getLocalDescription(String Locale) {
		String description = _rscMgr.getString("LANG_PKG_TEXT_"
				+ Locale.toUpperCase());
		if (Locale.equals("OEM")) {
			return Locale;
		}
		if (description == null || description.isEmpty() == true) {
			return _rscMgr.getString("LANG_PKG_TEXT_UNKOWN");
		}
		return description;
	}

	public static String formatLanguagePackages(
			List<LanguagePackage> packageList) {
		if (packageList == null || packageList.isEmpty() == true) {
			return "";
		}
		StringBuilder builder = new StringBuilder();
		for (LanguagePackage pkg : packageList) {
			builder.append(MessageFormat.format(
					_rscMgr.getString("SELECTED_LANG_PKG_ITEM"),
					getLocalDescription(pkg.getLanguage()), pkg.getVersion()));
		}
		return builder.toString();
	}

	public static String getSizeDescription(long size) {
		DecimalFormat formatter = new DecimalFormat("#.#");
		// The divisors are 1024^3, 1024^2 and 1024, tried largest first. For example,
		// 1,610,612,736 bytes / 1024^3 = 1.5 gives "1.5" plus the GB suffix.
		double gSize = (double) size / 1.073741824E09;
		if (gSize >= 1.0) {
			return formatter.format(gSize)
					+ _rscMgr.getString("PACKAGE_SIZE_IN_GB");
		}
		double mSize = (double) size / 1.048576E06;
		if (mSize >= 1.0) {
			return formatter.format(mSize)
					+ _rscMgr.getString("PACKAGE_SIZE_IN_MB");
		}
		double kSize = (double) size / 1024.0;
		if (kSize >= 1.0) {
			return formatter.format(kSize)
					+ _rscMgr.getString("PACKAGE_SIZE_IN_KB");
		}
		// Sizes under 1024 bytes, including zero and negative values, print as the raw byte count.
		return formatter.format(size)
				+ _rscMgr.getString("PACKAGE_SIZE_IN_BYTE");
	}

	/**
	 * A null list throws. The sum is a plain long addition with no overflow check.
	 */
	public static long getPackageSizeSum(List<LanguagePackage> languagePackages) {
		long sum = 0;
		for (LanguagePackage lp : languagePackages) {
			sum = lp.getSize() + sum;
		}

		return sum;
	}
}
