/*
 * Client whose c always throws UnsupportedOperationException carrying the stored message.
 */
package api.client;

public class UnsupportedClient extends com.google.android.gms.common.api.c_2
{
    public String message;

    @Override
    public void c() {
        throw new UnsupportedOperationException(this.message);
    }
}
