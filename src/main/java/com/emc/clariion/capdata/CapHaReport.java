/*
 * Wraps the root REPORTS node of an HA validation report and turns its contents into host lists
 * and CAP issues. loadHaReport parses a file or stream through HaXmlProcess. The field chain
 * getHaReportXmlField, then getREPORTSXmlField, then the recursive CapHaObject field builds the
 * report and its node tree. After loading, getHostObjects collects server nodes and captureIssues
 * converts ANALYSIS children into CapIssue entries on a CapObject. isHostHaReport recognises
 * report files by name alone.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.capdata.IssueManagement.ICapIssues;
import com.emc.navisphere.service.svcframework.utility.Attribute;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.Obj;
import com.emc.clariion.utility.ProcessObj;
import com.emc.clariion.utility.XmlField;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CapHaReport
{
    /**
     * \A and \Z anchor the whole name, and the pattern is compiled case-insensitively. So
     * HAValidationReport_host1.xml and havalidationreport.XML match, while
     * myHAValidationReport.xml does not.
     */
    public final static String HAVTNAMEPATTERNSTRING = "\\AHAValidationReport.*.xml\\Z";

    /**
     * Compiled on first use by getHAVTNamePattern and then reused.
     */
    private static Pattern namePattern = null;

    /**
     * Root of the node tree. The default constructor gives an empty REPORTS node, which parsing
     * replaces through setReports.
     */
    CapHaObject reports;

    public CapHaReport() {
        reports = new CapHaObject("REPORTS");
    }

    public CapHaReport(CapHaObject reports) {
        this.reports = reports;
    }

    public CapHaObject getReports() {
        return reports;
    }

    public void setReports(CapHaObject reports) {
        this.reports = reports;
    }

    /**
     * The traversal helper selects candidates by the Name=Server attribute. The callback also
     * requires type OBJ and an Id attribute, so a Server object without an Id is left out.
     */
    public ArrayList<CapHaObject> getHostObjects() {
        final ArrayList<CapHaObject> list = new ArrayList<CapHaObject>();

        ProcessObj matchHosts = new ProcessObj() {
            @Override
            public boolean process(Obj object) {
                if (object instanceof CapHaObject) {
                    CapHaObject hostObject = (CapHaObject) object;

                    if (hostObject.getType().equals("OBJ")
                            && hostObject.findAttribute("Name", "Server") != null) {
                        // Only add those server objects with an Id
                        if (hostObject.findAttribute("Id") != null) {
                            list.add(hostObject);
                        }
                    }
                }

                return true;
            }
        };

        ProcessObj.processAllObjectsMatchingAttribute(reports, "Name",
                "Server", matchHosts);

        return list;
    }

    public CapHaObject findObject(String type) {
        return reports.findObject(type);
    }

    public void findObjects(String type, ArrayList<CapHaObject> list) {
        reports.findObjects(type, list);
    }

    /**
     * Gathers ANALYSIS nodes anywhere in the tree. An OBJ child of an ANALYSIS node is treated as
     * a container whose own children become issues, and only that single level is unwrapped. Any
     * other child is passed on directly, and _generateIssue drops types that have no severity.
     */
    public void captureIssues(CapObject capObject) {
        ArrayList<CapHaObject> list = new ArrayList<CapHaObject>();

        findObjects("ANALYSIS", list);

        for (int i = 0; i < list.size(); i++) {
            CapHaObject analysisObj = list.get(i);

            // Loop through the issues found under the analysis object.
            for (int j = 0; j < analysisObj.getObjects().size(); j++) {
                CapHaObject issueObj = (CapHaObject) analysisObj.getObjects()
                        .get(j);

                // If the issue is an object type, process the components within it.
                if (issueObj.getType().equals("OBJ")) {
                    for (int k = 0; k < issueObj.getObjects().size(); k++) {
                        CapHaObject issue = (CapHaObject) issueObj.getObjects()
                                .get(k);
                        _generateIssue(capObject, issue);
                    }
                } else {
                    _generateIssue(capObject, issueObj);
                }
            }
        }
    }

    /**
     * Attributes are folded in their stored order. Name and unrecognised attributes are joined
     * with spaces into component. Text is appended to problem, and the last correctiveAction,
     * matched in any case, wins. Example: Name="SP A", Text="Port down", Code="0x1F" gives
     * component "SP A", problem "Port down Code: 0x1F" and code 31.
     */
    private void _generateIssue(CapObject capObject, CapHaObject issue) {
        String component = "";
        String problem = "";
        String action = "";
        String severity = "";

        // Stays -1 when no Code attribute is present or its value does not parse.
        int code = -1;

        severity = translateToCapSeverity(issue.getType());

        // Only INFORMATION, WARNING and ERROR nodes map to a severity; every other type produces
        // no issue.
        if (severity.trim().length() > 0) {
            for (int i = 0; i < issue.getAttributes().size(); i++) {
                Attribute attrib = (Attribute) issue.getAttributes().get(i);

                if (attrib.getName().equals("Name")) {
                    component = component + " " + attrib.getValue();
                    component = component.trim();
                } else if (attrib.getName().equals("Text")) {
                    problem = problem + attrib.getValue();
                } else if (attrib.getName().equalsIgnoreCase("correctiveAction")) {
                    action = attrib.getValue();
                } else if (attrib.getName().equals("Code")) {
                    try {
                        String value = attrib.getValue();
                        // The raw code text is appended to the problem before parsing, so it
                        // appears even when parsing fails.
                        problem = problem + " Code: " + value;

                        int base = 10;

                        // Only a lowercase 0x prefix selects base 16; anything else is parsed as
                        // decimal, so "0X1F" lands in the catch and gives -1.
                        if (value.startsWith("0x")) {
                            base = 16;
                            value = value.substring(2);
                        }

                        code = Integer.parseInt(value, base);
                    } catch (Exception e) {
                        code = -1;
                    }
                } else {
                    component = component + " " + attrib.getValue();
                    component = component.trim();
                }
            }

            CapIssues.addIssue(capObject, new CapIssue(ICapIssues.CAT005, code,
                    severity, component, problem, action));
        }
    }

    /**
     * Exact, case-sensitive mapping; any other string gives an empty string, which _generateIssue
     * uses to skip the node.
     */
    public static String translateToCapSeverity(String string) {
        if (string.equals("INFORMATION")) {
            return "CAP_Informational";
        } else if (string.equals("WARNING")) {
            return "CAP_Warning";
        } else if (string.equals("ERROR")) {
            return "CAP_Critical";
        } else {
            return "";
        }
    }

    public static XmlField getHaReportXmlField() {
        XmlField xmlField = new XmlField("CapHaReport") {
            @Override
            public Object allocate(Object parent) {
                // The parent handed to this root field must be an ArrayList, and each CapHaReport
                // element adds one report to it.
                CapHaReport report = new CapHaReport();
                ((ArrayList) parent).add(report);
                return report;
            }

            @Override
            public void store(Object parent, String value) {
            }

            @Override
            public void endElement(Object parent, Object element) {
            }
        };
        xmlField.addSubField(getREPORTSXmlField());
        return xmlField;
    }

    public static XmlField getREPORTSXmlField() {
        XmlField xmlField = new XmlField("REPORTS") {
            @Override
            public Object allocate(Object parent) {
                String name = getCurrentName();
                // Replaces the report's default root with a fresh node typed by the element name.
                // Attributes on the REPORTS element itself are ignored.
                CapHaObject object = new CapHaObject(name);
                ((CapHaReport) parent).setReports(object);
                return object;
            }

            @Override
            public void processAttributes(Object obj, ArrayList attr) {
            }

            @Override
            public void store(Object parent, String value) {
            }

            @Override
            public void endElement(Object parent, Object element) {
            }
        };
        xmlField.addSubField(CapHaObject.getXmlField());
        return xmlField;
    }

    public static Pattern getHAVTNamePattern()
    {
        if (namePattern == null) {
            namePattern = Pattern.compile(HAVTNAMEPATTERNSTRING, Pattern.CASE_INSENSITIVE);
        }
        return namePattern;
    }

    public static boolean isHostHaReport(File path)
    {
        // Only the last path component is tested, and the file need not exist; find with the \A
        // and \Z anchors acts as a whole-name match.
        Matcher match = getHAVTNamePattern().matcher(path.getName());
        return match.find();
    }

    public static boolean isHostHaReport(String path)
    {
        return isHostHaReport(new File(path));
    }

    /**
     * Helper method to retrieve the HA Validation report from a file.
     *
     * @return The CapHaReport object.
     */
    public static CapHaReport loadHaReport(File file)
    {
        CapHaReport report = null;

        // A missing file, or any failure opening it, gives null instead of an exception; failures
        // are logged.
        if (file.exists()) {
            try
            {
                report = loadHaReport(new FileInputStream(file));
            }
            catch (Exception e)
            {
                Logger.report(e);
            }
        }

        return report;
    }

    /**
     * Helper method to retrieve the HA Validation report from an open input stream.
     *
     * @return The CapHaReport object.
     */
    public static CapHaReport loadHaReport(InputStream is)
    {
        CapHaReport report = null;

        try
        {
            HaXmlProcess xmlProcess = new HaXmlProcess();
            // The cast requires the parser's result to be a CapHaReport. Any parse or cast failure
            // is logged and leaves null.
            report = (CapHaReport) xmlProcess.parse(is);
        }
        catch (Exception e)
        {
            Logger.report(e);
        }

        return report;
    }
}
