/*
 * Joins Callback and Observer with attaching pages to an activity by layout and item list, and
 * detaching them.
 */
package app.sync;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

public interface PageHost extends Callback<Object>, app.sync.Observer {

    void attachPage(FragmentActivity activity, @LayoutRes int id, List<PageItem> items);

    void detachPage();
}
