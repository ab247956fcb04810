/*
 * Stand-in for the external converter cap2ccpf/Cap2Excel.exe that the CAP window's "Save As" runs
 * to save a Cap XML report as an Excel workbook (CCPF). CapMainReport runs it with this JVM and
 * class path when the system property cap2excel.class names this class
 * (-Dcap2excel.class=standin.cap2excel.Cap2Excel).
 *
 * Command line as CapMainReport builds it: <cap.xml> <output.xls>. It writes an Excel 2003 XML
 * workbook (SpreadsheetML, opened by Excel and other spreadsheet programs): one worksheet per kind
 * of record of the Cap (an element with plain values, e.g. SP, Lun, Disk, RaidGroup), one row per
 * record, one column per value name (repeated values joined by ", "). Exit code 0 on success, 1
 * on error.
 */
package standin.cap2excel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class Cap2Excel
{
    public static void main(String[] args)
    {
        if (args.length != 2) {
            System.err.println("usage: Cap2Excel <cap.xml> <output.xls>");
            System.exit(1);
        }
        try {
            convert(new File(args[0]), new File(args[1]));
        } catch (Exception e) {
            System.err.println("Cap2Excel: " + e);
            System.exit(1);
        }
    }

    /** Writes the records of the Cap in xml as a workbook to xls. */
    public static void convert(File xml, File xls) throws Exception
    {
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml).getDocumentElement();
        Element cap = (Element) root.getElementsByTagName("Cap").item(0);
        if (cap == null) {
            throw new IllegalArgumentException(xml + " holds no Cap");
        }
        Map<String, List<Element>> records = new LinkedHashMap<String, List<Element>>();
        collect(cap, records);

        try (PrintWriter out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(xls), "UTF-8"))) {
            out.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
            out.println("<?mso-application progid=\"Excel.Sheet\"?>");
            out.println("<Workbook xmlns=\"urn:schemas-microsoft-com:office:spreadsheet\" xmlns:ss=\"urn:schemas-microsoft-com:office:spreadsheet\">");
            for (Map.Entry<String, List<Element>> sheet : records.entrySet()) {
                List<String> columns = new ArrayList<String>();
                for (Element record : sheet.getValue()) {
                    for (Element value : children(record)) {
                        if (children(value).isEmpty() && !columns.contains(value.getTagName())) {
                            columns.add(value.getTagName());
                        }
                    }
                }
                out.println(" <Worksheet ss:Name=\"" + escape(sheet.getKey()) + "\"><Table>");
                row(out, columns);
                for (Element record : sheet.getValue()) {
                    List<String> cells = new ArrayList<String>();
                    for (String column : columns) {
                        String cell = "";
                        for (Element value : children(record)) {
                            if (value.getTagName().equals(column) && children(value).isEmpty()) {
                                cell += (cell.length() > 0 ? ", " : "") + value.getTextContent().trim();
                            }
                        }
                        cells.add(cell);
                    }
                    row(out, cells);
                }
                out.println(" </Table></Worksheet>");
            }
            out.println("</Workbook>");
        }
    }

    /** A record is an element below the Cap with plain values (children that have none of their own). */
    private static void collect(Element element, Map<String, List<Element>> records)
    {
        boolean record = false;
        for (Element child : children(element)) {
            if (children(child).isEmpty()) {
                record = true;
            } else {
                collect(child, records);
            }
        }
        if (record && !element.getTagName().equals("Cap")) {
            List<Element> list = records.get(element.getTagName());
            if (list == null) {
                list = new ArrayList<Element>();
                records.put(element.getTagName(), list);
            }
            list.add(element);
        }
    }

    private static List<Element> children(Element element)
    {
        List<Element> list = new ArrayList<Element>();
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE) {
                list.add((Element) n);
            }
        }
        return list;
    }

    private static void row(PrintWriter out, List<String> cells)
    {
        out.print("  <Row>");
        for (String cell : cells) {
            out.print("<Cell><Data ss:Type=\"String\">" + escape(cell) + "</Data></Cell>");
        }
        out.println("</Row>");
    }

    private static String escape(String s)
    {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
