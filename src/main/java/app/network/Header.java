/*
 * Immutable name/value pair compared by value, used for the header lists of responses.
 */
package app.network;

import android.text.TextUtils;

public final class Header {
    public final String name;
    public final String value;

    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && Header.class == o.getClass()) {
            Header other = (Header)o;
            return TextUtils.equals(this.name, other.name) && TextUtils.equals(this.value, other.value);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Both fields are dereferenced here, so a Header used as a hash key must have a non-null
        // name and value.
        return 31 * this.name.hashCode() + this.value.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Header[name=");
        sb.append(this.name);
        sb.append(",value=");
        sb.append(this.value);
        sb.append("]");
        return sb.toString();
    }
}
