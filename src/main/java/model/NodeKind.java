package model;

/** What a load asks for. */
public enum NodeKind {
    CHILDREN
}
