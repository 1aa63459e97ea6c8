// Stand-in for Firebase Database's Path (renamed).
package app.database;

public class NodePath {
}
