package com.emc.clariion.framework.ReportManager;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.Reader;

/*
 * interface使用的类
 * ReportManager来管理如何生成报告
 * 并A 提供一些hints
 * 使得可以创建dynamics reports动态的报告
 */

public interface IReportManagerConstructor 
{
	/**
	 * A factory method to obtain an instance of IReportManager which will
	 * be used for management of reports
	 */
	public ReportManager getReportManager();

	/**
     * Add a report to the current ReportManager.
	 */
	public void addReport( IReport newReport );
	
	/**
	 * return the style name for the given template name
	 */
	public String getStyleName( String templateName );
	
	/**
	 * Both methods open a stylesheet from a location string and declare FileNotFoundException.
	 * This one returns a character Reader, the other a raw byte stream.
	 */
	public Reader getXSLReader( String URLLocation ) throws FileNotFoundException;
	public InputStream getURLXSLReader( String URLLocation )
		throws FileNotFoundException;
}
