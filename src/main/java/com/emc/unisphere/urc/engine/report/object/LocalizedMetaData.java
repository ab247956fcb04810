/*
 * Holds the human-readable side of the report metadata, such as title, summary, formatted times
 * and configuration descriptions, for JAXB to write by field access. ReportAPI sets capture time
 * and descriptions on creation, title, summary and rule summaries in its constructor, and
 * generation time on each save.
 */
package com.emc.unisphere.urc.engine.report.object;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

@XmlAccessorType(XmlAccessType.FIELD)
public class LocalizedMetaData {

	@XmlElement(name = "GenerationTime")
	private String _generationTime;

	@XmlElement(name = "CaptureTime")
	private String _captureTime;

	@XmlElement(name = "Title")
	private String _title;

	@XmlElement(name = "Summary")
	private String _summary;

	@XmlElement(name = "SourceConfigDescription")
	private String _srcConfigDescription;

	@XmlElement(name = "TargetConfigDescription")
	private String _targetConfigDescription;

	/**
	 * A null list leaves out the RuleResultSummaries wrapper; each string becomes one
	 * RuleResultSummary element.
	 */
	@XmlElementWrapper(name = "RuleResultSummaries")
	@XmlElement(name = "RuleResultSummary")
	private List<String> _ruleResultSummary;

	public void setTitle(String title) {
		_title = title;
	}

	public void setCaptureTime(String captureTime) {
		_captureTime = captureTime;
	}

	public void setGenerationTime(String generationTime) {
		_generationTime = generationTime;
	}

	public void setSrcConfigDescription(String srcConfigDescription) {
		_srcConfigDescription = srcConfigDescription;
	}

	public void setTargetConfigDescription(String targetConfigDescription) {
		_targetConfigDescription = targetConfigDescription;
	}

	public void setSummary(String summary) {
		_summary = summary;
	}

	/**
	 * Keeps the caller's list itself, so later changes to it appear in the output.
	 */
	public void setRuleResultSummary(List<String> ruleResultSummary) {
		_ruleResultSummary = ruleResultSummary;
	}

}
