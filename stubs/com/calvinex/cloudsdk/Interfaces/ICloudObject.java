// Stand-in for the Calvinex player SDK (absent): the object an event is about.
package com.calvinex.cloudsdk.Interfaces;

public interface ICloudObject {
}
