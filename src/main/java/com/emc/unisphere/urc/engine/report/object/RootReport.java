/*
 * Root of the marshalled report: JAXB writes it as ReportData holding InternalMetaData,
 * LocalizedMetaData and a RuleReportList wrapper with one RuleReport per entry.
 */
package com.emc.unisphere.urc.engine.report.object;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

@XmlRootElement(name="ReportData")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlSeeAlso(RuleReport.class)
public class RootReport{
	@XmlElement(name = "InternalMetaData", required = true)
	private InternalMetaData _internalMetaData;
	
	@XmlElement(name = "LocalizedMetaData", required = true)
	private LocalizedMetaData _localizedMetaData;
	
	@XmlElementWrapper(name="RuleReportList")
	@XmlElement(name="RuleReport")
	private List<RuleReport> _ruleReportList;
	
	/**
	 * Needed by JAXB reflection; fields stay null.
	 */
	@SuppressWarnings("unused")
	private RootReport(){}
	
	/**
	 * Stores the given references, so metadata changes made later, such as the generation time set
	 * on save, appear in the next marshal.
	 */
	RootReport(List<RuleReport> rutrps, LocalizedMetaData lmd, InternalMetaData imd){
		_ruleReportList = rutrps;
		_internalMetaData = imd;
		_localizedMetaData = lmd;
	}
}
