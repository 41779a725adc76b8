/*
 * Describes one call made on a connected API client: the features it needs, whether to check them,
 * and a minimum version, while subclasses do the work in execute and settle the given result
 * source. The nested builder holds the executor, features and auto-resolve flag used to make such
 * a call.
 */
package api.client;

import androidx.annotation.NonNull;

import builder.BuilderKey;

import completion.ResultSource;

import connection.ApiFeature;

import remote.RemoteCall;

public abstract class ApiMethodCall<A extends com.google.android.gms.common.api.a_2.b_2, ResultT> {
    public final ApiFeature[] features;
    public final boolean checkFeatures;
    public final int minVersion;

    public ApiMethodCall(@NonNull final ApiFeature[] features, final boolean featuresRequired, final int minVersion) {
        this.features = features;
        // Feature checking is off whenever features is null, even when the caller asked for them
        // to be required.
        this.checkFeatures = (features != null && featuresRequired);
        this.minVersion = minVersion;
    }

    public abstract void execute(@NonNull final A client, @NonNull final ResultSource<ResultT> resultSource);

    public static class Builder<A extends com.google.android.gms.common.api.a_2.b_2, ResultT>
    {
        public RemoteCall executor;
        public ApiFeature[] features;
        public boolean autoResolve;

        public Builder(final BuilderKey key) {
            // The key is not stored; auto-resolve starts enabled and the other fields start null.
            this.autoResolve = true;
        }
    }
}
