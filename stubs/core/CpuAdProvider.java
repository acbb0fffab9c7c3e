// Stand-in for the ad and analytics services (not rebuilt): logs each call with android.util.Log.
package core;

import android.util.Log;

import com.baidu.mobads.nativecpu.IBasicCPUData;

public class CpuAdProvider {
    public void onNotificationClicked() {
        Log.d("CpuAdProvider", "onNotificationClicked");
    }

    /** No content feed here. */
    public IBasicCPUData getCurrentData() {
        Log.d("CpuAdProvider", "getCurrentData");
        return null;
    }
}
