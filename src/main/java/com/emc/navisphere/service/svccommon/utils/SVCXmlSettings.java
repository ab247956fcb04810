/*
 * Builds settings from an XML document by looking at each direct child of the root. An Expiration
 * element sets the expiration day count from its days attribute. Each rule child of an Analysis
 * element is instantiated by class name and appended, in document order, to the inherited rule
 * list.
 */
package com.emc.navisphere.service.svccommon.utils;

import com.emc.core.xml.FxXMLLoader;
import com.emc.navisphere.service.svccommon.rules.SVCRuleAdapter;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SVCXmlSettings extends SVCSettings
{	
	// Expiration
	private int _expirationDays = 14;
	
	/**
	 * Loads nothing, so the day count stays at its default and no rules are added here.
	 */
	protected SVCXmlSettings()
	{
		
	}
	
	public SVCXmlSettings(String settingsFile) 
	{
		_loadSettings(settingsFile);
	}	
	
	public int getExpirationDays() {
		return _expirationDays;
	}

    /**
     * Element names are compared case-insensitively; any other child, including text and comment
     * nodes, is ignored.
     */
    protected void _handleNode(Node child) throws Exception
    {
        String name = child.getNodeName();

		  //Handle the Expiration and Analysis settings
		  if (name.equalsIgnoreCase("Expiration"))
		  {
				_handleExpiration (child);
		  }
		  else if (name.equalsIgnoreCase("Analysis"))
		  {
				_handleAnalysisSettings (child);
		  }
    }
	 
    @Override
	protected void _handleRoot(Node root) throws Exception
	{
		  NodeList children = root.getChildNodes();

		  for (int i = 0; i < children.getLength(); ++i)
		  {
			  Node child = children.item(i);
			  _handleNode(child);
		  }		  
	}
	     
    private void _handleExpiration (Node node) throws Exception
	 { 
		 String daysStr = FxXMLLoader.getAttributeValue(node, "days");
		 // A days value that is not a decimal integer makes parseInt throw, and the exception
		 // propagates out of the handler.
		 _expirationDays = Integer.parseInt (daysStr);
	 }
	 
    private void _handleAnalysisSettings (Node analysisNode) throws Exception
	 {
		  NodeList children = analysisNode.getChildNodes();

		  //Handling the Rules
		  for (int i = 0; i < children.getLength(); ++i)
		  {
				Node child = children.item(i);
				if (child.getNodeName().equalsIgnoreCase("rule"))
				{
				    _handleRule (child);
				}
		  }		  
	 }	
	 
	 private void _handleRule (Node node) throws Exception
	 {	
		 String ruleClassName = FxXMLLoader.getAttributeValue(node, "class");

		 System.out.println("  " + ruleClassName);
		 
		 // The named class must be on the classpath, have an accessible no-argument constructor
		 // and be an SVCRuleAdapter; otherwise loading stops with an exception.
		 SVCRuleAdapter rule = (SVCRuleAdapter)Class.forName(ruleClassName).newInstance();
		 rule.setDOMNode (node);
		 
		 _rulesList.add(rule);		 
	 }
}
