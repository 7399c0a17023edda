package com.calvinex.cloud.core.API.v2.DewarpingModels;

/**
 * Restricted methods for 'Dewarping models' section of cloud API
 */
public interface IDewarpingModelsCloudAPI {
}
