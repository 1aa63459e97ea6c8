// Stand-in for datatransport SchedulerConfig (R8 name x2.b_2).
package x2;

import java.util.Map;

public class b_2 {
    public final a3.a_2 clock;
    public final Map configs;

    public b_2(a3.a_2 clock, Map configs) {
        this.clock = clock;
        this.configs = configs;
    }
}
