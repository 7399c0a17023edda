// Stand-in for the Calvinex player SDK (absent): the result of an asynchronous call (result 0 is success).
package com.calvinex.cloudsdk.Interfaces;

public interface ICompletionCallback {
    int onComplete(Object response, int result);
}
