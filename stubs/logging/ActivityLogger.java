// Stand-in for Firebase Auth's internal logger (renamed): no members are called.
package logging;

public class ActivityLogger {}
