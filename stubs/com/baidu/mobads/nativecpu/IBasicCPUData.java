// Stand-in for the Baidu content ad SDK (ad service, not rebuilt).
package com.baidu.mobads.nativecpu;

import android.view.View;

public interface IBasicCPUData {
    void handleClick(View view);
}
