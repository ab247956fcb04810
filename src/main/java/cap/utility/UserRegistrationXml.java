/*
 * Writes a service registration record as XML with an inline DTD, using the writer inherited from
 * XmlGenerator. parse takes a CapWizardProfileData, opens the Registration root, and writes Type,
 * Number, Activity, Remarks, ArraySN, Service, Site and details in the order the DTD's
 * Registration content model lists them. It then closes the root and the document. Each section
 * helper opens its element, adds a newline, writes its children and closes it, so it must be
 * called between the start and end of its parent element. The hosts and switches helpers follow
 * the same pattern but read from a CapProfile instead.
 */
package cap.utility;

import cap.wizard.CapWizardProfileData;

import com.emc.clariion.arrayComms.SpArrayInfo;
import com.emc.clariion.config.CapProfile;
import com.emc.clariion.utility.XmlGenerator;
import com.emc.clariion.utility.utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.StringReader;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

public class UserRegistrationXml extends XmlGenerator {

    /**
     * Remark lines longer than this are split into several Remark elements; the value matches the
     * width given for Remark in the DTD below.
     */
    private static final int MAX_REMARK_LINE_LENGTH = 100;

    /**
     * generateDtd writes these entries one per line, and an empty entry becomes a blank line; the
     * width attributes give each field's default width, for example 19 for StartTime and EndTime.
     */
    private static final String[] registrationDtd = {
            "<!DOCTYPE Registration [",
            "<!ELEMENT Registration (Type,Number,Activity*,Remarks*,ArraySN,Service,Site,details)>",
            "<!ELEMENT Type      (#PCDATA)>",
            "<!ELEMENT Number    (#PCDATA)>",
            "<!ELEMENT Activity  (#PCDATA)>",
            "<!ELEMENT Remarks   (Remark*)>",
            "<!ELEMENT Remark    (#PCDATA)>",
            "<!ELEMENT ArraySN   (#PCDATA)>",
            "<!ELEMENT Service   (FirstName*,LastName*,Company,Email)>",
            "<!ELEMENT FirstName (#PCDATA)>",
            "<!ELEMENT LastName  (#PCDATA)>",
            "<!ELEMENT Company   (#PCDATA)>",
            "<!ELEMENT Email     (#PCDATA)>",
            "<!ELEMENT Site      (Id,Name)>",
            "<!ELEMENT Id        (#PCDATA)>",
            "<!ELEMENT Name      (#PCDATA)>",
            "<!ELEMENT details   (StartTime,EndTime,ReplacedFRUs*)>",
            "<!ELEMENT StartTime (#PCDATA)>",
            "<!ELEMENT EndTime   (#PCDATA)>",
            "<!ELEMENT ReplacedFRUs   (ReplacedFRU*)>",
            "<!ELEMENT ReplacedFRU   (#PCDATA)>",
            "",
            "<!ATTLIST Type      width CDATA \"20\">",
            "<!ATTLIST Number    width CDATA \"20\">",   
            "<!ATTLIST Activity  width CDATA \"20\">",       
            "<!ATTLIST Remark    width CDATA \"100\">",              
            "<!ATTLIST ArraySN   width CDATA \"20\">",       
			"<!ATTLIST FirstName width CDATA \"40\">",       
            "<!ATTLIST LastName  width CDATA \"40\">",         
            "<!ATTLIST Company   width CDATA \"40\">", 
            "<!ATTLIST Email     width CDATA \"40\">",  
            "<!ATTLIST Id        width CDATA \"20\">", 
            "<!ATTLIST Name      width CDATA \"40\">", 
			"<!ATTLIST StartTime width CDATA \"19\">",
			"<!ATTLIST EndTime   width CDATA \"19\">",
			"<!ATTLIST ReplacedFRU  width CDATA \"100\">",
			"]>"
	};

    /**
     * The writer is passed to XmlGenerator, and the writer() and nl() calls here write through it.
     */
    public UserRegistrationXml(BufferedWriter out) {
        super(out);
    }

    /**
     * Each entry is followed by a newline; the length test makes an empty entry write only the
     * newline, which gives the blank line between the ELEMENT and ATTLIST blocks.
     */
    public void generateDtd() throws IOException {
        BufferedWriter out = writer();
        for (int i = 0; i < registrationDtd.length; i++) {
            if (registrationDtd[i].length() > 0)
                out.write(registrationDtd[i]);
            nl();
        }

    }

    /**
     * When testForUnknown is set, the placeholder values "Unknown" and "UNSET" produce no element
     * at all; any other value is passed as a char array to the inherited overload.
     */
    public void generateXml(String key, String s, boolean testForUnknown)
            throws IOException {
        if ((testForUnknown && s.equals("Unknown"))
                || (testForUnknown && s.equals("UNSET")))
            return;

        char[] val = s.toCharArray();
        generateXml(key, val);
    }

    public void parse(Object _Obj) throws Exception {

        // Generate XML file
        String indentAt = "Registration";

        // The argument must be a CapWizardProfileData; any other type fails this cast with
        // ClassCastException.
        CapWizardProfileData CWPData = (CapWizardProfileData) _Obj;
        startDocument();
        startElement(null, indentAt, indentAt, null);
        nl();

        // These calls follow the Registration content model in the DTD, so reordering them would
        // produce XML that no longer matches it.
        generateXml("Type", CWPData.getCaseType());
        generateXml("Number", CWPData.getCaseNumber());
        testThenGenerateXml("Activity", CWPData.getActivityType());
        // Writes nothing when the remarks are null or empty, which the DTD allows because Remarks
        // is optional.
        capRegistrationRemarksXmlGenerator(CWPData.getRemarks());
        generateXml("ArraySN", CWPData.getSerial());
        capRegistrationServiceXmlGenerator(CWPData);
        capRegistrationSiteXmlGenerator(CWPData);
        capRegistrationDetailsXmlGenerator(CWPData);


        endElement(null, indentAt, indentAt); 
        endDocument();

    }

