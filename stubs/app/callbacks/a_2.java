// Stand-in for Firebase Messaging's token Store (R8 name a_2): nothing of it is used.
package app.callbacks;

public class a_2 {}
