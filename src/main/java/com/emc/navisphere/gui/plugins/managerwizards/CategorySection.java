package com.emc.navisphere.gui.plugins.managerwizards;

import java.util.ArrayList;

/**
 * Groups ReportSection entries under one category label.
 */
public class CategorySection {

	private String categoryLabel;

	private ArrayList<ReportSection> reportSections;

	/**
	 * @return the categoryLabel
	 */
	public String getCategoryLabel() {
		return categoryLabel;
	}

	/**
	 * @param categoryLabel
	 *            the categoryLabel to set
	 */
	public void setCategoryLabel(String categoryLabel) {
		this.categoryLabel = categoryLabel;
	}

	/**
	 * @return the reportSections
	 */
	public ArrayList<ReportSection> getReportSections() {
		// Null until setReportSections runs; the list is shared, not copied.
		return reportSections;
	}

	/**
	 * @param reportSections
	 *            the reportSections to set
	 */
	public void setReportSections(ArrayList<ReportSection> reportSections) {
		this.reportSections = reportSections;
	}

}
