// Stand-in for the Calvinex player SDK (absent): a clip cut from the archive and its state.
package com.calvinex.cloudsdk.Objects;

public class CloudClip {
    public Long id;
    public String title;
    public String url;
    public Long size;
    /** "pending", "done" or "error". */
    public String status;
}
