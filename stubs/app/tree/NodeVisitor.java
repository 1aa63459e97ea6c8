// Stand-in for Firebase Database's ImmutableTree.TreeVisitor (renamed).
package app.tree;

import app.database.NodePath;

public interface NodeVisitor {
    Object processEntries(NodePath path, Object value, Object accum);
}
