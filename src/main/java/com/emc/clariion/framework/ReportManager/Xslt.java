package com.emc.clariion.framework.ReportManager;

import com.emc.clariion.framework.ObjectBroker.Debuggable;
import com.emc.clariion.utility.Obj;
import com.emc.clariion.utility.ProcessObj;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * This <code>Xslt</code> provide high level method for generating xslt
 * based on <code>ArrayList</Code> generated base the <code>Obj</code> Object
 *  returned
 * by the ObjectBroker call. it calls three main methods which are helper method and
 * not exposed externally
 * - generateTableTitle generates the xslt for writing report header 
 * - generateTableBody generates the xslt for writing report fields  
 * - generateSingleTable generates the xslt for writing entire  report
   - getSortedFields sorts report field based on order attribute in report obj  
 */
public class Xslt {
	private Obj report;
	private Obj sortObj;
	private Obj layoutObj;
	/**
	 * Both indexes persist between calls to generateReport. An argument that fails its check
	 * leaves the earlier value in place, which is 0 on a fresh object.
	 */
	private int _startLunIndex =0;	
	private int _endLunIndex  =0;
	private String lf=System.getProperty("line.separator");
	private StringBuffer buffer;
	/** The Debuggable object used to print logs  */
	private static Debuggable debug = new Debuggable(com.emc.clariion.framework.ReportManager.Xslt.class.getName(), false);

	public StringBuffer getBuffer() {
		return buffer;
	}	
	public void clearBuffer() {
		buffer = new StringBuffer();
	}

	private void appendlf() {
		buffer.append(lf);
	}
	
	private void append(String string) {
		buffer.append(string);
		appendlf();
	}
	/**
	 * generates the xslt for a report by filling the string buffer, using the
	 *  sort option and the layout obtained from <code>ReportLayoutManager</code>
	 *  @param report report object
	 *  @param startLunIndex luns at or before this position are left out
	 *  @param endLunIndex luns at or after this position are left out
	 *  @return String containing the generated xslt
	 */
	public String generateReport(Obj report, int startLunIndex, int endLunIndex) {
		debug.debugMessage("generateReport");
		// A negative start keeps the earlier start, and an end not above the start keeps the
		// earlier end. With the initial end of 0, the row test in generateTableBody is never true
		// and the table gets no data rows.
		if (startLunIndex >= 0) {
			_startLunIndex = startLunIndex;			
		} 
		if ((endLunIndex > startLunIndex)) {
			_endLunIndex = endLunIndex;					
		}
		// The buffer is replaced, so text from an earlier report is not carried into this one.
		clearBuffer();
		this.report = report;
		sortObj = ReportLayoutManager.getSortOpt(report);
		layoutObj = ReportLayoutManager.getLayoutObj(report);
		// The steps run in document order. The stylesheet element opened by the header is closed
		// only by endSytleSheet, so that call must stay last.
		generateXslHeader();
		includeStyleSheet();
		generateHtmlBodyTemplate();
		generateSingleReport();
		endSytleSheet();		
		return new String(getBuffer());
	}

/**
 *  This method creates header for the xslt generated.
 *  It includes three parts: XML's header, top level XSLT node,
 *  and XSLT directives for controlling output of the document as HTML
 */

