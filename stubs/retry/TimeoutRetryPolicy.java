// Stand-in for Volley's DefaultRetryPolicy built with a timeout only (no retry, backoff 1).
package retry;

import com.android.volley.DefaultRetryPolicy;

public class TimeoutRetryPolicy extends DefaultRetryPolicy {
    public TimeoutRetryPolicy(int timeoutMs) {
        super(timeoutMs, 0, 1f);
    }
}
