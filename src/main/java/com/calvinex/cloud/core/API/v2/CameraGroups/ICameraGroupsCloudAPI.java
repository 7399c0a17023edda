/*
 * Declares no members, so implementing it adds no methods, fields or state.
 */
package com.calvinex.cloud.core.API.v2.CameraGroups;

public interface ICameraGroupsCloudAPI {
}
