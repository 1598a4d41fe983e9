/*
 * Books two slots as the logged-in user, then checks that the queue-number list shows both.
 * Searching by a doctor's name must narrow it to that doctor's booking, with its queue number,
 * department and doctor.
 */
package com.lanrelor.rubik.registration;

import android.widget.ListView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static test.Screens.text;
import static test.Screens.type;

public class SequenceNumListActivityTest extends RegistrationTestCase {

    @Test
    public void listsTheQueueNumbersAndSearchesByDoctor() throws Exception {
        login(PHONE, PASSWORD);
        book("5004");
        book("5006");
        SequenceNumListActivity queue = start(SequenceNumListActivity.class);
        ListView list = (ListView) queue.findViewById(R.id.list_container);
        // The list fills asynchronously, so the test waits for both bookings before searching.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

        type(queue, R.id.search_edit, "赵");
        assertEquals(1, list.getAdapter().getCount());
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("1", text(row.findViewById(R.id.sequence_num)));
        assertEquals("骨科", text(row.findViewById(R.id.dep_name)));
        assertEquals("赵强", text(row.findViewById(R.id.doc_name)));
    }
}
