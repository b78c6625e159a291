/*
 * The first getInstance call loads settings.properties, found beside the class, into one shared
 * Properties table. Lookups by plugin name then read that table, and the task runner treats a null
 * or switched-off answer as a reason to take the fallback action.
 */
package com.qq.e.comm.plugin.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** The plugins' settings, read once from settings.properties beside this class, keyed by plugin name. */
public final class SettingsManager {
   private static volatile SettingsManager instance;
   private final Properties values = new Properties();

   private SettingsManager() {
      // If the file is missing, the table stays empty. If reading fails, the error is swallowed,
      // so keys that were not read return null.
      try (InputStream in = SettingsManager.class.getResourceAsStream("settings.properties")) {
         if (in != null) {
            values.load(in);
         }
      } catch (IOException ignored) {
      }
   }

   public static SettingsManager getInstance() {
      if (instance == null) {
         synchronized (SettingsManager.class) {
            if (instance == null) {
               instance = new SettingsManager();
            }
         }
      }
      return instance;
   }

   public String getValue(String name) {
      return values.getProperty(name);
   }
}
