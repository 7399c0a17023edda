package com.calvinex.cloud.core.API.v2.Server;

/**
 * Methods for 'Server' section of cloud API
 */
public interface IServerCloudAPI {

    /**
     * Implicitly static and final, so all implementers share this one instance.
     */
    ServerCloudAPI def = new ServerCloudAPI();

    // -----> Retrieve server time
    default String getServerTime() {
        return def.getServerTime();
    }

}
