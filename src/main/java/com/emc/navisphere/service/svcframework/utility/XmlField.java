package com.emc.navisphere.service.svcframework.utility;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Describes an XML element: the names it may appear under, its sub-fields
 * and the object built while reading it.
 * This class is abstract. Subclasses allocate and fill the objects for
 * each kind of element.
 */
abstract public class XmlField
{
  /**
   * Entry 0 is the primary name. The no-argument constructor stores null there, so getName returns
   * null, and matches skips that entry.
   */
  private Vector<String> names = new Vector<String>();
  private XmlField parentField; // null if none
  private Object obj; // runtime field value
  private boolean reportMissingFields = true;
  private Vector<XmlField> subFields = new Vector<XmlField>();
  private String currentName;

  public XmlField() {
      this(null, true);
  }

  public XmlField(String name) {
      this(name, true);
  }

  /**
   * Constructor for xml field
   *
   * @param   name                  Xml field name
   * @param   reportMissingFields   Report missing sub-fields
   */
  public XmlField(String name, boolean reportMissingFields) {
      names.add(name);
      this.reportMissingFields = reportMissingFields;
  }

  abstract public void store(Object toObj, String value);

  public void processAttributes(Object toObj, ArrayList<Attribute> attrs)
  {
    // default implementation does nothing
  }

  abstract public Object allocate(Object parentObj);

  /**
   * Allocates from the parent field's current object. Any exception, including a null parent
   * field, is logged and null is returned.
   */
  public Object allocate(XmlField parentXmlField)
  {
    try
    {
      return allocate(parentXmlField.getObject());
    }
    catch (Exception ex)
    {
      Logger.report(ex);
    }
    return null;
  }

  /**
   * @param obj contains newly allocated object
   */
  public void endElement(Object obj, Object parentObj)
  {
    // default implementation does nothing
  }

  public void addName(String xmlTag)
  {
    names.add(xmlTag);
  }

  /**
   * Always the constructor's name, even after addName has added aliases.
   */
  public String getName()
  {
    return names.get(0);
  }

  public void setParentField(XmlField parentField)
  {
    this.parentField = parentField;
  }

  public XmlField getParentField()
  {
    return parentField;
  }

  public Vector<XmlField> getSubFields()
  {
    // Returns the live Vector, so changes to it change this field's sub-fields.
    return subFields;
  }

  public void addSubField(XmlField field)
  {
    subFields.add(field);
  }

  public Object getObject()
  {
    return obj;
  }
  public void setObject(Object obj){
      this.obj=obj;
  }
  public boolean reportMissingFields()
  {
    return reportMissingFields;
  }
  public void setCurrentName(String currentName){
      this.currentName=currentName;
  }
  public String getCurrentName(){
      return currentName;
  }
  /**
   * True if any stored name equals the target exactly, case included.
   */
  public boolean matches(String target)
  {
    int count = names.size();

    for(int i=0; i<count; i++)
    {
      String candidate = (names.get(i));
      if(candidate != null && candidate.equals(target)){
          return true;
      }
    }
    return false;
  }

  /**
   * Returns the first sub-field in insertion order whose names match, or null if none does.
   */
  public XmlField findSubField(String target)
  {
    int count = subFields.size();
    for(int i=0; i<count; i++)
    {
      XmlField field = (subFields.get(i));
      if(field.matches(target))
          return field;
    }
    return null;
  }

}
