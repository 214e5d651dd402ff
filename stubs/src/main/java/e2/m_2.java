// Stand-in for the Play Core task: completes once; each listener runs on its executor, also when added after completion.
package e2;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import tasks.UpdateStateListener;

public class m_2 {
    public Object result;
    public Exception exception;
    private boolean complete;
    private final ArrayList<Runnable> waiting = new ArrayList<>();

    public void a(TaskCompleteListener listener) {
        add(i_2.a, () -> listener.onComplete(this));
    }

    public void c(Executor executor, FailureListener listener) {
        add(executor, () -> {
            if (exception != null) listener.onFailure(exception);
        });
    }

    public void d(Executor executor, UpdateStateListener listener) {
        add(executor, () -> {
            if (exception == null) listener.onUpdateStateChanged(result);
        });
    }

    private synchronized void add(Executor executor, Runnable call) {
        if (complete) executor.execute(call);
        else waiting.add(() -> executor.execute(call));
    }

    /**
     * A second call here simply overwrites the result and exception, whereas the real completion
     * source throws once its task is complete.
     */
    synchronized void finish(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
        complete = true;
        for (Runnable post : waiting) post.run();
        waiting.clear();
    }
}