	private void generateXslHeader() {
		debug.debugMessage("generateXslHeader");
		append("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>");
		append("<xsl:stylesheet xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\" xmlns:data=\"localhost\" version=\"1.0\">");
		append("  <xsl:output method=\"html\" encoding=\"UTF-8\"/>");	
	}
	// This method includes the default stylesheet and any extra templates named by the report.
	private void includeStyleSheet() {
		debug.debugMessage("includeStyleSheet");
		append("  <xsl:include href=\"style.xsl\"/>");
		String extraTemplatesName = report.findAttributeValue("ExtraTemplates");
		if (extraTemplatesName != null) {
			append("  <xsl:include href=\"" + extraTemplatesName + "\"/>");
		}
	}

/**
 * This method writes the root template with the HTML head and body;
 * the body applies the templates for the report data.
 */
	public void generateHtmlBodyTemplate() {
		debug.debugMessage("generateHtmlBodyTemplate");

		append("  <xsl:template match=\"/\"> ");
		append("    <html>");
		append("      <head><META http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"/>");
		append("        <title>" + report.findAttributeValue("Title") + "</title>");		
		append("        <xsl:call-template name=\"reportStyle\"/>");
		append("      </head>");
		append("      <body>");		
		append("        <xsl:apply-templates select=\"xsl:stylesheet/data:data/Cap\"/>");
		append("      </body>");
		append("    </html>");
		append("  </xsl:template>");
	}

	// Writes the Cap template that calls the named report template, then the report table
	private void generateSingleReport() {
		debug.debugMessage("generateSingleReport");
		// Spaces are removed so the name can serve as a template name. generateSingleTable strips
		// them the same way, so this call matches the template defined there.
		String reportName = report.findAttributeValue("ReportName").replaceAll(" ", "");
		append("  <xsl:template match=\"Cap\">");
		append("    <xsl:call-template name=\"" + reportName + "\"/>");
		append("  </xsl:template>");
		appendlf();
		appendlf();
		generateSingleTable();
	}
	
	private void endTemplate() {
		debug.debugMessage("endTemplate");
		append("  </xsl:template>");
	}
	
	// Close off the stylesheet stuff
	private void endSytleSheet() {
		debug.debugMessage("endSytleSheet");
		append("</xsl:stylesheet>");
	}
	
	/**
	 * This method is used to insert xsl directives to generate 
	 * each sigle table  corresponding report type xml.
	 */
	private void generateSingleTable() {
		debug.debugMessage("generateSingleTable");
		String reportName = report.findAttributeValue("ReportName").replaceAll(" ", "");
		append("  <xsl:template name=\"" + reportName + "\">");
		append("    <xsl:apply-templates select=\"xsl:stylesheet/data:data/Cap\"/>");
		// Anchor for destination of hyperlinks and ToC
		append("      <a name=\"" + reportName + "\"/>");
		append("      <h3>" + report.findAttributeValue("Title") + " sorted by " + sortObj.findAttributeValue("VisibleName") + " </h3>");
		append("      <table cellspacing=\"0\">");
		// Header and body both take their columns from getSortedFields with the same Visibility
		// test, so each title cell lines up with its data cell.
		generateTableTitle(layoutObj);
		append("   <xsl:apply-templates select=\"Luns\" mode=\"HelperLunInfo\"/>");
		append(" </table>");
		// The table template is closed before generateTableBody writes the row template, because
		// xsl:template elements cannot be nested.
		append("</xsl:template>");
		generateTableBody(layoutObj);
	}
	


	// This method sorts the field objects of the layout by their order attribute
	
		private Object[] getSortedFields(Obj layoutObj) {			
			ArrayList fields = new ArrayList();
			ProcessObj.findAllObjectsMatchingAttribute(layoutObj, "Type", "Field", fields);
			Object[] sortedFields = fields.toArray();
			// Fields are ordered by the ascending number found under Order or DefaultOrder. A
			// missing or non-numeric value makes parseInt throw NumberFormatException, which stops
			// generation.
			Arrays.sort(sortedFields, new Comparator() {
				public int compare(Object o1, Object o2) {
					int c = 0;
					Obj obj1 = (Obj)o1;
					Obj obj2 = (Obj)o2;
					String[] names = {"Order", "DefaultOrder"};
					int order1 = Integer.parseInt(obj1.findAttributeValue(names));
					int order2 = Integer.parseInt(obj2.findAttributeValue(names));
					return order1 - order2;
				}

				@Override
				public boolean equals(Object obj) {
					return false;
				}
			});
			return sortedFields;
		}

	//This method contains xsl for generating each report table header

	private void generateTableTitle(Obj layoutObj) {
		debug.debugMessage("generateTableTitle");

		// Get the sort order
		Object[] sortedFields = getSortedFields(layoutObj);

		// Write the column headers
		append("        <tr>");
		for (int i = 0; i < sortedFields.length; i++) {
			Obj o = (Obj)sortedFields[i];
			// Only the exact string True shows a column. Any other value, or no attribute, hides
			// it.
			if ("True".equals(o.findAttributeValue("Visibility"))) {
				// Each space becomes a line break, so a title of Lun Name is written as
				// Lun<br/>Name.
				String title = o.findAttributeValue("VisibleName").replaceAll(" ", "<br/>");
				String td = o.findAttributeValue("TD");
				if (td == null) {
					td = "";
				} else {
					// TD holds extra attribute text for the cell. The leading space keeps it apart
					// from the class attribute.
					td = " " + td;
				}
				append("          <td class=\"title\"" + td + ">" + title + "</td>");
			}
		}
		append("        </tr>");
		// Empty row reserved for column sorting headers
		append("        <tr>");
		append("        </tr>");
	}


//This method contains xsl for generating each table body of the report

	private void generateTableBody(Obj option) {
		debug.debugMessage("generateTableBody");


		append("<xsl:template match=\"Luns\" mode=\"HelperLunInfo\">");
		append("   <xsl:for-each select=\"Lun\">");
		// The rows are sorted in the XSLT, not here, by the sort option's XmlId. Its DataType goes
		// into data-type as it stands.
		append("\t  <xsl:sort select=\"" + sortObj.findAttributeValue("XmlId") + "\" data-type=\"" + sortObj.findAttributeValue("DataType") + "\"/>");
		// Only rows strictly between the start and end indexes are written
				append("       <xsl:if test = \"(position() &gt; " + _startLunIndex + ") and (position() &lt; " + _endLunIndex + ")  \" >");
				append("        <tr valign=\"top\">");
				// Even positions in the sorted list get the alt class, which gives striped rows.
				append("          <xsl:if test=\"position() mod 2 = 0\">");
				append("            <xsl:attribute name=\"class\">alt</xsl:attribute>");
				append("          </xsl:if>");
				Object[] sortedFields = getSortedFields(layoutObj);
				String prefix = report.findAttributeValue("FieldTemplatePrefix");
				for (int i = 0; i < sortedFields.length; i++) {
					Obj o = (Obj)sortedFields[i];
					if ("True".equals(o.findAttributeValue("Visibility"))) {
						String xmlFieldName = o.findAttributeValue("XmlId");
						// For example, prefix Lun and XmlId Name give a call to Lun_Name. A
						// template of that name has to exist in an included stylesheet, or the
						// transform reports an error.
						String templateName = prefix + "_" + xmlFieldName;
						append("      <xsl:call-template name=\"" + templateName + "\"/>");
					}
				}

		append("          </tr>");
		append("         </xsl:if>");
		append("        </xsl:for-each>");
		endTemplate();		
	}

	private ArrayList ArrayList() {
		return null;
	}

}
