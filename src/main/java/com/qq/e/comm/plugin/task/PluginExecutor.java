/*
 * Runs each plugin task on a pooled thread, never the caller's. The runner marks the task started,
 * reads the setting named after the plugin, and passes the task to the handler with the primary
 * action when that setting is "1" or "true", else the fallback.
 */
package com.qq.e.comm.plugin.task;

import com.qq.e.comm.plugin.config.SettingsManager;
import com.qq.e.comm.plugin.config.action.ActionSelector;
import com.qq.e.comm.plugin.task.handler.TaskHandler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/** Runs plugin tasks off the caller's thread, counting the ones under way. */
public final class PluginExecutor {
   /**
    * Shared by all runners: it counts tasks between the start of run and the handler's return.
    */
   private static final AtomicInteger runningCount = new AtomicInteger();
   private static final ExecutorService executor = Executors.newCachedThreadPool();

   private PluginExecutor() {
   }

   public static AtomicInteger getRunningCount() {
      return runningCount;
   }

   public static Future<?> execute(PluginTask task, TaskHandler handler) {
      // The returned Future completes when the runner returns, so get() waits for the handler to
      // finish.
      return executor.submit(new TaskRunner(task, handler));
   }

   static final class TaskRunner implements Runnable {
      final PluginTask task;
      final TaskHandler handler;

      TaskRunner(PluginTask task, TaskHandler handler) {
         this.task = task;
         this.handler = handler;
      }

      @Override
      public void run() {
         PluginExecutor.getRunningCount().incrementAndGet();
         this.task.started = true;
         String name = this.task.pluginInfo.getPluginInfo().getName();
         String value = SettingsManager.getInstance().getValue(name);
         boolean usePrimary = ActionSelector.check(value);
         // For example, " TRUE " passes the check and picks primary; null, "0" or "yes" pick
         // fallback.
         ActionSelector selector = !usePrimary?ActionSelector.fallback():ActionSelector.primary();
         selector.execute(this.task, this.handler);
         PluginExecutor.getRunningCount().decrementAndGet();
      }
   }
}
