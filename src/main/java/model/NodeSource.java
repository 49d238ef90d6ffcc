package model;

import java.util.ArrayList;
import java.util.List;

import data.NodeData;
import entries.Item;

/** The nodes and items that one load gave. */
public class NodeSource {

    public final List<NodeData> nodes = new ArrayList<>();

    public final List<Item> items = new ArrayList<>();

    public List<NodeData> getNodes() {
        return nodes;
    }

    public List<Item> getItems() {
        return items;
    }
}
