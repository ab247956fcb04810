/*
 * Holds NTP settings: a started value and a sync interval as strings defaulting to "Unknown", and
 * a list of CapNTPServer entries. getNTPField builds the "NTP" XML field. Unlike the mirror
 * fields, its allocate creates a CapNTP without linking it, and endElement then passes that object
 * to the Cap parent through setNTP. The nested "NTPServers" field returns this object's existing
 * server list as the parent for the CapNTPServer field.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.XmlField;

import java.util.ArrayList;

/**
 * Capture NTP data.
 */
public class CapNTP
{
   private String _started = "Unknown";
   private String _timeSyncInterval = "Unknown";
   private ArrayList<CapNTPServer> _servers = new ArrayList<CapNTPServer>();

   public CapNTP()
   {
   }

   /**
    * The servers list is stored as given, not copied. Passing null leaves no list, so a later
    * addNTPServer throws NullPointerException.
    */
   public CapNTP(String started, String syncInterval, ArrayList<CapNTPServer> servers)
   {
      setStarted(started);
      setTimeSyncInterval(syncInterval);
      setNTPServers(servers);
   }

   public void setStarted(String value)
   {
      _started = value;
   }

   public String getStarted()
   {
      return _started;
   }

   public void setTimeSyncInterval(String value)
   {
      _timeSyncInterval = value;
   }

   public String getTimeSyncInterval()
   {
      return _timeSyncInterval;
   }

   public void addNTPServer(CapNTPServer server)
   {
      _servers.add(server);
   }

   public ArrayList<CapNTPServer> getNTPServers()
   {
      return _servers;
   }

   public void setNTPServers(ArrayList<CapNTPServer> servers)
   {
      // Replaces the list reference, so servers added earlier through addNTPServer are dropped,
      // and later changes to the caller's list show up here.
      _servers = servers;
   }
   
   public static XmlField getNTPField() 
   {
      XmlField ntpField = new XmlField("NTP")
      {
         public Object allocate(Object parent)
         {
            // The new CapNTP is not attached to the Cap here; setNTP in endElement does that.
            return new CapNTP();
         }

         public void store(Object parent, String value)
         {
         }
         
         public void endElement(Object parent, Object element)
         {
            // Both casts throw ClassCastException unless the parent is a Cap and the element is a
            // CapNTP, such as the one made by allocate.
            com.emc.clariion.capdata.Cap capData = (com.emc.clariion.capdata.Cap) parent;
            com.emc.clariion.capdata.CapNTP ntp = (com.emc.clariion.capdata.CapNTP) element;
            
            capData.setNTP(ntp);
         }
      };
      
      ntpField.addSubField(new XmlField("Started")
      {
         public Object allocate(Object parent)
         {
            return null;
         }

         public void store(Object parent, String value)
         {
            ((com.emc.clariion.capdata.CapNTP) parent).setStarted(value);
         }
      });
      
      ntpField.addSubField(new XmlField("TimeSyncInterval")
      {
         public Object allocate(Object parent)
         {
            return null;
         }

         public void store(Object parent, String value)
         {
            ((com.emc.clariion.capdata.CapNTP) parent).setTimeSyncInterval(value);
         }
      });
      
      XmlField ntpServersField = new XmlField("NTPServers")
      {
         public Object allocate(Object parent)
         {
            // Returns the current list, so servers end up in the same list that getNTPServers
            // returns. If setNTPServers was given null, this returns null.
            return ((com.emc.clariion.capdata.CapNTP) parent).getNTPServers();
         }

         public void store(Object parent, String value)
         {
         }
      };
      
      ntpServersField.addSubField(com.emc.clariion.capdata.CapNTPServer.getNTPServerField());
      
      ntpField.addSubField(ntpServersField);
      
      return ntpField;
   }
   
}
