/*
 * Writes a CapHaObject tree as XML through the XmlGenerator base class. parse wraps a recursive
 * walk in startDocument and endDocument calls. Each object becomes an element named after its type
 * and carrying its attributes, followed by a newline, then its child objects in list order, then
 * its text value. The static writeXml overloads wrap the output in a UTF-8 buffered writer, run
 * the generator, and log and print failures instead of throwing them.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.XmlGenerator;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class HaXmlGenerate extends XmlGenerator
{
	public HaXmlGenerate(BufferedWriter out) { super(out); }
	/**
	 * Children are written before the object's own text, so an object with both produces its value
	 * after its last child element. Recursion goes as deep as the tree.
	 */
	public void CapHaObjectXmlGenerate(CapHaObject obj) throws Exception
	{
		String type;

		type = obj.getType();

		startElement(null, type, type, obj.getAttributes());
		
		{
			nl();
		}

		ArrayList temps;
		CapHaObject subobj;
		temps=obj.getObjects();

		for (int i=0;i<temps.size();i++)
		{
			subobj = (CapHaObject) temps.get(i);
			CapHaObjectXmlGenerate(subobj);
		}

        String value;
		value=obj.getValue();
		// A null or empty value adds no character data.
		if (value != null && value.length() > 0)
		{
			char[] buf = value.toCharArray();
			characters(buf, 0, buf.length);
		}
		
		endElement(null, type, type);
	
	}// CapHaObjectXmlGenerate

	public void parse(Object object) throws Exception
	{
		CapHaObject report;

		// The argument must be a CapHaObject; any other type fails the cast.
		report = (CapHaObject) object;
		startDocument();
		CapHaObjectXmlGenerate(report);
		endDocument();

	}// parse

	/**
	 * Opens the file for writing and delegates; the stream overload closes it. Errors are logged,
	 * not thrown.
	 */
	public static void writeXml(CapHaObject obj, File file)
	{
		try
		{
			FileOutputStream out = new FileOutputStream(file);
			
			writeXml(obj, out);

		}
		catch (IOException ioe)
		{
			Logger.report(ioe);
			ioe.printStackTrace();
		}// try

		catch (Exception e)
		{
			Logger.report(e);
			e.printStackTrace();
		}

	}// writeXml

	public static void writeXml(CapHaObject obj, OutputStream out)
	{
		try
		{
			BufferedWriter w;
		    w = new BufferedWriter(new OutputStreamWriter(out,"UTF-8"));
			
			HaXmlGenerate xmlGen;
			xmlGen = new HaXmlGenerate(w);
			xmlGen.parse(obj);
			// Flush before close so buffered characters reach the stream.
			w.flush();
			w.close();
			out.close();
		}
		catch (UnsupportedEncodingException uee)
		{
			Logger.report(uee);			
			uee.printStackTrace();
		}
		catch (IOException ioe)
		{
			Logger.report(ioe);
			ioe.printStackTrace();
		}// try

		catch (Exception e)
		{
			Logger.report(e);
			e.printStackTrace();
		}
		finally
		{
			// Runs on every path, so the stream is also closed when generation fails partway
			// through.
			if (out != null)
			{
				try
				{
					out.close();
				}
				catch (IOException ignored)
				{
				}
			}
		}

	}// writeXml

}// HaXmlGenerate
