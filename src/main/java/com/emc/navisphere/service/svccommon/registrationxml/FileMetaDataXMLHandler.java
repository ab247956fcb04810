package com.emc.navisphere.service.svccommon.registrationxml;

import com.emc.navisphere.service.svccommon.registrationDatas.FileMetaData;
import com.emc.navisphere.service.svcframework.utility.Attribute;
import com.emc.navisphere.service.svcframework.utility.XmlGenerator;

import java.io.BufferedWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

/**
 * This is the handler class for creating the XML document for FileMetaData.
 */
public class FileMetaDataXMLHandler extends XmlGenerator
{
	private FileMetaData _metaData = null;
    
    /**
     * Constructor accepting a BufferedWriter to generate output into.
     * @param writer -- the BufferedWriter.
     */
    public FileMetaDataXMLHandler(BufferedWriter writer)
    {
    	super(writer);
    }
    
    /**
     * This method generates the xml for the input FileMetaData object.
     * The resulting xml is written to the output writer.
     * @param arg -- expects a FileMetaData object.
     * @throws Exception -- throws an exception if any of the called methods throws it.
     */
    public void parse(Object arg) throws Exception
    {
        // Check for valid content.
    	if(arg != null)
    	{
    		// The argument must be a FileMetaData; any other type fails with a ClassCastException.
    		_metaData = (FileMetaData)arg;
    	}
    	else
    	{
    		// Throw an exception.
    		throw new IllegalArgumentException("FileMetaDataXMLHandler::parse : FileMetaData is null");
    	}
    	_generateFileMetaData(_metaData);
    }
    
    /**
     * This method generates the xml for the entire FileMetaData object.
     * @param metaData -- the FileMetaData object.
     * @throws IOException -- throws an exception if the output writer is unavailable.
     */
    private void _generateFileMetaData(FileMetaData metaData) throws IOException
    {
    	// Layout: the root is typed "Category", single values "Property", and lists "Container"
    	// holding "Category" entries.
    	ArrayList attrList = new ArrayList();
    	attrList.add(new Attribute("type", "Category"));
    	startElement(null, "FILEMETADATA:FileMetaData", "FILEMETADATA:FileMetaData", attrList);
    	nl();
    	
    	ArrayList propAttrList = new ArrayList();
    	propAttrList.add(new Attribute("type", "Property"));
    	// toCharArray is called directly, so a null field throws NullPointerException after part
    	// of the document has been written.
    	generateXml("FILEMETADATA:FileVersion", metaData.getFileVersion().toCharArray(), propAttrList);
      	generateXml("FILEMETADATA:FileCreator", metaData.getFileCreator().toCharArray(), propAttrList);
      	generateXml("FILEMETADATA:CreatorSP", metaData.getCreatorSP().toCharArray(), propAttrList);
      	generateXml("FILEMETADATA:CreatorVersion", metaData.getCreatorVersion().toCharArray(), propAttrList);
      	// "MM/dd/yy" gives two-digit month, day and year.
      	SimpleDateFormat format = new SimpleDateFormat("MM/dd/yy");
        generateXml("FILEMETADATA:CreationDate", format.format(new Date()).toCharArray(), propAttrList);
        // "HH" is a 24-hour clock, so 01:05 in the morning gives "01:05:00" and in the
        // afternoon gives "13:05:00".
        format = new SimpleDateFormat("HH:mm:ss");
        generateXml("FILEMETADATA:CreationTime", format.format(new Date()).toCharArray(), propAttrList);
    	// Comments come before SchemaVersions, both inside FileMetaData before it closes.
    	_generateComments(metaData);
      	_generateSchemaVersions(metaData);
      	
    	endElement(null, "FILEMETADATA:FileMetaData", "FILEMETADATA:FileMetaData");
    }
    
    /**
     * This method generates the xml for the container Comments.
     * @param metaData -- the FileMetaData object.
     * @throws IOException -- throws an exception if the output writer is unavailable.
     */
    private void _generateComments(FileMetaData metaData) throws IOException
    {
    	ArrayList attrList = new ArrayList();
    	attrList.add(new Attribute("type", "Container"));
    	startElement(null, "FILEMETADATA:Comments", "FILEMETADATA:Comments", attrList);
    	nl();
    	
    	// An empty collection still writes an empty Comments container. Every element must be a
    	// FileMetaData.Comment, or the cast fails.
    	Collection c = metaData.getComments();
    	Iterator iter = c.iterator();
    	while(iter.hasNext())
    	{
    		FileMetaData.Comment comment = (FileMetaData.Comment)iter.next();
    		
    		ArrayList attrList1 = new ArrayList();
        	attrList1.add(new Attribute("type", "Category"));
        	startElement(null, "FILEMETADATA:Comment", "FILEMETADATA:Comment", attrList1);
        	nl();
        	
        	ArrayList propAttrList = new ArrayList();
        	propAttrList.add(new Attribute("type", "Property"));
        	generateXml("FILEMETADATA:Data", comment.getData().toCharArray(), propAttrList);
        	
        	endElement(null, "FILEMETADATA:Comment", "FILEMETADATA:Comment");
    	}
    	
    	endElement(null, "FILEMETADATA:Comments", "FILEMETADATA:Comments");
    }
    
    /**
     * This method generates the xml for the container SchemaVersions.
     * @param metaData -- the FileMetaData object.
     * @throws IOException -- throws an exception if the output writer is unavailable.
     */
    private void _generateSchemaVersions(FileMetaData metaData) throws IOException
    {
    	ArrayList attrList = new ArrayList();
    	attrList.add(new Attribute("type", "Container"));
    	startElement(null, "FILEMETADATA:SchemaVersions", "FILEMETADATA:SchemaVersions", attrList);
    	nl();
    	
    	// An empty collection still writes an empty SchemaVersions container. Every element must
    	// be a FileMetaData.SchemaVersion.
    	Collection c = metaData.getSchemaVersions();
    	Iterator iter = c.iterator();
    	while(iter.hasNext())
    	{
    		FileMetaData.SchemaVersion schemaVersion = (FileMetaData.SchemaVersion)iter.next();
    		
    		ArrayList attrList1 = new ArrayList();
        	attrList1.add(new Attribute("type", "Category"));
    		startElement(null, "FILEMETADATA:SchemaVersion", "FILEMETADATA:SchemaVersion", attrList1);
    		nl();
    		
    		ArrayList propAttrList = new ArrayList();
        	propAttrList.add(new Attribute("type", "Property"));
    		// Major and minor versions are written as strings and must be non-null.
    		generateXml("FILEMETADATA:MajorVersion", schemaVersion.getMajorVersion().toCharArray(), propAttrList);
    		generateXml("FILEMETADATA:MinorVersion", schemaVersion.getMinorVersion().toCharArray(), propAttrList);
    		
    		endElement(null, "FILEMETADATA:SchemaVersion", "FILEMETADATA:SchemaVersion");
    	}
    	
    	endElement(null, "FILEMETADATA:SchemaVersions", "FILEMETADATA:SchemaVersions");
    }
}
