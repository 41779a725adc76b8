// Stand-in for the protobuf-lite message builder inside the Mobile Ads SDK (compile-level only).
package app.touch;

public class MessageBuilder {
    public boolean isBuilt;
    public Object instance;

    public void copyOnWrite() {
    }

    public Object build() {
        return instance;
    }
}
