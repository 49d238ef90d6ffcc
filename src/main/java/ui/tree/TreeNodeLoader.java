/*
 * Loader task that receives a node source for one tree node and rebuilds that node's children in
 * the Swing model. loadChildren turns the source's nodes into expandable tree nodes and its items
 * into leaves, then posts setChildren to the event dispatch thread. Status messages and the final
 * state are posted the same way, to showStatus and applyResult, which subclasses implement.
 * Because every model change goes through invokeLater, the changes reach the tree in the order
 * they were posted.
 */
package ui.tree;

import errors.ErrorCodes;

import app.text.ErrorFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;

import entries.Item;

import report.ErrorInfo;
import report.Reporter;

import load.NodeLoadTask;

import status.StatusSink;

import strings.StringDecoder;

import context.AppContext;

import model.LoadOptions;
import model.NodeKind;
import model.NodeSource;

import data.NodeData;

public abstract class TreeNodeLoader extends NodeLoadTask {

    public static Logger log = Logger.getLogger(TreeNodeLoader.class.getName());

    public final DefaultTreeModel treeModel;

    public final DefaultMutableTreeNode rootNode;

    public TreeNodeLoader(AppContext appContext, DefaultTreeModel treeModel, DefaultMutableTreeNode rootNode) {
        // The node's user object must be NodeData, or this cast throws; its id selects what the
        // base task loads. The remaining arguments are fixed values for this constructor.
        super(appContext, ((NodeData) rootNode.getUserObject()).getNodeId(),
                NodeKind.CHILDREN,
                StringDecoder.decode("", ""),
                0L,
                null,
                new LoadOptions(
                        true,
                        StringDecoder.decode("", "")));
        this.treeModel = treeModel;
        this.rootNode = rootNode;
    }

    @Override
    public void loadChildren(Reporter reporter, NodeSource source) {
        log.fine(StringDecoder.decode("", ""));

        //
        // build the list of child tree nodes from the source's nodes and items
        //
        final List<DefaultMutableTreeNode> children = new ArrayList<>();
        try {

            // Child folders come first and are never leaves, so each can itself be expanded and
            // loaded.
            for (NodeData node : source.getNodes()) {
                children.add(new DefaultMutableTreeNode(node) {
                    @Override
                    public boolean isLeaf() {
                        return false;
                    }
                });
            }

            // Items follow the folders and always render as leaves.
            for (Item entry : source.getItems()) {
                children.add(new DefaultMutableTreeNode(entry) {
                    @Override
                    public boolean isLeaf() {
                        return true;
                    }
                });
            }

        } catch (Exception t) {
            // Any exception discards the partial list. The node keeps its current children, the
            // error is reported, and the task is finished with a null result.
            log.fine(StringDecoder.decode("", "") + t);

            // report the failure and finish the task without a result
            ErrorInfo errorInfo = new ErrorInfo(ErrorCodes.LOAD_FAILED,
                    ErrorFormatter.appendError("", "", new StringBuilder(), t), t);
            reporter.report(errorInfo);

            finish(reporter, null);
            return;
        }

        //
        // hand the children over on the event dispatch thread
        //
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                // Model changes happen here on the event dispatch thread, not on whatever thread
                // called loadChildren.
                setChildren(children);
            }
        });
    }

    public void addChild(MutableTreeNode child) {
        // derive children counts
        int children = rootNode.getChildCount() <= 0 ? 0 : rootNode.getChildCount();
        // The guard yields the current count in every case, so the child is appended at the end;
        // with 3 children it goes to index 3. insertNodeInto fires the insertion event itself.
        treeModel.insertNodeInto(child, rootNode, children);
    }

    public void clearChildren() {
        rootNode.removeAllChildren();
        // removeAllChildren fires no event, so listeners are told of the structure change
        // explicitly.
        treeModel.nodeStructureChanged(rootNode);
    }

    public void setChildren(List<DefaultMutableTreeNode> children) {
        log.fine(StringDecoder.decode("", "") + children.size());

        //
        // Clear ALL previous children
        //
        clearChildren();

        //
        // Iterate to add new children
        //
        for (DefaultMutableTreeNode child : children) {
            // Children are appended in list order, each with its own insertion event.
            addChild(child);
        }
    }

    public TreeNodeLoader(AppContext appContext, DefaultTreeModel treeModel, DefaultMutableTreeNode rootNode, String nameSearch, long start, long stop, LoadOptions... options) {
        // Works like the other constructor, but passes the caller's name search, range and options
        // straight to the base task.
        super(appContext, ((NodeData) rootNode.getUserObject()).getNodeId(),
                NodeKind.CHILDREN,
                nameSearch,
                start,
                stop,
                options);
        this.treeModel = treeModel;
        this.rootNode = rootNode;
    }

    @Override
    public void onStatusMessage(Reporter reporter, StatusSink sink, final String status) {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                showStatus(status);
            }
        });
    }

    @Override
    public void onResult(final NodeLoadTask.LoadState state) {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                applyResult(state, rootNode, treeModel);
            }
        });
    }

    public abstract void showStatus(String status);

    public abstract void applyResult(LoadState state, DefaultMutableTreeNode node, DefaultTreeModel treeModel);

    public DefaultTreeModel getTreeModel() {
        return treeModel;
    }

    public DefaultMutableTreeNode getRootNode() {
        return rootNode;
    }
}
