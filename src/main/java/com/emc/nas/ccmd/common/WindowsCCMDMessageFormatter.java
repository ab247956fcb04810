/*
 * Routes message formatting to per-locale formatter objects that are loaded by reflection when the
 * class initializes, and falls back to the en_US formatter when the requested locale has no entry.
 * A static initializer tries to load nine locale-specific classes by name. For each one it calls
 * the class's static no-argument getSingleton and stores the result in a map keyed by Locale. Any
 * class that is missing or fails is skipped silently. Each public method picks a formatter for the
 * given locale, or for the JVM default locale in the one-argument overloads, and forwards the same
 * message instance and locale to it.
 */
package com.emc.nas.ccmd.common;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class WindowsCCMDMessageFormatter implements MessageFormatterInterface {
  private static WindowsCCMDMessageFormatter mSingleton;

  private WindowsCCMDMessageFormatter() {
  }

  /**
   * Creates the single instance lazily; synchronized, so concurrent first calls still create only
   * one.
   */
  static synchronized MessageFormatterInterface getSingleton() {
    if (mSingleton == null) mSingleton = new WindowsCCMDMessageFormatter();
    return WindowsCCMDMessageFormatter.mSingleton;
  }

  /**
   * Lookups use Locale equality (language, country, variant), so Locale("de") alone does not match
   * the de_DE entry and gets the en_US formatter instead.
   */
  private static Map formatters = new HashMap();

  static {
    // Each class is loaded inside its own try, so a missing or failing class drops only its own
    // locale. The map is filled only here and is only read afterwards.
    try {
      Class c = Class.forName("com.emc.nas.ccmd.common.WindowsCCMDMessageFormatter_de_DE");
      Method m = c.getMethod("getSingleton", (Class[])null);
      // A null target works because getSingleton is called as a static method. The result is
      // stored uncast and is cast only in getFormatter.
      formatters.put(new Locale("de", "DE"), m.invoke(null, (Object[])null));
    } catch (Exception e) {
      // Ignore.
    }
    try {
      Class c = Class.forName("com.emc.nas.ccmd.common.WindowsCCMDMessageFormatter_es_AR");
      Method m = c.getMethod("getSingleton", (Class[])null);
      formatters.put(new Locale("es", "AR"), m.invoke(null, (Object[])null));
    } catch (Exception e) {
      // Ignore.
    }
    try {
      Class c = Class.forName("com.emc.nas.ccmd.common.WindowsCCMDMessageFormatter_fr_FR");
      Method m = c.getMethod("getSingleton", (Class[])null);
      formatters.put(new Locale("fr", "FR"), m.invoke(null, (Object[])null));
    } catch (Exception e) {
      // Ignore.
    }
    try {
      Class c = Class.forName("com.emc.nas.ccmd.common.WindowsCCMDMessageFormatter_it_IT");
      Method m = c.getMethod("getSingleton", (Class[])null);
      formatters.put(new Locale("it", "IT"), m.invoke(null, (Object[])null));
    } catch (Exception e) {
      // Ignore.
    }
    try {
      Class c = Class.forName("com.emc.nas.ccmd.common.WindowsCCMDMessageFormatter_ja_JP");
      Method m = c.getMethod("getSingleton", (Class[])null);
      formatters.put(new Locale("ja", "JP"), m.invoke(null, (Object[])null));
    } catch (Exception e) {
      // Ignore.
    }
    try {
      Class c = Class.forName("com.emc.nas.ccmd.common.WindowsCCMDMessageFormatter_ko_KR");
      Method m = c.getMethod("getSingleton", (Class[])null);
      formatters.put(new Locale("ko", "KR"), m.invoke(null, (Object[])null));
    } catch (Exception e) {
      // Ignore.
    }
    try {
      Class c = Class.forName("com.emc.nas.ccmd.common.WindowsCCMDMessageFormatter_pt_BR");
      Method m = c.getMethod("getSingleton", (Class[])null);
      formatters.put(new Locale("pt", "BR"), m.invoke(null, (Object[])null));
    } catch (Exception e) {
      // Ignore.
    }
    try {
      Class c = Class.forName("com.emc.nas.ccmd.common.WindowsCCMDMessageFormatter_zh_CN");
      Method m = c.getMethod("getSingleton", (Class[])null);
      formatters.put(new Locale("zh", "CN"), m.invoke(null, (Object[])null));
    } catch (Exception e) {
      // Ignore.
    }
    // en_US is the entry that getFormatter falls back to.
    try {
      Class c = Class.forName("com.emc.nas.ccmd.common.WindowsCCMDMessageFormatter_en_US");
      Method m = c.getMethod("getSingleton", (Class[])null);
      formatters.put(new Locale("en", "US"), m.invoke(null, (Object[])null));
    } catch (Exception e) {
      // Ignore.
    }
  }

  /**
   * Tries an exact match first, then en_US. Returns null when neither entry was loaded.
   */
  private MessageFormatterInterface getFormatter(Locale locale) {
    MessageFormatterInterface ret = (MessageFormatterInterface)formatters.get(locale);

    if (ret == null) ret = (MessageFormatterInterface)formatters.get(new Locale("en", "US"));

    return ret;
  }

  public String getBriefMessage(MessageInstanceInterface inst) {
    // Reads the default locale on every call, not once.
    return getBriefMessage(inst, Locale.getDefault());
  }

  @Override
  public String getBriefMessage(MessageInstanceInterface inst, Locale locale) {
    MessageFormatterInterface formatter = getFormatter(locale);

    // Passes the requested locale, not en_US, so the delegate still sees the caller's locale after
    // a fallback.
    return formatter.getBriefMessage(inst, locale);
  }

  public String getLongMessage(MessageInstanceInterface inst) {
    return getLongMessage(inst, Locale.getDefault());
  }

  @Override
  public String getLongMessage(MessageInstanceInterface inst, Locale locale) {
    MessageFormatterInterface formatter = getFormatter(locale);

    return formatter.getLongMessage(inst, locale);
  }

  public String getRecommendedActions(MessageInstanceInterface inst) {
    return getRecommendedActions(inst, Locale.getDefault());
  }

  @Override
  public String getRecommendedActions(MessageInstanceInterface inst, Locale locale) {
    MessageFormatterInterface formatter = getFormatter(locale);

    return formatter.getRecommendedActions(inst, locale);
  }

}
