// Stand-in for ML Kit's background executor (renamed): runs the task at once.
package app.auth;

import java.util.concurrent.Executor;

public enum BackgroundExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
