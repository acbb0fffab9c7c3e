/*
 * Callbacks for the fix-item list and for the end of a task run.
 */
package common;

import com.quameza.app.bean.FixItem;

import java.util.List;

public interface AutoTaskListener {
    void onTaskFinish();

    void onFixItemListRefresh(List<FixItem> fixItemList);
}
