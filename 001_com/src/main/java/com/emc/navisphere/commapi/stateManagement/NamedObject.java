package com.emc.navisphere.commapi.stateManagement;

/**
 * <p>Title: NamedObject</p>
 * <p>Description: This just grouping of name value pair.</p>
 */
public class NamedObject {
   
   private String _name;
   private Object value;

   /**
    * This holds the name value pair.
    * @param name
    * @param value
    */
   public NamedObject(String name, Object value) {
      _name = name;
      this.value = value;
   }

   /**
    * Names are compared case-sensitively here, unlike isNameEqual. Name and value of the argument
    * must be non-null.
    */
   public boolean equals(Object obj) {
      if(obj instanceof NamedObject) {
         NamedObject no = (NamedObject)obj;
         return (no.getName().equals(getName())
               && no.getObject().equals(getObject()));
      }
      return false;
   }

   /**
    * Hash code consistent with equals, built from name and value.
    */
   public int hashCode() {
      int h = (_name == null) ? 0 : _name.hashCode();
      return 31 * h + ((value == null) ? 0 : value.hashCode());
   }

   /**
    * Case-insensitive comparison on this object's name.
    */
   public boolean isNameEqual(String name) {
      return _name.equalsIgnoreCase(name);
   }

   public String getName() {
      return _name;
   }

   public Object getObject() {
      return value;
   }
}
