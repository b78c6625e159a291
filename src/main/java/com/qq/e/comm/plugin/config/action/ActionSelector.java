package com.qq.e.comm.plugin.config.action;

import com.qq.e.comm.plugin.task.PluginTask;
import com.qq.e.comm.plugin.task.handler.TaskHandler;

/** Chooses how a plugin task runs: the primary action, or the fallback when its setting fails the check. */
public final class ActionSelector {
   public static final String PRIMARY = "primary";
   public static final String FALLBACK = "fallback";
   private static final ActionSelector primary = new ActionSelector(PRIMARY);
   private static final ActionSelector fallback = new ActionSelector(FALLBACK);
   private final String action;

   private ActionSelector(String action) {
      this.action = action;
   }

   /** A setting passes when it is present and switched on ("1" or "true"). */
   public static boolean check(String value) {
      return value != null && ("1".equals(value.trim()) || "true".equalsIgnoreCase(value.trim()));
   }

   public static ActionSelector primary() {
      return primary;
   }

   public static ActionSelector fallback() {
      return fallback;
   }

   public void execute(PluginTask task, TaskHandler handler) {
      handler.handle(task, action);
   }
}
