/*
 * Shows a fixed list of first-aid medicines built from an embedded JSON array rather than a
 * network request. The array is parsed once in onCreate into ListItemMedicineModel items, which
 * StringFactroyAdapter displays in the list view. A tap opens the detail screen with the tapped
 * entry's id and name, using the same class_id and class_name extras as the second-level list.
 */
package com.lanrelor.rubik.medicine.activity.byfirstaid;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanrelor.rubik.medicine.R;
import com.lanrelor.rubik.medicine.activity.detail.MedicineDetailActivity;
import com.lanrelor.rubik.medicine.adapter.StringFactroyAdapter;
import com.lanrelor.rubik.medicine.model.ListItemMedicineModel;

import org.json.JSONArray;
import org.json.JSONException;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.utils.ParseUtil;

public class MedicineFirstAidListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private StringFactroyAdapter adapter;
    ListView listView;

    /**
     * Each element needs a numeric id and a name for the parsed model. The order of the elements
     * is the order they are handed to the adapter. Each id, including the single -1 entry, is
     * passed unchanged as class_id when tapped.
     */
    private static String itemsJson="[{\"id\":50,\"name\":\"肾上腺素\"}," +
            " {\"id\":89376,\"name\":\"重酒石酸去甲肾上腺素\"}," +
            " {\"id\":2528,\"name\":\"异丙肾上腺素\"}," +
            " {\"id\":1572,\"name\":\"多巴酚丁胺\"}," +
            " {\"id\":1531,\"name\":\"多巴胺\"}," +
            " {\"id\":54601,\"name\":\"间羟胺\"}," +
            " {\"id\":54483,\"name\":\"西地兰\"}," +
            " {\"id\":217,\"name\":\"胺碘酮\"}," +
            " {\"id\":3446,\"name\":\"利多卡因\"}," +
            " {\"id\":54233,\"name\":\"异搏定\"}," +
            " {\"id\":5368,\"name\":\"硝普钠\"}," +
            " {\"id\":1387,\"name\":\"硝酸甘油\"}," +
            " {\"id\":3699,\"name\":\"硫酸镁\"}," +
            " {\"id\":54747,\"name\":\"碳酸氢钠\"}," +
            " {\"id\":52050,\"name\":\"甲强龙\"}," +
            " {\"id\":52103,\"name\":\"艾司洛尔\"}," +
            " {\"id\":1995,\"name\":\"呋塞米\"}," +
            " {\"id\":526,\"name\":\"阿托品\"}," +
            " {\"id\":-1,\"name\":\"钙剂\"}," +
            " {\"id\":3548,\"name\":\"洛贝林\"}," +
            " {\"id\":4098,\"name\":\"尼可刹米\"}," +
            " {\"id\":3758,\"name\":\"甘露醇\"}," +
            " {\"id\":89224,\"name\":\"硝酸异山梨酯\"}," +
            " {\"id\":6862,\"name\":\"乌拉地尔\"}," +
            " {\"id\":53812,\"name\":\"地西泮\"}," +
            " {\"id\":4471,\"name\":\"氯化钾\"}," +
            " {\"id\":89228,\"name\":\"氨茶碱 \"}," +
            " {\"id\":50179,\"name\":\"丙戊酸钠\"}," +
            " {\"id\":88211,\"name\":\"氢化可的松\"}]";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_top_listview);
        BK.bindActivity(this);
        listView = (ListView) BK.findViewIn(this, R.id.list_view);

        new HeaderView(this).setTitle(R.string.medicine_first_aid_title);

        adapter=new StringFactroyAdapter(this);
        // Malformed JSON only prints a stack trace. addItems is then never reached, so the screen
        // shows an empty list instead of crashing.
        try {
            JSONArray array= new JSONArray(itemsJson);
            adapter.addItems(ParseUtil.parseList(null, array, ListItemMedicineModel.class));
        } catch (JSONException e) {
            e.printStackTrace();  
        }
        // The listener and adapter are attached only after the items are loaded, so the list first
        // appears with all entries.
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is looked up on listView, which is the same list as parent because this
        // activity registers itself only on that view.
        ListItemMedicineModel model= (ListItemMedicineModel)listView.getItemAtPosition(position);
        Intent intent= new Intent(this, MedicineDetailActivity.class);
        intent.putExtra("class_id", model.id);
        intent.putExtra("class_name", model.name);
        startActivity(intent);
    }
}
