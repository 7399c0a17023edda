package com.calvinex.cloud.core.API.v2.Storage.ClipsSharing;

/**
 * Restricted methods for 'Clips Sharing' section of cloud API
 */
public interface IStorageClipsSharingCloudAPI {
}
