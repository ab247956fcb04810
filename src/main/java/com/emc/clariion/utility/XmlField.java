package com.emc.clariion.utility;

import java.util.ArrayList;
import java.util.Vector;

/**
 * An implementation of the table class used to map the
 * structure of the XML
 *
 */
public abstract class XmlField 
{
  private XmlField parentField;

  /**
   * The first entry is the primary name returned by getName. Later entries from addName are
   * aliases that matches also accepts.
   */
  private Vector names=new Vector();
  /**
   * allocate(XmlField) reads the parent's value of this field as the parent data object.
   */
  private Object obj;
  /**
   * true in every constructor except the two-argument one, which takes it from the caller.
   */
  private boolean reportMissingFields=true;
  
  private Vector subFields=new Vector();
  private String currentName;
  
  /**
   * Constructor with the primary name
   * 
   * @param name String name for the XML field
   * @param doReportMissingFields true if missing tags should be reported
   */
  public XmlField
  (
      String name,
      boolean doReportMissingFields
  )
  {
      names.add(name);
      reportMissingFields=doReportMissingFields;
  }
  
  /**
   * Alternative Constructor for xmlField
   */
  public XmlField()
  {
      // Stores null as the primary name, so getName returns null for this instance.
      this(null,true);
  }
  
  /**
   * Alternative Constructor for xmlField
   * 
   * @param name String name for the XML field
   */
  public XmlField(String name)
  {
      this(name,true);
  }
  
  /**
   * allocate(Object obj) - Performs any initial processing to allocate
   * internal data objects. Attributes are not available for this callback
   * 
   * @param parentObj Parent data object of current object
   * 
   * @return data object
   */
  public abstract Object allocate
  (
      Object parentObj
  );
  
  /**
   * allocate(XmlField xmlField) - Wrapper to allocate data objects. Calls allocate(Object obj).
   * 
   * @param parentXmlField XmlField of the parent node.
   * @return data object, or null if allocation failed
   */
  public Object allocate
  (
      XmlField parentXmlField
  )
  {
      try
      {
          // Any exception, including one from a null parent field, is logged and turned into a
          // null result.
          return allocate(parentXmlField.getObject());
      } catch(Exception ex)
      {
          Logger.report(ex);
      }
      return null;        
  }
  
  /**
   * processAttributes(Object obj) - Performs any initial processing using
   * the tag attributes.
   * 
   * @param obj Data object of current element
   * @param attr Current attribute list
   */
  public void processAttributes
  (
      Object obj,
      ArrayList attr
  )
  {
  }
  
  /**
   * store(Object parent, String value) - Stores node value as the 
   * specified object.
   * 
   * @param obj Data object of current element
   * @param value String field data of current element
   */
  public abstract void 
  store
  (
      Object obj,
      String value
  );
  
  /**
   * endElement(Object parent, Object obj) - Optionally permits for some post
   * processing.
   * 
   * @param parent Data object of the parent element
   * @param obj Data object of current element
   */
  public void endElement
  (
  	Object parent,
    Object obj
  )
  {  	
  }
  
  /**
   * Adds a potential XML field names that can match
   * this template
   * 
   * @param name XML field names
   */
  public void addName(String name)
  {
      names.add(name);
  }
  
  /**
   * Returns the primary  name for this xml field
   * 
   * @return XML field name
   */
  public String getName()
  {
      // Always the first name added, even after later addName calls.
      return (String)names.get(0);
  }
  
  /**
   * Set the parent field for this element.
   * 
   * @param parent XmlField of the parent element
   */
  public void setParentField(XmlField parent)
  {
      parentField=parent;
  }
  
  /**
   * Returns the parent of this template
   * 
   * @return XML field parent 
   */
  public XmlField getParentField()
  {
      return parentField;
  }
  
  /**
   * 
   * @return
   */
  public Vector getSubFields()
  {
      // Returns the vector held by this field, so changes made by the caller alter its subfields.
      return subFields;
  }
  
  /**
   * Adds a template under this template
   * 
   * @param field XmlField template to add 
   */
  public void addSubField(XmlField field)
  {
      subFields.add(field);
  }
   
  /**
   * obj Data object
   * @return obj
   */
  public Object getObject()
  {
      return obj;
  }
  
  /**
   * @param object To set object to obj
   */
  public void setObject(Object object)
  {
      this.obj = object;
  }
  
	/**
	 * Determine if this field should report missing tags
	 * @return
	 */
	public boolean reportMissingFields()
	{
		return reportMissingFields;
	}
	
    /**
     * Set current XML name
     * @param name To set currentName to
     */
    public void setCurrentName(String name)
    {
        currentName = name;
    }
    
    /**
     * Get current XML Name - associated with object
     * @return currentName
     */
    public String getCurrentName()
    {
        return currentName;
    }
    
    /**
     * matches(String) - Determines if a tag name matches this XML field. Case 
     * sensitive
     * 
     * @param name Tag name
     * 
     * @return true if there is a match, false otherwise
     */
    public boolean matches
    (
        String name        
    )
    {
        int size=names.size();
        for(int i=0;i<size;i++)
        {
            // Exact, case-sensitive comparison with each accepted name.
            if 
            (
                name!=null && name.equals(names.get(i)) 
            )
            {
                return true;
            }        
        } 
        return false;
    }
       
    /**
     * Finds the first sub xmlfield with the provided name
     * 
     * @param name Tag name
     * 
     * @return XmlField with the associated name NULL is there
     * is no tag with the provided names
     */
    public XmlField findSubField(String name)
    {
        int size=subFields.size();
        for(int i=0;i<size;i++)
        {
            XmlField f=(XmlField)subFields.get(i);
            if(f.matches(name))
            {
        	
                // When several subfields accept the same name, the first one added wins.
                return f;
            }
        } 
        return null;
    }
}
