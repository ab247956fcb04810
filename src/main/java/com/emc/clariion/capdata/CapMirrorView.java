/*
 * Represents one mirror view: its scalar attributes as strings defaulting to "Unknown", plus a
 * list of the CapMirrorImage objects it contains. getMirrorView builds the "MirrorView" XML field.
 * Its allocate creates a view and appends it to the enclosing CapMirrorViews, thirteen leaf
 * sub-fields copy values into setters, and the image field from CapMirrorImage is nested so images
 * are filled as children of this view. Images enter the list through addCapMirrorImage, which
 * skips any image whose uid matches one already held; findCapMirrorImage looks them up by uid.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.XmlField;

import java.util.Vector;

/**
 * Capture MirrorView data.
 */
public class CapMirrorView
{
   private String name = "Unknown";
   private String description = "Unknown";
   private String uid = "Unknown";

   private String logicalUnitNumbers = "Unknown";
   private String state = "Unknown";
   /**
    * Filled from the "IsFaulted" element.
    */
   private String faulted = "Unknown";
   private String transitioning = "Unknown";
   private String qThreshold = "Unknown";
   private String minImagesReqd = "Unknown";
   private String imageSize = "Unknown";
   private String imageCount = "Unknown";
   private String writeIntentLogUsed = "Unknown";
   /**
    * Filled from the "LunName" element.
    */
   private String lun = "Unknown";
   /**
    * getMirrorView adds no sub-field for this attribute. A view built by that mapping keeps
    * "Unknown" here unless setRemoteMirrorStatus is called.
    */
   private String remoteMirrorStatus = "Unknown";


   /**
    * Kept in insertion order. Uids stay distinct only for images added through addCapMirrorImage.
    */
   private Vector<CapMirrorImage> capMirrorImages = new Vector<CapMirrorImage>();

   public String getName()
   {
      return name;
   }

   public String getDescription()
   {
      return description;
   }

   public String getUid()
   {
      return uid;
   }

   public String getLogicalUnitNumbers()
   {
      return logicalUnitNumbers;
   }

   public String getState()
   {
      return state;
   }

   public String getFaulted()
   {
      return faulted;
   }

   public String getTransitioning()
   {
      return transitioning;
   }

   public String getQThreshold()
   {
      return qThreshold;
   }

   public String getMinImagesReqd()
   {
      return minImagesReqd;
   }

   public String getImageSize()
   {
      return imageSize;
   }

   public String getImageCount()
   {
      return imageCount;
   }

   public String getWriteIntentLogUsed()
   {
      return writeIntentLogUsed;
   }

   public String getLun()
   {
      return lun;
   }

   /**
    * Returns the live vector, not a copy. Adding through it bypasses the uid check in
    * addCapMirrorImage.
    */
   public Vector<CapMirrorImage> getCapMirrorImages()
   {
      return capMirrorImages;
   }

   public String getRemoteMirrorStatus() { return remoteMirrorStatus; }

   /**
    * Scans in insertion order and returns the index of the first image whose uid equals imageUid,
    * or -1 if none does. A null imageUid matches nothing, while a held image whose uid was set to
    * null makes equals throw NullPointerException. Example: with uids ["A", "B"], "B" gives 1 and
    * "C" gives -1.
    */
   public int findCapMirrorImage(String imageUid)
   {
      int size = capMirrorImages.size();

      // Callers must check for -1 before passing the result to get.
      int foundIndex = -1;

      for(int i = 0; i < size; i++)
      {
         CapMirrorImage tempCapMirrorImage = capMirrorImages.get(i);

         String UID = tempCapMirrorImage.getUid();

         if(UID.equals(imageUid))
         {
            foundIndex = i;
            // Stopping at the first match means only the lowest index is returned when uids
            // repeat.
            break;
         }
      }

      return foundIndex;
   }

   public void setName(String value)
   {
      name = value;
   }

   public void setDescription(String value)
   {
      description = value;
   }

   public void setUid(String value)
   {
      uid = value;
   }

   public void setLogicalUnitNumbers(String value)
   {
      logicalUnitNumbers = value;
   }

   public void setState(String value)
   {
      state = value;
   }

   public void setFaulted(String value)
   {
      faulted = value;
   }

   public void setTransitioning(String value)
   {
      transitioning = value;
   }

   public void setQThreshold(String value)
   {
      qThreshold = value;
   }

   public void setMinImagesReqd(String value)
   {
      minImagesReqd = value;
   }

   public void setImageSize(String value)
   {
      imageSize = value;
   }

   public void setImageCount(String value)
   {
      imageCount = value;
   }

   public void setWriteIntentLogUsed(String value)
   {
      writeIntentLogUsed = value;
   }

   public void setLun(String value)
   {
      lun = value;
   }

   public void setRemoteMirrorStatus(String remoteMirrorStatus) { this.remoteMirrorStatus = remoteMirrorStatus; }

   /**
    * Appends the image only if no held image has an equal uid. A second image with uid "X" is
    * dropped silently, since the method returns nothing to signal it.
    */
   public void addCapMirrorImage(CapMirrorImage image)
   {
      if(!findMirrorImage(image))
      {
         capMirrorImages.add(image);
      }
   }

