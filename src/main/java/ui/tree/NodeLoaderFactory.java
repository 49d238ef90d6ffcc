/*
 * Builds the loader that will fill in the children of a given node; ExpandListener calls it on
 * each expansion.
 */
package ui.tree;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import control.Loader;

import context.AppContext;

public interface NodeLoaderFactory {

    Loader create(AppContext appContext, DefaultTreeModel treeModel, DefaultMutableTreeNode rootNode);
}
