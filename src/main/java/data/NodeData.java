/*
 * Plain holder of a node's client id and name; getNodeId returns clientId and getDisplayName
 * returns nodeName, and nothing is checked.
 */
package data;

/**
 * A node that holds other nodes and items.
 */
public class NodeData {

    public String clientId;

    public String nodeName;

    public NodeData() {
    }

    public NodeData(String clientId, String nodeName) {
        this.clientId = clientId;
        this.nodeName = nodeName;
    }

    public String getNodeId() {
        return clientId;
    }

    public String getDisplayName() {
        return nodeName;
    }
}
