package com.emc.navisphere.commapi.util;

// Value wrapping a plain Java object

public class JavaValue extends Value
{
   private Object _javaObjectValue = null;

   public JavaValue (Object val)
   {
      super();
      _javaObjectValue = val;
      _type = new Type("JavaObject");
   }

   //get value as a Java Object
   public Object getAsJavaObject() throws Exception
   {
      if ( 0 != _type.getName().compareToIgnoreCase("JavaObject") )
      {
          throw new Exception("Attempt to access non-JavaObject as JavaObject");
      }
      
      return _javaObjectValue;
   }
}
