/*
 * Shows a fixed list of common diseases without any request. The entries are parsed from a JSON
 * array embedded in the code into ListItemDiseaseModel objects and displayed through
 * DiseaseListAdapter. A tap opens DiseaseDetailActivity with the disease's id and name. The list
 * is rebuilt on every onCreate.
 */
package com.lanrelor.rubik.disease.activity.bycommon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanrelor.rubik.disease.R;
import com.lanrelor.rubik.disease.activity.detail.DiseaseDetailActivity;
import com.lanrelor.rubik.disease.adapter.DiseaseListAdapter;
import com.lanrelor.rubik.disease.model.ListItemDiseaseModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.utils.ParseUtil;

public class DiseaseCommonListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Kept as a field because onItemClick reads rows from it.
     */
    ListView listView;
    private DiseaseListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_top_listview);
        BK.bindActivity(this);
        listView = (ListView) BK.findViewIn(this, R.id.list_view);
        new HeaderView(this).setTitle(R.string.disease_common_title);
        // The adapter gets the list returned by createDiseaseList, which may be empty if parsing
        // failed.
        adapter = new DiseaseListAdapter(this, createDiseaseList());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    /**
     * Returns a new list on each call. On a JSONException the error is printed and the list is
     * returned with whatever it holds by then, so the screen shows fewer or no rows instead of
     * crashing.
     */
    private static ArrayList createDiseaseList() {
        ArrayList<ListItemDiseaseModel> list = new ArrayList<>();
        try {
            // Thirty objects, each with a name and an id given as a JSON string. Every object but
            // the last ends with a comma, so an entry appended at the end needs a comma on the one
            // before it, or the array fails to parse.
            String jsonStr = "[" +
                    "{\"name\":\"感冒\",\"id\":\"641\"}," +
                    "{\"name\":\"慢性支气管炎\",\"id\":\"350\"}," +
                    "{\"name\":\"冠状动脉性心脏病\",\"id\":\"855\"}," +
                    "{\"name\":\"慢性胃炎\",\"id\":\"104\"}," +
                    "{\"name\":\"消化性溃疡\",\"id\":\"114\"}," +
                    "{\"name\":\"尿路感染\",\"id\":\"663\"}," +
                    "{\"name\":\"糖尿病\",\"id\":\"213\"}," +
                    "{\"name\":\"甲亢\",\"id\":\"299\"}," +
                    "{\"name\":\"贫血\",\"id\":\"854\"}," +
                    "{\"name\":\"风湿性关节炎\",\"id\":\"156\"}," +
                    "{\"name\":\"病毒性肝炎\",\"id\":\"52\"}," +
                    "{\"name\":\"高血压\",\"id\":\"124\"}," +
                    "{\"name\":\"单纯性甲状腺肿\",\"id\":\"301\"}," +
                    "{\"name\":\"痔疮\",\"id\":\"839\"}," +
                    "{\"name\":\"中风\",\"id\":\"588\"}," +
                    "{\"name\":\"胆结石\",\"id\":\"199\"}," +
                    "{\"name\":\"急性阑尾炎\",\"id\":\"92\"}," +
                    "{\"name\":\"肾结石\",\"id\":\"457\"}," +
                    "{\"name\":\"前列腺增生\",\"id\":\"464\"}," +
                    "{\"name\":\"颈椎病\",\"id\":\"415\"}," +
                    "{\"name\":\"腰椎间盘突出症\",\"id\":\"265\"}," +
                    "{\"name\":\"乳腺增生\",\"id\":\"416\"}," +
                    "{\"name\":\"乳腺纤维瘤\",\"id\":\"403\"}," +
                    "{\"name\":\"子宫肌瘤\",\"id\":\"426\"}," +
                    "{\"name\":\"盆腔炎\",\"id\":\"393\"}," +
                    "{\"name\":\"小儿肺炎\",\"id\":\"510\"}," +
                    "{\"name\":\"小儿腹泻\",\"id\":\"856\"}," +
                    "{\"name\":\"皮肤过敏\",\"id\":\"698\"}," +
                    "{\"name\":\"白内障\",\"id\":\"433\"}," +
                    "{\"name\":\"青光眼\",\"id\":\"477\"}" +
                    "]";

            // Fills list from the array; how the name and id keys land in the model's fields is
            // left to ParseUtil and ListItemDiseaseModel.
            ParseUtil.parseList(list, new JSONArray(jsonStr), ListItemDiseaseModel.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public void onItemClick(AdapterView<?>parent, View view, int position, long id) {
        // Uses position only; the parent and id arguments are ignored and the row is read from the
        // listView field.
        ListItemDiseaseModel diseaseItem = (ListItemDiseaseModel) listView.getItemAtPosition(position);
        Intent detailIntent = new Intent(this, DiseaseDetailActivity.class);
        detailIntent.putExtra("class_id", diseaseItem.diseaseId);
        detailIntent.putExtra("class_name", diseaseItem.diseaseName);
        startActivity(detailIntent);
    }
}
