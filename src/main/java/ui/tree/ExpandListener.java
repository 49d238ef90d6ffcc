/*
 * Reloads a tree node's children whenever the node is about to expand. It empties the node, tells
 * the model, asks the factory for a loader bound to that node and hands the loader to the control
 * point to run. Collapsing is allowed and does nothing.
 */
package ui.tree;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.ExpandVetoException;

import control.ControlPoint;
import control.Loader;

import context.AppContext;

public class ExpandListener implements TreeWillExpandListener {

    public final ControlPoint callback;

    public final AppContext context;

    public final DefaultTreeModel treeModel;

    public final NodeLoaderFactory factory;

    public ExpandListener(ControlPoint callback, AppContext context, DefaultTreeModel treeModel, NodeLoaderFactory factory) {
        this.callback = callback;
        this.context = context;
        this.treeModel = treeModel;
        this.factory = factory;
    }

    public void treeWillExpand(TreeExpansionEvent event) throws ExpandVetoException {
        // derive node
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) event.getPath().getLastPathComponent();

        // clear children
        node.removeAllChildren();
        // removeAllChildren fires no model event, so this notification is what makes the tree drop
        // the stale rows before the loader fills them in again.
        treeModel.nodeStructureChanged(node);

        // create loader for the node
        Loader loader = factory.create(context, treeModel, node);

        // submit loader
        callback.submit(loader);
    }

    public void treeWillCollapse(TreeExpansionEvent event) throws ExpandVetoException {

    }
}
