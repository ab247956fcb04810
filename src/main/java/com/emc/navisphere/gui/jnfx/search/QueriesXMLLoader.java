/*
 * Reads saved search queries and a target-object catalogue from XML DOM documents, and writes
 * queries back out in the same element layout. loadQueries finds every Query element and reads its
 * Id, Description, Name, Type, Select, From and Where children into a JNfxQuery; writeQueries
 * builds a TopNode document with one Query per query and serializes it into the user's search
 * settings folder. Where values carry an xsi:type attribute so that constructQueryValue can
 * rebuild a String, Integer, Long or Boolean on load. The file-based parse leaves its input stream
 * in _lookupStream, which loadQueries closes in its finally block. Required child elements are
 * read with get(0), so a missing one throws, and the top-level loaders catch and log that.
 */
package com.emc.navisphere.gui.jnfx.search;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.core.utilities.Format.CoreDecimalFormat;
import com.emc.navisphere.gui.jnfx.framework.JNfxDomNode;
import com.emc.navisphere.logging.JNfxDOMParser;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class QueriesXMLLoader
{	

	/**
	 * Resource path handed to JNfxDOMParser by loadtagetObjects.
	 */
	private String _targetxmlPath = "/search/targetObject.xml";
	private IFxCoreLogger _logger = null;
	/**
	 * Set by _buildDocumentFromFilePath and left open there; loadQueries closes it once the
	 * document has been read.
	 */
	private InputStream _lookupStream = null;
	
	public QueriesXMLLoader()
	{				
		// The manager instance is fetched before the static logger lookup; its return value is not
		// used.
		FxCoreLogManager.getInstance();
		_logger = FxCoreLogManager.getCoreLogger(getClass().getName());		
	}
	
	/**
	 * 
	 * call to load the query, *.xml file
	 * fromFile selects reading the path as a file instead of through JNfxDOMParser
	 */
	protected ArrayList<JNfxQuery> loadQueries(String path, boolean fromFile)
	{
		// Returned even when parsing fails part way, holding only the queries completed before the
		// exception.
		ArrayList<JNfxQuery> queries = new ArrayList<JNfxQuery>();
		NodeList listOfQuestions = null;
		Document doc = null;		
		try
		{
			// The file branch uses a locally configured DocumentBuilder with external entities and
			// DTD loading off. If that parse fails it returns null, the next line then throws, and
			// the catch below leaves the list empty.
			if (fromFile)
			{
				doc = _buildDocumentFromFilePath(path);
			}
			else
			{
				JNfxDOMParser parser = new JNfxDOMParser(path);
				doc = parser.getDocument();
			}

			// getElementsByTagName matches Query elements at any depth, in document order,
			// regardless of the root element's name.
			listOfQuestions = doc.getElementsByTagName("Query");
			if (listOfQuestions != null)
			{
				for (int j = 0; j < listOfQuestions.getLength(); j++)
				{
					// Each lookup throws if the child element is absent, which ends the loop for
					// this and all later queries.
					String id = getQueryTextValue(listOfQuestions.item(j), "Id");
					String description = getQueryTextValue(listOfQuestions.item(j), "Description");
					String name = getQueryTextValue(listOfQuestions.item(j), "Name");

					// Unrecognised Type text falls back to BASIC_QUERY.
					INfxQuery.QueryType type = getQueryType(listOfQuestions.item(j));
					
					ArrayList<JNfxSelectProperty> selectProp = null;
					selectProp = getQuerySelectClause(listOfQuestions.item(j));
					
					ArrayList<JNfxFromWrapper> fromObj = null;
					fromObj = getQueryFromClause(listOfQuestions.item(j));

					ArrayList<INfxQueryCriteria> whereProps = null;
					whereProps = getWhereClause(listOfQuestions.item(j));

					JNfxQuery xmlSettingsQuery = new JNfxQuery(selectProp, fromObj, whereProps, id, name, description, type);
					queries.add(xmlSettingsQuery);
				}
			}
	
		}
		catch(Exception e)
		{
			// The exception is both logged and printed; the caller gets no sign of failure beyond
			// a short or empty list.
			_logger.exception(e);
			e.printStackTrace();
		}
		finally
		{
			try
			{
				// Only the file branch opens this stream.
				if (_lookupStream != null)
					_lookupStream.close();
			}
			catch(Exception e)
			{
				_logger.exception(e);
			}
		}
		
		return queries;
	}
	
	/*
	 * writes the queries out as XML into the user's search settings folder
	 * 
	 */
	public void writeQueries(INfxQuery[] queries, String fileName)
	{
  		OutputStream fOut = null;
  		try
  		{
  			//ensure "search" folder is in right location, create folders as need be  ex: /emc/unisphere/settings/search/
			String userDir = JNfxRunEnvironment.getUserDir();
			// Target folder is fixed below the user directory, whatever fileName is.
			String searchPath = userDir + "/emc/unisphere/settings/search";
			File xmlFile = new File(searchPath);
			// The boolean result is ignored, so an existing folder is fine. A folder that cannot
			// be created makes the stream open below fail into the catch.
			xmlFile.mkdirs();  //create all folders in the path
			
  			// getPath has no trailing separator, so fileName is appended as is. For example,
  			// "/q.xml" gives ".../settings/search/q.xml", while "q.xml" gives
  			// ".../settings/searchq.xml" beside the folder.
  			fOut = new FileOutputStream(xmlFile.getPath()+fileName);

  			final String TOP_NODE_NAME = "TopNode";
    		
  			DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
    		DocumentBuilder docBuilder = docFactory.newDocumentBuilder();

    		// root elements
    		Document doc = docBuilder.newDocument();
    		// The root name is not checked on load, since loadQueries searches for Query elements
    		// anywhere.
    		Element rootElement = doc.createElement(TOP_NODE_NAME);
    		doc.appendChild(rootElement);
  		
    		// A null array still produces a file holding an empty TopNode.
    		if (queries != null)
    		{
	    		for (int j = 0; j < queries.length; j++)
	    		{	    
	    			// query elements
					Element query = doc.createElement("Query");
					rootElement.appendChild(query);
					
	    			// Element order differs from the read order, which is harmless because the
	    			// readers look children up by name. The localized description is what gets
	    			// stored.
	    			String value = queries[j].getLocalizedDescription();
	    			Element elem = doc.createElement("Description"); 
	    			query.appendChild(elem);
		    		elem.appendChild(doc.createTextNode(value));

	    			value = queries[j].getName();
	    			elem = doc.createElement("Name"); 
	    			query.appendChild(elem);
		    		elem.appendChild(doc.createTextNode(value));
		    		
	    			value = queries[j].getId();
	    			elem = doc.createElement("Id"); 
	    			query.appendChild(elem);
		    		elem.appendChild(doc.createTextNode(value));

	    			// The enum is written as its constant name so that getQueryType can match it
	    			// on load.
	    			value = _getStringType(queries[j].getType());
	    			elem = doc.createElement("Type"); 
	    			query.appendChild(elem);
		    		elem.appendChild(doc.createTextNode(value));
		    		
		    		//SELECT
		    		ArrayList<JNfxSelectProperty> select = queries[j].getSelect();
		    		writeSelectTags(doc, query, select);

		    		//FROM
		    		ArrayList<JNfxFromWrapper> from = queries[j].getFrom();
		    		wirteoutFromTags(doc, query, from);
		    		
		    		//WHERE
		    		ArrayList<INfxQueryCriteria> alcrits = ((JNfxQuery)queries[j]).getWhere();
		    		INfxQueryCriteria[] crits = alcrits.toArray(new INfxQueryCriteria[alcrits.size()]);
		    		wirteoutWhereTags(doc, query, crits);	    		
	    		} //end for loop
    		}
    		
    		// write the content into xml file
	    	TransformerFactory transformerFactory = TransformerFactory.newInstance();
    		Transformer transformer = transformerFactory.newTransformer();
    		// INDENT only adds line breaks and whitespace between elements. The readers look up
    		// elements by name, so that whitespace does not affect parsing.
    		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
    		DOMSource source = new DOMSource(doc);
    		StreamResult result = new StreamResult(fOut);

    		// Serializes into the already-open file stream. If an earlier step threw, the file has
    		// been created but not written.
    		transformer.transform(source, result);
    		fOut.close();

  		}
  		catch(Exception e)
  		{
  			// Failures are only logged and nothing is returned, so a caller cannot tell whether
  			// the file was written.
  			_logger.exception(e);
  		}
  		finally
  		{
  			try
  			{
  				if (fOut != null)
  					fOut.close();
  			}
  			catch(Exception e)
  			{
  				_logger.exception(e);
  			}
  		}
	}
	
	/**
	 * Writes one Select element per property, with a Display flag and a PropertyKey child, in the
	 * shape getQuerySelectClause reads back. A null list throws.
	 */
	public void writeSelectTags(Document doc, Element query, ArrayList<JNfxSelectProperty> select)
	{
	    for (int k = 0; k < select.size(); k++)
	    {
			Element selects = doc.createElement("Select");  
			query.appendChild(selects);

			Element display = doc.createElement("Display");
			selects.appendChild(display);
			if (select.get(k).getDisplay())
			{
				display.appendChild(doc.createTextNode("true"));
			}
			else
			{
				display.appendChild(doc.createTextNode("false"));
			}
			
    		Element prop = doc.createElement("PropertyKey");
    		selects.appendChild(prop);
    		prop.appendChild(doc.createTextNode(select.get(k).getPropertyKey()));
		}
	}

	/**
	 * Writes one From element per entry with Display and TargetKey children, matching what
	 * getQueryFromClause reads.
	 */
	public void wirteoutFromTags(Document doc, Element query,  ArrayList<JNfxFromWrapper> from)
	{
	    for (int k = 0; k < from.size(); k++)
	    {
			Element froms = doc.createElement("From");
			query.appendChild(froms);
			
			Element display = doc.createElement("Display");
			Element targetKey = doc.createElement("TargetKey");
			froms.appendChild(display);
			froms.appendChild(targetKey);
			
			if (from.get(k).getDisplay())
			{
				display.appendChild(doc.createTextNode("true"));
			}
			else
			{
				display.appendChild(doc.createTextNode("false"));
			}		
			targetKey.appendChild(doc.createTextNode(from.get(k).getTargetKey()));
		}
	}

	/**
	 * Writes one Where element per criterion, with Id, ObjParamKey, Operator, Value, Display and
	 * Unit children, matching what getWhereClause reads back.
	 */
	public void wirteoutWhereTags(Document doc, Element query,  INfxQueryCriteria[] whereProps)
	{
    	final String VALUE_STRING_LITERAL = "Value";

	    for (int k = 0; k < whereProps.length; k++)
	    {
	    	String typeVal = "";
	    	
			Element where = doc.createElement("Where");					
			query.appendChild(where);

			Element id = doc.createElement("Id");					
			where.appendChild(id);
			id.appendChild(doc.createTextNode(whereProps[k].getId()));

    		Element objParam = doc.createElement("ObjParamKey");
    		where.appendChild(objParam);
    		// Stores the parameter's property name, which getWhereClause reads back as the
    		// ObjParamKey string.
    		objParam.appendChild(doc.createTextNode(whereProps[k].getObjParam().getPropertyName()));

    		JNfxQueryOperator operator = whereProps[k].getOperator();
    		Element op = doc.createElement("Operator");
    		where.appendChild(op);

			// The operator's BackendValue is what getWhereClause rebuilds the operator from. The
			// displayValue sibling written next is not read back by getWhereClause.
			Element backend = doc.createElement("BackendValue");
			op.appendChild(backend);
			
    		Element display = doc.createElement("displayValue");
    		op.appendChild(display);

    		backend.appendChild(doc.createTextNode(operator.getBackendValue()));
    		display.appendChild(doc.createTextNode(operator.getDisplayValue()));
		    
		    JNfxQueryValue val = whereProps[k].getValue();
		    Element value = doc.createElement(VALUE_STRING_LITERAL);
		    where.appendChild(value);
    		
			backend = doc.createElement("BackendValue");
			value.appendChild(backend);
			// The runtime class of the backend value selects the schema type. A class outside the
			// four that _toJavaType knows gives "", so the attribute becomes "xs:" and
			// constructQueryValue returns null for it on load.
			typeVal = _toJavaType(val.getBackendValue().getClass().getName());
    		backend.appendChild(doc.createTextNode(val.getBackendValue().toString()));
        		
    		// createAttribute on this DOM takes the qualified name literally. constructQueryValue
    		// looks up the same "xsi:type" name and keeps only the part after the colon.
    		Attr attr = doc.createAttribute("xsi:type");
    		backend.setAttributeNode(attr);
		    attr.setValue("xs:" + typeVal);
		    
    		// Both prefix declarations are placed on every BackendValue, so each one is
    		// self-contained for the xs and xsi prefixes used in the type attribute.
    		Attr attrs = doc.createAttribute("xmlns:xs");
    		attrs.setValue("http://www.w3.org/2001/XMLSchema");
    		backend.setAttributeNode(attrs);

    		Attr attri = doc.createAttribute("xmlns:xsi");
    		attri.setValue("http://www.w3.org/2001/XMLSchema-instance");
    		backend.setAttributeNode(attri);

    		
    		Element disp = doc.createElement("Display");
    		where.appendChild(disp);    		
    		
    		if (whereProps[k].isDisplay())
    		{
    			disp.appendChild(doc.createTextNode("true"));
    		}
    		else
    		{
    			disp.appendChild(doc.createTextNode("false"));
    		}

    		// The unit is written as its constant name so that getQueryUnit can map it back.
    		String unitString = getUnitString(whereProps[k].getUnit());

    		Element unit = doc.createElement("Unit");
    		where.appendChild(unit);
    		unit.appendChild(doc.createTextNode(unitString));
		}
	}
	 
	/**
	 * Maps a fully qualified boxed class name, compared case-insensitively, to a schema type name;
	 * for example "java.lang.Integer" gives "int", written as "xs:int". Any other class gives an
	 * empty string.
	 */
	private String _toJavaType(String clazz)
	{
		String typeVal = "";
		
	    if (clazz.equalsIgnoreCase("java.lang.String"))
	    {
	    	typeVal = "string";
	    }
	    else if (clazz.equalsIgnoreCase("java.lang.Integer"))
	    {
	    	typeVal = "int";
		}
	    else if (clazz.equalsIgnoreCase("java.lang.Long"))
	    {
	    	typeVal = "long";
		}
	    else if (clazz.equalsIgnoreCase("java.lang.Boolean"))
	    {
	    	typeVal = "boolean";
		}
	    
	    return typeVal;
	}
	 
	/**
	 * Enum compareTo returns 0 only for the same constant, so each test is an equality check.
	 * BASIC_QUERY and any other constant both produce "BASIC_QUERY", and a null type throws.
	 */
	private String _getStringType(INfxQuery.QueryType type)
	{
		String stringType = "BASIC_QUERY";
		int comprSuccess = 0;
		
		comprSuccess = type.compareTo(INfxQuery.QueryType.ADV_QUERY);
		if (comprSuccess == 0)
		{
			stringType = "ADV_QUERY";
		}
		else
		{
			comprSuccess = type.compareTo(INfxQuery.QueryType.CANNED_QUERY );
			if (comprSuccess == 0)
			{
				stringType = "CANNED_QUERY";
			}
			else
			{
				comprSuccess = type.compareTo(INfxQuery.QueryType.USER_QUERY  );
				if (comprSuccess == 0)
				{
					stringType = "USER_QUERY";
				}
			}
		}
		return stringType;
	}
	
	
	/**
	 *  returns a list of target objects 
	 *  in the targetObject xml. 
	 */
	protected ArrayList<JNfxTargetObject> loadtagetObjects( )
	{
		// Returned even after a failure, with only the objects built before the exception.
		ArrayList<JNfxTargetObject> targetObjects = new ArrayList<JNfxTargetObject>();
		NodeList targetList = null;
		
		try
		{
			JNfxDOMParser parser = new JNfxDOMParser(_targetxmlPath);
			Document doc = parser.getDocument();
			// Each TargetProperty becomes one JNfxTargetObject named by its ObjectName child, with
			// its Property children as properties.
			targetList = doc.getElementsByTagName("TargetProperty");
		    for (int j = 0; j < targetList.getLength(); j++)
		    {
		    	String objName = getQueryTextValue(targetList.item(j), "ObjectName");
		    	ArrayList<JNfxObjectProperty> jnfxProps= getProperty(targetList.item(j));
		    	JNfxObjectProperty[] props = jnfxProps.toArray( new JNfxObjectProperty[jnfxProps.size()]); 
		    	JNfxTargetObject obj = new JNfxTargetObject(objName, props);
		    	targetObjects.add(obj);
		    }
		    
			}
		catch(Exception e)
		{
			_logger.exception(e);
		}
		
		return targetObjects;
	}
	
	/**
	 *  builds xml and return a list of JNfxobjectProperty and add to the target object.
	 */
	public ArrayList<JNfxObjectProperty> getProperty(Node propertynode)
	{
		
		// Every Property child needs PropertyName, PropertyType, Display and Unit elements, or the
		// lookup throws and the whole target load stops.
		ArrayList<JNfxObjectProperty> objectProperties = new ArrayList<JNfxObjectProperty>();
		ArrayList<Node> propertyList = JNfxDomNode.getChildElementsWithName(propertynode,"Property");
		for(int i = 0; i<propertyList.size(); i++)
		{
			String propName = getQueryTextValue(propertyList.get(i), "PropertyName");
			String proptype = getQueryTextValue(propertyList.get(i), "PropertyType");
			boolean isdisplay = false;
			String display= getQueryTextValue(propertyList.get(i), "Display");
			// Only the text "true", ignoring case, turns the flag on; any other text leaves it
			// false.
			if(display.equalsIgnoreCase("true"))
			   isdisplay = true;
			CoreDecimalFormat.UNIT unit= CoreDecimalFormat.UNIT.UNIT_NA;		
			unit = getQueryUnit(propertyList.get(i));
			ArrayList <JNfxQueryValue> jnfxPossibleValues = null;
			jnfxPossibleValues = getPossibleValue(propertyList.get(i));
			JNfxQueryValue[] possibleValues = null;
			// An empty list leaves possibleValues null, so a property with no PossibleValue
			// children gets null rather than an empty array.
			if(jnfxPossibleValues != null)
			   if(!jnfxPossibleValues.isEmpty())
				  possibleValues = jnfxPossibleValues.toArray( new JNfxQueryValue[jnfxPossibleValues.size()]);
			JNfxObjectProperty objProp = new JNfxObjectProperty(propName, proptype, possibleValues, unit, isdisplay);
			objectProperties.add(objProp);			
       	}
			
		return objectProperties;
	}

	/**
	 * 
	 * @param propertynode
	 * @return list of possible values
	 * 
	 */
	public ArrayList<JNfxQueryValue> getPossibleValue(Node propertynode)
	{
		
		// Reads the first BackendValue of each PossibleValue. A value with an unrecognised
		// xsi:type comes back as null and is still added.
		ArrayList<JNfxQueryValue> possibleValues = new ArrayList<JNfxQueryValue>();
		ArrayList<Node> possibleValueList = JNfxDomNode.getChildElementsWithName(propertynode,"PossibleValue");
		if(possibleValueList != null)
		{
		   for(int j = 0; j<possibleValueList.size(); j++)
		   {
			   ArrayList <Node> backendValuelist= JNfxDomNode.getChildElementsWithName(possibleValueList.get(j),"BackendValue");
			   JNfxQueryValue value = constructQueryValue(backendValuelist.get(0));
			   possibleValues.add(value);
		   }
		}
		return possibleValues;
	}
	
    
    
    /**
     * Returns the text of the first child element with this name. getTextContent joins all
     * descendant text and is not trimmed, so " true " would not equal "true" in the callers. The
     * lookup throws if no such child exists.
     */
    public String getQueryTextValue(Node propuestionnode, String tag)
    {
    	ArrayList<Node> childNodes  = JNfxDomNode.getChildElementsWithName(propuestionnode, tag);
    	String value = childNodes.get(0).getTextContent();
    	
    	return value;
    }
    
    
    /**
     * The Type child is required. Its text is matched ignoring case, and any unmatched text leaves
     * BASIC_QUERY.
     */
    public INfxQuery.QueryType getQueryType(Node queryTypenode)
    {
    	INfxQuery.QueryType type = INfxQuery.QueryType.BASIC_QUERY;
		ArrayList<Node> ListTypes = JNfxDomNode.getChildElementsWithName(queryTypenode,"Type");
		String typeString = ListTypes.get(0).getTextContent();
		if(typeString.equalsIgnoreCase("ADV_QUERY"))
		  type = INfxQuery.QueryType.ADV_QUERY;
		else if (typeString.equalsIgnoreCase("CANNED_QUERY"))
		  type = INfxQuery.QueryType.CANNED_QUERY;
		else if (typeString.equalsIgnoreCase("USER_QUERY"))
		  type = INfxQuery.QueryType.USER_QUERY;
		
		return type;
    }    
	/**
	 * constructs a list of select objects
	 */
    public ArrayList<JNfxSelectProperty> getQuerySelectClause(Node selectClausenode)
    {
    	// Each Select child must have Display and PropertyKey children. Only the text "true",
    	// ignoring case, sets display.
    	ArrayList<JNfxSelectProperty> selectList = new ArrayList<JNfxSelectProperty>();
    	ArrayList<Node> selectClauseList = JNfxDomNode.getChildElementsWithName(selectClausenode,"Select");
    	String propertyKey; 
    	if(selectClauseList != null)
    	{
       	   for(int j = 0; j<selectClauseList.size(); j++)
       	   {
       		  boolean display = false;
       		  Node selectNode = selectClauseList.get(j);
       		  ArrayList<Node> whlist1 = JNfxDomNode.getChildElementsWithName(selectNode,"Display");
       		  Node whn1 = whlist1.get(0);
       		  String str = whn1.getTextContent();
       		  if(str.equalsIgnoreCase("true"))
       			 display = true;
       		 ArrayList<Node> backendlist = JNfxDomNode.getChildElementsWithName(selectNode,"PropertyKey");
       		 Node n = backendlist.get(0);
       		 propertyKey = n.getTextContent();
		     JNfxSelectProperty selectProp = new JNfxSelectProperty(propertyKey, display);
		     selectList.add(selectProp);
       	   }
    	}
    	return selectList;
    	
    }
    
	/**
	 * constructs a list of from objects
	 */
    public ArrayList<JNfxFromWrapper> getQueryFromClause(Node fromClausenode)
    {
    	// Same rules as the select reader, with TargetKey in place of PropertyKey.
    	ArrayList<JNfxFromWrapper> fromList = new ArrayList<JNfxFromWrapper>();
    	ArrayList<Node> fromClauseList = JNfxDomNode.getChildElementsWithName(fromClausenode,"From");
    	String targetKey; 
    	if(fromClauseList != null)
    	{
       	   for(int j = 0; j<fromClauseList.size(); j++)
       	   {
       		  boolean display = false;
       		  Node fromNode = fromClauseList.get(j);
       		  ArrayList<Node> displayValueNode = JNfxDomNode.getChildElementsWithName(fromNode,"Display");
       		  Node whn1 = displayValueNode.get(0);
       		  String str = whn1.getTextContent();
       		  if(str.equalsIgnoreCase("true"))
       			 display = true;
       		 ArrayList<Node> backendlist = JNfxDomNode.getChildElementsWithName(fromNode,"TargetKey");
       		 Node n = backendlist.get(0);
       		 targetKey = n.getTextContent();
		     JNfxFromWrapper fromProp = new JNfxFromWrapper(targetKey, display);
		     fromList.add(fromProp);
       	   }
       	   
    	}
    	return fromList;
    }
    /**
     * construct a list of where objects
     */

    public ArrayList<INfxQueryCriteria> getWhereClause(Node whereClausenode)
    {
    	// Each Where child must contain Operator/BackendValue, Display, Id, ObjParamKey, Unit and
    	// Value/BackendValue, or a get(0) lookup throws.
    	ArrayList<INfxQueryCriteria> whereList = new ArrayList<INfxQueryCriteria>();
    	ArrayList<Node> whereClauseList = JNfxDomNode.getChildElementsWithName(whereClausenode,"Where");
    	if(whereClauseList != null)
    	{
	      for(int j = 0; j<whereClauseList.size(); j++)
	      {
		 	  String id;
		      JNfxQueryCriteria criteria = null;
		      JNfxQueryOperator operator = null;
		      String operatorStr =null;
		      String objParamkey = null;
		      boolean displayOnCallback = false;
		      JNfxQueryValue value = null;
		      CoreDecimalFormat.UNIT unit = CoreDecimalFormat.UNIT.UNIT_NA;		
		      String str = null;
		      ArrayList <Node> operatorNodeList = JNfxDomNode.getChildElementsWithName(whereClauseList.get(j),"Operator");
		      Node operatorNode = operatorNodeList.get(0);
		      ArrayList <Node> valueList = JNfxDomNode.getChildElementsWithName(operatorNode,"BackendValue");
		      Node valueNode = valueList.get(0);
		      // The operator is rebuilt from its backend text only; the written displayValue is
		      // not read back here.
		      operatorStr = valueNode.getTextContent();
		      operator = new JNfxQueryOperator(operatorStr);
		 	  ArrayList<Node> ListDisplayAttr = JNfxDomNode.getChildElementsWithName(whereClauseList.get(j),"Display");
		 	  Node displayAttr = ListDisplayAttr.get(0);
       		  str = displayAttr.getTextContent();
       		  if(str.equalsIgnoreCase("true"))
       			 displayOnCallback = true;
       		  id = getQueryTextValue(whereClauseList.get(j), "Id");
       		  objParamkey = getQueryTextValue(whereClauseList.get(j), "ObjParamKey");
       		  unit = getQueryUnit(whereClauseList.get(j));
       		  ArrayList <Node> backendValuelist= JNfxDomNode.getChildElementsWithName(whereClauseList.get(j),"Value");
       		  
       		  Node n = backendValuelist.get(0);
       		  ArrayList <Node> backendValuelist2= JNfxDomNode.getChildElementsWithName(n,"BackendValue");
       		  // Only the first BackendValue inside the first Value is used, and it is typed
       		  // through its xsi:type attribute.
       		  value = constructQueryValue(backendValuelist2.get(0));       		  
		      criteria = new JNfxQueryCriteria(objParamkey, operator, value, id, displayOnCallback, unit);
		      whereList.add(criteria);
	      }
    	}
    	return whereList;
    }
    
    /**
     * get the attribute value in the xml element
     * @param attrNode
     * @param attrName
     * @return attribute value
     */
    
    public String getAttributeValue(Node attrNode, String attrName)
    {
    	// getAttributes returns null for non-element nodes, and the overload below then returns
    	// null.
    	return this.getAttributeValue(attrNode.getAttributes(), attrName);
    }


    /**
     * Returns null when the map or name is null or the attribute is absent, and otherwise returns
     * the attribute's raw value.
     */
    public String getAttributeValue(NamedNodeMap nnm, String attrName)
    {
    	String value = null;
    	if (nnm != null && attrName != null)
    	{
    		Node node = nnm.getNamedItem(attrName);
    		if (node != null)
    		{
    	    	value = node.getNodeValue();
    		}
    	}
    	return value;
    }

	
	/**
	 * 
	 * Generates a Data object dynamically based on the Data object type 
	 * 
	 */

	public JNfxQueryValue constructQueryValue(Node valueNode)
	{
		// A missing xsi:type attribute makes typeString null and the indexOf call below throw.
		JNfxQueryValue value = null;
		String typeString;
		String typeValueString;
		
		typeString = getAttributeValue(valueNode, "xsi:type");
		// Keeps the text after the first colon, so "xs:long" gives "long". With no colon, indexOf
		// returns -1 and the whole string is kept, so a bare "long" also works.
		typeValueString = typeString.substring(typeString.indexOf(":")+1, typeString.length());
		// typeString is reused here to hold the element's text, the value to convert.
		typeString = valueNode.getTextContent();
		 		
		if (typeValueString.equalsIgnoreCase("string"))
		{
			value = new JNfxQueryValue(typeString); 
		}
		else if (typeValueString.equalsIgnoreCase("int"))
		{
			// parseInt throws NumberFormatException on non-numeric text, including surrounding
			// whitespace.
			int valueForInt = Integer.parseInt(typeString);
			value = new JNfxQueryValue(Integer.valueOf(valueForInt));
		}
		else if (typeValueString.equalsIgnoreCase("long"))
		{
			long valueForLong = Long.parseLong(typeString);
			value = new JNfxQueryValue(Long.valueOf(valueForLong));
		}
		else if (typeValueString.equalsIgnoreCase("boolean"))
		{
			// parseBoolean gives true only for "true" in any case; any other text gives false.
			boolean valueForBoolean = Boolean.parseBoolean(typeString);
			value = new JNfxQueryValue(Boolean.valueOf(valueForBoolean));
		}
		
		// Null when the type name is not string, int, long or boolean.
		return value;
	}
	

	/**
	 * The Unit child is required. compareToIgnoreCase returns 0 only for equal text, so
	 * "unit_kilobyte" maps to UNIT_KILOBYTE, while any unmatched text, "UNIT_NA" included, leaves
	 * UNIT_NA.
	 */
	public CoreDecimalFormat.UNIT getQueryUnit(Node propertynode)
	{
		CoreDecimalFormat.UNIT unit= CoreDecimalFormat.UNIT.UNIT_NA;		
		ArrayList<Node> unitNode = JNfxDomNode.getChildElementsWithName(propertynode, "Unit");
		String unitString = unitNode.get(0).getTextContent();
		int alCheck = -1;
		alCheck = unitString.compareToIgnoreCase("UNIT_BYTE");
		if (alCheck == 0)
		{
			unit = CoreDecimalFormat.UNIT.UNIT_BYTE;
		}
		else
		{
			alCheck = unitString.compareToIgnoreCase("UNIT_BLOCK");
			if (alCheck == 0)
			{
				unit = CoreDecimalFormat.UNIT.UNIT_BLOCK;
			}
			else 
			{
				alCheck = unitString.compareToIgnoreCase("UNIT_KILOBYTE");			
				if (alCheck == 0)
				{
					unit = CoreDecimalFormat.UNIT.UNIT_KILOBYTE;
				}
				else
				{
					alCheck = unitString.compareToIgnoreCase("UNIT_MEGABYTE");		
					if (alCheck == 0) 
					{
						unit = CoreDecimalFormat.UNIT.UNIT_MEGABYTE;
					}
					else
					{
						alCheck = unitString.compareToIgnoreCase("UNIT_GIGABYTE");		
						if (alCheck == 0) 
						{
							unit = CoreDecimalFormat.UNIT.UNIT_GIGABYTE;
						}
						else
						{
							alCheck = unitString.compareToIgnoreCase("UNIT_TAIL");		
							if (alCheck == 0)
							{
								unit = CoreDecimalFormat.UNIT.UNIT_TAIL;
							}
						}
					}
				}
			}
		}
		return unit;
	}

	
	/**
	 * The inverse of getQueryUnit for the six named units, so those round-trip through a written
	 * file. Any other constant gives "UNIT_NA", and a null unit throws.
	 */
	public String getUnitString(CoreDecimalFormat.UNIT unit)
	{
		String unitString;
		unitString = "UNIT_NA";
		int alCheck = -1;
		alCheck = unit.compareTo(CoreDecimalFormat.UNIT.UNIT_BLOCK);
		if (alCheck == 0)
		{
			unitString = "UNIT_BLOCK";
		}
		else
		{
			alCheck = unit.compareTo(CoreDecimalFormat.UNIT.UNIT_BYTE);
			if (alCheck == 0)
			{
				unitString = "UNIT_BYTE";
			}
			else 
			{
				alCheck = unit.compareTo(CoreDecimalFormat.UNIT.UNIT_KILOBYTE);			
				if (alCheck == 0)
				{
					unitString = "UNIT_KILOBYTE";
				}
				else
				{
					alCheck = unit.compareTo(CoreDecimalFormat.UNIT.UNIT_MEGABYTE);
					if (alCheck == 0)
					{
						unitString = "UNIT_MEGABYTE";
					}
					else
					{
						alCheck = unit.compareTo(CoreDecimalFormat.UNIT.UNIT_GIGABYTE);
						if (alCheck == 0)
						{
							unitString = "UNIT_GIGABYTE";
						}
						else
						{
							alCheck = unit.compareTo(CoreDecimalFormat.UNIT.UNIT_TAIL);
							if (alCheck == 0)
							{
								unitString = "UNIT_TAIL";
							}
						}
					}
				}
			}
		}
		return unitString;
	}


	/**
	 * Returns null if configuration or parsing fails, for example when setFeature rejects a
	 * feature name the underlying parser does not support.
	 */
	private Document _buildDocumentFromFilePath(String filePath)
	{
		Document doc = null;

		try 
		{
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
			// do not resolve external entities or DTDs from the query file
			dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		    DocumentBuilder builder = dbFactory.newDocumentBuilder();
		
			// parse from a stream rather than a File so paths with spaces work
			_lookupStream = new FileInputStream(filePath);
			// The stream is not closed here; loadQueries closes it after the document has been
			// walked.
			doc = builder.parse(_lookupStream);
			
		} 
		catch (Exception e)
		{
	    	_logger.exception(e);
		}
				
		return doc;
	}
	
}// end of class
