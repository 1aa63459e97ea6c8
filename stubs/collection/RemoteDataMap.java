// Stand-in for AndroidX ArrayMap as RemoteMessage.getData() hands it out.
package collection;

import java.util.HashMap;

public class RemoteDataMap extends HashMap<String, String> {}
