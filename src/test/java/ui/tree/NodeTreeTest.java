/*
 * Tests NodeTree against an in-memory server: a map from node id to NodeSource. The fake
 * Connection's load returns the entry for the task's nodeId, or throws when there is none. The
 * tree runs loads through Runnable::run, and flush waits for the Swing event thread, so by the
 * next assertion each load and its tree updates are done. Status messages from onMessage are
 * collected for checking.
 */
package ui.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.Test;

import context.AppContext;
import data.NodeData;
import entries.Item;
import model.Metadata;
import model.NodeSource;

/** The tree as a host program uses it: it loads the root's entries at start and a node's entries as it opens. */
public class NodeTreeTest {

    static {
        // Set in the static initializer, before any Swing class is used, so the tree and JLabel
        // work without a display.
        System.setProperty("java.awt.headless", "true");
    }

    /**
     * JUnit makes a new instance for each test, so each test starts with an empty server and
     * message list.
     */
    private final Map<String, NodeSource> server = new HashMap<>();
    private final List<String> messages = new ArrayList<>();

    private final AppContext.Connection connection = new AppContext.Connection() {
        public String getName() {
            return "media server";
        }

        public NodeSource load(load.NodeLoadTask task) throws Exception {
            NodeSource source = server.get(task.nodeId);
            // The message "no node " + id is the one the failure test expects to find in messages.
            if (source == null) throw new Exception("no node " + task.nodeId);
            return source;
        }
    };

    private NodeTree newTree() throws Exception {
        NodeTree tree = new NodeTree(Runnable::run, () -> connection) {
            public void onMessage(String status) {
                messages.add(status);
            }
        };
        // Construction loads the root. flush makes sure its children are in place before the
        // caller reads them.
        flush();
        return tree;
    }

    private static void flush() throws Exception {
        // invokeAndWait of an empty task returns only after every event queued before it has run.
        // It must be called from outside the event thread, as the tests do.
        SwingUtilities.invokeAndWait(() -> { });
    }

    private static DefaultMutableTreeNode child(DefaultMutableTreeNode node, int i) {
        return (DefaultMutableTreeNode) node.getChildAt(i);
    }

    @Test
    public void loadsRootThenNodesAsTheyOpen() throws Exception {
        NodeSource root = new NodeSource();
        root.nodes.add(new NodeData("music", "Music"));
        root.nodes.add(new NodeData("gone", "Gone"));
        root.items.add(new Item("song.mp3", new Metadata.Info("audio/mpeg")));
        server.put("", root); // the root id is hidden: ""
        server.put("music", new NodeSource());

        NodeTree tree = newTree();
        DefaultMutableTreeNode rootNode = tree.getRootNode();
        // 3 = two nodes + one item. The nodes come first at 0 and 1, and the item at 2.
        assertEquals(3, rootNode.getChildCount());
        // A node that has not been loaded is still not a leaf, so it can be expanded; the item is
        // a leaf.
        assertFalse(child(rootNode, 0).isLeaf());
        assertTrue(child(rootNode, 2).isLeaf());
        // The renderer is called as for a leaf at row 0, and the label shows the item's name.
        JLabel label = (JLabel) tree.getCellRenderer().getTreeCellRendererComponent(tree, child(rootNode, 2),
                false, false, true, 0, false);
        assertEquals("song.mp3", label.getText());

        // an empty node shows the empty state as its only child
        DefaultMutableTreeNode music = child(rootNode, 0);
        tree.expandPath(new TreePath(music.getPath()));
        flush();
        assertEquals(1, music.getChildCount());
        // The empty NodeSource for music yields one placeholder child instead of none.
        assertEquals("No entries", child(music, 0).getUserObject());

        // a node that fails to load shows the failure and tells its message
        DefaultMutableTreeNode gone = child(rootNode, 1);
        // "gone" has no server entry, so its load throws.
        tree.expandPath(new TreePath(gone.getPath()));
        flush();
        assertEquals("Loading failed", child(gone, 0).getUserObject());
        // Exactly one message, the exception's text, so the earlier loads reported nothing.
        assertEquals(List.of("no node gone"), messages);
    }

    @Test
    public void nodeWhoseItemsFailKeepsTheFailure() throws Exception {
        // A NodeSource whose getItems throws. The node is added through server.get afterwards, to
        // that same object.
        server.put("", new NodeSource() {
            public List<Item> getItems() {
                throw new IllegalStateException("items gone");
            }
        });
        server.get("").nodes.add(new NodeData("music", "Music"));

        DefaultMutableTreeNode rootNode = newTree().getRootNode();
        // The one child is the failure marker, not Music, so a failure while reading items
        // discards the nodes already read.
        assertEquals(1, rootNode.getChildCount());
        assertEquals("Loading failed", child(rootNode, 0).getUserObject());
    }
}