    /**
     * Writes the details block, with the timing first and then the arrays chosen for review.
     */
    public void capRegistrationDetailsXmlGenerator(CapWizardProfileData CWPData) throws IOException {
    	String indentAt = "details";
    	startElement(null, indentAt, indentAt, null);
        nl();

    	Calendar stime = CWPData.getStartTime();
    	// Without a start time, neither StartTime nor EndTime is written.
    	if (stime != null) {
    		generateXml("StartTime", utils.getDateTime(stime));
    		stime = CWPData.getFinishTime();
    		// A run with no finish time gets the current time as its end, so EndTime is always
    		// written whenever StartTime is.
    		if (stime == null)
    			stime = new GregorianCalendar();
    		generateXml("EndTime", utils.getDateTime(stime));
    	}
    	
    	Vector v = CWPData.getSpArrays();
    	if (v != null) {
    		Vector selectedArrays = new Vector();
    		int vCount = v.size();
    		for (int i = 0; i < vCount; i++) {
    			SpArrayInfo obj = (SpArrayInfo) v.get(i);
    			// Only arrays flagged as displayed count as selected.
    			if (obj.isDisplayed())
    				selectedArrays.add(obj.getSerialNo());
    		}
    		// The review list is written only for two or more selected arrays; a single selected
    		// array gives no ConfigurationReview element.
    		if (selectedArrays.size() > 1)
    			generateXml("ConfigurationReview", "Array", selectedArrays);
    	}
    	
		endElement(null, indentAt, indentAt);
    }

    /**
     * Writes a Hosts element holding the collect flag and the included and excluded host address
     * lists from the profile.
     */
    public void capHostsDetailsXmlGenerator(CapProfile config) throws IOException {
    	String indentAt = "Hosts";
    	startElement(null, indentAt, indentAt, null);
        nl();

    	generateXml("Collected", config.isCollectHosts());
    	generateXml("IncludedHosts", "Host", config.getHostIpAddresses());
    	generateXml("ExcludedHosts", "Host", config.getExcludedHostsIpAddresses());
		endElement(null, indentAt, indentAt);
    }

    /**
     * Same layout as capHostsDetailsXmlGenerator, but filled from the profile's switch lists,
     * still under the IncludedHosts and ExcludedHosts tags.
     */
    public void capSwitchesDetailsXmlGenerator(CapProfile config) throws IOException {
    	String indentAt = "Switches";
    	startElement(null, indentAt, indentAt, null);
        nl();

    	generateXml("Collected", config.isCollectSwitches());
    	generateXml("IncludedHosts", "Host", config.getSwitches());
    	generateXml("ExcludedHosts", "Host", config.getExcludedSwitches());
		endElement(null, indentAt, indentAt);
    }

    public void capRegistrationRemarksXmlGenerator(String remarkString) throws IOException {

        // Null or empty text skips the whole block, so an empty Remarks element is never written.
        if (remarkString != null && remarkString.length()!=0) {
            String indentAt = "Remarks";
            startElement(null, indentAt, indentAt, null);
            nl();
	        BufferedReader buffer = new BufferedReader(new StringReader(remarkString));
	        String textSegment = "";
	
	        try {
	        	// readLine splits on line breaks, so each line of the remark gives at least one
	        	// Remark element, and an empty line gives an empty Remark.
	        	while ((textSegment = buffer.readLine()) != null) {
		        	if (textSegment != null) {
		        		// Chops a long line into MAX_REMARK_LINE_LENGTH pieces; a 250-character
		        		// line gives Remark elements of 100, 100 and 50 characters, while a line
		        		// of exactly 100 characters gives one.
		        		while (textSegment.length() > MAX_REMARK_LINE_LENGTH) {
		            		String remark = textSegment.substring(0, MAX_REMARK_LINE_LENGTH);
		            		generateXml("Remark", remark);
		            		textSegment = textSegment.substring(MAX_REMARK_LINE_LENGTH);
		        		}
		        		generateXml("Remark", textSegment);
		        	}
		        }
	
	        } catch (IOException e) {
	        	// Write failures are passed on to the caller; any other exception ends the loop
	        	// early, but the Remarks element is still closed below.
	        	throw e;
	        } catch (Exception e) {
	        	// ignore
	        }
	        endElement(null, indentAt, indentAt);
        }
    }

    /**
     * The name and contact fields go through testThenGenerateXml, not through the plain
     * generateXml used for Type and Number in parse.
     */
    public void capRegistrationServiceXmlGenerator(CapWizardProfileData CWPData)
            throws IOException {
    	String indentAt = "Service";
    	startElement(null, indentAt, indentAt, null);
        nl();
        testThenGenerateXml("FirstName", CWPData.getFirstName());
        testThenGenerateXml("LastName", CWPData.getLastName());
        testThenGenerateXml("Company", CWPData.getCompanyName());
        testThenGenerateXml("Email", CWPData.getEmailAddress());  
        endElement(null, indentAt, indentAt);
    }

    /**
     * Writes the Site element from the profile's site id and name.
     */
    public void capRegistrationSiteXmlGenerator(CapWizardProfileData CWPData)
            throws IOException {
    	String indentAt = "Site";
    	startElement(null, indentAt, indentAt, null);
        nl();
        testThenGenerateXml("Id", CWPData.getSiteID());
        testThenGenerateXml("Name", CWPData.getSiteName());
        endElement(null, indentAt, indentAt);
    }
}
