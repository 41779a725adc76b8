// Stand-in for the Mobile Ads SDK's internal adapter around a remote object (compile-level only).
package app.touch;

public class RemoteAdapter {
    public Remote remote;

    public interface Remote {
        void E(Object wrapped);
    }
}
