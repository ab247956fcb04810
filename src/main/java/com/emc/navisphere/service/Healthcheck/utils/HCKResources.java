/*
 * Lazily creates and caches one static JNfxResourceManager for "Healthcheck", offering string
 * lookups optionally filled through MessageFormat; resetResources drops the cache so the next call
 * builds a new manager.
 */
package com.emc.navisphere.service.Healthcheck.utils;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.text.MessageFormat;

public class HCKResources {
   private static JNfxResourceManager _rscMgr = null;

   public static JNfxResourceManager getResources() {
      if (_rscMgr == null) {
         _rscMgr = new JNfxResourceManager("Healthcheck");
      }

      return _rscMgr;
   }

   public static void resetResources() {
      _rscMgr = null;
   }

   public static String getString(String id) {
      return getResources().getString(id);
   }

   public static String getString(String id, Object[] args) {
      String format = getResources().getString(id);
      return args == null ? format : new MessageFormat(format).format(args);
   }
}
