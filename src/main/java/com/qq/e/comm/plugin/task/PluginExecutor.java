package com.qq.e.comm.plugin.task;

import com.qq.e.comm.plugin.task.handler.TaskHandler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/** Runs plugin tasks off the caller's thread, counting the ones under way. */
public final class PluginExecutor {
   private static final AtomicInteger runningCount = new AtomicInteger();
   private static final ExecutorService executor = Executors.newCachedThreadPool();

   private PluginExecutor() {
   }

   public static AtomicInteger getRunningCount() {
      return runningCount;
   }

   public static Future<?> execute(PluginTask task, TaskHandler handler) {
      return executor.submit(new PluginExecutor$2(task, handler));
   }
}
