package com.qq.e.comm.plugin.task.handler;

import com.qq.e.comm.plugin.task.PluginTask;

/** Handed in by the plug-in's host: does the task's work by the action the selector chose. */
public interface TaskHandler {
   void handle(PluginTask task, String action);
}
