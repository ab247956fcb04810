/*
 * Generates the text of an XSLT stylesheet that renders a report as an HTML table with one row per
 * Lun element. generateReport resets the buffer and fetches the report's sort option and layout
 * object from ReportLayoutManager. It then writes the header, includes, root template, Cap
 * template, named table template and row template in that order, each step appending to the shared
 * buffer and using fields set before it. Columns are the layout's Field objects sorted by order
 * value, shown only where Visibility is "True". The start and end indexes limit output to a window
 * of row positions.
 */
package com.emc.clariion.svcframework.ReportManager;

import com.emc.clariion.svcframework.ObjectBroker.Debuggable;
import com.emc.clariion.utility.Obj;
import com.emc.navisphere.service.svcframework.utility.ProcessObj;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class Xslt
{
    private Obj report;
    private Obj sortObj;
    private Obj layoutObj;

    //these are used to select which subset of LUNS to be processed
    private int _startLunIndex = 0;
    /**
     * Both bounds are exclusive: a row shows only when start < position < end. With both at their
     * initial 0 no row passes until an end above the start is given.
     */
    private int _endLunIndex = 0;

    private String lf = System.getProperty("line.separator");
    /**
     * Null until the first clearBuffer or generateReport call, so getBuffer returns null before
     * any report is generated.
     */
    private StringBuffer buffer;
    private static Debuggable debug = new Debuggable(Xslt.class.getName(), false);

    public StringBuffer getBuffer()
    {
        return buffer;
    }

    public void clearBuffer()
    {
        buffer = new StringBuffer();
    }

    private void appendlf()
    {
        buffer.append(lf);
    }


    /**
     * Every fragment ends with the platform line separator, giving one element per line in the
     * generated sheet.
     */
    private void append(String str)
    {
        buffer.append(str);
        appendlf();
    }

    /**
     * A negative start keeps the previous start and an end not above start keeps the previous end,
     * so the window persists between calls on one instance. Example: (0, 51) shows rows 1 to 50; a
     * later call with (50, 40) sets start to 50 but keeps end 51, so no row passes.
     */
    public String generateReport(Obj report, int start, int end)
    {
        debug.debugMessage("generateReport");

        if (start >= 0)
            _startLunIndex = start;

        if (end > start)
            _endLunIndex = end;

        // The buffer is replaced before writing so text from an earlier report does not come
        // before the new header.
        clearBuffer();
        this.report = report;
        // uses the sortopt XmlId to set the sort
        sortObj = ReportLayoutManager.getSortOpt( report );
        // this contain the headers and include titles and link attributes
        layoutObj = ReportLayoutManager.getLayoutObj( report  );
        // Order matters: the header opens the stylesheet element and endSytleSheet closes it after
        // all templates.
        generateXslHeader();
        includeStyleSheet();
        generateHtmlBodyTemplate();
        generateSingleReport(); // This generate alone-standing multicap report table
        endSytleSheet();
        return new String(getBuffer());
    }

    private void generateXslHeader()
    {
        debug.debugMessage("generateXslHeader");
        // XSL header
        append("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>");
        append("<xsl:stylesheet xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\" xmlns:data=\"localhost\" version=\"1.0\">");
        append("  <xsl:output method=\"html\" encoding=\"UTF-8\"/>");
    }

    private void includeStyleSheet()
    {
        debug.debugMessage("includeStyleSheet");
        append ("  <xsl:include href=\"style.xsl\"/>");

        // Include extra XSL templates if applicable
        String extraTemplates = report.findAttributeValue("ExtraTemplates");
        // Unlike style.xsl, the ExtraTemplates attribute value itself is used as the href here.
        if ( extraTemplates != null )
        {
            append ("  <xsl:include href=\"" + extraTemplates + "\"/>");
        }
    }

    public void generateHtmlBodyTemplate()
    {
        debug.debugMessage("generateHtmlBodyTemplate");
        append("  <xsl:template match=\"/\"> ");
        append("    <html>");
        append("      <head><META http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"/>");
        // The Title attribute is inserted as is, so it must not contain markup characters such as
        // & or <.
        append("        <title>" + report.findAttributeValue("Title") + "</title>");
        // The reportStyle named template must come from an included sheet such as style.xsl, since
        // the generated text does not define it.
        append("        <xsl:call-template name=\"reportStyle\"/>");
        append("      </head>");
        append("      <body>");
        // The select path expects the input document to have an xsl:stylesheet root with a
        // data:data child holding Cap elements, in the data namespace declared in the header.
        append("        <xsl:apply-templates select=\"xsl:stylesheet/data:data/Cap\"/>");
        append("      </body>");
        append("    </html>");
        append("  </xsl:template>");
    }


    /*
     * Picks one Cap and calls the single Cap table template
     */
    private void generateSingleReport()
    {
        debug.debugMessage("generateSingleReport");
        // remove " " spaces
        String r = report.findAttributeValue("ReportName");
        // Spaces are stripped to form a template name, so "Lun Cache Report" becomes
        // "LunCacheReport"; generateSingleTable derives the same name so the call and the
        // definition match.
        String s = r.replaceAll(" ", "");
        append("  <xsl:template match=\"Cap\">");
        append("    <xsl:call-template name=\"" + s + "\"/>");
        append("  </xsl:template>");
        appendlf();
        appendlf();
        // The named table template is written after the Cap template closes, because templates
        // cannot nest.
        generateSingleTable();
    }

    private void endTemplate()
    {
        debug.debugMessage("endTemplate");
        append("  </xsl:template>");
    }

    private void endSytleSheet()
    {
        debug.debugMessage("endSytleSheet");
        append("</xsl:stylesheet>");
    }

    /*
     * This generate whole table of a single Cap
     */
    private void generateSingleTable()
    {
        debug.debugMessage("generateSingleTable");
        // remove " " spaces
        String r = report.findAttributeValue("ReportName");
        String s = r.replaceAll(" ", "");
        append("  <xsl:template name=\"" + s + "\">");
        append("    <xsl:apply-templates select=\"xsl:stylesheet/data:data/Cap\"/>");
        // The anchor reuses the template name, so links can target "#LunCacheReport".
        append("      <a name=\"" + s + "\"/>");
        append("      <h3>" + report.findAttributeValue("Title") +  " sorted by " + sortObj.findAttributeValue("VisibleName") + " </h3>");
        append("      <table cellspacing=\"0\">");
        // Generate Title
        generateTableTitle(layoutObj);
        // Rows come from the HelperLunInfo mode template written by generateTableBody, which is
        // appended only after this template is closed.
        append("   <xsl:apply-templates select=\"Luns\" mode=\"HelperLunInfo\"/>");
        append(" </table>");
        append("</xsl:template>");
        // Generate Parameters
        generateTableBody(layoutObj);
    }


    /**
     * Returns the layout's Field objects ordered by their numeric order value; both the header and
     * the row template use it, so column titles and cells line up.
     */
    private Object[] getSortedFields(Obj layoutObj)
    {
        Object[] lchObjs = null;
        ArrayList output = new ArrayList();

        // ProcessObj fills output with the objects under layoutObj whose Type attribute is Field.
        ProcessObj.findAllObjectsMatchingAttribute(layoutObj,"Type","Field", output);

        lchObjs = output.toArray();

        Arrays.sort(lchObjs, new Comparator()
            {
                public int compare(Object a, Object b)
                {
                    int d = 0;
                    Obj ao = (Obj)a;
                    Obj bo = (Obj)b;
                    // findAttributeValue receives both names, Order and DefaultOrder; the value
                    // found is parsed as an int, and a missing or non-numeric value makes parseInt
                    // throw NumberFormatException, which propagates out of generateReport.
                    String[] fieldName = {"Order", "DefaultOrder"};
                    String order1 = ao.findAttributeValue(fieldName);
                    String order2 = bo.findAttributeValue(fieldName);
                    int i = Integer.parseInt(order1);
                    int j = Integer.parseInt(order2);
                    // Ascending by subtraction: orders 3 and 1 give 2, so the field with order 1
                    // comes first. Arrays.sort on objects is stable, so equal orders keep the
                    // order ProcessObj produced.
                    d = i - j;
                    return d;
                }

                public boolean equals (Object o)
                {
                    return false;
                }
            });
        return lchObjs;
    }



    /*
     * Layout the table header row
     */
    private void generateTableTitle(Obj layoutObj)
    {
        debug.debugMessage("generateTableTitle");
        Object[] lchObjs = getSortedFields(layoutObj);

        // Generate the table title
        append("        <tr>");
        for (int i = 0; i < lchObjs.length; i++)
        {
            Obj o = (Obj)(lchObjs[i]);
            // Visibility must equal exactly "True"; "true" or a missing value hides the column,
            // and generateTableBody applies the same test so header and cells stay aligned.
            if ("True".equals(o.findAttributeValue("Visibility"))){
                String title = o.findAttributeValue("VisibleName");
                // Each space in the visible name becomes a line break, so "Read Hit Ratio" becomes
                // "Read<br/>Hit<br/>Ratio".
                String xslTitle = title.replaceAll(" ", "<br/>");
                String TDString = o.findAttributeValue("TD");
                // The TD attribute is raw attribute text placed inside the td tag after a space,
                // so TD colspan="2" gives <td class="title" colspan="2">.
                String s2 = (TDString == null) ? "" : " " + TDString;
                append("          <td class=\"title\"" + s2 + ">" + xslTitle + "</td>");
            }
        }
        append("        </tr>");
        append("        <tr>");
        append("        </tr>");
    }

    /**
     *  This fills one row of the table data with data of a Lun
     */
    private void generateTableBody(Obj layoutObj)
    {
        debug.debugMessage("generateTableBody");
        append("<xsl:template match=\"Luns\" mode=\"HelperLunInfo\">");
        append("   <xsl:for-each select=\"Lun\">");
        // The sort key and data type come from the sort option; in XSLT a data-type of "number"
        // sorts numerically and "text" alphabetically, and position() below counts rows in this
        // sorted order.
        append("	  <xsl:sort select=\"" + sortObj.findAttributeValue("XmlId") + "\" data-type=\"" +  sortObj.findAttributeValue("DataType") + "\"/>");
        // With start 0 and end 51 the test keeps sorted rows 1 to 50; with end 0 no row passes.
        append("       <xsl:if test = \"(position() &gt; " + _startLunIndex + ") and (position() &lt; " + _endLunIndex + ")  \" >"); //set the start and end to control the page
        append("        <tr valign=\"top\">");
        // Even positions get class alt, giving striped rows.
        append("          <xsl:if test=\"position() mod 2 = 0\">");
        append("            <xsl:attribute name=\"class\">alt</xsl:attribute>");
        append("          </xsl:if>");
        Object[] lchObjs = getSortedFields(layoutObj);
        String fieldTemplatePrefix = report.findAttributeValue("FieldTemplatePrefix");
        for (int i = 0; i < lchObjs.length; i++)
        {
            Obj o = (Obj)(lchObjs[i]);
            if ("True".equals(o.findAttributeValue("Visibility"))){
              String r = o.findAttributeValue("XmlId");
              // Each cell comes from a named template prefix_XmlId, so prefix "Lun" and XmlId
              // "Capacity" call "Lun_Capacity"; such templates must exist in an included sheet
              // such as style.xsl or the ExtraTemplates one.
              String t = fieldTemplatePrefix + "_" + r;
              append("      <xsl:call-template name=\"" + t +"\"/>");
            }
        }
        append("          </tr>");
        append("         </xsl:if>");
        append("        </xsl:for-each>");
        endTemplate();
    }

    private ArrayList ArrayList()
    {
        return null;
    }

}
