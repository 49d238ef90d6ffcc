/*
 * Tree renderer that lets the default renderer set up the label, then replaces text and icon
 * according to the node's user object: folder data, item, or plain string. The icon getters and
 * afterRender are hooks that return null or do nothing here, so subclasses supply the actual
 * icons.
 */
package ui.tree;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

import entries.Item;

import model.Metadata;

import data.NodeData;

public class NodeCellRenderer extends DefaultTreeCellRenderer {

    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
        super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;
        if (node.getUserObject() instanceof NodeData) {

            setText(((NodeData) node.getUserObject()).getDisplayName());
            // Expanded folders take the icon from getSelectedIcon, and collapsed ones take it from
            // getUnselectedIcon.
            setIcon(expanded ? getSelectedIcon() : getUnselectedIcon());

        } else if (node.getUserObject() instanceof Item) {

            Item item = (Item) node.getUserObject();
            setText(item.getDisplayName());
            Metadata.Info info = item.getInfo();
            // Items without metadata still get an icon lookup, with a null type.
            setIcon(getEntryIcon(item, info != null ? info.getType() : null));

        } else if (node.getUserObject() instanceof String) {

            // Strings keep the text that the superclass call set and only get a new icon.
            setIcon(getStringIcon());

        }
        afterRender();
        return this;
    }

    public Icon getUnselectedIcon() {
        return null;
    }

    public Icon getSelectedIcon() {
        return null;
    }

    public Icon getStringIcon() {
        return null;
    }

    public Icon getEntryIcon(Item item, String type) {
        return null;
    }

    public void afterRender() {

    }
}
