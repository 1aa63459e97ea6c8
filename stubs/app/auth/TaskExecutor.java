// Stand-in for ML Kit's task executor (renamed): runs the task at once.
package app.auth;

import java.util.concurrent.Executor;

public enum TaskExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
