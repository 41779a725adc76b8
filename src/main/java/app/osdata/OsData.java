/*
 * Immutable value holding an OS release string, a code name and a root flag, exposed through the
 * OsInfo getters. The constructor rejects null strings, so equals, hashCode and toString use them
 * without checks.
 */
package app.osdata;

import app.osdata.SessionData.OsInfo;

public final class OsData extends OsInfo {

    public final String osRelease;
    public final String osCodeName;
    public final boolean isRooted;

    /**
     * Throws NullPointerException naming the first null argument, checking osRelease before
     * osCodeName.
     */
    public OsData(String osRelease, String osCodeName, boolean isRooted) {
        if (osRelease == null) {
            throw new NullPointerException("Null osRelease");
        }
        this.osRelease = osRelease;
        if (osCodeName == null) {
            throw new NullPointerException("Null osCodeName");
        }
        this.osCodeName = osCodeName;
        this.isRooted = isRooted;
    }

    @Override
    public boolean isRooted() {
        return this.isRooted;
    }

    @Override
    public String getOsCodeName() {
        return this.osCodeName;
    }

    @Override
    public String getOsRelease() {
        return this.osRelease;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares with any OsInfo through its getters, not only OsData. Another OsInfo with the
        // same three values is therefore equal.
        if (o instanceof OsInfo) {
            OsInfo that = (OsInfo) o;
            if (this.osRelease.equals(that.getOsRelease()) && this.osCodeName.equals(that.getOsCodeName()) && this.isRooted == that.isRooted()) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields by xor then multiply with 1000003. The flag adds 1231 for true or 1237
        // for false, the same values Boolean.hashCode uses.
        return ((((this.osRelease.hashCode() ^ 1000003) * 1000003) ^ this.osCodeName.hashCode()) * 1000003) ^ (this.isRooted ? 1231 : 1237);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("OsData{osRelease=");
        sb.append(this.osRelease);
        sb.append(", osCodeName=");
        sb.append(this.osCodeName);
        sb.append(", isRooted=");
        sb.append(this.isRooted);
        sb.append("}");
        return sb.toString();
    }
}
