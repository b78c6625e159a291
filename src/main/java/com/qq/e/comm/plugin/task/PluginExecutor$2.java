package com.qq.e.comm.plugin.task;

import com.qq.e.comm.plugin.config.SettingsManager;
import com.qq.e.comm.plugin.config.action.ActionSelector;
import com.qq.e.comm.plugin.task.handler.TaskHandler;

final class PluginExecutor$2 implements Runnable {
   final PluginTask val$task;
   final TaskHandler val$handler;

   PluginExecutor$2(PluginTask task, TaskHandler handler) {
      this.val$task = task;
      this.val$handler = handler;
   }

   @Override
   public void run() {
      // The running count spans the whole execution and drops only after execute returns.
      PluginExecutor.getRunningCount().incrementAndGet();
      this.val$task.started = true;
      String name = this.val$task.pluginInfo.getPluginInfo().getName();
      String value = SettingsManager.getInstance().getValue(name);
      boolean usePrimary = ActionSelector.check(value);
      // When the setting stored under the plugin's name fails the check, the fallback selector
      // runs the task instead of the primary one.
      ActionSelector selector = !usePrimary?ActionSelector.fallback():ActionSelector.primary();
      selector.execute(this.val$task, this.val$handler);
      PluginExecutor.getRunningCount().decrementAndGet();
   }
}
