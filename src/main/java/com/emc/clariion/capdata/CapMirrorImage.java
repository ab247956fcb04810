/*
 * Holds the attributes of one mirror image as strings and builds the XML mapping that fills them.
 * getMirrorImageField returns a "MirrorImage" field. Its allocate creates a CapMirrorImage and
 * registers it with the enclosing CapMirrorView. Eight leaf sub-fields then each pass their value
 * to one setter on that image. Every attribute starts as "Unknown", so an attribute whose element
 * is absent keeps that text rather than null.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.XmlField;

/**
 * Capture MirrorImage data.
 */
public class CapMirrorImage
{
   /**
    * CapMirrorView compares this value to decide whether an image is already held. It is still
    * "Unknown" when the image is registered, because the Uid sub-field can store into the image
    * only after allocate has returned it.
    */
   private String uid = "Unknown";
   private String isPrimary = "Unknown";
   /**
    * Filled from the "LogicalUnitUid" element, not from "Uid".
    */
   private String logicalUid = "Unknown";
   private String imageState = "Unknown";
   private String imageCondition = "Unknown";
   private String recoveryPolicy = "Unknown";
   /**
    * Filled from the element named "PreferredSp", whose spelling differs from this field's name.
    */
   private String preferredSP = "Unknown";
   private String syncRate = "Unknown";
   /**
    * getMirrorImageField adds no sub-field for this attribute or the two below. For images built
    * by that mapping, they keep "Unknown" unless their setters are called.
    */
   private String imageTransitioning = "Unknown";
   private String imageFaulted = "Unknown";
   private String syncProgress = "Unknown";

   public String getUid()
   {
      return uid;
   }

   public String getIsPrimary()
   {
      return isPrimary;
   }

   public String getLogicalUid()
   {
      return logicalUid;
   }

   public String getImageState()
   {
      return imageState;
   }

   public String getImageCondition()
   {
      return imageCondition;
   }

   public String getRecoveryPolicy()
   {
      return recoveryPolicy;
   }

   public String getPreferredSP()
   {
      return preferredSP;
   }

   public String getSyncRate()
   {
      return syncRate;
   }

   public String getImageTransitioning()
   {
      return imageTransitioning;
   }

   public String getImageFaulted()
   {
      return imageFaulted;
   }

   public String getSyncProgress()
   {
      return syncProgress;
   }

   public void setUid(String value)
   {
      uid = value;
   }

   public void setIsPrimary(String value)
   {
      isPrimary = value;
   }

   public void setLogicalUid(String value)
   {
      logicalUid = value;
   }

   public void setImageState(String value)
   {
      imageState = value;
   }

   public void setImageCondition(String value)
   {
      imageCondition = value;
   }

   public void setRecoveryPolicy(String value)
   {
      recoveryPolicy = value;
   }

   public void setPreferredSP(String value)
   {
      preferredSP = value;
   }

   public void setSyncRate(String value)
   {
      syncRate = value;
   }

   public void setImageTransitioning(String imageTransitioning)
   {
      this.imageTransitioning = imageTransitioning;
   }

   public void setImageFaulted(String imageFaulted)
   {
      this.imageFaulted = imageFaulted;
   }

   public void setSyncProgress(String syncProgress)
   {
      this.syncProgress = syncProgress;
   }

   /**
    * Builds a new field tree on each call. The parent passed to the top-level allocate must be a
    * CapMirrorView, or the cast throws ClassCastException.
    */
   public static XmlField getMirrorImageField()
   {
      XmlField mirrorImageField = new XmlField("MirrorImage")
      {
         public Object allocate(Object parent)
         {
            // The image is added to the view before any sub-field has set its uid, so
            // addCapMirrorImage compares the default "Unknown" against the uids already held. If
            // the view already holds an image whose uid is "Unknown", this one is not added to the
            // list but is still returned and filled.
            CapMirrorImage mirrorImage = new CapMirrorImage();

            ((CapMirrorView) parent).addCapMirrorImage(mirrorImage);

            // The returned image becomes the parent that each sub-field's store below casts to
            // CapMirrorImage.
            return mirrorImage;
         }

         // The MirrorImage element carries no value of its own to keep, so this store does
         // nothing.
         public void store(Object parent, String value)
         {
         }
      };

      // ImageCondition

      mirrorImageField.addSubField(new XmlField("ImageCondition")
      {
         // Like every leaf sub-field below, allocate returns null. The value arrives through
         // store, which writes it into the CapMirrorImage passed as parent.
         public Object allocate(Object parent)
         {
            return null;
         }

         public void store(Object parent, String value)
         {
            ((CapMirrorImage) parent).setImageCondition(value);
         }
      });

      // ImageState

      mirrorImageField.addSubField(new XmlField("ImageState")
      {
         public Object allocate(Object parent)
         {
            return null;
         }

         public void store(Object parent, String value)
         {
            ((CapMirrorImage) parent).setImageState(value);
         }
      });

      // IsPrimary

      mirrorImageField.addSubField(new XmlField("IsPrimary")
      {
         public Object allocate(Object parent)
         {
            return null;
         }

         public void store(Object parent, String value)
         {
            ((CapMirrorImage) parent).setIsPrimary(value);
         }
      });

      // LogicalUnitUid

      mirrorImageField.addSubField(new XmlField("LogicalUnitUid")
      {
         public Object allocate(Object parent)
         {
            return null;
         }

         public void store(Object parent, String value)
         {
            ((CapMirrorImage) parent).setLogicalUid(value);
         }
      });

      // PreferredSP

      mirrorImageField.addSubField(new XmlField("PreferredSp")
      {
         // The element name "PreferredSp" is the text this field is built with, so it must stay
         // spelled as it appears in the data.
         public Object allocate(Object parent)
         {
            return null;
         }

         public void store(Object parent, String value)
         {
            ((CapMirrorImage) parent).setPreferredSP(value);
         }
      });

      // RecoveryPolicy

      mirrorImageField.addSubField(new XmlField("RecoveryPolicy")
      {
         public Object allocate(Object parent)
         {
            return null;
         }

         public void store(Object parent, String value)
         {
            ((CapMirrorImage) parent).setRecoveryPolicy(value);
         }
      });

      // SyncRate

      mirrorImageField.addSubField(new XmlField("SyncRate")
      {
         public Object allocate(Object parent)
         {
            return null;
         }

         public void store(Object parent, String value)
         {
            ((CapMirrorImage) parent).setSyncRate(value);
         }
      });

      // Uid

      mirrorImageField.addSubField(new XmlField("Uid")
      {
         public Object allocate(Object parent)
         {
            return null;
         }

         // Sets the uid that findCapMirrorImage later searches on. It arrives after the image has
         // already passed the duplicate check in addCapMirrorImage.
         public void store(Object parent, String value)
         {
            ((CapMirrorImage) parent).setUid(value);
         }
      });

      // CapMirrorView.getMirrorView nests this tree under each MirrorView field, which is why
      // allocate expects a CapMirrorView parent.
      return mirrorImageField;
   }
}
