/*
 * Shared helpers for the tests: resetting the database, opening a screen through the launcher,
 * waiting for list filters, and reading rows from a ListView's adapter.
 */
package net.landavex.dictionnaire_francaisLerobertFrancais;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.landavex.dictionnaire_francaisLerobertFrancais.ClassNadapter.DictionaryDBOpenHelper;
import net.landavex.dictionnaire_francaisLerobertFrancais.activity.MainActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

final class Screens {

    /** Each test has a new app, so the helper is made anew. */
    static DictionaryDBOpenHelper db() {
        // Clears the static singleton so getInstance builds a helper on this test's application;
        // otherwise the helper of an earlier test would be returned.
        ReflectionHelpers.setStaticField(DictionaryDBOpenHelper.class, "instance", null);
        return DictionaryDBOpenHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    static <T extends Activity> T open(int button, Class<T> type) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(button).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Fails the test if the button started a different screen.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built from the launcher's own intent, so the screen receives the same extras.
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return screen;
    }

    /** Lets a filter run on its thread and publish on the main one. */
    static void settle() throws InterruptedException {
        // 25 rounds of 20 ms give the filter thread about half a second in all, idling the main
        // looper after each sleep.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static View row(ListView list, int position) {
        // A null convertView makes the adapter build a new row on every call, separate from the
        // views the ListView displays.
        return list.getAdapter().getView(position, null, list);
    }

    static List<String> words(ListView list, int textId) {
        List<String> words = new ArrayList<>();
        // Reads every position the adapter reports, so after a filter only the matching rows are
        // read.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            words.add(((TextView) row(list, i).findViewById(textId)).getText().toString());
        }
        return words;
    }
}
