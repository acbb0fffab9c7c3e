/*
 * Robolectric tests that each check one piece on its own: the preroll ad request held by an a_2
 * instance, the ordering of DownloadTask objects by priority, and one drawable id in the app's
 * generated R class. Each test builds its own objects, so no state passes between them.
 */
package com.quameza.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.sync.DownloadTask;

import core.AdSlotType;

import com.baidu.mobad.feeds.RequestParameters;
import com.baidu.mobads.interfaces.IXAdConstants4PDK;
import com.baidu.mobads.production.h.a_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirstCommitPartsTest {
    @Test
    public void prerollRequestKeepsItsSlotVersionAndPositiveSizes() {
        a_2 ad = new a_2(RuntimeEnvironment.getApplication(), "9.2");
        // The request is read from field z before any other call; the assertSame checks at the end
        // expect that same instance to survive request().
        com.baidu.mobads.production.g.a_2 request = ad.z;
        assertEquals(IXAdConstants4PDK.SlotType.SLOT_TYPE_PREROLL, request.slotType);
        assertEquals(AdSlotType.PrerollVideoNative.getValue(), request.slotTypeValue);
        assertEquals("9.2", request.sdkVersion);

        ad.a(new RequestParameters(640, 360));
        // A second parameter set with a zero width follows, yet the asserts below still expect 640
        // by 360, so a zero-width set must leave the earlier size in place.
        ad.a(new RequestParameters(0, 200));
        assertEquals(640, request.width);
        assertEquals(360, request.height);
        ad.request();
        assertSame(request, ad.lastRequest);
        assertSame(request, ad.getAdRequestInfo());
    }

    @Test
    public void downloadTasksSortByPriority() {
        List<DownloadTask> tasks = new ArrayList<>();
        for (long priority : new long[]{5, 1, 3}) {
            DownloadTask task = new DownloadTask();
            task.setPriority(priority);
            tasks.add(task);
        }
        // Sorting relies on DownloadTask's compareTo, so the inputs 5, 1, 3 must come out
        // ascending as 1, 3, 5.
        Collections.sort(tasks);
        assertEquals(List.of(1L, 3L, 5L), List.of(tasks.get(0).getPriority(), tasks.get(1).getPriority(), tasks.get(2).getPriority()));
        // A task compared with itself must give 0, as the Comparable contract requires.
        assertEquals(0, tasks.get(0).compareTo(tasks.get(0)));
    }

    @Test
    public void generatedDrawableIdsAgreeWithCmPush() {
        assertEquals(cm.push.R$drawable.abc_ic_menu_overflow_material, com.flex.phone.cleaner.app.max.R.drawable.abc_ic_menu_overflow_material);
        // Pins the id to a fixed literal, so a change that moves the id fails here even when both
        // R classes move together.
        assertEquals(0x7f080023, com.flex.phone.cleaner.app.max.R.drawable.abc_ic_menu_overflow_material);
    }
}
