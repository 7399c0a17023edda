// Stand-in for the Calvinex camera-manager core (absent): the status of a command reply.
package com.calvinex.cloud.CameraManager.Enums;

public enum CameraManagerDoneStatus {
    OK, ERROR
}
