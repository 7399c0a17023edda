// Stand-in for the Calvinex player SDK (absent): recorded periods of the archive (start, end; epoch ms).
package com.calvinex.cloudsdk.Objects;

import android.util.Pair;
import java.util.ArrayList;

public class CloudTimeline {
    public ArrayList<Pair<Long, Long>> periods = new ArrayList<>();
}
