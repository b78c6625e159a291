/*
 * Holds one plugin's name behind two wrapper layers. The runner reads it as
 * pluginInfo.getPluginInfo().getName() to key its settings lookup, and also sets the started flag.
 */
package com.qq.e.comm.plugin.task;

/** A task of one plugin; `started` is set once a runner takes it. */
public class PluginTask {
   /**
    * The flag is volatile because a pool thread sets it while other threads may read it.
    */
   public volatile boolean started;
   public final Plugin pluginInfo;

   public PluginTask(String pluginName) {
      this.pluginInfo = new Plugin(new PluginInfo(pluginName));
   }

   public static final class Plugin {
      private final PluginInfo info;

      Plugin(PluginInfo info) {
         this.info = info;
      }

      public PluginInfo getPluginInfo() {
         return info;
      }
   }

   public static final class PluginInfo {
      private final String name;

      PluginInfo(String name) {
         this.name = name;
      }

      public String getName() {
         return name;
      }
   }
}
