// Stand-in for the Calvinex player SDK (absent): an event of a camera's archive.
package com.calvinex.cloudsdk.Objects;

public class CloudEvent {
    public long id;
    public String name;
    /** Epoch ms. */
    public long time;
    public String thumb_url;
}
