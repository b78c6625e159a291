// The host's part of the plug-in task runner (com.qq.e.comm.plugin.task): hands in a TaskHandler that
// prints the plugin's name and the action the selector chose, and runs a PluginTask for each plugin
// name given through PluginExecutor.execute, waiting for each. After the build (`mvn -B test`):
//   java -cp build/app/target/classes examples/PluginHost.java reward_video splash
import com.qq.e.comm.plugin.task.PluginExecutor;
import com.qq.e.comm.plugin.task.PluginTask;
import com.qq.e.comm.plugin.task.handler.TaskHandler;

public class PluginHost {
    public static void main(String[] args) throws Exception {
        TaskHandler handler = (task, action) -> System.out.println(task.pluginInfo.getPluginInfo().getName() + ": " + action);
        for (String name : args) {
            PluginExecutor.execute(new PluginTask(name), handler).get();
        }
        System.exit(0); // the executor's idle threads would keep the JVM up for a minute
    }
}
