/*
 * Holds array-wide mirroring attributes as strings defaulting to "Unknown", plus the list of
 * CapMirrorView objects, and builds the XML mapping that fills them. getMirrorViews returns a
 * "MirrorViews" field whose allocate hands back the CapMirrorViews already owned by the Cap
 * parent, so values land in that existing object instead of a new one. Fourteen leaf sub-fields
 * copy values into the setters, and the nested field from CapMirrorView appends one view per
 * MirrorView element. Views are looked up by name through findCapMirrorView or exists.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.XmlField;

import java.util.Vector;

/**
 * Capture MirrorViews data.
 */
public class CapMirrorViews
{
   /**
    * Filled from the "MirrorCreatable" element.
    */
   private String isMirrorCreatable = "Unknown";
   private String lunsPrimaryMirrored = "Unknown";
   private String lunsSecondaryMirrored = "Unknown";
   private String lunsMirrorable = "Unknown";
   /**
    * This is the array-wide value. Each CapMirrorView has its own value, read from an element of
    * the same name inside MirrorView.
    */
   private String writeIntentLogUsed = "Unknown";
   private String sp1 = "Unknown";
   private String lun1 = "Unknown";
   private String sp2 = "Unknown";
   private String lun2 = "Unknown";
   private String remoteMirrorable = "Unknown";
   private String remoteMirrorsEnabled = "Unknown";
   private String arrayUid = "Unknown";
   private String status = "Unknown";
   private String maxMirrors = "Unknown";

   /**
    * Unlike the image list in CapMirrorView, views are appended without a duplicate check, so two
    * views may share a name.
    */
   private Vector<CapMirrorView> mirrorViews = new Vector<CapMirrorView>();

   public String getIsMirrorCreatable()
   {
      return isMirrorCreatable;
   }

   public String getLunsPrimaryMirrored()
   {
      return lunsPrimaryMirrored;
   }

   public String getLunsSecondaryMirrored()
   {
      return lunsSecondaryMirrored;
   }

   public String getLunsMirrorable()
   {
      return lunsMirrorable;
   }

   public String getWriteIntentLogUsed()
   {
      return writeIntentLogUsed;
   }

   public String getSp1()
   {
      return sp1;
   }

   public String getLun1()
   {
      return lun1;
   }

   public String getSp2()
   {
      return sp2;
   }

   public String getLun2()
   {
      return lun2;
   }

   public String getRemoteMirrorable()
   {
      return remoteMirrorable;
   }

   public String getRemoteMirrorsEnabled()
   {
      return remoteMirrorsEnabled;
   }

   public String getArrayUid()
   {
      return arrayUid;
   }

   public String getStatus()
   {
      return status;
   }

   public String getMaxMirrors()
   {
      return maxMirrors;
   }

   /**
    * Returns the live vector, so changes made through it affect this object directly.
    */
   public Vector<CapMirrorView> getCapMirrorViews()
   {
      return mirrorViews;
   }

   public void setIsMirrorCreatable(String value)
   {
      isMirrorCreatable = value;
   }

   public void setLunsPrimaryMirrored(String value)
   {
      lunsPrimaryMirrored = value;
   }

   public void setLunsSecondaryMirrored(String value)
   {
      lunsSecondaryMirrored = value;
   }

   public void setLunsMirrorable(String value)
   {
      lunsMirrorable = value;
   }

   public void setWriteIntentLogUsed(String value)
   {
      writeIntentLogUsed = value;
   }

   public void setSp1(String value)
   {
      sp1 = value;
   }

   public void setLun1(String value)
   {
      lun1 = value;
   }

   public void setSp2(String value)
   {
      sp2 = value;
   }

   public void setLun2(String value)
   {
      lun2 = value;
   }

   public void setRemoteMirrorable(String value)
   {
      remoteMirrorable = value;
   }

   public void setRemoteMirrorsEnabled(String value)
   {
      remoteMirrorsEnabled = value;
   }

   public void setArrayUid(String value)
   {
      arrayUid = value;
   }

   public void setStatus(String value)
   {
      status = value;
   }

   public void setMaxMirrors(String value)
   {
      maxMirrors = value;
   }

   /**
    * Appends unconditionally. A caller that needs unique names has to test with exists first.
    */
   public void addCapMirrorView(CapMirrorView view)
   {
      mirrorViews.add(view);
   }

   /**
    * Scans in insertion order and returns the index of the first view whose name equals
    * mirrorViewName, or -1. Since names may repeat, later views with the same name are not reached
    * this way. A held view whose name was set to null makes the call throw NullPointerException.
    * Example: with names ["mv1", "mv2"], "mv2" gives 1.
    */
   public int findCapMirrorView(String mirrorViewName)
   {
      int size = mirrorViews.size();

      // -1 signals no match; check for it before indexing mirrorViews.
      int foundIndex = -1;

      for(int i = 0; i < size; i++)
      {
         CapMirrorView tempCapMirrorView = mirrorViews.get(i);

         String name = tempCapMirrorView.getName();

         if(name.equals(mirrorViewName))
         {
            foundIndex = i;
            break;
         }
      }

      return foundIndex;
   }

   /**
    * Matches by name only, not identity, so a different object with an equal name counts as
    * existing. On an empty list it returns false without touching m. Otherwise, a null m or a null
    * name on m throws NullPointerException, while a held view with a null name simply does not
    * match.
    */
   public boolean exists(CapMirrorView m)
   {
      boolean exists = false;

      int size = mirrorViews.size();

      for(int i = 0; i < size; i++)
      {
         CapMirrorView temp = mirrorViews.get(i);

         String name = temp.getName();

         if(m.getName().equals(name))
         {
            exists = true;
            break;
         }
      }

      return exists;
   }

