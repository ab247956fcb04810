/*
 * Models one snapshot session attached to a mirror image, and builds the XML field tree that fills
 * such objects. getAsyncMirrorSnapshotField returns a root XmlField whose allocate, given the
 * owning CapAsyncMirrorImage, makes a new instance and appends it to that image's getSnapShots()
 * collection. Twenty-five leaf sub-fields, one for each of the twenty-five properties, copy the
 * value handed to their store into the matching setter. Every property stays a String defaulting
 * to "Unknown", so counts, sizes, flags and times reach callers as unparsed text.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.XmlField;

public class CapAsyncMirrorSnapshot {
  /**
   * "Unknown" is the default for every property, so a property whose sub-field never stores a
   * value reads back as "Unknown", not null.
   */
  private String name                = "Unknown";
  private String tluWwn              = "Unknown";
  private String sluWwn              = "Unknown";
  private String sessionState        = "Unknown";
  private String isPersistent        = "Unknown";
  private String isIncremental       = "Unknown";
  private String isProtected         = "Unknown";
  private String copyType            = "Unknown";
  private String markState           = "Unknown";
  private String cgMarkState         = "Unknown";
  private String currentGranularity  = "Unknown";
  /**
   * The block counts are text, not numbers: if store receives "128" for BlocksToCopyNow,
   * getBlocksToCopyNow returns the string "128", and a caller comparing counts must parse it and
   * allow for "Unknown".
   */
  private String blocksToCopyNow     = "Unknown";
  private String blocksToCopyNext    = "Unknown";
  private String simulationMode      = "Unknown";
  private String readsUsingCache     = "Unknown";
  private String readsOnSnapLu       = "Unknown";
  /**
   * The counters from here through writesOnTargetLu are each filled from a sub-field whose tag
   * matches the field name with a capital first letter.
   */
  private String writesLargerThanChunkSize = "Unknown";
  private String writesTriggeringCow = "Unknown";
  private String writesOnTargetLu    = "Unknown";
  /**
   * The chunk and cache sizes carry no unit or parsing here; whatever text was stored is returned
   * unchanged.
   */
  private String chunkSize           = "Unknown";
  private String cacheUsage          = "Unknown";
  private String cacheSize           = "Unknown";
  private String cacheFreeSpace      = "Unknown";
  /**
   * The start and mark times are kept exactly as stored, with no date parsing, so their format is
   * whatever the input supplied.
   */
  private String startTime           = "Unknown";
  private String markTime            = "Unknown";

  /**
   * Getters return the stored string directly: "Unknown" until the setter runs, and afterwards the
   * last value set, including null if null was passed.
   */
  public String getBlocksToCopyNext()
    {
      return blocksToCopyNext;
    }

  public String getBlocksToCopyNow()
    {
      return blocksToCopyNow;
    }

  public String getCacheFreeSpace()
    {
      return cacheFreeSpace;
    }

  public String getCacheSize()
    {
      return cacheSize;
    }

  public String getCacheUsage()
    {
      return cacheUsage;
    }

  public String getCgMarkState()
    {
      return cgMarkState;
    }

  public String getChunkSize()
    {
      return chunkSize;
    }

  public String getCopyType()
    {
      return copyType;
    }

  public String getCurrentGranularity()
    {
      return currentGranularity;
    }

  /**
   * The isIncremental value is a string, not a boolean, so callers must compare its text and treat
   * "Unknown" as a third state; the same holds for isPersistent and isProtected.
   */
  public String getIsIncremental()
    {
      return isIncremental;
    }

  public String getIsPersistent()
    {
      return isPersistent;
    }

  public String getIsProtected()
    {
      return isProtected;
    }

  public String getMarkState()
    {
      return markState;
    }

  public String getMarkTime()
    {
      return markTime;
    }

  public String getName()
    {
      return name;
    }

  public String getReadsOnSnapLu()
    {
      return readsOnSnapLu;
    }

  public String getReadsUsingCache()
    {
      return readsUsingCache;
    }

  public String getSessionState()
    {
      return sessionState;
    }

  public String getSimulationMode()
    {
      return simulationMode;
    }

  public String getSluWwn()
    {
      return sluWwn;
    }

  public String getStartTime()
    {
      return startTime;
    }

  public String getTluWwn()
    {
      return tluWwn;
    }

 /**
  * Returns the raw text last stored from the "WritesLargerThanChunkSize" sub-field.
  */
 public String getWritesLargerThanChunkSize()
    {
      return writesLargerThanChunkSize;
    }

  public String getWritesOnTargetLu()
    {
      return writesOnTargetLu;
    }

  public String getWritesTriggeringCow()
    {
      return writesTriggeringCow;
    }

  /**
   * Setters assign without checking or trimming, so any value, even empty, replaces the "Unknown"
   * default.
   */
  public void setBlocksToCopyNext(String blocksToCopyNext)
    {
      this.blocksToCopyNext = blocksToCopyNext;
    }

  public void setBlocksToCopyNow(String blocksToCopyNow)
    {
      this.blocksToCopyNow = blocksToCopyNow;
    }

  public void setCacheFreeSpace(String cacheFreeSpace)
    {
      this.cacheFreeSpace = cacheFreeSpace;
    }

  public void setCacheSize(String cacheSize)
    {
      this.cacheSize = cacheSize;
    }

  public void setCacheUsage(String cacheUsage)
    {
      this.cacheUsage = cacheUsage;
    }

  public void setCgMarkState(String cgMarkState)
    {
      this.cgMarkState = cgMarkState;
    }

  public void setChunkSize(String chunkSize)
    {
      this.chunkSize = chunkSize;
    }

  public void setCopyType(String copyType)
    {
      this.copyType = copyType;
    }

  public void setCurrentGranularity(String currentGranularity)
    {
      this.currentGranularity = currentGranularity;
    }

  public void setIsIncremental(String isIncremental)
    {
      this.isIncremental = isIncremental;
    }

  public void setIsPersistent(String isPersistent)
    {
      this.isPersistent = isPersistent;
    }

  public void setIsProtected(String isProtected)
    {
      this.isProtected = isProtected;
    }

  public void setMarkState(String markState)
    {
      this.markState = markState;
    }

  public void setMarkTime(String markTime)
    {
      this.markTime = markTime;
    }

  /**
   * Set from the "Name" sub-field; the name is kept as given and not checked for uniqueness across
   * snapshots.
   */
  public void setName(String name)
    {
      this.name = name;
    }

  public void setReadsOnSnapLu(String readsOnSnapLu)
    {
      this.readsOnSnapLu = readsOnSnapLu;
    }

  public void setReadsUsingCache(String readsUsingCache)
    {
      this.readsUsingCache = readsUsingCache;
    }

  public void setSessionState(String sessionState)
    {
      this.sessionState = sessionState;
    }

  public void setSimulationMode(String simulationMode)
    {
      this.simulationMode = simulationMode;
    }

  public void setSluWwn(String sluWwn)
    {
      this.sluWwn = sluWwn;
    }

  public void setStartTime(String startTime)
    {
      this.startTime = startTime;
    }

  public void setTluWwn(String tluWwn)
    {
      this.tluWwn = tluWwn;
    }

  public void setWritesLargerThanChunkSize(String writesLargerThanChunkSize)
    {
      this.writesLargerThanChunkSize = writesLargerThanChunkSize;
    }

  public void setWritesOnTargetLu(String writesOnTargetLu)
    {
      this.writesOnTargetLu = writesOnTargetLu;
    }

  public void setWritesTriggeringCow(String writesTriggeringCow)
    {
      this.writesTriggeringCow = writesTriggeringCow;
    }

  /**
   * Each call builds a fresh root field with all twenty-five sub-fields, so trees returned to
   * different callers share no field objects.
   */
  public static XmlField getAsyncMirrorSnapshotField()
    {
      XmlField asyncMirrorSnapshotField = new XmlField("AsyncMirrorSnapshot")
        {
          // Casts the parent to CapAsyncMirrorImage; attaching this field under any other owner
          // type throws ClassCastException here.
          public Object allocate(Object parent)
            {
              CapAsyncMirrorImage asyncMirrorImage = (CapAsyncMirrorImage)parent;
              CapAsyncMirrorSnapshot asyncMirrorSnapshot = new CapAsyncMirrorSnapshot();
              // A new snapshot is appended on every allocate call, so an image with three snapshot
              // elements ends up with three entries in getSnapShots(), in call order.
              asyncMirrorImage.getSnapShots().add(asyncMirrorSnapshot);
              return asyncMirrorSnapshot;
            }

          // Empty on purpose in effect: any text directly on the snapshot element is dropped, and
          // only the sub-fields record data.
          public void store(Object parent, String value)
            {
            }
        };

      // Leaf sub-fields return null from allocate because they create no child object; their store
      // writes one property of the parent snapshot.
      asyncMirrorSnapshotField.addSubField(new XmlField("BlocksToCopyNext")
        {
          public Object allocate(Object parent)
          {
            return null;
          }

          // The parent must be the CapAsyncMirrorSnapshot returned by the root allocate, or this
          // cast fails.
          public void store(Object parent, String value)
          {
            ((CapAsyncMirrorSnapshot)parent).setBlocksToCopyNext(value);
          }
        });

      asyncMirrorSnapshotField.addSubField(new XmlField("BlocksToCopyNow")
        {
          public Object allocate(Object parent)
          {
            return null;
          }

          public void store(Object parent, String value)
          {
            ((CapAsyncMirrorSnapshot)parent).setBlocksToCopyNow(value);
          }
        });

      asyncMirrorSnapshotField.addSubField(new XmlField("CacheFreeSpace")
        {
          public Object allocate(Object parent)
          {
            return null;
          }

          public void store(Object parent, String value)
          {
            ((CapAsyncMirrorSnapshot)parent).setCacheFreeSpace(value);
          }
        });

      asyncMirrorSnapshotField.addSubField(new XmlField("CacheSize")
        {
          public Object allocate(Object parent)
          {
            return null;
          }

          public void store(Object parent, String value)
          {
            ((CapAsyncMirrorSnapshot)parent).setCacheSize(value);
          }
        });

      asyncMirrorSnapshotField.addSubField(new XmlField("CacheUsage")
        {
          public Object allocate(Object parent)
          {
            return null;
          }

          public void store(Object parent, String value)
          {
            ((CapAsyncMirrorSnapshot)parent).setCacheUsage(value);
          }
        });

      asyncMirrorSnapshotField.addSubField(new XmlField("CgMarkState")
        {
          public Object allocate(Object parent)
          {
            return null;
          }

          public void store(Object parent, String value)
          {
            ((CapAsyncMirrorSnapshot)parent).setCgMarkState(value);
          }
        });

      asyncMirrorSnapshotField.addSubField(new XmlField("ChunkSize")
        {
          public Object allocate(Object parent)
          {
            return null;
          }

          public void store(Object parent, String value)
          {
            ((CapAsyncMirrorSnapshot)parent).setChunkSize(value);
          }
        });

      asyncMirrorSnapshotField.addSubField(new XmlField("CopyType")
        {
          public Object allocate(Object parent)
          {
            return null;
          }

          public void store(Object parent, String value)
          {
            ((CapAsyncMirrorSnapshot)parent).setCopyType(value);
          }
        });

      asyncMirrorSnapshotField.addSubField(new XmlField("CurrentGranularity")
        {
          public Object allocate(Object parent)
          {
            return null;
          }

          public void store(Object parent, String value)
          {
            ((CapAsyncMirrorSnapshot)parent).setCurrentGranularity(value);
          }
        });

      // The value is stored verbatim, so a flag arrives as whatever text the input holds rather
      // than a parsed true or false.
      asyncMirrorSnapshotField.addSubField(new XmlField("IsIncremental")
        {
          public Object allocate(Object parent)
          {
            return null;
          }

          public void store(Object parent, String value)
          {
            ((CapAsyncMirrorSnapshot)parent).setIsIncremental(value);
          }
        });

      asyncMirrorSnapshotField.addSubField(new XmlField("IsPersistent")
        {
          public Object allocate(Object parent)
          {
            return null;
          }

          public void store(Object parent, String value)
          {
            ((CapAsyncMirrorSnapshot)parent).setIsPersistent(value);
          }
        });

      asyncMirrorSnapshotField.addSubField(new XmlField("IsProtected")
        {
          public Object allocate(Object parent)
          {
            return null;
          }

          public void store(Object parent, String value)
          {
            ((CapAsyncMirrorSnapshot)parent).setIsProtected(value);
          }
        });

      asyncMirrorSnapshotField.addSubField(new XmlField("MarkState")
        {
          public Object allocate(Object parent)
          {
            return null;
          }

          public void store(Object parent, String value)
          {
            ((CapAsyncMirrorSnapshot)parent).setMarkState(value);
          }
        });

      asyncMirrorSnapshotField.addSubField(new XmlField("MarkTime")
        {
          public Object allocate(Object parent)
          {
            return null;
          }

          public void store(Object parent, String value)
          {
            ((CapAsyncMirrorSnapshot)parent).setMarkTime(value);
          }
        });

      // The tag is "Name" while the backing field is name; the setter keeps the first letter
      // change consistent with the other sub-fields.
      asyncMirrorSnapshotField.addSubField(new XmlField("Name")
        {
          public Object allocate(Object parent)
          {
            return null;
          }

          public void store(Object parent, String value)
          {
            ((CapAsyncMirrorSnapshot)parent).setName(value);
          }
        });

      asyncMirrorSnapshotField.addSubField(new XmlField("ReadsOnSnapLu")
        {
          public Object allocate(Object parent)
          {
            return null;
          }

          public void store(Object parent, String value)
          {
            ((CapAsyncMirrorSnapshot)parent).setReadsOnSnapLu(value);
          }
        });

      asyncMirrorSnapshotField.addSubField(new XmlField("ReadsUsingCache")
        {
          public Object allocate(Object parent)
          {
            return null;
          }

          public void store(Object parent, String value)
          {
            ((CapAsyncMirrorSnapshot)parent).setReadsUsingCache(value);
          }
        });

      asyncMirrorSnapshotField.addSubField(new XmlField("SessionState")
        {
          public Object allocate(Object parent)
          {
            return null;
          }

          public void store(Object parent, String value)
          {
            ((CapAsyncMirrorSnapshot)parent).setSessionState(value);
          }
        });

      asyncMirrorSnapshotField.addSubField(new XmlField("SimulationMode")
        {
          public Object allocate(Object parent)
          {
            return null;
          }

          public void store(Object parent, String value)
          {
            ((CapAsyncMirrorSnapshot)parent).setSimulationMode(value);
          }
        });

      // The "SluWwn" and "TluWwn" tags fill sluWwn and tluWwn as plain text, with no format check
      // on the identifier.
      asyncMirrorSnapshotField.addSubField(new XmlField("SluWwn")
        {
          public Object allocate(Object parent)
          {
            return null;
          }

          public void store(Object parent, String value)
          {
            ((CapAsyncMirrorSnapshot)parent).setSluWwn(value);
          }
        });

      asyncMirrorSnapshotField.addSubField(new XmlField("StartTime")
        {
          public Object allocate(Object parent)
          {
            return null;
          }

          public void store(Object parent, String value)
          {
            ((CapAsyncMirrorSnapshot)parent).setStartTime(value);
          }
        });

      asyncMirrorSnapshotField.addSubField(new XmlField("TluWwn")
        {
          public Object allocate(Object parent)
          {
            return null;
          }

          public void store(Object parent, String value)
          {
            ((CapAsyncMirrorSnapshot)parent).setTluWwn(value);
          }
        });

      // This tag name is the longest here and must match the setter name
      // setWritesLargerThanChunkSize exactly if either is renamed.
      asyncMirrorSnapshotField.addSubField(new XmlField("WritesLargerThanChunkSize")
        {
          public Object allocate(Object parent)
          {
            return null;
          }

          public void store(Object parent, String value)
          {
            ((CapAsyncMirrorSnapshot)parent).setWritesLargerThanChunkSize(value);
          }
        });

      asyncMirrorSnapshotField.addSubField(new XmlField("WritesOnTargetLu")
        {
          public Object allocate(Object parent)
          {
            return null;
          }

          public void store(Object parent, String value)
          {
            ((CapAsyncMirrorSnapshot)parent).setWritesOnTargetLu(value);
          }
        });

      asyncMirrorSnapshotField.addSubField(new XmlField("WritesTriggeringCow")
        {
          public Object allocate(Object parent)
          {
            return null;
          }

          public void store(Object parent, String value)
          {
            ((CapAsyncMirrorSnapshot)parent).setWritesTriggeringCow(value);
          }
        });

      // The returned root still has to be attached under a field whose objects are
      // CapAsyncMirrorImage instances, as allocate requires.
      return asyncMirrorSnapshotField;
    }

}
