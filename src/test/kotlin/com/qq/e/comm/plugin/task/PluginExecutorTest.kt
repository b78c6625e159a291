/*
 * Runs one plugin task through PluginExecutor and checks which action its handler receives.
 * Plugins whose setting passes get primary and the rest get fallback, with exactly one task
 * running during the handler and none after.
 */
package com.qq.e.comm.plugin.task

import com.qq.e.comm.plugin.task.handler.TaskHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.TimeUnit

class PluginExecutorTest {
    private fun run(plugin: String): Pair<String, Int> {
        // This sentinel survives only if the handler never runs, which fails every equality below.
        var seen = "" to -1
        val task = PluginTask(plugin)
        assertFalse(task.started)
        PluginExecutor.execute(task, TaskHandler { t, action ->
            assertTrue(t.started)
            seen = action to PluginExecutor.getRunningCount().get()
        }).get(5, TimeUnit.SECONDS)
        assertEquals(0, PluginExecutor.getRunningCount().get())
        return seen
    }

    @Test
    fun settingThatPassesRunsPrimary() {
        assertEquals("primary" to 1, run("reward_video"))
        assertEquals("primary" to 1, run("native_express"))
    }

    @Test
    fun settingThatFailsOrIsMissingRunsFallback() {
        assertEquals("fallback" to 1, run("splash"))
        assertEquals("fallback" to 1, run("no_such_plugin"))
    }
}
