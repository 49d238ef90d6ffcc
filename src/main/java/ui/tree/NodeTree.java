/*
 * Abstract tree that acts as its own loader factory. init creates a root from connection-derived
 * node data, installs the model, single selection, an expansion listener and a renderer, then
 * submits a loader for the root's children. Loaders created here route their status and result
 * callbacks into onMessage and updateNode, which turn a failed or empty load into one message
 * child. The no-argument constructor skips init, so a caller must invoke init before the tree
 * shows anything.
 */
package ui.tree;

import javax.swing.JTree;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeSelectionModel;

import control.ControlPoint;
import control.Loader;

import load.NodeLoadTask;

import strings.StringDecoder;

import context.AppContext;

import data.NodeData;

public abstract class NodeTree extends JTree implements NodeLoaderFactory {

    public NodeData nodeData;

    public DefaultMutableTreeNode rootNode;

    public NodeTree() {
    }

    public NodeData createNodeData(AppContext appContext) {
        NodeData nodeData = new NodeData();
        nodeData.clientId = StringDecoder.decode("", "");
        nodeData.nodeName = StringDecoder.decode("", "") + appContext.getConnection().getName();
        return nodeData;
    }

    public void init(ControlPoint cp, AppContext appContext) {
        nodeData = createNodeData(appContext);

        // Overriding isLeaf keeps the root expandable before any children are loaded, so the
        // expansion listener can trigger a load.
        rootNode = new DefaultMutableTreeNode(nodeData) {
            @Override
            public boolean isLeaf() {
                return false;
            }
        };
        DefaultTreeModel treeModel = new DefaultTreeModel(rootNode);

        setModel(treeModel);
        getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        addTreeWillExpandListener(createExpandListener(cp, appContext, treeModel));

        setCellRenderer(createCellRenderer());

        // begin loading the root node's children
        cp.submit(create(appContext, treeModel, getRootNode()));
    }

    public void updateNode(final NodeLoadTask.LoadState state, final DefaultMutableTreeNode node, DefaultTreeModel treeModel) {
        switch (state) {
            case FAILED:
            case EMPTY:
                // show the state's message as the only child

                // clear ALL children
                node.removeAllChildren();

                // insert as child
                int index = node.getChildCount() <= 0 ? 0 : node.getChildCount();
                // Every child was just removed, so the count is 0 and the index is always 0; the
                // message becomes the sole child.
                treeModel.insertNodeInto(new DefaultMutableTreeNode(state.getMessage()), node, index);

                // The earlier removal fired no event, so the full structure change is reported
                // here in addition to the insertion.
                treeModel.nodeStructureChanged(node);
                break;
            // Any other state leaves the node's children untouched.
            default:
                break;
        }
    }

    public NodeTree(ControlPoint cp, AppContext appContext) {
        // Because init runs from the constructor, subclass overrides of the create methods execute
        // before the subclass's own field initializers.
        init(cp, appContext);
    }

    @Override
    public Loader create(AppContext appContext, DefaultTreeModel treeModel, DefaultMutableTreeNode node) {
        return new TreeNodeLoader(appContext, treeModel, node) {
            @Override
            public void showStatus(String status) {
                onMessage(status);
            }

            @Override
            public void applyResult(LoadState state, DefaultMutableTreeNode node, DefaultTreeModel treeModel) {
                updateNode(state, node, treeModel);
            }
        };
    }

    public DefaultTreeCellRenderer createCellRenderer() {
        return new NodeCellRenderer();
    }

    public TreeWillExpandListener createExpandListener(ControlPoint cp, AppContext appContext, DefaultTreeModel treeModel) {
        return new ExpandListener(cp, appContext, treeModel, this);
    }

    public abstract void onMessage(String status);

    public NodeData getNodeData() {
        return nodeData;
    }

    public DefaultMutableTreeNode getRootNode() {
        return rootNode;
    }

    public DefaultMutableTreeNode getSelectedNode() {
        return (DefaultMutableTreeNode) getLastSelectedPathComponent();
    }
}
