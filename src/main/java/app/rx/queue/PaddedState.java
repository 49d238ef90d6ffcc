/*
 * Abstract Serializable base that adds fourteen long fields, 112 bytes, to every subclass
 * instance. The fields are transient, so serialization skips them, and nothing shown here reads or
 * writes them.
 */
package app.rx.queue;

import java.io.Serializable;

public abstract class PaddedState implements Serializable {
// Fields
    private static final long serialVersionUID = -596356687591714352L;
    public transient long pad1;
    public transient long pad2;
    public transient long pad3;
    public transient long pad4;
    public transient long pad5;
    public transient long pad6;
    public transient long pad7;
    public transient long pad8;
    public transient long pad9;
    public transient long pad10;
    public transient long pad11;
    public transient long pad12;
    public transient long pad13;
    public transient long pad14;
}
