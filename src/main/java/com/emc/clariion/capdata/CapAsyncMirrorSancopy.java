/*
 * Models one SAN copy session attached to a mirror image, and builds the XML field tree that fills
 * such objects from parsed input. getAsyncMirrorSancopyField returns a root XmlField whose
 * allocate, given the owning CapAsyncMirrorImage, makes a new instance and appends it to that
 * image's getSanCopies() collection. Sixteen sub-fields, one per property, each call the matching
 * setter with the value handed to their store. The sub-fields cast their parent to
 * CapAsyncMirrorSancopy, so the object passed to them must be the one the root allocate returned.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.XmlField;

public class CapAsyncMirrorSancopy {
  /**
   * Every property starts as the literal "Unknown", so any property whose sub-field never stores a
   * value still reads back as "Unknown" rather than null.
   */
  private String sessionName      = "Unknown";
  private String sourceWwn        = "Unknown";
  private String sourceBlockAddr  = "Unknown";
  private String descriptorID     = "Unknown";
  private String sessionID        = "Unknown";
  private String sessionStatus    = "Unknown";
  private String logicalObjectOwner = "Unknown";
  private String throttle         = "Unknown";
  private String incrementalCopy  = "Unknown";
  /**
   * Length and transferCount are kept as raw text with no parsing, so a caller doing arithmetic
   * must parse them and handle the "Unknown" default.
   */
  private String length           = "Unknown";
  private String transferCount    = "Unknown";
  private String userBandwidth    = "Unknown";
  private String measuredBandwidth = "Unknown";
  private String userLatency      = "Unknown";
  private String measuredLatency  = "Unknown";
  /**
   * The field name uses a lower-case "of", while the sub-field tag it is filled from is spelled
   * "NumberOfDestinations".
   */
  private String numberofDestinations   = "Unknown";

  /**
   * Getters return the stored string as is: "Unknown" until the matching setter runs, and
   * otherwise whatever was last set, including null or an empty string.
   */
  public String getDescriptorID()
    {
      return descriptorID;
    }

  public String getIncrementalCopy()
    {
      return incrementalCopy;
    }

  public String getLength()
    {
      return length;
    }

  public String getLogicalObjectOwner()
    {
      return logicalObjectOwner;
    }

  public String getMeasuredBandwidth()
    {
      return measuredBandwidth;
    }

  public String getMeasuredLatency()
    {
      return measuredLatency;
    }

  public String getNumberofDestinations()
    {
      return numberofDestinations;
    }

  public String getSessionID()
    {
      return sessionID;
    }

  public String getSessionName()
    {
      return sessionName;
    }

  public String getSessionStatus()
    {
      return sessionStatus;
    }

  public String getSourceBlockAddr()
    {
      return sourceBlockAddr;
    }

  public String getSourceWwn()
    {
      return sourceWwn;
    }

  public String getThrottle()
    {
      return throttle;
    }

  public String getTransferCount()
    {
      return transferCount;
    }

  public String getUserBandwidth()
    {
      return userBandwidth;
    }

  public String getUserLatency()
    {
      return userLatency;
    }

  /**
   * Setters do no validation or trimming, so a stored value simply replaces the "Unknown" default.
   */
  public void setDescriptorID(String descriptorID)
    {
      this.descriptorID = descriptorID;
    }

  public void setIncrementalCopy(String incrementalCopy)
    {
      this.incrementalCopy = incrementalCopy;
    }

  public void setLength(String length)
    {
      this.length = length;
    }

  public void setLogicalObjectOwner(String logicalObjectOwner)
    {
      this.logicalObjectOwner = logicalObjectOwner;
    }

  public void setMeasuredBandwidth(String measuredBandwidth)
    {
      this.measuredBandwidth = measuredBandwidth;
    }

  public void setMeasuredLatency(String measuredLatency)
    {
      this.measuredLatency = measuredLatency;
    }

  /**
   * Called from the "NumberOfDestinations" sub-field.
   */
  public void setNumberofDestinations(String numberofDestinations)
    {
      this.numberofDestinations = numberofDestinations;
    }

  public void setSessionID(String sessionID)
    {
      this.sessionID = sessionID;
    }

  public void setSessionName(String sessionName)
    {
      this.sessionName = sessionName;
    }

  public void setSessionStatus(String sessionStatus)
    {
      this.sessionStatus = sessionStatus;
    }

  public void setSourceBlockAddr(String sourceBlockAddr)
    {
      this.sourceBlockAddr = sourceBlockAddr;
    }

  public void setSourceWwn(String sourceWwn)
    {
      this.sourceWwn = sourceWwn;
    }

  public void setThrottle(String throttle)
    {
      this.throttle = throttle;
    }

  public void setTransferCount(String transferCount)
    {
      this.transferCount = transferCount;
    }

  public void setUserBandwidth(String userBandwidth)
    {
      this.userBandwidth = userBandwidth;
    }

  public void setUserLatency(String userLatency)
    {
      this.userLatency = userLatency;
    }

  /**
   * Each call builds a new root field with all sixteen sub-fields, so separate callers never share
   * field objects.
   */
  public static XmlField getAsyncMirrorSancopyField()
    {
      XmlField asyncMirrorSancopyField = new XmlField("AsyncMirrorSancopy")
        {
          // Casts the parent to CapAsyncMirrorImage, which fails with a ClassCastException if this
          // field is attached under any other owner type.
          public Object allocate(Object parent)
            {
              CapAsyncMirrorImage capAsyncMirrorImage = (CapAsyncMirrorImage)parent;
              CapAsyncMirrorSancopy asyncMirrorSancopy = new CapAsyncMirrorSancopy();
              // A new instance is appended on every allocate call, so two session elements for one
              // image produce two entries, in call order.
              capAsyncMirrorImage.getSanCopies().add(asyncMirrorSancopy);
              return asyncMirrorSancopy;
            }

          // Left empty, so text on the session element itself is discarded; only the sub-fields
          // record data.
          public void store(Object parent, String value)
            {
            }
        };

      // Each leaf sub-field returns null from allocate because it creates no child object, and its
      // store writes one property of the parent session.
      asyncMirrorSancopyField.addSubField(new XmlField("DescriptorId")
        {
          public Object allocate(Object parent)
          {
            return null;
          }

          // The parent must be the CapAsyncMirrorSancopy returned by the root allocate; any other
          // type fails this cast.
          public void store(Object parent, String value)
          {
            ((CapAsyncMirrorSancopy)parent).setDescriptorID(value);
          }
        });

      asyncMirrorSancopyField.addSubField(new XmlField("IncrementalCopy")
        {
          public Object allocate(Object parent)
          {
            return null;
          }

          public void store(Object parent, String value)
          {
            ((CapAsyncMirrorSancopy)parent).setIncrementalCopy(value);
          }
        });

      asyncMirrorSancopyField.addSubField(new XmlField("Length")
        {
          public Object allocate(Object parent)
          {
            return null;
          }

          public void store(Object parent, String value)
          {
            ((CapAsyncMirrorSancopy)parent).setLength(value);
          }
        });

      asyncMirrorSancopyField.addSubField(new XmlField("LogicalObjectOwner")
        {
          public Object allocate(Object parent)
          {
            return null;
          }

          public void store(Object parent, String value)
          {
            ((CapAsyncMirrorSancopy)parent).setLogicalObjectOwner(value);
          }
        });

      asyncMirrorSancopyField.addSubField(new XmlField("MeasuredBandwidth")
        {
          public Object allocate(Object parent)
          {
            return null;
          }

          public void store(Object parent, String value)
          {
            ((CapAsyncMirrorSancopy)parent).setMeasuredBandwidth(value);
          }
        });

      asyncMirrorSancopyField.addSubField(new XmlField("MeasuredLatency")
        {
          public Object allocate(Object parent)
          {
            return null;
          }

          public void store(Object parent, String value)
          {
            ((CapAsyncMirrorSancopy)parent).setMeasuredLatency(value);
          }
        });

      // The tag is spelled "NumberOfDestinations" but maps to setNumberofDestinations, so renaming
      // either side needs the other kept in step.
      asyncMirrorSancopyField.addSubField(new XmlField("NumberOfDestinations")
        {
          public Object allocate(Object parent)
          {
            return null;
          }

          public void store(Object parent, String value)
          {
            ((CapAsyncMirrorSancopy)parent).setNumberofDestinations(value);
          }
        });

      // Tag "SessionId" feeds setSessionID; likewise "DescriptorId" feeds setDescriptorID.
      asyncMirrorSancopyField.addSubField(new XmlField("SessionId")
        {
          public Object allocate(Object parent)
          {
            return null;
          }

          public void store(Object parent, String value)
          {
            ((CapAsyncMirrorSancopy)parent).setSessionID(value);
          }
        });

      asyncMirrorSancopyField.addSubField(new XmlField("SessionName")
        {
          public Object allocate(Object parent)
          {
            return null;
          }

          public void store(Object parent, String value)
          {
            ((CapAsyncMirrorSancopy)parent).setSessionName(value);
          }
        });

      asyncMirrorSancopyField.addSubField(new XmlField("SessionStatus")
        {
          public Object allocate(Object parent)
          {
            return null;
          }

          public void store(Object parent, String value)
          {
            ((CapAsyncMirrorSancopy)parent).setSessionStatus(value);
          }
        });

      asyncMirrorSancopyField.addSubField(new XmlField("SourceBlockAddr")
        {
          public Object allocate(Object parent)
          {
            return null;
          }

          public void store(Object parent, String value)
          {
            ((CapAsyncMirrorSancopy)parent).setSourceBlockAddr(value);
          }
        });

      asyncMirrorSancopyField.addSubField(new XmlField("SourceWwn")
        {
          public Object allocate(Object parent)
          {
            return null;
          }

          public void store(Object parent, String value)
          {
            ((CapAsyncMirrorSancopy)parent).setSourceWwn(value);
          }
        });

      asyncMirrorSancopyField.addSubField(new XmlField("Throttle")
        {
          public Object allocate(Object parent)
          {
            return null;
          }

          public void store(Object parent, String value)
          {
            ((CapAsyncMirrorSancopy)parent).setThrottle(value);
          }
        });

      asyncMirrorSancopyField.addSubField(new XmlField("TransferCount")
        {
          public Object allocate(Object parent)
          {
            return null;
          }

          public void store(Object parent, String value)
          {
            ((CapAsyncMirrorSancopy)parent).setTransferCount(value);
          }
        });

      asyncMirrorSancopyField.addSubField(new XmlField("UserBandwidth")
        {
          public Object allocate(Object parent)
          {
            return null;
          }

          public void store(Object parent, String value)
          {
            ((CapAsyncMirrorSancopy)parent).setUserBandwidth(value);
          }
        });

      asyncMirrorSancopyField.addSubField(new XmlField("UserLatency")
        {
          public Object allocate(Object parent)
          {
            return null;
          }

          public void store(Object parent, String value)
          {
            ((CapAsyncMirrorSancopy)parent).setUserLatency(value);
          }
        });

      // The caller attaches this root under whatever field supplies CapAsyncMirrorImage parents,
      // as allocate requires.
      return asyncMirrorSancopyField;
    }

}