   /**
    * The parent passed to the top-level allocate must be a Cap. Each call builds a new tree.
    */
   public static XmlField getMirrorViews()
   {
      // The parent is a Cap; its CapMirrorViews receives the sub-fields

      XmlField mirrorViews = new XmlField("MirrorViews")
      {
         public Object allocate(Object parent)
         {
            // Returns the Cap's own instance rather than creating one. Repeated MirrorViews
            // elements therefore write into the same object and append to the same view list.
            return ((Cap) parent).getCapMirrorViews();
         }

         // The container element keeps no value of its own.
         public void store(Object parent, String value)
         {
         }
      };

      // ArrayUid

      mirrorViews.addSubField(new XmlField("ArrayUid")
      {
         // Leaf sub-fields allocate nothing; store writes the value into the CapMirrorViews
         // returned by the allocate above.
         public Object allocate(Object parent)
         {
            return null;
         }

         public void store(Object parent, String value)
         {
            ((CapMirrorViews) parent).setArrayUid(value);
         }
      });

      // MirrorCreatable

      mirrorViews.addSubField(new XmlField("MirrorCreatable")
      {
         // The "MirrorCreatable" element feeds isMirrorCreatable.
         public Object allocate(Object parent)
         {
            return null;
         }

         public void store(Object parent, String value)
         {
            ((CapMirrorViews) parent).setIsMirrorCreatable(value);
         }
      });

      // Lun1

      mirrorViews.addSubField(new XmlField("Lun1")
      {
         public Object allocate(Object parent)
         {
            return null;
         }

         public void store(Object parent, String value)
         {
            ((CapMirrorViews) parent).setLun1(value);
         }
      });

      // Lun2

      mirrorViews.addSubField(new XmlField("Lun2")
      {
         public Object allocate(Object parent)
         {
            return null;
         }

         public void store(Object parent, String value)
         {
            ((CapMirrorViews) parent).setLun2(value);
         }
      });

      // LunsMirrorable

      mirrorViews.addSubField(new XmlField("LunsMirrorable")
      {
         public Object allocate(Object parent)
         {
            return null;
         }

         public void store(Object parent, String value)
         {
            ((CapMirrorViews) parent).setLunsMirrorable(value);
         }
      });

      // LunsPrimaryMirrored

      mirrorViews.addSubField(new XmlField("LunsPrimaryMirrored")
      {
         public Object allocate(Object parent)
         {
            return null;
         }

         public void store(Object parent, String value)
         {
            ((CapMirrorViews) parent).setLunsPrimaryMirrored(value);
         }
      });

      // LunsSecondaryMirrored

      mirrorViews.addSubField(new XmlField("LunsSecondaryMirrored")
      {
         public Object allocate(Object parent)
         {
            return null;
         }

         public void store(Object parent, String value)
         {
            ((CapMirrorViews) parent).setLunsSecondaryMirrored(value);
         }
      });

      // MaxMirrors

      mirrorViews.addSubField(new XmlField("MaxMirrors")
      {
         public Object allocate(Object parent)
         {
            return null;
         }

         public void store(Object parent, String value)
         {
            ((CapMirrorViews) parent).setMaxMirrors(value);
         }
      });

      // RemoteMirrorable

      mirrorViews.addSubField(new XmlField("RemoteMirrorable")
      {
         public Object allocate(Object parent)
         {
            return null;
         }

         public void store(Object parent, String value)
         {
            ((CapMirrorViews) parent).setRemoteMirrorable(value);
         }
      });

      // RemoteMirrorsEnabled

      mirrorViews.addSubField(new XmlField("RemoteMirrorsEnabled")
      {
         public Object allocate(Object parent)
         {
            return null;
         }

         public void store(Object parent, String value)
         {
            ((CapMirrorViews) parent).setRemoteMirrorsEnabled(value);
         }
      });

      // Sp1

      mirrorViews.addSubField(new XmlField("Sp1")
      {
         public Object allocate(Object parent)
         {
            return null;
         }

         public void store(Object parent, String value)
         {
            ((CapMirrorViews) parent).setSp1(value);
         }
      });

      // Sp2

      mirrorViews.addSubField(new XmlField("Sp2")
      {
         public Object allocate(Object parent)
         {
            return null;
         }

         public void store(Object parent, String value)
         {
            ((CapMirrorViews) parent).setSp2(value);
         }
      });

      // Status

      mirrorViews.addSubField(new XmlField("Status")
      {
         public Object allocate(Object parent)
         {
            return null;
         }

         public void store(Object parent, String value)
         {
            ((CapMirrorViews) parent).setStatus(value);
         }
      });

      // WriteIntentLogUsed

      mirrorViews.addSubField(new XmlField("WriteIntentLogUsed")
      {
         public Object allocate(Object parent)
         {
            return null;
         }

         public void store(Object parent, String value)
         {
            ((CapMirrorViews) parent).setWriteIntentLogUsed(value);
         }
      });

      // CapMirrorViews

      mirrorViews.addSubField(CapMirrorView.getMirrorView());

      // The nested MirrorView field casts its parent to CapMirrorViews, so it relies on the
      // allocate above returning that type.
      return mirrorViews;
   }
}
