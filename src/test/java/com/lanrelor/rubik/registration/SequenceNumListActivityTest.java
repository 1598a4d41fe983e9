package com.lanrelor.rubik.registration;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SequenceNumListActivityTest extends RegistrationTestCase {

    @Test
    public void listsTheQueueNumbersAndSearchesByDoctor() throws Exception {
        login(PHONE, PASSWORD);
        book("5004");
        book("5006");
        SequenceNumListActivity queue = start(SequenceNumListActivity.class);
        ListView list = (ListView) queue.findViewById(R.id.list_container);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

        ((EditText) queue.findViewById(R.id.search_edit)).setText("赵");
        assertEquals(1, list.getAdapter().getCount());
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("1", ((TextView) row.findViewById(R.id.sequence_num)).getText().toString());
        assertEquals("骨科", ((TextView) row.findViewById(R.id.dep_name)).getText().toString());
        assertEquals("赵强", ((TextView) row.findViewById(R.id.doc_name)).getText().toString());
    }
}
