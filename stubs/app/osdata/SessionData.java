// Stand-in for the crash-report session model whose OS part OsData implements (compile-level only).
package app.osdata;

public abstract class SessionData {
    public abstract static class OsInfo {
        public abstract String getOsRelease();

        public abstract String getOsCodeName();

        public abstract boolean isRooted();
    }
}