   /**
    * Returns true as soon as a held image's uid equals the given image's uid. It throws
    * NullPointerException if the list is non-empty and either image is null or a held uid is null.
    */
   private boolean findMirrorImage(CapMirrorImage image)
   {
      boolean found = false;

      int size = capMirrorImages.size();

      for(int i = 0; i < size; i++)
      {
         CapMirrorImage temp = capMirrorImages.get(i);

         String tempUid = temp.getUid();
         
         if(tempUid.equals(image.getUid()))
         {
            found = true;
            break;
         }
      }

      return found;
   }

   /**
    * The parent passed to the top-level allocate must be a CapMirrorViews. Each call builds a new
    * tree.
    */
   public static XmlField getMirrorView()
   {
      XmlField mirrorViewField = new XmlField("MirrorView")
      {
         public Object allocate(Object parent)
         {
            // Each MirrorView element yields a new view that is appended to the parent's list with
            // no duplicate check, while its name is still "Unknown".
            CapMirrorView mirrorView = new CapMirrorView();

            ((CapMirrorViews) parent).addCapMirrorView(mirrorView);

            // The returned view is the parent for the leaf sub-fields below and for the nested
            // MirrorImage field, whose allocate casts it to CapMirrorView.
            return mirrorView;
         }

         // The container element keeps no value of its own.
         public void store(Object parent, String value)
         {
         }
      };

      // Name

      mirrorViewField.addSubField(new XmlField("Name")
      {
         // Leaf sub-fields allocate nothing; store writes the value into the CapMirrorView passed
         // as parent.
         public Object allocate(Object parent)
         {
            return null;
         }

         public void store(Object parent, String value)
         {
            ((CapMirrorView) parent).setName(value);
         }
      });

      // Description

      mirrorViewField.addSubField(new XmlField("Description")
      {
         public Object allocate(Object parent)
         {
            return null;
         }

         public void store(Object parent, String value)
         {
            ((CapMirrorView) parent).setDescription(value);
         }
      });

      // IsFaulted

      mirrorViewField.addSubField(new XmlField("IsFaulted")
      {
         public Object allocate(Object parent)
         {
            return null;
         }

         // The "IsFaulted" element feeds the faulted attribute.
         public void store(Object parent, String value)
         {
            ((CapMirrorView) parent).setFaulted(value);
         }
      });

      // ImageCount

      mirrorViewField.addSubField(new XmlField("ImageCount")
      {
         public Object allocate(Object parent)
         {
            return null;
         }

         public void store(Object parent, String value)
         {
            ((CapMirrorView) parent).setImageCount(value);
         }
      });

      // ImageSize

      mirrorViewField.addSubField(new XmlField("ImageSize")
      {
         public Object allocate(Object parent)
         {
            return null;
         }

         public void store(Object parent, String value)
         {
            ((CapMirrorView) parent).setImageSize(value);
         }
      });

      // LogicalUnitNumbers

      mirrorViewField.addSubField(new XmlField("LogicalUnitNumbers")
      {
         public Object allocate(Object parent)
         {
            return null;
         }

         public void store(Object parent, String value)
         {
            ((CapMirrorView) parent).setLogicalUnitNumbers(value);
         }
      });

      // MinImagesReqd

      mirrorViewField.addSubField(new XmlField("MinImagesReqd")
      {
         public Object allocate(Object parent)
         {
            return null;
         }

         public void store(Object parent, String value)
         {
            ((CapMirrorView) parent).setMinImagesReqd(value);
         }
      });

      // QThreshold

      mirrorViewField.addSubField(new XmlField("QThreshold")
      {
         public Object allocate(Object parent)
         {
            return null;
         }

         public void store(Object parent, String value)
         {
            ((CapMirrorView) parent).setQThreshold(value);
         }
      });

      // State

      mirrorViewField.addSubField(new XmlField("State")
      {
         public Object allocate(Object parent)
         {
            return null;
         }

         public void store(Object parent, String value)
         {
            ((CapMirrorView) parent).setState(value);
         }
      });

      // Transitioning

      mirrorViewField.addSubField(new XmlField("Transitioning")
      {
         public Object allocate(Object parent)
         {
            return null;
         }

         public void store(Object parent, String value)
         {
            ((CapMirrorView) parent).setTransitioning(value);
         }
      });

      // Uid

      mirrorViewField.addSubField(new XmlField("Uid")
      {
         public Object allocate(Object parent)
         {
            return null;
         }

         public void store(Object parent, String value)
         {
            ((CapMirrorView) parent).setUid(value);
         }
      });

      // WriteIntentLogUsed

      mirrorViewField.addSubField(new XmlField("WriteIntentLogUsed")
      {
         public Object allocate(Object parent)
         {
            return null;
         }

         public void store(Object parent, String value)
         {
            ((CapMirrorView) parent).setWriteIntentLogUsed(value);
         }
      });

      // LunName

      mirrorViewField.addSubField(new XmlField("LunName")
      {
         public Object allocate(Object parent)
         {
            return null;
         }

         // The "LunName" element feeds lun.
         public void store(Object parent, String value)
         {
            ((CapMirrorView) parent).setLun(value);
         }
      });


      // CapMirrorImages

      mirrorViewField.addSubField(CapMirrorImage.getMirrorImageField());

      // CapMirrorViews.getMirrorViews nests this tree under its MirrorViews field.
      return mirrorViewField;
   }
}
