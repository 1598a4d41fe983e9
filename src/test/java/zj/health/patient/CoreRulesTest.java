package zj.health.patient;

import android.app.Activity;
import android.widget.EditText;

import com.pelvofen.utils.AesUtils;
import com.pelvofen.valid.ValidUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import test.AppTestCase;
import zj.health.patient.model.TreateCardModel;
import zj.health.patient.utils.ParseUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The input checks, the JSON-to-model parsing and the stored-password cipher that the jobs rest on. */
public class CoreRulesTest extends AppTestCase {

    @Test
    public void inputChecks() {
        assertTrue(ValidUtils.isValidPhone("13800138000"));
        assertFalse(ValidUtils.isValidPhone("1380013800"));
        assertFalse(ValidUtils.isValidPhone("23800138000"));
        assertTrue(ValidUtils.isValidPassword("abc123"));
        assertFalse(ValidUtils.isValidPassword("abc12"));
        assertTrue(ValidUtils.isSame("abc123", "abc123"));
        assertFalse(ValidUtils.isSame("abc123", "abc124"));
        assertFalse(ValidUtils.isNotEmpty("  "));
        assertTrue(ValidUtils.isEmail("zhang@example.com"));
        assertFalse(ValidUtils.isEmail("zhang@"));

        EditText idCard = new EditText(Robolectric.buildActivity(Activity.class).setup().get());
        idCard.setText("11010519491231002X");
        assertTrue(ValidUtils.isIdCard(idCard));
        idCard.setText("110105194912310021");
        assertFalse(ValidUtils.isIdCard(idCard));
        idCard.setText("12345");
        assertFalse(ValidUtils.isIdCard(idCard));
    }

    @Test
    public void listsAreBuiltThroughTheModelsJsonConstructor() throws Exception {
        JSONArray array = new JSONArray()
                .put(new JSONObject().put("id", 3).put("name", "张三").put("treate_card", "0001"))
                .put(new JSONObject().put("id", 4).put("name", "李四").put("treate_card", "0002"));
        List<TreateCardModel> cards = new ArrayList<TreateCardModel>();
        assertSame(cards, ParseUtil.parseList(cards, array, TreateCardModel.class));
        assertEquals(2, cards.size());
        assertEquals(4, cards.get(1).id);
        assertEquals("0002", cards.get(1).treateCard);

        assertEquals(2, ParseUtil.parseList(null, array, TreateCardModel.class).size());
        assertEquals(0, ParseUtil.parseList(null, null, TreateCardModel.class).size());
        assertNull(ParseUtil.parseObject(null, TreateCardModel.class));
    }

    @Test
    public void storedPasswordDecryptsWithTheUserNameOnly() {
        String stored = AesUtils.encrypt("13800138000", "abc123");
        assertNotNull(stored);
        assertEquals("abc123", AesUtils.decrypt("13800138000", stored));
        assertFalse("abc123".equals(AesUtils.decrypt("13900139000", stored)));
    }
}
