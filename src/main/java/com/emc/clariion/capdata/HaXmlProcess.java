/*
 * Reads an HA report XML document back into objects using the field-driven XmlProcess base class.
 * The constructor registers a field tree in which Document holds xsl:stylesheet, and
 * xsl:stylesheet holds the xsl:template, xsl:param, xsl:variable, xsl:key and data:data fields;
 * data:data holds the REPORTS fields. After the base parse, the single field left on the stack is
 * walked down the same path to fetch the REPORTS object, which is returned wrapped in a new
 * CapHaReport. The File and InputStream overloads funnel into the InputSource version. A file that
 * cannot be opened, or a document that lacks any level of that path, yields null.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.XmlField;
import com.emc.clariion.utility.XmlProcess;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class HaXmlProcess extends XmlProcess
{

	/**
	 * Handed to the base parser as its xml object; parse returns a newly built CapHaReport, not
	 * this instance.
	 */
	private CapHaReport haReport = new CapHaReport();

	public HaXmlProcess()
	{
		setXmlObject(haReport);
		// CapHaReport supplies the REPORTS field tree, which is attached under data:data; the
		// whole Document tree becomes the first field on the parser stack.
		pushField(getHaReportXmlFields(CapHaReport.getREPORTSXmlField()));

	}// ctor

	public Object parse(File file)
	{
		try
		{
			FileInputStream fis;
			fis = new FileInputStream(file);
			InputSource is = new InputSource(fis);
			// Any Throwable, including a missing file, is logged and turned into null.
			return parse(is);
		}
		catch (Throwable ee)
		{
			Logger.report(ee);
			return null;
		}
	}// parse

	public Object parse(InputStream is)
	{
		InputSource input = new InputSource(is);
		return parse(input);
	}

	public Object parse(InputSource source)
	{
		XmlField field;
		Object object=null;

		super.parse(source);

		// look for the REPORTS field and return its object.
		// this is the root object of ha xml

		if (getStack() != null && getStack().size() == 1)
		{
			field = popField().field;

			if (field != null)
			{
				// "Document" wraps the root xml document object
				if (field.getName().equals("Document"))
				{
					// xsl:stylesheet is directly under "Document"
					field = field.findSubField("xsl:stylesheet");

					if (field != null)
					{
						// the data block sits under the stylesheet as data:data
						field = field.findSubField("data:data");

						if (field != null)
						{
							// REPORTS is the root object of the data block
							field = field.findSubField("REPORTS");

							if (field != null)
							{
								object = field.getObject();

							}
						}
					}
				}
			}
		}
		// wrap the top level xml doc object inside a report object

		if (object != null)
			return new CapHaReport((CapHaObject) object);

		return null;
	}// parse

	/**
	 * Both handlers are overridden with empty bodies, so this class does nothing at document start
	 * or end.
	 */
	public void startDocument() throws SAXException
	{
	}

	public void endDocument() throws SAXException
	{
	}

	/**
	 * Builds the wrapper chain around the given REPORTS fields and returns its Document root.
	 * Every wrapper allocates a placeholder Cap and ignores text. data:data allocates a
	 * CapHaReport as the parent of REPORTS. The four xsl fields are built with a second
	 * constructor argument of false, unlike the rest.
	 */
	private static XmlField getHaReportXmlFields(XmlField fields)
	{
		XmlField head;
		XmlField documentField;
		XmlField xslStyleField;
		XmlField xslTemplateField;
		XmlField xslParamField;
		XmlField xslVariableField;
		XmlField xslKeyField;
		XmlField dataField;

		head = fields;
		// <Document><xsl:stylesheet><xsl:template/><xsl:param/><xsl:variable/><xsl:key/>
		// <data:data>
		documentField = new XmlField("Document")
		{
			public Object allocate(Object parent)
			{
				return new Cap();
			}

			public void store(Object parent, String value)
			{
			}

		};
		xslStyleField = new XmlField("xsl:stylesheet")
		{
			public Object allocate(Object parent)
			{
				return new Cap();
			}

			public void store(Object parent, String value)
			{
			}

		};
		xslTemplateField = new XmlField("xsl:template", false)
		{
			public Object allocate(Object parent)
			{
				return new Cap();
			}

			public void store(Object parent, String value)
			{
			}

		};
		xslParamField = new XmlField("xsl:param", false)
		{
			public Object allocate(Object parent)
			{
				return new Cap();
			}

			public void store(Object parent, String value)
			{
			}

		};
		xslVariableField = new XmlField("xsl:variable", false)
		{
			public Object allocate(Object parent)
			{
				return new Cap();
			}

			public void store(Object parent, String value)
			{
			}

		};
		xslKeyField = new XmlField("xsl:key", false)
		{
			public Object allocate(Object parent)
			{
				return new Cap();
			}

			public void store(Object parent, String value)
			{
			}

		};
		dataField = new XmlField("data:data")
		{
			public Object allocate(Object parent)
			{
				return new CapHaReport();
			}

			public void store(Object parent, String value)
			{
			}

		};

		// Sibling order under the stylesheet field follows the order of these calls.
		documentField.addSubField(xslStyleField);
		xslStyleField.addSubField(xslTemplateField);
		xslStyleField.addSubField(xslParamField);
		xslStyleField.addSubField(xslVariableField);
		xslStyleField.addSubField(xslKeyField);
		xslStyleField.addSubField(dataField);
		dataField.addSubField(head);
		return documentField;
	}

}// HaXmlProcess
