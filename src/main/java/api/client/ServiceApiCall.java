/*
 * An API call whose whole job is one submit: it takes the request stored as the builder executor's
 * argument, sends it through the connected client's service interface and completes the result
 * source's task with null. The features, required flag and version go to the base call unchanged.
 */
package api.client;

import completion.ResultSource;

import connection.ApiFeature;

import service.ServiceApi;
import service.ServiceClient;
import service.ServiceInterface;

public final class ServiceApiCall extends ApiMethodCall {
    public final ApiMethodCall.Builder builder;

    @Override
    public final void execute(final com.google.android.gms.common.api.a_2.b_2 client, final ResultSource resultSource) {
        // The cast needs the builder's executor to carry a request of this type as its argument;
        // any other value throws ClassCastException before anything is submitted.
        final com.google.android.gms.common.internal.e_2 request = (com.google.android.gms.common.internal.e_2) this.builder.executor.argument;
        final com.google.android.gms.common.internal.a_2 serviceClient = (ServiceClient) client;
        final com.google.android.gms.common.api.a_2<com.google.android.gms.common.api.a_2.d_2.c_2> api = ServiceApi.API;
        ((ServiceInterface) serviceClient.getService()).submit(request);
        // The task is completed right after submit returns, so the result does not wait for any
        // reply.
        resultSource.task.q(null);
    }

    public ServiceApiCall(final ApiMethodCall.Builder builder, final ApiFeature[] array, final boolean b, final int n) {
        super(array, b, n);
        this.builder = builder;
    }
}
